/*
 * Abstract binding for a number input layout with an EditText inside a LinearLayout, whose bound
 * variable is an ObservableField rather than a view model class; a concrete subclass implements
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class NumberInputViewBinding extends ViewDataBinding {

  public final EditText editText;

  public final LinearLayout linearLayout;

  protected ObservableField mViewModel;

  /**
   * i10 is the subclass's observable slot count; editText and linearLayout are taken in argument
   * order.
   */
  protected NumberInputViewBinding(Object obj, View view, int i10, EditText editText, LinearLayout linearLayout) {
    super(obj, view, i10);
    this.editText = editText;
    this.linearLayout = linearLayout;
  }

  public static NumberInputViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, viewGroup, z10, null);
  }

  /**
   * z10 true attaches the root to viewGroup now; false leaves attaching to the caller, for example
   * a RecyclerView or custom view.
   */
  public static NumberInputViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10, Object obj) {
    return (NumberInputViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.number_input_view, viewGroup, z10, obj);
  }

  /**
   * The setter is typed to an ObservableField of String, while the stored field and getViewModel
   * use the raw type, so readers get an unparameterised ObservableField.
   */
  public abstract void setViewModel(ObservableField<String> observableField);

  public ObservableField getViewModel() {
      return mViewModel;
  }
}
