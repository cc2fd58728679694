/*
 * Binds a screen made of a review list, a scroll view, an order text view and an included
 * close-style toolbar to an AllReviewViewModel. Setting the view model, a new value from its
 * reviews LiveData, or a call to invalidateAll each sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose bits are set. The included toolbar binding is invalidated, given the lifecycle owner
 * and executed together with this one, and its pending state counts toward hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.skill.viewmodel.AllReviewViewModel;
import app.binding3.RecyclerBindings;

import java.util.ArrayList;

public class AllReviewBinding extends ActivityAllReviewBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Five binding slots: 0 is the root, 1 the review list, 2 the included toolbar, 3 the
        // scroll view and 4 the order text. These indices must match the casts in the private
        // constructor.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, 
            new String[] {"toolbar_with_close"},
            new int[] {2},
            new int[] {R.layout.toolbar_with_close});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sv_reviews, 3);
        viewsWithIds.put(R.id.tv_order, 4);
    }
    private final ConstraintLayout rootLayout;

    public AllReviewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the five-slot array, which the
        // private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private AllReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is the toolbar binding and id 1 the
        // reviews LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            , (NestedScrollView) bindings[3]
            , (CloseToolbarBinding) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The binding tags are cleared once the bound views have been found.
        this.rootLayout.setTag(null);
        this.reviewList.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Starts with the full-refresh bit set, so the first executeBindings sets both the list
        // and the toolbar title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 passes both masks in executeBindings, so
                // it already covers the list and the title, and any lower bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 is accepted. Any other id returns false and stores nothing, and an
        // object of the wrong type for id 55 fails the cast.
        if (55 == variableId) {
            setViewModel((AllReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AllReviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as replaced. The view model object is not registered
            // for observation here; only its reviews LiveData is, during executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar's LiveData observers follow the same lifecycle as
        // this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes observer callbacks by local field id. Returning true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((CloseToolbarBinding) object, fieldId);
            case 1 :
                return onReviewListChanged((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(CloseToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets bit 0x1. Any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onReviewListChanged(LiveData ReviewList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 means the reviews LiveData has emitted a new value.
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
            // The flags are copied and reset under the lock, so changes that arrive during binding
            // set fresh bits and trigger another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AllReviewViewModel viewModelValue = viewModel;
        LiveData viewModelReviews = null;
        java.lang.String toolbarTitleTodyaReviewScreenTitleReview = null;
        ArrayList androidxDatabindingViewDataBindingSafeUnboxReviewListGet = null;
        // Mask 0xe covers the LiveData bit (0x2), the view model bit (0x4) and the full-refresh
        // bit (0x8). For example, flags of 0x1 from a toolbar change give 0x1 & 0xe = 0, so the
        // list is left untouched.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModelValue != null) {
                    // read viewModel.getReviews()
                    viewModelReviews = viewModelValue.getReviews();
                }
                // Registers the current reviews LiveData as field 1 in place of the previous one.
                // With a null view model this registers null, so no LiveData is observed.
                updateLiveDataRegistration(1, viewModelReviews);


                // When the view model, its LiveData or the LiveData's value is null, null items
                // are passed on to the list.
                if (viewModelReviews != null) {
                    // read viewModel.getReviews().getValue()
                    androidxDatabindingViewDataBindingSafeUnboxReviewListGet = (ArrayList) viewModelReviews.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            RecyclerBindings.setItems(this.reviewList, androidxDatabindingViewDataBindingSafeUnboxReviewListGet, true);
        }
        // The title string is read from resources only on a full refresh (0x8), since no variable
        // feeds it.
        if ((dirtyFlags & 0x8L) != 0) {

                toolbarTitleTodyaReviewScreenTitleReview = getRoot().getResources().getString(R.string.todya_review_screen_title_review);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.toolbarBinding.setTitle(toolbarTitleTodyaReviewScreenTitleReview);
        }
        // Runs the included toolbar's pending bindings after its title is set, so it shows the new
        // title in this same pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
