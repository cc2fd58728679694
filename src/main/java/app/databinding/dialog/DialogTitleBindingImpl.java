/*
 * Binds the text LiveData of a ChatViewModel into editField, using a dirty-flag cycle.
 * setViewModel, invalidateAll and text changes set bits in mDirtyFlags. executeBindings then
 * clears those bits, re-observes the LiveData and writes its value. Only editField receives data;
 * titleText is held for callers.
 */
package app.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import chat.ChatViewModel;
import com.evnetra.hellobot.BR;
import res.IdRes;

public class DialogTitleBindingImpl extends DialogTitleBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 text changed, 0x2 model replaced, 0x4 full refresh. Any of them triggers the single
   * bound update.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 2 of the 3-slot array is looked up by this ID. Slots 0 and 1, the root layout and
    // editField, come from binding tags.
    sViewsWithIds.put(IdRes.button_prim, 2);
  }

  public DialogTitleBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observation slot, 0, for the text LiveData.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.editField.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelText((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelText(MutableLiveData ViewModelText, int fieldId) {
    // Only BR._all, the id LiveData changes report, marks the text dirty.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTextValue = null;
    ChatViewModel viewModel = mViewModel;
    LiveData viewModelText = null;

    // Mask 0x7 covers every bit, so any pending change rereads the text. With a null model,
    // viewModelText stays null, observation in slot 0 stops, and editField gets null text.
    if ((dirtyFlags & 0x7L) != 0) {

          // read viewModel != null ? viewModel.getText() : null
          viewModelText = viewModel != null ? viewModel.getText() : viewModelText;

          updateLiveDataRegistration(0, viewModelText);

          if (viewModelText != null) {
            // read viewModel.getText().getValue()
            viewModelTextValue = (java.lang.String) viewModelText.getValue();
          }
    }
    // Uses the same mask as the block above, so the value just read is always written when this
    // block runs.
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editField, viewModelTextValue);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ChatViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ChatViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
