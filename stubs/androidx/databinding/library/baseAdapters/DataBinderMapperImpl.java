// Stand-in for databinding-adapters' mapper (not served here): it has no layouts of its own.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
