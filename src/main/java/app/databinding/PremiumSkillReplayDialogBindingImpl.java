/*
 * Wires a confirm button and a close button of a dialog layout to a SkillActionHandler model. The
 * constructor maps six views, keeps the title, message and alert texts found by id, and makes one
 * ClickHandler per button; invalidateAll then schedules the bind that attaches them. Clicks return
 * through onClick with the handler's id and go to whichever model setViewModel stored last, so
 * swapping the model needs no rebind. setViewModel also registers the model in local slot 0 so its
 * change callbacks reach onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.skill.ui2.SkillActionHandler;
import click.ClickHandler;

/**
 * Alert dialog binding with confirm and close buttons. Bit 1 is the model, bit 2 a full rebind.
 */
public class PremiumSkillReplayDialogBindingImpl extends PremiumSkillReplayDialogBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to binding indices for views found by id alone; filled by the static block below.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout root;
    private final ImageButton closeButton;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener cancelClickListener;
    /**
     * All bits start set; the constructor resets them and invalidateAll narrows them to the
     * full-rebind bit before the first bind.
     */
    private long mDirtyFlags = -1L;

    public PremiumSkillReplayDialogBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings collects 6 views at indices 0 to 5 for the private constructor.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so a pending model bit is dropped and only the full-rebind
            // bit remains.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, by setViewModel; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAlertViewModel((SkillActionHandler) object, fieldId);
        }
        return false;
    }
    /**
     * A change on the model only sets bit 1, and executeBindings never reads bit 1, so nothing is
     * redrawn.
     */
    private boolean onChangeAlertViewModel(SkillActionHandler AlertViewModel, int fieldId) {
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
        // Taking and clearing the bits under the lock keeps a change made during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners dispatch to the current model at click time, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.confirmButton.setOnClickListener(confirmClickListener);
            this.closeButton.setOnClickListener(cancelClickListener);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        boolean alertViewModelJavaLangObjectNull = false;
        SkillActionHandler alertViewModel = this.mViewModel;


        // True when a model is present; both cases below test it before calling.
        alertViewModelJavaLangObjectNull = (alertViewModel) != (null);
        // Ids match the constructor: 2 confirm calls the primary action, 1 close calls the
        // secondary. No model means no action.
        switch(callbackArg_0) {
            case 2: {
                if (alertViewModelJavaLangObjectNull) {



                    alertViewModel.onPrimaryClick();
                }
                break;
            }
            case 1: {
                if (alertViewModelJavaLangObjectNull) {



                    alertViewModel.onSecondaryClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Id 55 is the view model; any other id returns false so the caller can tell it was not
        // taken.
        if (55 == variableId) {
            setViewModel((SkillActionHandler) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering first stops the previous model's callbacks from reaching onFieldChange; then the
     * new model is stored, bit 1 set and property 55 announced.
     */
    public void setViewModel(SkillActionHandler ViewModel) {
        // Slot 0 matches the single local field passed to the super constructor.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    private PremiumSkillReplayDialogBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // bindings holds 0 root layout, 1 close button, 2 confirm button, 3 title, 4 message and 5
        // alert; the super gets the confirm button and then the alert, message and title texts,
        // with 1 observed local field.
        super(_bindingComponent, _root, 1
                , (Button) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.confirmButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.closeButton = (ImageButton) bindings[1];
        this.closeButton.setTag(null);
        setRootTag(_root);
        // Each ClickHandler passes its id, 2 or 1, back as the first onClick argument.
        this.confirmClickListener = new ClickHandler(this, 2);
        this.cancelClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Title, message and alert texts are found by id at indices 3, 4 and 5.
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.tv_message, 4);
        viewsWithIds.put(R.id.tv_alert, 5);
        sIncludes = includes;
        sViewsWithIds = viewsWithIds;
    }

}
