/*
 * Turns a GiftSkillInfo into the state of one row. setSkill stores the skill and sets dirty bit
 * 0x1, and invalidateAll sets 0x2. executeBindings then reads the skill once, works out the price
 * text, the text colours and which button group is visible, and writes all the bound views. No
 * fields are observed, so a rebind follows only setSkill or invalidateAll. A change made inside
 * the same skill object is not shown until setSkill is called again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.giftSkill.model.GiftSkillInfo;
import com.evnetra.hellobot.giftSkill.model.GiftSkillStatus;
import app.binding2.ViewBindings;

/**
 * Binds one gift skill entry from a nullable GiftSkillInfo; a null skill falls back to empty
 * texts, price "0" and colour resource 0.
 */
public class GiftSkillInfoBinding extends GiftSkillHistoryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These slots are passed to the superclass as contentLayout (9), closeButton (10) and
        // container (11). container therefore receives the container_button view.
        sViewsWithIds.put(R.id.container_gift_skill_info, 9);
        sViewsWithIds.put(R.id.iv_info, 10);
        sViewsWithIds.put(R.id.container_button, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // dirty flag: 0x1 skill, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public GiftSkillInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 to 11; 9 to 11 have ids only and carry no expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private GiftSkillInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Passes 0 observed fields. The slots go in reverse for the buttons: firstButton is slot
        // 8, secondButton is 7 and thirdButton is 6. titleText is slot 5 and shows the price,
        // subtitleText is slot 1 and shows the paid data, and the name goes to slot 3,
        // mboundView3.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that data binding used to find these views during mapBindings.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x2, which falls inside the 0x3 mask and so rebinds every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 34 is handled, and it routes to setSkill. Any other id returns false.
        if (34 == variableId) {
            setSkill((com.evnetra.hellobot.giftSkill.model.GiftSkillInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSkill(@Nullable com.evnetra.hellobot.giftSkill.model.GiftSkillInfo Skill) {
        this.mSkill = Skill;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setSkill call that arrives during
        // binding schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftSkillInfo skill = this.mSkill;
        // 0x3 is the skill bit plus invalidate-all, so the first pass after construction binds
        // every view.
        long skillDirty = dirtyFlags & 0x3L;
        // Stays null when skill is null, and safeUnbox then yields false.
        Boolean isVisibilityRePurchaseButton = null;
        String iconUrl;
        String name;
        String statusData;
        GiftSkillStatus status;
        String paidData;
        boolean showRePurchaseButton;
        String priceToString;
        int updateDataTextColor;
        int titleTextColor;
        boolean showActionButtons;
        if (skillDirty != 0) {
            int price;
            if (skill != null) {
                paidData = skill.getPaidData();
                isVisibilityRePurchaseButton = skill.isVisibilityRePurchaseButton();
                iconUrl = skill.getIconUrl();
                name = skill.getName();
                statusData = skill.getStatusData();
                status = skill.getStatus();
                // The int price is turned into text below. Example: 1200 becomes "1200", and a
                // null skill gives "0".
                price = skill.getPrice();
            } else {
                paidData = null;
                iconUrl = null;
                name = null;
                statusData = null;
                status = null;
                price = 0;
            }
            showRePurchaseButton = ViewDataBinding.safeUnbox(isVisibilityRePurchaseButton);
            // Converted once here, so the text view receives a ready string instead of an int,
            // which setText would treat as a resource id.
            priceToString = String.valueOf(price);
            int updateDataTextColorRes;
            int titleTextColorRes;
            // A null status comes from either a null skill or a skill without a status. Both cases
            // lead to resource 0.
            if (status != null) {
                updateDataTextColorRes = status.getUpdateDataTextColorRes();
                titleTextColorRes = status.getTitleTextColorRes();
            } else {
                updateDataTextColorRes = 0;
                titleTextColorRes = 0;
            }
            boolean hideRePurchaseButton = !showRePurchaseButton;
            // getColor is skipped for resource 0 when status or skill is null; colour 0 is used
            // instead.
            updateDataTextColor = updateDataTextColorRes != 0 ? getRoot().getContext().getColor(updateDataTextColorRes) : 0;
            titleTextColor = titleTextColorRes != 0 ? getRoot().getContext().getColor(titleTextColorRes) : 0;
            // The primary and secondary buttons show exactly when the repurchase button is hidden,
            // so just one of the two groups is visible; a null flag shows the action buttons.
            showActionButtons = ViewDataBinding.safeUnbox(hideRePurchaseButton);
        } else {
            // These values are never written to a view, because the writes below use the same
            // skillDirty check.
            paidData = null;
            priceToString = null;
            iconUrl = null;
            name = null;
            statusData = null;
            status = null;
            showRePurchaseButton = false;
            updateDataTextColor = 0;
            titleTextColor = 0;
            showActionButtons = false;
        }
        // Every view is written on each skill change, including when the new skill is null.
        if (skillDirty != 0) {
            ViewBindings.setViewVisibility(this.firstButton, showActionButtons, false);
            ViewBindings.setViewVisibility(this.secondButton, showActionButtons, false);
            ViewBindings.setViewVisibility(this.thirdButton, showRePurchaseButton, false);
            // Receives a null URL when skill is null.
            ViewBindings.loadImage(this.icon, iconUrl, false);
            TextBindingAdapter.setText(this.mboundView3, name);
            // Colour 0 is a fully transparent ARGB value, so a skill with no status gives
            // transparent name and date text.
            this.mboundView3.setTextColor(titleTextColor);
            this.mboundView4.setTextColor(updateDataTextColor);
            // bindUpdateData runs after the colour is set on the same view and gets status and
            // statusData, both possibly null.
            GiftSkillInfo.bindUpdateData(this.mboundView4, status, statusData);
            // The price string goes to titleText and the paid data to subtitleText, while the name
            // was placed in mboundView3 above.
            TextBindingAdapter.setText(this.titleText, priceToString);
            TextBindingAdapter.setText(this.subtitleText, paidData);
        }
    }
}
