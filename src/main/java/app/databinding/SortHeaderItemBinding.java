/*
 * Declares the binding for a sort header row with name, count and arrow text views. It holds two
 * bindable values: a nullable String label and a nullable Integer index. Subclasses implement the
 * setters, and the getters return the protected fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class SortHeaderItemBinding extends ViewDataBinding {
  public final TextView nameText;

  public final TextView countText;

  public final TextView arrowText;

  @Bindable
  protected String mSortLabel;

  @Bindable
  protected Integer mSortIndex;

  protected SortHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView count, TextView arrow) {
    // The constructor parameters count and arrow are stored as countText and arrowText, so a call
    // passes the views in name, count, arrow order.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.countText = count;
    this.arrowText = arrow;
  }

  @NonNull
  public static SortHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component value is passed on as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SortHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads end here, so the layout resource and the parent and attach handling are
    // decided in one place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sort_header_item, root, attachToRoot, component);
  }

  public abstract void setSortLabel(@Nullable String sortLabel);

  public String getSortLabel() {
      return mSortLabel;
  }

  /**
   * Integer rather than int lets the index be null, which the getter then returns unchanged.
   */
  public abstract void setSortIndex(@Nullable Integer sortIndex);

  public Integer getSortIndex() {
      return mSortIndex;
  }
}
