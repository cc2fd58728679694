/*
 * Binds an ad item view model to a native ad layout: the item's sender name fills the headline,
 * and the item's ad holder supplies the advertiser, body and has-ad values. Five observables are
 * watched through numbered slots, each tied to one dirty bit: slot 0 the advertiser field 0x1,
 * slot 1 the sender name 0x2, slot 2 the has-ad flag 0x4, slot 3 the body 0x8 and slot 4 the item
 * 0x10. invalidateAll uses 0x20. executeBindings snapshots those bits, re-reads and re-registers
 * only the observables whose own bit or a parent bit is set, then updates only the views that
 * depend on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnetra.hellobot.R;

import ads.NativeAdViewModel;
import app.binding2.ViewBindings;
import app.card.AdMessageViewModel;

public class NativeAdPackageBinding extends ExternalAdItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that need only lookup by id sit at array indices 7 to 15, and indices 0 to 6 are found
     * by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view3, 7);
        sViewsWithIds.put(R.id.view4, 8);
        sViewsWithIds.put(R.id.native_ad_view, 9);
        sViewsWithIds.put(R.id.native_ad_icon_image, 10);
        sViewsWithIds.put(R.id.cv_ad_media, 11);
        sViewsWithIds.put(R.id.native_ad_media, 12);
        sViewsWithIds.put(R.id.btn_cta, 13);
        sViewsWithIds.put(R.id.view5, 14);
        sViewsWithIds.put(R.id.view6, 15);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout adLayout;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x20, so a
     * binding pass is pending from creation.
     */
    private long dirtyFlags = -1;

    public NativeAdPackageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private NativeAdPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots are reserved, and the other arguments give the base class its
        // views from the mapped array, indexed either by the table above or by tag.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.adLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.adLayout.setTag(null);
        this.headlineText.setTag(null);
        this.bodyText.setTag(null);
        this.advertiserText.setTag(null);
        this.priceText.setTag(null);
        this.storeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The updateRegistration calls in executeBindings fix which observable each slot holds: 0
        // the advertiser, 1 the sender name, 2 the has-ad flag, 3 the body and 4 the item itself.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onAdChanged((app.card.AdMessageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts as a change; any other id returns false and causes no rebind.
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onAdChanged(app.card.AdMessageViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // A change on the item itself dirties every value derived from it, because
                        // masks 0x31, 0x32, 0x34 and 0x38 all include 0x10.
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 55 is accepted; any other id returns false, so the caller knows the
            // binding ignored it.
            if (55 == variableId) {
                setAdItem((app.card.AdMessageViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setAdItem(@Nullable app.card.AdMessageViewModel AdItem) {
        // Moves the slot 4 listener onto the new item before storing it, so notifications from the
        // old item stop dirtying this binding.
        updateRegistration(4, AdItem);
        this.adItem = AdItem;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // These defaults stand when the item or the ad holder is null: the texts are set to null
        // and the has-ad flag to false.
        boolean androidxDatabindingViewDataBindingSafeUnboxAdItemAdHolderPresent = false;
        String javaLangStringAdItemAdHolderBodyGet = null;
        String javaLangStringAdItemAdHolderAdvertiserGet = null;
        String javaLangStringAdItemSubtitleGet = null;
        AdMessageViewModel adItem = this.adItem;

        // 0x3f covers every bit, so this block runs whenever anything is pending.
        if ((dirtyFlagsLocal & 0x3fL) != 0) {
            if ((dirtyFlagsLocal & 0x32L) != 0) {
                // The headline text comes from the item's sender name, not from the ad holder.
                ObservableField itemGetLabel = adItem != null ? adItem.getSenderName() : null;
                updateRegistration(1, itemGetLabel);
                if (itemGetLabel != null) {
                    javaLangStringAdItemSubtitleGet = (String) itemGetLabel.get();
                }
            }
            // 0x3d is every bit except the sender name's 0x2, so a change to the sender name alone
            // does not touch the ad holder.
            if ((dirtyFlagsLocal & 0x3dL) != 0) {
                NativeAdViewModel adItemAdHolder = adItem != null ? adItem.getAdHolder() : null;
                if ((dirtyFlagsLocal & 0x31L) != 0) {
                    ObservableField itemGetLabel = adItemAdHolder != null ? adItemAdHolder.getAdvertiser() : null;
                    // Registering again on each pass keeps slot 0 on the current holder's
                    // advertiser field after the item or the holder changes.
                    updateRegistration(0, itemGetLabel);
                    if (itemGetLabel != null) {
                        javaLangStringAdItemAdHolderAdvertiserGet = (String) itemGetLabel.get();
                    }
                }
                if ((dirtyFlagsLocal & 0x34L) != 0) {
                    // Watched in slot 2, so toggling this flag refreshes only the ad layout's
                    // visibility and leaves the texts alone.
                    ObservableBoolean adItemAdHolderPresent = adItemAdHolder != null ? adItemAdHolder.getHasAd() : null;
                    updateRegistration(2, adItemAdHolderPresent);
                    if (adItemAdHolderPresent != null) {
                        // Reads the primitive value, which stays false if the holder or its flag
                        // is absent.
                        androidxDatabindingViewDataBindingSafeUnboxAdItemAdHolderPresent = adItemAdHolderPresent.get();
                    }
                }
                if ((dirtyFlagsLocal & 0x38L) != 0) {
                    ObservableField itemGetLabel = adItemAdHolder != null ? adItemAdHolder.getBody() : null;
                    updateRegistration(3, itemGetLabel);
                    if (itemGetLabel != null) {
                        javaLangStringAdItemAdHolderBodyGet = (String) itemGetLabel.get();
                    }
                }
            }
        }

        // For example, if only the body changed, the bits are 0x8, so only the 0x38 block below
        // runs and the visibility, headline and advertiser calls are skipped.
        if ((dirtyFlagsLocal & 0x34L) != 0) {
            ViewBindings
                .setViewVisibility(this.adLayout,
                    androidxDatabindingViewDataBindingSafeUnboxAdItemAdHolderPresent, false);
        }
        if ((dirtyFlagsLocal & 0x32L) != 0) {
            TextViewBindingAdapter
                .setText(this.headlineText,
                    javaLangStringAdItemSubtitleGet);
        }
        if ((dirtyFlagsLocal & 0x38L) != 0) {
            TextViewBindingAdapter
                .setText(this.bodyText,
                    javaLangStringAdItemAdHolderBodyGet);
        }
        if ((dirtyFlagsLocal & 0x31L) != 0) {
            TextViewBindingAdapter
                .setText(this.advertiserText,
                    javaLangStringAdItemAdHolderAdvertiserGet);
            // The price and store texts share the advertiser value and the 0x31 mask with the
            // advertiser text, and differ only in the boolean passed to formatAdLabel.
            AdMessageViewModel
                .formatAdLabel(this.priceText,
                    javaLangStringAdItemAdHolderAdvertiserGet,
                    true);
            AdMessageViewModel
                .formatAdLabel(this.storeText,
                    javaLangStringAdItemAdHolderAdvertiserGet,
                    false);
        }
    }
}
