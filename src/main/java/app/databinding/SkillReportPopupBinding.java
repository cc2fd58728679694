/*
 * Exposes the description, reason and title text views of the popup_window_skill_report layout. It
 * has no data variable, so callers set the text directly. The inflate overloads inflate the layout
 * and return it typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class SkillReportPopupBinding extends ViewDataBinding {
  
  public final TextView descriptionView;
  
  public final TextView reasonView;
  
  public final TextView titleView;
  
  /**
   * Subclasses pass the description, reason and title views in this order.
   */
  protected SkillReportPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView, TextView reasonView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.reasonView = reasonView;
    this.titleView = titleView;
  }
  
  /**
   * Delegates with a null binding component.
   */
  public static SkillReportPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  public static SkillReportPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SkillReportPopupBinding>inflateInternal(inflater, R.layout.popup_window_skill_report, root, attachToRoot, component);
  }
}
