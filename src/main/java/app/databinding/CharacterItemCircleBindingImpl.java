/*
 * Binds a circular button to a CharacterItemViewModel item. The item's display text goes onto the
 * button, its isSelected flag drives bindSelected, and clicks are forwarded to onSelectClick.
 * Changes enter through onFieldChange, setItem or invalidateAll, which set dirty bits and request
 * a rebind. executeBindings then takes the bits, reads and re-registers only the fields whose
 * masks match, and writes the button. The bits are always read and written while holding the
 * binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import click.ClickHandler;
import com.evnetra.hellobot.BR;
import app.dormant.CharacterItemViewModel;

/**
 * Binds a circular button to a CharacterItemViewModel. The slots are text 0 (0x1), item 1 (0x2)
 * and enabled 2 (0x4). 0x8 means "rebind everything".
 */
public class CharacterItemCircleBindingImpl extends CharacterItemCircleBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public CharacterItemCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: 0 the root ConstraintLayout and 1 the circle button, in the order
        // the constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CharacterItemCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the observable slot count. It must cover slots 0 to 2 used by
        // updateRegistration.
        super(bindingComponent, root, 3,
                (android.widget.Button) bindings[1]);
        this.circleButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // The first full invalidate attaches the click listener and sets the initial text and
        // selection.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in both the 0xb and 0xe masks, so it forces every view update and
            // attaches the click listener.
            mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit reports true, even one set while a bind is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only BR id 55 for the item. Any other id is reported as not set.
        if (55 == variableId) {
            setItem((CharacterItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CharacterItemViewModel item) {
        // Observes the item in slot 1. Replacing it raises 0x2, which both field blocks test, so
        // text and enabled are re-read from the new item.
        updateRegistration(1, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case order is irrelevant. Each slot maps to the bit 1 << slot.
        switch (localFieldId) {
            case 0:
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((CharacterItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        // Only BR._all, the whole-object notification, sets a bit here and in the two handlers
        // below. A change to a named property returns false.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(CharacterItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change during the bind sets fresh bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the button when the item or a field is null.
        java.lang.String textGet = null;
        androidx.databinding.ObservableField<java.lang.String> text = null;
        // A single read of mItem, so every getter in this pass sees one item even if setItem runs
        // meanwhile.
        CharacterItemViewModel item = mItem;
        boolean itemEnabledGet = false;
        ObservableBoolean enabled = null;

        // 0xf is the union of all four bits, so no field is read when none is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb = rebind-all 0x8, item 0x2, text 0x1.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        // read item.text
                        text = item.getDisplayText();
                    }
                    // Moves the slot 0 listener to the current field. A null field leaves the text
                    // null.
                    updateRegistration(0, text);


                    if (text != null) {
                        // read item.text.get()
                        textGet = text.get();
                    }
            }
            // 0xe = rebind-all 0x8, enabled 0x4, item 0x2.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.enabled
                        enabled = item.isSelected();
                    }
                    // Points slot 2 at the current selected flag, or clears it when null, so later
                    // toggles arrive as 0x4.
                    updateRegistration(2, enabled);


                    // A missing field binds as false (not selected).
                    if (enabled != null) {
                        // read item.enabled.get()
                        itemEnabledGet = enabled.get();
                    }
            }
        }
        // Only a full invalidate (0x8) attaches the listener; setItem keeps the one already
        // attached.
        if ((dirtyFlags & 0x8L) != 0) {
            this.circleButton.setOnClickListener(mCallback1);
        }
        // Example: changing the text field sets 0x1. 0xb & 0x1 is non-zero, so the text is
        // written; 0xe & 0x1 is zero, so bindSelected is skipped.
        if ((dirtyFlags & 0xbL) != 0) {
            TextBindingAdapter.setText(this.circleButton, textGet);
        }
        // Example: toggling the selected flag sets 0x4. Only 0xe & 0x4 is non-zero, so the
        // selection is rebound while the text stays as it was.
        if ((dirtyFlags & 0xeL) != 0) {
            CharacterItemViewModel.ButtonBindings.bindSelected(this.circleButton, itemEnabledGet);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) { 
    // localize variables for thread safety
    // item
    CharacterItemViewModel item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;


    // The item is copied to a local before the null check so the call uses the same instance. A
    // null item ignores the click, and the clicked view is passed through.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {


        // callbackArg_0 is the clicked view; the callback id sourceId is not used.
        item.onSelectClick(callbackArg_0);
    }
    }
}
