/*
 * Keeps the gift skill info screen in step with its view model. Setting the model, or a change in
 * its skill list or loading LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those flags under a lock, re-reads only the dirty
 * values, and pushes them to the recycler view and the progress bar. The included toolbar is a
 * contained binding, so invalidation, the lifecycle owner and pending checks are passed on to it,
 * and its bindings run at the end of every pass. Every method that touches mDirtyFlags
 * synchronizes on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecyclerBindings;
import app.binding2.ViewBindingAdapters;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.giftSkill.viewmodel.RecommendGiftSkillInfoViewModel;

import java.util.ArrayList;

/**
 * Binds the recommend-gift-skill screen. Bit 0 is the included toolbar, 1 the skill list, 2 the
 * loading flag, 3 (0x8) the view model and 4 (0x10) the initial bind.
 */
public class RecommendGiftSkillInfoBindingImpl extends RecommendGiftSkillInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    static {
        // The size 4 matches the four slots that mapBindings fills: root, list, progress bar and
        // toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Includes the toolbar_with_back layout at index 3 inside the root at index 0; the
        // constructor reads the included binding from that slot.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{3}, new int[]{R.layout.toolbar_with_back});
        sViewsWithIds = null;
    }

    public RecommendGiftSkillInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the views found by tag and the include binding into a four-element
        // array, which the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecommendGiftSkillInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] array) {
        // There are three local fields: the toolbar at slot 0, the skill list LiveData at slot 1
        // and the loading LiveData at slot 2, the same numbering onFieldChange switches on.
        super(bindingComponent, root, 3, (ProgressBar) array[2], (RecyclerView) array[1], (ToolbarWithBackBinding) array[3]);
        // Starts with every bit set, and invalidateAll below narrows it to the initial bit 0x10.
        this.mDirtyFlags = -1L;
        (this.mRoot = (ConstraintLayout) array[0]).setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        // Registers the included toolbar binding so its pending changes are seen by this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Schedules the first pass. Bit 0x10 falls inside both data masks, so that pass reads the
        // list and loading values if a view model is already set.
        invalidateAll();
    }

    /**
     * Only property id 0 marks the toolbar dirty. Any other id returns false, which tells the
     * framework nothing here changed.
     */
    private boolean onChangeToolbar(ToolbarWithBackBinding toolbarWithBackBinding, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLiveDataFlag(LiveData liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLiveDataList(LiveData liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        // Dispatches on the slot numbers used by setContainedBinding and by
        // updateLiveDataRegistration in executeBindings. An unknown slot reports no change.
        switch (n) {
            default:
                return false;
            case 2:
                return this.onChangeLiveDataFlag((LiveData) o, n2);
            case 1:
                return this.onChangeLiveDataList((LiveData) o, n2);
            case 0:
                return this.onChangeToolbar((ToolbarWithBackBinding) o, n2);
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared inside the lock, so a change that arrives during
            // the pass sets fresh bits and causes another rebind instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RecommendGiftSkillInfoViewModel viewModel = this.mViewModel;
        boolean b = false;
        Boolean loading = null;
        ArrayList items = null;
        // 0x1E covers bits 1 to 4. When only bit 0 is set, both data reads are skipped.
        if ((mDirtyFlags & 0x1EL) != 0x0L) {
            // 0x1A is list, view model and initial bits; a toolbar change alone (bit 0) refreshes
            // nothing here.
            if ((mDirtyFlags & 0x1AL) != 0x0L) {
                LiveData itemsData;
                if (viewModel != null) {
                    itemsData = viewModel.getSkillItems();
                } else {
                    itemsData = null;
                }
                // Observes the LiveData, so a new value sets bit 1 and schedules a rebind.
                updateLiveDataRegistration(1, itemsData);
                if (itemsData != null) {
                    items = (ArrayList) itemsData.getValue();
                }
            }
            // 0x1C is the loading, view model and initial bits. For example, a change in the
            // loading LiveData sets 0x4, which passes 0x1C but not 0x1A, so only the progress bar
            // is updated.
            if ((mDirtyFlags & 0x1CL) != 0x0L) {
                LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.isLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(2, loadingData);
                if (loadingData != null) {
                    loading = (Boolean) loadingData.getValue();
                }
                // A null or missing loading value turns into false, which hides the progress bar.
                b = ViewDataBinding.safeUnbox(loading);
            }
        }
        if ((mDirtyFlags & 0x1CL) != 0x0L) {
            ViewBindingAdapters.setViewVisibility(this.progressBar, b, false);
        }
        if ((mDirtyFlags & 0x1AL) != 0x0L) {
            // items is null when the view model or its list value is missing, and that null is
            // handed to the adapter as it is.
            RecyclerBindings.setItems(this.recyclerView, items, true);
        }
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            // The title is static, so it is only set on the initial bind.
            this.toolbarBinding.setTitle(this.getRoot().getResources().getString(R.string.recommend_gift_skill_screen_title));
        }
        // Runs the toolbar's pending bindings within this pass; it is done every time, not only
        // when bit 0 is set.
        ViewDataBinding.executeBindingsOn((ViewDataBinding) this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings count as pending when this binding's own flags are set, or when the toolbar
            // reports pending work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it drops any other bits. Because 0x10 is in both
            // data masks, the next pass still reads the list and loading values.
            mDirtyFlags = 0x10L;
        }
        // Resets the included toolbar too, so it rebinds fully along with this one.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on so the toolbar can observe LiveData as well.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The old model's LiveData is not unregistered here. The next pass calls
     * updateLiveDataRegistration on slots 1 and 2 with the new model's LiveData, which moves the
     * observation over.
     */
    public void setViewModel(RecommendGiftSkillInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 55 is the same variable id that setVariable accepts for the view model.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int n, Object viewModel) {
        boolean b = true;
        // Only id 55 is accepted. The value is cast to the view model type, so an object of any
        // other type throws ClassCastException.
        if (55 == n) {
            this.setViewModel((RecommendGiftSkillInfoViewModel) viewModel);
            return b;
        }
        b = false;
        return b;
    }

}
