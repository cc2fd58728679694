/*
 * Binds a skill row from a SkillInfoWithChatbotUiItem.SkillItem and a nullable selected flag, both
 * plain values set through setSkillItem and setSelected. Each setter sets its bit in a shared
 * dirty mask and requests a rebind. executeBindings then takes and clears the mask and works out
 * the price, free-today, package and premium states from the item. It writes visibility and text
 * for the row's views; the selected flag drives only the divider. Some derived flags are folded
 * into the local copy of the mask as extra bits and read back later in the same pass, which chains
 * the purchasable and current-price decisions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.scrapSkill.model.SkillInfoWithChatbotUiItem;

public class SkillItemBinding2 extends FixedMenuItemBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   /**
    * Lists the view found by id rather than by tag, imageView14 at slot 13.
    */
   private static final SparseIntArray sViewsWithIds;
   private final ConstraintLayout rootView;
   private final TextView titleText;
   private final ImageView skillIcon;
   private final TextView nameText2;
   private final TextView chatbotNameText;
   private final ConstraintLayout priceLayout;
   // Bit 1: skill item, bit 2: selected, bit 4: full rebind
   private long mDirtyFlags = -1L;

   public SkillItemBinding2(DataBindingComponent bindingComponent, View view) {
      // mapBindings returns 14 views in slots 0 to 13, which the private constructor casts into
      // fields.
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
   }

   private SkillItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, 0, (ImageButton) bindings[12], (ImageView) bindings[13], (ImageView) bindings[2],
            (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[8], (View) bindings[1],
            (LinearLayout) bindings[6]);
      this.favoriteButton.setTag(null);
      this.badgeImage.setTag(null);
      this.rootView = (ConstraintLayout) bindings[0];
      this.rootView.setTag(null);
      this.titleText = (TextView) bindings[11];
      this.titleText.setTag(null);
      this.skillIcon = (ImageView) bindings[3];
      this.skillIcon.setTag(null);
      this.nameText2 = (TextView) bindings[4];
      this.nameText2.setTag(null);
      this.chatbotNameText = (TextView) bindings[5];
      this.chatbotNameText.setTag(null);
      this.priceLayout = (ConstraintLayout) bindings[7];
      this.priceLayout.setTag(null);
      this.nameText.setTag(null);
      this.descriptionText.setTag(null);
      this.priceText.setTag(null);
      this.divider.setTag(null);
      this.container.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 4 lies in both mask 5 and mask 6, so a full rebind writes the item views and the
         // divider.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Neither variable is observed, so this never schedules a rebind.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (34 == variableId) {
         this.setSkillItem((SkillInfoWithChatbotUiItem.SkillItem) variable);
      } else {
         // Id 29 is the selected flag. A non-Boolean value throws ClassCastException; null is
         // accepted and later unboxed as false.
         if (29 != variableId) {
            return false;
         }

         this.setSelected((Boolean) variable);
      }

      return true;
   }

   @Override
   public void setSelected(Boolean selected) {
      this.mSelected = selected;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(29);
      super.requestRebind();
   }

   @Override
   public void setSkillItem(SkillInfoWithChatbotUiItem.SkillItem skillItem) {
      super.mSkillItem = skillItem;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(34);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SkillInfoWithChatbotUiItem.SkillItem item = super.mSkillItem;
      Boolean selected = super.mSelected;
      // Mask 5 means the skill item changed or a full rebind was requested.
      long itemDirtyFlags = dirtyFlags & 5L;
      String imageUrl = null;
      String chatbotName = null;
      boolean currentPriceVisible = true;
      boolean freeToday;
      int currentPrice;
      boolean inPackage;
      boolean notPremium;
      boolean notFreeToday;
      boolean isFree;
      boolean hasPrice;
      boolean discounted;
      String name;
      String currentPriceString;
      String priceString;
      if (itemDirtyFlags != 0L) {
         boolean premiumSkill;
         ChatbotData chatbotData;
         int price;
         // A null item leaves every flag false and both prices 0. Tracing that through, isFree and
         // notPremium become true, so nameText, favoriteButton and container are shown.
         if (item != null) {
            imageUrl = item.getImageUrl();
            premiumSkill = item.isPremiumSkill();
            discounted = item.isDiscounted();
            freeToday = item.isFreeToday();
            currentPrice = item.getCurrentPrice();
            inPackage = item.isInPackage();
            chatbotData = item.getChatbotData();
            name = item.getName();
            price = item.getPrice();
         } else {
            chatbotData = null;
            name = null;
            price = 0;
            premiumSkill = false;
            discounted = false;
            freeToday = false;
            currentPrice = 0;
            inPackage = false;
         }

         if (itemDirtyFlags != 0L) {
            dirtyFlags |= inPackage ? 16L : 8L;
         }

         notPremium = !premiumSkill;
         notFreeToday = !freeToday;
         // Example: a currentPrice of 0 gives isFree and the text "0"; a price of 500 gives
         // hasPrice and priceString "500".
         isFree = currentPrice <= 0;
         currentPriceString = Integer.toString(currentPrice);
         priceString = Integer.toString(price);
         hasPrice = price > 0;

         if ((dirtyFlags & 5L) != 0L) {
            if (notFreeToday) {
               // Bit 256 records "not free today" and gates the purchasable check further down.
               dirtyFlags |= 256L;
            } else {
               dirtyFlags |= 128L;
            }
         }

         if ((dirtyFlags & 5L) != 0L) {
            if (isFree) {
               dirtyFlags |= 4096L;
            } else {
               dirtyFlags |= 2048L;
            }
         }

         if ((dirtyFlags & 5L) != 0L) {
            if (hasPrice) {
               dirtyFlags |= 64L;
            } else {
               dirtyFlags |= 32L;
            }
         }

         if (chatbotData != null) {
            chatbotName = chatbotData.getName();
         }
      } else {
         priceString = null;
         currentPriceString = null;
         name = null;
         hasPrice = false;
         notPremium = false;
         notFreeToday = false;
         freeToday = false;
         currentPrice = 0;
         inPackage = false;
         isFree = false;
         discounted = false;
      }

      // The divider follows selected only when bit 2 or bit 4 is set; safeUnbox turns null into
      // false.
      boolean dividerVisible = (dirtyFlags & 6L) != 0L ? ViewDataBinding.safeUnbox(selected) : false;
      long itemFlags = dirtyFlags & 5L;
      boolean priceLayoutVisible;
      boolean nameTextVisible;
      boolean packageVisible;
      if (itemFlags != 0L) {
         // The price layout needs a positive price and a discount. nameText shows when the skill
         // is free or free today. titleText and skillIcon show when the skill is in a package and
         // not free today.
         priceLayoutVisible = hasPrice ? discounted : false;
         nameTextVisible = isFree ? true : freeToday;
         packageVisible = inPackage ? notFreeToday : false;
      } else {
         priceLayoutVisible = false;
         nameTextVisible = false;
         packageVisible = false;
      }

      // True when the skill is neither free today nor part of a package
      boolean purchasable;
      // Example: not free today and not in a package gives purchasable true; in a package gives
      // false. Free today leaves bit 256 unset, and the check below forces false again.
      if ((dirtyFlags & 256L) != 0L) {
         purchasable = !inPackage;
      } else {
         purchasable = false;
      }

      if (itemFlags != 0L) {
         if (!notFreeToday) {
            purchasable = false;
         }

         if (itemFlags != 0L) {
            if (purchasable) {
               // Bit 1024 records purchasable for the current-price visibility check.
               dirtyFlags |= 1024L;
            } else {
               dirtyFlags |= 512L;
            }
         }
      } else {
         purchasable = false;
      }

      // The current price shows only when the skill is purchasable, its current price is above 0
      // and item bits are dirty. For example, a purchasable 300 shows "300" in descriptionText,
      // while 0 is hidden.
      if ((dirtyFlags & 1024L) == 0L || currentPrice <= 0) {
         currentPriceVisible = false;
      }

      long bindFlags = dirtyFlags & 5L;
      if (bindFlags == 0L || !purchasable) {
         currentPriceVisible = false;
      }

      if (bindFlags != 0L) {
         // favoriteButton and container show only for non-premium skills; priceText shows whenever
         // the skill is discounted, regardless of hasPrice.
         ViewBindings.setViewVisibility(this.favoriteButton, notPremium, false);
         ViewBindings.loadImageArgb(this.badgeImage, imageUrl, false);
         ViewBindings.setViewVisibility(this.titleText, packageVisible, false);
         ViewBindings.setViewVisibility(this.skillIcon, packageVisible, false);
         TextBindingAdapter.setText(this.nameText2, name);
         TextBindingAdapter.setText(this.chatbotNameText, chatbotName);
         ViewBindings.setViewVisibility(this.priceLayout, priceLayoutVisible, false);
         ViewBindings.setViewVisibility(this.nameText, nameTextVisible, false);
         TextBindingAdapter.setText(this.descriptionText, currentPriceString);
         ViewBindings.setViewVisibility(this.descriptionText, currentPriceVisible, false);
         TextBindingAdapter.setText(this.priceText, priceString);
         ViewBindings.setViewVisibility(this.priceText, discounted, false);
         ViewBindings.setViewVisibility(this.container, notPremium, false);
      }

      // The divider is written on its own, so a selection change does not rewrite the item views.
      if ((dirtyFlags & 6L) != 0L) {
         ViewBindings.setViewVisibility(this.divider, dividerVisible, false);
      }

   }

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.imageView14, 13);
   }
}
