/*
 * Connects a GiftSkillViewModel to an icon, a name text and two buttons, using a long of dirty
 * bits guarded by the instance lock. setViewModel and the two change callbacks only set bits and
 * request a rebind. executeBindings later takes and clears those bits in one locked step, reads
 * the current value of skillInfo and pushes its icon URL and name to the views. The click
 * listeners are ClickHandler objects that call back into onClick with their id, and onClick
 * forwards to whatever model is held at that moment. The constructor calls invalidateAll last, so
 * the first pass attaches the listeners as well as filling in the content.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ViewBindings;
import click.ClickHandler;
import gift.GiftSkillViewModel;

import com.evnetra.hellobot.R;

/**
 * Binds a dialog to a GiftSkillViewModel. It watches both the view model and its skillInfo
 * LiveData, so a new value in either rebinds the icon and the name.
 */
public class GiftSkillItemBinding extends GiftSkillCancelPaymentDialogBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * These views have an id but no bound expression. mapBindings puts them at indexes 5 to 7,
     * which the private constructor reads as the card view and two text views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_dialog, 5);
        sViewsWithIds.put(R.id.tv_guide, 6);
        sViewsWithIds.put(R.id.tv_caption, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private final android.widget.Button btnAction;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public GiftSkillItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 slots are 0 through 4 for bound views and 5 through 7 for id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GiftSkillItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots: slot 0 holds the skillInfo LiveData and slot 1
        // the view model, matching the cases in onFieldChange. If the layout changes so that a
        // slot holds a different view type, the cast here throws a ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once mapBindings has found it.
        this.closeButton.setTag(null);
        this.iconImage.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.btnAction = (android.widget.Button) bindings[4];
        this.btnAction.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are what onClick switches on: 1 is the close button and 2 is the action
        // button. Changing one without the other breaks the dispatch.
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // This runs last, after both callbacks exist, because the first rebind is what attaches
        // mCallback1 and mCallback2 to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is the full-rebind bit. It alone attaches the click listeners, and it is part
                // of the 0x7 mask for the content.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that the setters and executeBindings use, so a
        // bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 55 is the only variable id accepted. Any other id leaves the binding untouched and
        // returns false, so the caller can tell that nothing was set.
        if (55 == variableId) {
            setViewModel((GiftSkillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(GiftSkillViewModel ViewModel) {
        // Observer slot 1 watches the view model itself. Any earlier model is unregistered, so its
        // changes no longer mark this binding dirty.
        updateRegistration(1, ViewModel);
        // The inherited field is named paymentItem. executeBindings and onClick both read it
        // rather than a parameter.
        this.paymentItem = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified with the same id 55 that setVariable accepts, and then
        // executeBindings is scheduled.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the skillInfo LiveData registered in executeBindings. Its changes set
                // bit 0x1.
                return onChangeLiveData((androidx.lifecycle.LiveData<com.evnetra.hellobot.giftSkill.model.GiftSkillInfo>) object, fieldId);
            case 1 :
                return onChangeViewModel((GiftSkillViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.LiveData<com.evnetra.hellobot.giftSkill.model.GiftSkillInfo> LiveData, int fieldId) {
        // A fieldId of 0 means the LiveData's value changed. Any other id is ignored and reported
        // as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(GiftSkillViewModel ViewModel, int fieldId) {
        // Bit 0x2 falls inside the 0x7 mask, so a model change makes executeBindings reread
        // skillInfo and re-register its LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock before any view work. A change that
        // arrives during the pass then sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String skillInfoIconUrl = null;
        java.lang.String skillInfoName = null;
        androidx.lifecycle.LiveData<com.evnetra.hellobot.giftSkill.model.GiftSkillInfo> skillInfo = null;
        GiftSkillViewModel paymentItem = this.paymentItem;
        com.evnetra.hellobot.giftSkill.model.GiftSkillInfo skillInfoGet = null;

        // Any of the three bits rereads the content. For example, a LiveData emission sets 0x1,
        // and 0x1 & 0x7 is 1, so the icon and the name refresh even though the model itself is
        // unchanged.
        if ((dirtyFlags & 0x7L) != 0) {



                if (paymentItem != null) {
                    // read paymentItem.skillInfo
                    skillInfo = paymentItem.getSkillInfo();
                }
                // This is called even when skillInfo is null, so a view model without skillInfo
                // drops the old LiveData observer rather than keeping it alive.
                updateLiveDataRegistration(0, skillInfo);


                if (skillInfo != null) {
                    // read paymentItem.skillInfo.getValue()
                    skillInfoGet = skillInfo.getValue();
                }


                // If there is no model, no LiveData or no value yet, the icon URL and the name
                // stay null and the views are cleared.
                if (skillInfoGet != null) {
                    // read paymentItem.skillInfo.getValue().getIconUrl()
                    skillInfoIconUrl = skillInfoGet.getIconUrl();
                    // read paymentItem.skillInfo.getValue().getName()
                    skillInfoName = skillInfoGet.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full rebind. They read paymentItem when clicked, so
            // later model swaps need no rebinding.
            this.closeButton.setOnClickListener(mCallback1);
            this.btnAction.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views are written on every content pass, including with null values when no
            // skill info is available.
            ViewBindings.loadImageArgb(this.iconImage, skillInfoIconUrl, false);
            TextViewBindingAdapter.setText(this.confirmText, skillInfoName);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        switch(callbackId) {
            case 1: {
                // The model is read again at click time, and a click with no model does nothing.
                GiftSkillViewModel paymentItem = this.paymentItem;
                if (paymentItem != null) {

                    paymentItem.onCloseClick();
                }
                break;
            }
            case 2: {
                GiftSkillViewModel paymentItem = this.paymentItem;
                if (paymentItem != null) {

                    paymentItem.onActionClick();
                }
                break;
            }
        }
    }
    /**
     * Every bit starts set, so a pass run before invalidateAll would still refresh both the
     * content and the listeners. invalidateAll narrows the value to 0x4, which passes both masks
     * just the same.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentItem.skillInfo
        flag 1 (0x2L): paymentItem
        flag 2 (0x4L): null
    flag mapping end*/
}
