/*
 * Binds a result collection row: a container holding a nested RecyclerView, a title text and a
 * count text, fed by a bindable CollectionViewModel. Callers inflate
 * R.layout.result_collection_item through either overload and pass the model to the subclass's
 * setResultCollection. getResultCollection returns what was stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CollectionViewModel;

import com.evnetra.hellobot.R;

public abstract class ResultCollectionItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout resultContainer;

  /**
   * This list sits inside another list item; this class sets neither its adapter nor its contents.
   */
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @Bindable
  protected CollectionViewModel resultCollection;

  protected ResultCollectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout resultContainer, RecyclerView resultList, TextView titleText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultContainer = resultContainer;
    this.resultList = resultList;
    this.titleText = titleText;
    this.countText = countText;
  }

  @NonNull
  public static ResultCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Rows in a RecyclerView are normally inflated with attachToRoot false, because the RecyclerView
   * adds them itself.
   */
  @NonNull
  public static ResultCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.result_collection_item, root, attachToRoot, component);
  }

  public abstract void setResultCollection(@Nullable CollectionViewModel resultCollection);

  /**
   * Returns null until a collection is set.
   */
  public CollectionViewModel getResultCollection() {
      return resultCollection;
  }
}
