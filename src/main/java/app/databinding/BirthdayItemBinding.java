/*
 * Holds typed references to the six views of the birthday list item layout and to the BirthDay
 * shown in it, and inflates that layout through the data binding library. Callers get an instance
 * from inflate and hand it a BirthDay through setBirthDay, which a subclass implements; the views
 * are then reached through the public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.profile.model.BirthDay;

public abstract class BirthdayItemBinding extends ViewDataBinding {

    /**
     * Last item given to this binding; null until something assigns it, and getBirthDay returns it
     * unchanged.
     */
    @Nullable
    protected BirthDay mBirthDay;
    public final TextView textTitle;
    public final ImageView imageIcon;
    public final ImageView imageArrow;
    public final TextView textSubtitle;
    public final View divider;
    public final TextView textValue;

    /**
     * Each view argument is stored as-is in the matching public final field; _localFieldCount goes
     * to ViewDataBinding, which sizes its set of observed slots from it.
     */
    protected BirthdayItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TextView textTitle
        , @NonNull ImageView imageIcon
        , @NonNull ImageView imageArrow
        , @NonNull TextView textSubtitle
        , @NonNull View divider
        , @NonNull TextView textValue
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.imageIcon = imageIcon;
        this.imageArrow = imageArrow;
        this.textSubtitle = textSubtitle;
        this.divider = divider;
        this.textValue = textValue;
    }

    public abstract void setBirthDay(@Nullable BirthDay birthDay);

    public BirthDay getBirthDay() {
        return mBirthDay;
    }

    /**
     * Convenience overload that passes a null binding component to the four-argument form below.
     */
    public static BirthdayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
}
    /**
     * Inflates birthday_list_item into root when attachToRoot is true, otherwise uses root only
     * for layout parameters, and returns the binding typed as this class.
     */
    public static BirthdayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.birthday_list_item, root, attachToRoot, bindingComponent);
}
}
