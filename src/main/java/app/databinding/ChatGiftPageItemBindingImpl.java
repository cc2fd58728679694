/*
 * Binds a list of gift items to the RecyclerView of a gift page item. setItems stores the list,
 * marks a dirty bit and schedules a rebind. executeBindings later takes and clears the bits under
 * the lock and, when either relevant bit is set, hands the list to
 * ViewBindingAdapters.submitAdapterList. The three divider views are only looked up and are never
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ViewBindingAdapters;

import com.evnetra.hellobot.R;

import java.util.ArrayList;

/**
 * Binding for a gift list page item. Bit 0 marks new items and bit 1 the initial bind.
 */
public class ChatGiftPageItemBindingImpl extends ChatGiftPageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three divider ids to slots 2 to 4 of the binding array; slot 0 is the root and slot
     * 1 is the gift list, which is not in this map.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.divider_vertical_center, 2);
        ChatGiftPageItemBindingImpl.sViewsWithIds.put(R.id.divider_vertical_start, 3);
        ChatGiftPageItemBindingImpl.sViewsWithIds.put(R.id.divider_vertical_end, 4);
    }

    public ChatGiftPageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root, the gift list and the three dividers.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, ChatGiftPageItemBindingImpl.sIncludes, ChatGiftPageItemBindingImpl.sViewsWithIds));
    }

    private ChatGiftPageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] array) {
        // No observable fields are registered (count 0), which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (View) array[2], (View) array[4], (View) array[3], (RecyclerView) array[1]);
        // All bits start set, and invalidateAll then narrows them to 0x2 before the first pass
        // runs.
        this.mDirtyFlags = -1L;
        (this.mRoot = (ConstraintLayout) array[0]).setTag((Object) null);
        this.giftList.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read after the lock is released; a setItems arriving now sets bit 0 again and triggers
        // another pass.
        final ArrayList items = this.mItems;
        // 0x3 sends the list on the initial bind as well as after setItems, so a null list is also
        // sent.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            ViewBindingAdapters.submitAdapterList(this.giftList, items);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItems(ArrayList items) {
        this.mItems = items;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 12 is the variable id for items, the same value checked in setVariable.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int n, Object items) {
        boolean b = true;
        if (12 == n) {
            this.setItems((ArrayList) items);
            return b;
        }
        b = false;
        return b;
    }

}
