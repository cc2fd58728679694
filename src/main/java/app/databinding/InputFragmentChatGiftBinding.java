/*
 * Declares the view fields and the bindable view model that a concrete binding for the gift input
 * fills in. The constructor takes each view already looked up and stores it in a public final
 * field, so the references never change afterward, and passes the observable slot count to
 * ViewDataBinding. The view model stays null until a subclass's setViewModel stores one, and
 * getViewModel just returns that field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.gift.ChatGiftListViewModel;
import com.evnetra.hellobot.chat_input.custom.CircleIndicator;

/**
 * Base binding for input_fragment_chat_gift: the gift input with its gift pages, indicator, amount input and send button, bound to ChatGiftListViewModel.
 */
public abstract class InputFragmentChatGiftBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton sendButton;

    @NonNull
    public final ImageButton micButton;

    @NonNull
    public final LinearLayout containerHeartInfo;

    @NonNull
    public final ConstraintLayout containerInputHeart;

    @NonNull
    public final EditText messageInput;

    @NonNull
    public final CircleIndicator giftIndicator;

    @NonNull
    public final ImageView iconHeart;

    @NonNull
    public final ImageView ivHeart;

    @NonNull
    public final RecyclerView rvGiftPage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @Bindable
    protected ChatGiftListViewModel viewModel;

    /**
     * Parameters are assigned by position, so the views must be passed in exactly this order to
     * land in the right fields. localFieldCount is the number of observable slots the superclass
     * tracks.
     */
    protected InputFragmentChatGiftBinding(Object bindingComponent, View root, int localFieldCount, ImageButton sendButton, ImageButton micButton, LinearLayout containerHeartInfo, ConstraintLayout containerInputHeart, EditText messageInput, CircleIndicator giftIndicator, ImageView iconHeart, ImageView ivHeart, RecyclerView rvGiftPage, TextView titleText, TextView hintText, ConstraintLayout topLayout, ConstraintLayout bottomLayout) {
        super(bindingComponent, root, localFieldCount);
        this.sendButton = sendButton;
        this.micButton = micButton;
        this.containerHeartInfo = containerHeartInfo;
        this.containerInputHeart = containerInputHeart;
        this.messageInput = messageInput;
        this.giftIndicator = giftIndicator;
        this.iconHeart = iconHeart;
        this.ivHeart = ivHeart;
        this.rvGiftPage = rvGiftPage;
        this.titleText = titleText;
        this.hintText = hintText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Abstract here, so getViewModel only reflects what an implementation stores in the viewModel
     * field.
     */
    public abstract void setViewModel(@Nullable ChatGiftListViewModel viewModel);

    @Nullable
    public ChatGiftListViewModel getViewModel() {
        return viewModel;
    }
}
