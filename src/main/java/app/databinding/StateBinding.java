package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dormant.ButtonViewModel;

/**
 * Binding holding four included layouts, with an enabled flag and a button view model set through
 * subclasses.
 */
public abstract class StateBinding extends ViewDataBinding {

  public final LayoutRegisterBirthBinding datePicker;

  public final DialogNumberPickerBinding numberPicker;

  public final RecyclerListBinding recyclerList;

  public final SortOptionsBinding sortOptions;

  protected boolean mEnabled;

  protected ButtonViewModel mViewModel;

  protected StateBinding(Object obj, View view, int i10, LayoutRegisterBirthBinding layoutRegisterBirthBinding, DialogNumberPickerBinding dialogNumberPickerBinding, RecyclerListBinding recyclerListBinding, SortOptionsBinding sortOptionsBinding) {
    super(obj, view, i10);
    this.datePicker = layoutRegisterBirthBinding;
    this.numberPicker = dialogNumberPickerBinding;
    this.recyclerList = recyclerListBinding;
    this.sortOptions = sortOptionsBinding;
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
