/*
 * Keeps a package list section in sync with a PackageWebClickHandler and a nullable Boolean. The
 * setters and the two observer callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots the bits, reads the items list and the flag, and decides which views
 * show. A list with entries is shown in the RecyclerView. An empty or missing list shows the icon
 * and title instead, plus the purchase button and mboundView4 when the flag is true, with top
 * padding chosen by the flag. Purchase button clicks reach onClick through ClickHandler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingAdapters;
import app.imagetext.PackageWebClickHandler;
import click.ClickHandler;

import com.evnetra.hellobot.R;

/**
 * Bits: 0x1 is the packages item list, 0x2 is packages, 0x4 is visible, and 0x8 is a full rebind.
 * Bits 0x10 to 0x200 are set only on the local copy of the flags.
 */
public class PurchasePackagesViewBindingImpl extends PurchasePackagesViewBinding implements ClickHandler.Listener {

    /**
     * No includes and no id-only views, so every bound view is found by its tag.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Its visibility always matches the purchase button's.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * ClickHandler with source id 1 for the purchase button; onClick ignores the id.
     */
    private final View.OnClickListener mCallback4;
    /**
     * Starts at -1 so everything is dirty until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public PurchasePackagesViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root and 1 to 5 are the tagged child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PurchasePackagesViewBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The 2 is the observable slots: 0 for the items registry and 1 for the packages object.
        super(bindingComponent, root, 2
            , (Button) bindings[3]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
        );
        // Clears the tags mapBindings used to find each view.
        this.purchaseButton.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        mCallback4 = new ClickHandler(this, 1);
        // Runs after the listener is built so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of masks 0xc, 0xf and 0xb, so a full rebind runs every block.
                mDirtyFlags = 0x8L;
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
        // Ids 22 and 55 must match the generated ids for visible and packages.
        if (22 == variableId) {
            // A null Boolean is accepted, and safeUnbox later treats it as false.
            setVisible((Boolean) variable);
        }
        else if (55 == variableId) {
            setPackages((PackageWebClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        // No observer is registered for a Boolean, so only this setter triggers a refresh of the
        // flag.
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setPackages(@Nullable PackageWebClickHandler Packages) {
        // Slot 1 watches packages itself, so a property change on it marks 0x2 and re-reads its
        // items.
        updateRegistration(1, Packages);
        this.mPackages = Packages;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the items list and slot 1 the packages object.
        switch (localFieldId) {
            case 0 :
                return onChangePackagesItems((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangePackages((PackageWebClickHandler) object, fieldId);
        }
        return false;
    }
    private boolean onChangePackagesItems(androidx.databinding.ObservableList PackagesItems, int fieldId) {
        // Only fieldId 0 sets a bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which is in masks 0xf and 0xb, so the items list is read and submitted again.
     */
    private boolean onChangePackages(PackageWebClickHandler Packages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        // Both inputs are read once, so the whole pass uses one pair of values.
        Boolean visible = this.mVisible;
        PackageWebClickHandler packages = this.mPackages;
        boolean visibleBoolean = false;
        float labelTopMargin = 0;
        float imageTopMargin = 0;
        boolean packagesItemsEmpty = false;
        boolean packagesItemsNotEmpty = false;
        androidx.databinding.ObservableList packagesItems = null;

        if ((dirtyFlags & 0xcL) != 0) {
                // read visible
                visibleBoolean = ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0xcL) != 0) {
                if(visibleBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read visible ? @dimen/package_empty_label_top_margin_in_chatroom : @dimen/package_empty_label_top_margin_default
                labelTopMargin = this.titleView.getResources().getDimension(visibleBoolean ? R.dimen.package_empty_label_top_margin_in_chatroom : R.dimen.package_empty_label_top_margin_default);
                // read visible ? @dimen/package_empty_image_top_margin_in_chatroom : @dimen/package_empty_image_top_margin_default
                imageTopMargin = this.icon.getResources().getDimension(visibleBoolean ? R.dimen.package_empty_image_top_margin_in_chatroom : R.dimen.package_empty_image_top_margin_default);
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // read packages.items
                packagesItems = packages != null ? packages.getEventRegistry() : null;
                // Re-registering moves the slot 0 observer onto the current list, and null drops
                // the old one.
                updateRegistration(0, packagesItems);
                int packagesItemsSize = 0;
                if (packagesItems != null) {
                    packagesItemsSize = packagesItems.size();
                }
                // A null list has size 0 and counts as empty.
                packagesItemsEmpty = true;
                // This is true only when the list has at least one item.
                packagesItemsNotEmpty = (dirtyFlags & 0xbL) != 0 && packagesItemsSize > 0;
                if (packagesItemsSize > 0) {
                    packagesItemsEmpty = false;
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(packagesItemsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Example: only the items list changes and becomes empty, so 0x1 is set and the 0xc block
        // is skipped. This block then re-reads the flag, and if it is true the button stays
        // visible below.
        if ((dirtyFlags & 0x200L) != 0) {
                // read visible
                visibleBoolean = ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0xcL) != 0) {
                if(visibleBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Non-zero whenever any input bit or the full-rebind bit is set.
        long visibilityFlags = dirtyFlags & 0xfL;
        // the purchase button is shown only for an empty list in the visible state
        if (visibilityFlags == 0 || !packagesItemsEmpty) {
                // Example: with the flag true and three items, packagesItemsEmpty is false, so the
                // button and mboundView4 are hidden.
                visibleBoolean = false;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full rebind.
            this.purchaseButton.setOnClickListener(mCallback4);
        }
        if (visibilityFlags != 0) {
                BindingAdapters.setViewVisibility(this.purchaseButton, visibleBoolean, false);
                BindingAdapters.setViewVisibility(this.mboundView4, visibleBoolean, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // The margins are reapplied only when visible changes or on a full rebind.
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.icon, imageTopMargin);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.titleView, labelTopMargin);
        }
        // 0xb is 0x1|0x2|0x8, so a change to the flag alone leaves the list views untouched.
        if ((dirtyFlags & 0xbL) != 0) {
                BindingAdapters.setViewVisibility(this.icon, packagesItemsEmpty, false);
                // Both the profile image and the title show only for an empty or null list, and
                // the list view shows otherwise.
                BindingAdapters.submitAdapterList(this.recyclerView, packagesItems);
                // The list is submitted even when empty or null, but the RecyclerView is shown
                // only when it has items.
                BindingAdapters.setViewVisibility(this.recyclerView, packagesItemsNotEmpty, false);
                BindingAdapters.setViewVisibility(this.titleView, packagesItemsEmpty, false);
        }
    }

    /**
     * The clicked view is passed through to onClickPackage. If packages is null at click time, the
     * click does nothing.
     */
    @Override
    public final void onClick(int sourceId , View sourceView) {
        // localize variables for thread safety
        PackageWebClickHandler packages = this.mPackages;
        if (packages != null) {
            packages.onClickPackage(sourceView);
        }
    }
}
