/*
 * Keeps two text views in step with a HeartBalanceViewModel: the bonus heart count fills
 * titleView, the heart count fills subtitleView, and the loading flag drives subtitleView's
 * visibility. setViewModel and the change handlers only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits under the lock, clears them, and
 * refreshes only the views whose bits were set. It also re-registers the observables on each pass,
 * so later changes come back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import adapters.TextBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import heart.charge.HeartBalanceViewModel;
import app.binding2.ViewBindingAdapters;

public class FreeHeartBinding extends HeartChargeActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts; two views without binding expressions are found by id and
        // placed at binding indexes 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.free_heart_top_bar, 3);
        sViewsWithIds.put(R.id.container_charge, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FreeHeartBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree into a 5-slot array: index 0 is the root, 1 and 2 are the two
        // text views, and 3 and 4 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FreeHeartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the views are held in fields, the tags mapBindings used to locate them are cleared.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit above the four field bits, and every update mask in
                // executeBindings includes it, so this one bit triggers all three view updates.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 55 is the only one accepted; any other id returns false, so the caller can
        // tell it was ignored.
        if (55 == variableId) {
            setViewModel((HeartBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(HeartBalanceViewModel ViewModel) {
        // Slot 2 is tied to the new model and any previous one is dropped, so a whole-object
        // change on the model later sets bit 0x4 through onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValue((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModel((HeartBalanceViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableInt ViewModelValue, int fieldId) {
        // Only field id 0, the id an ObservableInt reports when its value is set, marks the bonus
        // count dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(HeartBalanceViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (field id 0) marks the model dirty; notifications about
        // single properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(androidx.databinding.ObservableBoolean ViewModelFlag, int fieldId) {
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
        int viewModelValueGet = 0;
        java.lang.String viewModelValueToString = null;
        java.lang.String viewModelCountToString = null;
        int viewModelCountInt = 0;
        androidx.databinding.ObservableInt viewModelValue = null;
        androidx.databinding.ObservableInt viewModelCount = null;
        HeartBalanceViewModel viewModel = this.viewModel;
        boolean viewModelLoadingBooleanFalse = false;
        androidx.databinding.ObservableBoolean viewModelLoading = null;

        synchronized(this) {
            // Flags are read and reset together under the lock, so a change that arrives mid-bind
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1f covers the four field bits plus the invalidate bit; values are read only when some
        // bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is the invalidate, model and bonus-count bits. For example, a bonusHeartCount
            // change sets 0x1, so only this block and the title update run, while a heartCount
            // change (0x2) skips both.
            if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.bonusHeartCount
                viewModelValue = (viewModel != null) ? viewModel.getBonusHeartCount() : null;
                // Re-registering on each pass follows the model's current observable; a null value
                // leaves slot 0 with nothing to observe.
                updateRegistration(0, viewModelValue);


                if (viewModelValue != null) {
                    // read viewModel.bonusHeartCount.get()
                    viewModelValueGet = viewModelValue.get();
                }


                // read Integer.toString(viewModel.bonusHeartCount.get())
                viewModelValueToString = java.lang.Integer.toString(viewModelValueGet);
            }
            // 0x16 is the invalidate, model and heart-count bits; with no model or no observable
            // the count stays 0, so subtitleView shows "0".
            if ((dirtyFlags & 0x16L) != 0) {

                    // read viewModel.heartCount
                    viewModelCount = (viewModel != null) ? viewModel.getHeartCount() : null;
                    updateRegistration(1, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.heartCount.get()
                        viewModelCountInt = viewModelCount.get();
                    }


                // read Integer.toString(viewModel.heartCount.get())
                viewModelCountToString = java.lang.Integer.toString(viewModelCountInt);
            }
            // 0x1c is the invalidate, model and loading bits; with no model or no loading
            // observable the flag stays false.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel.loading
                    viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                    updateRegistration(3, viewModelLoading);
                    boolean viewModelLoadingJavaLangObjectNull = false;
                    boolean viewModelLoadingJavaLangBooleanFalse = false;

                    viewModelLoadingJavaLangObjectNull = (viewModelLoading) != (null);
                    if (viewModelLoadingJavaLangObjectNull) {



                        viewModelLoadingJavaLangBooleanFalse = true;
                    }
                    if (viewModelLoadingJavaLangBooleanFalse) {

                            // read viewModel.loading.get()
                            viewModelLoadingBooleanFalse = viewModelLoading.get();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextBindingAdapter.setText(this.titleView, viewModelValueToString);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextBindingAdapter.setText(this.subtitleView, viewModelCountToString);
        }
        // subtitleView gets its text and its visibility from separate bits, so either can update
        // without the other.
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindingAdapters.setViewVisibility(this.subtitleView, viewModelLoadingBooleanFalse, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    0: viewModel.bonusHeartCount
    1: viewModel.heartCount
    2: viewModel
    3: viewModel.loading
    total 4
    */
}
