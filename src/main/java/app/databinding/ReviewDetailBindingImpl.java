/*
 * Binds a Review and a title string onto a layout that includes a close-toolbar binding, and keeps
 * the two in step. Setters store their value, OR a dirty bit under the object lock and request a
 * rebind. A later executeBindings takes and clears those bits, copies the four review strings
 * through TextBindingAdapter when the review or full-rebind bit is set, and pushes the title into
 * the nested toolbar binding. It then always runs the toolbar's own pending bindings. The toolbar
 * sits in observable slot 0, so a change reported by it sets bit 0x1 and makes this binding
 * pending too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home_section.model.Review;

import adapters.TextBindingAdapter;

/**
 * Shows one review with a close toolbar; review text goes to four TextViews and the title to the
 * toolbar.
 */
public class ReviewDetailBindingImpl extends ReviewDetailBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Seven slots: the included toolbar takes index 5 and the report button index 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[] {"toolbar_with_close"},
            new int[] {5}, new int[] {R.layout.toolbar_with_close});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.btn_report, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * All bits set, so the binding counts as pending from the moment it exists; the constructor's
     * invalidateAll then replaces this with 0x8.
     */
    private long mDirtyFlags = -1;

    public ReviewDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 7-element array: INCLUDES places the
        // toolbar binding at index 5, VIEWS_WITH_IDS places the report button at index 6, and the
        // remaining indexes hold the layout's bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private ReviewDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the included toolbar.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[6]
            , (CloseToolbarBinding) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the included toolbar as a child binding of this one before the first
        // invalidateAll runs.
        setContainedBinding(this.toolbar);
        this.dateView.setTag(null);
        this.nameView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is full rebind; 0x2 is review and 0x4 is title, so masks 0xa and 0xc
                // also fire on it.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated as well, because its bindings are executed from this
        // binding's executeBindings and must be fully dirty on the same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, so a caller that checks or
        // flushes this binding also reaches the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 34 sets the review and 52 the title; any other id returns false.
        if (34 == variableId) {
            setReview((Review) variable);
        } else {
            if (52 != variableId) {
                return false;
            }
            setTitle((String) variable);
        }
        return true;
    }

    @Override
    public void setReview(Review review) {
        this.review = review;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as the parent, so both observe with
        // one owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((CloseToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(CloseToolbarBinding Toolbar, int fieldId) {
        // Field id 0 is the whole-object change id. The 0x1 bit guards no view update below, but
        // any nonzero flag makes a pass run, and every pass ends with executeBindingsOn(toolbar).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter that runs during binding sets new bits
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Review review = this.review;
        // Defaults stay null when review is null, so every review text view is cleared.
        String reviewEmoji = null;
        String reviewUserName = null;
        String reviewEmojiText = null;
        String title = this.title;
        String reviewContent = null;

        // Example: after only setReview the flags are 0x2; 0x2 & 0xa is nonzero, so the review is
        // read and the texts set, while 0x2 & 0xc is zero, so the toolbar title is left alone.
        // After only setTitle (0x4) the reverse holds.
        if ((dirtyFlags & 0xaL) != 0) {
                if (review != null) {
                    reviewEmoji = review.getEmoji();
                    reviewUserName = review.getUserName();
                    reviewEmojiText = review.getEmojiText();
                    reviewContent = review.getContent();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The emoji text goes to the view at index 2, the emoji to dateView, the user name to
            // nameView and the content to bodyView.
            TextBindingAdapter.setText(this.mboundView2, reviewEmojiText);
            TextBindingAdapter.setText(this.dateView, reviewEmoji);
            TextBindingAdapter.setText(this.nameView, reviewUserName);
            TextBindingAdapter.setText(this.bodyView, reviewContent);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setTitle(title);
        }
        // Runs after setTitle so the toolbar shows the new title in this pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
