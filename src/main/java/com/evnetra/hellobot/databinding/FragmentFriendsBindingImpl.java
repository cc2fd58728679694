/*
 * Keeps the friends RecyclerView in step with the view model's header and friends list through the
 * FriendsViewModel binding helpers. Three observable slots are used: 0 for the header field, 1 for
 * the list and 2 for the view model. Each change callback sets its own bit in mDirtyFlags under
 * the instance lock, and setViewModel or invalidateAll requests a rebind. executeBindings then
 * takes and clears the mask, re-reads only what the set bits require, re-registers the observed
 * objects and calls bindFriendsList or bindFriendsHeader.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.model.ChatbotHeader;
import com.evnetra.hellobot.friends.model.ChatbotItem;

public class FragmentFriendsBindingImpl extends FragmentFriendsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh view is found by id, at slot 2. Slot 0 is the root, and the list
        // reaches slot 1 through its layout tag, which the constructor then clears.
        sViewsWithIds.put(R.id.friends_refresh, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: bindings[2] is the refresh view and
        // bindings[1] is the list.
        super(bindingComponent, root, 3
            , (com.evnetra.hellobot.utils.custom.LeafySwipeRefresh) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.listFriends.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3 (0x8), which every mask tested in executeBindings includes, so
                // a full pass re-reads both the header and the list.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.friends.viewmodel.FriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnetra.hellobot.friends.viewmodel.FriendsViewModel ViewModel) {
        // Registering slot 2 first drops the listener on any previous view model and watches the
        // new one, so a null argument simply stops observation. Flag 2 (0x4) lies in both 0xd and
        // 0xe, so the next pass reloads both the header and the list.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts depend on the slot numbers passed to updateRegistration: 0 header, 1
                // list, 2 view model.
                return onChangeViewModelHeader((androidx.databinding.ObservableField<ChatbotHeader>) object, fieldId);
            case 1 :
                return onChangeViewModelFriendsList((androidx.databinding.ObservableArrayList<ChatbotItem>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.evnetra.hellobot.friends.viewmodel.FriendsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeader(androidx.databinding.ObservableField<ChatbotHeader> ViewModelHeader, int fieldId) {
        // Only field id 0 marks the header dirty; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFriendsList(androidx.databinding.ObservableArrayList<ChatbotItem> ViewModelFriendsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.evnetra.hellobot.friends.viewmodel.FriendsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read after the mask has been taken. A null view model leaves every local
        // null, so the helpers are then called with null.
        com.evnetra.hellobot.friends.viewmodel.FriendsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<ChatbotItem> viewModelFriendsList = null;
        com.evnetra.hellobot.friends.model.ChatbotHeader viewModelHeaderGet = null;
        androidx.databinding.ObservableField<ChatbotHeader> viewModelHeader = null;
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines the header, view model and invalidate bits, so a change to the friends
            // list alone skips this block. For example, mask 0x2 fails the 0xd test but passes
            // 0xe.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.header;
                    }
                    // Re-registering, even with null, moves the slot 0 listener onto the current
                    // header field, so a replaced field keeps being observed.
                    updateRegistration(0, viewModelHeader);


                    if ((dirtyFlags & 0xdL) != 0) {
                        // read viewModel.header.get()
                        viewModelHeaderGet = viewModelHeader != null ? viewModelHeader.get() : null;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.friendsList
                        viewModelFriendsList = viewModel.friendsList;
                    }
                    updateRegistration(1, viewModelFriendsList);
            }
        }
        // Each helper runs only when its part is dirty; within one pass the list is pushed before
        // the header.
        if ((dirtyFlags & 0xeL) != 0) {

            com.evnetra.hellobot.friends.viewmodel.FriendsViewModel.bindFriendsList(this.listFriends, viewModelFriendsList);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.evnetra.hellobot.friends.viewmodel.FriendsViewModel.bindFriendsHeader(this.listFriends, viewModelHeaderGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.header
        flag 1 (0x2L): viewModel.friendsList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
