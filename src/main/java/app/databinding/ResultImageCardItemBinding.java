/*
 * Declares the three views of a card item layout (an image, a scroll view and a text) as public
 * final fields that a subclass fills once through the constructor.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for result_image_card_item: a card with an image and a scrolling description.
 */
public abstract class ResultImageCardItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView scrollContentImage;

    @NonNull
    public final android.widget.ScrollView svDescription;

    @NonNull
    public final android.widget.TextView scrollContentText;

    /**
     * bindingComponent, root and localFieldCount go to ViewDataBinding unchanged. The three views
     * are stored exactly as given, so the subclass decides which slot supplies each one.
     */
    protected ResultImageCardItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView scrollContentImage, android.widget.ScrollView svDescription, android.widget.TextView scrollContentText) {
        super(bindingComponent, root, localFieldCount);
        this.scrollContentImage = scrollContentImage;
        this.svDescription = svDescription;
        this.scrollContentText = scrollContentText;
    }
}
