/*
 * Binds a message row without a profile to a CardViewModel. messageText shows getMessageText,
 * messageTime shows getFormattedTime, and getShowTime chooses messageTime's colour. The model and
 * its three observables sit in four registration slots, and a change in any slot sets its bit and
 * requests a rebind. executeBindings takes a snapshot of the bits and runs only the groups whose
 * mask contains one of them. Each group re-registers its observable, so a swapped model stops
 * older observables from dirtying this binding.
 */
package app.databinding;

import adapters.TextBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.matching.ui.CardViewModel;

import com.evnetra.hellobot.R;

/**
 * Binds a message row to a CardViewModel. The bits are 1 for the first text, 2 for the second
 * text, 4 for the highlighted flag, 8 for the model and 16 for a full rebind.
 */
public class MatchingMessageOtherWithoutProfileBindingImpl extends MatchingMessageOtherWithoutProfileBinding {

    /**
     * There are no included layouts and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1L means every bit is set. The constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1L;

    public MatchingMessageOtherWithoutProfileBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array holds three views: index 0 is the root, 1 is messageText and 2 is messageTime.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private MatchingMessageOtherWithoutProfileBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 4 local fields are slots 0 to 2 for the observables and slot 3 for the model.
        super(bindingComponent, view, 4,
                (android.widget.TextView) objects[1],
                (android.widget.TextView) objects[2]);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.messageTime.setTag(null);
        this.setRootTag(view);

        // invalidateAll runs after the views are assigned, so the first bind can use them.
        this.invalidateAll();
    }

    /**
     * Only the whole-object change id 0 counts. Other ids return false and trigger nothing.
     */
    private boolean onViewModelChanged(CardViewModel model, int bindingIndex) {
        if (bindingIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * This is slot 2. Bit 4 re-runs only the colour group.
     */
    private boolean onBooleanChanged(ObservableBoolean result, int bindingIndex) {
        if (bindingIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstTextChanged(ObservableField<String> result, int bindingIndex) {
        if (bindingIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondTextChanged(ObservableField<String> result, int bindingIndex) {
        if (bindingIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change during this pass requests
        // another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String firstText = null;
        String secondText = null;

        // The model is read once into a local, so all three groups use the same model even if
        // setMessageModel runs meanwhile.
        CardViewModel viewModel = this.messageModel;
        ObservableField<String> observable0 = null;
        ObservableBoolean value = null;
        ObservableField<String> observable1 = null;

        boolean value2 = false;
        boolean value4 = false;
        int colorInt = 0;
        boolean value8 = false;
        boolean highlighted = false;

        // 0x19 = 1|8|16. A null model or null observable leaves firstText null, which is passed on
        // to the view as null.
        boolean hasFirstCondition = (dirtyFlags & 0x19L) != 0;
        if (hasFirstCondition) {
            if (viewModel != null) {
                observable0 = viewModel.getMessageText();
            }
            updateRegistration(0, observable0);
            value4 = observable0 != null;
            if (value4) {
                firstText = observable0.get();
            }
        }

        // 0x1a = 2 | 8 | 16. Example: bit 1 alone skips this group, so messageTime's text is not
        // touched.
        boolean hasSecondCondition = (dirtyFlags & 0x1aL) != 0;
        if (hasSecondCondition) {
            if (viewModel != null) {
                observable1 = viewModel.getFormattedTime();
            }
            updateRegistration(1, observable1);
            value8 = observable1 != null;
            if (value8) {
                secondText = observable1.get();
            }
        }

        // 0x1c = 4|8|16. A missing observable counts as not highlighted, which gives white.
        boolean hasThirdCondition = (dirtyFlags & 0x1cL) != 0;
        if (hasThirdCondition) {
            if (viewModel != null) {
                value = viewModel.getShowTime();
            }
            updateRegistration(2, value);
            value2 = value != null;
            if (value2) {
                highlighted = value.get();
            }

            // This repeats the mask already tested by hasThirdCondition.
            boolean chain3 = (dirtyFlags & 0x1cL) != 0;
            if (chain3) {
                // This only changes the local snapshot; later steps in this method do not test
                // bits 32 or 64.
                dirtyFlags |= highlighted ? 64L : 32L;
            }
            // The colour is resolved against messageTime's context: gray_500 when highlighted,
            // white otherwise.
            colorInt = ViewDataBinding.getColorFromResource(this.messageTime, highlighted ? R.color.gray_500 : R.color.white);
        }

        if (hasFirstCondition) {
            TextBindingAdapter.setText(this.messageText, firstText);
        }

        if (hasSecondCondition) {
            TextBindingAdapter.setText(this.messageTime, secondText);
        }

        // The colour is applied only when the highlighted group ran, because colorInt defaults to
        // 0 otherwise.
        if (hasThirdCondition) {
            this.messageTime.setTextColor(colorInt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until the first executeBindings.
            return (dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, and every mask includes it, so all three views refresh.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings and setMessageModel.
        switch (localFieldId) {
            case 0:
                return onFirstTextChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSecondTextChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onBooleanChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onViewModelChanged((CardViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 55 carries the message model. Any other id returns false.
        if (55 == variableId) {
            setMessageModel((CardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessageModel(CardViewModel messageModel) {
        // This registers the model in slot 3 so its own property changes set bit 8.
        updateRegistration(3, messageModel);
        // The field is set before bit 8, because executeBindings reads messageModel. Bit 8 is in
        // all three masks, so every view refreshes.
        this.messageModel = messageModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
