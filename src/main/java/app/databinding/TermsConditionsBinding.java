/*
 * Binds the bottom_sheet_terms_conditions layout for the terms screen: a close button, an agree
 * button, a title, two plain views and a WebView, plus an optional TermsConditionsViewModel
 * supplied through the abstract setViewModel. Unlike the other bindings, inflation here takes no
 * parent, so the root comes back detached and the caller must place it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.user.viewmodel.TermsConditionsViewModel;

/**
 * 이용 약관 화면 바인딩입니다.
 */
public abstract class TermsConditionsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Button agreeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View spacerView;
    @NonNull
    public final View footerView;
    @NonNull
    public final WebView termsWebView;
    // setter
    @Nullable
    protected TermsConditionsViewModel viewModel;

    public abstract void setViewModel(@Nullable TermsConditionsViewModel viewModel);

    @Nullable
    public TermsConditionsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * spacerView and footerView are typed as plain View, so only generic View operations are
     * available on them through this binding.
     */
    protected TermsConditionsBinding(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    ImageButton closeButton,
                                    Button agreeButton,
                                    TextView titleText,
                                    View spacerView,
                                    View footerView,
                                    WebView termsWebView) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.agreeButton = agreeButton;
        this.titleText = titleText;
        this.spacerView = spacerView;
        this.footerView = footerView;
        this.termsWebView = termsWebView;
    }

    @NonNull
    public static TermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is discarded, and a null component reaches inflateWithComponent.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }

    @NonNull
    public static TermsConditionsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                             @Nullable Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the root's layout width and height have
        // no parent to resolve against, and whoever hosts the view must supply its layout
        // parameters.
        return (TermsConditionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_terms_conditions, null, false, bindingComponent);
    }
}
