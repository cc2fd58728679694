/*
 * Binds one list variable to the goods RecyclerView. setItems or setVariable(36, ...) stores the
 * list and sets a dirty bit, requestRebind schedules executeBindings, and executeBindings swaps
 * the bits out under the lock and hands the list to RecyclerBindings.setItems. The dirty bits are
 * shared between caller threads and the binding pass, so every read or write of them is
 * synchronized on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecyclerBindings;

import java.util.ArrayList;

/**
 * Binds an item list to the goods recycler view; the list is not observed, so in-place changes
 * need setItems again.
 */
public class HomeGoodsBindingImpl extends HomeGoodsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // No extra ids: slot 0, the recycler view, is the only bound view.
        viewsWithIds = null;
    }

    // 0x1: items, 0x2: full rebind
    private long dirtyFlags = -1L;

    public HomeGoodsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds one view, the root recycler view, and the private constructor takes it
        // from slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setItems that lands during
        // this pass sets fresh bits and gets its own rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList items = mItems;

        // 0x3 covers both bits, so flags 0x2 after construction and 0x1 after setItems both reach
        // the adapter call; flags 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for a new list or a full rebind; a null list is passed through as-is. The third
            // argument is always true here.
            RecyclerBindings.setItems(this.goodsList, items, true);
        }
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
            // Assigns rather than ORs, so the -1 start value is replaced by 0x2 at construction,
            // which executeBindings still treats as dirty.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36 is the items variable id; any other id is rejected.
        if (36 == variableId) {
            setItems((ArrayList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the reference is the only way to trigger a rebind.
     */
    @Override
    public void setItems(ArrayList Items) {
        this.mItems = Items;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }


    private HomeGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
                );
        this.goodsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
