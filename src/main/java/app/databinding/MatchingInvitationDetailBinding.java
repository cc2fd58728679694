/*
 * Holds the button, three image views and three text views of the
 * dialog_matching_invitation_detail layout, and a MatchingConnectViewModel field mVm. Its inflate
 * overloads take no parent, so the layout is always inflated detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.connect.viewmodel.MatchingConnectViewModel;

public abstract class MatchingInvitationDetailBinding extends ViewDataBinding {
  
  public final Button button;
  
  public final ImageView imageView2;
  
  public final ImageView imageView3;
  
  public final ImageView imageView4;
  
  public final TextView textView24;
  
  public final TextView textView25;
  
  public final TextView textView26;
  
  protected MatchingConnectViewModel mVm;
  
  /**
   * Subclasses pass the views in this order: the button, then the three images, then the three
   * texts.
   */
  protected MatchingInvitationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, TextView textView24, TextView textView25, TextView textView26) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
  }
  
  /**
   * Delegates with a null component to the two-argument overload.
   */
  public static MatchingInvitationDetailBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
  
  public static MatchingInvitationDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false yields a view that is not attached to any parent, and no
    // parent layout parameters are applied.
    return ViewDataBinding.<MatchingInvitationDetailBinding>inflateInternal(inflater, R.layout.dialog_matching_invitation_detail, null, false, component);
  }
}
