/*
 * Abstract data binding for the collection_skill_image_item layout, exposing its CardView and a
 * bindable BindableItem. Both inflate overloads end in ViewDataBinding.inflateInternal; the
 * three-argument one first calls DataBindingUtil.getDefaultComponent and then passes a null
 * component. getViewModel returns mViewModel as last stored, and only a subclass's setViewModel
 * can store it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.BindableItem;

import com.evnetra.hellobot.R;

public abstract class CollectionSkillImageItemBinding  extends ViewDataBinding {
    @NonNull
    public final CardView imageCard;
    /**
     * Typed as BindableItem, so any implementation of that type can be bound to this layout.
     */
    @Bindable
    protected BindableItem mViewModel;
    
    /**
     * Takes the CardView found in the inflated tree and keeps it in a public final field for
     * direct access.
     */
    protected CollectionSkillImageItemBinding(final Object o, final View view, final int n, final CardView imageCard) {
        super(o, view, n);
        this.imageCard = imageCard;
    }
    
    @NonNull
    public static CollectionSkillImageItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, b, null);
    }
    
    @NonNull
    public static CollectionSkillImageItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.collection_skill_image_item, viewGroup, b, o);
    }
    
    public abstract void setViewModel(@Nullable final BindableItem p0);

    public BindableItem getViewModel() {
        return mViewModel;
    }
}
