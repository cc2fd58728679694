/*
 * Gives typed access to the views of a collection skill card (close button, icon, name,
 * description and a nested skill list), along with the menu view model bound to it. inflate with
 * three arguments forwards to the four-argument form. That form has the data-binding runtime
 * inflate collection_skill_item and returns the result cast to this type. setItem is abstract, so
 * a concrete subclass maps the view model onto these views, while getItem only returns mItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import app.binding.CollectionMenuViewModel;

public abstract class CollectionSkillItemBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final ConstraintLayout skillLayout;

  public final LinearLayout infoLayout;

  public final View divider;

  public final ImageView iconImage;

  /**
   * A nested list inside the card; its adapter is not set up here, so whoever owns the binding
   * must attach one.
   */
  public final RecyclerView skillList;

  public final TextView nameText;

  public final TextView descriptionText;

  public final ConstraintLayout contentLayout;

  /**
   * This class never writes it, so getItem returns null until a subclass stores the bound item.
   */
  protected CollectionMenuViewModel mItem;

  /**
   * Only assigns the view references; the super call records the root view and the number of
   * observable fields the subclass watches.
   */
  protected CollectionSkillItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ConstraintLayout skillLayout, LinearLayout infoLayout, View divider,
      ImageView iconImage, RecyclerView skillList, TextView nameText, TextView descriptionText,
      ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.skillLayout = skillLayout;
    this.infoLayout = infoLayout;
    this.divider = divider;
    this.iconImage = iconImage;
    this.skillList = skillList;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
  }

  public abstract void setItem(@Nullable CollectionMenuViewModel item);

  public CollectionMenuViewModel getItem() {
      return mItem;
  }

  @NonNull
  public static CollectionSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CollectionSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding registered for
    // collection_skill_item; attachToRoot controls whether the card is added to root.
    return (CollectionSkillItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.collection_skill_item, root, attachToRoot, component);
  }
}
