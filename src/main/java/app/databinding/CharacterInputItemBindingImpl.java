/*
 * Keeps a character input row in step with a CharacterInputViewModel in both directions. Changes
 * on the model or on its display-text, selected and input fields set dirty bits through
 * onFieldChange. setViewModel and invalidateAll also set bits, and each of these schedules a
 * rebind. executeBindings then takes and clears the bits and updates only the views those bits
 * cover. Typing in the edit text runs textCallback, which writes the text back into the model's
 * input field. A click on the input layout goes through ClickHandler to onClick and then to the
 * model's onSelectClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import click.ClickHandler;
import app.dormant.CharacterInputViewModel;
import app.binding2.ViewBindings;

/**
 * Binds a character input row: a two-way edit text, a title and a clickable layout. Dirty bits are
 * 1 input, 2 enabled, 4 hint, 8 view model, 16 setup.
 */
public class CharacterInputItemBindingImpl extends CharacterInputItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;
    /**
     * The only ClickHandler, with callback id 1. It is built once in the constructor and attached
     * to the input layout on the first full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * The reverse direction of the setText in executeBindings: the text watcher calls it on edits,
     * and it copies the edit text into the input field.
     */
    @NonNull
    private InverseBindingListener textCallback;
    /**
     * Whatever this starts as, invalidateAll at the end of the constructor replaces it, leaving
     * only bit 16 set.
     */
    private long dirtyFlags = -1L;

    public CharacterInputItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views, in the order the casts below read them: 0 the root
        // layout, 1 the input LinearLayout, 2 the title TextView and 3 the EditText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CharacterInputItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 4, and the view model itself takes slot 3.
        super(bindingComponent, root, 4, (EditText) bindings[3], (LinearLayout) bindings[1]);
        this.textCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the typed text into the view model's input field; a null view model or
                // field ignores the edit.
                String temp = TextBindingAdapter.getText(CharacterInputItemBindingImpl.this.inputText);
                CharacterInputViewModel viewModel = CharacterInputItemBindingImpl.this.viewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    ObservableField<String> inputText = viewModel.getInput();
                    boolean inputTextJavaLangObjectNull = inputText != null;
                    if (inputTextJavaLangObjectNull) {
                        inputText.set(temp);
                    }
                }

            }
        };
        this.inputText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.inputLayout.setTag(null);
        this.setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        // Ends construction with a full invalidate, so the first pass reads every field and
        // attaches the watcher and click listener.
        this.invalidateAll();
    }

    /**
     * Slot 3 holds the view model itself. Bit 8 is in every field mask in executeBindings, so all
     * three fields are re-read and re-registered.
     */
    private boolean onChangeProfileEditViewModel(CharacterInputViewModel ProfileEditViewModel, int fieldId) {
        boolean handled;
        // Only field id 0, the whole-object notification, is handled here and in the three
        // handlers below. Any named property id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Reached through slot 2, which executeBindings registers to getInput. Bit 4 falls only in the
     * 28 mask, so only the edit text is rewritten.
     */
    private boolean onChangeHintText(ObservableField<String> HintText, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Reached through slot 1, which holds isSelected. Bit 2 falls only in the 26 mask, so a toggle
     * restyles the title and the input layout without touching either text.
     */
    private boolean onChangeEnabledState(ObservableBoolean EnabledState, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Reached through slot 0, which executeBindings registers to getDisplayText. Bit 1 falls only
     * in the 25 mask, so only the title text is refreshed.
     */
    private boolean onChangeInputText(ObservableField<String> InputText, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The bit numbering here does not match the slots registered in executeBindings,
                // which are 0 title, 1 enabled, 2 input. Keep both sides in step when you edit
                // either one.
                return this.onChangeInputText((ObservableField) object, fieldId);
            case 1:
                return this.onChangeEnabledState((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeHintText((ObservableField) object, fieldId);
            case 3:
                return this.onChangeProfileEditViewModel((CharacterInputViewModel) object, fieldId);
            default:
                // No registration uses a slot above 3, so any other id is reported as unhandled.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // These defaults reach the views when the model or a field is missing: null text and false
        // for the selected state.
        String inputTextGet = null;
        String hintTextGet = null;
        boolean enableStateGet = false;

        long localDirtyFlags;
        ObservableField<String> localInputText;
        ObservableBoolean localEnabledState;
        ObservableField<String> localHintText;
        CharacterInputViewModel localViewModel;

        // Copies the dirty bits and resets them atomically, so changes made during binding set
        // fresh bits.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once, so every block in this pass uses the same view model even if setViewModel
        // runs during the bind.
        localViewModel = this.viewModel;
        // 31 is the union of all five bits, so the field reads are skipped only when no bit is
        // set.
        if ((localDirtyFlags & 31L) != 0L) {
            // 25 is 1|8|16. A null field leaves hintTextGet null, which clears the title.
            if ((localDirtyFlags & 25L) != 0L) {

                if (localViewModel != null) {
                    localHintText = localViewModel.getDisplayText();
                } else {
                    localHintText = null;
                }

                // Moves the slot 0 listener from the previous display-text field to this one, or
                // drops it when null. Later title changes then arrive as slot 0 in onFieldChange.
                this.updateRegistration(0, localHintText);
                if (localHintText != null) {
                    hintTextGet = localHintText.get();
                }
            }

            // 26 is 2|8|16; a missing enabled flag counts as false.
            if ((localDirtyFlags & 26L) != 0L) {

                if (localViewModel != null) {
                    localEnabledState = localViewModel.isSelected();
                } else {
                    localEnabledState = null;
                }

                this.updateRegistration(1, localEnabledState);
                if (localEnabledState != null) {
                    enableStateGet = localEnabledState.get();
                }
            }

            // 28 is 4|8|16; when there is no view model the text is cleared to null.
            if ((localDirtyFlags & 28L) != 0L) {

                if (localViewModel != null) {
                    localInputText = localViewModel.getInput();
                } else {
                    localInputText = null;
                }


                this.updateRegistration(2, localInputText);
                if (localInputText != null) {
                    inputTextGet = localInputText.get();
                }
            }
        }

        // Example: typing updates the input field, whose slot 2 change sets bit 4. 28 & 4 is
        // non-zero, so the text is set on the edit text again, while 25 & 4 and 26 & 4 are zero
        // and the title is left alone.
        if ((localDirtyFlags & 28L) != 0L) {

            //set Text
            TextBindingAdapter.setText(this.inputText, inputTextGet);
        }
        // The watcher and click listener are attached once, on a full invalidate.
        if ((localDirtyFlags & 16L) != 0L) {
            TextBindingAdapter.setTextWatcher(this.inputText, null, null, null, this.textCallback);
            this.inputLayout.setOnClickListener(this.clickListener);
        }
        if ((localDirtyFlags & 25L) != 0L) {
            TextBindingAdapter.setText(this.titleView, hintTextGet);
        }
        // The enabled state drives both the title style and the selected state of the input
        // layout.
        if ((localDirtyFlags & 26L) != 0L) {
            //titleView에 Enabled binding,
            CharacterInputViewModel.TextStyleBinder.setSelectedStyle(this.titleView, enableStateGet);
            ViewBindings.setSelectedState(this.inputLayout, enableStateGet);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including bits raised after the current executeBindings took
        // its copy.
        synchronized (this) {
            boolean pending = this.dirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, discarding other pending bits. Nothing is lost, because bit
            // 16 is in every mask.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public final void onClick(int v, View view) {
        // The callback id v is not read, since only one ClickHandler, with id 1, exists.
        boolean viewModelJavaLangObjectNull = false;
        CharacterInputViewModel localViewModel = this.viewModel;
        viewModelJavaLangObjectNull = localViewModel != null;
        if (viewModelJavaLangObjectNull) {
            // Passes the clicked view to the view model; nothing happens when no view model is
            // set.
            localViewModel.onSelectClick(view);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 55 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing.
        if (55 == variableId) {
            this.setViewModel((CharacterInputViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CharacterInputViewModel ProfileEditViewModel) {
        // Registered in slot 3 so that property changes on the view model dirty bit 8.
        this.updateRegistration(3, ProfileEditViewModel);
        this.viewModel = ProfileEditViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        // Notifies observers that variable 55 changed, before the rebind is requested.
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

}
