/*
 * Turns a sub skill, a position and a count into view state for one row. Each setter stores its
 * value, sets its own dirty bit and requests a rebind; executeBindings then snapshots the bits,
 * recomputes only the values whose inputs changed and writes them to the views. Sub-skill data
 * feeds the order badge, icon, background and title text, while position and count only toggle
 * three connector views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.skill.model.PremiumSkillState;
import com.evnetra.hellobot.skill.model.PremiumSubSkill;

import adapters.ColorBindingAdapter;
import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import adapters.ViewBindingAdapter;
import app.binding2.ViewBindings;
import util.DrawableUtils;

/**
 * Binds one premium sub-skill row: the sub-skill's state picks the row background, the badge look,
 * the icon and the title color, and position against count decides which connector views show.
 */
public class PremiumSubSkillItemBindingImpl extends PremiumSubSkillItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.view.View mboundView0;
    /**
     * bindings[2]; shown when position and count are different Integer objects.
     */
    private final android.view.View mboundView1;
    /**
     * bindings[4]; the done or lock icon, visible only for those two states.
     */
    private final android.widget.ImageView mboundView4;
    private final android.view.View mboundView6;

    public PremiumSubSkillItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout holds 7 bound views. No view carries an id-only entry, so every view reaches
        // this class through its binding index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The super keeps bindings[0] as the row layout, bindings[3] as titleText and bindings[5] as
     * priceText; 0 observed local fields are registered.
     */
    private PremiumSubSkillItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Field names lag their indices by one: mboundView0 holds bindings[1], mboundView1 holds
        // bindings[2], and so on. Read the index, not the name.
        this.mboundView0 = (android.view.View) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        // Clearing tags removes the markers mapBindings used to find these views.
        skillLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first executeBindings fills every view even
        // before any variable is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, past the three variable bits 0x1, 0x2 and 0x4. Every
                // mask in executeBindings that has to react to a full rebind includes it.
                mDirtyFlags = 0x8L;
        }
        // Schedules a pass instead of binding now, so several changes can share one
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including one a setter raised since the last pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 34, 2 and 35 must match the generated BR ids for subSkill, position and count. Any
        // other id returns false so the caller can report an unknown variable.
        if (34 == variableId) {
            setSubSkill((com.evnetra.hellobot.skill.model.PremiumSubSkill) variable);
        }
        else if (2 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (35 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubSkill(com.evnetra.hellobot.skill.model.PremiumSubSkill SubSkill) {
        this.mSubSkill = SubSkill;
        synchronized(this) {
            // Bit 0x1 marks the sub-skill as changed. Together with 0x8 it forms the 0x9 mask that
            // recomputes every state-driven value.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under id 34 before the rebind is scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x2 is position; with 0x8 it makes the 0xa mask that alone drives the two leading
            // connector views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCount(java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // 0x4 is count; only the 0xe mask includes it, so a count change alone updates
            // mboundView1 and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bound variable is observable, so field callbacks never mark anything dirty. Views
        // change only through the setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Dirty bits: 0x1 sub skill, 0x2 position, 0x4 count, 0x8 full rebind; higher bits are
        // only branch markers set during this method.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter that runs during the bind sets a new
            // bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Values are read outside the lock, so a pass may see a value newer than the bits it took;
        // the setter's bit still forces another pass.
        PremiumSubSkill subSkill = mSubSkill;
        Integer position = mPosition;
        Integer count = mCount;
        // 0x9 is the sub-skill bit or the full-rebind bit. Only these trigger the state-derived
        // computations below.
        long subSkillDirtyFlags = dirtyFlags & 0x9L;
        // Stays null unless a sub-skill supplies a state, so all three state tests below are false
        // then.
        PremiumSkillState subSkillState = null;
        String titleTextAndroidTextSubSkillTitle;
        String countColor;
        boolean subSkillStateDone;
        boolean subSkillStateLocked;
        Drawable drawableSkillTitleTextDrawableSubSkillStateInProgressRoundedBoxGray900RoundedBoxGray100;
        int colorSkillTitleTextColorSimpleName;
        Drawable drawableSkillTitleMboundView4DrawableSubSkillStateDoneIconPremiumDoneIconPremiumLock;
        int colorSkillTitleMboundView4ColorSimpleNameAndroidColorGray100AndroidColorDefaultBackground;
        int colorSkillTitleTextColorSimpleNameAndroidColorGray500AndroidColorGray900;

        if (subSkillDirtyFlags != 0) {
                // Only this block needs the order; a null sub-skill makes the badge read "0".
                int subSkillOrder;
                // With a null sub-skill the title is null, the order is 0 and the state stays
                // null. Then no state test matches: gray title box, lock icon, default background,
                // gray_900 label.
                if (subSkill != null) {
                    titleTextAndroidTextSubSkillTitle = subSkill.getTitle();
                    subSkillOrder = subSkill.getOrder();
                    subSkillState = subSkill.getState();
                }
                else {
                    titleTextAndroidTextSubSkillTitle = null;
                    subSkillOrder = 0;
                }
                // The order number, not a color, is what the title badge shows. For example, order
                // 3 is shown as "3".
                countColor = java.lang.Integer.toString(subSkillOrder);

                // A state other than these three leaves all of them false, the same as null.
                boolean subSkillStateInProgress = subSkillState == PremiumSkillState.InProgress;
                subSkillStateDone = subSkillState == PremiumSkillState.Done;
                subSkillStateLocked = subSkillState == PremiumSkillState.Locked;
                // These 0x100 to 0x8000 bits only record which branch was taken. Nothing below
                // reads them, so views are set from the booleans alone.
                if(subSkillDirtyFlags != 0) {
                    if(subSkillStateInProgress) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(subSkillStateDone) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(subSkillStateLocked) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // In progress gives a dark box with a white order number; any other state, null
                // included, gives a light box with a gray_600 number.
                drawableSkillTitleTextDrawableSubSkillStateInProgressRoundedBoxGray900RoundedBoxGray100 = DrawableUtils.getDrawable(titleText.getContext(), subSkillStateInProgress ? R.drawable.rounded_box_gray_900 : R.drawable.rounded_box_gray_100);
                colorSkillTitleTextColorSimpleName = ViewDataBinding.getColorFromResource(titleText, subSkillStateInProgress ? R.color.white : R.color.gray_600);
                // Done picks the done icon and every other state the lock icon; for in progress or
                // null the icon is chosen but hidden by the visibility set below.
                drawableSkillTitleMboundView4DrawableSubSkillStateDoneIconPremiumDoneIconPremiumLock = subSkillStateDone ? DrawableUtils.getDrawable(mboundView4.getContext(), R.drawable.icon_premium_done) : DrawableUtils.getDrawable(mboundView4.getContext(), R.drawable.icon_premium_lock);
                // Done rows get a gray_100 background, all others the default background.
                colorSkillTitleMboundView4ColorSimpleNameAndroidColorGray100AndroidColorDefaultBackground = ViewDataBinding.getColorFromResource(skillLayout, subSkillStateDone ? R.color.gray_100 : R.color.defaultBackground);
                // Locked rows get a gray_500 label and every other state gets gray_900. This is
                // separate from the Done icon choice above.
                colorSkillTitleTextColorSimpleNameAndroidColorGray500AndroidColorGray900 = subSkillStateLocked ? ViewDataBinding.getColorFromResource(priceText, R.color.gray_500) : ViewDataBinding.getColorFromResource(priceText, R.color.gray_900);
        }
        else {
                // Placeholders only: every view that reads these is written under the 0x9 mask,
                // which is zero on this path.
                titleTextAndroidTextSubSkillTitle = null;
                drawableSkillTitleMboundView4DrawableSubSkillStateDoneIconPremiumDoneIconPremiumLock = null;
                drawableSkillTitleTextDrawableSubSkillStateInProgressRoundedBoxGray900RoundedBoxGray100 = null;
                countColor = null;
                colorSkillTitleTextColorSimpleNameAndroidColorGray500AndroidColorGray900 = 0;
                colorSkillTitleMboundView4ColorSimpleNameAndroidColorGray100AndroidColorDefaultBackground = 0;
                subSkillStateLocked = false;
                subSkillStateDone = false;
                colorSkillTitleTextColorSimpleName = 0;
        }
        // 0xe covers position, count and full rebind. Any of them can change the connector views.
        long positionDirtyFlags = dirtyFlags & 0xeL;
        boolean positionNonZero;
        boolean positionNotCount;
        // Example: on a full rebind, position 0 with count 3 hides mboundView0 and mboundView6 and
        // shows mboundView1, since the two Integer objects differ.
        if (positionDirtyFlags != 0) {
                // A null position unboxes to 0, so the views before the first row stay hidden.
                positionNonZero = (dirtyFlags & 0xaL) != 0 && ViewDataBinding.safeUnbox(position) != 0;
                // This compares Integer references, not values. Equal values outside the JVM's
                // small-integer cache can still count as different.
                positionNotCount = position != count;
        }
        else {
                // Written only under masks that are zero here, so these defaults never reach a
                // view.
                positionNotCount = false;
                positionNonZero = false;
        }
        // The branch bits added above lie outside 0x9, so this equals subSkillDirtyFlags.
        long iconDirtyFlags = dirtyFlags & 0x9L;
        // the icon shows for finished and locked sub-skills
        boolean iconVisible = iconDirtyFlags != 0 ? subSkillStateDone || subSkillStateLocked : false;
        // 0xa is position or full rebind; a count-only change leaves these two views as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            // Both leading connector views share one flag, so they always show or hide together.
            ViewBindings.setViewVisibility(this.mboundView0, positionNonZero, false);
            ViewBindings.setViewVisibility(this.mboundView6, positionNonZero, false);
        }
        if (positionDirtyFlags != 0) {
            // Position 2 and count 2, both autoboxed, share one cached object and hide this view.
            ViewBindings.setViewVisibility(this.mboundView1, positionNotCount, false);
        }
        // All of these views depend only on the sub-skill. Grouping them under the 0x9 mask keeps
        // them skipped when only position or count changes.
        if (iconDirtyFlags != 0) {
            ImageBindingAdapter.setImageDrawable(this.mboundView4, drawableSkillTitleMboundView4DrawableSubSkillStateDoneIconPremiumDoneIconPremiumLock);
            ViewBindings.setViewVisibility(this.mboundView4, iconVisible, false);
            ViewBindingAdapter.setBackground(this.skillLayout, ColorBindingAdapter.setColor(colorSkillTitleMboundView4ColorSimpleNameAndroidColorGray100AndroidColorDefaultBackground));
            ViewBindingAdapter.setBackground(this.titleText, drawableSkillTitleTextDrawableSubSkillStateInProgressRoundedBoxGray900RoundedBoxGray100);
            TextBindingAdapter.setText(this.titleText, countColor);
            this.titleText.setTextColor(colorSkillTitleTextColorSimpleName);
            // The sub skill's title lands in priceText, not titleText.
            TextBindingAdapter.setText(this.priceText, titleTextAndroidTextSubSkillTitle);
            this.priceText.setTextColor(colorSkillTitleTextColorSimpleNameAndroidColorGray500AndroidColorGray900);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
