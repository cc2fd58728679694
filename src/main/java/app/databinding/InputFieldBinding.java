/*
 * Binds an input dialog layout to a ChattingInputViewModel. The EditText shows the model's hint
 * and input text, the confirm button's enabled state follows the model's valid flag, and two
 * buttons forward clicks to onConfirm and onDismiss. Typing flows the other way through
 * inputListener, which copies the EditText's text into the model's input field. One dirty-flag
 * word is set by setViewModel, the observed fields and invalidateAll; executeBindings takes it,
 * clears it and rereads only the values whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import adapters.TextBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.dormant.ChattingInputViewModel;
import click.ClickHandler;

import com.evnetra.hellobot.R;

public class InputFieldBinding extends DialogInputCharacterBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // cardView3 is found by id and placed in slot 4. Slots 0 to 3 hold the root, the EditText
        // and the two buttons, giving the 5 slots passed to mapBindings.
        sViewsWithIds.put(R.id.cardView3, 4);
    }

    // views
    @NonNull
    private final Button confirmButton;
    @NonNull
    private final ImageButton clearButton;
    @NonNull
    private final ConstraintLayout rootLayout;

    private final View.OnClickListener firstClickListener;

    private final View.OnClickListener secondClickListener;

    // listeners
    @NonNull
    private InverseBindingListener inputListener;

    // property
    private long dirtyFlags;

    public InputFieldBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private InputFieldBinding(DataBindingComponent bindingComponent, View view, @Nullable Object[] bindings) {
        // 3 is the count of observed local fields: the input text, the valid flag and the model
        // itself, which are ids 0 to 2 in onFieldChange.
        super(bindingComponent, view, 3, (CardView) bindings[4], (EditText) bindings[1]);
        // When the watcher set in executeBindings reports an edit, the current text is written to
        // the model's input field. With no model or no field, the edit stays only in the view.
        inputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String s = TextBindingAdapter.getTextString(inputText);
                ChattingInputViewModel viewModel = InputFieldBinding.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> field = viewModel.getInput();
                    if (field != null) {
                        field.set(s);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        inputText.setTag((Object) null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag((Object) null);
        confirmButton = (Button) bindings[2];
        confirmButton.setTag((Object) null);
        clearButton = (ImageButton) bindings[3];
        clearButton.setTag((Object) null);
        setRootTag(view);
        // The ids 1 and 2 are the sourceId values that onClick switches on, so they must stay
        // in step with it.
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is in every mask in executeBindings, so a full refresh reads all values and
            // attaches the watcher and both click listeners.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object var) {
        boolean flag;
        // 55 matches the id that setViewModel announces. Other ids are returned as unhandled.
        if (55 == variableId) {
            setViewModel((ChattingInputViewModel) var);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        boolean dirty;
        // Ids follow the first argument to updateRegistration: 0 is the input field, 1 the valid
        // flag and 2 the model.
        switch(localFieldId) {
            case 0:
                dirty = onChangeTextValue((ObservableField)sender, fieldId);
                break;
            case 1:
                dirty = onChangeEnabled((ObservableBoolean)sender, fieldId);
                break;
            case 2:
                dirty = this.onChangeViewModel((ChattingInputViewModel)sender, fieldId);
                break;
            default:
                dirty = false;
        }
        return dirty;
    }

    private boolean onChangeTextValue(ObservableField<String> var, int fieldId) {
        // Bit 1 is in mask 13, so only the text is reread and pushed back into the EditText.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeEnabled(ObservableBoolean var, int fieldId) {
        // Bit 2 is in mask 14, which rereads the valid flag for the confirm button.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(ChattingInputViewModel var, int fieldId) {
        // Bit 4 is in masks 12, 13 and 14, so a change reported by the model rereads the hint, the
        // text and the valid state.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;
        String hint = null;
        ObservableField textField = null;
        String text = null;

        // data binding
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes made during this pass set
            // new bits for a later one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ChattingInputViewModel viewModel = this.viewModel;

        boolean enabled = false;
        ObservableBoolean enabledField = null;
        if ((flags & 15L) != 0L) {
            // The hint is not observed, so it refreshes only when the model changes or on a full
            // refresh (mask 12).
            if ((flags & 12L) != 0L && viewModel != null) {
                hint = viewModel.getHint();
            }

            if ((flags & 13L) != 0L) {
                if (viewModel != null) {
                    textField = viewModel.getInput();
                }

                // Registering under id 0 moves the observer to the current model's input field, or
                // drops it when there is none.
                this.updateRegistration(0, textField);
                if (textField != null) {
                    text = (String)textField.get();
                }
            }

            if ((flags & 14L) != 0L) {
                if (viewModel != null) {
                    enabledField = viewModel.getValid();
                }

                this.updateRegistration(1, enabledField);
                if (enabledField != null) {
                    // With no model or no valid field, enabled stays false and the confirm button
                    // is disabled.
                    enabled = enabledField.get();
                }
            }
        }

        if ((flags & 12L) != 0L) {
            this.inputText.setHint(hint);
        }

        if ((flags & 13L) != 0L) {
            // An edit sent through inputListener sets the field, which sets bit 1 and comes back
            // here carrying the text the view already shows.
            TextBindingAdapter.setTextValue(this.inputText, text);
        }

        if ((flags & 8L) != 0L) {
            // The watcher and both click listeners are set only on a full refresh. The listeners
            // look up the model at click time.
            TextBindingAdapter.setTextWatcher(this.inputText, null, null, null, this.inputListener);
            this.confirmButton.setOnClickListener(firstClickListener);
            this.clearButton.setOnClickListener(secondClickListener);
        }

        if ((flags & 14L) != 0L) {
            this.confirmButton.setEnabled(enabled);
        }

    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        ChattingInputViewModel viewModel;
        switch(sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onConfirm();
                }

                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDismiss();
                }

                return;
            default:
        }
    }

    @Override
    public void setViewModel(@Nullable ChattingInputViewModel viewModel) {
        // Registering the model under id 2 makes its own property changes arrive as onFieldChange
        // id 2. Passing null clears that registration.
        this.updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }
}
