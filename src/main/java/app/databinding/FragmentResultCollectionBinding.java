/*
 * Base data binding for a result collection fragment layout. It exposes the layout's RecyclerView
 * and keeps a protected GuideHeaderViewModel reference, named mAdapter, for the concrete binding.
 * Inflation goes through the data binding library with no parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import app.binding.GuideHeaderViewModel;

public abstract class FragmentResultCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView resultList;

  protected GuideHeaderViewModel mAdapter;

  protected FragmentResultCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView resultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultList = resultList;
  }

  @NonNull
  public static FragmentResultCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null component, so the library's default binding component is used.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentResultCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_result_collection, null, false, component);
  }
}
