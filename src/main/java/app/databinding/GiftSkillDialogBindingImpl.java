/*
 * Binds the gift skill dialog to a GiftSkillDialogViewModel and sends its three clicks back to it.
 * The view model is registered as observed field 2, and its enabled and skill-description LiveData
 * as fields 0 and 1. Each change sets a dirty bit and asks for a rebind. executeBindings reads
 * only the sources the set bits cover, works out the prices, the visibilities and the enabled
 * flag, and writes them to the views. ClickHandler instances call onClick with ids 1 to 3, which
 * look up the current view model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.ClickBindingAdapter;
import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.skill.model.GiftSkill;
import com.evnetra.hellobot.skill.model.SkillDescription;
import click.ClickHandler;
import util.DrawableUtils;
import viewmodel.GiftSkillDialogViewModel;

/**
 * Binds the gift skill dialog. Dirty bits: 0x1 is the enabled LiveData, 0x2 is the description
 * LiveData, 0x4 is the view model and 0x8 forces a full rebind.
 */
public class GiftSkillDialogBindingImpl extends DialogGiftSkillBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_dialog, 11);
        // Slots 11 and 12 are id-only views, so mapBindings needs a count of 13.
        sViewsWithIds.put(R.id.imageView14, 12);
    }

    /**
     * Three click listeners, created once in the constructor; each ClickHandler carries the id
     * that onClick switches on.
     */
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback19;
    /**
     * Root layout in slot 0; it is kept only so its tag can be cleared.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Slot 1; it gets the fixed gift icon on a full rebind.
     */
    private final ImageView giftImage2;
    /**
     * Slot 2; its click listener is mCallback17, which leads to onFirstClick.
     */
    private final TextView giftActionText;
    /**
     * Slot 6; its click listener is mCallback19, bound together with the enabled flag.
     */
    private final ConstraintLayout giftLayout;
    /**
     * -1 sets every bit; the constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public GiftSkillDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private GiftSkillDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields: 0 is enabled, 1 is the description and 2 is the
        // view model, matching onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ImageButton) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
        );
        this.closeButton.setTag(null);
        this.giftRoot.setTag(null);
        this.giftContent.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.giftImage2 = (android.widget.ImageView) bindings[1];
        this.giftImage2.setTag(null);
        this.giftActionText = (android.widget.TextView) bindings[2];
        this.giftActionText.setTag(null);
        this.giftLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.giftLayout.setTag(null);
        this.giftCancel.setTag(null);
        this.giftDescription.setTag(null);
        this.giftConfirm.setTag(null);
        this.giftTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new ClickHandler(this, 2);
        // Ids map to onFirstClick, onSecondClick and onThirdClick: the action text gets 1, the
        // close button 2 and the gift layout 3.
        mCallback19 = new ClickHandler(this, 3);
        mCallback17 = new ClickHandler(this, 1);
        // The listeners exist before the first bind that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 satisfies both the 0xd and 0xe masks as well as its own check, so a full
            // invalidate rebinds everything.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 55 is the view model's id, and setViewModel notifies the same id.
        if (55 == variableId) {
            setViewModel((GiftSkillDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GiftSkillDialogViewModel ViewModel) {
        // The view model is observed as field 2; its whole-object changes set 0x4, which refreshes
        // both LiveData branches.
        updateRegistration(2, ViewModel);
        this.mGiftModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 and 1 in executeBindings, and 2 in setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeEnabledLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeDescriptionLiveData((LiveData) object, fieldId);
            case 2:
                return onChangeViewModel((GiftSkillDialogViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabledLiveData(LiveData EnabledLiveData, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescriptionLiveData(LiveData DescriptionLiveData, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(GiftSkillDialogViewModel ViewModel, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change during the bind schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so both LiveData come from the same object.
        GiftSkillDialogViewModel giftModel = mGiftModel;
        String skillDescriptionName = null;
        boolean safeUnboxGiftModelEnabledLiveDataGetValue;
        boolean hasPrice;
        boolean giftDescriptionNotEmpty;
        String giftSkillDescription;
        boolean notInPackage;
        boolean skillDescriptionIsDiscounted;
        String javaLangStringValueOfPrice;
        String javaLangStringValueOfCurrentPrice;

        // 0xf covers every source bit; with none set, all derived values fall back to null, false
        // or 0.
        if ((dirtyFlags & 0xfL) != 0) {

            // The 0xd mask covers enabled (0x1), the view model (0x4) and invalidate (0x8). A
            // description-only change skips this branch and leaves the enabled state unchanged.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData giftModelEnabledLiveData;
                if (giftModel != null) {
                    // read giftModel.enabledLiveData
                    giftModelEnabledLiveData = giftModel.getEnabledLiveData();
                } else {
                    giftModelEnabledLiveData = null;
                }
                // Registering replaces the old enabled source, so only changes on the current
                // LiveData trigger a rebind.
                updateLiveDataRegistration(0, giftModelEnabledLiveData);

                // A null LiveData or a null value unboxes to false, so the gift layout click is
                // bound as disabled.
                safeUnboxGiftModelEnabledLiveDataGetValue = ViewDataBinding.safeUnbox(
                        giftModelEnabledLiveData != null ? (Boolean) giftModelEnabledLiveData.getValue() : null);
            } else {
                safeUnboxGiftModelEnabledLiveDataGetValue = false;
            }
            // The 0xe mask covers the description (0x2), the view model and invalidate, but not
            // the enabled flag.
            long descriptionFlags = dirtyFlags & 0xeL;
            if (descriptionFlags != 0) {
                LiveData giftModelDescriptionLiveData;
                if (giftModel != null) {
                    // read giftModel.descriptionLiveData
                    giftModelDescriptionLiveData = giftModel.getSkillDescriptionLiveData();
                } else {
                    giftModelDescriptionLiveData = null;
                }
                // Registered even when null, so a replaced description LiveData is tracked or
                // dropped.
                updateLiveDataRegistration(1, giftModelDescriptionLiveData);

                SkillDescription giftModelDescriptionLiveDataGetValue;
                if (giftModelDescriptionLiveData != null) {
                    // read giftModel.descriptionLiveData.getValue()
                    giftModelDescriptionLiveDataGetValue = (SkillDescription) giftModelDescriptionLiveData.getValue();
                } else {
                    giftModelDescriptionLiveDataGetValue = null;
                }

                String name;
                boolean isInPackage;
                int price;
                int currentPrice;
                GiftSkill gift;
                // A null description gives price 0 and isInPackage false, which hides both the
                // content row and the discount row.
                if (giftModelDescriptionLiveDataGetValue != null) {
                    name = giftModelDescriptionLiveDataGetValue.getName();
                    isInPackage = giftModelDescriptionLiveDataGetValue.isInPackage();
                    skillDescriptionIsDiscounted = giftModelDescriptionLiveDataGetValue.isDiscounted();
                    price = giftModelDescriptionLiveDataGetValue.getPrice();
                    currentPrice = giftModelDescriptionLiveDataGetValue.getCurrentPrice();
                    gift = giftModelDescriptionLiveDataGetValue.getGift();
                } else {
                    gift = null;
                    name = null;
                    isInPackage = false;
                    skillDescriptionIsDiscounted = false;
                    price = 0;
                    currentPrice = 0;
                }
                // Example: price 1200, currentPrice 900, not in a package and discounted gives
                // hasPrice true, contentVisible and discountVisible true, and the texts "1200" and
                // "900".
                notInPackage = !isInPackage;
                hasPrice = price > 0;
                javaLangStringValueOfPrice = Integer.toString(price);
                javaLangStringValueOfCurrentPrice = Integer.toString(currentPrice);
                if (descriptionFlags != 0) {
                    dirtyFlags |= notInPackage ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= hasPrice ? 0x80L : 0x40L;
                }
                String description = null;
                if (gift != null) {
                    description = gift.getDescription();
                }
                // A missing gift or an empty description hides the message view.
                giftDescriptionNotEmpty = (description != null ? description.length() : 0) > 0;
                giftSkillDescription = description;
                skillDescriptionName = name;
            } else {
                giftSkillDescription = null;
                javaLangStringValueOfPrice = null;
                javaLangStringValueOfCurrentPrice = null;
                giftDescriptionNotEmpty = false;
                notInPackage = false;
                hasPrice = false;
                skillDescriptionIsDiscounted = false;
            }
        } else {
            giftSkillDescription = null;
            javaLangStringValueOfPrice = null;
            javaLangStringValueOfCurrentPrice = null;
            giftDescriptionNotEmpty = false;
            safeUnboxGiftModelEnabledLiveDataGetValue = false;
            notInPackage = false;
            hasPrice = false;
            skillDescriptionIsDiscounted = false;
        }
        // This tests the same 0xe mask as above, so description views are written in exactly the
        // passes that read the description.
        long descriptionBindFlags = 0xeL & dirtyFlags;
        boolean contentVisible;
        boolean discountVisible;
        if (descriptionBindFlags != 0) {
            // The content shows only for skills outside a package with a price above 0. A price of
            // 0 hides the content and also the discount row.
            contentVisible = notInPackage ? hasPrice : false;
            discountVisible = hasPrice ? skillDescriptionIsDiscounted : false;
        } else {
            contentVisible = false;
            discountVisible = false;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeButton.setOnClickListener(mCallback18);
            // The dialog image and the two fixed click listeners are set only on a full
            // invalidate.
            ViewBindings.loadDrawableImage(this.giftImage2, DrawableUtils.getDrawable(giftImage2.getContext(), R.drawable.icon_gift_skill_dialog), true);
            this.giftActionText.setOnClickListener(mCallback17);
        }
        if (descriptionBindFlags != 0) {
            // giftRoot follows discountVisible, and giftContent follows contentVisible.
            ViewBindings.setViewVisibility(this.giftRoot, discountVisible, false);
            ViewBindings.setViewVisibility(this.giftContent, contentVisible, false);
            // giftCancel shows the gift's description, giftDescription the current price,
            // giftConfirm the full price (visible only when discounted) and giftTitle the skill
            // name.
            TextBindingAdapter.setText(this.giftCancel, giftSkillDescription);
            ViewBindings.setViewVisibility(this.giftCancel, giftDescriptionNotEmpty, false);
            TextBindingAdapter.setText(this.giftDescription, javaLangStringValueOfCurrentPrice);
            TextBindingAdapter.setText(this.giftConfirm, javaLangStringValueOfPrice);
            ViewBindings.setViewVisibility(this.giftConfirm, skillDescriptionIsDiscounted, false);
            TextBindingAdapter.setText(this.giftTitle, skillDescriptionName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The gift layout gets its click handler together with the enabled flag, so it is
            // rebound whenever the enabled state or the view model changes.
            ClickBindingAdapter.setOnClick(this.giftLayout, mCallback19, safeUnboxGiftModelEnabledLiveDataGetValue);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads mGiftModel at click time; with no view model set, the click is ignored.
        switch (sourceId) {
            // Id 1 comes from the action text's listener.
            case 1: {
                GiftSkillDialogViewModel giftModel = mGiftModel;
                if (giftModel != null) {
                    giftModel.onFirstClick();
                }
                break;
            }
            case 2: {
                GiftSkillDialogViewModel giftModel = mGiftModel;
                if (giftModel != null) {
                    giftModel.onSecondClick();
                }
                break;
            }
            case 3: {
                GiftSkillDialogViewModel giftModel = mGiftModel;
                if (giftModel != null) {
                    giftModel.onThirdClick();
                }
                break;
            }
        }
    }
}
