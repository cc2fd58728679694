/*
 * Binds the profile tab. A view model supplies two ObservableBoolean flags and is handed to two
 * included bindings, a sign-in layout and an anonymous layout. The first flag drives the back
 * button's visibility; the second shows one menu container when true and the other when false.
 * Five views share one onClick, which maps each source id to a view model call. Observer callbacks
 * only set dirtyFlags bits. executeBindings applies what those bits select and then always runs
 * both included bindings, which also receive invalidation, pending checks and the lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import click.ClickHandler;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.profile.model.HellobotMenu;
import app.binding2.ViewBindings;
import profileviewmodel.MyProfileViewModel;

public class ProfileBinding extends FragmentProfileBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Twelve slots. The sign-in layout included inside the view at slot 3 gets slot 8, and the
        // anonymous layout inside slot 4 gets slot 9. Slots 3 and 4 are the two FrameLayout menu
        // containers, so each container's visibility covers one include.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(3, new String[]{"profile_signin"}, new int[]{8}, new int[]{R.layout.profile_signin});
        includes.setIncludes(4, new String[]{"profile_anonymous"}, new int[]{9}, new int[]{R.layout.profile_anonymous});
        viewsWithIds = new SparseIntArray();
        // Ids for slots 10 and 11, which the superclass receives as its TextView and FrameLayout.
        viewsWithIds.put(R.id.tv_tab_title, 10);
        viewsWithIds.put(R.id.view_profile, 11);
    }

    private final ScrollView scrollView;
    private final ImageButton backButton;
    private final FrameLayout firstMenuContainer;
    private final FrameLayout secondMenuContainer;
    private final ProfileAnonymousBinding anonymousProfileBinding;
    private final TextView tabTitle;
    private final TextView profileTextView;
    private final TextView profileSubtitle;
    private final View.OnClickListener mailClickListener;
    private final View.OnClickListener moreClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener settingClickListener;
    private final View.OnClickListener noticeClickListener;
    // 0x1: first flag, 0x2: second flag, 0x4: view model, 0x8: sign-in include, 0x10: full rebind
    private long dirtyFlags = -1L;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private boolean onProfileSignInChanged(ProfileScreenBinding sender, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 0 of the view model sets 0x4, which is in every mask (0x15, 0x16 and 0x14), so both
     * flags are read again and the includes receive the model again.
     */
    private boolean onViewModelChanged(MyProfileViewModel sender, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSecondFlagChanged(ObservableBoolean sender, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFirstFlagChanged(ObservableBoolean sender, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyProfileViewModel viewModel = mViewModel;
        ObservableBoolean firstFlag = null;
        boolean secondFlagGet = false;
        ObservableBoolean secondFlag = null;
        boolean firstFlagGet = false;
        boolean secondFlagAnonymousLoginGetViewVisibilityViewVisible = false;

        // Each mask combines bits: 0x17 is full 0x10, model 0x4, second flag 0x2 and first flag
        // 0x1. For example, a change to only the second flag gives 0x2: 0x2 & 0x16 is non-zero but
        // 0x2 & 0x15 is 0, so only the menu containers are updated and the back button keeps its
        // state.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    firstFlag = viewModel.isBackButtonVisible();
                }
                // Observes the current first-flag object in slot 0 and replaces any earlier one.
                // With no model, both flags stay false.
                updateRegistration(0, firstFlag);
                if (firstFlag != null) {
                    firstFlagGet = firstFlag.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    secondFlag = viewModel.getSignedUp();
                }
                updateRegistration(1, secondFlag);
                if (secondFlag != null) {
                    secondFlagGet = secondFlag.get();
                }
                // The second container gets the negation, so the two containers always receive
                // opposite values. With no model the flag is false, so the second container
                // receives true.
                secondFlagAnonymousLoginGetViewVisibilityViewVisible = !secondFlagGet;
            }
        }

        // Only invalidateAll sets 0x10, so the listeners are attached on full passes only and left
        // in place by partial ones.
        if ((dirtyFlags & 0x10L) != 0) {

            this.settingsButton.setOnClickListener(this.settingClickListener);
            this.backButton.setOnClickListener(this.backClickListener);
            this.tabTitle.setOnClickListener(this.noticeClickListener);
            this.profileTextView.setOnClickListener(this.mailClickListener);
            this.profileSubtitle.setOnClickListener(this.moreClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            ViewBindings.setViewVisibility(this.backButton, firstFlagGet, false);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            ViewBindings.setViewVisibility(this.firstMenuContainer, secondFlagGet, false);
            ViewBindings.setViewVisibility(this.secondMenuContainer, secondFlagAnonymousLoginGetViewVisibilityViewVisible, false);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Bit 0x14 matches a full pass or a new or changed model. Both includes receive the
            // same model object.
            this.anonymousProfileBinding.setInfo(viewModel);
            this.profileSignIn.setViewModel(viewModel);
        }
        // Runs on every pass whatever the flags are, so pending work in the includes, such as a
        // model just handed to them, is applied during this pass.
        ViewDataBinding.executeBindingsOn(profileSignIn);
        ViewDataBinding.executeBindingsOn(anonymousProfileBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either include has its own, because
        // executeBindings also runs the includes.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (profileSignIn.hasPendingBindings()) {
            return true;
        }
        if (anonymousProfileBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x10 rather than adding to them; every mask in
            // executeBindings contains 0x10. The includes are invalidated too, so their own full
            // pass runs inside this one.
            dirtyFlags = 0x10L;
        }
        profileSignIn.invalidateAll();
        anonymousProfileBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        // Slots 0 and 1 are the two flags, 2 is the view model and 3 is the sign-in include. Each
        // handler turns field 0 into its dirty bit and returns true, so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onFirstFlagChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSecondFlagChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onViewModelChanged((MyProfileViewModel) object, fieldId);
            case 3 :
                return onProfileSignInChanged((ProfileScreenBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.profileSignIn.setLifecycleOwner(lifecycleOwner);
        this.anonymousProfileBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId , View view) {
        int sourceId0 = sourceId;
        MyProfileViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // The ids match the constructor. Id 1 (back button) calls onBackClick; 2 (settings button)
        // sends Setting; 3 (tabTitle) sends Notice; 4 (profileTextView) sends MailToDevs; 5
        // (profileSubtitle) sends More. Nothing happens while no model is set.
        switch(sourceId0) {
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onMenuClick(HellobotMenu.More.INSTANCE);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onMenuClick(HellobotMenu.MailToDevs.INSTANCE);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onMenuClick(HellobotMenu.Notice.INSTANCE);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onMenuClick(HellobotMenu.Setting.INSTANCE);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBackClick();
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MyProfileViewModel viewModel) {
        // Registered in slot 2, so field changes on the model reach onViewModelChanged. Bit 0x4
        // then refreshes both flags and the includes.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four observer slots that onFieldChange handles.
        super(bindingComponent, root, 4
                , (ImageButton) bindings[2]
                , (ProfileScreenBinding) bindings[8]
                , (TextView) bindings[10]
                , (FrameLayout) bindings[11]
                );
        this.settingsButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.firstMenuContainer = (FrameLayout) bindings[3];
        this.firstMenuContainer.setTag(null);
        this.secondMenuContainer = (FrameLayout) bindings[4];
        this.secondMenuContainer.setTag(null);
        this.anonymousProfileBinding = (ProfileAnonymousBinding) bindings[9];
        // Makes this binding the include's container, so rebind requests from the include go
        // through this one.
        setContainedBinding(this.anonymousProfileBinding);
        this.tabTitle = (TextView) bindings[5];
        this.tabTitle.setTag(null);
        this.profileTextView = (TextView) bindings[6];
        this.profileTextView.setTag(null);
        this.profileSubtitle = (TextView) bindings[7];
        this.profileSubtitle.setTag(null);
        setContainedBinding(this.profileSignIn);
        setRootTag(root);
        this.mailClickListener = new ClickHandler(this, 4);
        this.moreClickListener = new ClickHandler(this, 5);
        this.backClickListener = new ClickHandler(this, 1);
        this.settingClickListener = new ClickHandler(this, 2);
        this.noticeClickListener = new ClickHandler(this, 3);
        invalidateAll();
    }
}
