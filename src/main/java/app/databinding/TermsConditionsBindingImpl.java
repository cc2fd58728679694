/*
 * Binds a terms screen to a TermsConditionsViewModel: a title text, a WebView loaded from a URL,
 * and a close or agree button whose visibility follows a boolean. setViewModel marks bit 8, so the
 * next executeBindings re-registers and reads all three LiveData fields. Later value changes
 * arrive through onFieldChange and mark only the bit for the field that changed. The close and
 * agree clicks go through ClickHandler ids 1 and 2 to notifyDisagree and notifyAgree.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import click.ClickHandler;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.user.viewmodel.TermsConditionsViewModel;
import app.binding2.ViewBindings;

/**
 * Binds the terms screen to three LiveData fields. Dirty bits are 1 title, 2 enterLink, 4 url, 8
 * view model, 32 setup; no bit uses 16.
 */
public class TermsConditionsBindingImpl extends TermsConditionsBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider slot is only looked up, never bound.
        sViewsWithIds.put(R.id.view_top_divider, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Starts at -1, but the constructor ends by calling invalidateAll, which replaces it with 32.
     */
    private long dirtyFlags = -1L;

    public TermsConditionsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * 3 is the number of observed slots, one for each LiveData field.
     */
    private TermsConditionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the array indexes must match the parameter order of the
        // TermsConditionsBinding constructor.
        super(bindingComponent, root, 3, (ImageButton) bindings[2], (Button) bindings[5], (TextView) bindings[1], (View) bindings[4], (View) bindings[6], (WebView) bindings[3]);
        this.closeButton.setTag(null);
        this.agreeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.spacerView.setTag(null);
        this.termsWebView.setTag(null);
        this.setRootTag(root);
        // The ids 1 and 2 passed here are the cases in onClick.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    /**
     * Despite its name, this tracks the enterLink LiveData in slot 1 and marks bit 2, which
     * re-runs only the button visibility block.
     */
    private boolean onChangeTermsLiveData(LiveData<Boolean> TermsLiveData, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Marks bit 1, so only the title block, masked by 41, runs again.
     */
    private boolean onChangeTitleLiveData(LiveData<String> TitleLiveData, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Tracks the url LiveData in slot 2; bit 4 re-runs only the WebView load, masked by 44.
     */
    private boolean onChangeBodyLiveData(LiveData<String> BodyLiveData, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the title, 1 is enterLink and 2 is the url, as registered in
                // executeBindings.
                return this.onChangeTitleLiveData((LiveData) object, fieldId);
            case 1:
                return this.onChangeTermsLiveData((LiveData) object, fieldId);
            case 2:
                return this.onChangeBodyLiveData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // These locals keep their defaults when their block is skipped; they are only read by the
        // apply steps guarded by the same mask.
        boolean enterLinkGetBoolean0 = false;
        Boolean localEnterLinkGetBoolean = null;
        String localTitleLiveDataGetValue = null;
        String localBodyLiveDataGetValue = null;
        long localDirtyFlags;
        LiveData localTitleLiveData;
        TermsConditionsViewModel localViewModel;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        localViewModel = this.viewModel;
        LiveData bodyLiveData;
        LiveData enterLink;

        // 41 is 1|8|32. LiveData registration only follows value changes while a lifecycle owner
        // is set.
        if ((localDirtyFlags & 41L) != 0L) {

            if (localViewModel != null) {
                localTitleLiveData = localViewModel.getTitle();
            } else {
                localTitleLiveData = null;
            }

            // Registering null when there is no view model drops any earlier observation in slot
            // 0, so an old title no longer triggers rebinds.
            this.updateLiveDataRegistration(0, localTitleLiveData);
            if (localTitleLiveData != null) {
                localTitleLiveDataGetValue = (String) localTitleLiveData.getValue();
            } else {
                localTitleLiveDataGetValue = null;
            }
        }
        boolean localEnterLinkGetBooleanX;
        // 42 is 2|8|32. Example: an enterLink change alone leaves the flags at 2, so 2 & 41 and 2
        // & 44 are 0, and only this block and its visibility step run.
        if ((localDirtyFlags & 42L) != 0L) {

            if (localViewModel != null) {
                enterLink = localViewModel.getEnterLink();
            } else {
                enterLink = null;
            }

            this.updateLiveDataRegistration(1, enterLink);
            if (enterLink != null) {
                localEnterLinkGetBoolean = (Boolean) enterLink.getValue();
            }

            // safeUnbox turns a null enterLink value into false, so the close button hides and
            // agree and spacer show.
            localEnterLinkGetBooleanX = ViewDataBinding.safeUnbox(localEnterLinkGetBoolean);

            // The inverse drives agree and spacer: a true value shows the close button and hides
            // the other two.
            boolean localEnterLinkGetBooleanY = ViewDataBinding.safeUnbox(!localEnterLinkGetBooleanX);
            enterLinkGetBoolean0 = localEnterLinkGetBooleanY;
        } else {
            // This default is never applied, because the visibility step below is guarded by the
            // same mask 42.
            localEnterLinkGetBooleanX = false;
        }

        // 44 is 4|8|32; the WebView reloads with a null URL when there is no view model.
        if ((localDirtyFlags & 44L) != 0L) {
            if (localViewModel != null) {
                bodyLiveData = localViewModel.getUrl();
            } else {
                bodyLiveData = null;
            }

            this.updateLiveDataRegistration(2, bodyLiveData);
            if (bodyLiveData != null) {
                localBodyLiveDataGetValue = (String) bodyLiveData.getValue();
            } else {
                localBodyLiveDataGetValue = null;
            }
        }

        // Click listeners are attached only once, on a full invalidate.
        if ((localDirtyFlags & 32L) != 0L) {
            //첫번째 버튼 누를시 리스너 할당
            ViewBindings.setClickListenerThrottled(this.closeButton, this.firstClickListener);
            //두번째 버튼 누를시 리스너 할당
            ViewBindings.setClickListenerThrottled(this.agreeButton, this.secondClickListener);
        }

        //enterLink로 버튼 show/gone 처리
        if ((localDirtyFlags & 42L) != 0L) {
            // The close button and the agree button are mutually exclusive; the spacer follows
            // agree.
            ViewBindings.setViewVisibility(this.closeButton, localEnterLinkGetBooleanX, false);
            ViewBindings.setViewVisibility(this.agreeButton, enterLinkGetBoolean0, false);
            ViewBindings.setViewVisibility(this.spacerView, enterLinkGetBoolean0, false);
        }
        if ((localDirtyFlags & 41L) != 0L) {
            //title text 설정됨
            TextBindingAdapter.setText(this.titleText, localTitleLiveDataGetValue);

        }
        if ((localDirtyFlags & 44L) != 0L) {
            // Each pass with bit 4, 8 or 32 hands the value to the loader again, even if the URL
            // string is unchanged.
            TermsConditionsViewModel.UrlLoader.loadUrl(this.termsWebView, localBodyLiveDataGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 alone is inside 41, 42 and 44, so a full invalidate re-reads every field as well
            // as setting the listeners.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, set by a setter, a LiveData change or invalidateAll, is still
            // unapplied.
            return this.dirtyFlags != 0L;
        }

    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        TermsConditionsViewModel viewModel;

        // Any other source id is ignored, and a click before setViewModel, or after it is set to
        // null, does nothing.
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                boolean firstViewModelJavaLangObjectNull = viewModel != null;
                if (firstViewModelJavaLangObjectNull) {
                    viewModel.notifyDisagree();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                boolean secondViewModelJavaLangObjectNull = viewModel != null;
                if (secondViewModelJavaLangObjectNull) {
                    viewModel.notifyAgree();
                }
                break;
        }


    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 55 is the only variable id handled; other ids return false.
        if (55 == variableId) {
            this.setViewModel((TermsConditionsViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Not registered as an observable, so only a full replacement of the view model triggers bit
     * 8.
     */
    public void setViewModel(@Nullable TermsConditionsViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind this requests reads the new
        // view model.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Example: the flags become 8, which matches 41, 42 and 44 but not 32, so all three
            // LiveData fields are re-registered and read while the click listeners are left as
            // they were.
            this.dirtyFlags |= 8L;
        }

        // 55 must match the id tested in setVariable.
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }
}
