/*
 * Binds a chatbot row whose views are found by id. The constructor wires a tap listener that calls
 * submitSelection on whatever item model is set at tap time. setItemModel and field changes only
 * set dirty bits under the lock and request a rebind. executeBindings then re-reads the name and
 * selected observables, registering them in slots 0 and 1 so their changes come back through
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.matching.ui.QuickChatbotViewModel;
import app.matching.ui.BaseQuickMatchingViewModel;
import com.evnetra.hellobot.R;

/**
 * Binding of quick_matching_chatbot_item: a chatbot choice of quick matching, its views found by id.
 * The row shows the chatbot's name, bold while it is the chosen one; a tap chooses it.
 */
public class QuickMatchingChatbotItemBindingImpl extends QuickMatchingChatbotItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to binding indexes: item_icon to 1 and item_text to 2. Index 0 is the root,
        // which is found without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_icon, 1);
        sViewsWithIds.put(R.id.item_text, 2);
    }

    // views
    @NonNull
    private final View mboundView0;

    public QuickMatchingChatbotItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views. The super call receives the image at index 1, the text at
        // index 2, and 2 observable slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private QuickMatchingChatbotItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mItemModel is read when the row is tapped, not when the listener is made, so a later
        // setItemModel is picked up. With no model set, the tap does nothing.
        this.mboundView0.setOnClickListener(v -> {
            QuickChatbotViewModel itemModel = mItemModel;
            if (itemModel != null) itemModel.submitSelection();
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable id is accepted here. The item model reaches this binding only through
     * setItemModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setItemModel(@Nullable QuickChatbotViewModel value) {
        // The model itself is never registered, so only its name and selected fields are watched
        // for changes.
        this.mItemModel = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The name (field 0) or the chosen state (field 1) changed.
        if (fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being tested. Every pass reads both fields and reapplies
        // the text and style, whatever changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        QuickChatbotViewModel itemModel = mItemModel;
        ObservableField<String> name = itemModel != null ? itemModel.getName() : null;
        ObservableBoolean selected = itemModel != null ? itemModel.getSelected() : null;
        // Re-registering on every pass moves each slot onto the current model's fields, and clears
        // the slot when the model is null. Example: with no model, the text is set to null and the
        // styler receives false.
        updateRegistration(0, name);
        updateRegistration(1, selected);
        this.itemText.setText(name != null ? name.get() : null);
        BaseQuickMatchingViewModel.SelectionStyler.applySelectionToTextView(this.itemText, selected != null && selected.get());
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
