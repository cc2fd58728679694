/*
 * Abstract binding for a chatbot result message row with a circular profile image, an image, five
 * text views and a linear layout, backed by an ActionChatViewModel. The constructor only stores
 * views already located in the inflated layout. A concrete subclass implements setViewModel, and
 * getViewModel returns the protected mViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.card.ActionChatViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MessageItemChatbotResultImageBinding extends ViewDataBinding {

  public final CircleImageView profileImage;

  public final ImageView imageView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  public final TextView fifthTextView;

  public final LinearLayout linearLayout;

  protected ActionChatViewModel mViewModel;

  /**
   * Views are assigned strictly by argument position: the five TextView parameters become
   * firstTextView through fifthTextView in order. Reordering arguments would silently point fields
   * at the wrong layout views.
   */
  protected MessageItemChatbotResultImageBinding(Object obj, View view, int i10, CircleImageView circleImageView, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, LinearLayout linearLayout) {
    super(obj, view, i10);
    this.profileImage = circleImageView;
    this.imageView = imageView;
    this.firstTextView = textView;
    this.secondTextView = textView2;
    this.thirdTextView = textView3;
    this.fourthTextView = textView4;
    this.fifthTextView = textView5;
    this.linearLayout = linearLayout;
  }

  public static MessageItemChatbotResultImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, viewGroup, z10, null);
  }

  /**
   * With z10 true the root is added to viewGroup at once; with false, viewGroup only supplies
   * layout params and the caller attaches the root.
   */
  public static MessageItemChatbotResultImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10, Object obj) {
    return (MessageItemChatbotResultImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.message_item_chatbot_result_image, viewGroup, z10, obj);
  }

  public abstract void setViewModel(ActionChatViewModel actionChatViewModel);

  /**
   * Returns the protected field, which is null until a subclass assigns it.
   */
  public ActionChatViewModel getViewModel() {
      return mViewModel;
  }
}
