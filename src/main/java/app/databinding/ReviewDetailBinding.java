/*
 * Abstract data binding base for a review detail screen. It holds a back button, an included
 * close-toolbar binding and name, body and date text views. It also keeps two bindable variables,
 * title and review. Subclasses implement the setters, and the getters return the last stored
 * values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.home_section.model.Review;

public abstract class ReviewDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final CloseToolbarBinding toolbar;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView bodyView;
    @NonNull
    public final TextView dateView;

    @Bindable
    protected String title;
    @Bindable
    protected Review review;

    protected ReviewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton backButton, CloseToolbarBinding toolbar, TextView nameView, TextView bodyView, TextView dateView) {
        // _localFieldCount is passed through unchanged and sets how many observable fields the
        // subclass may register.
        super(_bindingComponent, _root, _localFieldCount);

        this.backButton = backButton;

        this.toolbar = toolbar;
        this.nameView = nameView;
        this.bodyView = bodyView;
        this.dateView = dateView;

    }

    /**
     * The field is protected, so implementations store the value themselves before getTitle can
     * return it.
     */
    public abstract void setTitle(@Nullable String title);

    public String getTitle() {
        return title;
    }

    public abstract void setReview(@Nullable Review review);

    public Review getReview() {
        return review;
    }
}
