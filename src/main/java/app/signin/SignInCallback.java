/*
 * Declares a binder interface with one method receiving a zak response.
 */
package app.signin;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

public interface SignInCallback extends IInterface {
    void deliverResponse(zak response);
}
