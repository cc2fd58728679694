/*
 * Binds one SkillReview item. setSkillReview or setVariable(34, ...) stores it and sets dirty bit
 * 0x1, and requestRebind schedules executeBindings. That pass reads the evaluations and title,
 * toggles the root's visibility by whether any evaluation exists, hands the list to the review
 * RecyclerView and writes the title into descriptionText. The dirty bits are swapped out under a
 * lock, so a review set during a pass triggers a fresh pass instead of being lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindingAdapters;
import app.binding3.RecyclerBindings;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.NewHomeUIItem;
import com.evnetra.hellobot.home.model.SkillReviewUIItem;

import java.util.ArrayList;

/**
 * Shows one skill review section and hides the whole root when it has no evaluations.
 */
public class HomeSkillReviewBindingImpl extends HomeSkillReviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootView;
    /**
     * Starts with all bits set. Bit 0x2 is the full rebind and 0x1 is a new skillReview.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        // tv_all fills slot 3, passed to the superclass as titleText, and btn_review_all fills
        // slot 4, passed as actionButton; these two are found by id, and their tags are not
        // cleared in the constructor.
        ids.put(R.id.tv_all, 3);
        ids.put(R.id.btn_review_all, 4);
    }

    public HomeSkillReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 5 slots, index 0 to 4. Slots 1 and 2 are found by binding tags, slots 3 and 4 by ID.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private HomeSkillReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        reviewList.setTag(null);
        descriptionText.setTag(null);
        setRootTag(view);
        // Runs last, once every view field is set, so the first pass (flags 0x2) binds with
        // whatever skillReview holds, which is null if none was set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long count = 0L;
        NewHomeUIItem.SkillReview review;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        review = skillReview;
        boolean hasReviews;
        ArrayList<SkillReviewUIItem.Item> list;
        String title;
        // 3 = 0x1 | 0x2: rebuilt on a new review or on a full rebind.
        if ((3L & dirtyFlags) != 0L) {
            String reviewTitle;
            if (review != null) {
                list = review.getEvaluations();
                reviewTitle = review.getTitle();
            } else {
                list = null;
                reviewTitle = null;
            }
            boolean notEmpty;
            // A null review or a null list gives count 0, which hides the section.
            if (list != null) {
                count = list.size();
            }
            // The size is held as a long, so "not empty" means strictly more than 0 items. For
            // example, 0 items hide the root view and 1 item shows it.
            if (count > 0L) {
                notEmpty = true;
            } else {
                notEmpty = false;
            }
            title = reviewTitle;
            hasReviews = notEmpty;
        } else {
            // With neither bit set the locals get empty defaults, but the update block below is
            // skipped under the same mask, so they are never applied.
            title = null;
            list = null;
            hasReviews = false;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The root itself is hidden, so an empty section takes up no space.
            ViewBindingAdapters.setViewVisibility(rootView, hasReviews, false);
            // Passing a null list here also happens when the review is null.
            RecyclerBindings.setItems(reviewList, list, true);
            // titleText and actionButton are never written by this pass; only descriptionText gets
            // the review title.
            TextBindingAdapter.setText(descriptionText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean flag = false;
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so it overwrites the -1 initial value and any pending 0x1
            // bit; both lead to the same full pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        // No observable fields are registered, so changes inside a SkillReview never trigger a
        // rebind; a new object must be set.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 34 is the skillReview variable id. Other ids are refused.
        if (34 == i) {
            setSkillReview((NewHomeUIItem.SkillReview) obj);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setSkillReview(NewHomeUIItem.SkillReview review) {
        skillReview = review;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so one pass can serve both.
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
}
