/*
 * Keeps the lock screen's views in step with a LockViewModel by listening to five observable
 * fields of the model and to the model itself. Each change sets one bit in mDirtyFlags through
 * onFieldChange, setViewModel or invalidateAll, and those methods do nothing else to the views.
 * executeBindings later takes and clears the bits under the object's lock. It then re-reads only
 * the values whose bits are set and writes them into the icon, result image, status text and PIN
 * view. The flag mapping at the end of the class names the value behind each bit.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.evnetra.hellobot.R;

public class ActivityLockBindingImpl extends ActivityLockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression get slots after the ones the constructor sets up: 0
        // to 4 are the root and the bound views, and 5 and 6 are these two, giving the seven slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 5);
        sViewsWithIds.put(R.id.rv_keypad, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 shows the fingerprint or number-only icon, mboundView2 the result image and its
     * visibility, and mboundView3 the status text; executeBindings writes all three.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a seven-element array, placing each view by
        // its tag or by the id table above. The private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is one listener slot per observed value: 0 typedCount, 1 isFingerprintEnabled, 2
        // statusString, 3 isVisibleResult, 4 resultRes, 5 the view model itself. Slot 4 of
        // bindings is the PIN view.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[5]
            , (com.evnetra.hellobot.lock.custom.PinTypingView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tags that located these views are no longer needed once the fields hold them,
        // so they are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.pinTypingView.setTag(null);
        // Tags the root with this binding so the same binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 6 alone is enough, because every mask tested in
                // executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the only variable id handled, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing, so the caller can
        // tell the variable was not taken.
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.lock.viewmodel.LockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evnetra.hellobot.lock.viewmodel.LockViewModel ViewModel) {
        // Moves the slot-5 listener from the old model to the new one, so only the current model's
        // events reach onFieldChange. A null model just drops the listener.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 makes every group in executeBindings re-read its field from the new model and
            // re-register it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler sets that slot's bit
        // and returns true, which lets the base class schedule a rebind; slots other than 0 to 5
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTypedCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsFingerprintEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelStatusString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVisibleResult((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelResultRes((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModel((com.evnetra.hellobot.lock.viewmodel.LockViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTypedCount(androidx.databinding.ObservableInt ViewModelTypedCount, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports from set. Other ids leave the
        // flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFingerprintEnabled(androidx.databinding.ObservableBoolean ViewModelIsFingerprintEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusString(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleResult(androidx.databinding.ObservableBoolean ViewModelIsVisibleResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultRes(androidx.databinding.ObservableInt ViewModelResultRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.evnetra.hellobot.lock.viewmodel.LockViewModel ViewModel, int fieldId) {
        // A change reported for one property id of the model is ignored; only id 0 marks the whole
        // model dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means a change that lands
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelTypedCount = null;
        androidx.databinding.ObservableBoolean viewModelIsFingerprintEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusString = null;
        androidx.databinding.ObservableBoolean viewModelIsVisibleResult = null;
        java.lang.String viewModelStatusStringGet = null;
        boolean viewModelIsVisibleResultGet = false;
        int viewModelIsVisibleResultViewVISIBLEViewGONE = 0;
        int viewModelResultResGet = 0;
        boolean viewModelIsFingerprintEnabledGet = false;
        int viewModelTypedCountGet = 0;
        android.graphics.drawable.Drawable viewModelIsFingerprintEnabledIconPasswordFingerprintIconPasswordNumberonly = null;
        androidx.databinding.ObservableInt viewModelResultRes = null;
        // Read once so the whole pass uses one model, even if setViewModel runs meanwhile.
        com.evnetra.hellobot.lock.viewmodel.LockViewModel viewModel = mViewModel;

        // 0x7f covers flags 0 to 6. Each inner mask adds flag 5 (new model) and flag 6 (full
        // invalidate) to one field's bit, for example 0x61 = 0x40 | 0x20 | 0x01 for typedCount.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typedCount
                        viewModelTypedCount = viewModel.typedCount;
                    }
                    // Runs even when the model is null, so a listener left on a previous model's
                    // field is dropped rather than kept.
                    updateRegistration(0, viewModelTypedCount);


                    // With no model or no field, the default 0 stays and the PIN view is told that
                    // zero digits were typed.
                    if (viewModelTypedCount != null) {
                        // read viewModel.typedCount.get()
                        viewModelTypedCountGet = viewModelTypedCount.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFingerprintEnabled
                        viewModelIsFingerprintEnabled = viewModel.isFingerprintEnabled;
                    }
                    updateRegistration(1, viewModelIsFingerprintEnabled);


                    if (viewModelIsFingerprintEnabled != null) {
                        // read viewModel.isFingerprintEnabled.get()
                        viewModelIsFingerprintEnabledGet = viewModelIsFingerprintEnabled.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsFingerprintEnabledGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.isFingerprintEnabled.get() ? @drawable/icon_password_fingerprint : @drawable/icon_password_numberonly
                viewModelIsFingerprintEnabledIconPasswordFingerprintIconPasswordNumberonly = ((viewModelIsFingerprintEnabledGet) ? (getDrawableFromResource(mboundView1, R.drawable.icon_password_fingerprint)) : (getDrawableFromResource(mboundView1, R.drawable.icon_password_numberonly)));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusString
                        viewModelStatusString = viewModel.statusString;
                    }
                    updateRegistration(2, viewModelStatusString);


                    if (viewModelStatusString != null) {
                        // read viewModel.statusString.get()
                        viewModelStatusStringGet = viewModelStatusString.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisibleResult
                        viewModelIsVisibleResult = viewModel.isVisibleResult;
                    }
                    updateRegistration(3, viewModelIsVisibleResult);


                    if (viewModelIsVisibleResult != null) {
                        // read viewModel.isVisibleResult.get()
                        viewModelIsVisibleResultGet = viewModelIsVisibleResult.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsVisibleResultGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read isVisibleResult ? View.VISIBLE : View.GONE
                viewModelIsVisibleResultViewVISIBLEViewGONE = ((viewModelIsVisibleResultGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultRes
                        viewModelResultRes = viewModel.resultRes;
                    }
                    updateRegistration(4, viewModelResultRes);


                    if (viewModelResultRes != null) {
                        // read viewModel.resultRes.get()
                        viewModelResultResGet = viewModelResultRes.get();
                    }
            }
        }
        // Views are written only for the groups whose bits are set. For example, a statusString
        // change sets 0x4, passes only the 0x64 test and updates only mboundView3.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelIsFingerprintEnabledIconPasswordFingerprintIconPasswordNumberonly);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // With no model, isVisibleResult falls back to false, which maps to GONE and hides the
            // result image.
            this.mboundView2.setVisibility(viewModelIsVisibleResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The same image view gets its resource through the app's loadImage adapter; with no
            // model the value passed is 0.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.loadImage(this.mboundView2, viewModelResultResGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView3.setText(viewModelStatusStringGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The typed count reaches the PIN view through a static method on LockViewModel that
            // takes the view and the count.
            com.evnetra.hellobot.lock.viewmodel.LockViewModel.setTypedCount(this.pinTypingView, viewModelTypedCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.typedCount
        flag 1 (0x2L): viewModel.isFingerprintEnabled
        flag 2 (0x4L): viewModel.statusString
        flag 3 (0x8L): viewModel.isVisibleResult
        flag 4 (0x10L): viewModel.resultRes
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isFingerprintEnabled.get() ? @drawable/icon_password_fingerprint : @drawable/icon_password_numberonly
        flag 8 (0x100L): viewModel.isFingerprintEnabled.get() ? @drawable/icon_password_fingerprint : @drawable/icon_password_numberonly
        flag 9 (0x200L): isVisibleResult ? View.VISIBLE : View.GONE
        flag 10 (0x400L): isVisibleResult ? View.VISIBLE : View.GONE
    flag mapping end*/
}
