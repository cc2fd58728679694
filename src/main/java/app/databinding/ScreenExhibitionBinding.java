/*
 * Gives typed access to the views of the exhibition screen layout, including a nested
 * ToolbarShareBinding for its toolbar, and inflates that layout into a new binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evnetra.hellobot.R;

public abstract class ScreenExhibitionBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final ImageView imageView;

  public final ToolbarShareBinding toolbarShare;

  public final RecyclerView primaryRecyclerView;

  public final RecyclerView secondaryRecyclerView;

  /**
   * toolbarShare comes last in the parameters though declared fourth; keep the Impl's argument
   * order in step.
   */
  protected ScreenExhibitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, ImageView imageView,
      RecyclerView primaryRecyclerView, RecyclerView secondaryRecyclerView,
      ToolbarShareBinding toolbarShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.imageView = imageView;
    this.primaryRecyclerView = primaryRecyclerView;
    this.secondaryRecyclerView = secondaryRecyclerView;
    this.toolbarShare = toolbarShare;
  }

  /**
   * Inflates without a parent and with a null binding component. The returned root therefore
   * carries no parent layout params, and the caller must attach it, for example as an activity's
   * content view.
   */
  public static ScreenExhibitionBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflateWithComponent(inflater, null);
  }

  public static ScreenExhibitionBinding inflateWithComponent(LayoutInflater inflater,
      Object _bindingComponent) {
    // inflateInternal inflates R.layout.activity_exhibition and returns the binding generated for
    // it. The cast throws at run time if that layout is bound to a different class.
    return (ScreenExhibitionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_exhibition, null, false, _bindingComponent);
  }
}
