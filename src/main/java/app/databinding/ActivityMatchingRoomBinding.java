/*
 * Abstract data binding for a chat layout. It keeps final references to a back button, a Lottie
 * loading animation, two circular avatar images, several text views, containers and a recycler
 * view. The constructor takes these views in a fixed parameter order that the subclass must
 * follow, and the field declarations come after it. The ChatViewModel lives in mViewModel, written
 * through the subclass's setViewModel and read back through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.matching.viewmodel.ChatViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.evnetra.hellobot.utils.custom.BackButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for the chat screen layout: holds every view with an id and the ChatViewModel
 * variable; subclasses do the actual binding.
 */
public abstract class ActivityMatchingRoomBinding extends ViewDataBinding {
    protected ActivityMatchingRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BackButton backButton, LottieAnimationView loadingAnimation
        , ImageView logoImage, FrameLayout contentFrame, TextView titleText
        , CircleImageView avatarImage, CircleImageView secondaryAvatarImage
        , ConstraintLayout rootLayout, LinearLayout bottomContainer
        , RecyclerView recyclerView, TextView subtitleText
        , TextView descriptionText, LinearLayout buttonContainer
    ) {
        // _localFieldCount is the number of observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned by parameter position; swapping two same-typed arguments, such as
        // the two CircleImageViews or the three TextViews, still compiles but attaches the wrong
        // views.
        this.backButton = backButton;
        this.loadingAnimation = loadingAnimation;
        this.logoImage = logoImage;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.secondaryAvatarImage = secondaryAvatarImage;
        this.rootLayout = rootLayout;
        this.bottomContainer = bottomContainer;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.buttonContainer = buttonContainer;
    }
    /**
     * Public and final so screens reach views directly; each is set exactly once by the
     * constructor above.
     */
    public final BackButton backButton;
    public final LottieAnimationView loadingAnimation;
    public final ImageView logoImage;
    public final FrameLayout contentFrame;
    public final TextView titleText;
    public final CircleImageView avatarImage;
    public final CircleImageView secondaryAvatarImage;
    public final ConstraintLayout rootLayout;
    public final LinearLayout bottomContainer;
    public final RecyclerView recyclerView;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final LinearLayout buttonContainer;
    /**
     * Set through setViewModel; may be null until the screen assigns it.
     */
    protected ChatViewModel mViewModel;
    /**
     * Declared abstract here, so the concrete binding decides how the model reaches the views.
     */
    public abstract void setViewModel(ChatViewModel viewModel);

    public ChatViewModel getViewModel() {
        return mViewModel;
    }
}
