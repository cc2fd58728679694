/*
 * Holds the DatePicker view of a birth-date layout and the BirthdayState field that a subclass
 * fills in setDateModel and getDateModel returns as stored.
 */
package app.databinding;

import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.ViewDataBinding;

import app.dormant.BirthdayState;

/**
 * Abstract binding holding a DatePicker; a subclass applies the BirthdayState passed to
 * setDateModel.
 */
public abstract class LayoutRegisterBirthBinding extends ViewDataBinding {

    /**
     * The picker is fixed at construction, and the field count goes to ViewDataBinding unchanged.
     */
    protected LayoutRegisterBirthBinding(Object _bindingComponent, View _root, int _localFieldCount, DatePicker datePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datePicker = datePicker;
    }

    /**
     * Implementations keep the state in dateModel and update the picker from it.
     */
    public abstract void setDateModel(BirthdayState dateModel);

    public BirthdayState getDateModel() {
        return dateModel;
    }

    public final DatePicker datePicker;
    protected BirthdayState dateModel;
}
