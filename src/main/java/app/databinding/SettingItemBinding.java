/*
 * Binds the setting_item row layout (an icon, a divider, a toggle switch, and title, description
 * and value texts) to a SettingItemViewModel. Both inflate overloads end in inflateInternal with
 * the given parent and attach flag. The row's model is supplied with setSettingItem, which a
 * concrete subclass implements, and read back with getSettingItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import profileviewmodel.SettingItemViewModel;

public abstract class SettingItemBinding extends ViewDataBinding {

    /**
     * Forwards the first three arguments to ViewDataBinding and copies each of the six view
     * arguments into the final field of the same name.
     */
    protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, View divider, Switch toggleSwitch, TextView titleText, TextView descriptionText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.divider = divider;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.valueText = valueText;
    }

    /**
     * Forwards with a null binding component; root and attachToRoot are kept as given.
     */
    public static SettingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(
                inflater,
                root,
                attachToRoot,
                null
        );
    }

    /**
     * The layout id is fixed to R.layout.setting_item, so every instance built here inflates the
     * same row.
     */
    public static SettingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return inflateInternal(
                inflater,
                R.layout.setting_item,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    public final ImageView iconImage;
    public final View divider;
    public final Switch toggleSwitch;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView valueText;
    protected SettingItemViewModel settingItem;

    public abstract void setSettingItem(SettingItemViewModel settingItem);

    /**
     * Returns the protected field as is; it is null until assigned.
     */
    public SettingItemViewModel getSettingItem() {
        return settingItem;
    }
}
