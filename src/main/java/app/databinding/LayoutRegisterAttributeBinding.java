/*
 * Groups four child bindings for a registration screen under one parent binding: the birth-date,
 * birth-without-year, character-list and gender bindings are passed in by a subclass constructor
 * and kept as final fields. The enabled flag and the button view model live in protected fields
 * that subclasses write in their setters, and the getters only read them back.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dormant.ButtonViewModel;

/**
 * Binding holding four included layouts, with an enabled flag and a button view model set through
 * subclasses.
 */
public abstract class LayoutRegisterAttributeBinding extends ViewDataBinding {

  public final LayoutRegisterBirthBinding datePicker;

  public final LayoutRegisterBirthWithoutYearBinding numberPicker;

  public final LayoutRegisterCharacterBinding recyclerList;

  public final LayoutRegisterGenderBinding sortOptions;

  protected boolean mEnabled;

  protected ButtonViewModel mViewModel;

  /**
   * The int goes to ViewDataBinding unchanged, and the four child bindings are stored in argument
   * order and never replaced afterward.
   */
  protected LayoutRegisterAttributeBinding(Object obj, View view, int i10, LayoutRegisterBirthBinding layoutRegisterBirthBinding, LayoutRegisterBirthWithoutYearBinding layoutRegisterBirthWithoutYearBinding, LayoutRegisterCharacterBinding layoutRegisterCharacterBinding, LayoutRegisterGenderBinding layoutRegisterGenderBinding) {
    super(obj, view, i10);
    this.datePicker = layoutRegisterBirthBinding;
    this.numberPicker = layoutRegisterBirthWithoutYearBinding;
    this.recyclerList = layoutRegisterCharacterBinding;
    this.sortOptions = layoutRegisterGenderBinding;
  }

  /**
   * Subclasses store the flag and schedule a rebind; the protected field holds the last value
   * passed.
   */
  public abstract void setEnabled(boolean z10);

  public boolean getEnabled() {
      return mEnabled;
  }

  public abstract void setViewModel(ButtonViewModel buttonViewModel);

  public ButtonViewModel getViewModel() {
      return mViewModel;
  }
}
