// Stand-in for the Play Integrity API (not reached here): requests an integrity token; the only
// implementation (from IntegrityManagerFactory) always fails.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;

public interface IntegrityManager {
    Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request);
}
