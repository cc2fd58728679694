/*
 * Abstract base of the search_header_item binding: it holds the bindable titleRes Integer and
 * inflates the layout, while the generated subclass supplies setTitleRes and the view update. Both
 * inflate overloads end in inflateInternal, the first passing the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * Base binding for search_header_item: a header text showing the count variable.
 */
public abstract class SearchHeaderItemBinding extends ViewDataBinding {

    // views
    @Bindable
    protected Integer titleRes;

    protected SearchHeaderItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitleRes(@Nullable Integer titleRes);

    @Nullable
    public Integer getTitleRes() {
        // Returns the last value given to setTitleRes, or null before any call.
        return titleRes;
    }

    @NonNull
    public static SearchHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.search_header_item, attaching it to root only when
        // attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.<SearchHeaderItemBinding>inflateInternal(inflater, R.layout.search_header_item, root, attachToRoot, component);
    }
}
