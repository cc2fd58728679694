/*
 * Binds a store product card to a StoreProductViewModel. setModel observes the model as local
 * field 10, and executeBindings reads ten LiveData properties from it, registering each in its own
 * slot from 0 to 9 and writing the values into images, texts, a label, a timer and visibility
 * flags. A change in slot n sets dirty bit 1<<n, the model sets 0x400 and invalidateAll sets
 * 0x800; every data block also tests 0x400 and 0x800, so a new model or a full rebind refreshes
 * everything. Clicks on the close button and info layout go through onClick to the current model
 * and are dropped when no model is set.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import click.ClickHandler;
import com.evnetra.hellobot.BR;
import com.evnetra.hellobot.R;
import heartstore.viewmodel.StoreProductViewModel;
import heartstore.viewmodel.SubscriptionItemViewModel;
import app.binding2.ViewBindings;

public class ProductCardBinding extends StoreSubscriptionBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views needed only by id fill slots 11 to 13 of the fourteen-slot array passed to the
        // superclass; slots 0 to 10 are the views the constructor sets up for binding.
        sViewsWithIds.put(R.id.cv_handle, 11);
        sViewsWithIds.put(R.id.container_content, 12);
        sViewsWithIds.put(R.id.container_product_text, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bits 0x1 to 0x200 mark a change in LiveData slots 0 to 9, 0x400 a model change and 0x800 a
     * full rebind; invalidateAll in the constructor replaces the all-ones start value with 0x800.
     */
    private long mDirtyFlags = -1L;

    public ProductCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable slots, 0 to 10, that onFieldChange dispatches on.
        super(bindingComponent, root, 11,
                (android.widget.ImageButton) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
                (android.widget.LinearLayout) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
                (androidx.cardview.widget.CardView) bindings[11],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[6],
                (com.evnetra.hellobot.heart_store.custom.StoreSubscriptionTimer) bindings[5],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[3]);
        this.closeButton.setTag(null);
        this.infoLayout.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.timer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; every block in executeBindings has 0x800 in its
            // mask, so this alone refreshes all views and reattaches the listeners.
            mDirtyFlags = 0x800L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 55 is accepted; other ids return false, and a value that is not a
        // StoreProductViewModel fails the cast.
        if (55 == variableId) {
            setModel((StoreProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable StoreProductViewModel Model) {
        // Registers the model as slot 10 so its own notifications reach onChangeViewModel. Bit
        // 0x400 then makes every data block reread and re-register its LiveData from the new
        // model; with a null model each slot is registered to null and the views receive null,
        // false or 0.
        updateRegistration(10, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n is whatever LiveData executeBindings registered at index n (slot 0 is
        // firstImageUrl, slot 8 is title), and each handler marks bit 1<<n whatever its name says.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLiveData((LiveData<String>) object, fieldId);
            case 1:
                return onChangePriceLiveData((LiveData<String>) object, fieldId);
            case 2:
                return onChangeBadgeLiveData((LiveData<Long>) object, fieldId);
            case 3:
                return onChangeSubtitleLiveData((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeOriginPriceLiveData((LiveData<String>) object, fieldId);
            case 5:
                return onChangeEndTimeLiveData((LiveData<String>) object, fieldId);
            case 6:
                return onChangeIconLiveData((LiveData<String>) object, fieldId);
            case 7:
                return onChangeUnitLiveData((LiveData<String>) object, fieldId);
            case 8:
                return onChangeDiscountLiveData((LiveData<String>) object, fieldId);
            case 9:
                return onChangeDescriptionLiveData((LiveData<Integer>) object, fieldId);
            case 10:
                return onChangeViewModel((StoreProductViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLiveData(LiveData<String> TitleLiveData, int fieldId) {
        // Only a BR._all notification counts as a change; returning true makes the base class
        // schedule a rebind.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Bit 0x1 drives the firstImageUrl block (mask 0xc01).
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePriceLiveData(LiveData<String> PriceLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Bit 0x2 drives the price block (mask 0xc02).
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBadgeLiveData(LiveData<Long> BadgeLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Bit 0x4 drives the end-time block (mask 0xc04).
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubtitleLiveData(LiveData<Boolean> SubtitleLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Bit 0x8 is slot 3, labelHighlighted, part of the label mask 0xe88.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOriginPriceLiveData(LiveData<String> OriginPriceLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Bit 0x10 drives the subtitle block (mask 0xc10).
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEndTimeLiveData(LiveData<String> EndTimeLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Bit 0x20 drives the second image block (mask 0xc20).
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIconLiveData(LiveData<String> IconLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Bit 0x40 drives the description block (mask 0xc40).
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDescriptionLiveData(LiveData<Integer> DescriptionLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Bit 0x200 is slot 9, labelColor, part of the label mask 0xe88.
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDiscountLiveData(LiveData<String> DiscountLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Bit 0x100 drives the title block (mask 0xd00).
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUnitLiveData(LiveData<String> UnitLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Bit 0x80 is slot 7, labelText, which is in both the label mask 0xe88 and the
                    // label visibility mask 0xc80.
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(StoreProductViewModel Model, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // This is the same bit setModel uses, so a change notified by the model itself
                    // rereads every LiveData.
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a change that arrives during
            // binding set a fresh bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreProductViewModel model = mModel;
        String firstImageUrlGet = null;
        String priceGet = null;
        long endTime = 0L;
        boolean hasEndTime = false;
        String labelTextGet = null;
        int labelColor = 0;
        boolean labelHighlighted = false;
        boolean hasLabelText = false;
        String subtitleGet = null;
        String secondImageUrlGet = null;
        Spanned descriptionFromHtml = null;
        boolean hasTitle = false;
        Spanned titleFromHtml = null;

        // 0xfff covers all twelve bits. Each inner block tests its own slot bit plus 0x400 and
        // 0x800; for example, a price change alone gives 0x2, so only the 0xc02 block runs and
        // only the price text is rewritten.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData<String> firstImageUrl = null;
                if (model != null) {
                    // read model.firstImageUrl
                    firstImageUrl = model.getFirstImageUrl();
                }
                // Registration runs even for a null LiveData, so a slot left over from a previous
                // model is dropped when the getter now returns null.
                updateLiveDataRegistration(0, firstImageUrl);

                if (firstImageUrl != null) {
                    // read model.firstImageUrl.getValue()
                    firstImageUrlGet = firstImageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<String> price = null;
                if (model != null) {
                    // read model.price
                    price = model.getPrice();
                }
                updateLiveDataRegistration(1, price);

                if (price != null) {
                    // read model.price.getValue()
                    priceGet = price.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<Long> endTimeLiveData = null;
                if (model != null) {
                    // read model.endTime
                    endTimeLiveData = model.getEndTime();
                }
                updateLiveDataRegistration(2, endTimeLiveData);

                // safeUnbox turns a missing or null value into 0, which counts as no end time.
                endTime = ViewDataBinding.safeUnbox(endTimeLiveData != null ? endTimeLiveData.getValue() : null);
                // the timer is only shown for a positive end time
                hasEndTime = endTime > 0L;
            }
            // The three label LiveData are read together because bindLabel needs all of them; a
            // change in slot 3, 7 or 9 rereads all three.
            if ((dirtyFlags & 0xe88L) != 0) {
                LiveData<Boolean> labelHighlightedLiveData = null;
                LiveData<String> labelText = null;
                LiveData<Integer> labelColorLiveData = null;
                if (model != null) {
                    // read model.labelHighlighted, model.labelText, model.labelColor
                    labelHighlightedLiveData = model.getLabelHighlighted();
                    labelText = model.getLabelText();
                    labelColorLiveData = model.getLabelColor();
                }
                updateLiveDataRegistration(3, labelHighlightedLiveData);
                updateLiveDataRegistration(7, labelText);
                updateLiveDataRegistration(9, labelColorLiveData);

                Boolean labelHighlightedGet = labelHighlightedLiveData != null ? labelHighlightedLiveData.getValue() : null;
                if (labelText != null) {
                    labelTextGet = labelText.getValue();
                }
                Integer labelColorGet = labelColorLiveData != null ? labelColorLiveData.getValue() : null;
                // A null highlight and a null color become false and 0.
                labelHighlighted = ViewDataBinding.safeUnbox(labelHighlightedGet);
                labelColor = ViewDataBinding.safeUnbox(labelColorGet);
                // Null or empty text gives false. When only bit 0x8 or 0x200 triggered this block,
                // the mask test yields false, but the visibility step below checks 0xc80 and is
                // skipped then, so the label keeps its previous visibility.
                hasLabelText = (dirtyFlags & 0xc80L) != 0 && (labelTextGet != null ? labelTextGet.length() : 0) > 0;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<String> subtitle = null;
                if (model != null) {
                    // read model.subtitle
                    subtitle = model.getSubtitle();
                }
                updateLiveDataRegistration(4, subtitle);

                if (subtitle != null) {
                    // read model.subtitle.getValue()
                    subtitleGet = subtitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<String> secondImageUrl = null;
                if (model != null) {
                    // read model.secondImageUrl
                    secondImageUrl = model.getSecondImageUrl();
                }
                updateLiveDataRegistration(5, secondImageUrl);

                if (secondImageUrl != null) {
                    // read model.secondImageUrl.getValue()
                    secondImageUrlGet = secondImageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<String> description = null;
                if (model != null) {
                    // read model.description
                    description = model.getDescription();
                }
                updateLiveDataRegistration(6, description);

                String descriptionGet = description != null ? description.getValue() : null;
                // Null text becomes an empty string before parsing, so the view gets an empty
                // Spanned instead of null.
                descriptionFromHtml = Html.fromHtml(descriptionGet != null ? descriptionGet : "", 63);
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<String> title = null;
                if (model != null) {
                    // read model.title
                    title = model.getTitle();
                }
                updateLiveDataRegistration(8, title);

                String titleGet = null;
                if (title != null) {
                    // read model.title.getValue()
                    titleGet = title.getValue();
                }
                // Example: a null title gives length 0 and an empty string, so hasTitle is false
                // and the text is set to empty styled text.
                int titleLength = titleGet != null ? titleGet.length() : 0;
                String titleFormatted = titleGet != null ? titleGet : "";
                hasTitle = titleLength > 0;
                titleFromHtml = Html.fromHtml(titleFormatted, 63);
            }
        }
        // The listeners and the timer mode depend on no data, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x800L) != 0) {
            this.closeButton.setOnClickListener(mCallback2);
            this.infoLayout.setOnClickListener(mCallback3);
            this.timer.setIsListItem(false);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Each view is written only when its own block ran, so it gets the value just read
            // rather than the default left in the local.
            ViewBindings.loadImage(this.firstImage, firstImageUrlGet, false);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            ViewBindings.loadImage(this.secondImage, secondImageUrlGet, false);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextBindingAdapter.setText(this.mboundView4, descriptionFromHtml);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextBindingAdapter.setText(this.mboundView8, priceGet);
        }
        if ((dirtyFlags & 0xe88L) != 0) {
            // Runs for changes to highlight, text or color, while the visibility call after it
            // runs only for text or model changes.
            SubscriptionItemViewModel.bindLabel(this.mboundView9, labelTextGet, labelColor, labelHighlighted);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            ViewBindings.setViewVisibility(this.mboundView9, hasLabelText, false);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // An end time of 0, from a null or missing value, is still passed to the timer, and
            // its visibility is then set with a false flag.
            this.timer.setEndTime(endTime);
            ViewBindings.setViewVisibility(this.timer, hasEndTime, false);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextBindingAdapter.setText(this.titleText, titleFromHtml);
            ViewBindings.setViewVisibility(this.titleText, hasTitle, false);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextBindingAdapter.setText(this.subtitleText, subtitleGet);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) { 
switch(sourceId)
{
// sourceId 1 is the close button's handler.
case 1:
{
    // localize variables for thread safety
    // model != null
    boolean modelJavaLangObjectNull = false;
    // model
    StoreProductViewModel model = mModel;


    // A null model means no view model is bound, so the click is dropped.
    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {


        model.onCloseClick();
    }
    break;
}
// sourceId 2 is the info layout's handler; any other id does nothing.
case 2:
{
    // localize variables for thread safety
    // model != null
    boolean modelJavaLangObjectNull = false;
    // model
    StoreProductViewModel model = mModel;


    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {


        model.onInfoClick();
    }
    break;
}
}    }
}
