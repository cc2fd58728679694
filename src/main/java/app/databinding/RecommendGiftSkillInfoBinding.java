/*
 * Declares the abstract binding for activity_recommend_gift_skill_info. It holds the progress bar,
 * the recycler view and the included back-toolbar binding as final fields, set once by the
 * constructor. The two static inflate methods build the concrete binding through inflateInternal
 * and cast it to this type. The generated subclass supplies setViewModel, which fills mViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.giftSkill.viewmodel.RecommendGiftSkillInfoViewModel;

/**
 * Base binding for the recommended gift skill info screen: progress bar, list and included back
 * toolbar.
 */
public abstract class RecommendGiftSkillInfoBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarWithBackBinding toolbarBinding;

  /**
   * Subclasses pass in the views already found in the inflated layout. _localFieldCount tells
   * ViewDataBinding how many observed-field slots the subclass will register.
   */
  protected RecommendGiftSkillInfoBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarWithBackBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Stays null until setViewModel is called. The subclass reads it at the start of each binding
   * pass and treats null as having no list and no loading data.
   */
  @Nullable
  protected RecommendGiftSkillInfoViewModel mViewModel;

  /**
   * The generated subclass implements this by storing the model, marking it dirty and requesting a
   * rebind.
   */
  public abstract void setViewModel(RecommendGiftSkillInfoViewModel viewModel);

  @NonNull
  public static RecommendGiftSkillInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component; the overload below then receives null, so the component
    // passed on is always null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static RecommendGiftSkillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the root to a view tree.
    return (RecommendGiftSkillInfoBinding) inflateInternal(inflater, R.layout.activity_recommend_gift_skill_info, null, false, component);
  }
}
