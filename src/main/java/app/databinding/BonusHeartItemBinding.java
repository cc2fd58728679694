/*
 * Binds a bonus-heart dialog layout to a BonusHeartViewModel. It maps the inflated views, watches
 * five observable fields of the view model and the view model itself, and writes their values into
 * the icon, title, date, message and buttons. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under a lock
 * and updates only the views whose bits are set. Button clicks come back through onClick with a
 * source id and go to the view model; until setViewModel is called, every bound value falls back
 * to null, 0 or false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import heart.charge.BonusHeartViewModel;
import click.ClickHandler;

public class BonusHeartItemBinding extends DialogBonusHeartBinding implements ClickHandler.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have an id but no binding expression: container_content takes slot 7 of the
     * bindings array and is handed to the parent as a LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnetra.hellobot.R.id.container_content, 7);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * Taken from slot 4 and shows eventName, while mDateView comes from slot 5 and shows the
     * charge text.
     */
    private final android.widget.TextView mTitleView;
    private final android.widget.TextView mDateView;
    // listeners
    private final android.view.View.OnClickListener mClickListener1;
    /**
     * mClickListener1 carries source id 2 and is set on closeButton, and this one carries id 1 and
     * is set on confirmButton.
     */
    private final android.view.View.OnClickListener mClickListener2;

    @Override
    public void setViewModel(BonusHeartViewModel viewModel) {
        // Slot 5 tracks the view model object itself, so a whole-object change on it later raises
        // bit 0x20 through onChangeViewModel.
        updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is part of every field mask (0x69, 0x62, 0x64, 0x70, 0x61), so a new view
            // model refreshes all data views, but it does not re-attach the click listeners, which
            // only bit 0x40 does.
            mDirtyFlags |= 0x20L;
        }
        // 55 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public BonusHeartItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 is the root layout, 1 to 6 are views found by tag, and 7 is
        // container_content from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BonusHeartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding registers, numbered 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.closeButton.setTag(null);
        this.confirmButton.setTag(null);
        this.icon.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[4];
        this.mTitleView.setTag(null);
        this.mDateView = (android.widget.TextView) bindings[5];
        this.mDateView.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener1 = new ClickHandler(this, 2);
        // Source ids 1 and 2 are the values onClick branches on, so they must stay paired with the
        // views they are set on.
        mClickListener2 = new ClickHandler(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with the full-refresh bit, so the
        // first pass attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x40 is in every mask tested in
                // executeBindings, so each branch runs whatever other bits were pending.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including field bits raised by observable callbacks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 belongs to this layout; any other id returns false so the caller
        // knows it was not used.
        if (55 == variableId) {
            setViewModel((BonusHeartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 expire, 1 eventName, 2
        // imageResId, 3 heartCharge, 4 expiredDate, 5 the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpire((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEventName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelImageResId((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelHeartCharge((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelExpiredDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((BonusHeartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BonusHeartViewModel viewModel, int fieldId) {
        // fieldId 0 is the library's id for a change to the whole observable; any other property
        // id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventName(androidx.databinding.ObservableField<java.lang.String> viewModelEventName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpiredDate(androidx.databinding.ObservableField<java.lang.String> viewModelExpiredDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeartCharge(androidx.databinding.ObservableInt viewModelHeartCharge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageResId(androidx.databinding.ObservableInt viewModelImageResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 is covered by masks 0x69 and 0x61, so an expiry change refreshes the date text and
     * the message visibility but not the message text.
     */
    private boolean onChangeViewModelExpire(androidx.databinding.ObservableBoolean viewModelExpire, int fieldId) {
        if (fieldId == 0) {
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
            // Snapshot and clear under the lock, so a change that arrives while binding runs sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BonusHeartViewModel viewModel = this.mViewModel;
        java.lang.String messageText = null;
        java.lang.String viewModelEventNameGet = null;
        int viewModelHeartChargeGet = 0;
        boolean viewModelExpireGetNot = false;
        boolean viewModelEventNameLengthGt0 = false;
        int viewModelImageResIdGet = 0;

        // 0x7f is the union of all seven bits, so nothing is read from the view model when no bit
        // is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x69 is refresh, view model, heartCharge and expire; for example, if only
            // heartCharge changed the flags are 0x8, 0x8 & 0x69 is non-zero so this block reruns,
            // while 0x8 & 0x62 is 0 and the title is left alone.
            if ((dirtyFlags & 0x69L) != 0) {
                androidx.databinding.ObservableBoolean viewModelExpire = null;
                androidx.databinding.ObservableInt viewModelHeartCharge = null;
                boolean viewModelExpireGet = false;

                if (viewModel != null) {
                    // read viewModel.expire
                    viewModelExpire = viewModel.getExpired();
                    // read viewModel.heartCharge
                    viewModelHeartCharge = viewModel.getHeartCharge();
                }
                // Registering on every pass keeps the binding listening to whichever observable
                // the view model holds now; passing null drops that slot's earlier listener.
                updateRegistration(0, viewModelExpire);
                updateRegistration(3, viewModelHeartCharge);


                // With no view model, expire reads as false, so the negated value computed below
                // is true and is shared by the date text and the message visibility.
                if (viewModelExpire != null) {
                    // read viewModel.expire.get()
                    viewModelExpireGet = viewModelExpire.get();
                }
                if (viewModelHeartCharge != null) {
                    // read viewModel.heartCharge.get()
                    viewModelHeartChargeGet = viewModelHeartCharge.get();
                }


                // read !viewModel.expire.get()
                viewModelExpireGetNot = !viewModelExpireGet;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEventName = null;
                int viewModelEventNameGetLength = 0;

                if (viewModel != null) {
                    // read viewModel.eventName
                    viewModelEventName = viewModel.getEventName();
                }
                updateRegistration(1, viewModelEventName);


                if (viewModelEventName != null) {
                    // read viewModel.eventName.get()
                    viewModelEventNameGet = viewModelEventName.get();
                }


                // A null or empty name gives length 0, so the title's visibility flag is false; a
                // name of length 6 gives 6 > 0 and the flag is true.
                if (viewModelEventNameGet != null) {
                    // read viewModel.eventName.get().length()
                    viewModelEventNameGetLength = viewModelEventNameGet.length();
                }


                // read ((viewModel.eventName.get().length()) > (0))
                viewModelEventNameLengthGt0 = (viewModelEventNameGetLength) > (0);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableInt viewModelImageResId = null;

                if (viewModel != null) {
                    // read viewModel.imageResId
                    viewModelImageResId = viewModel.getImageResId();
                }
                updateRegistration(2, viewModelImageResId);


                if (viewModelImageResId != null) {
                    // read viewModel.imageResId.get()
                    viewModelImageResIdGet = viewModelImageResId.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableField<java.lang.Object> viewModelExpiredDate = null;
                java.lang.Object viewModelExpiredDateGet = null;

                if (viewModel != null) {
                    // read viewModel.expiredDate
                    viewModelExpiredDate = viewModel.getExpiredData();
                }
                updateRegistration(4, viewModelExpiredDate);


                // The date value is passed as the format argument of the description string
                // resource and stays null when there is no view model or observable.
                if (viewModelExpiredDate != null) {
                    // read viewModel.expiredDate.get()
                    viewModelExpiredDateGet = viewModelExpiredDate.get();
                }
                // read @string/bonusheart_popup_description_expire_date
                messageText = this.message.getResources().getString(R.string.bonusheart_popup_description_expire_date, viewModelExpiredDateGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full refresh because they are fixed at
            // construction.
            this.closeButton.setOnClickListener(mClickListener1);
            this.confirmButton.setOnClickListener(mClickListener2);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The resource id stays 0 when the view model or its imageResId is null.
            ViewBindings.loadImageResource(this.icon, viewModelImageResIdGet, true);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextBindingAdapter.setText(this.mTitleView, viewModelEventNameGet);
            ViewBindings.setViewVisibility(this.mTitleView, viewModelEventNameLengthGt0, false);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            // With no view model this receives a charge of 0 and true for the negated expiry.
            BonusHeartViewModel.setBonusHeartText(this.mDateView, viewModelHeartChargeGet, viewModelExpireGetNot);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextBindingAdapter.setText(this.message, messageText);
        }
        // Mask 0x61 leaves out heartCharge and expiredDate, so only view model, expiry or full
        // refresh changes the message visibility.
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBindings.setViewVisibility(this.message, viewModelExpireGetNot, false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Id 2 comes from closeButton's handler and calls onCloseClick; each branch copies
        // mViewModel into a local once, so a concurrent setViewModel cannot clear it between the
        // null check and the call.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // localize variables for thread safety
                // viewModel
                BonusHeartViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseClick();
                }
            }
        } else {
            // localize variables for thread safety
            // viewModel
            BonusHeartViewModel viewModel = this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The confirmButton path, id 1, also calls onCloseClick; a null view model makes
            // either click do nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.onCloseClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.expire
        flag 1 (0x2L): viewModel.eventName
        flag 2 (0x4L): viewModel.imageResId
        flag 3 (0x8L): viewModel.heartCharge
        flag 4 (0x10L): viewModel.expiredDate
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
