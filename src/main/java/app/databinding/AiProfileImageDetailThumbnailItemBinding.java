/*
 * Defines the base binding for one thumbnail item in an AI profile image detail list. It exposes
 * the thumbnail image view and a selection overlay view, and holds the bound image that a subclass
 * receives through setImage and applies to those views. Two inflate overloads create it from the
 * item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.aiprofile.model.AiProfileDetailImage;

public abstract class AiProfileImageDetailThumbnailItemBinding extends ViewDataBinding {

    public final ShapeableImageView thumbnail;

    public final View selectionOverlay;

    protected AiProfileDetailImage mImage;

    protected AiProfileImageDetailThumbnailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView thumbnail, View selectionOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.selectionOverlay = selectionOverlay;
    }

    /**
     * getImage returns mImage directly, so it only reflects what an implementation of this method
     * stores there.
     */
    public abstract void setImage(AiProfileDetailImage image);

    public AiProfileDetailImage getImage() {
        return mImage;
    }

    public static AiProfileImageDetailThumbnailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller adds the
     * view to it later.
     */
    public static AiProfileImageDetailThumbnailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (AiProfileImageDetailThumbnailItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ai_profile_image_detail_thumbnail_item, root, attachToRoot, component);
    }
}
