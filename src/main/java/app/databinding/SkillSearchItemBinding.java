/*
 * Turns one skill search result into a row with image, title, chatbot name, price labels, free and
 * package markers, a premium container and a selection divider. Setters store their value, set a
 * dirty bit under the lock and request a rebind. executeBindings reads and clears the bits,
 * derives display flags from the item, then pushes text and visibility to the views. Missing item
 * fields become null, 0 or false before use, so a null item is treated as price 0 and therefore
 * free. The 0x4 bit from invalidateAll lies inside both masks and refreshes every view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.search.model.SkillSearchChatbot;
import com.evnetra.hellobot.search.model.SkillSearchResult;
import app.binding2.ViewBindings;

/**
 * Binds a skill search row from a nullable SkillSearchResult and a nullable selected flag; item
 * and selected are tracked by separate dirty bits so toggling selection only touches the divider.
 */
public class SkillSearchItemBinding extends FixedMenuItemWithChatbotBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the image at slot 12 and the description button at slot 13 are found by id; slots 0
        // through 11 are tagged views.
        sViewsWithIds.put(R.id.imageView14, 12);
        sViewsWithIds.put(R.id.btn_skill_description, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    // dirty flag: 0x1 item, 0x2 selected, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public SkillSearchItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 sizes the bindings array for slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SkillSearchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Views reach the superclass in the order of its constructor parameters, not in slot
        // order, so changing a slot means matching this parameter position.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[13]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
        );
        this.badge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvTitle.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.description.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // 34 and 48 match the ids that setItem and setSelected report through
        // notifyPropertyChanged; unknown ids return false.
        if (34 == variableId) {
            setItem((com.evnetra.hellobot.search.model.SkillSearchResult) variable);
        } else if (48 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.evnetra.hellobot.search.model.SkillSearchResult Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkillSearchResult item = this.item;
        Boolean selected = this.selected;
        // 0x5 means the item changed or a full invalidation is pending. Only then are item values
        // derived; otherwise they default to null, 0 and false and are never pushed to views.
        long itemDirty = dirtyFlags & 0x5L;
        boolean showCurrentPrice = true;
        String imageUrl = null;
        String chatbotName = null;
        int currentPrice;
        boolean freeToday;
        boolean isFree;
        boolean inPackage;
        boolean hasPrice;
        boolean notFreeToday;
        boolean notPremium;
        boolean isDiscounted;
        String title;
        String currentPriceToString;
        String priceToString;
        if (itemDirty != 0) {
            Boolean isPremiumSkill;
            Boolean isFreeTodayObj;
            SkillSearchChatbot chatbot;
            Boolean inPackageObj;
            int price;
            // A null item yields a price and current price of 0, so isFree below becomes true and
            // both price texts become "0".
            if (item != null) {
                imageUrl = item.getImageUrl();
                isPremiumSkill = item.isPremiumSkill();
                isDiscounted = item.isDiscounted();
                isFreeTodayObj = item.isFreeToday();
                currentPrice = item.getCurrentPrice();
                chatbot = item.getChatbot();
                inPackageObj = item.isInPackage();
                title = item.getTitle();
                price = item.getPrice();
            } else {
                isPremiumSkill = null;
                isFreeTodayObj = null;
                chatbot = null;
                inPackageObj = null;
                title = null;
                price = 0;
                isDiscounted = false;
                currentPrice = 0;
            }
            boolean premiumSkill = ViewDataBinding.safeUnbox(isPremiumSkill);
            freeToday = ViewDataBinding.safeUnbox(isFreeTodayObj);
            // A current price of zero or less counts as free; for example, currentPrice 0 gives
            // isFree true and a subtitle text of "0".
            isFree = currentPrice <= 0;
            currentPriceToString = Integer.toString(currentPrice);
            inPackage = ViewDataBinding.safeUnbox(inPackageObj);
            priceToString = Integer.toString(price);
            hasPrice = price > 0;
            if (itemDirty != 0) {
                dirtyFlags |= isFree ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= inPackage ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasPrice ? 0x40L : 0x20L;
            }
            if (chatbot != null) {
                chatbotName = chatbot.getName();
            }
            boolean notPremiumSkill = !premiumSkill;
            notFreeToday = !freeToday;
            // Bit 0x100 records notFreeToday for the purchasable step below, and 0x80 records the
            // opposite case.
            if ((dirtyFlags & 0x5L) != 0) {
                if (notFreeToday) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            notPremium = ViewDataBinding.safeUnbox(notPremiumSkill);
        } else {
            priceToString = null;
            title = null;
            currentPriceToString = null;
            hasPrice = false;
            notPremium = false;
            notFreeToday = false;
            freeToday = false;
            currentPrice = 0;
            inPackage = false;
            isFree = false;
            isDiscounted = false;
        }
        // When only item changed (0x1), isSelected stays false but the divider is not rebound,
        // because that step is guarded by 0x6.
        boolean isSelected = (dirtyFlags & 0x6L) != 0 ? ViewDataBinding.safeUnbox(selected) : false;
        long bindDirty = dirtyFlags & 0x5L;
        boolean showDiscount;
        boolean showFree;
        boolean showInPackage;
        if (bindDirty != 0) {
            // The discount block needs a positive list price. The free marker shows for a
            // non-positive current price or a free-today item. The package marker shows only for a
            // package item that is not free today.
            showDiscount = hasPrice ? isDiscounted : false;
            showFree = isFree ? true : freeToday;
            showInPackage = inPackage ? notFreeToday : false;
        } else {
            showDiscount = false;
            showFree = false;
            showInPackage = false;
        }
        // purchasable: neither in a package nor free today
        boolean purchasable;
        // Worked case: currentPrice 300, not in a package and not free today sets 0x100, so
        // purchasable starts true, 0x400 is set below, and the subtitle shows "300".
        if ((0x100L & dirtyFlags) != 0) {
            purchasable = !inPackage;
        } else {
            purchasable = false;
        }
        if (bindDirty != 0) {
            // Being free today always clears purchasable, whatever the 0x100 step produced.
            if (!notFreeToday) {
                purchasable = false;
            }
            if (bindDirty != 0) {
                if (purchasable) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            purchasable = false;
        }
        // The current price shows only when the row is purchasable and its price is positive; a
        // free-today item priced 300 keeps the subtitle hidden.
        if ((dirtyFlags & 0x400L) == 0 || currentPrice <= 0) {
            showCurrentPrice = false;
        }
        long viewsDirty = 0x5L & dirtyFlags;
        if (viewsDirty == 0 || !purchasable) {
            showCurrentPrice = false;
        }
        // All item-driven views update together here, so a selection-only change (0x2) leaves them
        // untouched.
        if (viewsDirty != 0) {
            ViewBindings.loadImage(this.badge, imageUrl, false);
            ViewBindings.setViewVisibility(this.mboundView11, showInPackage, false);
            ViewBindings.setViewVisibility(this.mboundView3, showInPackage, false);
            TextBindingAdapter.setText(this.tvTitle, title);
            TextBindingAdapter.setText(this.mboundView5, chatbotName);
            ViewBindings.setViewVisibility(this.mboundView7, showDiscount, false);
            ViewBindings.setViewVisibility(this.title, showFree, false);
            TextBindingAdapter.setText(this.subtitle, currentPriceToString);
            ViewBindings.setViewVisibility(this.subtitle, showCurrentPrice, false);
            TextBindingAdapter.setText(this.description, priceToString);
            // The description follows isDiscounted alone, without the hasPrice check that gates the
            // discount block.
            ViewBindings.setViewVisibility(this.description, isDiscounted, false);
            // container is visible for non-premium skills, and a null item counts as non-premium
            // because its flag unboxes to false.
            ViewBindings.setViewVisibility(this.container, notPremium, false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.setViewVisibility(this.divider, isSelected, false);
        }
    }
}
