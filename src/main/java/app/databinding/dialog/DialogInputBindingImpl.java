/*
 * Binds a ChatViewModel into the input dialog: the title LiveData fills secondInputField, the
 * subtitle fills inputField, and the checked flag sets agreeCheckBox. Pending work is tracked as
 * bits in mDirtyFlags. setViewModel, invalidateAll and the onFieldChange handlers set those bits,
 * and executeBindings consumes them, rereading and re-observing only the LiveData whose bits are
 * set. The constructor maps the views, clears their binding tags and calls invalidateAll before
 * the first bind.
 */
package app.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import chat.ChatViewModel;
import com.evnetra.hellobot.BR;
import res.IdRes;

public class DialogInputBindingImpl extends DialogInputBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ScrollView scrollView;

  /**
   * Bits: 0x1 title changed, 0x2 subtitle changed, 0x4 checked changed, 0x8 model replaced, 0x10
   * full refresh. The constructor's invalidateAll narrows the initial all-ones value to 0x10.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps view IDs to slots 4 to 15 of the 16-slot array from mapBindings. Slots 0 to 3 hold the
    // ScrollView and the three bound views, which are found through their binding tags instead.
    sViewsWithIds.put(IdRes.view_1, 4);
    sViewsWithIds.put(IdRes.view_2, 5);
    sViewsWithIds.put(IdRes.iv_caption, 6);
    sViewsWithIds.put(IdRes.iv_helper, 7);
    sViewsWithIds.put(IdRes.iv_error, 8);
    sViewsWithIds.put(IdRes.checkbox_agree, 9);
    sViewsWithIds.put(IdRes.counter_text, 10);
    sViewsWithIds.put(IdRes.fl_hint, 11);
    sViewsWithIds.put(IdRes.tv_hint, 12);
    sViewsWithIds.put(IdRes.iv_subtitle, 13);
    sViewsWithIds.put(IdRes.iv_title, 14);
    sViewsWithIds.put(IdRes.contentLayout, 15);
  }

  public DialogInputBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private DialogInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 reserves one observation slot each for title (0), subtitle (1) and checked (2). The
    // array slots follow the layout's numbering, so inputField is slot 2 and secondInputField is
    // slot 1.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[5]
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[15]
        , (android.widget.CheckBox) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        );
    this.inputField.setTag(null);
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.secondInputField.setTag(null);
    this.agreeCheckBox.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Routes a change from observation slot 0, 1 or 2 to its handler. Each handler marks its bit
   * only for BR._all, the id LiveData changes report. Returning true lets the base class schedule
   * a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelSubtitle((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeViewModelChecked((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubtitle(MutableLiveData ViewModelSubtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelChecked(MutableLiveData ViewModelChecked, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared in one locked step. A change that arrives while the views are
    // updating therefore sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSubtitleValue = null;
    boolean viewModelChecked = false;
    java.lang.String viewModelTitleValue = null;
    ChatViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x19 combines the title, model and full-refresh bits. With a new model (0x8) all three
        // blocks run, while a lone subtitle change (0x2) skips this one.
        if ((dirtyFlags & 0x19L) != 0) {
          // read viewModel != null ? viewModel.getTitle() : null
          LiveData viewModelTitle = viewModel != null ? viewModel.getTitle() : null;

          // Replaces the title LiveData observed in slot 0, or stops observing when the model or
          // its LiveData is null. Later title changes then arrive as localFieldId 0.
          updateLiveDataRegistration(0, viewModelTitle);

          if (viewModelTitle != null) {
            // read viewModel.getTitle().getValue()
            viewModelTitleValue = (java.lang.String) viewModelTitle.getValue();
          }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
          // read viewModel != null ? viewModel.getSubtitle() : null
          LiveData viewModelSubtitle = viewModel != null ? viewModel.getSubtitle() : null;

          updateLiveDataRegistration(1, viewModelSubtitle);

          if (viewModelSubtitle != null) {
            // read viewModel.getSubtitle().getValue()
            viewModelSubtitleValue = (java.lang.String) viewModelSubtitle.getValue();
          }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
          // read viewModel != null ? viewModel.getChecked() : null
          LiveData viewModelCheckedData = viewModel != null ? viewModel.getChecked() : null;

          // safeUnbox turns a null model, null LiveData or null value into false, so the checkbox
          // ends up unchecked instead of the unboxing throwing.
          updateLiveDataRegistration(2, viewModelCheckedData);

            // read ViewDataBinding.safeUnbox(viewModel.getChecked().getValue())
            viewModelChecked = ViewDataBinding.safeUnbox(viewModelCheckedData != null ? (java.lang.Boolean) viewModelCheckedData.getValue() : null);
        }
    }
    // The subtitle goes to inputField and the title to secondInputField. A null value leaves the
    // field without text.
    if ((dirtyFlags & 0x1aL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelSubtitleValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInputField, viewModelTitleValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelChecked);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any other variable id, which tells the caller this layout has no such
    // variable.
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
      // Setting 0x8 makes the next pass reread all three LiveData and move observation to the new
      // model's instances. A null model stops all three.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
