/*
 * Sends sign-in calls over an IBinder, using the descriptor string given to the zaa superclass.
 * Each method takes a Parcel from zaa(), writes its arguments in a fixed order, and passes the
 * Parcel to zac with its own code: 9, 12 or 7.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.signin.internal.zai;

public final class SignInServiceProxy extends zaa implements IInterface {
    public SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void sendAccountAccessor(IAccountAccessor iAccountAccessor, int i, boolean z) throws RemoteException {
        Parcel parcel = zaa();
        zac.zad(parcel, iAccountAccessor);
        parcel.writeInt(i);
        // The boolean goes out as the int 1 or 0, after the int argument.
        parcel.writeInt(z ? 1 : 0);
        zac(9, parcel);
    }

    public final void signIn(zai request, SignInCallback signInCallback) throws RemoteException {
        Parcel parcel = zaa();
        zac.zac(parcel, request);
        zac.zad(parcel, signInCallback);
        zac(12, parcel);
    }

    public final void sendRequestId(int requestId) throws RemoteException {
        Parcel parcel = zaa();
        parcel.writeInt(requestId);
        zac(7, parcel);
    }
}
