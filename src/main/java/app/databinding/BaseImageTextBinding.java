package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.chat.gift.ChatGiftUiViewModel;

/**
 * Base binding for a gift notification row: an icon image bound to the notification view model.
 */
public abstract class BaseImageTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView iconImage;

    @Bindable
    protected ChatGiftUiViewModel notification;

    protected BaseImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
    }

    public abstract void setNotification(@Nullable ChatGiftUiViewModel notification);

    @Nullable
    public ChatGiftUiViewModel getNotification() {
        return notification;
    }
}
