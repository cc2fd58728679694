/*
 * Binds the report_purchased_item layout: a CardView with title, date and price TextViews, plus a
 * bindable PurchasedReportViewModel set through the abstract setPurchasedModel. The three-argument
 * inflate forwards the default component to the four-argument form, which builds the tree via
 * ViewDataBinding.inflateInternal under an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.report.ui.PurchasedReportViewModel;

public abstract class ReportPurchasedItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView purchasedCard;

  @NonNull
  public final TextView purchasedTitle;

  @NonNull
  public final TextView purchasedDate;

  @NonNull
  public final TextView purchasedPrice;

  @Bindable
  protected PurchasedReportViewModel mPurchasedModel;

  protected ReportPurchasedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView purchasedCard, TextView purchasedTitle, TextView purchasedDate,
      TextView purchasedPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchasedCard = purchasedCard;
    this.purchasedTitle = purchasedTitle;
    this.purchasedDate = purchasedDate;
    this.purchasedPrice = purchasedPrice;
  }

  /**
   * Implemented by the concrete binding; getPurchasedModel returns the field, which is null until
   * assigned.
   */
  public abstract void setPurchasedModel(@Nullable PurchasedReportViewModel purchasedModel);

  public PurchasedReportViewModel getPurchasedModel() {
      return mPurchasedModel;
  }

  /**
   * The forwarded component is whatever DataBindingUtil.setDefaultComponent registered, or null
   * when none was, so component-scoped binding adapters reach this layout.
   */
  @NonNull
  public static ReportPurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation continues with the registered default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportPurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ReportPurchasedItemBinding>inflateInternal(inflater, R.layout.report_purchased_item, root, attachToRoot, component);
  }
}
