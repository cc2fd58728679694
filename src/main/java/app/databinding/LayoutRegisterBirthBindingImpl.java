/*
 * Binds a DatePicker and a BirthdayState in both directions. Setting the model, or a change in one
 * of its observables, sets a bit in dirtyFlags and requests a rebind. executeBindings then takes a
 * snapshot of the bits, reads only the values whose masks match, re-registers the three date
 * observables and isOpen, and pushes the values to the picker and the title. In the other
 * direction, the three InverseBindingListeners handed to DatePickerBindingAdapter copy the
 * picker's day, month and year into the model's observables, which raise bits 0x1, 0x4 or 0x2 and
 * cause another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.TextView;

import adapters.DatePickerBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import app.dormant.BirthdayState;

/**
 * Keeps the DatePicker's day, month, year, min and max dates and the title view in step with a
 * BirthdayState, and writes the user's picks back to it.
 */
public class LayoutRegisterBirthBindingImpl extends LayoutRegisterBirthBinding {
    // Views
    private final TextView titleView;
    private final ScrollView scrollView;

    // View Listeners
    private InverseBindingListener dayOfMonthListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the picked day back into the model. It does nothing when no model is bound or
            // it has no day field, so the picker never throws before a model is set.
            int dayOfMonth = datePicker.getDayOfMonth();
            // The model is read from the field on each call, so after setDateModel swaps it, the
            // same listener writes into the new model without being reinstalled.
            BirthdayState dateModel = LayoutRegisterBirthBindingImpl.this.dateModel;
            {
                if (dateModel != null) {
                    {
                        ObservableInt oDayValue = dateModel.getDayOfMonth();
                        {
                            if (oDayValue != null) {
                                {
                                    oDayValue.set(dayOfMonth);
                                }
                            }
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener monthListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back as the day listener, for the month, with the same silent skip on a
            // null model or field.
            int month = datePicker.getMonth();
            // DatePicker.getMonth is zero-based, so the model's month observable holds 0 for
            // January, and executeBindings passes that value back to the picker unchanged.
            BirthdayState dateModel = LayoutRegisterBirthBindingImpl.this.dateModel;
            {
                if (dateModel != null) {
                    {
                        ObservableInt oMonth = dateModel.getMonth();
                        {
                            if (oMonth != null) {
                                {
                                    oMonth.set(month);
                                }
                            }
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener yearListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back as the day listener, for the year, with the same silent skip on a
            // null model or field.
            int year = datePicker.getYear();
            // ObservableInt.set notifies only when the value changes, so echoing the picker's own
            // year back through the rebind does not loop.
            BirthdayState dateModel = LayoutRegisterBirthBindingImpl.this.dateModel;
            {
                if (dateModel != null) {
                    {
                        ObservableInt oYear = dateModel.getYear();
                        {
                            if (oYear != null) {
                                {
                                    oYear.set(year);
                                }
                            }
                        }
                    }
                }
            }
        }
    };


    /**
     * Both are null because the layout includes no other layouts and has no views found by id
     * alone, so mapBindings locates the three views from their tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * The 3 is the number of views that mapBindings returns: the scroll view, the picker and the
     * title.
     */
    public LayoutRegisterBirthBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutRegisterBirthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots: day 0, year 1, month 2, isOpen 3 and the model
        // 4, the same ids onFieldChange switches on.
        super(bindingComponent, root, 5
                , (DatePicker) bindings[1]
        );
        // The tags mapBindings used to find the views are cleared once the views are mapped.
        this.datePicker.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // Ensures the first executeBindings pushes every value, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 means "rebind everything". It lies inside every mask in executeBindings, so
            // all of them pass, and it replaces the all-ones starting value.
            dirtyFlags = 0x20L;
        }
        // Only schedules executeBindings, so several changes in a row are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones value from construction, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets its own dirty bit: day 0x1, year 0x2, month 0x4, isOpen 0x8, model 0x10.
        // Unknown slots return false, so no rebind is scheduled.
        switch (localFieldId) {
            // The casts hold because setDateModel and executeBindings register only these types in
            // these slots; a different type in a slot would throw ClassCastException here.
            case 0: {
                return onChangeDayOfMonth((ObservableInt) object, fieldId);
            }
            case 1: {
                return onChangeYear((ObservableInt) object, fieldId);
            }
            case 2: {
                return onChangeMonth((ObservableInt) object, fieldId);
            }
            case 3: {
                return onChangeIsOpen((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onChangeViewModel((BirthdayState) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(BirthdayState ViewModel, int fieldId) {
        // fieldId 0 reports a change of the whole object. A notification for a single property
        // falls through to false, sets no bit and schedules no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                // Returning true tells ViewDataBinding the change matters, so it schedules a
                // rebind. The other onChange methods follow the same pattern, each with its own
                // bit.
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDayOfMonth(ObservableInt DayOfMonth, int fieldId) {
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

    private boolean onChangeIsOpen(ObservableBoolean IsOpen, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeYear(ObservableInt Year, int fieldId) {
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

    private boolean onChangeMonth(ObservableInt Month, int fieldId) {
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
    protected void executeBindings() {
        // This local shadows the field, and every bit test below uses the snapshot rather than the
        // live flags.
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change that arrives while views are
        // updated then sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        BirthdayState birthdayState = dateModel;
        // These defaults stand when the model or a field is null: day, month and year are 0, both
        // limits are 0, and isOpenIsClose is false.
        int dayOfMonth = 0;
        long maxDate = 0;
        int month = 0;
        boolean isOpenIsClose = false;
        int year = 0;
        long minDate = 0;

        // 0x3f is every bit this binding uses. With none set, no model reads happen.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The min and max dates are read only when the model itself changed or everything is
            // being rebound (0x30). Changing day, month or year alone leaves the limits untouched.
            if ((dirtyFlags & 0x30L) != 0 && birthdayState != null) {
                // read vm.minDate
                minDate = birthdayState.getMinDate();
                // read vm.maxDate
                maxDate = birthdayState.getMaxDate();
            }
            // 0x37 covers day, year, month, the model and a full rebind. Any of them rereads all
            // three dates because the picker adapter takes them in one call; for example, flags
            // 0x2 still reload the day and the month.
            if ((dirtyFlags & 0x37L) != 0) {
                ObservableInt birthdayStateDayOfMonth = null;
                ObservableInt birthdayStateYear = null;
                ObservableInt birthdayStateMonth = null;
                // With no model all three stay null, so the registrations below are dropped and
                // every value is 0.
                if (birthdayState != null) {
                    // read vm.DayOfMonth
                    birthdayStateDayOfMonth = birthdayState.getDayOfMonth();
                    // read vm.Year
                    birthdayStateYear = birthdayState.getYear();
                    // read vm.Month
                    birthdayStateMonth = birthdayState.getMonth();
                }

                // Registration runs even when the fields are null, so a replaced model's old
                // observables stop triggering this binding.
                updateRegistration(0, birthdayStateDayOfMonth);
                updateRegistration(1, birthdayStateYear);
                updateRegistration(2, birthdayStateMonth);

                // read vm.DayOfMonth.value
                dayOfMonth = birthdayStateDayOfMonth != null ? birthdayStateDayOfMonth.get() : 0;
                // read vm.Year.value
                year = birthdayStateYear != null ? birthdayStateYear.get() : 0;
                // read vm.Month.value
                month = birthdayStateMonth != null ? birthdayStateMonth.get() : 0;
            }
            // 0x38 is the isOpen bit 0x8 together with the model and full-rebind bits.
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableBoolean birthdayStateisOpen = null;
                if (birthdayState != null) {
                    // read vm.isOpen
                    birthdayStateisOpen = birthdayState.isOpen();
                }

                // A missing isOpen counts as false. For example, isOpen true gives isOpenIsClose
                // false, while isOpen null gives true, and that flag goes to the title's
                // visibility call.
                updateRegistration(3, birthdayStateisOpen);
                // read !vm.isOpen.value
                isOpenIsClose = !(birthdayStateisOpen != null ? birthdayStateisOpen.get() : false);
            }
        }

        // Only a new model or a full rebind reaches here. With a null model, both limits are still
        // applied as 0.
        if ((dirtyFlags & 0x30L) != 0) {
            // setMinDate and setMaxDate exist only from API 11, so older builds skip the limits.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.datePicker.setMaxDate(maxDate);
                this.datePicker.setMinDate(minDate);
            }
        }
        // Example: if only the month changes, the flags are 0x4. Since 0x4 & 0x37 is not 0, the
        // picker gets new values and listeners. Since 0x4 & 0x30 is 0, the date limits are not
        // reset.
        if ((dirtyFlags & 0x37L) != 0) {
            // Values and listeners are installed together, in year, month, day order, and the
            // listeners are the same three objects on every pass.
            DatePickerBindingAdapter.setListeners(this.datePicker, year, month, dayOfMonth, null, yearListener, monthListener, dayOfMonthListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindings.setViewVisibility(this.titleView, isOpenIsClose, false);
        }
    }

    @Override
    public void setDateModel(BirthdayState dateModel) {
        // Registering before the field is assigned moves the change listener from the old model to
        // the new one.
        updateRegistration(4, dateModel);
        // The field is written before the rebind is requested, so executeBindings, which copies it
        // into a local, sees the new model.
        this.dateModel = dateModel;
        synchronized (this) {
            // Bit 0x10 lies in 0x30, 0x37 and 0x38, so a new model refreshes the limits, the three
            // date values and the title.
            dirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the model variable, id 55, changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false. Id 55 with a value that is not a BirthdayState throws
        // ClassCastException at the cast.
        switch (variableId) {
            // id of the bound view model variable
            case 55:
                 setDateModel((BirthdayState) variable);
                return true;
        }
        return false;
    }

}
