/*
 * Abstract binding for a push setting list item with two image views and one text view; it carries
 * no view model, so only the located views are exposed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class PushSettingItemBinding extends ViewDataBinding {

  public final ImageView firstImageView;

  public final ImageView secondImageView;

  public final TextView textView;

  /**
   * The two ImageView arguments become firstImageView and secondImageView in order, followed by
   * the single TextView.
   */
  protected PushSettingItemBinding(Object obj, View view, int i10, ImageView imageView, ImageView imageView2, TextView textView) {
    super(obj, view, i10);
    this.firstImageView = imageView;
    this.secondImageView = imageView2;
    this.textView = textView;
  }

  public static PushSettingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, viewGroup, z10, null);
  }

  /**
   * z10 true adds the root to viewGroup immediately; false only borrows viewGroup's layout params,
   * leaving attachment to the caller.
   */
  public static PushSettingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10, Object obj) {
    return (PushSettingItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.push_setting_item, viewGroup, z10, obj);
  }
}
