/*
 * Binds a related skill row to a RelatedSkillViewModel. setItem registers the model at slot 6 and
 * sets bit 64. executeBindings then fetches six observable fields from the model and registers
 * them at slots 0 to 5, so later changes to them set bits 1 to 32 through onFieldChange. It
 * derives the price, visibility and icon values and writes them to the views. Two ClickHandler
 * instances route row and button clicks through onClick to the model's primary and secondary click
 * methods. The shared dirty mask is always read or changed under a lock on the binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import click.ClickHandler;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.skill.model.RelatedSkill;
import app.binding2.ViewBindings;
import util.DrawableUtils;
import app.skill.ui2.RelatedSkillViewModel;

/**
 * Data binding for a related skill row; all values come from one RelatedSkillViewModel and its
 * observable fields.
 */
public class RelatedSkillItemBindingImpl extends RelatedSkillItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the root view from slot 0, which receives the primary click listener.
     */
    private final ConstraintLayout rootLayout12;
    /**
     * A ClickHandler with source id 2, attached to the close button, which leads to
     * onSecondaryClick.
     */
    private final View.OnClickListener onSecondClick;
    /**
     * A ClickHandler with source id 1, attached to the root, which leads to onPrimaryClick.
     */
    private final View.OnClickListener onFirstClick;

    /**
     * Bits 1 to 32 are the six observable fields in registration order 0 to 5, 64 is the view
     * model and 128 is one-time setup; -1 marks everything dirty at first.
     */
    private long dirtyFlags = -1L;

    static {
        // No included layouts.
        sIncludes = null;

        // Views 11 and 12 have ids but no bindings; the other views are picked up by mapBindings
        // from their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_name, 11);
        sViewsWithIds.put(R.id.imageView9, 12);
    }

    public RelatedSkillItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The thirteen slots are indexes 0 to 12, which the private constructor unpacks.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds)
        );
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared inside the lock, so a field change during the pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean PremiumMode = false;
        int SkillPrice = 0;
        ObservableField<String> ImageUrl = null;
        String ImageUrlText = null;
        ObservableBoolean PremiumSkillLive = null;
        ObservableField<RelatedSkill> SkillLive = null;
        RelatedSkill Skill = null;
        String PriceText = null;
        int currentPrice = 0;
        String CurrentPriceText = null;
        boolean isDiscount = false;
        ObservableField<String> ChatbotNameLive = null;
        String ChatbotName = null;
        Drawable drawableFromId = null;
        boolean visible = false;
        String CountText = null;
        ObservableField<String> Name = null;
        boolean showInfoIcon = false;
        ObservableBoolean showAd = null;
        boolean freeToday = false;
        boolean noPrice = false;
        boolean hasPrice = false;
        boolean showTitle = false;
        boolean showDiscount = false;
        boolean showCurrentPrice = false;
        // The model is read once for the whole pass. A null model leaves every local above at its
        // default of null, false or 0.
        RelatedSkillViewModel myViewModel = this.mItem;
        // 255 covers every bit, so any change re-reads at least one value.
        if ((255 & dirtyFlags) != 0) {
            // 193 is 1|64|128: the premium flag, view model replacement or setup.
            if ((dirtyFlags & 193) != 0) {
                // PremiumSkillLive
                if (myViewModel != null) {
                    PremiumSkillLive = myViewModel.getPremiumSkillLive();
                }
                // Registering at slot 0 replaces whatever field was watched there before, and
                // registering null leaves the slot unobserved.
                updateRegistration(0, PremiumSkillLive);
                // The right layout shows only when the premium flag is false; a missing flag or
                // view model counts as false, so it shows.
                PremiumMode = !((PremiumSkillLive) != null ? PremiumSkillLive.get() : false);
            }
            // 194 is 2 | 64 | 128, meaning the image URL field, the model or the setup bit.
            if ((194 & dirtyFlags) != 0) {
                // ImageUrl
                if (myViewModel != null) {
                    ImageUrl = myViewModel.getImageUrlLive();
                }
                updateRegistration(1, ImageUrl);
                ImageUrlText = (ImageUrl) != null ? ImageUrl.get() : null;
            }
            // 196 is 4 | 64 | 128, meaning the show-ad field, the model or the setup bit.
            if ((196 & dirtyFlags) != 0) {
                // ShowAd
                if (myViewModel != null) {
                    showAd = myViewModel.getShowAdLive();
                }
                updateRegistration(2, showAd);
                visible = (showAd) != null ? showAd.get() : false;
            }
            // 200 is 8 | 64 | 128, meaning the chatbot name field, the model or the setup bit.
            if ((200 & dirtyFlags) != 0) {
                // ChatbotName
                if (myViewModel != null) {
                    ChatbotNameLive = myViewModel.getChatbotNameLive();
                }
                updateRegistration(3, ChatbotNameLive);
                ChatbotName = (ChatbotNameLive) != null ? ChatbotNameLive.get() : null;
            }
            // 192 is 64|128: premium mode is read directly, not observed, so it is refreshed only
            // when the view model is replaced or on setup.
            if ((192 & dirtyFlags) != 0) {
                // PremiumMode
                if (myViewModel != null) {
                    showInfoIcon = myViewModel.isPremiumMode();
                }
                // The info icon is chosen in premium mode and the go icon otherwise; its context
                // comes from the close button that displays it.
                drawableFromId = DrawableUtils.getDrawable(this.closeButton.getContext(), (showInfoIcon ? R.drawable.icon_btn_info : R.drawable.icon_btn_go));
            }
            // 208 is 16|64|128. Every price flag below is derived from the same skill snapshot, so
            // they update together.
            if ((208 & dirtyFlags) != 0) {
                // Skill
                if (myViewModel != null) {
                    SkillLive = myViewModel.getSkillLive();
                }
                updateRegistration(4, SkillLive);
                // A null skill field or value skips both reads below, which leaves freeToday and
                // isDiscount false and both prices at 0.
                Skill = (SkillLive) != null ? SkillLive.get() : null;
                if ((Skill) != null) {
                    freeToday = Skill.isFreeToday();
                    SkillPrice = Skill.getPrice();
                }
                // With no skill the price stays 0, so hasPrice is false and the text is "0".
                hasPrice = SkillPrice > 0;
                // For example, a price of 1200 gives the text "1200" and hasPrice true, while a
                // negative price still produces its text but gives hasPrice false.
                PriceText = Integer.toString(SkillPrice);

                if ((Skill) != null) {
                    isDiscount = Skill.isDiscounted();
                    currentPrice = Skill.getCurrentPrice();
                }
                // For example, a current price of 900 gives the text "900" and noPrice false,
                // while a current price of 0 gives noPrice true.
                CurrentPriceText = Integer.toString(currentPrice);
                // With no skill the current price is 0, so noPrice is true and the title text
                // shows.
                noPrice = currentPrice <= 0;

                // The title shows when nothing is charged now or the skill is free today. For
                // example, a current price of 500 with freeToday true still shows it.
                showTitle = noPrice || freeToday;
                // The discount overlay needs both a positive list price and the discount flag. For
                // example, price 0 with the discount flag set still hides it.
                showDiscount = hasPrice && isDiscount;
                // the current price shows only for a skill that is neither free today nor in a package
                showCurrentPrice = !freeToday && !(Skill != null && Skill.isInPackage()) && currentPrice > 0;
            }
            // 224 is 32 | 64 | 128, meaning the name field, the model or the setup bit.
            if ((224 & dirtyFlags) != 0) {
                // Name
                if (myViewModel != null) {
                    Name = myViewModel.getNameLive();
                }
                updateRegistration(5, Name);
                CountText = (Name) != null ? Name.get() : null;
            }
        }
        // Bit 128 comes only from invalidateAll, so the click listeners are attached once per full
        // invalidation.
        if ((dirtyFlags & 128) != 0) {
            this.closeButton.setOnClickListener(this.onSecondClick);
            this.rootLayout12.setOnClickListener(this.onFirstClick);
        }
        // The drawable is computed only under mask 192, so it is applied under the same mask.
        // Applying it under any other bit would pass the null default.
        if ((192 & dirtyFlags) != 0) {
            ImageBindingAdapter.setImageDrawable(this.closeButton, drawableFromId);
        }
        // These six writes share mask 208 because they all come from the single skill snapshot
        // taken above.
        if ((208 & dirtyFlags) != 0) {
            // this.rootLayout is the layout from slot 6, not rootLayout12 from slot 0.
            ViewBindings.setViewVisibility(this.rootLayout, showDiscount, false);
            ViewBindings.setViewVisibility(this.titleText, showTitle, false);
            TextBindingAdapter.setText(this.priceText, CurrentPriceText);
            ViewBindings.setViewVisibility(this.priceText, showCurrentPrice, false);
            TextBindingAdapter.setText(this.tagText, PriceText);
            // The tag text shows the list price and is visible only while discounted, whatever the
            // price.
            ViewBindings.setViewVisibility(this.tagText, isDiscount, false);
        }
        if ((194 & dirtyFlags) != 0) {
            // The image URL passed here is null when the model or its URL field is missing.
            ViewBindings.loadImageArgb(this.iconImage, ImageUrlText, false);
        }
        if ((dirtyFlags & 196) != 0) {
            // The description text's visibility follows the show-ad field.
            ViewBindings.setViewVisibility(this.descriptionText, visible, false);
        }
        if ((200 & dirtyFlags) != 0) {
            // The rating text shows the chatbot name field.
            TextBindingAdapter.setText(this.ratingText, ChatbotName);
        }
        if ((224 & dirtyFlags) != 0) {
            // The count text shows the name field.
            TextBindingAdapter.setText(this.countText, CountText);
        }

        // This uses the same 193 mask under which PremiumMode was computed, so it never writes the
        // stale default.
        if ((193 & dirtyFlags) != 0) {
            ViewBindings.setViewVisibility(this.rightLayout, PremiumMode, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only local flags are checked, because the row has no contained bindings.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the setup bit; every mask includes 128, so all values are still read again.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * The field ids match the updateRegistration slots in executeBindings; the handler names do
     * not describe the fields they watch.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        // Each handler ORs a single bit, with slot n setting bit 1 << n. For example, slot 4 sets
        // 16, which passes mask 208 and refreshes every price view.
        switch (localFieldId) {
            case 0 :
                return onAvailableChanged((ObservableBoolean) object, branch);
            case 1 :
                return onNameChanged((ObservableField) object, branch);
            case 2 :
                return onSelectedChanged((ObservableBoolean) object, branch);
            case 3 :
                return onTitleChanged((ObservableField) object, branch);
            case 4 :
                return onPriceChanged((ObservableField) object, branch);
            case 5 :
                return onSubtitleChanged((ObservableField) object, branch);
            case 6 :
                return onSkillChanged((RelatedSkillViewModel) object, branch);
        }
        return false;
    }

    /**
     * Like the other handlers, this one marks its bit and returns true only for property id 0. Any
     * other id returns false and causes no rebind.
     */
    private boolean onAvailableChanged(ObservableBoolean Available, int branch) {
        switch (branch) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onNameChanged(ObservableField Name, int branch) {
        switch (branch) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean selected, int branch) {
        switch (branch) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField Title, int branch) {
        switch (branch) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    private boolean onPriceChanged(ObservableField Price, int branch) {
        switch (branch) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField Subtitle, int branch) {
        switch (branch) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 32L;
                }
                return true;
        }
        return false;
    }

    private boolean onSkillChanged(RelatedSkillViewModel Skill, int branch) {
        switch (branch) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 64L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean Click;
        // The source ids match those given to the ClickHandler instances in the constructor. Any
        // other id is ignored.
        switch (sourceId) {
            case 2 :
                // A click with no item set does nothing.
                Click = this.mItem != null;
                if (Click) {
                    this.mItem.onSecondaryClick();
                }
                break;
            case 1 :
                Click = this.mItem != null;
                if (Click) {
                    this.mItem.onPrimaryClick();
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean retValue = true;
        switch (variableId) {
            // 55 is the id that setItem also notifies. Any other id returns false without storing
            // anything, and a value of the wrong type throws ClassCastException in the cast.
            case 55:
                setItem(((RelatedSkillViewModel) variable));
                break;
            default:
                retValue = false;
                break;
        }
        return retValue;
    }

    @Override
    public void setItem(RelatedSkillViewModel Item) {
        // Slot 6 watches the view model itself, so a property change on it sets bit 64 and
        // refreshes everything read from it.
        updateRegistration(6, Item);
        this.mItem = Item;
        // Bit 64 is in every data mask, so the next pass re-reads all six fields of the new model
        // and moves slots 0 to 5 onto them.
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    private RelatedSkillItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are seven local fields: six observables at slots 0 to 5 and the view model at slot
        // 6. Slots 11 and 12, the views found by id, are passed on without being bound.
        super(bindingComponent,
                root,
                7,
                (android.widget.ImageButton) bindings[10],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[12],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
        // Tags are cleared on the tag-mapped views only. Slots 11 and 12 were found by id and are
        // left untouched.
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout12.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.ratingText.setTag(null);
        this.countText.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        this.rightLayout.setTag(null);
        setRootTag(root);
        // The listeners are created after the views are mapped and before invalidateAll, whose
        // first pass attaches them under bit 128.
        this.onSecondClick = new ClickHandler(this, 2);
        this.onFirstClick = new ClickHandler(this, 1);
        // Setup ends with a full invalidation, so the first pass binds every view.
        invalidateAll();
    }
}
