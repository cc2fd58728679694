/*
 * Holds typed references to the views of the push-settings layout so callers can reach them
 * without view lookups: one action button, seven switches, sixteen text views, seven divider views
 * and the included toolbar's own binding. The constructor receives every view already resolved and
 * stores each in a final field, while the view-model reference stays protected for a subclass to
 * fill. The static inflate methods create the binding from R.layout.activity_push_setting through
 * the data binding library, using the default binding component unless one is supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.push.viewmodel.PushSettingViewModel;

public abstract class ActivityPushSettingBinding extends ViewDataBinding {
    /**
     * No setter is declared in this class, so this stays null until a subclass assigns it.
     */
    protected PushSettingViewModel mViewModel;
    public final android.widget.Button actionButton;
    public final android.widget.Switch pushSwitch1;
    public final android.widget.Switch pushSwitch2;
    public final android.widget.Switch pushSwitch3;
    public final android.widget.Switch pushSwitch4;
    public final android.widget.Switch pushSwitch5;
    public final android.widget.Switch pushSwitch6;
    public final android.widget.Switch pushSwitch7;
    /**
     * A binding of the included toolbar layout rather than a plain view, so the toolbar's own
     * views are reached through this object.
     */
    public final ToolbarWithBackBinding toolbar;
    public final android.widget.TextView tvPushText1;
    public final android.widget.TextView tvPushText10;
    public final android.widget.TextView tvPushText11;
    public final android.widget.TextView tvPushText12;
    public final android.widget.TextView tvPushText13;
    public final android.widget.TextView tvPushText14;
    public final android.widget.TextView tvPushText15;
    public final android.widget.TextView tvPushText16;
    public final android.widget.TextView tvPushText2;
    public final android.widget.TextView tvPushText3;
    public final android.widget.TextView tvPushText4;
    public final android.widget.TextView tvPushText5;
    public final android.widget.TextView tvPushText6;
    public final android.widget.TextView tvPushText7;
    public final android.widget.TextView tvPushText8;
    public final android.widget.TextView tvPushText9;
    public final android.view.View viewHorizontalDivider1;
    public final android.view.View viewHorizontalDivider2;
    public final android.view.View viewHorizontalDivider3;
    public final android.view.View viewHorizontalDivider4;
    public final android.view.View viewHorizontalDivider5;
    public final android.view.View viewHorizontalDivider6;
    public final android.view.View viewHorizontalDivider7;
    /**
     * Parameters arrive in a fixed order, with the text views running 1, then 10 to 16, then 2 to
     * 9. Neighbouring parameters share a type, so passing views out of this order still compiles
     * but wires the wrong view to a field. _localFieldCount goes to ViewDataBinding as the number
     * of observable slots the subclass will register.
     */
    protected ActivityPushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.Switch pushSwitch1
        , android.widget.Switch pushSwitch2
        , android.widget.Switch pushSwitch3
        , android.widget.Switch pushSwitch4
        , android.widget.Switch pushSwitch5
        , android.widget.Switch pushSwitch6
        , android.widget.Switch pushSwitch7
        , ToolbarWithBackBinding toolbar
        , android.widget.TextView tvPushText1
        , android.widget.TextView tvPushText10
        , android.widget.TextView tvPushText11
        , android.widget.TextView tvPushText12
        , android.widget.TextView tvPushText13
        , android.widget.TextView tvPushText14
        , android.widget.TextView tvPushText15
        , android.widget.TextView tvPushText16
        , android.widget.TextView tvPushText2
        , android.widget.TextView tvPushText3
        , android.widget.TextView tvPushText4
        , android.widget.TextView tvPushText5
        , android.widget.TextView tvPushText6
        , android.widget.TextView tvPushText7
        , android.widget.TextView tvPushText8
        , android.widget.TextView tvPushText9
        , android.view.View viewHorizontalDivider1
        , android.view.View viewHorizontalDivider2
        , android.view.View viewHorizontalDivider3
        , android.view.View viewHorizontalDivider4
        , android.view.View viewHorizontalDivider5
        , android.view.View viewHorizontalDivider6
        , android.view.View viewHorizontalDivider7
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.pushSwitch1 = pushSwitch1;
        this.pushSwitch2 = pushSwitch2;
        this.pushSwitch3 = pushSwitch3;
        this.pushSwitch4 = pushSwitch4;
        this.pushSwitch5 = pushSwitch5;
        this.pushSwitch6 = pushSwitch6;
        this.pushSwitch7 = pushSwitch7;
        this.toolbar = toolbar;
        this.tvPushText1 = tvPushText1;
        this.tvPushText10 = tvPushText10;
        this.tvPushText11 = tvPushText11;
        this.tvPushText12 = tvPushText12;
        this.tvPushText13 = tvPushText13;
        this.tvPushText14 = tvPushText14;
        this.tvPushText15 = tvPushText15;
        this.tvPushText16 = tvPushText16;
        this.tvPushText2 = tvPushText2;
        this.tvPushText3 = tvPushText3;
        this.tvPushText4 = tvPushText4;
        this.tvPushText5 = tvPushText5;
        this.tvPushText6 = tvPushText6;
        this.tvPushText7 = tvPushText7;
        this.tvPushText8 = tvPushText8;
        this.tvPushText9 = tvPushText9;
        this.viewHorizontalDivider1 = viewHorizontalDivider1;
        this.viewHorizontalDivider2 = viewHorizontalDivider2;
        this.viewHorizontalDivider3 = viewHorizontalDivider3;
        this.viewHorizontalDivider4 = viewHorizontalDivider4;
        this.viewHorizontalDivider5 = viewHorizontalDivider5;
        this.viewHorizontalDivider6 = viewHorizontalDivider6;
        this.viewHorizontalDivider7 = viewHorizontalDivider7;
    }
    public static ActivityPushSettingBinding inflate(LayoutInflater inflater) {
        // Uses the application-wide default component held by DataBindingUtil, which is null if
        // none was ever set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPushSettingBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the root view is detached and has no
        // parent layout params. The caller must place getRoot() into the window or a container
        // itself.
        return ViewDataBinding.<ActivityPushSettingBinding>inflateInternal(inflater, R.layout.activity_push_setting, null, false, component);
    }
}
