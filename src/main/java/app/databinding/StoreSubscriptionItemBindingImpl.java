/*
 * Binds one subscription row layout to a SubscriptionItemViewModel held in mItem. setItem
 * registers the model in slot 9 and marks 0x200. Each observable read in executeBindings is
 * registered in its own slot, 0 to 10, and its changes come back through onFieldChange as the
 * matching bit. executeBindings takes the bits once, recomputes only the values whose mask
 * matches, re-registers their observables, then writes each view under the same mask. Clicks on
 * the root view go through ClickHandler to onClick, which calls the model's onSubscribeClick.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ViewBindings;
import click.ClickHandler;
import heartstore.viewmodel.SubscriptionItemViewModel;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart_store.custom.StoreSubscriptionTimer;

/**
 * Binds one subscription row to a SubscriptionItemViewModel. Each observable of the model owns one
 * bit in mDirtyFlags (local field id n sets bit 1 << n), and bit 0x800 means "rebind everything".
 */
public class StoreSubscriptionItemBindingImpl extends StoreSubscriptionItemBinding implements ClickHandler.Listener {

    /**
     * Null, since this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the object reads as dirty until the constructor's invalidateAll
     * narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout at slot 0, which carries the row's click listener.
     */
    private final ConstraintLayout mboundView0;
    /**
     * LinearLayout at slot 5 whose visibility follows the isDiscount flag.
     */
    private final LinearLayout mboundView5;
    /**
     * TextView at slot 6, filled by bindSaleDescription from the two price strings.
     */
    private final TextView mboundView6;
    /**
     * Created once in the constructor and attached to the root on each full rebind.
     */
    private final View.OnClickListener mCallback1;

    static {
        // Views that have an id but no binding expression. The values are their slots in the
        // bindings array from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_content, 8);
        sViewsWithIds.put(R.id.view_product_info, 9);
        sViewsWithIds.put(R.id.tv_description, 10);
    }

    /**
     * The public constructor maps the view tree first and then delegates. The private one only
     * casts, assigns and tags.
     */
    public StoreSubscriptionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the total number of view slots, 0 to 10, matching the highest index used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * The 11 passed to super is the number of observable slots, 0 to 10, that updateRegistration
     * and onFieldChange use. It counts something different from the 11 view slots given to
     * mapBindings.
     */
    private StoreSubscriptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings indices must match the layout order used by mapBindings. A wrong index
        // makes the cast fail or binds the wrong view.
        super(bindingComponent, root, 11, (ConstraintLayout) bindings[8], (ImageView) bindings[1],
                (StoreSubscriptionTimer) bindings[7], (TextView) bindings[10], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[2], (LinearLayout) bindings[9]);
        // Clearing the tags removes the binding markers that mapBindings relied on, so the views
        // hold no stale tag.
        this.icon.setTag(null);
        // Slots 0, 5 and 6 are views kept only by this class, not by the base binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.timer.setTag(null);
        this.periodText.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        setRootTag(root);
        // Id 1 is passed back as localId in onClick. This row has a single click target,
        // so the id is not checked there.
        mCallback1 = new ClickHandler(this, 1);
        // Schedules the first full bind, so the row is filled even before any model field changes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock that the handlers use to OR in bits, so a bit set on another thread
        // is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x800 alone makes every block in executeBindings
            // run, because every mask includes 0x800.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Each case must set the same bit that
        // executeBindings tests for that observable.
        switch (localFieldId) {
            // Slot to getter: 0 getPriceText, 1 getSubscriptionPeriodRes, 2 getEndTimeMillis, 3
            // isDiscount, 4 getImageUrl, 5 getNotIncludeSymbolDiscountPrice, 6
            // getDiscountPriceText, 7 getExtraText, 8 getNotIncludeSymbolPrice, 9 the model, 10
            // getHasTimer.
            case 0:
                return onChangeModelName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelCount((ObservableInt) object, fieldId);
            case 2:
                return onChangeModelEndTime((ObservableLong) object, fieldId);
            case 3:
                return onChangeModelIsVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeModelBadgeText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeModelPriceText((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeModelTitleText((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeModelBonusText((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeModelOriginalPrice((ObservableField<String>) object, fieldId);
            case 9:
                // Slot 9 is the model registered by setItem; the other slots are registered in
                // executeBindings.
                return onChangeModel((SubscriptionItemViewModel) object, fieldId);
            case 10:
                return onChangeModelIsEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelEndTime(ObservableLong ModelEndTime, int fieldId) {
        // Only fieldId 0, the whole-value change of an observable primitive or field, marks the
        // row dirty. Other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 sends the next pass through the 0xa04 block, which rereads the end time and
                // calls setEndTime.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitleText(ObservableField<String> ModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x40 reaches only the 0xa40 block, which rereads the discount text.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(SubscriptionItemViewModel Model, int fieldId) {
        // Bit 0x200 is the model itself. It is part of every mask below, so a model change
        // refreshes all views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelBonusText(ObservableField<String> ModelBonusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x80 selects the 0xa80 block, which rebuilds periodText.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelBadgeText(ObservableField<String> ModelBadgeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x10 selects the 0xa10 block, which reloads the icon.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsVisible(ObservableBoolean ModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x8 selects the 0xa08 block, which sets the visibility of mboundView5.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsEnabled(ObservableBoolean ModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x400 appears only in mask 0xe00, so it just refreshes the timer's visibility.
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPriceText(ObservableField<String> ModelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x20 and 0x100 share mask 0xb20, so either one rereads both price strings.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOriginalPrice(ObservableField<String> ModelOriginalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Leads to the same 0xb20 block as bit 0x20.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCount(ObservableInt ModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 and 0x1 share mask 0xa03, so the price and the period resource are reread
                // together.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelName(ObservableField<String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock lets changes that arrive during binding set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once, so every block sees the same model even if setItem runs during the
        // pass.
        SubscriptionItemViewModel model = mItem;
        String priceText;
        boolean discount;
        String discountPrice;
        String saleDescription;
        String extraText;
        String discountText;
        long endTime;
        boolean hasTimer;
        int subscriptionPeriodRes;
        String iconUrl;

        // 0xfff covers bits 0x1 to 0x800. If none is set, every local keeps its default.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xa03 = 0x800 | 0x200 | 0x2 | 0x1: a full rebind, a model change, or either of the
            // two fields read here.
            if ((dirtyFlags & 0xa03L) != 0) {
                // The two getters are read together because bindFirstMonthPrice needs both values;
                // a change to either one reruns this block.
                ObservableField<String> modelPriceText = null;
                ObservableInt modelSubscriptionPeriodRes = null;
                if (model != null) {
                    modelPriceText = model.getPriceText();
                    modelSubscriptionPeriodRes = model.getSubscriptionPeriodRes();
                }
                // Registering re-subscribes to the current observable, or drops the old one when
                // it is null. The slot ids must match the cases in onFieldChange.
                updateRegistration(0, modelPriceText);
                updateRegistration(1, modelSubscriptionPeriodRes);
                // A null observable gives a null price string, which is passed on unchanged to
                // bindFirstMonthPrice.
                priceText = modelPriceText != null ? modelPriceText.get() : null;
                if (modelSubscriptionPeriodRes != null) {
                    subscriptionPeriodRes = modelSubscriptionPeriodRes.get();
                } else {
                    // With no model, the period resource falls back to 0.
                    subscriptionPeriodRes = 0;
                }
            } else {
                subscriptionPeriodRes = 0;
                priceText = null;
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                ObservableLong modelEndTimeMillis = null;
                if (model != null) {
                    modelEndTimeMillis = model.getEndTimeMillis();
                }
                updateRegistration(2, modelEndTimeMillis);
                if (modelEndTimeMillis != null) {
                    // With no model, endTime stays 0, and setEndTime still receives it when this
                    // block runs.
                    endTime = modelEndTimeMillis.get();
                } else {
                    endTime = 0L;
                }
            } else {
                endTime = 0L;
            }
            // Example: flags 0x8 alone match only this inner block and the outer 0xfff test, so
            // only isDiscount is reread.
            if ((dirtyFlags & 0xa08L) != 0) {
                ObservableBoolean modelDiscount = null;
                if (model != null) {
                    modelDiscount = model.isDiscount();
                }
                updateRegistration(3, modelDiscount);
                if (modelDiscount != null) {
                    discount = modelDiscount.get();
                } else {
                    discount = false;
                }
            } else {
                discount = false;
            }
            if ((dirtyFlags & 0xa10L) != 0) {
                // This is a raw ObservableField, so its value needs the String cast below; a value
                // of another type would throw ClassCastException.
                ObservableField modelIconUrl = null;
                if (model != null) {
                    modelIconUrl = model.getImageUrl();
                }
                updateRegistration(4, modelIconUrl);
                if (modelIconUrl != null) {
                    iconUrl = (String) modelIconUrl.get();
                } else {
                    iconUrl = null;
                }
            } else {
                iconUrl = null;
            }
            // 0xb20 = 0x800 | 0x200 | 0x100 | 0x20. Both fields feed one adapter call, so a change
            // to either refreshes both.
            if ((dirtyFlags & 0xb20L) != 0) {
                // discountPrice comes from slot 5 and saleDescription from slot 8.
                // bindSaleDescription receives them in the order saleDescription, then
                // discountPrice.
                ObservableField<String> modelDiscountPrice = null;
                ObservableField<String> modelSaleDescription = null;
                if (model != null) {
                    modelDiscountPrice = model.getNotIncludeSymbolDiscountPrice();
                    modelSaleDescription = model.getNotIncludeSymbolPrice();
                }
                updateRegistration(5, modelDiscountPrice);
                updateRegistration(8, modelSaleDescription);
                discountPrice = modelDiscountPrice != null ? modelDiscountPrice.get() : null;
                if (modelSaleDescription != null) {
                    saleDescription = modelSaleDescription.get();
                } else {
                    saleDescription = null;
                }
            } else {
                discountPrice = null;
                saleDescription = null;
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                ObservableField<String> modelDiscountText = null;
                if (model != null) {
                    modelDiscountText = model.getDiscountPriceText();
                }
                updateRegistration(6, modelDiscountText);
                if (modelDiscountText != null) {
                    discountText = modelDiscountText.get();
                } else {
                    discountText = null;
                }
            } else {
                discountText = null;
            }
            if ((dirtyFlags & 0xa80L) != 0) {
                ObservableField<String> modelExtraText = null;
                if (model != null) {
                    modelExtraText = model.getExtraText();
                }
                updateRegistration(7, modelExtraText);
                extraText = " + " + (modelExtraText != null ? modelExtraText.get() : null);
            } else {
                extraText = null;
            }
            // 0xe00 = 0x800 | 0x400 | 0x200: a full rebind, a model change, or the
            // timer-visibility field.
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableBoolean modelHasTimer = null;
                if (model != null) {
                    modelHasTimer = model.getHasTimer();
                }
                // Slot 10 maps to bit 0x400 in onFieldChange, the only bit that mask 0xe00 checks
                // besides the model and full-rebind bits.
                updateRegistration(10, modelHasTimer);
                if (modelHasTimer != null) {
                    hasTimer = modelHasTimer.get();
                } else {
                    hasTimer = false;
                }
            } else {
                hasTimer = false;
            }
        } else {
            // Reached only when no bit in 0xfff is set. No view block below runs then either,
            // since every view mask lies within 0xfff.
            endTime = 0L;
            subscriptionPeriodRes = 0;
            priceText = null;
            hasTimer = false;
            discountPrice = null;
            extraText = null;
            discountText = null;
            discount = false;
            iconUrl = null;
            saleDescription = null;
        }

        // Each view update repeats the mask of the block that computed its value. This keeps a
        // view untouched when its inputs did not change, and avoids writing the null defaults over
        // it.
        if ((dirtyFlags & 0xa10L) != 0) {
            // Worked case: setItem with a model sets 0x200, so 0xa10 matches and the icon is
            // loaded from the model's image URL. A null model passes null to loadImageArgb.
            ViewBindings.loadImageArgb(this.icon, iconUrl, false);
        }
        // The click listener and list-item mode are set only on a full rebind. They do not depend
        // on the model.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            // timer is the StoreSubscriptionTimer from bindings[7]. It is marked as a list item
            // once per full rebind.
            this.timer.setIsListItem(true);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            // Visibility follows discount, which is false when no model is set.
            ViewBindings.setViewVisibility(this.mboundView5, discount, false);
        }
        if ((dirtyFlags & 0xb20L) != 0) {
            // Both strings are passed together even if only one changed, since the block
            // recomputed both.
            SubscriptionItemViewModel.bindSaleDescription(this.mboundView6, saleDescription, discountPrice);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            this.timer.setEndTime(endTime);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // Example: 0x400 alone matches mask 0xe00 but misses 0xa04, so the timer's visibility
            // changes while its end time is left alone.
            ViewBindings.setViewVisibility(this.timer, hasTimer, false);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            TextViewBindingAdapter.setText(this.periodText, extraText);
        }
        if ((dirtyFlags & 0xa03L) != 0) {
            SubscriptionItemViewModel.bindFirstMonthPrice(this.priceText, priceText, subscriptionPeriodRes, false);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            // A null model leaves discountText null, and setText receives it unchanged.
            TextViewBindingAdapter.setText(this.discountText, discountText);
        }
    }

    @Override
    public final void onClick(int localId, View callbackArg_0) {
        boolean modelJavaLangObjectNull = false;
        SubscriptionItemViewModel model = mItem;

        // Clicks before a model is set, or after it is set to null, do nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onSubscribeClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 55 is the generated BR id for this layout's variable. Any other id returns false so the
        // caller knows it was not handled.
        if (55 == variableId) {
            // A value of another type throws ClassCastException at this cast.
            setItem((SubscriptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        // Example: setVariable(55, model) stores the model and returns true, while setVariable(3,
        // model) leaves mItem unchanged and returns false.
        return variableSet;
    }

    @Override
    public void setItem(SubscriptionItemViewModel Item) {
        // Registers the model in slot 9, so its own property changes reach onChangeModel.
        updateRegistration(9, Item);
        // Registration and storing both happen before the 0x200 bit is set, so the bind that
        // follows reads the new model.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // notifyPropertyChanged(55) informs observers of this binding. requestRebind then
        // schedules executeBindings to apply the 0x200 bit.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
