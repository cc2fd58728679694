/*
 * Fills the notification views from a ChatGiftUiViewModel held in registration slot 4, with its
 * four observable fields in slots 0 to 3. A change to a field sets one bit in mDirtyFlags. A
 * change to the model or a call to setNotification sets 0x10, and invalidateAll sets 0x20.
 * executeBindings takes and clears the bits under the lock, then re-reads and re-registers only
 * the fields whose masks match. Last, it updates only the views tied to those masks, so an
 * unchanged field leaves its view untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.chat.gift.ChatGiftUiViewModel;
import app.binding2.ViewBindings;

/**
 * Binds a chat gift item: the start colour tints the circle, start and end colours fill a
 * gradient, and the image URL and text fill the badge and label.
 */
public class ChatGiftNotificationBindingImpl extends ChatGiftNotificationBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final ImageView badgeView;

    /**
     * Both are null, so mapBindings finds only the five tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;

    public ChatGiftNotificationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Five view slots; slot 3 goes to the base class as iconImage and the others are kept
        // here.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private ChatGiftNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (ImageView) bindings[3]);
        // iconImage belongs to the base class, so its tag is cleared here along with this class's
        // own views.
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.badgeView = (ImageView) bindings[4];
        this.badgeView.setTag(null);
        setRootTag(root);
        // Bit 0x20 is the full invalidate; it sits in every mask below, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 55 is the notification variable id. Any other id returns false.
        if (55 == variableId) {
            setNotification((ChatGiftUiViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotification(@Nullable ChatGiftUiViewModel notification) {
        // Slot 4 watches the view model; its change sets 0x10, the same bit setNotification sets.
        updateRegistration(4, notification);
        // The field is set before the bit, so the pass that follows reads the new model.
        this.notification = notification;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x20 is enough, because every mask in executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the image url, 1 the start colour, 2 the text, 3 the end colour and 4 the
        // model. Go by slot, not by handler name.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeWidth((ObservableInt) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 3:
                return onChangeCount((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModel((ChatGiftUiViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField field, int fieldId) {
        // Each handler acts only on fieldId 0, a whole-value change, and returns false for any
        // other id, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the start colour. Bit 0x2 is in both the tint mask and the gradient mask.
     */
    private boolean onChangeWidth(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the end colour. Bit 0x8 reaches the gradient mask 0x3a only.
     */
    private boolean onChangeCount(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ChatGiftUiViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textLabel = null;
        ObservableField<String> fieldText = null;
        // Read once so the pass uses one model throughout.
        ChatGiftUiViewModel viewModel = notification;
        // Both colours stay 0 when the model or a colour field is absent, and that 0 is still
        // passed to the adapters.
        int colorStartColor = 0;
        ObservableInt fieldStartColor = null;
        int colorEndColor = 0;
        String url = null;
        ObservableInt fieldEndColor = null;
        ObservableField<String> fieldImageUrl = null;

        // 0x3f is every bit this class uses; with none set, nothing is read or registered.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x31 is image URL, view model or full invalidate.
            if ((dirtyFlags & 0x31L) != 0L) {
                if (viewModel != null) {
                    fieldImageUrl = viewModel.getImageUrl();
                }
                // Registering null when there is no model drops any observer left on an earlier
                // model's field.
                updateRegistration(0, fieldImageUrl);

                if (fieldImageUrl != null) {
                    url = fieldImageUrl.get();
                }
            }
            // 0x3a is start colour, end colour, view model or full invalidate. Both colours are
            // fetched together because the gradient needs both; a null observable leaves its
            // colour 0.
            if ((dirtyFlags & 0x3aL) != 0L) {
                if (viewModel != null) {
                    fieldStartColor = viewModel.getStartColor();
                    fieldEndColor = viewModel.getEndColor();
                }
                updateRegistration(1, fieldStartColor);
                updateRegistration(3, fieldEndColor);

                if (fieldStartColor != null) {
                    colorStartColor = fieldStartColor.get();
                }
                if (fieldEndColor != null) {
                    colorEndColor = fieldEndColor.get();
                }
            }
            // 0x34 is text, view model or full invalidate.
            if ((dirtyFlags & 0x34L) != 0L) {
                if (viewModel != null) {
                    fieldText = viewModel.getText();
                }
                updateRegistration(2, fieldText);

                if (fieldText != null) {
                    textLabel = fieldText.get();
                }
            }
        }
        // 0x32 leaves out the end-colour bit 0x8, so a change to the end colour alone does not
        // tint the circle again.
        if ((dirtyFlags & 0x32L) != 0L) {
            // Example: only the start colour changes, so the flags are 0x2. 0x2 & 0x32 and 0x2 &
            // 0x3a are set, so the tint and gradient redraw. 0x2 & 0x34 and 0x2 & 0x31 are zero,
            // so the text and badge are left as they are.
            ChatGiftUiViewModel.ChatGiftBindings.setCircleTint(this.iconImage, colorStartColor);
        }
        // Uses 0x3a, the same mask as the colour fetch, so the gradient redraws when either colour
        // changes.
        if ((dirtyFlags & 0x3aL) != 0L) {
            ChatGiftUiViewModel.ChatGiftBindings.setGradientBackground(this.iconView, colorStartColor, colorEndColor);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // textLabel is null when no model or text field is bound, and it is passed on as is.
            TextBindingAdapter.bindText(this.labelView, textLabel);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // url is null when no model or image field is bound, and it is passed on as is.
            ViewBindings.loadImageArgb(this.badgeView, url, false);
        }
    }

    /**
     * -1 keeps all bits set until invalidateAll in the constructor replaces them with 0x20.
     */
    private long mDirtyFlags = -1L;
}
