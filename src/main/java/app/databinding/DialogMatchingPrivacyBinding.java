/*
 * Abstract data binding for the dialog_matching_privacy layout, holding its confirm button,
 * agreement checkbox, inner ConstraintLayout, icon, title and body text, plus a
 * MatchingPrivacyViewModel. Inflation is always parentless: both inflate overloads end in
 * ViewDataBinding.inflateInternal with a null parent and no attaching, so the caller must place
 * the returned root itself. No setter or getter for the view model is declared here, so mViewModel
 * is reachable only from subclasses or the same package.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.matching.viewmodel.MatchingPrivacyViewModel;

public abstract class DialogMatchingPrivacyBinding  extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected MatchingPrivacyViewModel mViewModel;
    @NonNull
    public final TextView bodyText;
    
    /**
     * Each view argument is stored as given in its public final field, so subclasses must pass the
     * views in exactly this order.
     */
    protected DialogMatchingPrivacyBinding(final Object o, final View view, final int n, final Button confirmButton, final CheckBox agreeCheckBox, final ConstraintLayout rootLayout, final ImageView iconImage, final TextView titleText, final TextView bodyText) {
        super(o, view, n);
        this.confirmButton = confirmButton;
        this.agreeCheckBox = agreeCheckBox;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
    
    @NonNull
    public static DialogMatchingPrivacyBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }
    
    @NonNull
    public static DialogMatchingPrivacyBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_matching_privacy, null, false, o);
    }
}
