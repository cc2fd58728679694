/*
 * Holds typed references to the views of the birthday list layout and a bindable
 * BirthDayListViewModel slot, and builds itself by inflating that layout through the data binding
 * library. A concrete subclass from the library passes the views into the protected constructor,
 * and the inflate methods return the result cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.profile.viewmodel.BirthDayListViewModel;

public abstract class ActivityBirthdayListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout loadingFrame;

    @NonNull
    public final RecyclerView birthdayList;

    @NonNull
    public final ProgressBar loadingBar;

    @Bindable
    protected BirthDayListViewModel viewModel;

    @NonNull
    public final ToolbarWithBackBinding toolbar;

    /**
     * Each view reference is set once here and is final, so it can be read as soon as inflation
     * returns.
     */
    protected ActivityBirthdayListBinding(Object bindingComponent, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout1, RecyclerView recyclerView, ProgressBar progressBar, ToolbarWithBackBinding toolbarWithBackBinding) {
        super(bindingComponent, view, i);
        this.contentFrame = frameLayout;
        this.loadingFrame = frameLayout1;
        this.birthdayList = recyclerView;
        this.loadingBar = progressBar;
        this.toolbar = toolbarWithBackBinding;
    }

    @NonNull
    public static ActivityBirthdayListBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component returned here is discarded, and null is passed on as the binding
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityBirthdayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach set to false inflates the layout detached, so the root view is
        // not added to any parent here.
        return ((ActivityBirthdayListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_birthday_list, null, false, bindingComponent));
    }
}
