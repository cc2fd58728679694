/*
 * Binds a signup policy screen inside a ScrollView to a SignupViewModel. The first binding sets
 * click listeners on timeText and playButton and adds privacy-policy and service-terms link spans
 * to titleText, using string resources. Each click goes through one of two ClickHandler instances
 * back to onClick, which uses the source id to pick a view-model method. setViewModel sets flag 0
 * and requests a rebind, but executeBindings acts only on flag 1, which invalidateAll sets. So the
 * view model is never pushed into views, and it is read only when a click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dormant.SignupViewModel;
import click.ClickHandler;
import app.login.TermsLinkSpans;

import com.evnetra.hellobot.R;

public class SignupPolicyBinding
    extends ActivitySignupBinding
    implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 hold id-only views with no expressions, and slots 0 to 3 hold the tagged
        // views.
        sViewsWithIds.put(R.id.base_constraint, 4);
        sViewsWithIds.put(R.id.iv_character, 5);
        sViewsWithIds.put(R.id.view_btn, 6);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public SignupPolicyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one slot for each view mapped below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SignupPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, and each index must
        // match its view's slot.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (ImageButton) bindings[1]
            , (LinearLayout) bindings[6]
            );
        this.timeText.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.playButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 2);
        mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks the one-time setup of listeners and spans.
                mDirtyFlags = 0x2L;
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
            // 55: id of the viewModel variable
            if (55 == variableId) {
                // A variable that is not a SignupViewModel fails this cast with
                // ClassCastException.
                setViewModel((SignupViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORing keeps flag 1 if it is still pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 55 changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setViewModel alone, dirtyFlags is 0x1, this test fails and no view
        // changes. Only 0x2 from invalidateAll applies the listeners and spans.
        if ((dirtyFlags & 0x2L) != 0) {

            this.timeText.setOnClickListener(mCallback3);
            {
                // read titleText.getResources().getString(R.string.signup_screen_title_privacy_policy)
                String titleTextGetResourcesGetStringSignupScreenTitlePrivacyPolicy = titleText.getResources().getString(R.string.signup_screen_title_privacy_policy);
                // Both spans go on the same titleText, privacy policy first and service terms
                // second.
                TermsLinkSpans.linkPrivacyPolicyLocalized(this.titleText, titleTextGetResourcesGetStringSignupScreenTitlePrivacyPolicy);
                // read titleText.getResources().getString(R.string.signup_screen_label_service_terms)
                String titleTextGetResourcesGetStringSignupScreenLabelServiceTerms = titleText.getResources().getString(R.string.signup_screen_label_service_terms);
                TermsLinkSpans.linkServiceTerms(this.titleText, titleTextGetResourcesGetStringSignupScreenLabelServiceTerms);
            }
            this.playButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Source id 2 (time text) calls onHelpClick and id 1 (time button) calls
        // onCloseClick; with no view model set, clicks are ignored.
        switch(sourceId) {
            case 2: {
                // viewModel
                SignupViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onHelpClick();
                }
                break;
            }
            case 1: {
                // viewModel
                SignupViewModel viewModel1 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel1.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
