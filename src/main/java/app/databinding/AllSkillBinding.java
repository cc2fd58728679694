/*
 * Binds the all-skill screen: two LiveData values from the view model fill a RecyclerView and the
 * title of an included back-arrow toolbar. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. Later, executeBindings takes a snapshot of those bits and
 * clears them under the object lock, then redoes only the work whose bits are set. The included
 * toolbar is a child binding, so invalidation, pending checks, the lifecycle owner and execution
 * are all passed down to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecyclerBindings;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home_section.viewmodel.AllSkillViewModel;

import java.util.ArrayList;

public class AllSkillBinding extends ActivityAllSkillBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // There are three binding slots. Slot 2 of the root layout (index 0) is filled by the
        // included toolbar_with_back layout, and no views are found by id alone.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0,  new String[]{"toolbar_with_back"}, new int[]{2}, new int[]{R.layout.toolbar_with_back});
        viewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public AllSkillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the slot array: 0 is the root, 1 is the
        // list and 2 is the included toolbar binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private AllSkillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[1]
            , (ToolbarWithBackBinding) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rv.setTag(null);
        // Registers the toolbar binding as a child so that it is rebound together with this one.
        setContainedBinding(headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask that executeBindings tests (0x1e, 0x1a and 0x1c), so
                // a full invalidate refreshes both the list and the title.
                mDirtyFlags = 0X10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's own pending work also counts, because executeBindings runs it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 belongs to this layout; any other id is left alone and reported with
        // false.
        if (55 == variableId) {
            setModel((AllSkillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable AllSkillViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            // Bit 0x8 lies in both the list mask 0x1a and the title mask 0x1c, so a new model
            // rereads both LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the toolbar so that its LiveData is observed under the same
        // lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a watched object was registered under: executeBindings
        // registers banners as 1 and messages as 2, and 0 maps to the toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarWithBackBinding) object, fieldId);
            case 1 :
                return onChangeModelList((LiveData<?>) object, fieldId);
            case 2 :
                return onChangeModelTitle((LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarWithBackBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other property id returns false, so no rebind
        // is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelList(LiveData<?> ModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(LiveData<?> ModelTitle, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means flags set while this pass runs are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        ArrayList modelListGet = null;
        LiveData<?> modelList = null;
        LiveData<?> modelTitle = null;
        AllSkillViewModel model = viewModel;

        // With only the toolbar bit 0x1 set, neither LiveData is read, because 0x1 is outside
        // 0x1e.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {

                if (model != null) {
                    modelList = model.getBanners();
                }
                // Registers the current banners LiveData in slot 1, or null when there is no
                // model, so that its later changes reach onChangeModelList.
                updateLiveDataRegistration(1, modelList);


                if (modelList != null) {
                    // When there is no model or no value, modelListGet stays null and is still
                    // passed on to setItems.
                    modelListGet = (ArrayList) modelList.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (model != null) {
                        modelTitle = model.getMessages();
                    }
                    updateLiveDataRegistration(2, modelTitle);


                    if (modelTitle != null) {
                        modelTitleGet = (String) modelTitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: flags 0x2 match 0x1a, so only the list is rebound, while flags 0x4 skip
            // this step and rebind only the title.
            RecyclerBindings.setItems(this.rv, modelListGet, true);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.headerBinding.setTitle(modelTitleGet);
        }
        // Runs the toolbar's pending bindings on every pass, including a toolbar-only change (0x1)
        // that matches none of the masks above.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): model.getBanners()
        flag 2 (0x4L): model.getMessages()
        flag 3 (0x8L): model
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
