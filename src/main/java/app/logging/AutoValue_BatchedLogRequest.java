/*
 * Value class carrying a list of log requests behind the BatchedLogRequest accessor. The list
 * reference is stored as given. equals, hashCode and toString all read that list, so two instances
 * with equal lists compare equal and hash alike.
 */
package app.logging;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

import java.util.List;
import java.util.Objects;

public final class AutoValue_BatchedLogRequest extends BatchedLogRequest {
    public final List logRequests;

    public AutoValue_BatchedLogRequest(List list) {
        // A null list fails here, so later methods never null-check it.
        Objects.requireNonNull(list, "Null logRequests");
        this.logRequests = list;
    }

    @Override // com.google.android.datatransport.cct.internal.BatchedLogRequest
    public List getLogRequests() {
        return this.logRequests;
    }

    public String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BatchedLogRequest) {
            // This compares against any BatchedLogRequest through getLogRequests(), not just this class, so
            // equality follows list contents.
            return this.logRequests.equals(((BatchedLogRequest) obj).getLogRequests());
        }
        return false;
    }

    public int hashCode() {
        // An empty list hashes to 1, giving 1 ^ 1000003 = 1000002.
        return this.logRequests.hashCode() ^ 1000003;
    }
}
