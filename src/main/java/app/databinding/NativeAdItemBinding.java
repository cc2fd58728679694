/*
 * Binds an ad message view model to a native ad card. It reads observable values from the item and
 * its ad holder, writes them into the headline, body, price, store and advertiser text views, the
 * icon image, and the visibility of the info layout and close button, and sends icon and close
 * clicks back to the item. Every change source sets a bit in mDirtyFlags: invalidateAll sets
 * 0x400, setItem sets 0x200, and onFieldChange maps local field ids 0 to 9 to bits 0x1 through
 * 0x200. executeBindings takes and clears those bits, then re-reads, re-registers and updates only
 * what the matching masks select. Several observables are registered under two local ids, so a
 * single change to one of them refreshes two views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.card.ActionViewModel;
import app.card.AdMessageViewModel;
import ads.NativeAdViewModel;
import click.ClickHandler;
import app.binding2.ViewBindings;
import adapters.TextBindingAdapter;

public class NativeAdItemBinding extends ChatbotAdsMessageItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives the six views with no binding expressions fixed slots, 9 to 14, which the
        // superclass constructor receives by those indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnetra.hellobot.R.id.admob_ad_view, 9);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.view_ad_icon, 10);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.cv_ad_icon, 11);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.native_ad_icon_image, 12);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.btn_cta, 13);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.native_ad_media, 14);
    }
    // views
    private final ConstraintLayout mAdLayout;
    private final ConstraintLayout mInfoLayout;
    private final ImageButton mCloseButton;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // state
    private long mDirtyFlags = -1L;

    public NativeAdItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, 0 to 14, and every index is cast either in the superclass call or in the
        // field assignments below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NativeAdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable ids, 0 to 9, that onFieldChange handles. Each cast
        // must match the view type at that index, or construction fails with ClassCastException.
        super(bindingComponent, root, 10
                , (NativeAdView) bindings[9]
                , (Button) bindings[13]
                , (CardView) bindings[11]
                , (CircleImageView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (ImageView) bindings[12]
                , (MediaView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[10]
                );
        // Clears the tag on each bound view after mapBindings has placed it in the array.
        this.iconImage.setTag(null);
        this.mAdLayout = (ConstraintLayout) bindings[0];
        this.mAdLayout.setTag(null);
        this.mInfoLayout = (ConstraintLayout) bindings[1];
        this.mInfoLayout.setTag(null);
        // The close button and the two layouts are held as fields of this class rather than passed
        // to the superclass.
        this.mCloseButton = (ImageButton) bindings[8];
        this.mCloseButton.setTag(null);
        this.headlineText.setTag(null);
        this.bodyText.setTag(null);
        this.priceText.setTag(null);
        this.storeText.setTag(null);
        this.advertiserText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Source ids 1 and 2 are the values onClick switches on: 1 is the icon and 2 is the close
        // button.
        mCallback2 = new ClickHandler(this, 2);
        // Overwrites the initial -1 with 0x400 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1 and are then set to 0x400 by the constructor, so this is true
            // until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit. It is part of every mask in executeBindings, so
                // the next pass reads every value, updates every view and attaches both click
                // listeners.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is this binding's item variable id, and other ids return false. A value that is not
        // an AdMessageViewModel fails the cast.
        if (55 == variableId) {
            setItem((AdMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AdMessageViewModel Item) {
        // Registers the item as local field 9, so a later whole-object change on it sets 0x200
        // through onChangeModel.
        updateRegistration(9, Item);
        this.item = Item;
        synchronized(this) {
            // 0x200 is in every value mask but not in the 0x400-only listener block. A new item
            // therefore refreshes all text, images and visibility, while the existing listeners
            // stay in place and read item at click time.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. The bit that
        // gets set depends on that slot, not on which getter filled it. Unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHeadline(((ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeModelBody(((ObservableField<java.lang.String>) object), fieldId);
            case 2 :
                return onChangeModelShowCta(((ObservableBoolean) object), fieldId);
            case 3 :
                return onChangeModelShowBody(((ObservableBoolean) object), fieldId);
            case 4 :
                return onChangeModelCtaText(((ObservableField<java.lang.String>) object), fieldId);
            case 5 :
                return onChangeModelPrice(((ObservableField<java.lang.String>) object), fieldId);
            case 6 :
                return onChangeModelAdvertiser(((ObservableField<java.lang.String>) object), fieldId);
            case 7 :
                return onChangeModelStore(((ObservableField<java.lang.String>) object), fieldId);
            case 8 :
                return onChangeModelShowStore(((ObservableBoolean) object), fieldId);
            case 9 :
                return onChangeModel(((AdMessageViewModel) object), fieldId);
        }
        return false;
    }
    /**
     * Property id 0 is the whole-object change that ObservableField and ObservableBoolean send
     * from set(). Any other id returns false and sets no bit.
     */
    private boolean onChangeModelHeadline(ObservableField<java.lang.String> ModelHeadline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBody(ObservableField<java.lang.String> ModelBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowCta(ObservableBoolean ModelShowCta, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowBody(ObservableBoolean ModelShowBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCtaText(ObservableField<java.lang.String> ModelCtaText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPrice(ObservableField<java.lang.String> ModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAdvertiser(ObservableField<java.lang.String> ModelAdvertiser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStore(ObservableField<java.lang.String> ModelStore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowStore(ObservableBoolean ModelShowStore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the item itself, only a whole-object change counts. Notifications for single properties
     * leave the flags alone.
     */
    private boolean onChangeModel(AdMessageViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means a change that lands during
        // this pass sets new bits and leads to a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults cover a null item, holder or field: null strings, false flags and length
        // 0.
        java.lang.String modelAdHeadlineGet = null;
        ObservableBoolean modelAdVisible = null;
        AdMessageViewModel Model = item;
        ObservableField<java.lang.String> modelBody = null;
        boolean modelAdVisible0Get = false;
        java.lang.String modelAdBodyGet = null;
        boolean modelLengthIsGreaterThan02 = false;
        int modelLength = 0;
        ObservableBoolean modelHasAd = null;
        NativeAdViewModel modelAdHolder = null;
        java.lang.String store = null;
        ObservableField<java.lang.String> modelAdIconUrl = null;
        ObservableBoolean modelAdBodyVisible = null;
        boolean modelAdBodyVisibleGet = false;
        ObservableField<java.lang.String> modelAdBody = null;
        java.lang.String modelAdIconUrlGet = null;
        java.lang.String modelAdAdvertiserGet = null;
        ObservableField<java.lang.String> modelAdAdvertiser = null;
        java.lang.String modelBodyGet = null;
        ObservableField<java.lang.String> HeadlineSet3 = null;
        boolean modelHasAdGet = false;
        ObservableField<java.lang.String> adHeadline = null;

        // 0x7ff covers all eleven bits, 0x1 through 0x400.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x602 is 0x400, 0x200 and 0x2. The headline observable is registered as local 1 here
            // and as local 0 in the 0x601 block, so a single headline change sets both 0x2 and 0x1
            // and refreshes headlineText and storeText. A non-null item must return a non-null ad
            // holder here, since getHeadline() is called on it directly.
            if ((dirtyFlags & 0x602L) != 0) {
                    // read model.adHolder.headline
                    adHeadline = (Model != null) ? Model.getAdHolder().getHeadline() : null;
                    updateRegistration(1, adHeadline);


                    if (adHeadline != null) {
                        // read model.adHolder.headline.get()
                        modelAdHeadlineGet = adHeadline.get();
                    }
            }
            // 0x649 is the union of the three nested masks 0x601, 0x608 and 0x640, so the holder
            // is fetched once whenever any of them needs it. The nested blocks then check the
            // holder for null.
            if ((dirtyFlags & 0x649L) != 0) {
                    // read model.adHolder
                    modelAdHolder = (Model != null) ? Model.getAdHolder() : null;


                    if ((dirtyFlags & 0x601L) != 0) {


                            // read model.adHolder.headline
                            HeadlineSet3 = (modelAdHolder != null) ? modelAdHolder.getHeadline() : null;
                            updateRegistration(0, HeadlineSet3);


                            if (HeadlineSet3 != null) {
                                // read model.adHolder.headline.get()
                                store = HeadlineSet3.get();
                            }
                    }
                    // hasAd is registered as local 3 here and as local 8 in the 0x700 block. A
                    // change therefore sets 0x8 and 0x100, and the info layout and bodyText
                    // visibility update together.
                    if ((dirtyFlags & 0x608L) != 0) {


                            // read model.adHolder.hasAd
                            modelHasAd = (modelAdHolder != null) ? modelAdHolder.getHasAd() : null;
                            updateRegistration(3, modelHasAd);


                            if (modelHasAd != null) {
                                // read model.adHolder.hasAd.get()
                                modelHasAdGet = modelHasAd.get();
                            }
                    }
                    // body is registered as local 6 here and as local 7 in the 0x680 block. A
                    // change sets 0x40 and 0x80, so priceText and bodyText both receive it.
                    if ((dirtyFlags & 0x640L) != 0) {


                            // read model.adHolder.body
                            modelBody = (modelAdHolder != null) ? modelAdHolder.getBody() : null;
                            updateRegistration(6, modelBody);


                            if (modelBody != null) {
                                // read model.adHolder.body.get()
                                modelBodyGet = modelBody.get();
                            }
                    }
            }
            // 0x604 selects the item's adVisible boolean, registered as local 2, which drives the
            // close button's visibility.
            if ((dirtyFlags & 0x604L) != 0) {


                    // read model.adVisible
                    modelAdVisible = (Model != null) ? Model.getAdVisible() : null;
                    updateRegistration(2, modelAdVisible);


                    if (modelAdVisible != null) {
                        // read model.adVisible.get()
                        modelAdVisible0Get = modelAdVisible.get();
                    }
            }
            // 0x610 selects the profile URL, registered as local 4, which feeds the icon image
            // loader.
            if ((dirtyFlags & 0x610L) != 0) {


                    // read model.profileUrl
                    modelAdIconUrl = (Model != null) ? Model.getProfileUrl() : null;
                    updateRegistration(4, modelAdIconUrl);


                    if (modelAdIconUrl != null) {
                        // read model.profileUrl.get()
                        modelAdIconUrlGet = modelAdIconUrl.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {


                    // read model.senderName
                    modelAdAdvertiser = (Model != null) ? Model.getSenderName() : null;
                    updateRegistration(5, modelAdAdvertiser);


                    if (modelAdAdvertiser != null) {
                        // read model.senderName.get()
                        modelAdAdvertiserGet = modelAdAdvertiser.get();
                    }


                    // Example: an advertiser name of "Shop" gives length 4, so
                    // modelLengthIsGreaterThan02 is true. A null or empty name leaves the length
                    // at 0 and the flag false. That flag sets the visibility of both iconImage and
                    // advertiserText.
                    if (modelAdAdvertiserGet != null) {
                        // read model.senderName.get().length()
                        modelLength = modelAdAdvertiserGet.length();
                    }


                    // read (model.senderName.get().length()) > (0)
                    modelLengthIsGreaterThan02 = (modelLength) > (0);
            }
            // 0x700 is 0x400, 0x200 and 0x100, where 0x100 comes from the hasAd registration made
            // in this block.
            if ((dirtyFlags & 0x700L) != 0) {


                    // read model.adHolder.hasAd
                    modelAdBodyVisible = (Model != null) ? Model.getAdHolder().getHasAd() : null;
                    updateRegistration(8, modelAdBodyVisible);


                    if (modelAdBodyVisible != null) {
                        // read model.adHolder.hasAd.get()
                        modelAdBodyVisibleGet = modelAdBodyVisible.get();
                    }
            }
            // 0x680 is 0x400, 0x200 and 0x80, where 0x80 comes from the body registration made in
            // this block.
            if ((dirtyFlags & 0x680L) != 0) {


                    // read model.adHolder.body
                    modelAdBody = (Model != null) ? Model.getAdHolder().getBody() : null;
                    updateRegistration(7, modelAdBody);


                    if (modelAdBody != null) {
                        // read model.adHolder.body.get()
                        modelAdBodyGet = modelAdBody.get();
                    }
            }
    }
        // Both listeners are attached only on a full refresh, and they look up item when clicked.
        if ((dirtyFlags & 0x400L) != 0) {
            this.iconImage.setOnClickListener(mCallback1);
            this.mCloseButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            ViewBindings.loadCircleImage(this.iconImage, modelAdIconUrlGet);
        }
        // The icon's visibility comes from the advertiser name length, not from the icon URL
        // loaded above.
        if ((dirtyFlags & 0x620L) != 0) {
            ViewBindings.setViewVisibility(this.iconImage, modelLengthIsGreaterThan02, false);
            TextBindingAdapter.setText(this.advertiserText, modelAdAdvertiserGet);
            ViewBindings.setViewVisibility(this.advertiserText, modelLengthIsGreaterThan02, false);
        }
        // The info layout's visibility follows hasAd as read through local 3.
        if ((dirtyFlags & 0x608L) != 0) {
            ViewBindings.setViewVisibility(this.mInfoLayout, modelHasAdGet, false);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ViewBindings.setViewVisibility(this.mCloseButton, modelAdVisible0Get, false);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextBindingAdapter.setText(this.headlineText, modelAdHeadlineGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextBindingAdapter.setText(this.bodyText, modelAdBodyGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            ViewBindings.setViewVisibility(this.bodyText, modelAdBodyVisibleGet, false);
        }
        // priceText shows the holder's body value, which is the same observable bodyText reads
        // through local 7.
        if ((dirtyFlags & 0x640L) != 0) {
            TextBindingAdapter.setText(this.priceText, modelBodyGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextBindingAdapter.setText(this.storeText, store);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to ClickHandler in the constructor. Ids other than 1 and 2
        // do nothing.
        if (sourceId == 1){
            // icon clicked
            ActionViewModel model = item;
            // item is an AdMessageViewModel held here as an ActionViewModel, so the icon click
            // reaches onSenderClick. A null item ignores the click.
            if (model != null) {
                model.onSenderClick() ;
            }
        }
        else if (sourceId == 2){
            // close button clicked
            AdMessageViewModel model = item;
            // item is read once into a local, so the null check and the call use the same object.
            if (model != null) {
                model.onCloseClick() ;
            }
        }
    }
}
