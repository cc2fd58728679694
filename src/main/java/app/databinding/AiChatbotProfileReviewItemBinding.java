/*
 * View binding for one review item row. inflate builds the item view and delegates to bind, which
 * looks up seven child views by id and wraps them, with the root, in a new instance. Lookup
 * happens once, so later access through the public fields costs nothing. A layout missing any of
 * the views fails at bind time with a NullPointerException naming that view's resource, and
 * getRoot hands back the ConstraintLayout the binding was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnetra.hellobot.R;

/**
 * A view binding for a single review item. It has no observers and no rebind step; it only holds
 * direct references to the views.
 */
public final class AiChatbotProfileReviewItemBinding implements ViewBinding {
    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final TextView heartCountText;

    @NonNull
    public final TextView reviewDateText;

    @NonNull
    public final TextView reviewDescText;

    @NonNull
    public final TextView reviewNameText;

    /**
     * Private and reached only through getRoot, which returns the same object that bind was given.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RatingBar ratingBar;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already passed a
     * null check there.
     */
    private AiChatbotProfileReviewItemBinding(@NonNull final ConstraintLayout root, @NonNull final ImageView previewImage, @NonNull final RatingBar ratingBar, @NonNull final TextView commentCountText, @NonNull final TextView heartCountText, @NonNull final TextView reviewDateText, @NonNull final TextView reviewDescText, @NonNull final TextView reviewNameText) {
        this.root = root;
        this.previewImage = previewImage;
        this.ratingBar = ratingBar;
        this.commentCountText = commentCountText;
        this.heartCountText = heartCountText;
        this.reviewDateText = reviewDateText;
        this.reviewDescText = reviewDescText;
        this.reviewNameText = reviewNameText;
    }

    @NonNull
    public static AiChatbotProfileReviewItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // The view is always inflated detached. It is added to viewGroup by hand only when b is
        // true, and in that case viewGroup must not be null.
        final View inflate = layoutInflater.inflate(R.layout.ai_chatbot_profile_review_item, viewGroup, false);
        // Attaching after inflation still lets viewGroup supply layout params during inflate,
        // since it is passed as the root argument.
        if (b) {
            viewGroup.addView(inflate);
        }
        // bind reads from the inflated view whether or not it was attached.
        return bind(inflate);
    }

    @NonNull
    public static AiChatbotProfileReviewItemBinding bind(@NonNull final View view) {
        // id of the view looked up last, reported when it is missing
        int id = R.id.iv_review_preview;
        // Each lookup updates id first. When a view is missing, the exception then names the first
        // id that could not be found.
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        // Each level runs only when the previous view was found, so a failure stops the chain and
        // leaves id on the missing view. For example, a missing tv_heart_count leaves id at
        // R.id.tv_heart_count, and the later lookups never run.
        if (imageView != null) {
            id = R.id.rb_review_rate;
            final RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, id);
            if (ratingBar != null) {
                id = R.id.tv_comment_count;
                final TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tv_heart_count;
                    final TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.tv_review_date;
                        final TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.tv_review_desc;
                            final TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView4 != null) {
                                id = R.id.tv_review_name;
                                final TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView5 != null) {
                                    // The root view is cast to ConstraintLayout, so the layout's
                                    // root element must be one.
                                    return new AiChatbotProfileReviewItemBinding((ConstraintLayout) view, imageView, ratingBar, textView, textView2, textView3, textView4, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type, so callers need no
     * cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
