/*
 * Keeps one TextView in sync with the system text of a SystemMessageViewModel. setMessageItem or
 * setVariable stores the item and marks it dirty; executeBindings then reads the item's
 * getSystemText field, registers a listener on it in slot 0 and writes its value to messageText.
 * When that field later changes, onFieldChange routes to onTextChanged, which sets a dirty bit so
 * the next pass reads it again. Dirty bits are read and written under the binding's own lock, and
 * the view is written only in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.matching.ui.SystemMessageViewModel;

/**
 * Shows a system message's text. Dirty bits: 0x1 is the text field, 0x2 is the message item, and
 * 0x4 is a full rebind.
 */
public class MatchingMessageSystemBindingImpl extends MatchingMessageSystemBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds both views through
     * their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x4, and each
     * executeBindings pass clears it to 0.
     */
    private long dirtyFlags = -1;

    public MatchingMessageSystemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: 0 is the container and 1 is the text view passed to the
        // superclass below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MatchingMessageSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, which holds the message's system text field.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[1]);

        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes the text.
        invalidateAll();
    }

    private final androidx.constraintlayout.widget.ConstraintLayout container;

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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked. Slot 0 is only ever registered with the item's system
                // text field.
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole field, marks 0x1 and returns true, which lets the base
     * class schedule a rebind; other ids return false and cause no pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 55 is the item variable's id; any other id returns false and leaves the binding
            // unchanged.
            if (55 == variableId) {
                setMessageItem((app.matching.ui.SystemMessageViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setMessageItem(@Nullable app.matching.ui.SystemMessageViewModel MessageItem) {

        // The item itself is not registered. Only its text field is watched, and that registration
        // happens in executeBindings.
        this.messageItem = MessageItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Uses the same id 55 as setVariable, so observers of this binding learn about the new
        // item.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            // The flags are copied and cleared atomically, so changes that arrive mid-pass trigger
            // a fresh rebind.
            dirtyFlags = 0;
        }
        // The pass works on this one local reference, so an item set during the pass waits for the
        // next rebind.
        SystemMessageViewModel messageItem = this.messageItem;

        ObservableField messageItemSystemText = null;
        String javaLangStringMessageItemSystemTextGet = null;

        // 0x7 covers all three bits; for example, a text change sets only 0x1, which still passes
        // here and reads the value again.
        if ((dirtyFlagsLocal & 0x7L) != 0) {
                // If the item is null, slot 0 is cleared and the text is set to null.
                messageItemSystemText = messageItem != null ? messageItem.getSystemText() : null;
                // Passing a different field moves the slot 0 listener to it; passing null only
                // removes the old one.
                updateRegistration(0, messageItemSystemText);
                if (messageItemSystemText != null) {
                    javaLangStringMessageItemSystemTextGet = (String) messageItemSystemText.get();
                }
        }

        // Every dirty bit leads here, so any change rewrites the whole text.
        if (((dirtyFlagsLocal & 0x7L) != 0)) {
            androidx.databinding.adapters.TextViewBindingAdapter
                .setText(this.messageText,
                    javaLangStringMessageItemSystemTextGet);
        }
    }
}
