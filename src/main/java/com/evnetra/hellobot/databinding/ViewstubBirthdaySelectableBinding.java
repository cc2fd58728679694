/*
 * Abstract binding that exposes the layout's NumberPicker as selectablePicker. A subclass supplies
 * the picker it found in the layout and the number of observable slots, and both go up to the
 * superclass unchanged.
 */
package com.evnetra.hellobot.databinding;

import android.view.View;
import android.widget.NumberPicker;
import androidx.annotation.NonNull;

import app.databinding.BirthDayBottomBinding7;

/**
 * Binding of viewstub_birthday_selectable: the picker of one choice (gender, relation) of the
 * birthday sheet. BirthDayPickerBinding binds the layout.
 */
public abstract class ViewstubBirthdaySelectableBinding extends BirthDayBottomBinding7 {

    @NonNull
    public final NumberPicker selectablePicker;

    protected ViewstubBirthdaySelectableBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NumberPicker selectablePicker) {
        super(_bindingComponent, _root, _localFieldCount, selectablePicker);
        // The same picker given to super is also kept here, so callers reach it by this name.
        this.selectablePicker = selectablePicker;
    }
}
