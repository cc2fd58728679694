package com.evnetra.app.ui.list;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for a module that declares no data-binding layouts; every lookup resolves to null or to
 * the dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /** Maps layout resource ids to internal binding indices; this module maps none. */
    private static final SparseIntArray layoutIds;
    
    static {
        // The map is empty, so get always returns 0 and the guarded branches below never run.
        layoutIds = new SparseIntArray(0);
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Lookups are passed on to the base-adapters mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view, final int layoutId) {
        // An unknown id yields 0, which fails this check.
        if (layoutIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        
            // No mappings defined for this layout
        }
    
        return null;
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View[] views, final int layoutId) {
        // Null, empty or unmapped input returns null before any view is inspected.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
    
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    
        // No mappings defined for this layout
        
        return null;
    }

    @Override
    public int getLayoutId(final String tag) {
        // No layouts in this module, so no tag names one of them.
        return 0;
    }

    @Override
    public String convertBrIdToString(final int localId) {
        return null;
    }
}
