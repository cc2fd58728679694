/*
 * Draws a selectable box from a label and a selected flag: the selected state picks the background
 * drawable of rootView and shows or hides the title, and the label fills the title text. setLabel
 * and setSelected store their value, set a dirty bit and request a rebind. executeBindings takes
 * and clears the bits under the lock and updates only what the changed input affects. Nothing is
 * observed, so values change only through the setters or setVariable.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.evnetra.hellobot.R;
import app.binding2.ViewBindings;

/**
 * Binds a selectable label box. Dirty bits: 0x1 label, 0x2 selected, 0x4 full rebind.
 */
public class StickerStorageItemExchangeBindingImpl extends StickerStorageItemExchangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all three views are found through layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final android.widget.TextView titleView;

    public StickerStorageItemExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views, slots 0..2. The count must match the highest index used in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StickerStorageItemExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because both variables are plain values and nothing is registered.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        // The parent's rootView is slot 1, a child of the layout root; the layout root itself is
        // container in slot 0.
        this.rootView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used in executeBindings, so it alone refreshes background,
                // visibility and text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any bit still set, including one set by a setter after the last pass, means a
                // rebind is pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the label variable and 20 is selected. Any other id returns false.
        if (11 == variableId) {
            // null is accepted; a value that is not a String throws ClassCastException.
            setLabel((java.lang.String) variable);
        }
        else if (20 == variableId) {
            // A null Boolean is accepted and is later treated as false.
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        // The label is not observed, so later changes inside it are not seen. Only a new setLabel
        // call rebinds.
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // The Boolean is stored as given; null is kept here and only unboxed to false when
        // binding.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so field changes never
        // trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read after the bits are cleared, so a setter that runs during this pass
        // is shown on the next one.
        java.lang.String label = this.label;
        java.lang.Boolean selected = this.selected;
        // 0x6 is selected (0x2) and full rebind (0x4).
        long selectedDirtyFlags = dirtyFlags & 0x6L;
        boolean selectedBoolean = false;
        Drawable skillsLabelBackgroundColorLabelDrawableRoundedBoxGray100SetSkillsLabelBackgroundColorLabelDrawableRoundedBoxGray100ContextSelectedRootViewRootViewLabelDrawableRoundedBoxGray50WithGray300DashLine = null;

        // safeUnbox turns null into false, so an unset state shows the dashed box and hides the
        // title.
        if (selectedDirtyFlags != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if (selectedDirtyFlags != 0) {
                if (selectedBoolean) {
                        // These branch bits are set only locally and no update below reads them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (selected) ? (@drawable/rounded_box_gray_100) : (@drawable/rounded_box_gray_50_with_gray_300_dash_line)
                skillsLabelBackgroundColorLabelDrawableRoundedBoxGray100SetSkillsLabelBackgroundColorLabelDrawableRoundedBoxGray100ContextSelectedRootViewRootViewLabelDrawableRoundedBoxGray50WithGray300DashLine = AppCompatResources.getDrawable(rootView.getContext(), ((selectedBoolean) ? (R.drawable.rounded_box_gray_100) : (R.drawable.rounded_box_gray_50_with_gray_300_dash_line)));
        }
        // Background and visibility update only when selected changed or on a full rebind; a label
        // change alone leaves them as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(rootView, skillsLabelBackgroundColorLabelDrawableRoundedBoxGray100SetSkillsLabelBackgroundColorLabelDrawableRoundedBoxGray100ContextSelectedRootViewRootViewLabelDrawableRoundedBoxGray50WithGray300DashLine);
            // For example, selected true gives the rounded_box_gray_100 background with the title
            // shown, and false or null gives the dashed box with the title hidden.
            ViewBindings.setViewVisibility(titleView, selectedBoolean, false);
        }

        // 0x5 is label (0x1) and full rebind. The text is set even while the title is hidden, so
        // it is already in place when the box becomes selected.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(titleView, label);
        }
    }

    // flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
