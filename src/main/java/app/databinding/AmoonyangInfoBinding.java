/*
 * Holds the views of the amoonyang_info_item layout (one image view and two text views) together
 * with the AmoonyangInfo value bound to them. Callers get an instance through inflate, which
 * builds R.layout.amoonyang_info_item and casts the resulting binding to this type. A concrete
 * subclass implements setInfo and fills the protected info field that getInfo returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.AmoonyangInfo;

public abstract class AmoonyangInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    protected AmoonyangInfo info;

    protected AmoonyangInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * A subclass implements this and accepts null; getInfo only reflects whatever that subclass
     * stores in info.
     */
    public abstract void setInfo(@Nullable AmoonyangInfo info);

    public AmoonyangInfo getInfo() {
        return info;
    }

    @NonNull
    public static AmoonyangInfoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static AmoonyangInfoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast holds only if the layout resource is bound to a subclass of this type.
        // attachToParent decides whether LayoutInflater adds the new root to parent at once.
        return (AmoonyangInfoBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.amoonyang_info_item, parent, attachToParent,
                        component);
    }
}
