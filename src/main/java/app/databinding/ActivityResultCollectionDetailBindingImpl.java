/*
 * Keeps a loading indicator and a list in step with a CollectionDetailViewModel, and forwards pass
 * and lifecycle calls to an included binding. Each observed slot has its own handler that sets one
 * dirty bit. executeBindings copies and clears the bits under the lock and rereads only what those
 * bits touch. It also re-registers the observables it reads, so later changes land in the right
 * slot. The included binding is invalidated, flushed and checked for pending work together with
 * this one, so the two never drift apart.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CollectionDetailViewModel;
import com.evnetra.hellobot.R;
import app.binding2.ViewBindings;

/**
 * Binding for the collection detail screen: it shows a progress bar while loading and feeds the
 * list from the model's items.
 */
public class ActivityResultCollectionDetailBindingImpl extends ActivityResultCollectionDetailBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Four slots: 0 to 2 are the root, list and progress bar, and 3 is the included toolbar.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // The include is declared on view 0, the root, and fills bindings slot 3 with the
        // toolbar_with_back layout.
        INCLUDES.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{3}, new int[]{R.layout.toolbar_with_back});
        // Null because no view is looked up by id alone; every entry comes from a tag or from the
        // include.
        VIEWS_WITH_IDS = null;
    }

    private final ConstraintLayout rootLayout;
    private final ProgressBar progressBar;
    /**
     * Bits: 1 toolbar, 2 items list, 4 loading, 8 model, 16 full rebind.
     */
    private long dirtyFlags = -1L;

    public ActivityResultCollectionDetailBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // The array has four entries, which matches the four slots set up in the static block.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityResultCollectionDetailBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 4 here is the number of observed slots, which covers ids 0 to 3 handled in
        // onFieldChange.
        super(dataBindingComponent, root, 4, (RecyclerView) bindings[1], (ToolbarWithBackBinding) bindings[3]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);
        collectionList.setTag(null);
        // Registering the included layout ties its lifecycle and rebinding to this binding.
        setContainedBinding(collectionEmpty);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Bit 1 falls outside the 30 mask in executeBindings, so this change on its own rereads
     * nothing; the pass only flushes the included binding.
     */
    private boolean onChangeToolbar(ToolbarWithBackBinding subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModel(CollectionDetailViewModel subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeTitle(ObservableList subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeLoading(ObservableBoolean subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered in that slot, so slot numbers must stay in line
        // with the updateRegistration calls.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarWithBackBinding) object, fieldId);
            case 1:
                return onChangeTitle((ObservableList) object, fieldId);
            case 2:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModel((CollectionDetailViewModel) object, fieldId);
        }
        return false;
    }

    public void setViewModel(CollectionDetailViewModel viewModel) {
        // Slot 3 holds the model itself. Its notifications with fieldId 0 set bit 8, which rereads
        // items and loading.
        updateRegistration(3, viewModel);
        this.mCollectionModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass works from one model reference.
        CollectionDetailViewModel collectionModel = this.mCollectionModel;
        ObservableBoolean collectionModelLoading = null;
        ObservableList collectionModelItems = null;
        boolean loading = false;
        // 30 = 16|8|4|2. The toolbar-only bit 1 is excluded and never causes a reread.
        if ((dirtyFlags & 30L) != 0) {

            // 26 = 16|8|2. The list is reread on a full rebind, a new model or a list change, but
            // not on a change to loading alone.
            if ((dirtyFlags & 26L) != 0) {
                collectionModelItems = collectionModel != null ? collectionModel.getItems() : null;
                // Registering the list in slot 1 makes any list mutation set bit 2, which
                // resubmits it. A null model registers null and passes null to the adapter.
                updateRegistration(1, collectionModelItems);
            }
            // 28 = 16|8|4. Example: with only bit 2 set, masking with 28 gives 0, so the loading
            // flag is not reread and the progress bar is left alone.
            if ((dirtyFlags & 28L) != 0) {
                collectionModelLoading = collectionModel != null ? collectionModel.getLoading() : null;
                updateRegistration(2, collectionModelLoading);
                // With no model or no loading flag, loading stays false and the progress bar is
                // hidden.
                if (collectionModelLoading != null)
                    loading = collectionModelLoading.get();
            }
        }
        if ((dirtyFlags & 28L) != 0) {
            // With no model or no loading observable, this receives false.
            ViewBindings.setViewVisibility(this.progressBar, loading, false);
        }
        if ((dirtyFlags & 26L) != 0) {
            // Receives null when there is no model or the model has no list.
            ViewBindings.submitAdapterList(collectionList, collectionModelItems);
        }
        // The included layout is flushed on every pass, even when this binding's flags were 0.
        ViewDataBinding.executeBindingsOn(collectionEmpty);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included layout's pending changes also count as pending work here.
        if (collectionEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, so it also clears the initial -1. The included layout is
            // invalidated before the rebind is requested.
            dirtyFlags = 16L;
        }
        collectionEmpty.invalidateAll();
        // Requested after both invalidations, so one pass covers this binding and the included
        // one.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 55 is the generated variable id; any other id is rejected with false.
        if (55 == variableId) {
            setViewModel((CollectionDetailViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its LiveData observers follow this screen's
        // lifecycle.
        collectionEmpty.setLifecycleOwner(lifecycleOwner);
    }

}
