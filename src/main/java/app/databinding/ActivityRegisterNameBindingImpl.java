/*
 * Keeps an email input, a character-count label and a confirm button in step with an
 * EmailViewModel. Observable changes arrive through onFieldChange, which turns each slot into a
 * dirty bit. executeBindings then takes and clears those bits under the lock, rereads the email
 * field, and updates the texts and the button state. Edits typed into the field travel the other
 * way through the inverse listener, and button clicks return through onClick. The dirty word can
 * be touched from more than one thread, so it is always read or written under the binding's own
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.custom.ClearEditText;

import adapters.TextBindingAdapter;
import app.dormant.EmailViewModel;
import click.ClickHandler;

/**
 * Email entry form. The confirm button is enabled only when the email text is non-empty and the
 * view model's emailEnabled flag is true. Bits: 0x1 enabled changed, 0x2 email text changed, 0x4
 * view model changed, 0x8 full rebind, 0x10 empty text, 0x20 non-empty text.
 */
public class ActivityRegisterNameBindingImpl extends ActivityRegisterNameBinding implements ClickHandler.Listener {
  /**
   * Null because this layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  /**
   * Kept only in this subclass because only this subclass binds it; it shows the length of the
   * email text.
   */
  private final TextView countText;

  /**
   * Created once in the constructor and attached to the button on the first full binding pass.
   */
  private final View.OnClickListener clickListener;

  // Writes the edited text back into the view model's email field
  private InverseBindingListener inputTextandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Runs on every edit the text watcher reports and reads the input's current text.
          String textValue = TextBindingAdapter.getText(inputText);
          ObservableField<String> viewModelEmailField = null;
          EmailViewModel viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = false;

          // With no view model, or a view model whose email field is null, the edit is dropped
          // without error.
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
              viewModelEmailField = viewModel.getEmail();

              if (viewModelEmailField != null) {
                  // Setting the field notifies slot 1, which sets 0x2 and schedules a pass that
                  // writes the text back into the input and updates the count.
                  viewModelEmailField.set(textValue);
              }
          }
      }
  };
  /**
   * -1 makes the binding count as pending until invalidateAll sets 0x8.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Indices 4 and 5 are views without expressions. Index 1 is the count text, 2 the input and 3
    // the button.
    sViewsWithIds.put(R.id.textView10, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
  }

  public ActivityRegisterNameBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The bindings array has six entries, and entry 0 is the root layout, which the constructor
    // reads along with the tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityRegisterNameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observed slots: 0 emailEnabled, 1 emailField, 2 the view model itself.
    super(bindingComponent, root, 3
        , (Button) bindings[3]
        , (ClearEditText) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    // Clears the layout tags that were used to find these views during mapping.
    this.confirmButton.setTag(null);
    this.inputText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.countText = (TextView) bindings[1];
    this.countText.setTag(null);
    // Stores this binding on the root view so the binding can be looked up from that view later.
    setRootTag(root);
    // Click source id 1 is routed back to onClick on this binding.
    this.clickListener = new ClickHandler(this, 1);
    // Sets 0x8 and schedules the first pass, which attaches the click listener and the text
    // watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment rather than an OR, so it also replaces the initial -1.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending work, including the starting -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 55 is the variable id for viewModel. Any other id is rejected by returning false.
    if (55 == variableId) {
      setViewModel((EmailViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(EmailViewModel ViewModel) {
    // Re-registers slot 2, so that the old view model stops triggering rebinds of this binding.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is covered by both the 0xf and 0xe masks, so the next pass rereads the email text, the
      // count and the enabled state.
      mDirtyFlags |= 0x4L;
    }
    // Uses the same id that setVariable maps to this setter.
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers must match the updateRegistration calls in setViewModel and executeBindings. An
    // unknown slot returns false and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmailEnabled((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelEmailField((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModel((EmailViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmailEnabled(ObservableBoolean ViewModelEmailEnabled,
      int fieldId) {
    // Only field id 0 counts as a change of the observable's value.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmailField(
      ObservableField<String> ViewModelEmailField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(EmailViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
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
    synchronized(this) {
      // Copying and clearing the bits under the lock means a change that arrives during the pass
      // sets fresh bits and causes another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelEmailEnabled = false;
    ObservableField<String> viewModelEmailField = null;
    String countTextandroidTextCountText = null;
    String viewModelEmailFieldGetValue = null;
    // The model is read once into a local, so the whole pass uses one reference even if
    // setViewModel runs in the meantime.
    EmailViewModel viewModel = mViewModel;
    boolean viewModelEmailFieldJavaLangObjectNullInputTextAndroidTextIsEmpty = false;
    int countJavaLangString1 = 0;
    ObservableBoolean viewModelEmailEnabledField = null;

    // Runs when any of the four input bits is set. A pure 0x10 or 0x20 bit never arrives from
    // outside.
    if ((dirtyFlags & 0xfL) != 0) {


        if (viewModel != null) {
            viewModelEmailField = viewModel.getEmail();
        }
        // Registering null in slot 1 clears any earlier observation when the view model or its
        // field is absent.
        updateRegistration(1, viewModelEmailField);
        if (viewModelEmailField != null) {
            viewModelEmailFieldGetValue = viewModelEmailField.get();
        }

        // Null text counts as length 0. For example, "a@b" gives 3 and null gives 0.
        if (viewModelEmailFieldGetValue != null) {
            countJavaLangString1 = viewModelEmailFieldGetValue.length();
        }

            // True for a length of 1 or more and false for 0, so null text and empty text both
            // give false.
            viewModelEmailFieldJavaLangObjectNullInputTextAndroidTextIsEmpty = countJavaLangString1 > 0;

        // 0x20 requests the enabled flag only when there is text
        if((dirtyFlags & 0xfL) != 0) {
            if(viewModelEmailFieldJavaLangObjectNullInputTextAndroidTextIsEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // 0xe covers text, view model and full rebind, but not an enabled-only change, which
        // leaves the texts alone.
        if ((dirtyFlags & 0xeL) != 0) {
        // The count is shown as a plain number. For example, a length of 3 shows "3".
        countTextandroidTextCountText = Integer.toString(countJavaLangString1);
        }
    }
        // The enabled flag is read and observed only for non-empty text. With empty text, slot 0
        // stays registered as it was.
        if ((dirtyFlags & 0x20L) != 0) {


                if (viewModel != null) {
                    viewModelEmailEnabledField = viewModel.getEnabled();
                }
                // Registering slot 0 makes later changes to the enabled observable set 0x1 and
                // schedule another pass.
                updateRegistration(0, viewModelEmailEnabledField);


                if (viewModelEmailEnabledField != null) {
                    viewModelEmailEnabled = viewModelEmailEnabledField.get();
                }
        }

        // Example: with text "ab" and the flag true, the button is enabled; with text "ab" and the
        // flag false, or with no model, it is disabled.
        if ((dirtyFlags & 0xfL) != 0) {
            // Empty text always disables the button, whatever the enabled flag says.
            this.confirmButton.setEnabled(viewModelEmailFieldJavaLangObjectNullInputTextAndroidTextIsEmpty ? viewModelEmailEnabled : false);
        }
        // The listener and the text watcher are attached only on a full rebind, not on every
        // change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.confirmButton.setOnClickListener(this.clickListener);
            // The watcher feeds edits to the inverse listener, which writes them back to the email
            // field.
            TextBindingAdapter.setTextWatcher(this.inputText, null, null, null, inputTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // For null text the input receives null and the count label shows "0".
            TextBindingAdapter.setText(this.inputText, viewModelEmailFieldGetValue);
            TextBindingAdapter.setText(this.countText, countTextandroidTextCountText);
        }
  }

  /**
   * Called by the ClickHandler created in the constructor. sourceId is not checked because only
   * one source, id 1, is registered.
   */
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Clicks are forwarded only when a view model is set; otherwise they are ignored.
    EmailViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.onClickNext(callbackArg_0);
    }
  }
}
