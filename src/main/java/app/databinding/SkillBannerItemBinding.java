/*
 * Binds a skill banner list item's views to six variables: a menu item, a chatbot, an image URL, a
 * selected flag, a timestamp and a visibility flag. Each setter stores its value, marks one dirty
 * bit and asks for a rebind. executeBindings later takes and clears the bits under the instance
 * lock, derives display values only for the groups whose bits are set, and hands them to the
 * shared binding adapters. Some outcomes set extra bits on the local flag copy partway through the
 * pass, so the later steps depend on the order of the earlier ones. The constructor maps the views
 * and calls invalidateAll, so the first pass refreshes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.RatingBarBindingAdapters;
import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import app.home.viewholder.HorizontalSkillViewHolder;
import app.home.viewholder.ChatbotSkillViewHolder;
import bindingadapters.TextBindingAdapters;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.home_section.model.FixedMenuBadge;
import com.evnetra.hellobot.home_section.model.RepresentativeCategory;
import com.evnetra.hellobot.skill.model.FixedMenuItem;
import util.DrawableUtils;

/**
 * Fills the views and variable fields declared by SkillBannerHorizontalItemBinding, such as
 * container, titleText and mMenuItem, and adds the views that only this layout has.
 */
public class SkillBannerItemBinding extends SkillBannerHorizontalItemBinding  {

    /**
     * With no included layouts, mapBindings resolves every view from this root alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by id and stored at fixed slots 15 to 17 of the bindings array,
        // which the constructor casts to a CardView, a ConstraintLayout and a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_banner, 15);
        sViewsWithIds.put(R.id.container_other_info, 16);
        sViewsWithIds.put(R.id.container_rating, 17);
    }
    /**
     * Bit 0x1 is the menu item, 0x2 the chatbot, 0x4 the image URL, 0x8 selected, 0x10 the
     * timestamp, 0x20 visible and 0x40 a full refresh. Starting at -1 sets every bit, so the
     * binding counts as pending until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final ImageView thumbnail;
    @NonNull
    private final TextView titleText2;
    @NonNull
    private final ConstraintLayout containerBanner;
    @NonNull
    private final ImageView profileImage;
    @NonNull
    private final TextView creatorText;
    @NonNull
    private final ImageView newBadgeImage;
    @NonNull
    private final RatingBar ratingBar;
    @NonNull
    private final TextView evalScoreText;

    /**
     * Maps 18 view slots from the root, then hands the array to the private constructor, which
     * casts each slot.
     */
    public SkillBannerItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SkillBannerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the base class that no observable fields are tracked, which matches
        // onFieldChange always returning false. Slots 2, 3, 6 and 12 to 17 go to views declared in
        // the parent class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        // Each mapped view's tag is reset to null once the view is held in a field, and setRootTag
        // then links the root to this binding.
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (android.widget.ImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[10];
        this.titleText2.setTag(null);
        this.containerBanner = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.containerBanner.setTag(null);
        this.profileImage = (android.widget.ImageView) bindings[4];
        this.profileImage.setTag(null);
        this.creatorText = (android.widget.TextView) bindings[5];
        this.creatorText.setTag(null);
        this.newBadgeImage = (android.widget.ImageView) bindings[7];
        this.newBadgeImage.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[8];
        this.ratingBar.setTag(null);
        this.evalScoreText = (android.widget.TextView) bindings[9];
        this.evalScoreText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a setter or invalidateAll ran since the last executeBindings
            // took the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 instead of OR-ing is enough, because every mask that executeBindings
            // tests against the stored bits includes 0x40, so a full refresh reaches all branches.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the bound objects never trigger a
        // rebind; only the setters do.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id routes to its typed setter. An unknown id returns false so the caller
        // knows the variable is not part of this layout, and a value of the wrong type fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (40 == variableId) {
            setMenuItem((com.evnetra.hellobot.skill.model.FixedMenuItem) variable);
        }
        else if (6 == variableId) {
            setChatbot((com.evnetra.hellobot.friends.model.ChatbotData) variable);
        }
        else if (15 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (43 == variableId) {
            setTimestamp((java.lang.Long) variable);
        }
        else if (27 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatbot(@Nullable com.evnetra.hellobot.friends.model.ChatbotData Chatbot) {
        // Every setter follows the same steps: store the value, OR in its own bit under the lock,
        // notify listeners with the id that setVariable uses, then request a rebind. Chatbot bit
        // 0x2 refreshes the creator text, the profile image and the container.
        this.mChatbot = Chatbot;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // Bit 0x8 affects only the open label on titleText, which it shares with the timestamp.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        // Bit 0x20 reaches only the rating bar and the new-badge image, and it changes them only
        // when the item has a rating.
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setMenuItem(@Nullable com.evnetra.hellobot.skill.model.FixedMenuItem MenuItem) {
        // Bit 0x1 touches almost every derived value, since price, rating, category and badge all
        // come from the menu item.
        this.mMenuItem = MenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        // Bit 0x4 reloads only the thumbnail.
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setTimestamp(@Nullable java.lang.Long Timestamp) {
        // Bit 0x10 drives the open label and titleText visibility, and it also decides whether the
        // container can show at all.
        this.mTimestamp = Timestamp;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter called while views
            // are being updated marks a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // variables
        FixedMenuItem menuItem = mMenuItem;
        ChatbotData chatbot = mChatbot;
        String imageUrl = mImageUrl;
        Boolean selected = mSelected;
        Long timestamp = mTimestamp;
        Boolean visible = mVisible;
        // Starts true so that a non-empty profile URL is enough on its own; it is replaced only
        // when the profile URL check runs and finds none.
        boolean showChatbotInfo = true;
        String chatbotProfile = null;
        int menuPrice;
        RepresentativeCategory representativeCategory;
        String categoryPrefix;
        String ratingText;
        float rating;
        float discountRate;
        String badgeTitle;
        boolean isFreeToday;
        String menuName;
        String menuPriceText;
        String representativeCategoryTitle;
        boolean hasRating;
        boolean inPackage;
        // Mask 0x63 covers menu item, chatbot, visible and full refresh. Each nested block
        // recomputes only the values its own mask needs and leaves the rest at null, zero or
        // false.
        if ((dirtyFlags & 0x63L) != 0L) {
            if ((dirtyFlags & 0x41L) != 0L) {
                FixedMenuBadge menuBadge;
                // A null menu item yields defaults of null, zero and false for price, discount,
                // badge and name.
                if (menuItem != null) {
                    menuPrice = menuItem.getCurrentPrice();
                    inPackage = menuItem.isInPackage();
                    discountRate = menuItem.getDiscountRate();
                    menuBadge = menuItem.getBadge();
                    isFreeToday = menuItem.isFreeToday();
                    menuName = menuItem.getName();
                } else {
                    menuBadge = null;
                    menuName = null;
                    menuPrice = 0;
                    inPackage = false;
                    discountRate = 0.0F;
                    isFreeToday = false;
                }
                // The price text is the plain integer, so 1200 becomes "1200", with no currency or
                // grouping.
                menuPriceText = Integer.toString(menuPrice);
                if (menuBadge != null) {
                    badgeTitle = menuBadge.getTitle();
                } else {
                    badgeTitle = null;
                }
            } else {
                badgeTitle = null;
                menuName = null;
                menuPriceText = null;
                menuPrice = 0;
                inPackage = false;
                discountRate = 0.0F;
                isFreeToday = false;
            }
            if ((dirtyFlags & 0x43L) != 0L) {
                if (menuItem != null) {
                    representativeCategory = menuItem.getRepresentativeCategory();
                } else {
                    representativeCategory = null;
                }
                if (representativeCategory != null) {
                    representativeCategoryTitle = representativeCategory.getTitle();
                } else {
                    representativeCategoryTitle = null;
                }
                // A category titled "Fortune" gives "Fortune by ", which is later joined with the
                // chatbot name for creatorText.
                categoryPrefix = representativeCategoryTitle + " by ";
            } else {
                categoryPrefix = null;
                representativeCategoryTitle = null;
                representativeCategory = null;
            }
            if ((dirtyFlags & 0x61L) != 0L) {
                double evalAvgScore;
                if (menuItem != null) {
                    evalAvgScore = menuItem.getEvalAvgScore();
                } else {
                    evalAvgScore = 0.0;
                }
                // Only a strictly positive average counts as rated. The extra bits record the
                // outcome for later steps: 0x10000 and 0x40000 when rated, 0x8000 and 0x20000
                // otherwise.
                hasRating = evalAvgScore > 0.0;
                if ((dirtyFlags & 0x61L) != 0L) {
                    if (hasRating) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    // The score passes through a string, so the same text reaches evalScoreText
                    // and the rating bar; for example, 4.5 becomes "4.5" and then 4.5f.
                    ratingText = String.valueOf(evalAvgScore);
                    rating = safeUnbox(Float.valueOf(ratingText));
                } else {
                    ratingText = null;
                    rating = 0.0F;
                }
            } else {
                ratingText = null;
                rating = 0.0F;
                hasRating = false;
            }
        } else {
            categoryPrefix = null;
            ratingText = null;
            representativeCategoryTitle = null;
            representativeCategory = null;
            badgeTitle = null;
            menuName = null;
            menuPriceText = null;
            menuPrice = 0;
            discountRate = 0.0F;
            rating = 0.0F;
            inPackage = false;
            isFreeToday = false;
            hasRating = false;
        }
        String creatorLabel;
        boolean hasProfileImage;
        String chatbotName;
        if ((dirtyFlags & 0x43L) != 0L) {
            String activeProfileUrl;
            if ((dirtyFlags & 0x42L) != 0L) {
                if (chatbot != null) {
                    activeProfileUrl = chatbot.getActiveProfileUrl();
                } else {
                    activeProfileUrl = null;
                }
                // Only a null URL makes hasProfileImage false here, so an empty string still
                // counts as present, unlike the length check used for the container.
                hasProfileImage = activeProfileUrl != null;
            } else {
                activeProfileUrl = null;
                hasProfileImage = false;
            }
            if (chatbot != null) {
                chatbotName = chatbot.getName();
            } else {
                chatbotName = null;
            }
            // Category "Fortune" and chatbot name "Bot" give "Fortune by Bot".
            creatorLabel = categoryPrefix + chatbotName;
            chatbotProfile = activeProfileUrl;
        } else {
            creatorLabel = null;
            chatbotName = null;
            hasProfileImage = false;
        }
        boolean isSelected;
        if ((dirtyFlags & 0x58L) != 0L) {
            // safeUnbox turns a null Boolean into false, and further down a null Long into zero.
            isSelected = safeUnbox(selected);
        } else {
            isSelected = false;
        }
        boolean noTimestamp;
        boolean hasTimestamp;
        long timestampValue;
        if ((dirtyFlags & 0x5bL) != 0L) {
            if ((dirtyFlags & 0x53L) != 0L) {
                // Bit 0x400 is set when no timestamp is present and unlocks the category title
                // check; 0x200 marks the opposite case.
                hasTimestamp = timestamp != null;
                noTimestamp = !hasTimestamp;
                if ((dirtyFlags & 0x53L) != 0L) {
                    if (noTimestamp) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                hasTimestamp = false;
                noTimestamp = false;
            }
            if ((dirtyFlags & 0x58L) != 0L) {
                timestampValue = safeUnbox(timestamp);
            } else {
                timestampValue = 0L;
            }
        } else {
            timestampValue = 0L;
            hasTimestamp = false;
            noTimestamp = false;
        }
        boolean hasCategoryTitle;
        // Re-reads the category because the earlier block skips it when only the timestamp bit is
        // dirty.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (menuItem != null) {
                representativeCategory = menuItem.getRepresentativeCategory();
            }
            if (representativeCategory != null) {
                representativeCategoryTitle = representativeCategory.getTitle();
            }
            hasCategoryTitle = representativeCategoryTitle != null;
        } else {
            hasCategoryTitle = false;
        }
        boolean isVisible;
        boolean notVisible;
        // Bits 0x10000 and 0x40000 are set only when the item has a rating, so visibility is read
        // only then; otherwise both values stay false.
        if ((dirtyFlags & 0x50000L) != 0L) {
            isVisible = safeUnbox(visible);
            if ((dirtyFlags & 0x10000L) != 0L) {
                notVisible = !isVisible;
            } else {
                notVisible = false;
            }
        } else {
            isVisible = false;
            notVisible = false;
        }
        // category title counts only when no timestamp is set
        if ((dirtyFlags & 0x53L) != 0L) {
            // With a timestamp present, the category title is ignored, so showContainer ends
            // false. Bit 0x4000 lets the new-item check run only when a title is present.
            if (!noTimestamp) {
                hasCategoryTitle = false;
            }
            if ((dirtyFlags & 0x53L) != 0L) {
                if (hasCategoryTitle) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            hasCategoryTitle = false;
        }
        boolean showRatingBar;
        boolean showNewBadgeImage;
        if ((dirtyFlags & 0x61L) != 0L) {
            // A rated item with visible true shows the rating bar and not the new-badge image, and
            // visible false swaps the two; an unrated item gets false for both.
            showRatingBar = hasRating ? isVisible : false;
            showNewBadgeImage = hasRating ? notVisible : false;
        } else {
            showRatingBar = false;
            showNewBadgeImage = false;
        }
        boolean notNew;
        if ((dirtyFlags & 0x4000L) != 0L) {
            // A null menu item counts as not new, so it passes this step.
            notNew = !(menuItem != null ? menuItem.isNew() : false);
        } else {
            notNew = false;
        }
        if ((dirtyFlags & 0x53L) != 0L) {
            // Bit 0x100 marks the case where there is no timestamp, a category title exists and
            // the item is not new; only then is the chatbot info checked.
            if (!hasCategoryTitle) {
                notNew = false;
            }
            if ((dirtyFlags & 0x53L) != 0L) {
                if (notNew) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            notNew = false;
        }
        boolean hasProfileUrl;
        if ((dirtyFlags & 0x100L) != 0L) {
            if (chatbot != null) {
                // Here an empty URL counts as missing. Bit 0x800 asks for the chatbot name
                // fallback when the URL is null or empty.
                chatbotProfile = chatbot.getActiveProfileUrl();
            }
            hasProfileUrl = (chatbotProfile != null ? chatbotProfile.length() : 0) > 0;
            if ((dirtyFlags & 0x100L) != 0L) {
                if (hasProfileUrl) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            hasProfileUrl = false;
        }
        boolean hasChatbotName;
        if ((dirtyFlags & 0x800L) != 0L) {
            if (chatbot != null) {
                chatbotName = chatbot.getName();
            }
            // Only a name of at least one character qualifies.
            hasChatbotName = (chatbotName != null ? chatbotName.length() : 0) > 0;
        } else {
            hasChatbotName = false;
        }
        // a profile url or else a non-empty chatbot name shows the chatbot info
        if ((dirtyFlags & 0x100L) != 0L) {
            if (!hasProfileUrl) {
                showChatbotInfo = hasChatbotName;
            }
        } else {
            showChatbotInfo = false;
        }
        boolean showContainer;
        if ((dirtyFlags & 0x53L) != 0L) {
            // No timestamp, a category title, an item not marked new and a chatbot name without a
            // profile URL make showContainer true; any failed condition makes it false.
            showContainer = notNew ? showChatbotInfo : false;
        } else {
            showContainer = false;
        }

        if ((dirtyFlags & 0x53L) != 0L) {
            // The container is updated whenever the menu item, chatbot, timestamp or full-refresh
            // bit is dirty, since all of them feed its condition.
            ViewBindings.setViewVisibility(this.container, showContainer, false);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            ViewBindings.loadImageArgb(this.thumbnail, imageUrl, false);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            // All menu-derived views update together. tagText first gets the raw price text, and
            // then bindPrice receives the price, free-today and package flags for the same view.
            TextBindingAdapters.bindBadgeTitle(this.titleText2, badgeTitle, hasRating);
            RatingBarBindingAdapters.setRating(this.ratingBar, rating);
            TextBindingAdapter.setText(this.evalScoreText, ratingText);
            ViewBindings.setViewVisibility(this.evalScoreText, hasRating, false);
            ViewBindings.bindDiscountRate(this.subtitleText, discountRate, inPackage);
            ViewBindings.bindMenuItem(this.priceText, menuItem);
            TextBindingAdapter.setText(this.tagText, menuPriceText);
            ViewBindings.bindPrice(this.tagText, menuPrice, isFreeToday, inPackage);
            TextBindingAdapter.setText(this.badgeText, menuName);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Runs only on a full refresh, after badgeText has received the menu name in the same
            // pass, so the banner container is passed along with the text just set.
            ChatbotSkillViewHolder.ViewClickBindingAdapters.setMarginByLineCount(this.containerBanner, this.badgeText);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            ImageView profileView = this.profileImage;
            // Passes a gray oval drawable and a corner radius read from a dimension resource along
            // with the URL; visibility then follows the non-null URL check.
            ViewBindings.loadRoundedImage(profileView, chatbotProfile, DrawableUtils.getDrawable(profileView.getContext(), R.drawable.oval_view_gray_200),
                    this.profileImage.getResources().getDimension(R.dimen.skill_banner_profile_oval_radius));
            ViewBindings.setViewVisibility(this.profileImage, hasProfileImage, false);
        }
        if ((dirtyFlags & 0x43L) != 0L) {
            TextBindingAdapter.setText(this.creatorText, creatorLabel);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            ViewBindings.setViewVisibility(this.newBadgeImage, showNewBadgeImage, false);
            ViewBindings.setViewVisibility(this.ratingBar, showRatingBar, false);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            // The open label depends on both timestamp and selection, so either bit refreshes it,
            // and a null timestamp is passed as zero.
            HorizontalSkillViewHolder.applyOpenLabel(this.titleText, timestampValue, isSelected);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            // titleText visibility follows whether a timestamp is set, while the label above is
            // applied either way.
            ViewBindings.setViewVisibility(this.titleText, hasTimestamp, false);
        }
    }
}
