/*
 * Builds the review summary binding by mapping nine views by id and handing eight of them to the
 * parent's fields in the parent's order. The only state is the pending-work flag: invalidateAll
 * sets it, executeBindings clears it, and no view is ever written. The order of casts in the
 * private constructor decides which view lands in which field, so the slot numbers in
 * sViewsWithIds and in the constructor must be changed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * The layout has no variables or observables; this binding only maps the views by id.
 */
public class SkillReviewMoreBindingImpl extends SkillReviewMoreBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's number is its index in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_skill, 1);
        sViewsWithIds.put(R.id.tv_skill_name, 2);
        sViewsWithIds.put(R.id.tv_chatbot_name, 3);
        sViewsWithIds.put(R.id.layout_skill_review, 4);
        sViewsWithIds.put(R.id.iv_user_profile, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.tv_text, 7);
        sViewsWithIds.put(R.id.tv_more, 8);
    }
    // views
    private final ConstraintLayout mboundView0;

    public SkillReviewMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: root at 0, and 1 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array is read by fixed index, so slot 6 (imageView2) becomes firstImage and
     * slot 1 (iv_skill) becomes secondImage; the order follows the parent constructor's
     * parameters, not the slot numbers.
     */
    private SkillReviewMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange can never be reached with a real slot.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            );
        // Slot 0 is the layout root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit; cleared on the first executeBindings and never set again
                // except by invalidateAll.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is accepted but dropped, since there is nothing to bind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so there is nothing to route.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
