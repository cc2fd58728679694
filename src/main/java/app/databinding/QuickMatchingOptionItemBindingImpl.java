/*
 * Binds a matching option row. The option item comes in through setVariable or setOptionItem and
 * is registered in slot 2. executeBindings reads the item's label field into the title and its
 * candidate list into the RecyclerView adapter, registering those in slots 0 and 1. Each
 * observable callback only ORs its bit under the lock and returns true, and the masks in
 * executeBindings then choose which of the two outputs to refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import app.matching.ui.MatchingOptionViewModel;

/**
 * Binds a matching option's label and candidate list. Dirty bits: 0x1 label field, 0x2 candidates
 * list, 0x4 option item, 0x8 full rebind.
 */
public class QuickMatchingOptionItemBindingImpl extends QuickMatchingOptionItemBinding {

    /**
     * Both are null, so the three views are found by binding tags and not by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * -1 makes hasPendingBindings true until the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1;

    public QuickMatchingOptionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the container, 1 is the title text and 2 is the list. The super call receives
        // the list first, then the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private QuickMatchingOptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 label, 1 candidates, 2 option item.
        super(bindingComponent, root, 3, (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (android.widget.TextView) bindings[1]);

        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        // The binding tags on all three views are cleared once they have been mapped.
        this.optionList.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls in both the 0xd and 0xe masks, so it refreshes the label and the list.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 is the label and 1 the candidates, both from
        // executeBindings, and 2 is the option from setOptionItem. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onBindingChanged((androidx.databinding.ObservableList) object, fieldId);
            case 2 :
                return onItemChanged((app.matching.ui.MatchingOptionViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a whole-value change, dirties the label. Any other property id is reported
     * as not handled.
     */
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The candidate list follows the same rule: fieldId 0 sets 0x2, and anything else returns
     * false.
     */
    private boolean onBindingChanged(androidx.databinding.ObservableList object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A whole-item change sets 0x4, which lies in both masks, so both the label and the list are
     * read again.
     */
    private boolean onItemChanged(app.matching.ui.MatchingOptionViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (55 == variableId) {
                setOptionItem((app.matching.ui.MatchingOptionViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setOptionItem(@Nullable app.matching.ui.MatchingOptionViewModel OptionItem) {
        // Registering in slot 2 first unhooks change notifications from the previous option.
        updateRegistration(2, OptionItem);
        this.optionItem = OptionItem;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Observers hear about the new option before the rebind is requested. Reading its label
        // and list waits for executeBindings.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // The flags are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // One local copy of the option is used by both blocks in this pass.
        MatchingOptionViewModel optionItem = this.optionItem;
        ObservableList itemGetCandidates = null;
        String javaLangStringOptionItemLabelGet = null;
        ObservableField itemGetLabel = null;

        if ((dirtyFlagsLocal & 0xfL) != 0) {

            // 0xd is label, item and full rebind. A candidates-only change skips re-reading the
            // label.
            if ((dirtyFlagsLocal & 0xdL) != 0) {

                    itemGetLabel = optionItem != null ? optionItem.getLabel() : null;
                    // Registering the current label field, or null, moves slot 0 off the previous
                    // option's field. Example: after setOptionItem the flags are 0x4, which passes
                    // both 0xd and 0xe, so the label and the list are both read, registered and
                    // pushed.
                    updateRegistration(0, itemGetLabel);
                    if (itemGetLabel != null) {
                        javaLangStringOptionItemLabelGet = (String) itemGetLabel.get();
                    }
            }
        }

        // 0xe is candidates, item and full rebind. A label-only change does not resubmit the list.
        if ((dirtyFlagsLocal & 0xeL) != 0) {

                itemGetCandidates = optionItem != null ? optionItem.getCandidates() : null;
                // If the option is null, slot 1 is cleared and a null list is submitted below.
                updateRegistration(1, itemGetCandidates);
        }

        // Example: a candidates-only change gives 0x2, which fails 0xd, so only submitAdapterList
        // runs.
        if (((dirtyFlagsLocal & 0xeL) != 0)) {
            ViewBindings
                .submitAdapterList(this.optionList,
                    itemGetCandidates);
        }
        // With no option, the title gets null text.
        if (((dirtyFlagsLocal & 0xdL) != 0)) {
            androidx.databinding.adapters.TextViewBindingAdapter
                .setText(this.titleText,
                    javaLangStringOptionItemLabelGet);
        }
    }
}
