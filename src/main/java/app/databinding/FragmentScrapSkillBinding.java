/*
 * Keeps the scrap-skill screen in step with a ScrapSkillViewModel. LiveData changes arrive in
 * onFieldChange, which sets one dirty bit per source; setViewModel and invalidateAll set their own
 * bits and ask for a rebind. executeBindings takes and clears the bits under the lock and reads
 * only the LiveData those bits cover, registering each source again as it reads it. It then
 * updates the empty-state views, the refresh spinner, the list items, the list visibility and the
 * toolbar title. The included toolbar binding shares the lifecycle owner, is invalidated along
 * with this binding and is bound at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.scrapSkill.viewModel.ScrapSkillViewModel;
import com.evnetra.hellobot.utils.custom.LeafySwipeRefresh;

import java.util.ArrayList;

import app.binding2.ViewBindings;
import app.binding3.RecyclerBindings;

/**
 * Binds the scrap-skill list: LiveData for the scraps, their count and loading state drives the
 * list, the refresh spinner and the empty-state views.
 */
public class FragmentScrapSkillBinding extends ActivityScrapSkillBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // toolbar_with_back is included in root 0 and takes slot 5 of the 6-slot bindings array;
        // all other slots hold bound views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{5}, new int[]{R.layout.toolbar_with_back});
        // No extra views are looked up by id, so every bound view comes from the tagged layout.
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 toolbar, 0x2 scraps, 0x4 count, 0x8 isLoading, 0x10 view model, 0x20 full
     * rebind. 0x40/0x80 mean loading/not loading and are only set on a local copy during the bind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root layout in slot 0; it carries no expressions and is kept only so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Empty-state text in slot 2; it always gets the same visibility as emptyImage.
     */
    private final TextView tvEmpty;


    /**
     * Maps the inflated root into 6 slots and hands the array to the private constructor.
     */
    public FragmentScrapSkillBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentScrapSkillBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // The 4 passed to the superclass is the number of observed slots, 0 to 3, in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[1]
                , (LeafySwipeRefresh) bindings[3]
                , (RecyclerView) bindings[4]
                , (ToolbarWithBackBinding) bindings[5]
        );
        // Each bound view's layout tag is cleared once the view is stored in a field.
        this.emptyImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmpty = (TextView) bindings[2];
        this.tvEmpty.setTag(null);
        this.refreshLayout.setTag(null);
        this.scrapList.setTag(null);
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts a first bind with the full-rebind bit set, so every view is written once.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData is only observed with a lifecycle owner, so the toolbar gets the same one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar keeps its own dirty bits, so it can have pending work while this binding is
        // clean; both are checked.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which every mask in executeBindings includes.
            mDirtyFlags = 32;
        }
        // The toolbar's bits are separate from these, so it is invalidated on its own to rebind
        // its views as well.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 1 scraps, 2 count and 3 isLoading in
        // executeBindings, and 0 the toolbar.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarWithBackBinding) object, fieldId);
            case 1:
                return onChangeViewModelScraps((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelCount((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * All four handlers accept only fieldId 0, a whole-object change; any other id returns false
     * and no rebind is requested.
     */
    private boolean onChangeToolbar(ToolbarWithBackBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScraps(LiveData ViewModelScraps, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(LiveData ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during the bind
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScrapSkillViewModel ViewModel = this.mViewModel;
        ArrayList ViewModelScrapsF;
        LiveData ViewModelCount;
        Integer ViewModelCountF;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingF;
        boolean notLoading;
        boolean intGreaterThan0JavaLangObjectSafeUnboxViewModelCountF;

        // 0x3e is every bit except the toolbar's 0x1, so a toolbar-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0x3eL) != 0) {

            // Scraps are read again for 0x2, 0x10 or 0x20.
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData ViewModelScraps = null;
                if (ViewModel != null) {
                    // read ViewModel.scraps
                    ViewModelScraps = ViewModel.getScraps();
                }
                // LiveData registrations observe through the lifecycle owner; a null source drops
                // the previous one.
                updateLiveDataRegistration(1, ViewModelScraps);
                if (ViewModelScraps != null) {
                    // read ViewModel.scraps.getValue()
                    ViewModelScrapsF = (ArrayList) ViewModelScraps.getValue();
                } else {
                    ViewModelScrapsF = null;
                }
            } else {
                ViewModelScrapsF = null;
            }

            // Count is read again for 0x4, 0x10 or 0x20.
            if ((dirtyFlags & 0x34L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.count
                    ViewModelCount = ViewModel.getCount();
                } else {
                    ViewModelCount = null;
                }
                updateLiveDataRegistration(2, ViewModelCount);
                if (ViewModelCount != null) {
                    // read ViewModel.count.getValue()
                    ViewModelCountF = (Integer) ViewModelCount.getValue();
                } else {
                    ViewModelCountF = null;
                }
                // safeUnbox turns a null count into 0, so a missing count hides the list.
                intGreaterThan0JavaLangObjectSafeUnboxViewModelCountF = ViewDataBinding.safeUnbox(ViewModelCountF) > 0;
            } else {
                intGreaterThan0JavaLangObjectSafeUnboxViewModelCountF = false;
                ViewModelCount = null;
                ViewModelCountF = null;
            }

            // 0x3c adds the count bit to the loading bits, because showEmpty needs the loading
            // state whenever the count changes.
            if ((dirtyFlags & 0x3cL) != 0) {
                LiveData ViewModelIsLoading = null;
                if (ViewModel != null) {
                    // read ViewModel.isLoading
                    ViewModelIsLoading = ViewModel.isLoading();
                }
                updateLiveDataRegistration(3, ViewModelIsLoading);
                // A null isLoading value unboxes to false, so the data counts as not loading.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingF = ViewDataBinding.safeUnbox(ViewModelIsLoading != null ? (Boolean) ViewModelIsLoading.getValue() : null);
                notLoading = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingF;
                // The local bit is 0x80 when not loading and 0x40 when loading; only 0x80 is read
                // below, to decide whether the count is checked.
                if ((dirtyFlags & 0x3cL) != 0) {
                    if (notLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            } else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingF = false;
                notLoading = false;
            }
        } else {
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingF = false;
            notLoading = false;
            intGreaterThan0JavaLangObjectSafeUnboxViewModelCountF = false;
            ViewModelScrapsF = null;
            ViewModelCount = null;
            ViewModelCountF = null;
        }
        // the empty state shows only when not loading and there are no scraps
        boolean showEmpty;
        // The count is re-read here because the 0x34 branch may have been skipped when only
        // isLoading changed.
        if ((dirtyFlags & 0x80L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.count
                ViewModelCount = ViewModel.getCount();
            }
            updateLiveDataRegistration(2, ViewModelCount);
            // Example: a count LiveData holding 0 or null unboxes to 0, and 0 <= 0 makes showEmpty
            // true; a count of 3 makes it false.
            if (ViewDataBinding.safeUnbox(ViewModelCount != null ? (Integer) ViewModelCount.getValue() : ViewModelCountF) <= 0) {
                showEmpty = true;
            } else {
                showEmpty = false;
            }
        } else {
            showEmpty = false;
        }
        // The empty state is updated only in passes that touch count, loading or the view model;
        // otherwise showEmpty is forced to false and unused.
        if ((dirtyFlags & 0x3cL) == 0 || !notLoading) {
            showEmpty = false;
        }

            if ((dirtyFlags & 0x3cL) != 0) {
                ViewBindings.setViewVisibility(this.emptyImage, showEmpty, false);
                ViewBindings.setViewVisibility(this.tvEmpty, showEmpty, false);
            }
        // 0x38 is isLoading, view model or full rebind, so a count-only change leaves the spinner
        // alone.
        if ((dirtyFlags & 0x38L) != 0) {
            this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingF);
        }
        // This uses the same 0x32 mask as the branch that read the scraps, so ViewModelScrapsF is
        // always set when this runs.
        if ((dirtyFlags & 0x32L) != 0) {
            // The final argument to setItems is passed as true.
            RecyclerBindings.setItems(this.scrapList, ViewModelScrapsF, true);
        }
        // The list is visible only when the count computed in the 0x34 branch is above 0.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindings.setViewVisibility(this.scrapList, intGreaterThan0JavaLangObjectSafeUnboxViewModelCountF, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The title is a fixed string resource, so it is set only on a full rebind.
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.scrap_skill_screen_title));
        }
        // Runs the toolbar's own pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 55 is the view model's variable id, and setViewModel notifies the same id.
        if (55 == variableId) {
            setViewModel((ScrapSkillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike the other bindings, the view model itself is not registered, so only its three
     * LiveData slots trigger rebinds.
     */
    public void setViewModel(ScrapSkillViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside all three LiveData masks, so a new view model causes every source to
            // be read and registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
