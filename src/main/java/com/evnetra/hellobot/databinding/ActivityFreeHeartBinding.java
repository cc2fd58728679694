/*
 * Declares the typed binding for the free-heart screen. It holds a final reference to each view
 * with an id, the nested FreeHeartMultiBinding for the multi-station section, and the bindable
 * FreeHeartViewModel. Static factories either inflate activity_free_heart or attach to a view
 * already inflated from it. The overloads without a component use DataBindingUtil's default
 * component. Actual view updates are left to a subclass that implements setViewModel.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityFreeHeartBinding extends ViewDataBinding {

    /**
     * Protected so the implementing subclass can assign it in setViewModel. getViewModel returns
     * whatever was last set, or null.
     */
    @Bindable
    protected com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel mViewModel;
    @NonNull
    public final android.widget.LinearLayout freeHeartTopBar;
    @NonNull
    public final com.evnetra.hellobot.freeheart.custom.HeartGaugeBar heartGaugeBar;
    @NonNull
    public final android.widget.ImageView imageView20;
    @NonNull
    public final android.widget.ImageView ivGaugeHeart;
    @NonNull
    public final FreeHeartMultiBinding multiChargeStation;
    @NonNull
    public final android.widget.ImageView runningLeafy;
    @NonNull
    public final android.widget.TextView textView24;
    @NonNull
    public final android.widget.TextView textView25;
    @NonNull
    public final android.widget.TextView textView26;
    @NonNull
    public final android.widget.TextView tvHeartCount;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     * Each view argument is stored as-is, in the order the subclass passes them.
     */
    protected ActivityFreeHeartBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout freeHeartTopBar
        , com.evnetra.hellobot.freeheart.custom.HeartGaugeBar heartGaugeBar
        , android.widget.ImageView imageView20
        , android.widget.ImageView ivGaugeHeart
        , FreeHeartMultiBinding multiChargeStation
        , android.widget.ImageView runningLeafy
        , android.widget.TextView textView24
        , android.widget.TextView textView25
        , android.widget.TextView textView26
        , android.widget.TextView tvHeartCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.freeHeartTopBar = freeHeartTopBar;
        this.heartGaugeBar = heartGaugeBar;
        this.imageView20 = imageView20;
        this.ivGaugeHeart = ivGaugeHeart;
        this.multiChargeStation = multiChargeStation;
        // Makes this binding the parent of the nested multiChargeStation binding, so a rebind the
        // child requests is handled through this parent's pass.
        setContainedBinding(this.multiChargeStation);
        this.runningLeafy = runningLeafy;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.tvHeartCount = tvHeartCount;
    }
    public abstract void setViewModel(@Nullable com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel viewModel);
    @Nullable
    public com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFreeHeartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFreeHeartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // root and attachToRoot behave as in LayoutInflater: the layout gets parent layout params
        // from root, and is added to root only when attachToRoot is true.
        return androidx.databinding.DataBindingUtil.<ActivityFreeHeartBinding>inflate(inflater, com.evnetra.hellobot.R.layout.activity_free_heart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFreeHeartBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFreeHeartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return androidx.databinding.DataBindingUtil.<ActivityFreeHeartBinding>inflate(inflater, com.evnetra.hellobot.R.layout.activity_free_heart, null, false, bindingComponent);
    }
    public static ActivityFreeHeartBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFreeHeartBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Attaches to an existing view instead of inflating. The cast assumes the view was
        // inflated from activity_free_heart.
        return (ActivityFreeHeartBinding)bind(bindingComponent, view, com.evnetra.hellobot.R.layout.activity_free_heart);
    }
}
