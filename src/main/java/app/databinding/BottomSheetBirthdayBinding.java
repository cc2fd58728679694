/*
 * Typed references to the bottom_sheet_birthday layout on top of ViewDataBinding: confirm and
 * delete buttons, a card, and six stub proxies for sections that are not inflated up front. The
 * view-model slot is for the subclass that performs the bindings.
 */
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

public abstract class BottomSheetBirthdayBinding extends ViewDataBinding {
    public final LinearLayout buttonLayout;
    public final Button confirmButton;
    public final Button deleteButton;
    public final FrameLayout frameLayout;
    public final CardView cardView;
    /**
     * A ViewStubProxy keeps its stub until the stub is inflated; after that, the inflated view or
     * binding is reached through the proxy, not the stub.
     */
    public final ViewStubProxy dateStub;
    public final ViewStubProxy genderStub;
    public final ViewStubProxy infoStub;
    public final ViewStubProxy nameStub;
    public final ViewStubProxy relationStub;
    public final ViewStubProxy timeStub;
    protected BirthDayBottomViewModel mViewModel;

    /**
     * The super call records the binding component, the root view and the number of observable
     * slots; each view argument is stored as given.
     */
    protected BottomSheetBirthdayBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout buttonLayout, Button confirmButton, Button deleteButton,
        FrameLayout frameLayout, CardView cardView, ViewStubProxy dateStub, ViewStubProxy genderStub,
        ViewStubProxy infoStub, ViewStubProxy nameStub, ViewStubProxy relationStub, ViewStubProxy timeStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.confirmButton = confirmButton;
        this.deleteButton = deleteButton;
        this.frameLayout = frameLayout;
        this.cardView = cardView;
        this.dateStub = dateStub;
        this.genderStub = genderStub;
        this.infoStub = infoStub;
        this.nameStub = nameStub;
        this.relationStub = relationStub;
        this.timeStub = timeStub;
    }

    /**
     * Passes the default binding component on, so any binding adapters registered with it take
     * part.
     */
    public static BottomSheetBirthdayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BottomSheetBirthdayBinding inflate(LayoutInflater inflater,
        Object component) {
        return (BottomSheetBirthdayBinding)inflateInternal(inflater, R.layout.bottom_sheet_birthday, null, false, component);
    }

}
