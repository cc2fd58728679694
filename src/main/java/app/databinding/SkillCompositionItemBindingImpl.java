/*
 * Binds a PremiumSubSkillViewModel row: six observable fields on the item drive the container and
 * value-box colors, a status icon, the visibility of the shade, overlay and divider, and three
 * texts. setItem registers the item in slot 6 and sets 0x40. executeBindings then reads, for each
 * field whose own bit, the item bit or the full bit is set, the field from the item, registers it
 * in its slot and computes values, and applies only the views tied to those bits. A later change
 * to any registered field sets just that field's bit, so the next pass touches only its views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.skill.ui2.PremiumSubSkillViewModel;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.skill.model.PremiumSkillState;
import app.binding2.ViewBindings;

/**
 * Binds one premium sub-skill row. Dirty bits: 0x1 stateLive, 0x2 lastLive, 0x4 titleLive, 0x8
 * descriptionLive, 0x10 firstLive, 0x20 orderLive, 0x40 the item itself, 0x80 full rebind. Every
 * mask in executeBindings includes 0x40 and 0x80, so swapping the item or invalidating re-reads
 * every field.
 */
public class SkillCompositionItemBindingImpl extends SkillCompositionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * The five views kept here sit at bindings indexes 0, 1, 2, 4 and 7; the TextViews at indexes
     * 3, 5 and 6 go to the superclass constructor.
     */
    @NonNull
    private final android.view.View shadeView;
    @NonNull
    private final android.view.View lockOverlay;
    @NonNull
    private final android.widget.ImageView statusIcon;
    @NonNull
    private final android.view.View divider;

    public SkillCompositionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views into array slots 0..7. The count must stay one above the
        // highest index cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SkillCompositionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, 0..6. Every id passed to updateRegistration and
        // handled in onFieldChange must be below it.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.shadeView = (android.view.View) bindings[1];
        this.shadeView.setTag(null);
        this.lockOverlay = (android.view.View) bindings[2];
        this.lockOverlay.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[4];
        this.statusIcon.setTag(null);
        this.divider = (android.view.View) bindings[7];
        this.divider.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        this.levelText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view even before an
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. 0x80 alone is enough because every mask tested later
                // contains it.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules a pass rather than binding at once, so several changes made
        // together are applied in one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including one set by a field change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the id of the item variable. Any other id returns false so the caller knows it was
        // not consumed.
        if (55 == variableId) {
            setItem((app.skill.ui2.PremiumSubSkillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.skill.ui2.PremiumSubSkillViewModel Item) {
        // Registering slot 6 before storing the item moves the change listener from the old item
        // to the new one. Slot 6 matches case 6 in onFieldChange.
        updateRegistration(6, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Listeners on this binding are told under the same id 55 that setVariable accepts.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. The cast in each case must match the type
        // registered in that slot in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCompletedFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeUnlockedFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModel((app.skill.ui2.PremiumSubSkillViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.skill.ui2.PremiumSubSkillViewModel ViewModel, int fieldId) {
        // Only fieldId 0, meaning any property change, marks the row dirty. Other ids return false
        // and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeState(androidx.databinding.ObservableField<java.lang.String> State, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 is matched only by the 0xc1 mask, so a state change recomputes the
                    // colors, backgrounds and status icon and leaves the texts alone.
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCompletedFlag(androidx.databinding.ObservableBoolean CompletedFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 1 holds item.lastLive, so this runs when lastLive changes, and its bit
                    // 0x2 refreshes only the overlay and divider.
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 2 holds item.titleLive; bit 0x4 refreshes only the text of levelText.
                    mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDescription(androidx.databinding.ObservableField<java.lang.String> Description, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 3 holds item.descriptionLive; bit 0x8 refreshes the text and visibility
                    // of nameText.
                    mDirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUnlockedFlag(androidx.databinding.ObservableBoolean UnlockedFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 4 holds item.firstLive; bit 0x10 refreshes only the shade visibility.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgress(androidx.databinding.ObservableInt Progress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 5 holds item.orderLive; bit 0x20 refreshes only the text of valueText.
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during binding
        // sets fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read into a local once, so every field in this pass comes from the same item
        // even if setItem runs meanwhile.
        PremiumSubSkillViewModel item = this.item;
        // 0xc1 is state (0x1), item (0x40) and full rebind (0x80).
        long stateDirtyFlags = dirtyFlags & 0xc1L;
        java.lang.String stateDoneValue = null;
        java.lang.String stateInProgressValue = null;
        java.lang.String stateLockedValue = null;
        java.lang.String titleLiveGet = null;
        java.lang.String descriptionLiveGet = null;
        java.lang.String progressGetString = null;
        // These defaults stay when the item or a field is null; for example a null title leaves
        // titleLiveGet null, and the booleans stay false.
        boolean stateIsLocked = false;
        boolean stateIsDone = false;
        boolean lastLiveNotSet = false;
        boolean firstLiveNotSet = false;
        boolean hasDescription = false;
        int levelTextColor = 0;
        int valueTextColor = 0;
        int containerBackgroundColor = 0;
        Drawable valueTextBackground = null;
        Drawable statusIconDrawable = null;

        // The enum values are read only when the state-driven views will be rebound.
        if (stateDirtyFlags != 0) {
            // read PremiumSkillState.Done.value, PremiumSkillState.InProgress.value, PremiumSkillState.Locked.value
            stateDoneValue = PremiumSkillState.Done.getValue();
            stateInProgressValue = PremiumSkillState.InProgress.getValue();
            stateLockedValue = PremiumSkillState.Locked.getValue();
        }

        // 0xff covers all eight real bits, so any pending change enters this block, and each inner
        // block then tests its own mask.
        if ((dirtyFlags & 0xffL) != 0) {

            // A change to another field skips this part; for example titleLive alone (0x4) fails
            // 0xc1, so the state views keep their values.
            if (stateDirtyFlags != 0) {
                    ObservableField<java.lang.String> state = null;
                    if (item != null) {
                        // read item.stateLive
                        state = item.getStateLive();
                    }
                    // Re-registers slot 0 even when state is null. This drops the listener on a
                    // previous item's field.
                    updateRegistration(0, state);

                    java.lang.String stateValue = null;
                    if (state != null) {
                        // read item.stateLive.get()
                        stateValue = state.get();
                    }

                    // state strings are compared by reference
                    stateIsLocked = stateValue == stateLockedValue;
                    // With the reference compare, a state matches only when the field holds the
                    // same String object that getValue returned.
                    boolean stateIsInProgress = stateValue == stateInProgressValue;
                    stateIsDone = stateValue == stateDoneValue;

                // Bits 0x100 through 0x80000 only record which branch was taken. No view update
                // below tests them, and they never reach mDirtyFlags.
                if (stateDirtyFlags != 0) {
                    if (stateIsLocked) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (stateIsInProgress) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (stateIsDone) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read item.stateLive.get() == PremiumSkillState.Locked ? @color/gray_500 : @color/gray_900
                    levelTextColor = getColorFromResource(levelText, ((stateIsLocked) ? (R.color.gray_500) : (R.color.gray_900)));
                    // read item.stateLive.get() == PremiumSkillState.InProgress ? @drawable/rounded_box_gray_900 : @drawable/rounded_box_gray_100
                    valueTextBackground = AppCompatResources.getDrawable(valueText.getContext(), ((stateIsInProgress) ? (R.drawable.rounded_box_gray_900) : (R.drawable.rounded_box_gray_100)));
                    // read item.stateLive.get() == PremiumSkillState.InProgress ? @color/white : @color/gray_600
                    valueTextColor = getColorFromResource(valueText, ((stateIsInProgress) ? (R.color.white) : (R.color.gray_600)));
                    // read item.stateLive.get() == PremiumSkillState.Done ? @drawable/icon_premium_done : @drawable/icon_premium_lock
                    statusIconDrawable = ((stateIsDone) ? (AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.icon_premium_done)) : (AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.icon_premium_lock)));
                    // read item.stateLive.get() == PremiumSkillState.Done ? @color/gray_100 : @color/defaultBackground
                    if (stateIsDone) {
                        containerBackgroundColor = getColorFromResource(container, R.color.gray_100);
                    }
                    else {
                        containerBackgroundColor = getColorFromResource(container, R.color.defaultBackground);
                    }
            }

            // 0xc2 is lastLive (0x2), item and full rebind.
            if (((dirtyFlags & 0xc2L) != 0)) {
                    ObservableBoolean lastLive = null;
                    if (item != null) {
                        // read item.lastLive
                        lastLive = item.getLastLive();
                    }
                    // Slot 1 is registered even when lastLive is null, which drops the listener on
                    // the previous item's field; the same holds for slots 2 to 5 below.
                    updateRegistration(1, lastLive);

                    boolean lastLiveGet = false;
                    if (lastLive != null) {
                        // read item.lastLive.get()
                        lastLiveGet = lastLive.get();
                    }

                    // read !item.lastLive.get()
                    lastLiveNotSet = !lastLiveGet;
            }

            // 0xc4 is titleLive (0x4), item and full rebind.
            if (((dirtyFlags & 0xc4L) != 0)) {
                    ObservableField<java.lang.String> titleLive = null;
                    if (item != null) {
                        // read item.titleLive
                        titleLive = item.getTitleLive();
                    }
                    // The title is read only here, so levelText changes only when bit 0x4, 0x40 or
                    // 0x80 is set.
                    updateRegistration(2, titleLive);

                    if (titleLive != null) {
                        // read item.titleLive.get()
                        titleLiveGet = titleLive.get();
                    }
            }

            // 0xc8 is descriptionLive (0x8), item and full rebind.
            if (((dirtyFlags & 0xc8L) != 0)) {
                    ObservableField<java.lang.String> descriptionLive = null;
                    if (item != null) {
                        // read item.descriptionLive
                        descriptionLive = item.getDescriptionLive();
                    }
                    updateRegistration(3, descriptionLive);

                    if (descriptionLive != null) {
                        // read item.descriptionLive.get()
                        descriptionLiveGet = descriptionLive.get();
                    }

                    // read item.descriptionLive.get().length() > 0
                    hasDescription = ((descriptionLiveGet != null) ? descriptionLiveGet.length() : 0) > 0;
            }

            // 0xd0 is firstLive (0x10), item and full rebind.
            if (((dirtyFlags & 0xd0L) != 0)) {
                    ObservableBoolean firstLive = null;
                    if (item != null) {
                        // read item.firstLive
                        firstLive = item.getFirstLive();
                    }
                    updateRegistration(4, firstLive);

                    boolean firstLiveGet = false;
                    if (firstLive != null) {
                        // read item.firstLive.get()
                        firstLiveGet = firstLive.get();
                    }

                    // read !item.firstLive.get()
                    firstLiveNotSet = !firstLiveGet;
            }

            // 0xe0 is orderLive (0x20), item and full rebind.
            if (((dirtyFlags & 0xe0L) != 0)) {
                    ObservableInt orderLive = null;
                    if (item != null) {
                        // read item.orderLive
                        orderLive = item.getOrderLive();
                    }
                    // A null orderLive is treated as 0, so valueText then shows the text 0.
                    updateRegistration(5, orderLive);

                    // read Integer.toString(item.orderLive.get())
                    progressGetString = Integer.toString((orderLive != null) ? orderLive.get() : 0);
            }
        }

        // The branch bits added above do not overlap 0xc1, so this mask equals the one computed at
        // the start.
        long stateBindFlags = dirtyFlags & 0xc1L;
        boolean statusIconVisible = false;
        // Example: Done gives the done icon and gray_100 background; Locked gives the lock icon,
        // the default background and gray_500 level text; InProgress gives the lock icon with the
        // visibility flag false, a gray_900 box with white value text and gray_900 level text.
        // Both Locked and Done set the icon's visibility flag to true.
        if (stateBindFlags != 0) {
            // the status icon is shown for locked and done states
            statusIconVisible = stateIsLocked || stateIsDone;
        }

        // All state-driven views are set together, so they always reflect the same state value
        // from this pass.
        if (stateBindFlags != 0) {
            // The resolved color is wrapped into a drawable because the container takes its
            // background as a drawable.
            ViewBindingAdapter.setBackground(container, Converters.convertColorToDrawable(containerBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(statusIcon, statusIconDrawable);
            ViewBindings.setViewVisibility(statusIcon, statusIconVisible, false);
            ViewBindingAdapter.setBackground(valueText, valueTextBackground);
            valueText.setTextColor(valueTextColor);
            levelText.setTextColor(levelTextColor);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The shade is shown when firstLive is false, for example on every row but the first.
            ViewBindings.setViewVisibility(shadeView, firstLiveNotSet, false);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The overlay and divider get the same flag, so they always share visibility.
            ViewBindings.setViewVisibility(lockOverlay, lastLiveNotSet, false);
            ViewBindings.setViewVisibility(divider, lastLiveNotSet, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The description is shown in nameText, the order number in valueText and the title in
            // levelText.
            TextViewBindingAdapter.setText(nameText, descriptionLiveGet);
            // The visibility flag is false for a null or empty description, since hasDescription
            // needs a length above 0.
            ViewBindings.setViewVisibility(nameText, hasDescription, false);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The order number arrives as its decimal text, so orderLive 3 shows as 3.
            TextViewBindingAdapter.setText(valueText, progressGetString);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // A null titleLive or item leaves titleLiveGet null, and null is passed to the adapter
            // as the text.
            TextViewBindingAdapter.setText(levelText, titleLiveGet);
        }
    }

    // flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
