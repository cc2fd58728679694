/*
 * Binds a result-collection row: a RecyclerView of items plus title and count texts taken from a
 * CollectionViewModel. setResultCollection registers the model and sets its dirty bit;
 * onFieldChange maps changes on the items list, title or count field to their own bits.
 * executeBindings reads only what the bits select, re-registers listeners on the fields it reads
 * and pushes the values to the list adapter and the two text views. One bit stands for the whole
 * model, so replacing the model refreshes everything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * Generated binding for a result collection item. It shows a list plus title and count texts, all
 * taken from the collection view model.
 */
public class ResultCollectionItemBindingImpl extends ResultCollectionItemBinding {

    /**
     * No included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The container is looked up by id into slot 4. It has no binding expression, so its tag
        // is not cleared.
        sViewsWithIds.put(R.id.container_relation_guide, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Dirty bits: 0x1 is the items list, 0x2 is title, 0x4 is the view model, 0x8 is count, and
     * 0x10 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ResultCollectionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 view slots: the root at 0, the list at 1, the count text at 2, the title
        // text at 3 and the container at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ResultCollectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observable slots are the list (0), title (1), view model (2) and count (3).
        super(bindingComponent, root, 4
              , (android.widget.LinearLayout) bindings[4]
              , (androidx.recyclerview.widget.RecyclerView) bindings[1]
              , (android.widget.TextView) bindings[3]
              , (android.widget.TextView) bindings[2]
              );
        // The tags on the root and on the three bound views are cleared once mapBindings has
        // resolved them.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultList.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        // Attaches this binding to the root view so the library can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so a full rebind refreshes the list
                // and both texts.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; executeBindings clears all of them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 55 is accepted; the value is cast to CollectionViewModel, so another type throws
     * ClassCastException. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setResultCollection((app.binding.CollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultCollection(@Nullable app.binding.CollectionViewModel ResultCollection) {
        // Slot 2 must be registered before the field is stored, so that later changes in the model
        // mark 0x4.
        updateRegistration(2, ResultCollection);
        this.resultCollection = ResultCollection;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells anyone observing this binding that variable 55 changed, then schedules a pass.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in setResultCollection and
        // executeBindings; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onRatingChanged((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onViewModelChanged((app.binding.CollectionViewModel) object, fieldId);
            case 3 :
                // Slot 3 holds the count field despite this handler's name. Its change marks 0x8,
                // which drives countText.
                return onSubtitleChanged((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * A change to the list contents reaches here with a non-zero fieldId, and such changes do not
     * mark the binding dirty.
     */
    private boolean onRatingChanged(androidx.databinding.ObservableList resultCollection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the title field; a whole-value change marks 0x2, which rewrites titleText.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField resultCollection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in all three masks, so a whole-object change on the model re-reads the list, the
     * title and the count.
     */
    private boolean onViewModelChanged(app.binding.CollectionViewModel resultCollection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Despite its name, this handler marks 0x8, and that bit updates countText.
     */
    private boolean onSubtitleChanged(androidx.databinding.ObservableField resultCollection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared atomically, so updates that arrive mid-pass
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value stays null unless its bit is set and the model and field exist, so a skipped
        // block leaves its view untouched.
        java.lang.String resultCollectionTitleGet = null;
        java.lang.String resultCollectionCountGet = null;
        androidx.databinding.ObservableList resultCollectionCollectionItems = null;
        app.binding.CollectionViewModel resultCollection = this.resultCollection;
        androidx.databinding.ObservableField resultCollectionTitle = null;
        androidx.databinding.ObservableField resultCollectionCount = null;

        // 0x1f covers all five bits. For example, flags of only 0x2 fail the 0x15 and 0x1c tests,
        // so the list is not resubmitted and the count is not rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x15 is 0x1, 0x4 and 0x10. A new model, a replaced list or a full rebind re-reads
            // the list.
            if ((dirtyFlags & 0x15L) != 0) {
                if (resultCollection != null) {
                    // read resultCollection.collectionItems
                    resultCollectionCollectionItems = resultCollection.getCollectionItems();
                }
                // Registering null when there is no model detaches the old list, so its changes no
                // longer reach this binding.
                updateRegistration(0, resultCollectionCollectionItems);
            }
            // 0x16 is 0x2, 0x4 and 0x10. A null model or field leaves the title as null.
            if ((dirtyFlags & 0x16L) != 0) {
                if (resultCollection != null) {
                    // read resultCollection.title
                    resultCollectionTitle = resultCollection.getTitle();
                }
                // Registering null detaches any earlier title field.
                updateRegistration(1, resultCollectionTitle);

                if (resultCollectionTitle != null) {
                    // read resultCollection.title.get()
                    resultCollectionTitleGet = (java.lang.String) resultCollectionTitle.get();
                }
            }
            // 0x1c is 0x4, 0x8 and 0x10. The count field is cast to String, so it must hold text.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (resultCollection != null) {
                    // read resultCollection.count
                    resultCollectionCount = resultCollection.getCount();
                }
                // Registering null detaches any earlier count field.
                updateRegistration(3, resultCollectionCount);

                if (resultCollectionCount != null) {
                    // read resultCollection.count.get()
                    resultCollectionCountGet = (java.lang.String) resultCollectionCount.get();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The list is submitted even when null, so clearing the model also clears the
            // adapter's items.
            app.binding2.ViewBindings.submitAdapterList(this.resultList, resultCollectionCollectionItems);
        }
        // A null title is passed to the adapter as null.
        if ((dirtyFlags & 0x16L) != 0) {
            adapters.TextBindingAdapter.setText(this.titleText, resultCollectionTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Uses the same 0x1c mask as the read, so a count is only written in a pass that read
            // it.
            adapters.TextBindingAdapter.setText(this.countText, resultCollectionCountGet);
        }
    }
}
