/*
 * Binds a heart store guide item to a StoreTermsViewModel. The description box's visibility
 * follows the view model's japanUser ObservableBoolean, and the title view gets two fixed resource
 * strings. setViewModel and the two change callbacks only set dirty bits and request a rebind.
 * executeBindings then copies and clears the bits under the lock and applies just the parts those
 * bits cover. Observable slot 0 tracks the view model, and slot 1 tracks its japanUser flag, which
 * is re-registered on each visibility pass so the listener follows the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import com.evnetra.hellobot.R;
import heartstore.viewmodel.StoreTermsViewModel;
import app.binding2.ViewBindings;
import app.common.util.TextAccessibilityAdapter;

/**
 * Binds the heart store guide. Dirty bits: 0x1 viewModel, 0x2 its japanUser flag, 0x4 full rebind.
 */
public class StoreTermsItemBindingImpl extends StoreTermsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The description text view is located by its id and placed at slot 3, since it has no
        // binding expression of its own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_heart_guide_description, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout guideTitleBox;
    @NonNull
    private final android.widget.LinearLayout guideDescriptionBox;
    @NonNull
    private final android.widget.TextView guideTitleView;

    public StoreTermsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0..2 from tagged views and 3 from the id lookup above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StoreTermsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the view model, 1 for its japanUser flag.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            );
        this.guideTitleBox = (android.widget.LinearLayout) bindings[0];
        // The layout tags only serve mapBindings in finding these views, so each tag is cleared
        // once its view is stored.
        this.guideTitleBox.setTag(null);
        this.guideDescriptionBox = (android.widget.LinearLayout) bindings[1];
        this.guideDescriptionBox.setTag(null);
        this.guideTitleView = (android.widget.TextView) bindings[2];
        this.guideTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that also writes the fixed title strings below.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the view model variable. Any other id returns false.
        if (55 == variableId) {
            setViewModel((heartstore.viewmodel.StoreTermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable heartstore.viewmodel.StoreTermsViewModel ViewModel) {
        // Slot 0 moves the listener to the new view model before it is stored.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel property changed, then schedules
        // executeBindings rather than binding at once.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((heartstore.viewmodel.StoreTermsViewModel) object, fieldId);
            case 1 :
                return onChangeIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object change, so only a full notify on the view model sets 0x1. A
     * change reported for a single property id is ignored and returns false.
     */
    private boolean onChangeViewModel(heartstore.viewmodel.StoreTermsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * An ObservableBoolean set notifies with field id 0, which marks bit 0x2 so the next pass
     * recomputes visibility.
     */
    private boolean onChangeIsVisible(androidx.databinding.ObservableBoolean IsVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means bits set while this pass runs stay in
            // mDirtyFlags for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        StoreTermsViewModel viewModel = this.viewModel;
        // 0x7 covers view model, flag and full rebind, so any of them recomputes visibility.
        long visibleDirtyFlags = dirtyFlags & 0x7L;
        boolean isVisibleBoolean = false;
        ObservableBoolean isVisible = null;

        if (visibleDirtyFlags != 0) {

                // A null view model or a null flag leaves isVisibleBoolean false, so the
                // description box is hidden.
                if (viewModel != null) {
                    // read viewModel.japanUser
                    isVisible = viewModel.getJapanUser();
                }
                // Re-registers slot 1 on every pass so the listener follows the current view
                // model's flag, or is dropped when it is null.
                updateRegistration(1, isVisible);

                // The flag value is read only when the flag exists. The listener is already
                // registered above, so later set calls mark 0x2.
                if (isVisible != null) {
                    // read viewModel.japanUser.get()
                    isVisibleBoolean = isVisible.get();
                }
        }

        // Example: after setViewModel alone, dirtyFlags is 0x1. 0x1 & 0x7 is nonzero, so
        // visibility is applied, while 0x1 & 0x4 is zero, so the titles are left as they are.
        if (visibleDirtyFlags != 0) {
            ViewBindings.setViewVisibility(guideDescriptionBox, isVisibleBoolean, false);
        }

        // The title strings come from resources and are set only on a full rebind. setViewModel
        // and flag changes never set 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            TextAccessibilityAdapter.setPsTitle(this.guideTitleView, this.guideTitleView.getResources().getString(R.string.common_jp_ps_title));
            // Both setters receive the same title view, each with its own string, and they run in
            // this order on every full rebind.
            TextAccessibilityAdapter.setSctTitle(this.guideTitleView, this.guideTitleView.getResources().getString(R.string.common_jp_sct_title));
        }
    }

    // flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
