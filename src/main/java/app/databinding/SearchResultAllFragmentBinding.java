/*
 * Abstract binding for the "all" search results fragment layout, exposing a single RecyclerView
 * and holding a SearchResultAllViewModel for a concrete subclass to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.search.viewmodel.SearchResultAllViewModel;

public abstract class SearchResultAllFragmentBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  protected SearchResultAllViewModel viewModel;

  /**
   * i10 is the subclass's observable slot count; recyclerView is the already-located list view.
   */
  protected SearchResultAllFragmentBinding(Object obj, View view, int i10, RecyclerView recyclerView) {
    super(obj, view, i10);
    this.recyclerView = recyclerView;
  }

  public static SearchResultAllFragmentBinding inflate(LayoutInflater layoutInflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, null);
  }

  public static SearchResultAllFragmentBinding inflate(LayoutInflater layoutInflater, Object obj) {
    // Null parent and attach false: the fragment returns or attaches the root itself; obj is the
    // binding component.
    return (SearchResultAllFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_search_result_all, null, false, obj);
  }
}
