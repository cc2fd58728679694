/*
 * Binds a skill section from three variables: the item list (id 36), a Boolean for the title's
 * visibility (id 56) and a name (id 52). Each setter stores its value, sets its own dirty bit
 * (0x1, 0x2, 0x4) and requests a rebind. invalidateAll sets 0x8, which every mask in
 * executeBindings includes, so a full pass applies all three. The constructor also forwards clicks
 * on sectionTitle to sectionMore.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import app.binding3.RecyclerBindings;

import java.util.List;

public class HomeSkillSectionBindingImpl extends HomeSkillSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;

    public HomeSkillSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no id map, all four slots (the root, the two TextViews and the RecyclerView) are
        // found by tag in the inflated layout.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        4,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        List skillItems = this.mSkillItems;
        Boolean sectionVisible = this.mSectionVisible;
        String sectionName = this.mSectionName;
        boolean mRootIsVisible = false;
        boolean sectionVisibleSafeFlag = false;

        // 9 = 0x1 | 0x8, so a new list or a full pass recomputes visibility; for example, 5 items
        // give true, and 0 items or a null list give false.
        long bindFlags = 9L & dirtyFlags;
        if (bindFlags != 0L) {
            int skillItemsSize = skillItems != null ? skillItems.size() : 0;
            boolean mRootIsVisibleVal = bindFlags != 0L && skillItemsSize > 0;
            mRootIsVisible = mRootIsVisibleVal;
        }
        if ((dirtyFlags & 10L) != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset sectionVisible passes false
            // for the title's visibility instead of throwing.
            sectionVisibleSafeFlag = ViewDataBinding.safeUnbox(sectionVisible);
        }

        if (bindFlags != 0L) {
            ViewBindings.setViewVisibility(mRoot, mRootIsVisible, false);
            RecyclerBindings.setItems(skillList, skillItems, true);
        }
        if ((dirtyFlags & 10L) != 0L) {
            ViewBindings.setViewVisibility(sectionTitle, sectionVisibleSafeFlag, false);
        }
        // 12 = 0x4 | 0x8: the name is written into sectionMore on setSectionName or on a full
        // pass.
        if ((dirtyFlags & 12L) != 0L) {
            TextBindingAdapter.setText(sectionMore, sectionName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 start value and any pending bits with 0x8, which alone is enough
            // for every block to run.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids leave handled false, telling the caller the variable does not belong to this
        // layout.
        boolean handled = false;
        if (36 == variableId) {
            handled = true;
            setSkillItems((List) variable);
        } else if (56 == variableId) {
            handled = true;
            setSectionVisible((Boolean) variable);
        } else if (52 == variableId) {
            handled = true;
            setSectionName((String) variable);
        }
        return handled;
    }

    @Override
    public void setSkillItems(List items) {
        this.mSkillItems = items;
        synchronized (this) {
            // Bits are OR-ed, so several setters called before one pass are all applied together;
            // for example, setting the list and then the name gives 0x5.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setSectionName(String name) {
        this.mSectionName = name;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setSectionVisible(Boolean visible) {
        this.mSectionVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    private HomeSkillSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (RecyclerView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        skillList.setTag(null);
        sectionTitle.setTag(null);
        sectionMore.setTag(null);
        // "See all" opens the section as its title does.
        sectionTitle.setOnClickListener(v -> sectionMore.performClick());

        setRootTag(root);

        // Called last so the first pass runs with all view fields and the click forwarding in
        // place; unset variables bind as null, or false for the visibility.
        invalidateAll();
    }
}
