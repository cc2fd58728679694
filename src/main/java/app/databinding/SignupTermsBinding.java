/*
 * Binds a terms-agreement form of five checkboxes to a DormantAccountUiState in both directions.
 * Five observable booleans each drive one checkbox's checked state, and five inverse listeners
 * copy user toggles back into the same fields. An all-agree field is only read, to feed
 * bindCheckStates. Changes mark bits in mDirtyFlags, and executeBindings snapshots and clears
 * them, re-reads and re-registers the affected fields, and writes only the checkboxes whose masks
 * match. The listeners and the two linked labels are set up only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import adapters.CompoundButtonBindingAdapter;
import com.evnetra.hellobot.R;
import app.dormant.DormantAccountUiState;
import app.login.TermsLinkSpans;

public class SignupTermsBinding extends PolicyAgreeViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    // one bit per observed field; 0x80 requests a full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Three views found by id fill slots 8 to 10 of the eleven-slot array that the constructor
        // requests, after the tagged slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_terms_all_agree, 8);
        sViewsWithIds.put(R.id.tv_14_years_older, 9);
        sViewsWithIds.put(R.id.tv_email_marketing, 10);
    }

    /**
     * Copies firstCheckBox's state into the service-terms field. Like the other four listeners, it
     * reads viewModel at the moment of the toggle and stores nothing if the model or the field is
     * null.
     */
    private InverseBindingListener firstCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = firstCheckBox.isChecked();
            DormantAccountUiState viewModel = SignupTermsBinding.this.viewModel;
            boolean viewModelIsNotNull = viewModel != null;
            if (viewModelIsNotNull) {
                ObservableBoolean signupTermsService = viewModel.getSignupTermsService();
                boolean inverseSignupTermsServiceIsNotNull = signupTermsService != null;
                if (inverseSignupTermsServiceIsNotNull) {
                    signupTermsService.set(isChecked);
                }
            }
        }
    };

    /**
     * Pairs the second checkbox with the marketing field, the same field that sets its checked
     * state in executeBindings.
     */
    private InverseBindingListener secondCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = secondCheckBox.isChecked();
            DormantAccountUiState viewModel = SignupTermsBinding.this.viewModel;
            boolean viewModelIsNotNull = viewModel != null;
            if (viewModelIsNotNull) {
                ObservableBoolean signupTermsMarketing = viewModel.getSignupTermsMarketing();
                boolean inverseSignupTermsMarketingIsNotNull = signupTermsMarketing != null;
                if (inverseSignupTermsMarketingIsNotNull) {
                    signupTermsMarketing.set(isChecked);
                }
            }
        }
    };

    /**
     * Pairs the third checkbox with the age field.
     */
    private InverseBindingListener thirdCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = thirdCheckBox.isChecked();
            DormantAccountUiState viewModel = SignupTermsBinding.this.viewModel;
            boolean viewModelIsNotNull = viewModel != null;
            if (viewModelIsNotNull) {
                ObservableBoolean signupTermsAge = viewModel.getSignupTermsAge();
                boolean inverseSignupTermsAgeIsNotNull = signupTermsAge != null;
                if (inverseSignupTermsAgeIsNotNull) {
                    signupTermsAge.set(isChecked);
                }
            }
        }
    };
    /**
     * Pairs the fourth checkbox with the push field.
     */
    private InverseBindingListener fourthCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = fourthCheckBox.isChecked();
            DormantAccountUiState viewModel = SignupTermsBinding.this.viewModel;
            boolean viewModelIsNotNull = viewModel != null;
            if (viewModelIsNotNull) {
                ObservableBoolean signupTermsPush = viewModel.getSignupTermsPush();
                boolean inverseSignupTermsPushIsNotNull = signupTermsPush != null;
                if (inverseSignupTermsPushIsNotNull) {
                    signupTermsPush.set(isChecked);
                }
            }
        }
    };
    /**
     * Pairs the fifth checkbox with the privacy field.
     */
    private InverseBindingListener fifthCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = fifthCheckBox.isChecked();
            DormantAccountUiState viewModel = SignupTermsBinding.this.viewModel;
            boolean viewModelIsNotNull = viewModel != null;
            if (viewModelIsNotNull) {
                ObservableBoolean signupTermsPrivacy = viewModel.getSignupTermsPrivacy();
                boolean inverseSignupTermsPrivacyIsNotNull = signupTermsPrivacy != null;
                if (inverseSignupTermsPrivacyIsNotNull) {
                    signupTermsPrivacy.set(isChecked);
                }
            }
        }
    };

    public SignupTermsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SignupTermsBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root,
                               @NonNull Object[] bindings) {
        // The 7 is the number of local observable ids, 0 through 6.
        super(
                bindingComponent,
                root,
                7,

                (CheckBox) bindings[2],
                (CheckBox) bindings[7],
                (CheckBox) bindings[5],
                (CheckBox) bindings[3],
                (CheckBox) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[8]
        );
        firstCheckBox.setTag(null);
        secondCheckBox.setTag(null);
        thirdCheckBox.setTag(null);
        fourthCheckBox.setTag(null);
        fifthCheckBox.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        labelThree.setTag(null);
        labelFour.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with the full-rebind bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask executeBindings tests, so this single bit reattaches all
            // five listeners, sets both labels and writes each checkbox.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to bits as follows: 0 all-agree is 0x1, 1 privacy is 0x2, 2 service is
        // 0x4, 3 age is 0x8, 4 marketing is 0x10, 5 push is 0x20, and 6 the view model is 0x40.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelAllAgree((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelPrivacy((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeViewModelServiceTerms((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangeViewModelAge((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onChangeViewModelMarketing((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onChangeViewModelPush((ObservableBoolean) object, fieldId);
            }
            case 6: {
                return onChangeViewModel((DormantAccountUiState) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelAllAgree(ObservableBoolean viewModelAllAgree, int fieldId) {
        // Only fieldId 0, the whole-value change id, marks the bit. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrivacy(ObservableBoolean viewModelPrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelServiceTerms(ObservableBoolean viewModelServiceTerms, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAge(ObservableBoolean viewModelAge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMarketing(ObservableBoolean viewModelMarketing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPush(ObservableBoolean viewModelPush, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(DormantAccountUiState viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DormantAccountUiState viewModel) {
        // Registering id 6 before storing the model detaches the listener from any previous model.
        updateRegistration(6, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Uses the same id 55 that setVariable accepts, then schedules a pass.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        boolean signupTermsServiceValue = false;
        boolean signupTermsPushValue = false;
        boolean signupTermsPrivacyValue = false;
        boolean signupTermsMarketingValue = false;
        boolean signupTermsAgeValue = false;
        boolean signupTermsAllValue = false;
        ObservableBoolean viewModelSignupTermsAll = null;
        ObservableBoolean viewModelSignupTermsService = null;
        ObservableBoolean viewModelSignupTermsPrivacy = null;
        ObservableBoolean viewModelSignupTermsAge = null;
        ObservableBoolean viewModelSignupTermsPush = null;
        ObservableBoolean viewModelSignupTermsMarketing = null;
        synchronized (this) {
            // Snapshot and clear share the lock with the change handlers, so a bit set afterwards
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DormantAccountUiState viewModel = SignupTermsBinding.this.viewModel;

        // 0xff covers all eight stored bits. With none set, every value stays false and every
        // write below is skipped.
        boolean viewModelDirtyFlagIsNotZero = (dirtyFlags & 0xffL) != 0L;
        if (viewModelDirtyFlagIsNotZero) {
            // 0xfd is every bit except privacy's 0x2. A change to any one of all-agree, service,
            // age, marketing or push re-reads all five together, because bindCheckStates takes all
            // five values.
            if ((dirtyFlags & 0xfdL) != 0L) {
                if (viewModel != null) {
                    viewModelSignupTermsAll = viewModel.getSignupTermsAll();
                    viewModelSignupTermsService = viewModel.getSignupTermsService();
                    viewModelSignupTermsAge = viewModel.getSignupTermsAge();
                    viewModelSignupTermsMarketing = viewModel.getSignupTermsMarketing();
                    viewModelSignupTermsPush = viewModel.getSignupTermsPush();
                }

                updateRegistration(0, viewModelSignupTermsAll);
                updateRegistration(2, viewModelSignupTermsService);
                updateRegistration(3, viewModelSignupTermsAge);
                updateRegistration(4, viewModelSignupTermsMarketing);
                updateRegistration(5, viewModelSignupTermsPush);

                // A null model or a null field reads as false.
                signupTermsAllValue = viewModelSignupTermsAll != null ? viewModelSignupTermsAll.get() : false;
                signupTermsServiceValue = viewModelSignupTermsService != null ? viewModelSignupTermsService.get() : false;
                signupTermsAgeValue = viewModelSignupTermsAge != null ? viewModelSignupTermsAge.get() : false;
                signupTermsMarketingValue = viewModelSignupTermsMarketing != null ? viewModelSignupTermsMarketing.get() : false;
                signupTermsPushValue = viewModelSignupTermsPush != null ? viewModelSignupTermsPush.get() : false;
            }
            // Privacy is read on its own mask, 0xc2, which holds its bit, the view model bit and
            // the full-rebind bit.
            if ((dirtyFlags & 0xc2L) != 0L) {
                if (viewModel != null) {
                    viewModelSignupTermsPrivacy = viewModel.getSignupTermsPrivacy();
                }

                updateRegistration(1, viewModelSignupTermsPrivacy);

                signupTermsPrivacyValue = viewModelSignupTermsPrivacy != null ? viewModelSignupTermsPrivacy.get() : false;
            }
        }

        // Each checkbox mask pairs its own field bit with 0x40 and 0x80. Suppose only all-agree
        // changes (0x1): the 0xfd branch recomputes five values, but no setChecked mask holds 0x1,
        // so only bindCheckStates runs.
        if ((dirtyFlags & 0xc4L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(firstCheckBox, signupTermsServiceValue);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(firstCheckBox, null, firstCheckedListener);
            CompoundButtonBindingAdapter.setListeners(secondCheckBox, null, secondCheckedListener);
            CompoundButtonBindingAdapter.setListeners(thirdCheckBox, null, thirdCheckedListener);
            CompoundButtonBindingAdapter.setListeners(fourthCheckBox, null, fourthCheckedListener);
            CompoundButtonBindingAdapter.setListeners(fifthCheckBox, null, fifthCheckedListener);
            // labelThree and labelFour each receive their own string resource here, and only on a
            // full rebind.
            TermsLinkSpans.linkPrivacyPolicyDefault(labelThree, labelThree.getResources().getString(R.string.signup_screen_title_privacy));
            TermsLinkSpans.linkServiceTerms(labelFour, labelFour.getResources().getString(R.string.signup_screen_label_service_terms));
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(secondCheckBox, signupTermsMarketingValue);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(thirdCheckBox, signupTermsAgeValue);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(fourthCheckBox, signupTermsPushValue);
        }
        // If only privacy changes (0x2), just fifthCheckBox is rewritten. bindCheckStates is
        // skipped because 0xfd excludes 0x2.
        if ((dirtyFlags & 0xc2L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(fifthCheckBox, signupTermsPrivacyValue);
        }
        if ((dirtyFlags & 0xfdL) != 0L) {
            // The argument order is service, push, age, all-agree, marketing, which differs from
            // the field id order. The privacy value is not passed.
            DormantAccountUiState.bindCheckStates(fifthCheckBox, signupTermsServiceValue, signupTermsPushValue, signupTermsAgeValue, signupTermsAllValue, signupTermsMarketingValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 55 returns false and leaves the model unchanged.
        if (55 == variableId) {
            setViewModel((DormantAccountUiState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
