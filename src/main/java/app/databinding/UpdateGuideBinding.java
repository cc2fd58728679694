/*
 * Binds an update-guide layout to an ActionViewModel. Views are mapped into nine slots, and the
 * model plus six of its observables are registered as local fields 0 to 6. Each change handler
 * sets one bit in dirtyFlags. executeBindings snapshots and clears those bits, re-reads only the
 * observables whose own bit, model bit 64 or full-refresh bit 128 is set, then pushes text,
 * colour, image and visibility into the matching views. Avatar clicks reach the model's
 * onSenderClick.
 */
package app.databinding;

import adapters.TextBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageLoadBindingAdapter;
import app.card.ActionViewModel;
import click.ClickHandler;

import com.evnetra.hellobot.R;

public class UpdateGuideBinding extends UpdateGuideBindingBase implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are located by id. Slots 1 to 4 hold the expression-bound views and slot 0
        // is the root, giving the nine slots passed to mapBindings.
        sViewsWithIds.put(R.id.view_update_guide, 5);
        sViewsWithIds.put(R.id.tv_guide_title, 6);
        sViewsWithIds.put(R.id.tv_guide_description, 7);
        sViewsWithIds.put(R.id.btn_update, 8);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1L;

    public UpdateGuideBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private UpdateGuideBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 7 is the count of local observable fields, ids 0 to 6, that onFieldChange dispatches
        // on.
        super(bindingComponent, view, 7,
                (android.widget.Button) objects[8],
                (de.hdodenhof.circleimageview.CircleImageView) objects[2],
                (android.widget.TextView) objects[4],
                (android.widget.TextView) objects[1],
                (android.widget.TextView) objects[3],
                (android.widget.TextView) objects[7],
                (android.widget.TextView) objects[6],
                (androidx.constraintlayout.widget.ConstraintLayout) objects[5]);

        // The bound views and the root have their lookup tags cleared once they are mapped.
        this.updateAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.updateTitle.setTag(null);
        this.updateBody.setTag(null);
        this.updateTime.setTag(null);
        this.setRootTag(view);

        // This listener is attached to the avatar only during a full refresh, when bit 128 is set,
        // in executeBindings.
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    /**
     * Local field 6 is the model itself. Only property id 0 counts, and other ids return false and
     * schedule nothing. Bit 64 is in every per-field mask, so all six observables are fetched
     * again and re-registered.
     */
    private boolean onViewModelChanged(ActionViewModel model, int bindingIndex) {
        if (bindingIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, the time text, maps to bit 8 and mask 0xc8. That mask covers the time text
     * and the visibility of both the avatar and the time.
     */
    private boolean onDescriptionChanged(ObservableField<String> result, int bindingIndex) {
        if (bindingIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, the profile URL, maps to bit 4 and mask 0xc4 for the avatar image.
     */
    private boolean onTitleChanged(ObservableField<String> result, int bindingIndex) {
        if (bindingIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, the date text shown in the body view, maps to bit 16 and mask 0xd0.
     */
    private boolean onButtonTextChanged(ObservableField<String> result, int bindingIndex) {
        if (bindingIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5, the divider flag, maps to bit 32 and mask 0xe0 for body visibility.
     */
    private boolean onVisibilityChanged(ObservableBoolean result, int bindingIndex) {
        if (bindingIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0, the show-profile flag, maps to bit 1 and mask 0xc1 for the title colour.
     */
    private boolean onEnabledChanged(ObservableBoolean result, int bindingIndex) {
        if (bindingIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, the sender name, maps to bit 2 and mask 0xc2 for the title text.
     */
    private boolean onLabelChanged(ObservableField<String> result, int bindingIndex) {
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
        // Flags are copied and zeroed under the lock. A change arriving while views update sets
        // fresh bits for the next pass instead of being wiped unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String title = null;
        String body = null;
        String time = null;
        String avatarUrl = null;

        ActionViewModel viewModel = this.updateModel;
        ObservableBoolean value = null;
        ObservableField<String> observable0 = null;
        ObservableField<String> observable1 = null;
        ObservableBoolean value3 = null;
        ObservableField<String> observable2 = null;
        ObservableField<String> observable3 = null;

        boolean selected = false;
        boolean hasTime = false;
        boolean bodyVisible = false;
        int colorInt = 0;

        // 0xff covers every bit, and each mask below adds 0xc0 (bit 64 plus bit 128) to one
        // field's bit. Example: a sender-name change sets only 0x02. Then 0x02 & 0xc2 is nonzero
        // and the title is read again, while 0x02 & 0xc4 is zero and the avatar is left alone.
        boolean hasFirstCondition = (dirtyFlags & 0xffL) != 0;
        if (hasFirstCondition) {
            boolean chain = (dirtyFlags & 0xc1L) != 0;
            if (chain) {
                if (viewModel != null) {
                    value = viewModel.getShowProfile();
                }
                // updateRegistration moves local field 0's listener onto the current observable,
                // or drops it when the model or observable is null, so a replaced observable stops
                // triggering rebinds.
                updateRegistration(0, value);
                if (value != null) {
                    selected = value.get();
                }

                boolean chain1 = (dirtyFlags & 0xc1L) != 0;
                if (chain1) {
                    dirtyFlags |= selected ? 512L : 256L;
                }
                // A true flag gives gray_500. A false flag or a missing observable gives
                // transparent.
                colorInt = ViewDataBinding.getColorFromResource(this.updateTitle, selected ? R.color.gray_500 : android.R.color.transparent);
            }

            boolean hasSecondCondition = (dirtyFlags & 0xc2L) != 0;
            if (hasSecondCondition) {
                if (viewModel != null) {
                    observable0 = viewModel.getSenderName();
                }
                updateRegistration(1, observable0);
                if (observable0 != null) {
                    title = observable0.get();
                }
            }

            boolean hasThirdCondition = (dirtyFlags & 0xc4L) != 0;
            if (hasThirdCondition) {
                if (viewModel != null) {
                    observable1 = viewModel.getProfileUrl();
                }
                updateRegistration(2, observable1);
                if (observable1 != null) {
                    avatarUrl = observable1.get();
                }
            }

            boolean hasFourthCondition = (dirtyFlags & 0xc8L) != 0;
            if (hasFourthCondition) {
                if (viewModel != null) {
                    observable2 = viewModel.getTimeText();
                }
                updateRegistration(3, observable2);
                if (observable2 != null) {
                    time = observable2.get();
                }
                // Avatar and time are only shown when a time text exists.
                hasTime = (time != null ? time.length() : 0) > 0;
            }
            // The body view's text is taken from the date text observable.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    observable3 = viewModel.getDateText();
                }
                updateRegistration(4, observable3);
                if (observable3 != null) {
                    body = observable3.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    value3 = viewModel.getShowDivider();
                }
                updateRegistration(5, value3);
                if (value3 != null) {
                    bodyVisible = value3.get();
                }
            }
        }

        // Only invalidateAll sets bit 128, so the listener is attached on a full refresh and not
        // on each field change.
        boolean chain7 =  (dirtyFlags & 0x80L) != 0;
        if (chain7) {
            this.updateAvatar.setOnClickListener(this.clickListener);
        }

        boolean hasSecondCondition4 = (dirtyFlags & 0xc4L) != 0;
        if (hasSecondCondition4) {
            ImageLoadBindingAdapter.loadImageArgb(this.updateAvatar, avatarUrl, false);
        }

        boolean hasFirstCondition3 = (dirtyFlags & 0xc8L) != 0;
        if (hasFirstCondition3) {
            // Example: a null or empty time gives length 0 and hasTime false, so the avatar and
            // the time are hidden together.
            ImageLoadBindingAdapter.setViewVisibility(this.updateAvatar, hasTime, false);
            TextBindingAdapter.setText(this.updateTime, time);
            ImageLoadBindingAdapter.setViewVisibility(this.updateTime, hasTime, false);
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            TextBindingAdapter.setText(this.updateTitle, title);
        }

        // colorInt is computed above under this same mask, so the colour written here is never the
        // default 0 from a skipped branch.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.updateTitle.setTextColor(colorInt);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextBindingAdapter.setText(this.updateBody, body);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ImageLoadBindingAdapter.setViewVisibility(this.updateBody, bodyVisible, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onLabelChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onButtonTextChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onVisibilityChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onViewModelChanged((ActionViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 55 is the same id that setUpdateModel passes to notifyPropertyChanged. Any other id
        // returns false.
        if (55 == variableId) {
            setUpdateModel((ActionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUpdateModel(ActionViewModel updateModel) {
        // The new model is registered as local field 6 before it is stored. Bit 64 then makes the
        // next pass read every observable from the new model.
        updateRegistration(6, updateModel);
        this.updateModel = updateModel;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(55);
        // requestRebind schedules a binding pass, which reads the bits set above.
        super.requestRebind();
    }

    @Override
    public final void onClick(int localFieldId, View view) {
        // The field is read once, so the null check and the call see the same model. With no model
        // a click does nothing, and the id and view are ignored.
        ActionViewModel viewModel = updateModel;

        boolean hasObservable = viewModel != null;
        if (hasObservable) {
            viewModel.onSenderClick();
        }
    }
}
