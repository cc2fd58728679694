/*
 * Binds the activity_result_collection_detail layout, holding its RecyclerView, an included
 * ToolbarWithBackBinding and a bindable CollectionDetailViewModel. Both inflate forms end in
 * ViewDataBinding.inflateInternal with no parent and attachToRoot false, so the returned root is
 * detached.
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

import app.binding.CollectionDetailViewModel;

public abstract class ActivityResultCollectionDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView collectionList;

  @NonNull
  public final ToolbarWithBackBinding collectionEmpty;

  /**
   * Bindable model field; this class declares no setter for it, so it stays null unless a subclass
   * assigns it.
   */
  @Bindable
  protected CollectionDetailViewModel mCollectionModel;

  protected ActivityResultCollectionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView collectionList, ToolbarWithBackBinding collectionEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionList = collectionList;
    this.collectionEmpty = collectionEmpty;
  }

  @NonNull
  public static ActivityResultCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The result of getDefaultComponent is discarded; the call continues with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityResultCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResultCollectionDetailBinding>inflateInternal(inflater, R.layout.activity_result_collection_detail, null, false, component);
  }
}
