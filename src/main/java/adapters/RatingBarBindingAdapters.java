/*
 * A static wrapper only; the comparison with the current rating happens inside data binding's
 * RatingBarBindingAdapter.
 */
package adapters;

import android.widget.RatingBar;

import androidx.databinding.adapters.RatingBarBindingAdapter;

/** android:rating on a RatingBar, set only when it changed. */
public final class RatingBarBindingAdapters {
    private RatingBarBindingAdapters() {
    }

    public static void setRating(RatingBar view, float rating) {
        RatingBarBindingAdapter.setRating(view, rating);
    }
}
