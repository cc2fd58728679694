/*
 * Binds the premium offerwall layout to two nullable variables: a selected flag and a title
 * string. Each setter stores its value, sets a dirty bit under the object lock and requests a
 * rebind. executeBindings then reads and clears the bits in one locked step and updates only the
 * views whose bits were set. The selected flag shows or hides the inner constraint layout, and the
 * title is formatted into a string resource shown in titleText. The 0x4 bit from invalidateAll
 * falls inside both update masks, so a full rebind refreshes both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.evnetra.hellobot.R;
import app.binding2.ViewBindings;

public class OfferwallBinding extends HomePremiumOfferwallBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_lamama, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // dirty flag: 0x1 selected, 0x2 title, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public OfferwallBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the bindings array for slots 0 through 4, the highest slot used in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OfferwallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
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
        // 17 and 54 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller learns the variable was not taken here.
        if (17 == variableId) {
            setSelected((Boolean) variable);
        } else if (54 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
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
        java.lang.Boolean selected = this.mSelected;
        java.lang.String title = this.mTitle;
        // Mask 0x5 is nonzero when selected changed or a full invalidation is pending; a null
        // selected unboxes to false, which hides mboundView1.
        long selectedDirty = 0x5L & dirtyFlags;
        boolean showContent = selectedDirty != 0 ? ViewDataBinding.safeUnbox(selected) : false;
        // Mask 0x6 covers a title change or full invalidation, so flags of 0x1 alone skip both the
        // string lookup and the text update.
        long titleDirty = dirtyFlags & 0x6L;
        java.lang.String description = titleDirty != 0
                ? this.titleText.getResources().getString(R.string.home_screen_label_offerwall_description, title)
                : null;
        if (selectedDirty != 0) {
            ViewBindings.setViewVisibility(this.mboundView1, showContent, false);
        }
        if (titleDirty != 0) {
            TextBindingAdapter.setText(this.titleText, description);
        }
    }
}
