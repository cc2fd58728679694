/*
 * Binds the dormant-account screen. A SignUpViewModel supplies a policy-agreement state whose four
 * ObservableBoolean terms enable or disable the button, and included toolbar and policy-agreement
 * layouts are bound as child bindings. Changes arrive through onFieldChange, which sets one bit in
 * mDirtyFlags per observed object. requestRebind later runs executeBindings, which snapshots and
 * clears those bits and updates only the views whose bits are set. Invalidation, pending checks
 * and lifecycle owners are forwarded to both child bindings, and a button tap reaches the view
 * model through a ClickHandler callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.dormant.DormantAccountUiState;
import app.dormant.SignUpViewModel;
import click.ClickHandler;
import com.evnetra.hellobot.R;

public class DormantAccountBinding extends DormantAccountActivityBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots cover the layout's views and includes; the root at slot 0 holds the toolbar
        // include bound at index 3, and the layout at slot 1 holds the policy-agreement include
        // bound at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_with_back"},
            new int[] {3},
            new int[] {R.layout.toolbar_with_back});
        sIncludes.setIncludes(1,
            new String[] {"policy_agree_view"},
            new int[] {4},
            new int[] {R.layout.policy_agree_view});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions take the last slots, 5 and 6, after the
        // bound views and includes.
        sViewsWithIds.put(R.id.sv_dormant_account, 5);
        sViewsWithIds.put(R.id.tv_description, 6);
    }
    private final ConstraintLayout mboundView0;
    private final PolicyAgreeViewBinding mboundView31;
    private final View.OnClickListener mCallback17;

    public DormantAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DormantAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 tells the base class how many observable slots exist, matching local ids 0 to 6
        // handled in onFieldChange.
        super(bindingComponent, root, 7
            , (Button) bindings[2]
            , (LinearLayout) bindings[1]
            , (ScrollView) bindings[5]
            , (ToolbarWithBackBinding) bindings[3]
            , (TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.button.setTag(null);
        this.layout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView31 = (PolicyAgreeViewBinding) bindings[4];
        // Both included bindings are registered as contained so that their rebind requests run
        // through this binding; the toolbar one arrives through the superclass field.
        setContainedBinding(this.mboundView31);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Source id 1 is what onClick receives; there is a single click callback, so onClick does
        // not check it.
        mCallback17 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone selects the one-time setup branch (click listener and toolbar
                // title), and it also matches the value branches through their masks 0xef and
                // 0xe0.
                mDirtyFlags = 0x80L;
        }
        // Child bindings keep their own dirty state, so each is invalidated separately.
        toolbar.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still have a child waiting to rebind, so both children are checked.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 is accepted; any other id returns false, so the caller can tell the
        // variable is not part of this layout.
        if (55 == variableId) {
            setViewModel((SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SignUpViewModel ViewModel) {
        // Slot 5 now listens to the new view model, and bit 0x20 makes executeBindings re-read
        // policyAgreeViewModel and re-register every term below it.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Child bindings get the same owner so they observe lifecycle-aware data with it too.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the slot passed to updateRegistration, and each handler sets the
        // bit with the same number; for example id 2, the service term, sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView31EnabledFlagB((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMboundView31EnabledFlagD((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMboundView31EnabledFlagC((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMboundView31EnabledFlagA((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeToolbar((ToolbarWithBackBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((SignUpViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelPolicyAgreeViewModel((DormantAccountUiState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView31EnabledFlagB(ObservableBoolean MboundView31EnabledFlagB, int fieldId) {
        // Only fieldId 0 marks the term dirty; other property ids return false and schedule no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView31EnabledFlagD(ObservableBoolean MboundView31EnabledFlagD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView31EnabledFlagC(ObservableBoolean MboundView31EnabledFlagC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView31EnabledFlagA(ObservableBoolean MboundView31EnabledFlagA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarWithBackBinding Toolbar, int fieldId) {
        // Bit 0x10 is in none of the masks tested in executeBindings, so a toolbar change updates
        // no view here; the toolbar still rebinds through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SignUpViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPolicyAgreeViewModel(DormantAccountUiState ViewModelPolicyAgreeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock and the views are updated outside it, so a
        // change that arrives mid-bind sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelPolicyAgreeViewModelEnabledFlagB = null;
        ObservableBoolean viewModelPolicyAgreeViewModelEnabledFlagD = null;
        boolean viewModelPolicyAgreeViewModelEnabledFlagDGet = false;
        ObservableBoolean viewModelPolicyAgreeViewModelEnabledFlagC = null;
        boolean viewModelPolicyAgreeViewModelEnabledFlagBGet = false;
        ObservableBoolean viewModelPolicyAgreeViewModelEnabledFlagA = null;
        boolean viewModelPolicyAgreeViewModelEnabledFlagAGet = false;
        DormantAccountUiState viewModelPolicyAgreeViewModel = null;
        boolean viewModelPolicyAgreeViewModelEnabledFlagCGet = false;
        SignUpViewModel viewModel = this.mViewModel;

        // Mask 0xef is every bit except the toolbar's 0x10, so a change to any term, the view
        // model or its policy state, or an invalidate-all, re-reads all four terms.
        if ((dirtyFlags & 0xefL) != 0) {



                if (viewModel != null) {
                    // read viewModel.policyAgreeViewModel
                    viewModelPolicyAgreeViewModel = viewModel.getPolicyAgreeViewModel();
                }
                // Registering the current object each pass, even when it is null, keeps slot 6 on
                // whatever state the view model now holds.
                updateRegistration(6, viewModelPolicyAgreeViewModel);


                if (viewModelPolicyAgreeViewModel != null) {
                    // read viewModel.policyAgreeViewModel.enabledFlagB
                    viewModelPolicyAgreeViewModelEnabledFlagB = viewModelPolicyAgreeViewModel.getSignupTermsPrivacy();
                    // read viewModel.policyAgreeViewModel.enabledFlagD
                    viewModelPolicyAgreeViewModelEnabledFlagD = viewModelPolicyAgreeViewModel.getSignupTermsMarketing();
                    // read viewModel.policyAgreeViewModel.enabledFlagC
                    viewModelPolicyAgreeViewModelEnabledFlagC = viewModelPolicyAgreeViewModel.getSignupTermsService();
                    // read viewModel.policyAgreeViewModel.enabledFlagA
                    viewModelPolicyAgreeViewModelEnabledFlagA = viewModelPolicyAgreeViewModel.getSignupTermsAll();
                }
                // The four terms are re-registered each time, so replacing the policy state also
                // replaces which ObservableBooleans are watched.
                updateRegistration(0, viewModelPolicyAgreeViewModelEnabledFlagB);
                updateRegistration(1, viewModelPolicyAgreeViewModelEnabledFlagD);
                updateRegistration(2, viewModelPolicyAgreeViewModelEnabledFlagC);
                updateRegistration(3, viewModelPolicyAgreeViewModelEnabledFlagA);


                // A missing view model, state or term leaves its value false; with no view model,
                // all four arguments passed below are false.
                if (viewModelPolicyAgreeViewModelEnabledFlagB != null) {
                    // read viewModel.policyAgreeViewModel.enabledFlagB.get()
                    viewModelPolicyAgreeViewModelEnabledFlagBGet = viewModelPolicyAgreeViewModelEnabledFlagB.get();
                }
                if (viewModelPolicyAgreeViewModelEnabledFlagD != null) {
                    // read viewModel.policyAgreeViewModel.enabledFlagD.get()
                    viewModelPolicyAgreeViewModelEnabledFlagDGet = viewModelPolicyAgreeViewModelEnabledFlagD.get();
                }
                if (viewModelPolicyAgreeViewModelEnabledFlagC != null) {
                    // read viewModel.policyAgreeViewModel.enabledFlagC.get()
                    viewModelPolicyAgreeViewModelEnabledFlagCGet = viewModelPolicyAgreeViewModelEnabledFlagC.get();
                }
                if (viewModelPolicyAgreeViewModelEnabledFlagA != null) {
                    // read viewModel.policyAgreeViewModel.enabledFlagA.get()
                    viewModelPolicyAgreeViewModelEnabledFlagAGet = viewModelPolicyAgreeViewModelEnabledFlagA.get();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener and the title never change, so they are set only on invalidate-all.
            this.button.setOnClickListener(mCallback17);
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.dormant_account_screen_title_notice));
        }
        if ((dirtyFlags & 0xefL) != 0) {

            // The arguments are passed in the order service, privacy, marketing, all, which is not
            // the order of the flag bits.
            SignUpViewModel.setEnabledIfAllAgreed(this.button, viewModelPolicyAgreeViewModelEnabledFlagCGet, viewModelPolicyAgreeViewModelEnabledFlagBGet, viewModelPolicyAgreeViewModelEnabledFlagDGet, viewModelPolicyAgreeViewModelEnabledFlagAGet);
        }
        // Mask 0xe0 covers invalidate-all, a new view model and a new policy state; a change to a
        // single term does not pass the state to the included view again.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView31.setViewModel(viewModelPolicyAgreeViewModel);
        }
        // Children run after this binding so they see the view model just passed in.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView31);
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SignUpViewModel viewModel = this.mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap before any view model is set does nothing instead of throwing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onSignUpClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.policyAgreeViewModel.enabledFlagB
        flag 1 (0x2L): viewModel.policyAgreeViewModel.enabledFlagD
        flag 2 (0x4L): viewModel.policyAgreeViewModel.enabledFlagC
        flag 3 (0x8L): viewModel.policyAgreeViewModel.enabledFlagA
        flag 4 (0x10L): toolbar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.policyAgreeViewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
