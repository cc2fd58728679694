/*
 * Binds one premium skill row to a SkillHistory.Premium item and a nullable selected flag, showing
 * the skill image, name and progress and setting the remove button's visibility from the flag.
 * Neither variable is observable, so only setItem, setSelected and invalidateAll mark mDirtyFlags
 * and request a rebind. executeBindings then takes the bits and updates just the views each bit
 * governs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BindingAdapters;
import com.evnetra.hellobot.chat.model.ui.SkillHistory;
import com.evnetra.hellobot.skill.model.PremiumSkill;

public class PremiumSkillItemBinding extends PremiumSkillBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView3;
    /**
     * Bits: 0x1 is the item, 0x2 is selected and 0x4 is full invalidation. The starting value of
     * -1 keeps bindings pending until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public PremiumSkillItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PremiumSkillItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // There are 0 observable slots: nothing here is registered for change notifications, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root,0
            , (ImageButton) bindings[4]
            , (ProgressBar) bindings[2]
            , (ConstraintLayout) bindings[0]
        );
        this.removeButton.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 34 sets the item and id 19 sets the selected flag, while any other id returns false.
        // A non-Boolean value for id 19 fails the cast.
        if (34 == variableId) {
            setItem((SkillHistory.Premium) variable);
        }
        else if (19 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SkillHistory.Premium Premium) {
        // Changes inside the Premium object are not observed, so calling setItem again is what
        // refreshes the row for new item data.
        this.item = Premium;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean IsSelected) {
        this.selected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String premiumPremiumSkillImageUrl = null;
        int premiumProgressValue = 0;
        SkillHistory.Premium premium = this.item;
        Boolean isSelected = this.selected;
        boolean isSelectedBoolean = false;
        String premiumPremiumSkillName = null;
        PremiumSkill premiumPremiumSkill = null;

        // 0x5 is the item bit plus full invalidation. A null item leaves progress at 0 and the
        // name and URL null, while an item whose getPremiumSkill is null still supplies its
        // progress.
        if ((dirtyFlags & 0x5L) != 0) {
            if (premium != null) {
                    // read premium.progressValue
                    premiumProgressValue = premium.getProgressValue();
                    // read premium.premiumSkill
                    premiumPremiumSkill = premium.getPremiumSkill();
            }

            if (premiumPremiumSkill != null) {
                    // read premium.premiumSkill.name
                    premiumPremiumSkillName = premiumPremiumSkill.getName();
                    // read premium.premiumSkill.imageUrl
                    premiumPremiumSkillImageUrl = premiumPremiumSkill.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns a null selected flag into false, so an unset flag is treated as
                // not selected.
                isSelectedBoolean = ViewDataBinding.safeUnbox(isSelected);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
                // This reruns only for 0x6, so changing the selection leaves the image, name and
                // progress untouched.
                BindingAdapters.setViewVisibility(this.removeButton, isSelectedBoolean, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three views share the item mask, and setProgress receives 0 when no item is
            // bound.
            BindingAdapters.loadImageArgb(this.mboundView1, premiumPremiumSkillImageUrl, false);
                TextViewBindingAdapter.setText(this.mboundView3, premiumPremiumSkillName);
                this.progressBar.setProgress(premiumProgressValue);
        }
    }
}
