/*
 * Binds one PremiumSkill and two Boolean flags, selected and expanded, onto a fixed set of views
 * in a skill detail layout. Each setter sets a dirty bit and requests a rebind. executeBindings
 * later copies and clears those bits, works out text, drawables, colors and visibility flags from
 * the inputs, and updates only the view groups whose inputs changed. The skill drives most views.
 * The selected flag toggles the back, info and logo views. The expanded flag only matters together
 * with the skill's paid state, for the discount layout. A null skill or null flag becomes null
 * text and drawables, zero prices and false flags.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding2.ViewBindings;
import app.binding3.RecyclerBindings;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.model.Discountable;
import com.evnetra.hellobot.skill.model.PremiumSkill;
import com.evnetra.hellobot.skill.model.PremiumSubSkill;

import java.util.ArrayList;

public class PremiumSkillDetailBinding extends PremiumSkillMenuItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * Maps the layout ids of six views to slots 21 to 26 of the array that mapBindings fills. The
     * other slots are filled from the views' binding tags, which is why the constructor clears
     * each tag afterward.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_root, 21);
        sViewsWithIds.put(R.id.container_menu_info, 22);
        sViewsWithIds.put(R.id.container_menu_name, 23);
        sViewsWithIds.put(R.id.view_skill_description, 24);
        sViewsWithIds.put(R.id.view_divider, 25);
        sViewsWithIds.put(R.id.btn_close_guide, 26);
    }
    /**
     * These views are kept here rather than in the superclass. Only executeBindings reads them, to
     * set their text or visibility.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout layoutPremiumInfo;
    private final android.widget.TextView textDiscountPrice;
    private final android.widget.TextView textPrice;
    private final android.widget.LinearLayout layoutLoaded;
    private final android.widget.LinearLayout layoutDiscount;
    private final android.widget.LinearLayout layoutInProgress;
    private final android.view.View viewInProgress;
    private final android.widget.ProgressBar progressLoading;
    private final android.widget.LinearLayout layoutRoot;

    public PremiumSkillDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 27 slots because the highest index used, 26 for the close-guide button, must
        // fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the layout puts that exact view type at that slot. A mismatch fails with a
     * ClassCastException while the binding is being built.
     */
    private PremiumSkillDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            );
        this.buttonLayout.setTag(null);
        this.infoButton.setTag(null);
        this.titleText.setTag(null);
        this.skillList.setTag(null);
        this.priceText.setTag(null);
        this.confirmButton.setTag(null);
        this.noteText.setTag(null);
        this.backButton.setTag(null);
        this.badgeLayout.setTag(null);
        this.iconImage.setTag(null);
        this.descriptionText.setTag(null);
        this.logoImage.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutLoaded = (android.widget.LinearLayout) bindings[10];
        this.layoutLoaded.setTag(null);
        this.layoutDiscount = (android.widget.LinearLayout) bindings[11];
        this.layoutDiscount.setTag(null);
        this.layoutInProgress = (android.widget.LinearLayout) bindings[12];
        this.layoutInProgress.setTag(null);
        this.layoutPremiumInfo = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.layoutPremiumInfo.setTag(null);
        this.textDiscountPrice = (android.widget.TextView) bindings[16];
        this.textDiscountPrice.setTag(null);
        this.textPrice = (android.widget.TextView) bindings[15];
        this.textPrice.setTag(null);
        this.viewInProgress = (android.view.View) bindings[19];
        this.viewInProgress.setTag(null);
        this.progressLoading = (android.widget.ProgressBar) bindings[9];
        this.progressLoading.setTag(null);
        // The tags are cleared before the root tag is set and before the first invalidateAll. This
        // order means the first binding pass starts with all views already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so other pending bits are dropped. That loses
                // nothing, because bit 0x8 is part of every mask that executeBindings tests (0xd,
                // 0x9 and 0xa), so a full pass rewrites every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the low input bits are ever stored in mDirtyFlags. Any nonzero value therefore
            // means a setter or invalidateAll ran since the last binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Maps the numeric variable ids 34, 32 and 30 to their typed setters. For any other id it
        // returns false so the caller knows nothing was set. A value of the wrong type throws a
        // ClassCastException from the cast.
        if (34 == variableId) {
            setPremiumSkill((PremiumSkill) variable);
        }
        else if (32 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(java.lang.Boolean Expanded) {
        // The field is written before the dirty bit is set under the lock. A binding pass that
        // sees bit 0x4 therefore also sees the new value.
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setSelected(java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setPremiumSkill(PremiumSkill PremiumSkill) {
        this.premiumSkill = PremiumSkill;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * No observable is registered here, so this always returns false. Changing a PremiumSkill in
     * place does not refresh the views until setPremiumSkill or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs during this pass sets
        // its bit again and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PremiumSkill premiumSkillGet = this.premiumSkill;
        java.lang.Boolean selectedGetValue = this.selected;
        java.lang.Boolean expandedGetValue = this.expanded;
        Discountable discountable = null;
        boolean premiumSkillIsNew;
        boolean premiumSkillIsOpened;
        int premiumSkillGetPrice;
        boolean premiumSkillGetContinueButtonEnabled;
        boolean premiumSkillNotInProgress;
        int confirmButtonTextColor;
        boolean premiumSkillIsPaid;
        Drawable backButtonDrawable;
        Drawable logoImageDrawable;
        String confirmButtonText;
        String premiumSkillGetPriceToString;
        String premiumSkillGetCurrentPriceToString;
        boolean premiumSkillIsDiscounted;
        String premiumSkillGetImageUrl;
        String premiumSkillGetExtraMessage;
        String premiumSkillGetName;
        Drawable confirmButtonBackground;
        ArrayList<PremiumSubSkill> premiumSkillGetSubSkills;
        boolean premiumSkillIsInProgress;

        // Mask 0xd covers the skill (0x1), expanded (0x4) and full rebind (0x8). These are the
        // only inputs that affect the skill-derived values or the paid state.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // A null skill falls back to null strings, false flags and price 0. The views then
                // show no name or image and a price text of "0".
                if (premiumSkillGet != null) {
                    premiumSkillGetImageUrl = premiumSkillGet.getImageUrl();
                    premiumSkillIsNew = premiumSkillGet.isNew();
                    premiumSkillIsInProgress = premiumSkillGet.isInProgress();
                    premiumSkillGetSubSkills = premiumSkillGet.getSubSkills();
                    premiumSkillGetContinueButtonEnabled = premiumSkillGet.getContinueButtonEnabled();
                    premiumSkillGetExtraMessage = premiumSkillGet.getExtraMessage();
                    premiumSkillIsOpened = premiumSkillGet.isOpened();
                    premiumSkillGetName = premiumSkillGet.getName();
                    premiumSkillGetPrice = premiumSkillGet.getPrice();
                    discountable = premiumSkillGet;
                }
                else {
                    premiumSkillGetImageUrl = null;
                    premiumSkillGetSubSkills = null;
                    premiumSkillGetExtraMessage = null;
                    premiumSkillGetName = null;
                    premiumSkillIsNew = false;
                    premiumSkillIsInProgress = false;
                    premiumSkillGetContinueButtonEnabled = false;
                    premiumSkillIsOpened = false;
                    premiumSkillGetPrice = 0;
                }
                // The high bits record which branch each flag took, so later steps compute a
                // derived value only when it is needed. For example, 0x10 (not in progress) and
                // 0x2000000 (in progress) together gate premiumSkillNotPaid further down, so it is
                // computed whenever the skill is rebound.
                if((dirtyFlags & 0x9L) != 0) {
                    if(premiumSkillIsInProgress) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    // When the continue button is disabled, 0x400 is set. That bit is what later
                    // allows premiumSkillHasPrice to be true for the confirm button.
                    if(premiumSkillGetContinueButtonEnabled) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    // When the skill is opened, 0x2000 and 0x200000 are set. They gate reading
                    // isLoaded and deriving the loading spinner further down.
                    if(premiumSkillIsOpened) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }

                premiumSkillNotInProgress = !premiumSkillIsInProgress;
                // Continue enabled gives the gray_200 background, the resume text and the gray_900
                // color. Disabled gives the gray_300_line background, the chat text and the
                // gray_700 color.
                confirmButtonBackground = ((premiumSkillGetContinueButtonEnabled) ? (AppCompatResources.getDrawable(confirmButton.getContext(), R.drawable.rounded_box_gray_200)) : (AppCompatResources.getDrawable(confirmButton.getContext(), R.drawable.rounded_box_gray_300_line)));
                confirmButtonText = confirmButton.getResources().getString((premiumSkillGetContinueButtonEnabled) ? (R.string.skill_description_screen_button_resume) : (R.string.skill_description_screen_button_chat));
                confirmButtonTextColor = getColorFromResource(confirmButton, (premiumSkillGetContinueButtonEnabled) ? (R.color.gray_900) : (R.color.gray_700));
                // An opened skill shows the up icons on both the back button and the logo. A
                // closed skill shows the down icons.
                backButtonDrawable = ((premiumSkillIsOpened) ? (AppCompatResources.getDrawable(backButton.getContext(), R.drawable.icon_btn_up)) : (AppCompatResources.getDrawable(backButton.getContext(), R.drawable.icon_btn_down)));
                logoImageDrawable = AppCompatResources.getDrawable(logoImage.getContext(), (premiumSkillIsOpened) ? (R.drawable.icon_arrow_up) : (R.drawable.icon_arrow_down));
                premiumSkillGetPriceToString = java.lang.Integer.toString(premiumSkillGetPrice);
                if((dirtyFlags & 0x9L) != 0) {
                    if(premiumSkillNotInProgress) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // The current price comes through the Discountable view of the same skill. A null
                // skill gives 0, and so the text "0".
                int premiumSkillGetCurrentPrice = ((discountable != null) ? (discountable.getCurrentPrice()) : (0));
                premiumSkillIsDiscounted = ((premiumSkillGet != null) ? (premiumSkillGet.isDiscounted()) : (false));
                premiumSkillGetCurrentPriceToString = java.lang.Integer.toString(premiumSkillGetCurrentPrice);
            }
            else {
                backButtonDrawable = null;
                logoImageDrawable = null;
                confirmButtonBackground = null;
                confirmButtonText = null;
                premiumSkillGetPriceToString = null;
                premiumSkillGetCurrentPriceToString = null;
                premiumSkillGetImageUrl = null;
                premiumSkillGetSubSkills = null;
                premiumSkillGetExtraMessage = null;
                premiumSkillGetName = null;
                premiumSkillNotInProgress = false;
                confirmButtonTextColor = 0;
                premiumSkillIsNew = false;
                premiumSkillIsDiscounted = false;
                premiumSkillIsInProgress = false;
                premiumSkillGetContinueButtonEnabled = false;
                premiumSkillIsOpened = false;
                premiumSkillGetPrice = 0;
            }

            // isPaid is read even when only expanded changed, because the discount layout depends
            // on both values. A paid skill sets 0x20000, which is what allows expanded to be read
            // at all.
            premiumSkillIsPaid = ((premiumSkillGet != null) ? (premiumSkillGet.isPaid()) : (false));
            if((dirtyFlags & 0xdL) != 0) {
                if(premiumSkillIsPaid) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        else {
            premiumSkillGetImageUrl = null;
            premiumSkillGetSubSkills = null;
            confirmButtonBackground = null;
            premiumSkillGetExtraMessage = null;
            confirmButtonText = null;
            premiumSkillGetPriceToString = null;
            backButtonDrawable = null;
            premiumSkillGetCurrentPriceToString = null;
            logoImageDrawable = null;
            premiumSkillGetName = null;
            premiumSkillIsDiscounted = false;
            premiumSkillNotInProgress = false;
            confirmButtonTextColor = 0;
            premiumSkillIsNew = false;
            premiumSkillIsPaid = false;
            premiumSkillGetContinueButtonEnabled = false;
            premiumSkillIsOpened = false;
            premiumSkillGetPrice = 0;
            premiumSkillIsInProgress = false;
        }

        boolean notSelected;
        boolean selectedGet;
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null Boolean into false. A null selected flag therefore shows the
            // back button and keeps the info button and logo at false visibility.
            selectedGet = ViewDataBinding.safeUnbox(selectedGetValue);
            notSelected = ViewDataBinding.safeUnbox(!selectedGet);
        }
        else {
            selectedGet = false;
            notSelected = false;
        }
        boolean premiumSkillNotPaid;
        if ((dirtyFlags & 0x2000010L) != 0) {
            premiumSkillNotPaid = !premiumSkillIsPaid;
        }
        else {
            premiumSkillNotPaid = false;
        }
        boolean premiumSkillHasPrice;
        // Example: continue disabled and price 500 gives true, so the confirm button shows.
        // Continue disabled and price 0 gives false. When continue is enabled, 0x400 is clear and
        // this stays false, but the button shows anyway.
        if ((dirtyFlags & 0x400L) != 0 && premiumSkillGetPrice > 0) {
            premiumSkillHasPrice = true;
        }
        else {
            premiumSkillHasPrice = false;
        }
        long skillDirty = dirtyFlags & 0x9L;
        // The premium info block is on only when the skill is not in progress and is discounted.
        // For example, not in progress with isDiscounted true gives true.
        boolean premiumInfoVisible = skillDirty != 0 && premiumSkillNotInProgress ? premiumSkillIsDiscounted : false;
        boolean expandedGet;
        // expanded is only unboxed when the skill is paid (0x20000). Otherwise it stays false, and
        // the discount layout stays off whatever expanded holds.
        if ((dirtyFlags & 0x20000L) != 0) {
            expandedGet = ViewDataBinding.safeUnbox(expandedGetValue);
        }
        else {
            expandedGet = false;
        }
        boolean premiumSkillIsLoaded;
        boolean loadingVisible;
        // The loading spinner is true only for an opened skill that is not yet loaded.
        // layoutLoaded uses isLoaded directly.
        if ((dirtyFlags & 0x202000L) != 0) {
            if (premiumSkillGet != null) {
                premiumSkillIsLoaded = premiumSkillGet.isLoaded();
            }
            else {
                premiumSkillIsLoaded = false;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                loadingVisible = !premiumSkillIsLoaded;
            }
            else {
                loadingVisible = false;
            }
        }
        else {
            premiumSkillIsLoaded = false;
            loadingVisible = false;
        }
        boolean layoutInProgressVisible;
        boolean confirmButtonVisible;
        if (skillDirty != 0) {
            // In-progress skills always show this layout. Otherwise it follows the unpaid state.
            // For example, not in progress and unpaid gives true, while not in progress and paid
            // gives false.
            layoutInProgressVisible = premiumSkillIsInProgress ? true : premiumSkillNotPaid;
            confirmButtonVisible = premiumSkillGetContinueButtonEnabled ? true : premiumSkillHasPrice;
            // A closed skill forces both loaded and loading to false, so neither the loaded layout
            // nor the spinner is on when collapsed.
            if (!premiumSkillIsOpened) {
                loadingVisible = false;
            }
            if (!premiumSkillIsOpened) {
                premiumSkillIsLoaded = false;
            }
            // Once layoutInProgressVisible has used it, premiumSkillNotPaid is narrowed to "in
            // progress and unpaid". Its branch bit 0x20000000 then decides whether hasPrice is
            // recomputed for the button layout.
            if (!premiumSkillIsInProgress) {
                premiumSkillNotPaid = false;
            }
            if (skillDirty != 0) {
                if (premiumSkillNotPaid) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        else {
            premiumSkillIsLoaded = false;
            loadingVisible = false;
            confirmButtonVisible = false;
            layoutInProgressVisible = false;
            premiumSkillNotPaid = false;
        }
        long discountDirty = dirtyFlags & 0xdL;
        // The discount layout is on only when the skill is paid and expanded is true. For example,
        // paid with expanded null gives false, because safeUnbox turns null into false.
        boolean layoutDiscountVisible = discountDirty != 0 ? !premiumSkillIsPaid ? false : expandedGet : false;
        // This recomputes hasPrice for the button layout, independent of the confirm-button case
        // above. For example, in progress, unpaid and price 300 gives true.
        if ((dirtyFlags & 0x20000000L) != 0) {
            premiumSkillHasPrice = premiumSkillGetPrice > 0;
        }
        long bindDirty = dirtyFlags & 0x9L;
        boolean buttonLayoutVisible;
        if (bindDirty != 0) {
            // The button layout needs an in-progress, unpaid skill with a price above 0. Any other
            // case gives false.
            buttonLayoutVisible = !premiumSkillNotPaid ? false : premiumSkillHasPrice;
        }
        else {
            buttonLayoutVisible = false;
        }

        // Every view driven only by the skill is rewritten together whenever the skill or a full
        // rebind is dirty. Nothing here depends on selected or expanded.
        if (bindDirty != 0) {
            ViewBindingAdapter.setBackground(this.confirmButton, confirmButtonBackground);
            TextViewBindingAdapter.setText(this.confirmButton, confirmButtonText);
            this.confirmButton.setTextColor(confirmButtonTextColor);
            ViewBindings.setViewVisibility(this.confirmButton, confirmButtonVisible, false);
            ImageViewBindingAdapter.setImageDrawable(this.backButton, backButtonDrawable);
            ViewBindings.setViewVisibility(this.buttonLayout, buttonLayoutVisible, false);
            ImageViewBindingAdapter.setImageDrawable(this.logoImage, logoImageDrawable);
            ViewBindings.loadImageArgb(this.iconImage, premiumSkillGetImageUrl, false);
            ViewBindings.setViewVisibility(this.layoutLoaded, premiumSkillIsLoaded, false);
            ViewBindings.setViewVisibility(this.layoutInProgress, layoutInProgressVisible, false);
            ViewBindings.setViewVisibility(this.layoutPremiumInfo, premiumInfoVisible, false);
            // textPrice shows the base price and is on only when discounted. textDiscountPrice
            // shows getCurrentPrice().
            TextViewBindingAdapter.setText(this.textPrice, premiumSkillGetPriceToString);
            ViewBindings.setViewVisibility(this.textPrice, premiumSkillIsDiscounted, false);
            TextViewBindingAdapter.setText(this.textDiscountPrice, premiumSkillGetCurrentPriceToString);
            ViewBindings.setViewVisibility(this.viewInProgress, premiumSkillIsInProgress, false);
            ViewBindings.setViewVisibility(this.progressLoading, loadingVisible, false);
            RecyclerBindings.setItems(this.skillList, premiumSkillGetSubSkills, true);
            TextViewBindingAdapter.setText(this.titleText, premiumSkillGetExtraMessage);
            ViewBindings.bindTextVisibility(this.titleText, premiumSkillGetExtraMessage, premiumSkillIsNew);
            TextViewBindingAdapter.setText(this.descriptionText, premiumSkillGetName);
            ViewBindings.setViewVisibility(this.priceText, premiumSkillIsNew, false);
            ViewBindings.setViewVisibility(this.noteText, premiumSkillIsInProgress, false);
            ViewBindings.bindLayoutVisibility(this.badgeLayout, premiumSkillGetExtraMessage, premiumSkillIsNew);
        }
        // The selected group is updated on bit 0x2 or on a full rebind. The back button follows
        // notSelected, while the info and logo views follow selected.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindings.setViewVisibility(this.backButton, notSelected, false);
            ViewBindings.setViewVisibility(this.infoButton, selectedGet, false);
            ViewBindings.setViewVisibility(this.logoImage, selectedGet, false);
        }
        // The discount layout is updated whenever the skill, expanded or a full rebind is dirty,
        // since it combines the paid state with expanded.
        if (discountDirty != 0) {
            ViewBindings.setViewVisibility(this.layoutDiscount, layoutDiscountVisible, false);
        }
    }
    // bit 0: premiumSkill, bit 1: selected, bit 2: expanded, bit 3: full rebind;
    // higher bits record which branches executeBindings took for the current values
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
