/*
 * Binds a chatbot menu row from a FixedMenu and a selected flag. Each setter stores its value,
 * sets its dirty bit, notifies the variable id and requests a rebind. executeBindings snapshots
 * and clears the bits, then derives plain booleans and price strings from the menu in one pass:
 * which labels show (free, ad, new, package, discount), the title and subtitle, the icon URL, and
 * the two price texts. The selected flag alone decides the menu button's icon. Views are written
 * in two groups, the button on mask 0x6 and everything else on 0x5, so changing one variable
 * leaves the other group alone.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.model.RunnableSkill;
import com.evnetra.hellobot.skill.model.FixedMenu;
import util.DrawableUtils;

/**
 * Binds a chatbot menu row. Dirty bits: 0x1 is fixedMenu, 0x2 is selected and 0x4 forces a full
 * rebind. Bits 0x8 and up only record which branch each condition took during this pass.
 */
public class FixedMenuItemBindingImpl extends ChatbotMenuItemBinding {

    /**
     * There are no included layouts. sViewsWithIds maps the ids of views that carry no binding tag
     * to their slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 14 to 17 hold id-only views, so mapBindings needs a count of 18 to cover index 17.
        sViewsWithIds.put(R.id.container_menu_info, 14);
        sViewsWithIds.put(R.id.container_menu_name, 15);
        sViewsWithIds.put(R.id.view_price_info, 16);
        sViewsWithIds.put(R.id.view_divider, 17);
    }

    /**
     * These views are bound here but have no field in the base class. Slot 12 is the label for
     * package items that are not free today, and slot 2 follows isInPackage.
     */
    private final TextView mboundView12;
    private final ImageView mboundView2;
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FixedMenuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FixedMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.view.View) bindings[17]
                , (android.widget.LinearLayout) bindings[16]
        );
        // Clears the binding tag on each tagged view. The id-only views in slots 14 to 17 are not
        // touched here.
        this.menuButton.setTag(null);
        this.menuLayoutFourth.setTag(null);
        this.menuLayoutSecond.setTag(null);
        this.menuIcon.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.menuLabelOne.setTag(null);
        this.menuLabelTwo.setTag(null);
        this.menuSubtitle.setTag(null);
        this.menuTitle.setTag(null);
        this.menuLabelThree.setTag(null);
        this.menuLabelFour.setTag(null);
        this.menuLabelFive.setTag(null);
        this.menuContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both the 0x5 menu mask and the 0x6 selected mask, so a full invalidate
            // rebinds both groups.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * The read is locked so it agrees with the setters and executeBindings.
     */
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
        // 34 is fixedMenu and 32 is selected; any other variable id is rejected.
        if (34 == variableId) {
            setFixedMenu((FixedMenu) variable);
        } else if (32 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only 0x2, so the next pass rebinds just the menu button drawable and leaves the menu
     * views as they are.
     */
    @Override
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Sets only 0x1, so the next pass rebinds the menu views but keeps the button drawable.
     */
    @Override
    public void setFixedMenu(FixedMenu FixedMenu) {
        this.mFixedMenu = FixedMenu;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a setter that races with this pass
        // queues another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FixedMenu fixedMenu = mFixedMenu;
        Boolean selected = mSelected;
        // The menu-derived values are recomputed only when fixedMenu changed or a full rebind is
        // pending; otherwise they are cleared to defaults and the views are not touched.
        long fixedMenuFlags = dirtyFlags & 0x5L;
        boolean fixedMenuIsFreeToday;
        boolean notFreeToday;
        boolean hasPrice;
        int fixedMenuCurrentPrice;
        boolean runnableSkillIsDiscounted;
        boolean hasNoCurrentPrice;
        String fixedMenuImageUrl;
        boolean fixedMenuIsNew;
        boolean fixedMenuIsInPackage;
        String fixedMenuName;
        boolean fixedMenuIsShowAd;
        String javaLangStringValueOfFixedMenuIntPrice;
        String javaLangStringValueOfFixedMenuCurrentPrice;
        String fixedMenuExtraMessage;
        if (fixedMenuFlags != 0) {
            int fixedMenuIntPrice;
            RunnableSkill runnableSkill;
            if (fixedMenu != null) {
                // read fixedMenu.imageUrl
                fixedMenuImageUrl = fixedMenu.getImageUrl();
                // read fixedMenu.isNew
                fixedMenuIsNew = fixedMenu.isNew();
                // read fixedMenu.isFreeToday
                fixedMenuIsFreeToday = fixedMenu.isFreeToday();
                // read fixedMenu.extraMessage
                fixedMenuExtraMessage = fixedMenu.getExtraMessage();
                // read fixedMenu.isInPackage
                fixedMenuIsInPackage = fixedMenu.isInPackage();
                // read fixedMenu.name
                fixedMenuName = fixedMenu.getName();
                // read fixedMenu.isShowAd()
                fixedMenuIsShowAd = fixedMenu.isShowAd();
                // read fixedMenu.price
                fixedMenuIntPrice = fixedMenu.getPrice();
                // A FixedMenu is used as a RunnableSkill, so the discount flag comes from the same
                // object.
                runnableSkill = fixedMenu;
            } else {
                // A null menu leaves every flag false and both prices at 0. Because a current
                // price of 0 counts as no current price, the free label still becomes visible for
                // a null menu.
                runnableSkill = null;
                fixedMenuImageUrl = null;
                fixedMenuIsNew = false;
                fixedMenuIsFreeToday = false;
                fixedMenuExtraMessage = null;
                fixedMenuIsInPackage = false;
                fixedMenuName = null;
                fixedMenuIsShowAd = false;
                fixedMenuIntPrice = 0;
            }
            if (fixedMenuFlags != 0) {
                // Branch bits such as 0x20/0x40, 0x80/0x100 and 0x200/0x400 record which way each
                // condition went. Only 0x400 and 0x1000 are read back later.
                dirtyFlags |= fixedMenuIsInPackage ? 0x40L : 0x20L;
            }
            notFreeToday = !fixedMenuIsFreeToday;
            // The price strings are built even when their labels stay hidden, so the text always
            // matches the number. For example, a price of 1200 gives "1200", and a null menu gives
            // "0".
            javaLangStringValueOfFixedMenuIntPrice = Integer.toString(fixedMenuIntPrice);
            // A price of 0 or less counts as no price; the discount layout below stays hidden even
            // if the item is discounted.
            hasPrice = fixedMenuIntPrice > 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (notFreeToday) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasPrice ? 0x100L : 0x80L;
            }
            if (fixedMenu != null) {
                // read fixedMenu.currentPrice
                fixedMenuCurrentPrice = fixedMenu.getCurrentPrice();
            } else {
                fixedMenuCurrentPrice = 0;
            }
            // runnableSkill is null only when fixedMenu is null, so a null menu is never counted
            // as discounted.
            if (runnableSkill != null) {
                runnableSkillIsDiscounted = runnableSkill.isDiscounted();
            } else {
                runnableSkillIsDiscounted = false;
            }
            // A current price of 0 or below shows the free label, the same as isFreeToday.
            hasNoCurrentPrice = fixedMenuCurrentPrice <= 0;
            javaLangStringValueOfFixedMenuCurrentPrice = Integer.toString(fixedMenuCurrentPrice);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasNoCurrentPrice ? 0x4000L : 0x2000L;
            }
        } else {
            // With no menu bit, these defaults are never written to views, because bindFlags below
            // tests the same 0x5 mask.
            fixedMenuCurrentPrice = 0;
            notFreeToday = false;
            fixedMenuImageUrl = null;
            fixedMenuIsNew = false;
            fixedMenuIsInPackage = false;
            runnableSkillIsDiscounted = false;
            fixedMenuIsFreeToday = false;
            hasPrice = false;
            hasNoCurrentPrice = false;
            fixedMenuExtraMessage = null;
            fixedMenuName = null;
            fixedMenuIsShowAd = false;
            javaLangStringValueOfFixedMenuIntPrice = null;
            javaLangStringValueOfFixedMenuCurrentPrice = null;
        }
        long selectedFlags = dirtyFlags & 0x6L;
        Drawable menuButtonDrawable;
        if (selectedFlags != 0) {
            // A null selected value unboxes to false, which shows the go icon.
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedFlags != 0) {
                dirtyFlags |= selectedValue ? 0x10L : 0x8L;
            }
            Context context;
            int drawableRes;
            if (selectedValue) {
                context = menuButton.getContext();
                drawableRes = R.drawable.icon_btn_info;
            } else {
                context = menuButton.getContext();
                drawableRes = R.drawable.icon_btn_go;
            }
            menuButtonDrawable = DrawableUtils.getDrawable(context, drawableRes);
        } else {
            // The drawable stays null here but is never applied, because the same 0x6 test guards
            // the srcCompat call below.
            menuButtonDrawable = null;
        }
        long menuFlags = dirtyFlags & 0x5L;
        boolean inPackageNotFree;
        boolean discountVisible;
        boolean freeLabelVisible;
        if (menuFlags != 0) {
            // The label at slot 12 shows only for package items that are not free today.
            inPackageNotFree = fixedMenuIsInPackage ? notFreeToday : false;
            // Example: a price of 1000 on a discounted item shows the discount layout, while a
            // price of 0 on the same item hides it.
            discountVisible = hasPrice ? runnableSkillIsDiscounted : false;
            // Example: a current price of 0 shows the free label even when isFreeToday is false,
            // and a current price of 500 shows it only if isFreeToday is true.
            freeLabelVisible = hasNoCurrentPrice ? true : fixedMenuIsFreeToday;
        } else {
            inPackageNotFree = false;
            discountVisible = false;
            freeLabelVisible = false;
        }
        boolean notFreeNotInPackage;
        // Bit 0x400 was set only when the item is not free today, so this reads "not free and not
        // in a package"; in every other case it stays false.
        if ((dirtyFlags & 0x400L) != 0) {
            // Trace: an item that is not free today and not in a package gives true here, then
            // 0x1000, and a current price of 1200 makes menuLabelFour visible. The same item
            // inside a package gives false, which hides that price while the slot-12 label shows.
            notFreeNotInPackage = !fixedMenuIsInPackage;
        } else {
            notFreeNotInPackage = false;
        }
        // Clears the value again when the item is free today, then records the result in 0x1000 or
        // 0x800. Only 0x1000 is read by the current-price check.
        if (menuFlags != 0) {
            if (!notFreeToday) {
                notFreeNotInPackage = false;
            }
            if (menuFlags != 0) {
                if (notFreeNotInPackage) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            notFreeNotInPackage = false;
        }
        // bindFlags equals the earlier menu mask, because every branch bit set above lies above
        // 0x4.
        long bindFlags = 0x5L & dirtyFlags;
        // The current price shows only when the item is not free, not in a package, and has a
        // current price above 0. For example, a current price of 0 stays hidden, because the free
        // label covers that case.
        boolean currentPriceVisible = bindFlags != 0
                ? (!notFreeNotInPackage ? false : (dirtyFlags & 0x1000L) != 0 && fixedMenuCurrentPrice > 0)
                : false;

        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.srcCompat(this.menuButton, menuButtonDrawable);
        }
        // All menu views are rewritten together. A null menu therefore passes null texts, a null
        // image URL and mostly false visibility flags in a single pass.
        if (bindFlags != 0) {
            ViewBindings.setViewVisibility(this.menuLayoutFourth, discountVisible, false);
            ViewBindings.loadImageArgb(this.menuIcon, fixedMenuImageUrl, false);
            ViewBindings.setViewVisibility(this.mboundView12, inPackageNotFree, false);
            ViewBindings.setViewVisibility(this.mboundView2, fixedMenuIsInPackage, false);
            ViewBindings.setViewVisibility(this.menuLabelOne, freeLabelVisible, false);
            ViewBindings.setViewVisibility(this.menuLabelTwo, fixedMenuIsShowAd, false);
            TextBindingAdapter.setText(this.menuSubtitle, fixedMenuExtraMessage);
            ViewBindings.bindTextVisibility(this.menuSubtitle, fixedMenuExtraMessage, fixedMenuIsNew);
            TextBindingAdapter.setText(this.menuTitle, fixedMenuName);
            ViewBindings.setViewVisibility(this.menuLabelThree, fixedMenuIsNew, false);
            TextBindingAdapter.setText(this.menuLabelFour, javaLangStringValueOfFixedMenuCurrentPrice);
            ViewBindings.setViewVisibility(this.menuLabelFour, currentPriceVisible, false);
            TextBindingAdapter.setText(this.menuLabelFive, javaLangStringValueOfFixedMenuIntPrice);
            // The list price label shows whenever the item is discounted, regardless of hasPrice.
            ViewBindings.setViewVisibility(this.menuLabelFive, runnableSkillIsDiscounted, false);
            ViewBindings.bindLayoutVisibility(this.menuContainer, fixedMenuExtraMessage, fixedMenuIsNew);
        }
    }
}
