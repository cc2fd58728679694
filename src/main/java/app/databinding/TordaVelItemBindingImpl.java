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
import com.evnetra.hellobot.skill.model.TordaVel;
import util.DrawableUtils;

/**
 * Binds a chatbot menu row. Dirty bits: 0x1 is tordaVel, 0x2 is selected and 0x4 forces a full
 * rebind. Bits 0x8 and up only record which branch each condition took during this pass.
 */
public class TordaVelItemBindingImpl extends ChatbotMenuItemBinding {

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

    private final TextView mboundView12;
    private final ImageView mboundView2;
    private long mDirtyFlags = -1L;

    public TordaVelItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private TordaVelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // 34 is tordaVel and 32 is selected; any other variable id is rejected.
        if (34 == variableId) {
            setTordaVel((TordaVel) variable);
        } else if (32 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setTordaVel(TordaVel TordaVel) {
        this.mTordaVel = TordaVel;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TordaVel tordaVel = mTordaVel;
        Boolean selected = mSelected;
        // The menu-derived values are recomputed only when tordaVel changed or a full rebind is
        // pending; otherwise they are cleared to defaults and the views are not touched.
        long tordaVelFlags = dirtyFlags & 0x5L;
        boolean tordaVelIsFreeToday;
        boolean notFreeToday;
        boolean hasPrice;
        int tordaVelCurrentPrice;
        boolean runnableSkillIsDiscounted;
        boolean hasNoCurrentPrice;
        String tordaVelImageUrl;
        boolean tordaVelIsNew;
        boolean tordaVelIsInPackage;
        String tordaVelName;
        boolean tordaVelIsShowAd;
        String javaLangStringValueOfTordaVelIntPrice;
        String javaLangStringValueOfTordaVelCurrentPrice;
        String tordaVelExtraMessage;
        if (tordaVelFlags != 0) {
            int tordaVelIntPrice;
            RunnableSkill runnableSkill;
            if (tordaVel != null) {
                // read tordaVel.imageUrl
                tordaVelImageUrl = tordaVel.getImageUrl();
                // read tordaVel.isNew
                tordaVelIsNew = tordaVel.isNew();
                // read tordaVel.isFreeToday
                tordaVelIsFreeToday = tordaVel.isFreeToday();
                // read tordaVel.extraMessage
                tordaVelExtraMessage = tordaVel.getExtraMessage();
                // read tordaVel.isInPackage
                tordaVelIsInPackage = tordaVel.isInPackage();
                // read tordaVel.name
                tordaVelName = tordaVel.getName();
                // read tordaVel.isShowAd()
                tordaVelIsShowAd = tordaVel.isShowAd();
                // read tordaVel.price
                tordaVelIntPrice = tordaVel.getPrice();
                // A TordaVel is used as a RunnableSkill, so the discount flag comes from the same
                // object.
                runnableSkill = tordaVel;
            } else {
                runnableSkill = null;
                tordaVelImageUrl = null;
                tordaVelIsNew = false;
                tordaVelIsFreeToday = false;
                tordaVelExtraMessage = null;
                tordaVelIsInPackage = false;
                tordaVelName = null;
                tordaVelIsShowAd = false;
                tordaVelIntPrice = 0;
            }
            if (tordaVelFlags != 0) {
                // Branch bits such as 0x20/0x40, 0x80/0x100 and 0x200/0x400 record which way each
                // condition went. Only 0x400 and 0x1000 are read back later.
                dirtyFlags |= tordaVelIsInPackage ? 0x40L : 0x20L;
            }
            notFreeToday = !tordaVelIsFreeToday;
            javaLangStringValueOfTordaVelIntPrice = Integer.toString(tordaVelIntPrice);
            // A price of 0 or less counts as no price; the discount layout below stays hidden even
            // if the item is discounted.
            hasPrice = tordaVelIntPrice > 0;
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
            if (tordaVel != null) {
                // read tordaVel.currentPrice
                tordaVelCurrentPrice = tordaVel.getCurrentPrice();
            } else {
                tordaVelCurrentPrice = 0;
            }
            if (runnableSkill != null) {
                runnableSkillIsDiscounted = runnableSkill.isDiscounted();
            } else {
                runnableSkillIsDiscounted = false;
            }
            // A current price of 0 or below shows the free label, the same as isFreeToday.
            hasNoCurrentPrice = tordaVelCurrentPrice <= 0;
            javaLangStringValueOfTordaVelCurrentPrice = Integer.toString(tordaVelCurrentPrice);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasNoCurrentPrice ? 0x4000L : 0x2000L;
            }
        } else {
            tordaVelCurrentPrice = 0;
            notFreeToday = false;
            tordaVelImageUrl = null;
            tordaVelIsNew = false;
            tordaVelIsInPackage = false;
            runnableSkillIsDiscounted = false;
            tordaVelIsFreeToday = false;
            hasPrice = false;
            hasNoCurrentPrice = false;
            tordaVelExtraMessage = null;
            tordaVelName = null;
            tordaVelIsShowAd = false;
            javaLangStringValueOfTordaVelIntPrice = null;
            javaLangStringValueOfTordaVelCurrentPrice = null;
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
            menuButtonDrawable = null;
        }
        long menuFlags = dirtyFlags & 0x5L;
        boolean inPackageNotFree;
        boolean discountVisible;
        boolean freeLabelVisible;
        if (menuFlags != 0) {
            // The label at slot 12 shows only for package items that are not free today.
            inPackageNotFree = tordaVelIsInPackage ? notFreeToday : false;
            discountVisible = hasPrice ? runnableSkillIsDiscounted : false;
            freeLabelVisible = hasNoCurrentPrice ? true : tordaVelIsFreeToday;
        } else {
            inPackageNotFree = false;
            discountVisible = false;
            freeLabelVisible = false;
        }
        boolean notFreeNotInPackage;
        // Bit 0x400 was set only when the item is not free today, so this reads "not free and not
        // in a package"; in every other case it stays false.
        if ((dirtyFlags & 0x400L) != 0) {
            notFreeNotInPackage = !tordaVelIsInPackage;
        } else {
            notFreeNotInPackage = false;
        }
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
        long bindFlags = 0x5L & dirtyFlags;
        // The current price shows only when the item is not free, not in a package, and has a
        // current price above 0. For example, a current price of 0 stays hidden, because the free
        // label covers that case.
        boolean currentPriceVisible = bindFlags != 0
                ? (!notFreeNotInPackage ? false : (dirtyFlags & 0x1000L) != 0 && tordaVelCurrentPrice > 0)
                : false;

        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.srcCompat(this.menuButton, menuButtonDrawable);
        }
        if (bindFlags != 0) {
            ViewBindings.setViewVisibility(this.menuLayoutFourth, discountVisible, false);
            ViewBindings.loadImageArgb(this.menuIcon, tordaVelImageUrl, false);
            ViewBindings.setViewVisibility(this.mboundView12, inPackageNotFree, false);
            ViewBindings.setViewVisibility(this.mboundView2, tordaVelIsInPackage, false);
            ViewBindings.setViewVisibility(this.menuLabelOne, freeLabelVisible, false);
            ViewBindings.setViewVisibility(this.menuLabelTwo, tordaVelIsShowAd, false);
            TextBindingAdapter.setText(this.menuSubtitle, tordaVelExtraMessage);
            ViewBindings.bindTextVisibility(this.menuSubtitle, tordaVelExtraMessage, tordaVelIsNew);
            TextBindingAdapter.setText(this.menuTitle, tordaVelName);
            ViewBindings.setViewVisibility(this.menuLabelThree, tordaVelIsNew, false);
            TextBindingAdapter.setText(this.menuLabelFour, javaLangStringValueOfTordaVelCurrentPrice);
            ViewBindings.setViewVisibility(this.menuLabelFour, currentPriceVisible, false);
            TextBindingAdapter.setText(this.menuLabelFive, javaLangStringValueOfTordaVelIntPrice);
            // The list price label shows whenever the item is discounted, regardless of hasPrice.
            ViewBindings.setViewVisibility(this.menuLabelFive, runnableSkillIsDiscounted, false);
            ViewBindings.bindLayoutVisibility(this.menuContainer, tordaVelExtraMessage, tordaVelIsNew);
        }
    }
}
