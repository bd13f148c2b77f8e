/*
 * Data binding mapper that declares the base adapters library's mapper as its single dependency.
 */
package com.LanriRia.ir;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A shared SparseIntArray created with zero initial capacity.
     */
    public static final SparseIntArray emptyArray = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public List collectDependencies() {
        // A new list is built on every call.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
