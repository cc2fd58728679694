/*
 * Binds one collection row to a CollectionItemViewModel. Its getText observable sets the subtitle
 * text, its getShowAd flag sets the visibility of both the divider and the title, and a click on
 * the root calls onButtonClick. setItem and the observable callbacks set dirty bits under the lock
 * and request a rebind. executeBindings takes and clears the bits and refreshes only the views
 * whose mask matches. The bits are 0x1 for the title field, 0x2 the flag, 0x4 the view model and
 * 0x8 a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.card.CollectionItemViewModel;
import click.ClickHandler;
import app.binding2.ViewBindings;

/**
 * Binds one collection row: the title observable drives the subtitle text, the flag observable
 * drives the visibility of the divider and title, and a root click reaches the item's onClick.
 */
public class NormalButtonItemBindingImpl extends BaseCollectionItemBinding implements ClickHandler.Listener {

    // Views
    @NonNull
    private final ConstraintLayout rootLayout;

    // Handled click listener
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Both are null, so there are no included layouts or id-only views, and mapBindings collects
     * only the four tagged slots.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;

    public NormalButtonItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Four view slots are mapped; slot 0 is the root layout and slots 1 to 3 go to the base
        // class.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private NormalButtonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observables are tracked, matching the registration ids 0 to 2 used below.
        super(bindingComponent, root, 3
                , (View) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Tags are cleared after mapping, and the views are reached through the fields from then
        // on.
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Sets only bit 0x8, so the first executeBindings also attaches the click listener; the
        // other paths run because 0x8 is part of each mask.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 55 is the variable id for this binding's one variable; any other id returns false so the
        // caller knows it was not taken.
        if (55 == variableId) {
            setItem((CollectionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CollectionItemViewModel item) {
        // Registration slot 2 watches the view model itself, so a change there sets bit 0x4
        // through onChangeViewModel.
        updateRegistration(2, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: a full invalidate replaces all pending bits with 0x8, which
            // every mask in executeBindings includes.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * There are no child bindings, so only this row's own bits count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the updateRegistration slot: 0 the title field, 1 the flag, 2 the item.
     * Returning true asks the base class for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeFlagObservable((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((CollectionItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Sets 0x1, which 0xd matches but 0xe does not. Example: 0x1 & 0xe is 0, so only the subtitle
     * text is rebound and the visibility stays as it is.
     */
    private boolean onChangeTitle(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which 0xe matches but 0xd does not, so only the divider and title visibility
     * change.
     */
    private boolean onChangeFlagObservable(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which is part of both 0xd and 0xe, so a whole-item change reads both observables
     * again.
     */
    private boolean onChangeViewModel(CollectionItemViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock so a change arriving while views update
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold for a missing item or observable: null text and a false flag.
        CharSequence title = null;
        CollectionItemViewModel viewModel = item;
        boolean showFlag = false;
        ObservableField<CharSequence> fieldTitle = null;
        ObservableBoolean fieldFlagObservable = null;

        // 0xf covers every bit, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd is title, view model or full invalidate; any of these can change which
            // ObservableField the title is read from, so it is fetched and registered again.
            if ((dirtyFlags & 0xdL) != 0L) {
                if (viewModel != null) {
                    fieldTitle = viewModel.getText();
                }
                // Registering null clears slot 0 when the view model is gone, and the subtitle
                // then binds null.
                updateRegistration(0, fieldTitle);

                if (fieldTitle != null) {
                    title = fieldTitle.get();
                }
            }
            // 0xe is the flag, view model or full invalidate. A null observable leaves showFlag
            // false.
            if ((dirtyFlags & 0xeL) != 0L) {
                if (viewModel != null) {
                    fieldFlagObservable = viewModel.getShowAd();
                }
                updateRegistration(1, fieldFlagObservable);

                if (fieldFlagObservable != null) {
                    showFlag = fieldFlagObservable.get();
                }
            }
        }
        // The divider and the title share one flag, so they are always shown or hidden together.
        if ((dirtyFlags & 0xeL) != 0L) {
            ViewBindings.setViewVisibility(this.divider, showFlag, false);
            ViewBindings.setViewVisibility(this.titleText, showFlag, false);
        }
        // 0x8 comes only from invalidateAll. The listener is set on the first pass and on each
        // full invalidate, but not on item changes.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // The read above uses the same 0xd mask, so the title here is the value just fetched, or
        // null when there is no item or field.
        if ((dirtyFlags & 0xdL) != 0L) {
            TextBindingAdapter.bindText(this.subtitleText, title);
        }
    }

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * sourceId is not checked, so any click routed here calls onButtonClick when an item is set.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // Read once into a local so a concurrent setItem cannot null it between the check and the
        // call.
        CollectionItemViewModel viewModel = item;
        if (viewModel != null) {
            viewModel.onButtonClick();
        }
    }
}
