// Stand-in for the Play Integrity API (not reached here): the answer to a token request. The
// stand-in IntegrityManager never produces one.
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenResponse {
    public abstract String token();
}
