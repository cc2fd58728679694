/*
 * Binds the setting_language_item layout: a flag ImageView, a divider View and a name TextView,
 * with a bindable String language code set through the abstract setLanguageCode. The inflate pair
 * creates the tree via ViewDataBinding.inflateInternal under an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * Language list binding
 *
 */
public abstract class SettingLanguageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView languageFlag;

  @NonNull
  public final View languageDivider;

  @NonNull
  public final TextView languageName;

  /**
   * Plain String, not validated here; the setter's annotation permits null, and getLanguageCode
   * returns the value as is.
   */
  @Bindable
  protected String mLanguageCode;

  protected SettingLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView languageFlag, View languageDivider, TextView languageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageFlag = languageFlag;
    this.languageDivider = languageDivider;
    this.languageName = languageName;
  }

  public abstract void setLanguageCode(@Nullable String languageCode);

  public String getLanguageCode() {
      return mLanguageCode;
  }

  @NonNull
  public static SettingLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent is called but its result is dropped; null is the component passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SettingLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<SettingLanguageItemBinding>inflateInternal(inflater, R.layout.setting_language_item, root, attachToRoot, component);
  }
}
