/*
 * Abstract binding for the email marketing dialog layout that exposes its button and card view and
 * holds a RegisterActionViewModel for a subclass to bind; both inflate helpers produce an
 * unattached root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dormant.RegisterActionViewModel;

import com.evnetra.hellobot.R;

public abstract class EmailMarketingDialogBinding extends ViewDataBinding {

  public final Button button;

  public final CardView cardView;

  protected RegisterActionViewModel viewModel;

  /**
   * i10 is the subclass's observable slot count; button and cardView are stored exactly as the
   * caller located them.
   */
  protected EmailMarketingDialogBinding(Object obj, View view, int i10, Button button, CardView cardView) {
    super(obj, view, i10);
    this.button = button;
    this.cardView = cardView;
  }

  public static EmailMarketingDialogBinding inflate(LayoutInflater layoutInflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, null);
  }

  /**
   * obj is the binding component; with a null parent and attach false, the dialog code places the
   * root view itself.
   */
  public static EmailMarketingDialogBinding inflate(LayoutInflater layoutInflater, Object obj) {
    return (EmailMarketingDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_email_marketing, null, false, obj);
  }
}
