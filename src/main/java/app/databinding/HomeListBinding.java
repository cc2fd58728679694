/*
 * Binds an ArrayList of tags to the tagList RecyclerView inherited from HomeTagsBinding. setTags,
 * or setVariable with id 36, stores the list in mTags, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the
 * binding's lock and, if either bit is set, passes the current list to RecyclerBindings.setItems.
 * No observable slots are registered (localFieldCount is 0), so only these calls cause an update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecyclerBindings;

import java.util.ArrayList;

public class HomeListBinding extends HomeTagsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    public HomeListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The bindings array has one entry: the RecyclerView, the only mapped view, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HomeListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view0, final Object[] bindings) {
        super(bindingComponent, view0, 0, (RecyclerView) bindings[0]);
        tagList.setTag(null);
        setRootTag(view0);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observable slots there is nothing to route, so every change notification is
        // reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList tags = this.mTags;


        // The mask 0x3 covers a new list (0x1) and a full invalidation (0x2). After construction
        // dirtyFlags is 0x2, so the first pass calls setItems with mTags, which is still null if
        // setTags was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerBindings.setItems(this.tagList, tags, true);
        }
    }
    @Override
    public void setTags(final ArrayList tags) {
        this.mTags = tags;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to setTags.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than ORing it in. A pending 0x1 is therefore lost, but setItems
            // still runs because the 0x3 mask includes 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setTags((ArrayList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
