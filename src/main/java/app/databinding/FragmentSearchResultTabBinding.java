/*
 * Binds the fragment_search_result_tab layout to a single RecyclerView and a bindable
 * SearchResultTabViewModel; the inflate pair builds a detached tree through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.search.viewmodel.SearchResultTabViewModel;

public abstract class FragmentSearchResultTabBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView resultList;

  /**
   * No setter is declared here, so the field stays null until a subclass sets it.
   */
  @Bindable
  protected SearchResultTabViewModel mSearchViewModel;

  protected FragmentSearchResultTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView resultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultList = resultList;
  }

  @NonNull
  public static FragmentSearchResultTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched and dropped; null goes on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentSearchResultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root is returned unattached.
    return ViewDataBinding.<FragmentSearchResultTabBinding>inflateInternal(inflater, R.layout.fragment_search_result_tab, null, false, component);
  }
}
