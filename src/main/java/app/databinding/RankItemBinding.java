/*
 * Declares the character image and nickname views of rank_item, with inflate overloads that return
 * the layout typed as this class.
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

import rank.RankItemViewModel;

/**
 * Views of rank_item, bound from a RankItemViewModel held in viewModel.
 */
public abstract class RankItemBinding extends ViewDataBinding {
  
  public final ImageView characterImg;
  
  public final TextView nickname;
  
  /**
   * getViewModel returns this field directly; it is null until a model is stored.
   */
  protected RankItemViewModel viewModel;
  
  /**
   * Subclasses pass the image before the nickname.
   */
  protected RankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView characterImg, TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.characterImg = characterImg;
    this.nickname = nickname;
  }
  
  public abstract void setViewModel(RankItemViewModel viewModel);

  public RankItemViewModel getViewModel() {
      return viewModel;
  }
  
  /**
   * Delegates with a null binding component.
   */
  public static RankItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  /**
   * Inflates rank_item under root, adding it only when attachToRoot is true.
   */
  public static RankItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<RankItemBinding>inflateInternal(inflater, R.layout.rank_item, root, attachToRoot, component);
  }
}
