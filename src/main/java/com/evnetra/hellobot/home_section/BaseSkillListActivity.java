/*
 * Injects whichever home list screen this is through the matching interface of the Hilt component,
 * once, as soon as a context is available. The component manager is created lazily under a lock.
 * onCreate prepares Hilt's saved-state holder and then calls bindViews, observeViewModel and
 * loadSection in that order, and onDestroy clears the holder.
 */
package com.evnetra.hellobot.home_section;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.evnetra.hellobot.exhibition.ExhibitionActivity;
import com.evnetra.hellobot.skill.AllReviewActivity;

import app.exhibition.callback.ExhibitionActivityCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dialog.DialogBinder;
import kotlin.jvm.functions.Function1;
import subcategory.SubcategoryCallback;
import subcategory.SubcategoryDialogInjector;
import subcategory.SubcategoryInjector;

/**
 * Base of the home's list screens (a section's skills, a category, all skills, all reviews, an
 * exhibition): the Hilt component and view model factory, then the screen's views, its view model
 * observers and its first load, in that order.
 */
public abstract class BaseSkillListActivity<B extends ViewBinding> extends com.evnetra.hellobot.base.FunctionBaseActivity<B, ViewModel> implements GeneratedComponentManager<Object> {

  /**
   * The field is volatile so that the double-checked creation below publishes a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private SavedStateHandleHolder savedStateHandleHolder;
  private boolean injected = false;

  protected BaseSkillListActivity(Function1<? super LayoutInflater, ? extends B> inflate) {
    super(inflate);
    // Registering in the constructor makes injection happen inside super.onCreate, before the
    // hooks run.
    addOnContextAvailableListener(context -> inject());
  }

  /** The screen's binding. */
  public B getViewBinding() {
    return getBinding();
  }

  protected abstract void bindViews();

  protected abstract void observeViewModel();

  protected abstract void loadSection();

  public final ActivityComponentManager getComponentManager() {
    // The outer check skips the lock once the manager exists. The inner check keeps a second
    // thread that was waiting on the lock from building another manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The context listener may fire more than once, but injection happens only once.
    if (injected) return;
    injected = true;
    Object component = generatedComponent();
    // The branch is chosen by runtime class, in the order written, so a subclass of a listed
    // screen takes that screen's branch. A class that is not listed gets no injection.
    if (this instanceof SkillListActivity) {
      ((SubcategoryInjector) component).injectSkillListActivity((SkillListActivity) this);
    } else if (this instanceof CategoryDetailActivity) {
      ((SubcategoryCallback) component).injectCategoryDetailActivity((CategoryDetailActivity) this);
    } else if (this instanceof AllSkillActivity) {
      ((SubcategoryDialogInjector) component).injectAllSkillActivity((AllSkillActivity) this);
    } else if (this instanceof AllReviewActivity) {
      ((DialogBinder) component).injectAllReviewActivity((AllReviewActivity) this);
    } else if (this instanceof ExhibitionActivity) {
      ((ExhibitionActivityCallback) component).accept((ExhibitionActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is only set up when the application is itself a Hilt component manager; otherwise
    // it stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder is invalid, so an existing holder keeps its extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
    bindViews();
    observeViewModel();
    loadSection();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null when onCreate skipped it, so it is cleared only if it was set.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
