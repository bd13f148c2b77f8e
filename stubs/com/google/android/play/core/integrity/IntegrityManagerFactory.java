// Stand-in for the Play Integrity API (a licence check against Google Play, not reached here):
// the manager it creates refuses every request.
package com.google.android.play.core.integrity;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class IntegrityManagerFactory {
    private IntegrityManagerFactory() {
    }

    public static IntegrityManager create(Context context) {
        return new Refusing();
    }

    private static final class Refusing implements IntegrityManager {
        @Override
        public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
            return Tasks.forException(new Exception(
                    "Integrity API error (-1): the Play Integrity service is not available."));
        }
    }
}
