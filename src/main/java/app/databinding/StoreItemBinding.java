/*
 * Binds a purchasable product item to a TimerProductViewModel and six of its observable
 * properties, and updates each view only when its source changed. The view model and each property
 * sit in a numbered slot: 0 to 5 for the properties and 6 for the view model. Slot n's bit 1<<n is
 * set in mDirtyFlags on change, and 0x80 forces a full refresh. executeBindings takes and clears
 * those bits, re-reads and re-registers the affected properties, then writes text, image URL, end
 * time and visibility to the views. Clicking the container calls the view model's onPurchase.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import heartstore.viewmodel.ProductInfoViewModel;
import heartstore.viewmodel.TimerProductViewModel;
import click.ClickHandler;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart_store.custom.StoreItemTimer;

public class StoreItemBinding extends StoreHeartTimerBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are only located, not bound, and go to slots 7, 8 and 9 of the array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_product_info, 7);
        sViewsWithIds.put(R.id.linearLayout10, 8);
        sViewsWithIds.put(R.id.tv_badge, 9);
    }
    // views
    private final TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback;

    public StoreItemBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the array size, covering slots 0 to 9, and root is scanned once to fill it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots (0 to 6) are handed to ViewDataBinding. Array slot 4 is not
        // passed to the superclass and is kept here as mboundView4.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (StoreItemTimer) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[7]
            );
        this.container.setTag(null);
        this.heartIcon.setTag(null);
        // mboundView4 receives the getExtraQuantityText value and its visibility in
        // executeBindings.
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.timer.setTag(null);
        this.countText.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // This must run after the views and mCallback are assigned, because it queues the first
        // full bind that uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough because every mask in executeBindings includes it; for
                // example, 0xc4 & 0x80 != 0.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 55 is the only variable id accepted. Other ids return false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (55 == variableId) {
            setHeartTimerItem((TimerProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeartTimerItem(TimerProductViewModel HeartTimerItem) {
        // Slot 6 observes the view model itself, replacing any earlier registration there.
        updateRegistration(6, HeartTimerItem);
        this.heartTimerItem = HeartTimerItem;
        synchronized(this) {
            // 0x40 is in every property mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so a new item
            // re-reads all six properties on the next bind.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Whatever the handler names, slot n holds the observable that executeBindings registers
        // there: 0 from getTitle, 1 from getEndTimeMillis, 2 from getPriceString, 3 from
        // getImageUrl, 4 from getDescription and 5 from getExtraQuantityText. Each handler sets
        // bit 1<<n.
        switch (localFieldId) {
            case 0 :
                return onChangeNameText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeEndTime((ObservableLong) object, fieldId);
            case 2 :
                return onChangePriceText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeTimeText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeDescriptionText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeBadgeText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModel((TimerProductViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameText(ObservableField<String> NameText, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the bit and returns true. Any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndTime(ObservableLong EndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceText(ObservableField<String> PriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeText(ObservableField<String> TimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionText(ObservableField<String> DescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeText(ObservableField<String> BadgeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TimerProductViewModel ViewModel, int fieldId) {
        // This sets the same bit as setHeartTimerItem, so a whole-object change on the view model
        // refreshes all six properties.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change that arrives mid-bind
        // sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model or property, the views get null text, an end time of 0, and false
        // visibility flags derived from length 0.
        ObservableLong hearttimerItemEndTime = null;
        ObservableField<String> hearttimerItemBadgeText = null;
        ObservableField<String> hearttimerItemPriceText = null;
        ObservableField<String> hearttimerItemDescriptionText = null;
        ObservableField<String> hearttimerItemTimeText = null;
        long hearttimerItemEndTimeGet = 0;
        int hearttimerItemTimeTextGetLength = 0;
        boolean hearttimerItemTimeTextGetLengthGreaterThan0 = false;
        String hearttimerItemPriceTextGet = null;
        boolean hearttimerItemBadgeTextGetLengthGreaterThan0 = false;
        String hearttimerItemDescriptionTextGet = null;
        ObservableField<Object> hearttimerItemNameText = null;
        String hearttimerItemBadgeTextGet = null;
        int hearttimerItemBadgeTextGetLength = 0;
        TimerProductViewModel hearttimerItem = heartTimerItem;
        String hearttimerItemNameTextGet = null;
        String hearttimerItemTimeTextGet = null;

        // 0xff covers all eight bits; if none is set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    // Slot 0 takes getTitle's observable, and its text goes to countText.
                    if (hearttimerItem != null) {
                        // read hearttimerItem.timeText
                        hearttimerItemTimeText = hearttimerItem.getTitle();
                    }
                    updateRegistration(0, hearttimerItemTimeText);

                    if (hearttimerItemTimeText != null) {
                        // read hearttimerItem.timeText.get()
                        hearttimerItemTimeTextGet = (String) hearttimerItemTimeText.get();
                    }

                    // Null text counts as length 0. For null or "" the visibility flag is false,
                    // while "5" gives length 1 and true.
                    if (hearttimerItemTimeTextGet != null) {
                        // read hearttimerItem.timeText.get().length()
                        hearttimerItemTimeTextGetLength = hearttimerItemTimeTextGet.length();
                    }

                    // read (hearttimerItem.timeText.get().length()) > (0)
                    hearttimerItemTimeTextGetLengthGreaterThan0 = (hearttimerItemTimeTextGetLength) > (0);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (hearttimerItem != null) {
                        // read hearttimerItem.endTime
                        hearttimerItemEndTime = hearttimerItem.getEndTimeMillis();
                    }
                    // Without a view model or observable, hearttimerItemEndTimeGet stays 0.
                    updateRegistration(1, hearttimerItemEndTime);

                    if (hearttimerItemEndTime != null) {
                        // read hearttimerItem.endTime.get()
                        hearttimerItemEndTimeGet = hearttimerItemEndTime.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (hearttimerItem != null) {
                        // read hearttimerItem.priceText
                        hearttimerItemPriceText = hearttimerItem.getPriceString();
                    }
                    updateRegistration(2, hearttimerItemPriceText);

                    if (hearttimerItemPriceText != null) {
                        // read hearttimerItem.priceText.get()
                        hearttimerItemPriceTextGet = (String) hearttimerItemPriceText.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // Slot 3 takes getImageUrl's observable, whose value is later loaded into
                    // heartIcon.
                    if (hearttimerItem != null) {
                        // read hearttimerItem.nameText
                        hearttimerItemNameText = hearttimerItem.getImageUrl();
                    }
                    updateRegistration(3, hearttimerItemNameText);

                    // This observable is an ObservableField<Object>, and get() is cast to String,
                    // so the stored value must be a String or null or the cast throws
                    // ClassCastException.
                    if (hearttimerItemNameText != null) {
                        // read hearttimerItem.nameText.get()
                        hearttimerItemNameTextGet = (String) hearttimerItemNameText.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (hearttimerItem != null) {
                        // read hearttimerItem.descriptionText
                        hearttimerItemDescriptionText = hearttimerItem.getDescription();
                    }
                    updateRegistration(4, hearttimerItemDescriptionText);

                    if (hearttimerItemDescriptionText != null) {
                        // read hearttimerItem.descriptionText.get()
                        hearttimerItemDescriptionTextGet = (String) hearttimerItemDescriptionText.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (hearttimerItem != null) {
                        // read hearttimerItem.badgeText
                        hearttimerItemBadgeText = hearttimerItem.getExtraQuantityText();
                    }
                    updateRegistration(5, hearttimerItemBadgeText);

                    if (hearttimerItemBadgeText != null) {
                        // read hearttimerItem.badgeText.get()
                        hearttimerItemBadgeTextGet = (String) hearttimerItemBadgeText.get();
                    }

                    // As with slot 0, null text leaves the length at 0, so the flag is true only
                    // for a non-empty string.
                    if (hearttimerItemBadgeTextGet != null) {
                        // read hearttimerItem.badgeText.get().length()
                        hearttimerItemBadgeTextGetLength = hearttimerItemBadgeTextGet.length();
                    }

                    // read (hearttimerItem.badgeText.get().length()) > (0)
                    hearttimerItemBadgeTextGetLengthGreaterThan0 = (hearttimerItemBadgeTextGetLength) > (0);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // mCallback never changes, so the click listener is attached only on a full rebind.
            this.container.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // heartIcon gets the slot 3 string, which is null when the item or the observable is
            // missing.
            ViewBindings.loadImage(this.heartIcon, hearttimerItemNameTextGet, false);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextBindingAdapter.setText(this.mboundView4, hearttimerItemBadgeTextGet);
            // The visibility flag is false for null or empty text and true otherwise.
            ViewBindings.setViewVisibility(this.mboundView4, hearttimerItemBadgeTextGetLengthGreaterThan0, false);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The timer gets a new end time on every slot 1 change, view model replacement or full
            // rebind, and receives 0 when no value is available.
            this.timer.setEndTime(hearttimerItemEndTimeGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextBindingAdapter.setText(this.countText, hearttimerItemTimeTextGet);
            // countText shows the getTitle value, with visibility following its non-empty check.
            ViewBindings.setViewVisibility(this.countText, hearttimerItemTimeTextGetLengthGreaterThan0, false);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextBindingAdapter.setText(this.priceText, hearttimerItemPriceTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // descriptionText shows the getDescription value, or null when absent.
            TextBindingAdapter.setText(this.descriptionText, hearttimerItemDescriptionTextGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // hearttimerItem != null
        boolean hearttimerItemJavaLangObjectNull = false;
        // hearttimerItem
        ProductInfoViewModel hearttimerItem = heartTimerItem;

        // The field is read once into a local typed as ProductInfoViewModel, so the null check and
        // onPurchase use the same object. With no item the click does nothing.
        hearttimerItemJavaLangObjectNull = (hearttimerItem) != (null);
        if (hearttimerItemJavaLangObjectNull) {

            hearttimerItem.onPurchase();
        }
    }
    // dirty flag: one bit per observed field, 0x80 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
