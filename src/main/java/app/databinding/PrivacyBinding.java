/*
 * Binds the matching privacy dialog with a two-way link on the agreement check box. The view
 * model's privacyAgreed LiveData sets the box and the confirm button's enabled state, and
 * checkedListener writes the box state back into that LiveData. The back and confirm buttons share
 * one onClick, which dispatches by source id to the view model. Changes only set dirtyFlags bits;
 * executeBindings applies them, and its full pass also installs the listeners and the linked title
 * text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import adapters.CompoundButtonBindingAdapter;
import app.login.TermsLinkSpans;
import click.ClickHandler;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.matching.viewmodel.MatchingPrivacyViewModel;

public class PrivacyBinding extends DialogMatchingPrivacyBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 5);
        viewsWithIds.put(R.id.iv_content_bg, 6);
        viewsWithIds.put(R.id.container_privacy, 7);
    }

    private final ConstraintLayout rootLayout10;

    private final ImageButton backButton;

    private final View.OnClickListener backClickListener;

    private final View.OnClickListener signupClickListener;
    // Writes the check box state back into the view model
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            boolean receivedState = agreeCheckBox.isChecked();

            MatchingPrivacyViewModel viewModel = PrivacyBinding.this.mViewModel;

            if ((viewModel != null) ? true : false) {
                MutableLiveData<Boolean> privacyAgreed = viewModel.getPrivacyAgreed();

                boolean pvalue1 = privacyAgreed != null ? true : false;
                if (pvalue1) {
                    privacyAgreed.setValue(receivedState);
                }
            }
        }
    };
    // 0x1: agreed state, 0x2: view model, 0x4: full rebind
    private long dirtyFlags = -1L;

    public PrivacyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    /**
     * Reached through onFieldChange for observer slot 0. Bit 0x1 makes the next pass read the
     * LiveData again, so a new value re-checks the box and enables or disables the confirm button.
     */
    private boolean onAgreedChanged(MutableLiveData<Boolean> sender, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData<Boolean> agreed = null;
        boolean nullableBag = false;
        Boolean rawValue1 = null;
        MatchingPrivacyViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                agreed = viewModel.getPrivacyAgreed();
            }
            // Observes the current LiveData in slot 0 and drops any previous one. With a null
            // model or null LiveData, nothing is observed.
            updateLiveDataRegistration(0, agreed);
            rawValue1 = agreed != null ? (Boolean) agreed.getValue() : null;
            // safeUnbox turns a missing value into false. With no model, the box is unchecked and
            // the confirm button is disabled; otherwise the button is enabled exactly when the
            // value is true.
            nullableBag = ViewDataBinding.safeUnbox(rawValue1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.confirmButton.setEnabled(nullableBag);
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, nullableBag);
        }
        // Only invalidateAll sets this bit, and the constructor calls it, so the first pass
        // installs the listeners and the title. A later model change (0x2) or value change (0x1)
        // skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmButton.setOnClickListener(this.signupClickListener);
            // Registering checkedListener here completes the two-way link; no plain change
            // listener is attached.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (CompoundButton.OnCheckedChangeListener)null, this.checkedListener);
            this.backButton.setOnClickListener(this.backClickListener);
            TermsLinkSpans.linkPrivacyPolicy(this.titleText, this.titleText.getResources().getString(R.string.signup_screen_title_privacy));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAgreedChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , View view) {
        int sourceId0 = sourceId;
        boolean viewModelJavaLangObjectNull = false;
        MatchingPrivacyViewModel viewModel = this.mViewModel;
        // The ids match the constructor. Id 2 is the confirm button's handler and calls
        // requestAgreement; id 1 is the back button's handler and calls onAgreeClicked. Each is
        // skipped while no model is set.
        switch(sourceId0) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.requestAgreement();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAgreeClicked();
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((MatchingPrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MatchingPrivacyViewModel viewModel) {
        // The model itself is not observed. Setting bit 0x2 makes the next pass fetch
        // privacyAgreed from the new model and re-register slot 0.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    private PrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the one observed LiveData, slot 0.
        super(bindingComponent, root, 1
                , (Button) bindings[4]
                , (CheckBox) bindings[2]
                , (ConstraintLayout) bindings[7]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                );
        this.confirmButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.rootLayout10 = (ConstraintLayout) bindings[0];
        this.rootLayout10.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the values onClick switches on. The full pass attaches the back
        // listener to backButton and the signup listener to confirmButton.
        this.backClickListener = new ClickHandler(this, 1);
        this.signupClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }
}
