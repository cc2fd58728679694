/*
 * Holds the views of the activity_setting_language layout (a recycler list, a progress bar and the
 * included back-button toolbar binding) plus a slot for a ProfileSettingLanguageViewModel. The
 * static inflate methods build the layout with no parent and return it cast to this type, so the
 * caller must place the root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.profile.viewmodel.ProfileSettingLanguageViewModel;

public abstract class SettingLanguageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * A subclass holds the view model here; this class declares no setter for it.
     */
    protected ProfileSettingLanguageViewModel viewModel;
    @NonNull
    public final ToolbarWithBackBinding toolbarBinding;

    protected SettingLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ProgressBar progressBar, ToolbarWithBackBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static SettingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static SettingLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the root comes back detached, and the cast
        // holds only if the layout is bound to a subclass of this type.
        return (SettingLanguageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_language, null, false, component);
    }
}
