/*
 * Binds one store product row to a ProductInfoViewModel. Seven observable properties of the view
 * model each feed one or two views, and tapping the row calls the view model's purchase action.
 * Each observable has its own local id and dirty bit, set by onFieldChange; setStore and
 * invalidate-all set bits that every update mask includes, so a new view model re-reads and
 * re-registers all seven. executeBindings snapshots and clears the bits, reads only the properties
 * whose masks match, then applies text, image and visibility through shared binding adapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import click.ClickHandler;
import com.evnetra.hellobot.R;
import heartstore.viewmodel.ProductInfoViewModel;

public class ProductInfoBinding extends StoreHeartItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 11 are views found by id that have no binding expressions; with the nine
        // bound views at 0 to 8 they make up the 12 slots passed to mapBindings.
        sViewsWithIds.put(R.id.view_product_info, 9);
        sViewsWithIds.put(R.id.textView30, 10);
        sViewsWithIds.put(R.id.view, 11);
    }
    private final View.OnClickListener mCallback7;

    public ProductInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProductInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, one for each local id 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (View) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            );
        // Clears the tags mapBindings used to locate the bound views; the id-only views at slots 9
        // to 11 are left as they are.
        this.layoutRoot.setTag(null);
        this.imageThumb.setTag(null);
        this.imageBadge.setTag(null);
        this.textLabel.setTag(null);
        this.textDescription.setTag(null);
        this.textTime.setTag(null);
        this.textCount.setTag(null);
        this.textPrice.setTag(null);
        this.layoutRight.setTag(null);
        setRootTag(root);
        // Callback id 1 is the value later passed to onClick; only one click
        // callback exists here.
        mCallback7 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is in every mask in executeBindings (0x1ff and each 0x18x or 0x1x0
                // mask), so invalidate-all re-reads every property and also attaches the click
                // listener.
                mDirtyFlags = 0x100L;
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
        // Only variable id 55 is accepted; other ids return false without touching the store.
        if (55 == variableId) {
            setStore((ProductInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(ProductInfoViewModel Store) {
        // Slot 7 watches the view model itself, and bit 0x80 appears in every property mask, so a
        // replaced store runs all seven getters again against it.
        updateRegistration(7, Store);
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 6 are the properties registered in executeBindings and 7 is the store;
        // the bit set is 1 shifted left by the id, so id 5 (isHot) sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeStoreTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeStoreSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeStoreDescription((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeStoreButtonText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeStoreLabel((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeStoreToggle((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeStoreToggleSecond((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeStore((ProductInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreTitle(ObservableField<String> StoreTitle, int fieldId) {
        // Only fieldId 0 raises the bit; other property ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreSubtitle(ObservableField<String> StoreSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreDescription(ObservableField<String> StoreDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreButtonText(ObservableField<String> StoreButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreLabel(ObservableField<String> StoreLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreToggle(ObservableBoolean StoreToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreToggleSecond(ObservableBoolean StoreToggleSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStore(ProductInfoViewModel Store, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are snapshotted and cleared under the lock and the views are updated outside it,
        // so changes made during a pass set new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> storeTitle = null;
        boolean storeTitleNotEquals = false;
        String storeDescriptionGet = null;
        ObservableField<String> storeButtonText = null;
        String storeButtonTextGet = null;
        ObservableField<String> storeLabel = null;
        String storeLabelGet = null;
        boolean storeLabelLength = false;
        ObservableBoolean storeToggle = null;
        boolean storeToggleGet = false;
        ObservableBoolean storeToggleSecond = null;
        boolean storeToggleSecondGet = false;
        String storeTitleGet = null;
        ProductInfoViewModel store = this.mStore;
        ObservableField<String> storeDescription = null;
        ObservableField<String> storeSubtitle = null;
        String storeSubtitleGet = null;

        // Mask 0x1ff covers all nine bits, so any dirty bit enters the read phase; each inner mask
        // then adds one property bit to the store and invalidate-all bits.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 means invalidate-all, a new store or a title change; the title feeds
            // textDescription.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (store != null) {
                        // read store.title
                        storeTitle = store.getTitle();
                    }
                    // Registering each pass, even with null, keeps slot 0 on the title object the
                    // current store returns.
                    updateRegistration(0, storeTitle);


                    if (storeTitle != null) {
                        // read store.title.get()
                        storeTitleGet = storeTitle.get();
                    }


                    // read store.title.get().length()
                    storeTitleNotEquals = (((storeTitleGet) != (null))?(storeTitleGet.length()):(0)) > (0);
            }
            // The description string read here is later handed to the image loader for imageThumb,
            // not to a text view.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (store != null) {
                        // read store.description
                        storeDescription = store.getDescription();
                    }
                    updateRegistration(2, storeDescription);


                    if (storeDescription != null) {
                        // read store.description.get()
                        storeDescriptionGet = storeDescription.get();
                    }
            }
            // priceString supplies the text of textPrice.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (store != null) {
                        // read store.priceString
                        storeButtonText = store.getPriceString();
                    }
                    updateRegistration(3, storeButtonText);


                    if (storeButtonText != null) {
                        // read store.priceString.get()
                        storeButtonTextGet = storeButtonText.get();
                    }
            }
            // extraQuantityText supplies the text of textCount.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (store != null) {
                        // read store.extraQuantityText
                        storeSubtitle = store.getExtraQuantityText();
                    }
                    updateRegistration(1, storeSubtitle);


                    if (storeSubtitle != null) {
                        // read store.extraQuantityText.get()
                        storeSubtitleGet = storeSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (store != null) {
                        // read store.bannerText
                        storeLabel = store.getBannerText();
                    }
                    updateRegistration(4, storeLabel);


                    if (storeLabel != null) {
                        // read store.bannerText.get()
                        storeLabelGet = storeLabel.get();
                    }


                    // read store.bannerText.get().length()
                    storeLabelLength = (((storeLabelGet) != (null))?(storeLabelGet.length()):(0)) > (0);
            }
            // isHot drives both the badge image and the visibility of layoutRight; a null store or
            // property reads as false.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (store != null) {
                        // read store.isHot
                        storeToggle = store.isHot();
                    }
                    updateRegistration(5, storeToggle);


                    if (storeToggle != null) {
                        // read store.isHot.get()
                        storeToggleGet = storeToggle.get();
                    }
            }
            // isRecommended controls only the visibility of textTime.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (store != null) {
                        // read store.isRecommended
                        storeToggleSecond = store.isRecommended();
                    }
                    updateRegistration(6, storeToggleSecond);


                    if (storeToggleSecond != null) {
                        // read store.isRecommended.get()
                        storeToggleSecondGet = storeToggleSecond.get();
                    }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The callback object never changes, so the listener is attached only on
            // invalidate-all.
            this.layoutRoot.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Runs on a description change, a new store or invalidate-all, even when the string
            // read is null.
            ViewBindings.loadImageArgb(this.imageThumb, storeDescriptionGet, false);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The badge and the right-hand panel follow the same boolean, so they always change
            // together.
            ProductInfoViewModel.ImageBindings.setImageOrPlaceholder(this.imageBadge, storeToggleGet);
            ViewBindings.setViewVisibility(this.layoutRight, storeToggleGet, false);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextBindingAdapter.setText(this.textLabel, storeLabelGet);
            ViewBindings.setViewVisibility(this.textLabel, storeLabelLength, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            ViewBindings.setViewVisibility(this.textTime, storeToggleSecondGet, false);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Text and visibility come from one read of the title, so they are updated in the same
            // pass.
            TextBindingAdapter.setText(this.textDescription, storeTitleGet);
            ViewBindings.setViewVisibility(this.textDescription, storeTitleNotEquals, false);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextBindingAdapter.setText(this.textCount, storeSubtitleGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextBindingAdapter.setText(this.textPrice, storeButtonTextGet);
        }
    }
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        // store
        ProductInfoViewModel store = this.mStore;
        // store != null
        boolean storeJavaLangObjectNull = false;



        storeJavaLangObjectNull = (store) != (null);
        // A tap before any store is set is ignored.
        if (storeJavaLangObjectNull) {


            store.onPurchase();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store.title
        flag 1 (0x2L): store.extraQuantityText
        flag 2 (0x4L): store.description
        flag 3 (0x8L): store.priceString
        flag 4 (0x10L): store.bannerText
        flag 5 (0x20L): store.isHot
        flag 6 (0x40L): store.isRecommended
        flag 7 (0x80L): store
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
