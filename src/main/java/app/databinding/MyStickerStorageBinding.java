/*
 * Exposes the sticker storage screen's two RecyclerViews and its nested toolbar binding, together
 * with the EmojiExchangeViewModel bound to it, and inflates the activity_my_sticker_storage
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import profileviewmodel.EmojiExchangeViewModel;

public abstract class MyStickerStorageBinding extends ViewDataBinding {

    /**
     * Bound view model; null until assigned.
     */
    @Nullable
    protected EmojiExchangeViewModel mViewModel;

    /**
     * toolbar is itself a binding for an included layout, so its views are reached through it
     * rather than through this class.
     */
    protected MyStickerStorageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull RecyclerView stickerList
        , @NonNull RecyclerView stickerGrid
        , @NonNull ToolbarWithBackBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stickerList = stickerList;
        this.stickerGrid = stickerGrid;
        this.toolbar = toolbar;
    }
    @NonNull
    public final RecyclerView stickerList;
    @NonNull
    public final RecyclerView stickerGrid;
    @NonNull
    public final ToolbarWithBackBinding toolbar;

    /**
     * Passes a null binding component to the overload below.
     */
    public static MyStickerStorageBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
}
    /**
     * Always inflates with no parent and without attaching, so the caller must place the returned
     * root view itself.
     */
    public static MyStickerStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_sticker_storage, null, false, bindingComponent);
}
}
