/*
 * Abstract binding for the relation report row. It holds the row's views as public final fields,
 * assigned once in the constructor from views the subclass found in the layout. It also holds the
 * mReport variable, which the subclass's setReport stores and getReport returns. The static
 * inflate overloads inflate message_item_chatbot_relation_report through
 * ViewDataBinding.inflateInternal and cast the resulting binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.card.RelationReportViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for a chatbot relation report message row. Note that the layout name used is
 * message_item_chatbot_relation_report, not a name matching this class.
 */
public abstract class ChatbotRelationReportItemBinding extends ViewDataBinding {
  /**
   * All view fields are final and set only in the constructor, so they stay fixed for the life of
   * the binding.
   */
  public final CircleImageView avatarImage;

  public final ImageView badgeImage;

  public final TextView titleText;

  public final TextView dateText;

  public final TextView summaryText;

  public final TextView countText;

  public final TextView statusText;

  public final ConstraintLayout container;

  /**
   * Null until setReport runs; getReport returns it without a check.
   */
  protected RelationReportViewModel mReport;

  /**
   * The order of the view parameters must match the order the subclass passes them in, or fields
   * get the wrong views.
   */
  protected ChatbotRelationReportItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImage, ImageView badgeImage, TextView titleText,
      TextView dateText, TextView summaryText, TextView countText, TextView statusText,
      ConstraintLayout container) {
    // _localFieldCount sets how many observable slots the subclass may register; the Impl passes
    // 8.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.dateText = dateText;
    this.summaryText = summaryText;
    this.countText = countText;
    this.statusText = statusText;
    this.container = container;
  }

  /**
   * Binds the RelationReportViewModel that drives every text and image in the row.
   */
  public abstract void setReport(RelationReportViewModel report);

  public RelationReportViewModel getReport() {
      return mReport;
  }

  public static ChatbotRelationReportItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component on to the full overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ChatbotRelationReportItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates message_item_chatbot_relation_report; root may be null when attachToRoot is false.
    return (ChatbotRelationReportItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.message_item_chatbot_relation_report, root, attachToRoot, component);
  }
}
