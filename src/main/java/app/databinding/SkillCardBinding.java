/*
 * Binds a skill card layout to its data: the setters store values and set bits in `mDirtyFlags`,
 * and `executeBindings` later turns those bits into view updates. Bits 0x1, 0x2, 0x8 and 0x10 mark
 * `skill`, `skillName`, `favorite` and `skillId`, and 0x40 marks a full refresh. Higher bits (0x80
 * to 0x4000) are set only inside `executeBindings`, to chain the checks that decide whether the
 * rating container is shown. Views not known to the superclass are found through the array built
 * by `mapBindings` and kept as final fields here. Every dirty-bit read and write happens under the
 * instance lock, so a setter call made while a bind is running is kept for the next pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import app.home.viewholder.HorizontalSkillViewHolder;

import com.evnetra.hellobot.R;
import adapters.TextBindingAdapter;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.home_section.model.FixedMenuBadge;
import com.evnetra.hellobot.home_section.model.RepresentativeCategory;
import com.evnetra.hellobot.home_section.model.model_interface.SkillData;
import com.evnetra.hellobot.skill.model.FixedMenuItem;
import com.evnetra.hellobot.textbinding.TextBindingAdapters;
import util.DrawableUtils;

public class SkillCardBinding extends SkillBannerVerticalItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the three view IDs to slots 13 to 15 of the bindings array; the constructor passes
        // those slots to the superclass as the other-info container, the rating container and the
        // card view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_banner, 13);
        sViewsWithIds.put(R.id.container_other_info, 14);
        sViewsWithIds.put(R.id.container_rating, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout6;
    @NonNull
    private final android.widget.ImageView cardImage;
    @NonNull
    private final android.widget.LinearLayout ratingContainer;
    @NonNull
    private final android.widget.ImageView profileView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView ratingView;
    @NonNull
    private final android.widget.TextView badgeView;
    /**
     * Starts with every bit set, so a binding counts as pending from the start; the constructor's
     * `invalidateAll` then narrows this to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public SkillCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` fills a 16-slot array: slots 0 to 12 hold views found by their layout tags
        // and slots 13 to 15 hold the views listed in `sViewsWithIds`.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SkillCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why `onFieldChange` has nothing
        // to handle.
        super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
              , (android.widget.LinearLayout) bindings[15]
              , (androidx.cardview.widget.CardView) bindings[13]
              , (android.widget.ImageView) bindings[7]
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[10]
              , (android.widget.TextView) bindings[12]
              , (android.widget.TextView) bindings[11]
              , (android.widget.TextView) bindings[6]
              );
        // Clearing the layout tags after mapping keeps the binding's own tags from staying on the
        // views; the root gets its tag from `setRootTag` instead.
        this.skillImage.setTag(null);
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.cardImage = (android.widget.ImageView) bindings[1];
        this.cardImage.setTag(null);
        this.ratingContainer = (android.widget.LinearLayout) bindings[3];
        this.ratingContainer.setTag(null);
        this.profileView = (android.widget.ImageView) bindings[4];
        this.profileView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[5];
        this.nameView.setTag(null);
        this.ratingView = (android.widget.TextView) bindings[8];
        this.ratingView.setTag(null);
        this.badgeView = (android.widget.TextView) bindings[9];
        this.badgeView.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.ratingText.setTag(null);
        this.categoryText.setTag(null);
        this.userCountText.setTag(null);
        setRootTag(root);
        // Forces the first `executeBindings` to write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning, not OR-ing, is enough because 0x40 is part of every mask tested in
                // `executeBindings`, so each view group is rebound.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setSkill((com.evnetra.hellobot.home_section.model.model_interface.SkillData) variable);
        }
        else if (4 == variableId) {
            setSkillName((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setFavorite((java.lang.Boolean) variable);
        }
        else if (43 == variableId) {
            setSkillId((java.lang.Long) variable);
        }
        else if (16 == variableId) {
            setBookmarked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkill(@Nullable com.evnetra.hellobot.home_section.model.model_interface.SkillData Skill) {
        this.skill = Skill;
        synchronized(this) {
            // Bit 0x1 drives all skill-derived views (mask 0x41) and also takes part in the
            // rating-container checks (mask 0x51).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setSkillName(@Nullable java.lang.String SkillName) {
        this.skillName = SkillName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.skillImageUrl = Subtitle;
    }
    @Override
    public void setFavorite(@Nullable java.lang.Boolean Favorite) {
        this.favorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setSkillId(@Nullable java.lang.Long SkillId) {
        this.skillId = SkillId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setBookmarked(@Nullable java.lang.Boolean Bookmarked) {
        this.showBadge = Bookmarked;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them in one locked step; a setter that runs
            // after this sets its bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkillData skill = this.skill;
        java.lang.String skillName = this.skillName;
        java.lang.Boolean favorite = this.favorite;
        java.lang.Long skillId = this.skillId;
        boolean showRatingContainer = true;
        ChatbotData skillChatbotData;
        java.lang.String categoryTitle;
        java.lang.String categoryByChatbotName;
        java.lang.String badgeTitle;
        int currentPrice;
        float discountRate;
        java.lang.String menuName;
        boolean freeToday;
        RepresentativeCategory representativeCategory;
        boolean hasProfileUrl;
        java.lang.String currentPriceString;
        java.lang.String scoreString;
        java.lang.String chatbotName;
        FixedMenuItem fixedMenu;
        java.lang.String activeProfileUrl;
        boolean hasScore;
        boolean inPackage;
        // Runs when the skill changed or on a full refresh. A null skill, chatbot data or fixed
        // menu turns every derived value into null, 0 or false instead of throwing.
        if ((dirtyFlags & 0x41L) != 0) {
            if (skill != null) {
                // read skill.chatbotData
                skillChatbotData = skill.getChatbotData();
                // read skill.fixedMenu
                fixedMenu = skill.getFixedMenu();
            } else {
                skillChatbotData = null;
                fixedMenu = null;
            }
            if (skillChatbotData != null) {
                // read skill.chatbotData.name
                chatbotName = skillChatbotData.getName();
                // read skill.chatbotData.activeProfileUrl
                activeProfileUrl = skillChatbotData.getActiveProfileUrl();
            } else {
                chatbotName = null;
                activeProfileUrl = null;
            }
            FixedMenuBadge badge;
            double evalAvgScore;
            if (fixedMenu != null) {
                badge = fixedMenu.getBadge();
                currentPrice = fixedMenu.getCurrentPrice();
                evalAvgScore = fixedMenu.getEvalAvgScore();
                discountRate = fixedMenu.getDiscountRate();
                menuName = fixedMenu.getName();
                freeToday = fixedMenu.isFreeToday();
                inPackage = fixedMenu.isInPackage();
                representativeCategory = fixedMenu.getRepresentativeCategory();
            } else {
                discountRate = 0.0f;
                evalAvgScore = 0.0;
                badge = null;
                currentPrice = 0;
                menuName = null;
                freeToday = false;
                inPackage = false;
                representativeCategory = null;
            }
            // Only checks for null, unlike the non-empty check used for the rating container
            // further down.
            hasProfileUrl = activeProfileUrl != null;
            // With no fixed menu the price is 0, so the text becomes "0"; a score of 4.5 becomes
            // "4.5", and a missing one becomes "0.0".
            currentPriceString = java.lang.Integer.toString(currentPrice);
            scoreString = java.lang.String.valueOf(evalAvgScore);
            // A score of exactly 0.0, which is also the default for a missing fixed menu, counts
            // as having no score.
            hasScore = evalAvgScore > 0.0;
            badgeTitle = badge != null ? badge.getTitle() : null;
            if (representativeCategory != null) {
                // read skill.fixedMenu.representativeCategory.title
                categoryTitle = representativeCategory.getTitle();
            } else {
                categoryTitle = null;
            }
            java.lang.String categoryTitleBy = categoryTitle + " by ";
            // Builds text such as "Love by Bot" from category "Love" and chatbot "Bot"; Java
            // string concatenation writes a null part as the text null.
            categoryByChatbotName = categoryTitleBy + chatbotName;
        } else {
            // These defaults are only used by views whose masks did not fire, so they are never
            // written to a view.
            discountRate = 0.0f;
            scoreString = null;
            currentPriceString = null;
            skillChatbotData = null;
            fixedMenu = null;
            categoryTitle = null;
            chatbotName = null;
            representativeCategory = null;
            activeProfileUrl = null;
            menuName = null;
            badgeTitle = null;
            categoryByChatbotName = null;
            hasScore = false;
            currentPrice = 0;
            freeToday = false;
            inPackage = false;
            hasProfileUrl = false;
        }
        // `safeUnbox` turns a null Boolean into false.
        boolean favoriteValue = (dirtyFlags & 0x58L) != 0 ? ViewDataBinding.safeUnbox(favorite) : false;
        boolean noSkillId;
        long skillIdValue;
        boolean hasSkillId;
        // The skillId branch runs when the skill, favorite, skillId or full-refresh bit is set;
        // bit 0x400 records that skillId is null and 0x200 that it is present.
        if ((dirtyFlags & 0x59L) != 0) {
            long skillIdFlags = dirtyFlags & 0x51L;
            if (skillIdFlags != 0) {
                if (skillId != null) {
                    hasSkillId = true;
                } else {
                    hasSkillId = false;
                }
                noSkillId = !hasSkillId;
                if (skillIdFlags != 0) {
                    if (noSkillId) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                hasSkillId = false;
                noSkillId = false;
            }
            if ((dirtyFlags & 0x58L) != 0) {
                skillIdValue = ViewDataBinding.safeUnbox(skillId);
            } else {
                skillIdValue = 0L;
            }
        } else {
            skillIdValue = 0L;
            hasSkillId = false;
            noSkillId = false;
        }
        boolean showCategory;
        // Reads the fixed menu again because a pass that only changed skillId skips the 0x41 block
        // and leaves `fixedMenu` null.
        if ((dirtyFlags & 0x400L) != 0) {
            if (skill != null) {
                fixedMenu = skill.getFixedMenu();
            }
            if (fixedMenu != null) {
                representativeCategory = fixedMenu.getRepresentativeCategory();
            }
            // The category is shown only when the representative category has a non-null title.
            if ((representativeCategory != null ? representativeCategory.getTitle() : categoryTitle) != null) {
                showCategory = true;
            } else {
                showCategory = false;
            }
        } else {
            showCategory = false;
        }
        long categoryFlags = dirtyFlags & 0x51L;
        if (categoryFlags != 0) {
            // A present skillId always hides the category, whatever its title, and bit 0x100 or
            // 0x80 records the result.
            if (!noSkillId) {
                showCategory = false;
            }
            if (categoryFlags != 0) {
                if (showCategory) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            showCategory = false;
        }
        boolean notNew;
        if ((dirtyFlags & 0x100L) != 0) {
            if (skill != null) {
                fixedMenu = skill.getFixedMenu();
            }
            // A missing fixed menu counts as not new, so `notNew` is true.
            notNew = !(fixedMenu != null ? fixedMenu.isNew() : false);
        } else {
            notNew = false;
        }
        long notNewFlags = dirtyFlags & 0x51L;
        if (notNewFlags != 0) {
            // `notNew` can only stay true when the category is shown; bit 0x4000 records a true
            // result and 0x2000 a false one.
            if (!showCategory) {
                notNew = false;
            }
            if (notNewFlags != 0) {
                if (notNew) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            notNew = false;
        }
        long profileFlags = dirtyFlags & 0x4000L;
        boolean hasActiveProfileUrl;
        // Only reached through 0x4000. It reads the chatbot data again for the same reason as the
        // fixed menu, and requires a non-empty URL, so "" counts as no profile image.
        if (profileFlags != 0) {
            if (skill != null) {
                skillChatbotData = skill.getChatbotData();
            }
            if (skillChatbotData != null) {
                activeProfileUrl = skillChatbotData.getActiveProfileUrl();
            }
            if ((activeProfileUrl != null ? activeProfileUrl.length() : 0) > 0) {
                hasActiveProfileUrl = true;
            } else {
                hasActiveProfileUrl = false;
            }
            if (profileFlags != 0) {
                if (hasActiveProfileUrl) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            hasActiveProfileUrl = false;
        }
        boolean hasChatbotName;
        // Bit 0x800 is set only when the profile URL is null or empty; the chatbot name must then
        // be non-empty.
        if ((dirtyFlags & 0x800L) != 0) {
            if (skillChatbotData != null) {
                chatbotName = skillChatbotData.getName();
            }
            if ((chatbotName != null ? chatbotName.length() : 0) > 0) {
                hasChatbotName = true;
            } else {
                hasChatbotName = false;
            }
        } else {
            hasChatbotName = false;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // without a profile image the container is shown only when the chatbot has a name
            if (!hasActiveProfileUrl) {
                showRatingContainer = hasChatbotName;
            }
        } else {
            showRatingContainer = false;
        }
        long containerFlags = dirtyFlags & 0x51L;
        // Example: skillId null, category "Love", menu not new, profile URL "" and chatbot name
        // "Bot" sets 0x400, 0x100, 0x4000 and 0x800, so the container is shown; with skillId 5 the
        // category is hidden, `notNew` is false and the container is hidden.
        if (containerFlags == 0 || !notNew) {
            showRatingContainer = false;
        }
        // All views that depend only on the skill; the skill image and the rating text are visible
        // only when the score is above zero.
        if ((dirtyFlags & 0x41L) != 0) {
            ViewBindings.setViewVisibility(this.skillImage, hasScore, false);
            ImageView view = this.profileView;
            ViewBindings.loadRoundedImage(view, activeProfileUrl,
                    DrawableUtils.getDrawable(view.getContext(), R.drawable.oval_view_gray_200),
                    this.profileView.getResources().getDimension(R.dimen.skill_banner_profile_oval_radius));
            ViewBindings.setViewVisibility(this.profileView, hasProfileUrl, false);
            TextBindingAdapter.setText(this.nameView, categoryByChatbotName);
            TextBindingAdapter.setText(this.ratingView, scoreString);
            ViewBindings.setViewVisibility(this.ratingView, hasScore, false);
            TextBindingAdapters.bindBadge(this.badgeView, badgeTitle, hasScore);
            ViewBindings.setPercentText(this.priceText, discountRate, inPackage);
            ViewBindings.bindFixedMenuPrice(this.ratingText, fixedMenu);
            TextBindingAdapter.setText(this.categoryText, currentPriceString);
            ViewBindings.setVisibilityByCount(this.categoryText, currentPrice, freeToday, inPackage);
            TextBindingAdapter.setText(this.userCountText, menuName);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            ImageView view = this.cardImage;
            // The skill name string is handed to the image loader as its source, with a
            // placeholder drawable.
            ViewBindings.loadImageWithPlaceholderOnly(view, skillName,
                    DrawableUtils.getDrawable(view.getContext(), R.drawable.img_hellobot_place_holder));
        }
        // The container visibility is written only when the skill, skillId or full-refresh bit is
        // set, the same bits that guard the chain of checks above.
        if (containerFlags != 0) {
            ViewBindings.setViewVisibility(this.ratingContainer, showRatingContainer, false);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // A null skillId reaches this call as 0 through `safeUnbox`.
            HorizontalSkillViewHolder.applyOpenLabel(this.titleText, skillIdValue, favoriteValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The title view is visible only while a skillId is set.
            ViewBindings.setViewVisibility(this.titleText, hasSkillId, false);
        }
    }
}
