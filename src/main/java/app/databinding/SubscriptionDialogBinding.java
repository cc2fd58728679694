/*
 * Binds a subscription membership dialog to a StoreViewModel in one direction. Image URLs, button
 * text, end time, title, caution HTML and a purchasing flag flow from the view model into the
 * views. Observer slots 0 to 7 set bits in mDirtyFlags, and executeBindings redraws only the
 * groups whose masks match. Clicks on closeButton and titleText come back through onClick, which
 * forwards them to the view model. setMembership, or setVariable with id 55, installs the view
 * model; until then values bind as null, zero or false.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import click.ClickHandler;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart_store.custom.StoreSubscriptionTimer;
import heart.charge.StoreViewModel;
import app.binding2.ViewBindings;

public class SubscriptionDialogBinding extends DialogSubscriptionMembershipBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // cv_dialog has an id but no binding expression; mapBindings places it at index 9.
        sViewsWithIds.put(R.id.cv_dialog, 9);
    }

    /**
     * Bits: 1 image URL, 2 button text, 4 end time, 8 icon URL, 16 title, 32 purchasing flag, 64
     * view model, 128 caution, 256 full rebind. It is read and written only inside synchronized
     * blocks.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    private final ProgressBar progressBar;
    /**
     * mCallback1 carries id 1 and mCallback2 carries id 2, the values onClick branches on.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public SubscriptionDialogBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 10-slot array. Index 0 is the root ConstraintLayout and index 8 the
        // progress bar this class keeps.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private SubscriptionDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 8 is the number of observer slots, 0 to 7.
        super(bindingComponent, view, 8, (ImageButton) bindings[2], (TextView) bindings[6], (CardView) bindings[9], (ImageView) bindings[1], (ImageView) bindings[4], (StoreSubscriptionTimer) bindings[5], (TextView) bindings[7], (TextView) bindings[3]);
        // This value is overwritten with 256 by invalidateAll below, and every mask in
        // executeBindings includes 256.
        this.mDirtyFlags = -1;
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.topImage.setTag(null);
        this.bottomImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.timer.setTag(null);
        this.priceText.setTag(null);
        this.periodText.setTag(null);
        setRootTag(view);
        this.mCallback1 = new click.ClickHandler(this, 1);
        this.mCallback2 = new click.ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Slot 6, the view model: property id 0 marks bit 64 and asks for a rebind; other ids return
     * false.
     */
    private boolean onChangeMembership(StoreViewModel storeViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 1, button text: marks bit 2.
     */
    private boolean onChangeMembershipData(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 7, caution: marks bit 128.
     */
    private boolean onChangeMembershipData0(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 0, image URL: marks bit 1.
     */
    private boolean onChangeMembershipData1(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 5, the purchasing ObservableBoolean: marks bit 32.
     */
    private boolean onChangeMembershipProgressVisible(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 2, end time: marks bit 4.
     */
    private boolean onChangeMembershipData2(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 4, title: marks bit 16.
     */
    private boolean onChangeMembershipData3(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 3, icon URL: marks bit 8.
     */
    private boolean onChangeMembershipData4(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StoreViewModel storeViewModel = this.mMembership;
        String imageUrl;
        long endTime;
        String title;
        boolean progressVisible;
        boolean hasCaution;
        Spanned caution;
        String iconImageUrl;
        String buttonText;
        // 511 covers all nine bits. With none set, every local keeps its empty default.
        if ((511 & dirtyFlags) != 0) {
            if ((dirtyFlags & 321) != 0) {
                LiveData<String> imageUrlData = storeViewModel != null ? storeViewModel.getImageUrl() : null;
                updateLiveDataRegistration(0, imageUrlData);
                imageUrl = imageUrlData != null ? imageUrlData.getValue() : null;
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 322) != 0) {
                LiveData<String> buttonTextData = storeViewModel != null ? storeViewModel.getButtonText() : null;
                updateLiveDataRegistration(1, buttonTextData);
                buttonText = buttonTextData != null ? buttonTextData.getValue() : null;
            } else {
                buttonText = null;
            }
            if ((dirtyFlags & 324) != 0) {
                LiveData<Long> endTimeData = storeViewModel != null ? storeViewModel.getEndTime() : null;
                updateLiveDataRegistration(2, endTimeData);
                // safeUnbox turns a missing end time into 0.
                endTime = ViewDataBinding.safeUnbox(endTimeData != null ? endTimeData.getValue() : null);
            } else {
                endTime = 0;
            }
            if ((dirtyFlags & 328) != 0) {
                LiveData<String> iconImageUrlData = storeViewModel != null ? storeViewModel.getIconImageUrl() : null;
                updateLiveDataRegistration(3, iconImageUrlData);
                iconImageUrl = iconImageUrlData != null ? iconImageUrlData.getValue() : null;
            } else {
                iconImageUrl = null;
            }
            if ((dirtyFlags & 336) != 0) {
                LiveData<String> titleData = storeViewModel != null ? storeViewModel.getTitle() : null;
                updateLiveDataRegistration(4, titleData);
                title = titleData != null ? titleData.getValue() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 352) != 0) {
                // isPurchasing returns an ObservableBoolean, so it is registered with
                // updateRegistration rather than the LiveData variant. A null field reads as
                // false.
                ObservableBoolean progressVisibleField = storeViewModel != null ? storeViewModel.isPurchasing() : null;
                updateRegistration(5, progressVisibleField);
                progressVisible = progressVisibleField != null ? progressVisibleField.get() : false;
            } else {
                progressVisible = false;
            }
            if ((dirtyFlags & 448) != 0) {
                LiveData<String> cautionData = storeViewModel != null ? storeViewModel.getCaution() : null;
                updateLiveDataRegistration(7, cautionData);
                String cautionText = cautionData != null ? cautionData.getValue() : null;
                // A caution of length 0 later hides priceText; for example, "" gives cautionLength
                // 0 and hasCaution false. The text is also used as a format pattern with argument
                // 63 and then parsed as HTML.
                int cautionLength = cautionText != null ? cautionText.length() : 0;
                String cautionFormatted = String.format(cautionText, 63);
                hasCaution = cautionLength > 0;
                caution = Html.fromHtml(cautionFormatted);
            } else {
                hasCaution = false;
                caution = null;
            }
        } else {
            endTime = 0;
            iconImageUrl = null;
            imageUrl = null;
            caution = null;
            buttonText = null;
            title = null;
            progressVisible = false;
            hasCaution = false;
        }
        // Only on a full rebind: attaches both click listeners and marks the timer as not being a
        // list item.
        if ((256 & dirtyFlags) != 0) {
            this.closeButton.setOnClickListener(this.mCallback1);
            this.titleText.setOnClickListener(this.mCallback2);
            this.timer.setIsListItem(false);
        }
        if ((dirtyFlags & 322) != 0) {
            // The button text LiveData is shown in titleText.
            TextBindingAdapter.setText(this.titleText, buttonText);
        }
        if ((328 & dirtyFlags) != 0) {
            // The icon URL loads into topImage and the image URL into bottomImage. Each reloads
            // only when its own bit, 64 or 256 is set.
            ViewBindings.loadImageArgb(this.topImage, iconImageUrl, false);
        }
        if ((dirtyFlags & 321) != 0) {
            ViewBindings.loadImageArgb(this.bottomImage, imageUrl, false);
        }
        if ((352 & dirtyFlags) != 0) {
            // The progress bar's visibility follows the purchasing flag.
            ViewBindings.setViewVisibility(this.progressBar, progressVisible, false);
        }
        if ((324 & dirtyFlags) != 0) {
            // The timer receives 0 when the view model or its end time is missing.
            this.timer.setEndTime(endTime);
        }
        if ((448 & dirtyFlags) != 0) {
            // priceText gets the caution HTML and is visible only when the caution text is
            // non-empty.
            TextBindingAdapter.setText(this.priceText, caution);
            ViewBindings.setViewVisibility(this.priceText, hasCaution, false);
        }
        if ((dirtyFlags & 336) != 0) {
            // The title LiveData feeds periodText.
            TextBindingAdapter.setText(this.periodText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Leaves only bit 256 pending, which every mask includes, then schedules the pass.
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeMembershipData1((LiveData) obj, i2);
            case 1:
                return onChangeMembershipData((LiveData) obj, i2);
            case 2:
                return onChangeMembershipData2((LiveData) obj, i2);
            case 3:
                return onChangeMembershipData4((LiveData) obj, i2);
            case 4:
                return onChangeMembershipData3((LiveData) obj, i2);
            case 5:
                return onChangeMembershipProgressVisible((ObservableBoolean) obj, i2);
            case 6:
                return onChangeMembership((StoreViewModel) obj, i2);
            case 7:
                return onChangeMembershipData0((LiveData) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int i, View view) {
        if (i == 1) {
            StoreViewModel storeViewModel = this.mMembership;
            if (storeViewModel != null) {
                storeViewModel.requestCharge();
            }
        } else if (i == 2) {
            StoreViewModel storeViewModel = this.mMembership;
            if (storeViewModel != null) {
                storeViewModel.onProductSelected();
            }
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 55 is accepted; any other id returns false.
        if (55 != i) {
            return false;
        }
        setMembership((StoreViewModel) obj);
        return true;
    }

    @Override
    public void setMembership(StoreViewModel storeViewModel) {
        updateRegistration(6, storeViewModel);
        this.mMembership = storeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
