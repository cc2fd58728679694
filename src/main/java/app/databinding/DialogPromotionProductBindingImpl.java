/*
 * Keeps a promotion product dialog in step with its view model. setViewModel and the observed
 * fields set bits in mDirtyFlags, and the data binding library later calls executeBindings. That
 * method copies and clears the bits under the lock, then rereads only the view model fields whose
 * masks match. Each reread field is registered again under the same local id, and then its one
 * view is written. Field changes come back through onFieldChange, which turns a local id into one
 * bit, while clicks on the two buttons come back through onClick and go to the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindingAdapters;
import click.ClickHandler;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart_store.custom.StoreItemTimer;
import heartstore.viewmodel.PromotionProductViewModel;

/**
 * Binds the promotion product layout to a PromotionProductViewModel. Bit 0x80 of mDirtyFlags asks
 * for a full rebind, 0x40 marks a new view model, and the lower bits mark single observed fields.
 */
public class DialogPromotionProductBindingImpl extends DialogPromotionProductBinding implements ClickHandler.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps static view IDs to their slots in the array from mapBindings. Slots 9 to 12 have IDs
     * only; the other slots are found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private final Button actionButton;
    private final ImageButton closeButton;
    /**
     * Created once in the constructor and attached only on a full rebind; it reports to onClick
     * with id 1.
     */
    private final View.OnClickListener firstClickListener;
    private final TextView titleText;
    private final ProgressBar progressBar;
    /**
     * Reports to onClick with id 2, and is attached to the close button on a full rebind.
     */
    private final View.OnClickListener secondClickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
     * full-rebind bit 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.cardView3, 9);
        ids.put(R.id.promotion_title, 10);
        ids.put(R.id.view_product_price, 11);
        ids.put(R.id.promotion_guide, 12);
    }

    public DialogPromotionProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 13 is the slot count, and it must cover the highest index used, which is 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private DialogPromotionProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 7 is the number of local observables this binding can register, ids 0 to 6, the same ids
        // handled in onFieldChange.
        super(bindingComponent, view, 7, (CardView) bindings[9], (ImageView) bindings[1], (TextView) bindings[12], (TextView) bindings[10], (StoreItemTimer) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[11]);
        // Tags are cleared after binding so the views do not keep the binding-tag strings.
        image.setTag(null);
        // Slot 0 is the root view and slots 1 to 8 are found through binding tags, which is why
        // only these views have tags to clear.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[4];
        titleText.setTag(null);
        actionButton = (Button) bindings[6];
        actionButton.setTag(null);
        closeButton = (ImageButton) bindings[7];
        closeButton.setTag(null);
        progressBar = (ProgressBar) bindings[8];
        progressBar.setTag(null);
        timer.setTag(null);
        discountText.setTag(null);
        expiryText.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 pick the branch in onClick, so they must match the cases there.
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        // Schedules the first bind, so every view is set once before any change is seen.
        invalidateAll();
    }

    /**
     * Only property id 0 (any change on the view model) marks it dirty. Other ids return false, so
     * no rebind is asked for.
     */
    private boolean onChangeViewModel(PromotionProductViewModel viewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached from onFieldChange case 4, the local id under which executeBindings registers the
     * image URL field, so bit 0x10 makes the next pass reload the image.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> field, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached from case 5, the id of the enabled field, so bit 0x20 makes the next pass reset the
     * progress bar's visibility.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean enabled, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached from case 2, the id of the subtitle field, so bit 0x04 makes the next pass rewrite
     * discountText.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> field, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached from case 0, the id of the title field, so bit 0x01 makes the next pass rewrite
     * titleText.
     */
    private boolean onChangeViewModelName(ObservableField<String> field, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached from case 3, the id of the name field, so bit 0x08 makes the next pass rewrite
     * expiryText.
     */
    private boolean onChangeViewModelPriceText(ObservableField<String> field, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached from case 1, the id of the end time field, so bit 0x02 makes the next pass reset the
     * timer.
     */
    private boolean onChangeViewModelEndTime(ObservableLong endTime, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // For example, if only the subtitle field changed, dirtyFlags is 0x04. Since 0x04 & 196 is
        // not 0, the subtitle is reread and discountText is set. Since 0x04 & 193 is 0, titleText
        // is left alone.
        long endTime = 0L;
        PromotionProductViewModel viewModel;
        String title;
        long dirtyFlags;
        boolean enabled;
        String subtitle;
        String name;
        String imageUrl;
        // Copying and clearing under one lock means a change that arrives while the views are
        // being written sets new bits for another pass, instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once per pass. If setViewModel runs meanwhile, it sets 0x40
        // again, so the next pass binds the new one.
        viewModel = mViewModel;
        title = null;
        subtitle = null;
        enabled = false;
        name = null;
        imageUrl = null;
        // each low bit marks one observed field as changed, 0x80 marks a full rebind
        if ((255L & dirtyFlags) != 0L) {
            // 193 = 0x80 | 0x40 | 0x01. A full rebind or a new view model also rereads this field.
            if ((193L & dirtyFlags) != 0L) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                } else {
                    titleField = null;
                }
                // Called even with null, so the listener on the old field is dropped when the view
                // model changes.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
            // 194 = 0x80 | 0x40 | 0x02.
            if ((194L & dirtyFlags) != 0L) {
                ObservableLong endTimeField;
                if (viewModel != null) {
                    endTimeField = viewModel.getEndTime();
                } else {
                    endTimeField = null;
                }
                // Id 1 must match case 1 in onFieldChange, whose bit 0x02 brings this block back
                // on the next change.
                updateRegistration(1, endTimeField);
                if (endTimeField != null) {
                    // If the field is missing, endTime stays 0.
                    endTime = endTimeField.get();
                }
            }
            // 196 = 0x80 | 0x40 | 0x04.
            if ((196L & dirtyFlags) != 0L) {
                ObservableField<String> subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.getSubtitle();
                } else {
                    subtitleField = null;
                }
                updateRegistration(2, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                }
            }
            // 200 = 0x80 | 0x40 | 0x08.
            if ((200L & dirtyFlags) != 0L) {
                ObservableField<String> nameField;
                if (viewModel != null) {
                    nameField = viewModel.getName();
                } else {
                    nameField = null;
                }
                updateRegistration(3, nameField);
                if (nameField != null) {
                    name = nameField.get();
                }
            }
            // 208 = 0x80 | 0x40 | 0x10.
            if ((208L & dirtyFlags) != 0L) {
                ObservableField<String> imageUrlField;
                if (viewModel != null) {
                    imageUrlField = viewModel.getImageUrl();
                } else {
                    imageUrlField = null;
                }
                updateRegistration(4, imageUrlField);
                if (imageUrlField != null) {
                    imageUrl = imageUrlField.get();
                } else {
                    imageUrl = null;
                }
            }
            // 224 = 0x80 | 0x40 | 0x20. With no view model, enabled stays false.
            if ((dirtyFlags & 224L) != 0L) {
                ObservableBoolean enabledField;
                if (viewModel != null) {
                    enabledField = viewModel.isEnabled();
                } else {
                    enabledField = null;
                }
                updateRegistration(5, enabledField);
                if (enabledField != null) {
                    enabled = enabledField.get();
                }
            }
        }
        // Each view is written only under the same mask used to read its value, so a value that
        // was not read (still null or 0) is never written.
        if ((dirtyFlags & 208L) != 0L) {
            ViewBindingAdapters.loadImageArgb(image, imageUrl, false);
        }
        if ((dirtyFlags & 193L) != 0L) {
            TextBindingAdapter.setText(titleText, title);
        }
        // Listeners and the timer text size do not depend on the view model, so they are set only
        // on a full rebind.
        if ((0x80L & dirtyFlags) != 0L) {
            actionButton.setOnClickListener(firstClickListener);
            closeButton.setOnClickListener(secondClickListener);
            timer.setTimerTextSize(12.0F);
        }
        if ((dirtyFlags & 224L) != 0L) {
            // Enabled is false both when the field says so and when there is no view model, and
            // either way false is passed to the adapter.
            ViewBindingAdapters.setViewVisibility(progressBar, enabled, false);
        }
        if ((dirtyFlags & 194L) != 0L) {
            // With no view model or no field, the timer is still given an end time of 0.
            timer.setEndTime(endTime);
        }
        if ((dirtyFlags & 196L) != 0L) {
            TextBindingAdapter.setText(discountText, subtitle);
        }
        if ((dirtyFlags & 200L) != 0L) {
            TextBindingAdapter.setText(expiryText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including a lone 0x40 from setViewModel, and the same lock as
        // executeBindings is used so that a half-cleared value is never seen.
        boolean flag = false;
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with the full-rebind bit, because that bit's masks
            // already cover every field.
            mDirtyFlags = 128L;
        }
        // Only schedules the pass; the views are written later in executeBindings.
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int i, Object obj, int j) {
        // The case number is the local field id given to updateRegistration. Id 6 is the view
        // model itself.
        switch (i) {
            // No local id above 6 is ever registered here, so other ids ask for no rebind.
            default:
                return false;
            case 0:
                return onChangeViewModelName((ObservableField<String>) obj, j);
            case 1:
                return onChangeViewModelEndTime((ObservableLong) obj, j);
            case 2:
                return onChangeViewModelSubtitle((ObservableField<String>) obj, j);
            case 3:
                return onChangeViewModelPriceText((ObservableField<String>) obj, j);
            case 4:
                return onChangeViewModelTitle((ObservableField<String>) obj, j);
            case 5:
                return onChangeViewModelEnabled((ObservableBoolean) obj, j);
            case 6:
                return onChangeViewModel((PromotionProductViewModel) obj, j);
        }
    }

    @Override
    public final void onClick(int i, View view) {
        // The ids are the ones given to the two ClickHandler instances: 1 for the action button
        // and 2 for the close button. A click while no view model is set does nothing.
        if (i != 1) {
            if (i == 2) {
                PromotionProductViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSecondAction();
                }
            }
        } else {
            PromotionProductViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onFirstAction();
            }
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 55 is the variable id for the view model. Any other id is refused.
        if (i == 55) {
            setViewModel((PromotionProductViewModel) obj);
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(PromotionProductViewModel viewModel) {
        // Registering first moves the change listener from the old view model to the new one
        // before bit 0x40 asks for the fields to be reread.
        updateRegistration(6, viewModel);
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x40L;
        }
        // Tells listeners on this binding that variable 55 changed.
        notifyPropertyChanged(55);
        // Every reread mask includes 0x40, so the pass scheduled here rereads and rewrites every
        // bound view from the new view model.
        super.requestRebind();
    }
}
