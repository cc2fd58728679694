/*
 * Resolves views to generated data bindings by layout resource id. getDataBinder looks the id up
 * in layoutIds, checks the tag on the root view, and builds an ExampleDatabindingBindingImpl.
 * getLayoutId turns that tag back into the id. collectDependencies hands the framework the base
 * adapters mapper as a further mapper.
 */
package com.evnetra.app.architecture;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding2.ExampleDatabindingBindingImpl;
import resources.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
    /** Maps layout resource ids to the internal binding index of this module. */
    private static final SparseIntArray layoutIds;
    
    static {
        // Capacity 1 fits the single entry, and index 1 is the only case getDataBinder builds.
        layoutIds = new SparseIntArray(1);
        layoutIds.put(LayoutIds.exampleDatabinding, 1);
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view, final int layoutId) {
        // SparseIntArray.get returns 0 for an unmapped id, so any layout missing from layoutIds
        // skips the tag checks and returns null.
        final int bindingIndex = layoutIds.get(layoutId);
        if (bindingIndex > 0) {
            final Object tag = view.getTag();
        
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        
            if (bindingIndex == 1) {
                // Only the exact tag layout/example_databinding_0 is accepted; any other non-null
                // tag throws instead of binding a view laid out differently.
                if (!"layout/example_databinding_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for example_databinding is invalid. Received: " + tag);
                }
                return new ExampleDatabindingBindingImpl(bindingComponent, view);
            }
        }
    
        return null;
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View[] views, final int layoutId) {
        // A null or empty array or an unmapped id returns null before views[0] is touched.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
    
        // A mapped id with an untagged first view fails here; other mapped calls still return null
        // below.
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    
        return null;
    }

    @Override
    public int getLayoutId(final String tag) {
        // The one layout of this module, under the tag its root carries.
        return "layout/example_databinding_0".equals(tag) ? LayoutIds.exampleDatabinding : 0;
    }

    @Override
    public String convertBrIdToString(final int localId) {
        return null;
    }
}
