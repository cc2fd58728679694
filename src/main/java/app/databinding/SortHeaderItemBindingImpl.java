/*
 * Fills a sort header from two plain inputs: a sortIndex shown as a count title, and a sortLabel
 * shown in a second text view that hides when empty. Each setter stores its value, sets its dirty
 * bit and requests a rebind. executeBindings takes and clears the bits under the lock and updates
 * only the views whose masks are hit. Nothing is observed, so values change only through the
 * setters or setVariable. The two views are independent: mask 0x5 drives countText and mask 0x6
 * drives arrowText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import com.evnetra.hellobot.R;

/**
 * Header binding; bits 0x1 for sortIndex, 0x2 for sortLabel, 0x4 for full rebind, and internal
 * bits 0x8 and 0x10 for the count-absent and count-present branches.
 */
public class SortHeaderItemBindingImpl extends SortHeaderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_beta_label gets binding slot 3 through an id instead of a tag; its view is never
        // written here.
        sViewsWithIds.put(R.id.tv_beta_label, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // status bit flags
    private long mDirtyFlags = -1L;

    public SortHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the two tagged text views at 1 and 2, and tv_beta_label at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SortHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields because both inputs are plain setters, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The two tagged text views have their binding tags cleared once captured; the view in
        // slot 3 was found by id and is left as is.
        this.countText.setTag(null);
        this.arrowText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks 0x5 and 0x6, so a full rebind redraws the count title and the
            // label.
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
        if (7 == variableId) {
            // A non-Integer value throws ClassCastException; null is allowed and later counts as
            // 0.
            setSortIndex((Integer) variable);
        }
        else if (49 == variableId) {
            // A non-String value throws ClassCastException; null is allowed and hides the label.
            setSortLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSortIndex(@Nullable Integer SortIndex) {
        // The value is stored before the bit is set, so the rebind that follows sees it.
        this.mSortIndex = SortIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 7 is the id that setVariable routes to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setSortLabel(@Nullable String SortLabel) {
        this.mSortLabel = SortLabel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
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
        // Both inputs are read after the bits are cleared, so a setter that runs during this pass
        // sets a new bit and its value shows on the next pass.
        java.lang.Integer numberValue = this.mSortIndex;
        java.lang.String stringValue = this.mSortLabel;
        String titleText = null;
        String countTitle = null;
        boolean hasCount = false;
        boolean hasLabel = false;

        // safeUnbox turns a null index into 0, so null, 0 and negative indexes all take the
        // popular branch, while 12 takes the count branch.
        if ((dirtyFlags & 0x5L) != 0) {

            // read sortIndex > 0
            hasCount = ViewDataBinding.safeUnbox(numberValue) > 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(hasCount) {
                        // 0x10 requests the formatted count string; without it, the count text is
                        // never built.
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // The label check runs on a label change or a full rebind; for example "" or null gives
        // hasLabel false, and "New" gives true.
        if ((dirtyFlags & 0x6L) != 0) {
            // the label is shown only when it is not empty
            hasLabel = (stringValue != null ? stringValue.length() : 0) > 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // For example, a sortIndex of 12 is formatted into the "all count" title; this runs
            // only when the index is greater than 0.
            countTitle = countText.getResources().getString(R.string.friends_screen_title_all_count, numberValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // An index of 0 or less shows the fixed "popular" label instead.
            titleText = hasCount ? countTitle : countText.getResources().getString(R.string.friends_screen_label_popular);
        }

        // countText is written only when sortIndex changed or on a full rebind; a label change
        // alone leaves it as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            TextBindingAdapter.setText(this.countText, titleText);
        }
                // A label change or a full rebind sets both the text and the visibility of
                // arrowText in the same pass.
                if ((dirtyFlags & 0x6L) != 0) {

                    TextBindingAdapter.setText(this.arrowText, stringValue);

                    // The label text is set even when empty, but the view is hidden when it is
                    // null or has a length of 0.
                    ViewBindings.setViewVisibility(this.arrowText, hasLabel, false);
                }

    }
}
