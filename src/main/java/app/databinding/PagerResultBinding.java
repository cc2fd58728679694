/*
 * Binds a result screen made of a ViewPager, a TabLayout and an included back-style toolbar to a
 * ResultFlagViewModel. Three things are observed: the toolbar binding, the view model itself, and
 * the view model's ObservableBoolean flag. Each change sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under the lock, re-reads the flag to drive the
 * tabs' visibility, sets the toolbar title only on a full refresh, and then runs the toolbar's own
 * bindings. The included binding shares invalidation, the lifecycle owner and pending state with
 * this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import adapter.ViewAdapters;
import com.google.android.material.tabs.TabLayout;
import com.evnetra.hellobot.R;
import app.binding.ResultFlagViewModel;

public class PagerResultBinding extends ActivityResultImageBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 the tabs, 2 the included toolbar and 3 the pager
        // found by id. The constructor casts rely on these indices.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, 
            new String[] {"toolbar_with_back"},
            new int[] {2},
            new int[] {R.layout.toolbar_with_back});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pager_result_image, 3);
    }
    private final ConstraintLayout rootLayout;

    public PagerResultBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the four-slot array once from the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private PagerResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: id 0 is the toolbar binding, id 1 the flag and id 2 the
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (ViewPager) bindings[3]
            , (TabLayout) bindings[1]
            , (ToolbarWithBackBinding) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The binding tags are cleared once the tabs and the root have been found.
        this.tabs.setTag(null);
        setContainedBinding(this.contentLayout);
        setRootTag(root);
        // Starts with the full-refresh bit set, so the first pass sets both the tabs' visibility
        // and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 passes both masks in executeBindings, so
                // lower bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 is accepted. Any other id returns false, and an object of the wrong
        // type for id 55 fails the cast.
        if (55 == variableId) {
            setViewModel((ResultFlagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ResultFlagViewModel ViewModel) {
        // The view model itself is observed as field 2, in place of any previous one, so its
        // whole-object notifications also set bit 0x4.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces variable 55 as changed before scheduling the rebind.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar follows the same lifecycle as this binding.
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch is by the value of the local field id, so the order of the cases has no effect.
        // Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarWithBackBinding) object, fieldId);
            case 2 :
                return onViewModelChanged((ResultFlagViewModel) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarWithBackBinding Toolbar, int fieldId) {
        // Only fieldId 0, a whole-object change, sets bit 0x1. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(ResultFlagViewModel ViewModel, int fieldId) {
        // A whole-object change of the view model sets the same bit as replacing it through
        // setViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // Bit 0x2 means the flag's value has changed.
        if (fieldId == 0) {
            synchronized(this) {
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
            // trigger another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultFlagViewModel viewModelValue = viewModel;
        ObservableBoolean viewModelFlag = null;
        boolean viewModelFlagGet = false;
        java.lang.String contentLayoutToolbarTitleResultScreenContentLayoutToolbarTitleResultImageScreenTitle = null;
        // Mask 0xe covers the flag (0x2), the view model (0x4) and full refresh (0x8). For
        // example, a flag toggle sets 0x2, and 0x2 & 0xe = 0x2, so the flag is re-read. Since 0x2
        // & 0x8 = 0, the title is not reloaded.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModelValue != null) {
                    // read viewModel.flag
                    viewModelFlag = viewModelValue.getFlag();
                }
                // Registers the current view model's flag as field 1 in place of the previous one.
                // With no view model this registers null, so no flag is observed.
                updateRegistration(1, viewModelFlag);


                // With no view model or no flag, viewModelFlagGet stays false.
                if (viewModelFlag != null) {
                    // read viewModel.flag.get()
                    viewModelFlagGet = viewModelFlag.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the flag value to ViewAdapters.setViewVisibility for the tabs, with false as
            // the third argument.
            ViewAdapters.setViewVisibility(this.tabs, viewModelFlagGet, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // The title comes from resources and no variable feeds it, so it is read only on a
                // full refresh.
                contentLayoutToolbarTitleResultScreenContentLayoutToolbarTitleResultImageScreenTitle = getRoot().getResources().getString(R.string.result_image_screen_title);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.contentLayout.setTitle(contentLayoutToolbarTitleResultScreenContentLayoutToolbarTitleResultImageScreenTitle);
        }
        // Runs the toolbar's pending bindings after its title is set, so the new title appears in
        // this same pass.
        executeBindingsOn(contentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
