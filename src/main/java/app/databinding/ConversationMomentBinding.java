/*
 * Gives typed access to a conversation moment screen: next and back controls, a custom pager, a
 * title and a count text, all under a ConstraintLayout. A ConversationMomentViewModel is stored
 * through the abstract setViewModel and read through getViewModel. No inflate method is declared
 * here, so instances come from ViewDataBinding or DataBindingUtil helpers or a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.home_section.custom.ConversationMomentViewPager;
import com.evnetra.hellobot.util.custom.LightBackButton;

import moment.ConversationMomentViewModel;

public abstract class ConversationMomentBinding extends ViewDataBinding {
  public final ImageButton nextButton;

  public final LightBackButton backButton;

  /**
   * This field is separate from the _root view passed to the superclass, which is what getRoot()
   * returns; the two need not be the same view.
   */
  public final ConstraintLayout root;

  public final ConversationMomentViewPager pager;

  public final TextView titleText;

  public final TextView countText;

  protected ConversationMomentViewModel mViewModel;

  protected ConversationMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton nextButton, LightBackButton backButton, ConstraintLayout root,
      ConversationMomentViewPager pager, TextView titleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.backButton = backButton;
    this.root = root;
    this.pager = pager;
    this.titleText = titleText;
    this.countText = countText;
  }

  public abstract void setViewModel(ConversationMomentViewModel viewModel);

  /**
   * Returns null until a setViewModel implementation has assigned mViewModel.
   */
  public ConversationMomentViewModel getViewModel() {
      return mViewModel;
  }
}
