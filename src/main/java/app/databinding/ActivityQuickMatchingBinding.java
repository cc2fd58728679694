/*
 * Declares the view references and the model slot for a screen that places four lists inside a
 * nested scroll view, along with two buttons, three labels, several panels and an included toolbar
 * binding. A concrete subclass finds each view in the inflated layout and hands it to the
 * constructor. It also implements setScrollViewModel, which stores the model and schedules a
 * binding pass. Every view field is final, so the set of views is fixed for the life of the
 * binding and only the model reference can change later.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.matching.ui.MatchingViewModel;

/**
 * Abstract data binding for a scrolling screen with four recycler lists, button rows, text labels
 * and an included close toolbar; subclasses implement the binding pass.
 */
abstract public class ActivityQuickMatchingBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;
  @NonNull
  public final Button secondButton;
  @NonNull
  public final View divider;
  /**
   * The four lists are exposed as separate fields, so a caller can attach a different adapter to
   * each one.
   */
  @NonNull
  public final RecyclerView recyclerFirst;
  @NonNull
  public final RecyclerView recyclerSecond;
  @NonNull
  public final RecyclerView recyclerThird;
  @NonNull
  public final RecyclerView recyclerFourth;
  @NonNull
  public final NestedScrollView scrollContainer;
  /**
   * Binding of the included close-toolbar layout, not a view model despite the field name.
   */
  @NonNull
  public final CloseToolbarBinding itemViewModel;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView captionText;
  @NonNull
  public final LinearLayout leftPanel;
  @NonNull
  public final LinearLayout rightPanel;
  @NonNull
  public final ConstraintLayout constraintContainer;
  @NonNull
  public final LinearLayout bottomPanel;
  @NonNull
  public final LinearLayout footerPanel;
  /**
   * Bindable so changes can be announced through the data binding property id for this field.
   */
  @Bindable
  protected MatchingViewModel viewModelRef;

  /**
   * Every view is resolved by the generated subclass from the inflated layout and passed in its
   * declared order; the order must match that subclass.
   */
  protected ActivityQuickMatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, View divider, RecyclerView recyclerFirst,
      RecyclerView recyclerSecond, RecyclerView recyclerThird, RecyclerView recyclerFourth,
      NestedScrollView scrollContainer, CloseToolbarBinding itemViewModel, TextView titleText,
      TextView subtitleText, TextView captionText, LinearLayout leftPanel, LinearLayout rightPanel,
      ConstraintLayout constraintContainer, LinearLayout bottomPanel, LinearLayout footerPanel) {
    // The superclass keeps the binding component, the root view and the count of observed slots;
    // every slot id the subclass registers must stay below that count.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments with no null check, so the NonNull annotations only document
    // that the subclass must pass views that exist.
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.divider = divider;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.recyclerThird = recyclerThird;
    this.recyclerFourth = recyclerFourth;
    this.scrollContainer = scrollContainer;
    // The included layout's own views are reached through this field rather than directly on this
    // class.
    this.itemViewModel = itemViewModel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.constraintContainer = constraintContainer;
    this.bottomPanel = bottomPanel;
    this.footerPanel = footerPanel;
  }

  /**
   * Implementations store the view model and request a rebind; a null value is accepted.
   */
  public abstract void setScrollViewModel(@Nullable MatchingViewModel viewModel);
}
