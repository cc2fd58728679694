/*
 * Binds a settings row's views to a SettingItemViewModel and seven of its observable properties,
 * and redraws only what changed. Assigning the view model or changing any observed property sets a
 * bit in mDirtyFlags and leads to a rebind. executeBindings later takes and clears those bits,
 * then for each set bit re-reads the property, re-registers its observer and updates the matching
 * view. Each observable sits in a numbered local slot: 0 to 6 for the properties and 7 for the
 * view model itself. Slot n owns bit 1<<n, and 0x100 forces every view to refresh. A click on the
 * outer ConstraintLayout calls the view model's onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import profileviewmodel.SettingItemViewModel;
import click.ClickHandler;

import com.evnetra.hellobot.R;

public class SettingsItemBinding extends SettingItemBinding implements ClickHandler.Listener {

    /**
     * There are no included layouts, so mapBindings has nothing extra to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This lists views that only need to be found, not bound; more_separator goes to slot 6 of the
     * array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.more_separator, 6);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback;

    public SettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has seven slots (0 to 6) and is filled in one pass over root before the
        // private constructor receives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots (0 to 7) handed to ViewDataBinding. Array slots 1 to
        // 6 become the superclass's view fields, and slot 0 is kept here as mboundView0.
        super(bindingComponent, root, 8
            , (ImageView) bindings[1]
            , (View) bindings[6]
            , (Switch) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Once lookup is finished, the tag on every view taken from the bindings array is reset to
        // null.
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toggleSwitch.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.valueText.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // This must come last, because it queues the first full bind, which uses the views and
        // mCallback assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of ORing into them. 0x100 alone is enough
                // because every mask in executeBindings includes it (for example 0x181 & 0x100 !=
                // 0), so all views and the click listener get refreshed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including a lone 0x100 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 55 is the variable id this binding answers to. Any other id is left alone and reported
        // as not set. A value of the wrong type throws ClassCastException at the cast.
        if (55 == variableId) {
            setSettingItem((SettingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingItem(SettingItemViewModel SettingItem) {
        // Points slot 7's observer at the new view model, replacing any earlier registration in
        // that slot, so whole-object changes on it reach onChangeViewModel.
        updateRegistration(7, SettingItem);
        this.settingItem = SettingItem;
        synchronized(this) {
            // Bit 0x80 is part of every property mask (0x181 through 0x1c0), so a new view model
            // re-reads all seven properties on the next bind.
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners on this binding that variable 55 changed before the rebind is scheduled.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each case casts to the
        // type registered in that slot. An unknown slot returns false, meaning nothing was marked
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeMainFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDescriptionText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCountValue((ObservableInt) object, fieldId);
            case 4 :
                return onChangeCheckedFlag((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeLabelText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeSwitchVisibleFlag((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModel((SettingItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainFlag(ObservableBoolean MainFlag, int fieldId) {
        // Only fieldId 0, the id for a change to the whole observable, marks bit 0x1. Any other id
        // returns false and schedules nothing. Returning true lets ViewDataBinding schedule the
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleFlag(ObservableBoolean VisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionText(ObservableField<String> DescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountValue(ObservableInt CountValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckedFlag(ObservableBoolean CheckedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelText(ObservableField<String> LabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchVisibleFlag(ObservableBoolean SwitchVisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SettingItemViewModel ViewModel, int fieldId) {
        // This sets the same bit as setSettingItem, so a whole-object change on the view model
        // refreshes every property just as a new assignment would.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A change that arrives while the
        // views are being updated therefore sets fresh bits and causes another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at the default the views receive when the view model or one of its
        // properties is null: null text, false flags and a count of 0.
        ObservableField<String> settingItemDescriptionText = null;
        ObservableInt settingItemCountValue = null;
        ObservableBoolean settingItemVisibleFlag = null;
        String settingItemDescriptionTextGet = null;
        boolean settingItemVisibleFlagGet = false;
        ObservableField<String> settingItemLabelText = null;
        boolean settingItemSwitchVisibleFlagGet = false;
        String settingItemLabelTextGet = null;
        ObservableBoolean settingItemMainFlag = null;
        ObservableBoolean settingItemSwitchVisibleFlag = null;
        boolean settingItemMainFlagGet = false;
        boolean settingItemCheckedFlagGet = false;
        ObservableBoolean settingItemCheckedFlag = null;
        SettingItemViewModel settingItem = this.settingItem;
        int countValueGet = 0;

        // 0x1ff covers all nine bits, so with none of them set nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Each block's mask is the property's own bit plus 0x80 and 0x100. For 0x181, the
            // block runs when mainFlag changed, the view model was replaced, or a full rebind was
            // requested.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (settingItem != null) {
                        // read settingItem.mainFlag
                        settingItemMainFlag = settingItem.getMainFlag();
                    }
                    // This is called even when the value is null, so a replaced or missing
                    // property stops being observed in slot 0 and the current one starts.
                    updateRegistration(0, settingItemMainFlag);

                    if (settingItemMainFlag != null) {
                        // read settingItem.mainFlag.get()
                        settingItemMainFlagGet = settingItemMainFlag.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (settingItem != null) {
                        // read settingItem.visibleFlag
                        settingItemVisibleFlag = settingItem.getVisibleFlag();
                    }
                    // The same register-then-read order holds for every slot, so the observer
                    // always follows whatever getter result the view model currently returns.
                    updateRegistration(1, settingItemVisibleFlag);

                    if (settingItemVisibleFlag != null) {
                        // read settingItem.visibleFlag.get()
                        settingItemVisibleFlagGet = settingItemVisibleFlag.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (settingItem != null) {
                        // read settingItem.descriptionText
                        settingItemDescriptionText = settingItem.getDescriptionText();
                    }
                    updateRegistration(2, settingItemDescriptionText);

                    if (settingItemDescriptionText != null) {
                        // read settingItem.descriptionText.get()
                        settingItemDescriptionTextGet = settingItemDescriptionText.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (settingItem != null) {
                        // read settingItem.countValue
                        settingItemCountValue = settingItem.getCountValue();
                    }
                    updateRegistration(3, settingItemCountValue);

                    if (settingItemCountValue != null) {
                        // read settingItem.countValue.get()
                        countValueGet = settingItemCountValue.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (settingItem != null) {
                        // read settingItem.checkedFlag
                        settingItemCheckedFlag = settingItem.getCheckedFlag();
                    }
                    updateRegistration(4, settingItemCheckedFlag);

                    if (settingItemCheckedFlag != null) {
                        // read settingItem.checkedFlag.get()
                        settingItemCheckedFlagGet = settingItemCheckedFlag.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (settingItem != null) {
                        // read settingItem.labelText
                        settingItemLabelText = settingItem.getLabelText();
                    }
                    updateRegistration(5, settingItemLabelText);

                    if (settingItemLabelText != null) {
                        // read settingItem.labelText.get()
                        settingItemLabelTextGet = settingItemLabelText.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (settingItem != null) {
                        // read settingItem.switchVisibleFlag
                        settingItemSwitchVisibleFlag = settingItem.getSwitchVisibleFlag();
                    }
                    updateRegistration(6, settingItemSwitchVisibleFlag);

                    if (settingItemSwitchVisibleFlag != null) {
                        // read settingItem.switchVisibleFlag.get()
                        settingItemSwitchVisibleFlagGet = settingItemSwitchVisibleFlag.get();
                    }
            }
        }
        // iconImage is driven by countValue's int, which is 0 when the view model or the
        // observable is absent.
        if ((dirtyFlags & 0x188L) != 0) {

            ViewBindings.loadImageResource(this.iconImage, countValueGet, false);
        }
        // mCallback never changes, so the click listener is attached only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // visibleFlag controls the visibility of the whole row.
            ViewBindings.setViewVisibility(this.mboundView0, settingItemVisibleFlagGet, false);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            CheckedBindingAdapter.setChecked(this.toggleSwitch, settingItemCheckedFlagGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            ViewBindings.setViewVisibility(this.toggleSwitch, settingItemSwitchVisibleFlagGet, false);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // mainFlag only toggles titleText's visibility; this binding never sets its text.
            ViewBindings.setViewVisibility(this.titleText, settingItemMainFlagGet, false);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextBindingAdapter.setText(this.descriptionText, settingItemDescriptionTextGet);
            // The visibility flag depends on null, not length: it is true for any non-null
            // description, including an empty string.
            ViewBindings.setViewVisibility(this.descriptionText, (settingItemDescriptionTextGet) != (null), false);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // valueText shows the labelText value, or null when absent.
            TextBindingAdapter.setText(this.valueText, settingItemLabelTextGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // settingItem
        SettingItemViewModel settingItem = this.settingItem;
        // settingItem != null
        boolean settingItemJavaLangObjectNull = false;

        // The field is read once into a local, so the null check and the call see the same object
        // even if setSettingItem runs in between. With no view model the click does nothing.
        settingItemJavaLangObjectNull = (settingItem) != (null);
        if (settingItemJavaLangObjectNull) {

            settingItem.onItemClick(callbackArg_0);
        }
    }
    // dirty flag: one bit per observed field, 0x100 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
