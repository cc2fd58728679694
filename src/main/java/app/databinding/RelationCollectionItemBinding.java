/*
 * Base of the relation collection row's binding: it holds the row's one bound ImageView and the
 * RelationBaseViewModel that the concrete binding stores in mItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelationCollectionItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    protected app.relationreports.RelationBaseViewModel mItem;

    protected RelationCollectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
