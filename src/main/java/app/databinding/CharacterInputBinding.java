/*
 * Binds a list model to a layout that holds a title text and a recycler view. The model's
 * observable item list goes to the recycler view's adapter, and the title's horizontal padding
 * comes from one of two dimension resources, chosen by the model's isNew() result. setListModel,
 * or a listener on the model or its list, sets a bit in dirtyFlags and requests a rebind: 0x1 for
 * the list, 0x2 for the model and 0x4 for a full invalidation. executeBindings later reads and
 * clears those bits to decide which views to refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding2.ViewBindings;
import app.dormant.ListModel;

import com.evnetra.hellobot.R;

public class CharacterInputBinding extends LayoutRegisterCharacterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView titleText;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the value to 0x4.
     */
    private long dirtyFlags = -1;

    public CharacterInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, all three views are found by their binding tags: index 0 is the
        // container, 1 the title and 2 the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CharacterInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (androidx.recyclerview.widget.RecyclerView) bindings[2]);

        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final android.widget.LinearLayout container;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match the updateRegistration calls: slot 0 holds the item list
                // and slot 1 the model, and an unknown slot reports no change.
                return onStateChanged((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onItemChanged((app.dormant.ListModel) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(androidx.databinding.ObservableList object, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the list dirty, and returning true lets the base class schedule
            // a rebind; any other id is ignored.
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onItemChanged(app.dormant.ListModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (55 == variableId) {
                setListModel((app.dormant.ListModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setListModel(@Nullable app.dormant.ListModel ListModel) {
        // Moves the slot 1 listener onto the new model, so that model's later change events reach
        // onItemChanged.
        updateRegistration(1, ListModel);
        this.listModel = ListModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change raised while the views are
            // updating sets fresh bits for the next pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        ObservableList listModelItems = null;
        float textResourcesTitleMarginHorizontal = 0;
        ListModel listModel = this.listModel;

        if ((dirtyFlagsLocal & 0x7L) != 0) {
            if (listModel != null) {
                listModelItems = listModel.getItems();
            }
            boolean listModelFullscreen = false;
            // This registration runs on every pass, so slot 0 follows whichever list the current
            // model returns; with a null model the list is null.
            updateRegistration(0, listModelItems);

            if ((dirtyFlagsLocal & 0x6L) != 0) {
                if (listModel != null) {
                    listModelFullscreen = listModel.isNew();
                }
                if (listModelFullscreen) {
                        dirtyFlagsLocal |= 0x10L;
                } else {
                        dirtyFlagsLocal |= 0x8L;
                }
                // For example, a null model leaves the flag false and selects the dialog
                // dimension, while a model whose isNew() is true selects the fullscreen one.
                textResourcesTitleMarginHorizontal = titleText.getResources()
                        .getDimension(listModelFullscreen ? R.dimen.character_input_title_margin_horizontal_fullscreen
                        : R.dimen.character_input_title_margin_horizontal_dialog);
            }
        }

        // Padding is reapplied only when the model changes or everything is invalidated (0x6); a
        // change to the list alone (0x1) only resubmits the list.
        if ((dirtyFlagsLocal & 0x6L) != 0) {
            ViewBindingAdapter.setPaddingStart(this.titleText, textResourcesTitleMarginHorizontal);
            ViewBindingAdapter.setPaddingEnd(this.titleText, textResourcesTitleMarginHorizontal);
        }
        if ((dirtyFlagsLocal & 0x7L) != 0) {
            ViewBindings
                .submitAdapterList(this.listView,
                    listModelItems);
        }
    }
}
