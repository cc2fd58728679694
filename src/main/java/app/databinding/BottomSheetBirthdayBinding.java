package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel;

/**
 * Abstract data binding for the birthday bottom sheet; six view stubs are inflated lazily through
 * their proxies.
 */
public abstract class BottomSheetBirthdayBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final Button confirmButton;
    public final Button cancelButton;
    public final FrameLayout frameLayout;
    public final CardView cardView;
    /**
     * A proxy stays valid before the stub is inflated; its view is only present after inflation.
     */
    public final ViewStubProxy viewStub1;
    public final ViewStubProxy viewStub2;
    public final ViewStubProxy viewStub3;
    public final ViewStubProxy viewStub4;
    public final ViewStubProxy viewStub5;
    public final ViewStubProxy viewStub6;
    protected BirthDayBottomViewModel mViewModel;

    protected BottomSheetBirthdayBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout layout, Button confirmButton, Button cancelButton,
        FrameLayout frameLayout, CardView cardView, ViewStubProxy viewStub1, ViewStubProxy viewStub2,
        ViewStubProxy viewStub3, ViewStubProxy viewStub4, ViewStubProxy viewStub5, ViewStubProxy viewStub6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.frameLayout = frameLayout;
        this.cardView = cardView;
        this.viewStub1 = viewStub1;
        this.viewStub2 = viewStub2;
        this.viewStub3 = viewStub3;
        this.viewStub4 = viewStub4;
        this.viewStub5 = viewStub5;
        this.viewStub6 = viewStub6;
    }

    public static BottomSheetBirthdayBinding inflate(LayoutInflater inflater) {
        // Uses the default component, same as passing it to the two-argument form.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static BottomSheetBirthdayBinding inflate(LayoutInflater inflater,
        Object component) {
        // Not attached to any parent; the bottom sheet host adds the root.
        return (BottomSheetBirthdayBinding)inflateInternal(inflater, R.layout.bottom_sheet_birthday, null, false, component);
    }

}
