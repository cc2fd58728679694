/*
 * Holds the ten views of a policy agreement layout, five checkboxes and five labels, next to the
 * dormant account state they display. The constructor stores each view once, a subclass's
 * setViewModel records the state, and getViewModel reads that field back.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dormant.DormantAccountUiState;

/**
 * Five checkboxes, each paired with a label by position, bound to one dormant account UI state.
 */
public abstract class PolicyAgreeViewBinding extends ViewDataBinding {
  public final CheckBox firstCheckBox;

  public final CheckBox secondCheckBox;

  public final CheckBox thirdCheckBox;

  public final CheckBox fourthCheckBox;

  public final CheckBox fifthCheckBox;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  /**
   * Holds the last state passed to setViewModel.
   */
  protected DormantAccountUiState viewModel;

  /**
   * Hands the binding component, root view and count of observed local fields to ViewDataBinding,
   * then keeps the views in argument order, so callers must pass the checkboxes before the labels,
   * each group from first to fifth.
   */
  protected PolicyAgreeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox,
      CheckBox fourthCheckBox, CheckBox fifthCheckBox, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.fifthCheckBox = fifthCheckBox;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  /**
   * Subclasses store the state and request a rebind; this class has no inflate helper.
   */
  public abstract void setViewModel(DormantAccountUiState viewModel);

  /**
   * Returns the field as it stands, which is null until a subclass assigns it.
   */
  public DormantAccountUiState getViewModel() {
      return viewModel;
  }
}
