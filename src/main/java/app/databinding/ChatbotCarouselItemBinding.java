/*
 * Declares the views and the bindable message handler of a chatbot carousel message row, with
 * inflate helpers that create the matching subclass from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.card.CarouselMessageHandler;
import com.evnetra.hellobot.R;

/**
 * Base binding for message_item_chatbot_carousel: avatar, name and the carousel list of a chatbot message, bound to the message handler.
 */
public abstract class ChatbotCarouselItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCarousel;

    @NonNull
    public final android.widget.TextView descriptionText;

    /**
     * Bindable, so a subclass's setItem can announce the change to observers of this binding;
     * getItem returns it as stored.
     */
    @Bindable
    protected CarouselMessageHandler item;

    /**
     * Receives the views that the subclass found in its mapped bindings; they are final and marked
     * non-null here.
     */
    protected ChatbotCarouselItemBinding(Object bindingComponent, View root, int localFieldCount, de.hdodenhof.circleimageview.CircleImageView avatar, android.widget.TextView nameText, androidx.recyclerview.widget.RecyclerView rvCarousel, android.widget.TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.rvCarousel = rvCarousel;
        this.descriptionText = descriptionText;
    }

    public abstract void setItem(@Nullable CarouselMessageHandler item);

    @Nullable
    public CarouselMessageHandler getItem() {
        return item;
    }

    @NonNull
    public static ChatbotCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatbotCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when true the row is added to root, otherwise root
        // only supplies layout parameters.
        return ViewDataBinding.<ChatbotCarouselItemBinding>inflateInternal(inflater, R.layout.message_item_chatbot_carousel, root, attachToRoot, component);
    }
}
