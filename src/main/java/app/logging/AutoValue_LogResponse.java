/*
 * Value class carrying one wait time in milliseconds behind the LogResponse accessor; equals,
 * hashCode and toString all derive from that single long.
 */
package app.logging;

import com.google.android.datatransport.cct.internal.LogResponse;

public final class AutoValue_LogResponse extends LogResponse {
    public final long nextRequestWaitMillis;

    public AutoValue_LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override // com.google.android.datatransport.cct.internal.LogResponse
    public long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogResponse) {
            // Equality holds against any LogResponse whose getNextRequestWaitMillis() returns the same number.
            return this.nextRequestWaitMillis == ((LogResponse) obj).getNextRequestWaitMillis();
        }
        return false;
    }

    public int hashCode() {
        long value = this.nextRequestWaitMillis;
        // Folds the high 32 bits into the low ones before the XOR: 5 gives (5 ^ 0) ^ 1000003 =
        // 1000006, while 4294967297 (2^32 + 1) folds to 0 and gives 1000003.
        return ((int) (value ^ (value >>> 32))) ^ 1000003;
    }

    public String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
