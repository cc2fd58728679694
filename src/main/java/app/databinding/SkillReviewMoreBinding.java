/*
 * Holds the typed view references for a review summary row: three images, a container, a badge
 * image and text, an arrow image and a label. The generated subclass passes in views from its
 * mapped slots, and callers read the public final fields directly; nothing is observed or bound
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding exposing three images, a badge, an arrow and a label; it declares no variable
 * setter.
 */
public abstract class SkillReviewMoreBinding extends ViewDataBinding {

    /**
     * Three ImageView parameters are positional; passing them out of order compiles but binds the
     * wrong images.
     */
    protected SkillReviewMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ConstraintLayout container, ImageView badgeImage, TextView badgeText, ImageView arrowImage, TextView labelText) {
        // The local field count sizes the base class's observer slots; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.container = container;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
        this.arrowImage = arrowImage;
        this.labelText = labelText;
    }

    /**
     * The fields are final and set once in the constructor, so they refer to the same views for
     * the binding's whole life.
     */
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ConstraintLayout container;
    public final ImageView badgeImage;
    public final TextView badgeText;
    public final ImageView arrowImage;
    public final TextView labelText;
}
