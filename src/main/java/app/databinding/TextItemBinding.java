/*
 * Binds a two-text message row to a StatusListViewModel through the androidx data-binding runtime.
 * setMessage registers the model in local slot 5, sets its dirty bit and requests a rebind. Five
 * observables read from the model are each registered in slots 0–4. Their change callbacks, routed
 * by onFieldChange, set one bit apiece in mDirtyFlags. executeBindings takes and clears those bits
 * under the lock, reads only the observables whose masks match, and pushes the values into
 * timeText and messageText through binding adapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import app.card.StatusListViewModel;

import app.binding2.ViewBindings;

public class TextItemBinding extends UserTextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by id, so all three slots come from tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // dirty flag
    private long mDirtyFlags = -1;

    public TextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots are mapped: 0 root, 1 timeText, 2 messageText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 6 passed here is the count of observable slots (0–5) that updateRegistration may
        // use, not the view count.
        super(bindingComponent, root, 6
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    /**
     * The model itself is tracked in slot 5 and marks bit 32. Only field id 0 is accepted; other
     * ids return false.
     */
    private boolean onChangeViewModel(StatusListViewModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeCheckedState(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeEnabled(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeSelected(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeText(ObservableField<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Slot-to-bit mapping: 0→1, 1→2, 2→4, 3→8, 4→16, 5→32. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0://text
                return onChangeText((ObservableField<String>) object, fieldId);
            case 1://title
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2://selected
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 3://enabled
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 4://checkedState
                return onChangeCheckedState((ObservableBoolean) object, fieldId);
            case 5://message
                return onChangeViewModel((StatusListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only variable id 55 is handled, through setMessage. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean bypass = true;
        if (55 == variableId) {
            setMessage((StatusListViewModel) object);
        }
        else {
            bypass = false;
        }
        return bypass;
    }

    /**
     * Registration precedes the field assignment so later model notifications are routed to
     * onChangeViewModel. Bit 32 forces all five observables to be re-read.
     */
    @Override
    public void setMessage(@Nullable StatusListViewModel message) {
        updateRegistration(5, message);
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(55);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock keeps changes that arrive mid-binding for the next
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String aText = null;
        ObservableField<String> title = null;
        boolean aCheckedState = false;
        boolean aSelected = false;
        String aTitle = null;
        boolean aEnabled = false;
        ObservableBoolean selected = null;
        ObservableBoolean enabled = null;
        ObservableBoolean checkedState = null;
        ObservableField<String> text = null;
        StatusListViewModel viewModel = message;
        // Each mask is 64 (all) | 32 (model) | one field bit. For example, 97 = 64|32|1, so
        // messageText text reloads when slot 0's observable, the model or everything changes.
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 97) != 0) {
                // read viewModel.getText()
                if (viewModel != null) text = viewModel.getValueText();

                // Passing null when the model is null releases the earlier observable in slot 0,
                // and aText stays null.
                updateRegistration(0, text);
                if (text != null) {

                    //read unbox(viewModel.text.get())
                    aText = text.get();
                }
            }
            if ((dirtyFlags & 98) != 0) {
                // read viewModel.getTitle()
                if (viewModel != null) title = viewModel.getDateText();

                // Slot 1 holds the observable returned by getDateText, and its value becomes
                // timeText's text.
                updateRegistration(1, title);
                //read unbox(viewModel.title.get())
                if (title != null) {
                    aTitle = title.get();
                }
            }
            if ((dirtyFlags & 100) != 0) {
                // read viewModel.getSelected()
                if (viewModel != null) selected = viewModel.getShowTail();

                // Slot 2 holds getShowTail's observable. If it is null, aSelected stays false for
                // applyBottomMargin.
                updateRegistration(2, selected);
                //read unbox(viewModel.selected.get())
                if (selected != null) {
                    aSelected = selected.get();
                }

            }
            if ((dirtyFlags & 104) != 0) {
                // read viewModel.getEnabled()
                if (viewModel != null) enabled = viewModel.getShowDivider();

                // Slot 3 holds getShowDivider's observable. Its value controls timeText
                // visibility, defaulting to false.
                updateRegistration(3, enabled);
                //read unbox(viewModel.enabled.get())
                if (enabled != null) {
                    aEnabled = enabled.get();
                }
            }
            if ((dirtyFlags & 112) != 0) {
                // read viewModel.getCheckedState()
                if (viewModel != null) checkedState = viewModel.getGrouped();

                // Slot 4 holds getGrouped's observable. Its value goes to applyHorizontalSpacing,
                // defaulting to false.
                updateRegistration(4, checkedState);
                //read unbox(viewModel.checkedState.get())
                if (checkedState != null) {
                    aCheckedState = checkedState.get();
                }
            }
        }
        //----------------------------------
        // Call observers or binding adapter
        //----------------------------------
        if ((dirtyFlags & 98) != 0) {
            // Mask 98 (64|32|2) matches the one used when reading the value above, so the text is
            // set only when aTitle was freshly read.
            TextBindingAdapter.setText(this.timeText, aTitle);
        }
        if ((dirtyFlags & 104) != 0) {
            ViewBindings.setViewVisibility(this.timeText, aEnabled, false);
        }
        if ((dirtyFlags & 97) != 0) {
            TextBindingAdapter.setText(this.messageText, aText);
        }
        if ((dirtyFlags & 112) != 0) {
            // Each adapter call uses the same mask as its read, so an unread default of false is
            // never applied. Both adapters act on messageText.
            StatusListViewModel.StatusBindingAdapter.applyHorizontalSpacing(this.messageText, aCheckedState);
        }
        if ((dirtyFlags & 100) != 0) {
            StatusListViewModel.StatusBindingAdapter.applyBottomMargin(this.messageText, aSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including bit 64 from invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone satisfies every mask in executeBindings, so a plain assignment rebinds
            // all views.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

}
