/*
 * Binds two NumberPickers to a PickerValueModel in both directions. Setting the model, or a change
 * in one of its three observables (getDay, getMaxDay, getMonth), sets a dirty bit and requests a
 * rebind. executeBindings reads only the groups whose mask matches and re-registers their
 * observables. It then sets the first picker's maximum from getMaxDay and applies getDay to the
 * first picker and getMonth to the second. The two inverse listeners carry user picks back into
 * getDay and getMonth, which raise bits 1 and 4 and cause the next pass.
 */
package app.databinding;

import adapters.NumberPickerBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.dormant.PickerValueModel;

/**
 * Binds a two-picker layout to a PickerValueModel. Each bit in dirtyFlags marks one input: 1 is
 * the first value, 2 the second value, 4 the third value, 8 the model itself and 16 a full rebind.
 */
public class LayoutRegisterBirthWithoutYearBindingImpl extends NumberPickersBindingBase {

    /**
     * Both are null because there are no included layouts and no id-only views, so mapBindings
     * finds all three views by their tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.ScrollView rootScrollView;

    // Writes the first picker's value back into the model.
    private InverseBindingListener firstValueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The model is read at call time, so the listener follows setPickerValue without being
            // reinstalled. A null model or a null getDay observable drops the pick silently.
            int value = pickerFirst.getValue();
            PickerValueModel viewModel = pickerValue;

            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                ObservableInt firstValue = viewModel.getDay();
                boolean hasObservable = firstValue != null;
                if (hasObservable) {
                    firstValue.set(value);
                }
            }
        }
    };

    // Writes the second picker's value back into the model.
    private InverseBindingListener secondValueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The second picker writes to getMonth in slot 2, so a pick raises bit 4 and the next
            // pass sets the same value back. ObservableInt.set notifies only on a change, so this
            // does not loop.
            int value = pickerSecond.getValue();
            PickerValueModel viewModel = pickerValue;

            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                ObservableInt thirdValue = viewModel.getMonth();
                boolean hasObservable = thirdValue != null;
                if (hasObservable) {
                    thirdValue.set(value);
                }
            }
        }
    };

    /**
     * All bits start set, so any rebind before the constructor's invalidateAll still refreshes
     * every view.
     */
    private long dirtyFlags = -1L;

    public LayoutRegisterBirthWithoutYearBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array holds three views: index 0 is the root, 1 is pickerSecond and 2 is
        // pickerFirst.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private LayoutRegisterBirthWithoutYearBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 4 is the number of observed slots: three ObservableInts plus the model.
        super(bindingComponent, view, 4,
                (android.widget.NumberPicker) objects[2],
                (android.widget.NumberPicker) objects[1]);
        rootScrollView = (android.widget.ScrollView) objects[0];
        this.rootScrollView.setTag(null);
        // Tags used by mapBindings are cleared now that the views are mapped.
        this.pickerFirst.setTag(null);
        this.pickerSecond.setTag(null);
        // Stores this binding on the root view so the library can find it from that view.
        this.setRootTag(view);

        // Sets only the full-rebind bit (16). Each group's mask includes that bit, so every view
        // is filled once.
        this.invalidateAll();
    }

    /**
     * Slot 3: the model reports a change, so every value is read again through bit 8.
     */
    private boolean onViewModelChanged(PickerValueModel model, int bindingIndex) {
        // bindingIndex 0 is a change of the whole object. A single property change returns false,
        // sets no bit and schedules no rebind.
        if (bindingIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            // Returning true asks ViewDataBinding for a rebind. The three observable handlers
            // below do the same with bits 1, 2 and 4.
            return true;
        }
        return false;
    }

    private boolean onFirstObservableChanged(ObservableInt result, int bindingIndex) {
        if (bindingIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondObservableChanged(ObservableInt result, int bindingIndex) {
        if (bindingIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdObservableChanged(ObservableInt result, int bindingIndex) {
        if (bindingIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock, so a change raised during the
        // update sets fresh bits and schedules another pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // These are defaults for groups not read in this pass. Each value is applied only under
        // the same mask that would have read it, so a stale 0 is never pushed.
        int firstValue = 0;
        int thirdValue = 0;
        int secondValue = 0;

        // The model is copied to a local once, so every group in this pass reads the same object.
        PickerValueModel viewModel = this.pickerValue;
        ObservableInt observable0 = null;
        ObservableInt observable2 = null;
        ObservableInt observable1 = null;

        // 0x19 is 1|8|16: the first value, a new model, or a full rebind. Each group re-registers
        // its slot, so replacing the model moves the listener to the new observable.
        boolean hasFirstCondition = (dirtyFlags & 0x19L) != 0;
        if (hasFirstCondition) {
            if (viewModel != null) {
                observable0 = viewModel.getDay();
            }
            // This runs even when the observable is null, which drops the old registration.
            // firstValue then stays 0.
            updateRegistration(0, observable0);
            if (observable0 != null) {
                firstValue = observable0.get();
            }
        }

        // 0x1a is 2|8|16: the maximum from getMaxDay changed, the model changed, or a full rebind
        // is running.
        boolean hasSecondCondition = (dirtyFlags & 0x1aL) != 0;
        if (hasSecondCondition) {
            if (viewModel != null) {
                observable1 = viewModel.getMaxDay();
            }
            updateRegistration(1, observable1);
            if (observable1 != null) {
                secondValue = observable1.get();
            }
        }

        // 0x1c is 4|8|16: the second picker's value from getMonth, the model, or a full rebind.
        // For example, flags 0x4 skip the first two groups and run only this one.
        boolean hasThirdCondition = (dirtyFlags & 0x1cL) != 0;
        if (hasThirdCondition) {
            if (viewModel != null) {
                observable2 = viewModel.getMonth();
            }
            updateRegistration(2, observable2);
            if (observable2 != null) {
                thirdValue = observable2.get();
            }
        }

        // This uses the same 0x1a mask as the second-value read, so secondValue is current here. A
        // null model makes the maximum 0.
        boolean chain5 = (dirtyFlags & 0x1aL) != 0;
        // NumberPicker range setters are called only on API 11 and above.
        if (chain5 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.pickerFirst.setMaxValue(secondValue);
        }

        // The fixed ranges and the listeners are only installed on a full rebind (bit 16), not on
        // every model change.
        boolean chain2 = (dirtyFlags & 0x10L) != 0;
        if (chain2) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                // Example of a full rebind with getMaxDay at 30: the first picker's range becomes
                // 1 to 30 and the second's becomes 1 to 12, and neither wraps past its ends.
                this.pickerFirst.setMinValue(1);
                this.pickerFirst.setWrapSelectorWheel(false);
                this.pickerSecond.setMaxValue(12);
                this.pickerSecond.setMinValue(1);
                this.pickerSecond.setWrapSelectorWheel(false);
            }
            // The listeners are set only on a full rebind. They read the model at call time, so a
            // new model needs no new listeners.
            NumberPickerBindingAdapters.setListeners(this.pickerFirst, null, firstValueListener);
            NumberPickerBindingAdapters.setListeners(this.pickerSecond, null, secondValueListener);
        }

        // setValue runs after the range is set, so the value is applied against the new bounds.
        if (hasFirstCondition) {
            NumberPickerBindingAdapters.setValue(this.pickerFirst, firstValue);
        }
        if (hasThirdCondition) {
            NumberPickerBindingAdapters.setValue(this.pickerSecond, thirdValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial all-ones value.
            return (dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of OR-ing them; bit 16 already covers every group.
            this.dirtyFlags = 0x10L;
        }
        // Only schedules executeBindings, so several changes share one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts hold because this class registers ObservableInts in slots 0 to 2 and the model
        // in slot 3; any other type there would throw ClassCastException.
        switch (localFieldId) {
            case 0:
                return onFirstObservableChanged((ObservableInt) object, fieldId);
            case 1:
                return onSecondObservableChanged((ObservableInt) object, fieldId);
            case 2:
                return onThirdObservableChanged((ObservableInt) object, fieldId);
            case 3:
                return onViewModelChanged((PickerValueModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 55 is the only variable this layout accepts. Any other id returns false so the caller
        // can report it.
        if (55 == variableId) {
            setPickerValue((PickerValueModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPickerValue(PickerValueModel pickerValue) {
        // This registers the new model in slot 3 before storing it, so a property change on the
        // model marks bit 8.
        updateRegistration(3, pickerValue);
        this.pickerValue = pickerValue;
        synchronized (this) {
            // Bit 8 is in 0x19, 0x1a and 0x1c, so a new model rereads and re-registers all three
            // observables; for example, 8 & 0x19 = 8.
            dirtyFlags |= 8L;
        }
        // Tells observers of this binding that variable 55 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
