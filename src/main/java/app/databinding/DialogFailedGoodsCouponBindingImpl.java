/*
 * Binds a contact dialog to an EventViewModel held in mViewModel. setContact registers the model
 * in observable slot 0, stores it and sets bit 0x1, while invalidateAll sets 0x2. executeBindings
 * acts only on bit 0x2: it attaches two ClickHandler listeners and turns the support mail and
 * phone strings into link spans. A click reaches onClick with source id 1 or 2 and calls emitClick
 * on whichever contact is current at that moment, so swapping the contact needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import click.ClickHandler;
import heartstore.viewmodel.EventViewModel;

import com.evnetra.hellobot.R;

/**
 * Contact dialog binding: the click listeners and link spans are set only on a full rebind, and
 * both buttons forward to the contact's emitClick.
 */
public class DialogFailedGoodsCouponBindingImpl extends DialogFailedGoodsCouponBinding implements ClickHandler.Listener {

    /**
     * Null because the dialog layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with an id but no binding tag, placed in slots 5 to 8 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_description, 6);
        sViewsWithIds.put(R.id.iv_content_bg, 7);
        sViewsWithIds.put(R.id.container_contact_information, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageButton callButton;
    /**
     * Listeners are built once in the constructor and reused on every full rebind.
     */
    @Nullable
    private final View.OnClickListener mailClickListener;
    @Nullable
    private final View.OnClickListener callClickListener;
    // 0x1 for the contact, 0x2 for a full rebind
    private long dirtyFlags = -1;

    public DialogFailedGoodsCouponBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots; indices 5 to 8 come from the id map and the rest are tagged views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private DialogFailedGoodsCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single registration slot 0 used by setContact.
        super(bindingComponent, root, 1
                , (Button) bindings[4]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.callButton = (ImageButton) bindings[1];
        this.callButton.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // The source ids 2 for mail and 1 for call are the cases that onClick switches on.
        mailClickListener = new ClickHandler(this, 2);
        callClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    private boolean onChangeContact(EventViewModel contact, int fieldId) {
        // Only a whole-object notification (field id 0) marks the contact dirty; single-property
        // changes are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Returning true lets the base class schedule a rebind, though bit 0x1 alone changes no
        // view.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so a change during the bind starts another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only the full-rebind bit 0x2 does work, and setting a new contact (0x1) changes no view
        // because the click path reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(this.mailClickListener);
            this.callButton.setOnClickListener(this.callClickListener);
            // subtitleText gets the mail link and descriptionText the phone link.
            TextView emailText = this.subtitleText;
            // The email address and phone number come from string resources, not from the contact,
            // so they stay fixed for every contact.
            EventViewModel.ContactLinkSpans.linkEmail(emailText, emailText.getResources().getString(R.string.common_mail_address_support));
            TextView phoneText = this.descriptionText;
            EventViewModel.ContactLinkSpans.linkPhone(phoneText, phoneText.getResources().getString(R.string.common_company_contact_number));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked so a flag written on another thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so a pending 0x1 is folded into the full rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the contact registered in setContact.
            return onChangeContact((EventViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Both sources take the same action; a click made before a contact is set does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        switch(sourceId) {
            case 1: {
                // Read once into a local so a concurrent setContact cannot clear it between the
                // null check and the call.
                EventViewModel contact = mViewModel;
                boolean contactNotNull = (contact) != (null);
                if (contactNotNull) {
                    contact.emitClick();
                }
                break;
            }
            case 2: {
                // Same pattern as source 1: one read, then a null check before emitClick.
                EventViewModel contact = mViewModel;
                boolean contactNotNull = (contact) != (null);
                if (contactNotNull) {
                    contact.emitClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the contact unchanged.
        if (55 == variableId) {
            setContact((EventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContact(@Nullable EventViewModel Contact) {
        // Registering slot 0 makes a change of the contact object reach onChangeContact, which
        // only sets bit 0x1.
        updateRegistration(0, Contact);
        this.mViewModel = Contact;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding know the contact variable changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
