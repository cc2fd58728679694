/*
 * Binds the language list of a chatbot settings screen and carries an included toolbar binding
 * along with it. Setting the view model, or an emission of its language LiveData, marks a dirty
 * bit. executeBindings then re-registers the LiveData, takes its current value, passes it to
 * RecyclerBindings.setItems and finally runs the toolbar binding. The toolbar is tied in through
 * setContainedBinding, and invalidation, pending checks and the lifecycle owner are all forwarded
 * to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecyclerBindings;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friend_profile.viewmodel.ChatbotLanguageSettingViewModel;

import java.util.List;

/**
 * Binding for the chatbot language screen: a language RecyclerView plus an included
 * toolbar_with_back.
 */
public class ChatbotLanguageSettingBindingImpl extends ChatbotLanguageSettingBinding {
  /**
   * Sized for the three binding slots; only the root slot 0 gets an include below.
   */
  private static final IncludedLayouts includes = new IncludedLayouts(3);

  /**
   * No views are looked up by id; every needed view comes from tags or the include.
   */
  private static final SparseIntArray viewIdMap = null;

  static {
    // The include of slot 0 puts the toolbar binding at index 2; the RecyclerView is at index 1.
    includes.setIncludes(0, new String[] {"toolbar_with_back"}, new int[] {2}, new int[] {R.layout.toolbar_with_back});
  }
  // views
  private final ConstraintLayout rootLayout;

  public ChatbotLanguageSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root layout, the language list and the toolbar binding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }
  private ChatbotLanguageSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields: 0 watches the toolbar, 1 watches the language LiveData.
    super(bindingComponent, root, 2
        , (RecyclerView) bindings[1]
        , (ToolbarWithBackBinding) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.languageList.setTag(null);
    // Makes the toolbar a child binding of this one.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Field initializers have already run, so the all-ones dirty value is replaced with 0x8.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit; it falls within the 0xe mask so the list is rebound.
        dirtyFlags = 0x8L;
    }
    // The toolbar is invalidated too, so its own views are rebound when executeBindingsOn runs it.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending bindings in the toolbar count as pending here, even when this binding has no bits of
    // its own set.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Dirty bits: 0x1 toolbar, 0x2 language LiveData, 0x4 view model, 0x8 invalidate all.
        return onChangeViewModel((ToolbarWithBackBinding) object, fieldId);
      case 1 :
        return onChangeLiveData((LiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks 0x1; other property ids are ignored.
   */
  private boolean onChangeViewModel(ToolbarWithBackBinding ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Fires when the observed LiveData emits; sets 0x2 so the list is reloaded.
   */
  private boolean onChangeLiveData(LiveData LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock so changes arriving during the bind mark the
      // next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ChatbotLanguageSettingViewModel viewModel = mViewModel;
    LiveData viewModelLanguageList = null;
    List viewModelLanguageListGetValue = null;

    // 0xe covers the LiveData, view model and full-rebind bits; a toolbar-only change (0x1) skips
    // the list.
    if ((dirtyFlags & 0xeL) != 0) {



        // A null view model leaves both the LiveData and the list null, so setItems receives null.
        if (viewModel != null) {
          // read viewModel.languageList
          viewModelLanguageList = viewModel.getLanguageList();
        }
        // Always re-registers, so a null or replaced LiveData drops the old observer.
        updateLiveDataRegistration(1, viewModelLanguageList);


        // getValue gives only the latest value, and it is null when the LiveData has not yet
        // emitted.
        if (viewModelLanguageList != null) {
          // read viewModel.languageList.getValue()
          viewModelLanguageListGetValue = (List) viewModelLanguageList.getValue();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Worked case: setViewModel sets 0x4, and 0x4 & 0xe = 0x4, so the list is read and set; a
      // LiveData emission (0x2) gives 0x2 and does the same.
      RecyclerBindings.setItems(this.languageList, viewModelLanguageListGetValue, true);
    }
    // The included toolbar is bound last, after this layout's own views.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the toolbar observes its LiveData with the same owner as this binding.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 55 is the variable id for viewModel; any other id returns false.
    if (55 == variableId) {
      setViewModel((ChatbotLanguageSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(ChatbotLanguageSettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 falls within the 0xe mask, so the next pass re-reads languageList from the new model
      // and moves the LiveData observer to it.
      dirtyFlags |= 0x4L;
    }
    // Notifies observers of this binding before scheduling the rebind.
    notifyPropertyChanged(55);
    super.requestRebind();
  }
}
