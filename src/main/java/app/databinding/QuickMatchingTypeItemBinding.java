/*
 * Binds a quick matching type item whose only view is a select button. A bindable
 * TypeQuickViewModel is set through the subclass's setMatchingType. The binding is created by
 * inflating R.layout.quick_matching_type_item, optionally into a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.matching.ui.TypeQuickViewModel;

import com.evnetra.hellobot.R;

public abstract class QuickMatchingTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final Button selectButton;

  @Bindable
  protected TypeQuickViewModel matchingType;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected QuickMatchingTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button selectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectButton = selectButton;
  }

  @NonNull
  public static QuickMatchingTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Passing attachToRoot false with a parent keeps the parent's layout params without adding the
   * view.
   */
  @NonNull
  public static QuickMatchingTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.quick_matching_type_item, root, attachToRoot, component);
  }

  public abstract void setMatchingType(@Nullable TypeQuickViewModel matchingType);

  public TypeQuickViewModel getMatchingType() {
      return matchingType;
  }
}
