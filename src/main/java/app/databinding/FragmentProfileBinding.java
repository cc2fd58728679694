/*
 * Holds the profile tab's typed views and a slot for its view model. Four of the views are passed
 * into the protected constructor, while the content include is bound in that constructor from the
 * root by id. All of them are final and fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import profileviewmodel.MyProfileViewModel;

/**
 * Base binding for fragment_profile: the profile tab with its settings button, the signed-in profile include and the tab title, bound to MyProfileViewModel.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton settingsButton;

    @NonNull
    public final ProfileScreenBinding profileSignIn;

    @NonNull
    public final TextView tvTabTitle;

    @NonNull
    public final FrameLayout viewProfile;

    @NonNull
    public final ProfileContentBinding content;

    @Bindable
    protected MyProfileViewModel mViewModel;

    protected FragmentProfileBinding(Object bindingComponent, View root, int localFieldCount, ImageButton settingsButton, ProfileScreenBinding profileSignIn, TextView tvTabTitle, FrameLayout viewProfile) {
        super(bindingComponent, root, localFieldCount);
        this.settingsButton = settingsButton;
        this.profileSignIn = profileSignIn;
        this.tvTabTitle = tvTabTitle;
        this.viewProfile = viewProfile;
        // The root must contain a view with id content, because this include is found by lookup
        // and not passed in like the other views.
        this.content = ProfileContentBinding.bind(root.findViewById(R.id.content));
    }

    public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

    /**
     * Returns null until a view model has been stored in mViewModel.
     */
    @Nullable
    public MyProfileViewModel getViewModel() {
        return mViewModel;
    }
}
