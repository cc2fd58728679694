/*
 * Binds a TagSkillsViewModel to its screen: the title LiveData goes into the included
 * toolbar_with_back binding, and the skills LiveData goes into the RecyclerView through
 * RecyclerBindings.setItems. The included toolbar is a child binding, so invalidation,
 * pending-work checks, the lifecycle owner and execution are all forwarded to it. Changes only set
 * bits in mDirtyFlags, and executeBindings clears them under the lock and refreshes just the parts
 * whose bits were set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home_section.viewmodel.TagSkillsViewModel;
import app.binding3.RecyclerBindings;

public class TagSkillsBinding extends TagSkillsActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Root slot 0 includes the toolbar_with_back layout at binding index 2, and no extra views
        // are looked up by id.
        sIncludes.setIncludes(0, new String[] {"toolbar_with_back"}, new int[] {2}, new int[] {R.layout.toolbar_with_back});
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TagSkillsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TagSkillsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (ToolbarWithBackBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // Registers toolbar as a child, so its changes and rebinds are tied to this binding.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so a full refresh also redraws the toolbar's own bindings.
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
        // Pending work in the toolbar counts as pending here even when this binding's flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((TagSkillsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TagSkillsViewModel ViewModel) {
        // Unlike the LiveData fields, the model itself is not registered for change callbacks;
        // replacing it is the only way bit 0x8 gets set.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 0 and 2 hold LiveData, whose updates arrive here only while a lifecycle
                // owner is set, because LiveData is observed through that owner.
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarWithBackBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSkills((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which no mask in executeBindings includes, so a toolbar change only leads to
     * the executeBindingsOn call at the end.
     */
    private boolean onChangeToolbar(ToolbarWithBackBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkills(androidx.lifecycle.LiveData ViewModelSkills, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelTitleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        TagSkillsViewModel viewModel = this.viewModel;
        java.util.ArrayList viewModelSkillsGet = null;
        androidx.lifecycle.LiveData viewModelSkills = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1d is the invalidate, model, title and skills bits; the toolbar bit 0x2 is left out.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 is invalidate, model and title. For example, a new title value sets 0x1, so
            // only the title is re-read and pushed to the toolbar, and the skills list is not
            // reset.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.title
                viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.skills
                    viewModelSkills = (viewModel != null) ? viewModel.getSkills() : null;
                    updateLiveDataRegistration(2, viewModelSkills);


                    if (viewModelSkills != null) {
                        // read viewModel.skills.getValue()
                        viewModelSkillsGet = (java.util.ArrayList) viewModelSkills.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            RecyclerBindings.setItems(this.recyclerView, viewModelSkillsGet, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.toolbar.setTitle(viewModelTitleGet);
        }
        // Runs on every pass, after this binding's own updates, so a title set just above reaches
        // the toolbar's views in this same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar observes its own LiveData with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    0: viewModel.title
    1: toolbar
    2: viewModel.skills
    total 3
    */
}
