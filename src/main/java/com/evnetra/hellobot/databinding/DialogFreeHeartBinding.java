/*
 * Declares the views and view model that the free heart dialog's binding exposes, together with
 * the factory methods that create it. The inflate overloads inflate R.layout.dialog_free_heart
 * through DataBindingUtil, and the bind overloads attach to a view that is already inflated. The
 * overloads without a DataBindingComponent pass the default component along. A concrete subclass
 * supplies setViewModel and fills the view fields through the constructor.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.freeheart.viewmodel.FreeHeartDialogViewModel;

public abstract class DialogFreeHeartBinding extends ViewDataBinding {
    @NonNull
    public final Button button3;
    @NonNull
    public final ImageView freeHeartImage;
    @NonNull
    public final ImageButton imageButton2;
    @NonNull
    public final TextView textView21;
    @Bindable
    protected FreeHeartDialogViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the view
     * arguments arrive already located and cast.
     */
    protected DialogFreeHeartBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button button3
        , ImageView freeHeartImage
        , ImageButton imageButton2
        , TextView textView21
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button3 = button3;
        this.freeHeartImage = freeHeartImage;
        this.imageButton2 = imageButton2;
        this.textView21 = textView21;
    }
    public abstract void setViewModel(@Nullable FreeHeartDialogViewModel viewModel);

    @Nullable
    public FreeHeartDialogViewModel getViewModel() {
        // Null until a view model is set, or after null is set.
        return mViewModel;
    }

    @NonNull
    public static DialogFreeHeartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFreeHeartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogFreeHeartBinding)DataBindingUtil.<DialogFreeHeartBinding>inflate(inflater, R.layout.dialog_free_heart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogFreeHeartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFreeHeartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the root view comes back detached.
        return (DialogFreeHeartBinding)DataBindingUtil.<DialogFreeHeartBinding>inflate(inflater, R.layout.dialog_free_heart, null, false, bindingComponent);
    }
    public static DialogFreeHeartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogFreeHeartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's bind with this layout id to attach a binding to an existing view
        // tree, then casts the result to this type.
        return (DialogFreeHeartBinding)bind(bindingComponent, view, R.layout.dialog_free_heart);
    }
}
