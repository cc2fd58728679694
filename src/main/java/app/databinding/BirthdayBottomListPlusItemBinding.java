/*
 * Wraps the birthday_bottom_list_plus_item layout so a caller can inflate it and attach a
 * SelectableAddButton view model. Both inflate overloads end in ViewDataBinding.inflateInternal,
 * which builds the view tree for that layout and returns it cast to this type. The view model then
 * comes in through setViewModel, whose body lives in a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel;

public abstract class BirthdayBottomListPlusItemBinding extends ViewDataBinding {
    /**
     * This overload delegates to the four-argument one with a null binding component.
     */
    @NonNull
    public static BirthdayBottomListPlusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) { DataBindingUtil.getDefaultComponent(); return inflate(inflater, root, attachToRoot, null); }
    @NonNull
    public static BirthdayBottomListPlusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) { return (BirthdayBottomListPlusItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.birthday_bottom_list_plus_item, root, attachToRoot, component); }
    public abstract void setViewModel(@Nullable BirthDayBottomViewModel.SelectableItem.SelectableAddButton viewModel);

    /**
     * Returns mViewModel, which is null until a subclass assigns it.
     */
    public BirthDayBottomViewModel.SelectableItem.SelectableAddButton getViewModel() {
        return mViewModel;
    }
    protected BirthdayBottomListPlusItemBinding(Object _bindingComponent, View _root, int _localFieldCount) { super(_bindingComponent, _root, _localFieldCount); }
    protected BirthDayBottomViewModel.SelectableItem.SelectableAddButton mViewModel;
}
