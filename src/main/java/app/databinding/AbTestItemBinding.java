/*
 * Binds an A/B test row by copying an item's description, key and value into three text views
 * through TextBindingAdapter. The constructor takes the inflated views from a six-slot array,
 * clears their tags and calls invalidateAll so the first pass binds. Later, setItem or setVariable
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * object's lock and pushes the strings to the views. onFieldChange returns false and no local
 * fields are registered, so changes inside the item cause no rebind on their own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import adapters.TextBindingAdapter;

public class AbTestItemBinding extends EnabledAbTestItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the two views that have ids but no binding expressions at slots 4 and 5 of the array
     * that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_abtest_info, 4);
        sViewsWithIds.put(R.id.view_divider, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout8;

    public AbTestItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: the root at 0, the three bound text views at 1 to 3, and the
        // id-only views at 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }
    private AbTestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched. The casts must stay in the order
        // of the superclass constructor parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
        );
        this.rootLayout8 = (ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.nameTextView.setTag(null);
        this.groupName.setTag(null);
        this.groupStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the "null" flag, which lies inside the 0x3 mask, so the next
                // executeBindings writes all three texts even when no item was set.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }




    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setItem that arrives during a pass
        // then sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evnetra.hellobot.debug.model.EnabledAbTestItem item = this.mItem;
        java.lang.String itemValue = null;
        java.lang.String itemKey = null;
        java.lang.String itemDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all three strings stay null and are still passed to setText.
                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                    // read item.key
                    itemKey = item.getKey();
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setText(this.nameTextView, itemDescription);
            TextBindingAdapter.setText(this.groupName, itemKey);
            TextBindingAdapter.setText(this.groupStatus, itemValue);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setItem(@Nullable com.evnetra.hellobot.debug.model.EnabledAbTestItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. The OR keeps any other pending bits.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is accepted, the same id that setItem announces. Any other id returns false
        // so the caller knows the variable was not consumed.
        if (34 == variableId) {
            setItem((com.evnetra.hellobot.debug.model.EnabledAbTestItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
