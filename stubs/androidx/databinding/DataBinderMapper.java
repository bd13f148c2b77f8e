// Stand-in for androidx.databinding's DataBinderMapper (databinding-runtime is not served here):
// a mapper names the mappers of the libraries it depends on.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
