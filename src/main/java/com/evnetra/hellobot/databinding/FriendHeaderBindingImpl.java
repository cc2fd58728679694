/*
 * Concrete binding for friend_header that mirrors a FriendsHeaderViewModel onto the header views.
 * Observable values from the view model set the friends-count and notice texts, toggle visibility
 * of the event, notice and banner areas, and feed the banner RecyclerView. A change only sets a
 * bit in mDirtyFlags through onFieldChange or setViewModel, and requestRebind later leads to
 * executeBindings. That method takes and clears the bits and reruns only the view updates whose
 * masks they hit. Bit 0x80 forces a full pass and is the only bit that attaches the two click
 * listeners, which route back through _internalCallbackOnClick.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evnetra.hellobot.BR;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.viewmodel.FriendsHeaderViewModel;

public class FriendHeaderBindingImpl extends FriendHeaderBinding implements com.evnetra.hellobot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 12 go to views found by id that have no bound expression. mapBindings fills
        // slots 0 to 7 from the layout's binding tags, and 13 in the public constructor is the
        // total slot count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.imageView16, 9);
        sViewsWithIds.put(R.id.textView10, 10);
        sViewsWithIds.put(R.id.btn_enter_event, 11);
        sViewsWithIds.put(R.id.recommend_title, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView5;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FriendHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FriendHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.enterEventView.setTag(null);
        this.friendsCount.setTag(null);
        this.friendsNoticeClose.setTag(null);
        this.friendsNoticeTitle.setTag(null);
        this.friendsNoticeView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rvSkillBanner.setTag(null);
        // Links this binding to the root view, so a later lookup on that view finds this binding.
        setRootTag(root);
        // listeners
        mCallback7 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first executeBindings sees every field and both listeners already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone gives a full refresh because every mask in executeBindings includes
                // it, and it is the only bit that attaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including field changes that are recorded but not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, so the caller knows this layout has no such variable.
        if (1 == variableId) {
            setViewModel((FriendsHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FriendsHeaderViewModel ViewModel) {
        // Registers the view model as local field 5 so that changes it reports reach
        // onChangeViewModel; this replaces any registration for an earlier view model.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings, so a new view model refreshes all
            // texts, visibilities and banners. It does not reattach the click listeners, which
            // need 0x80.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Maps each local field id to its dirty bit: 0 friendsListTitle 0x1, 1 hasBanner 0x2, 2
     * hasNotice 0x4, 3 hasEvent 0x8, 4 banners 0x10, 5 the view model 0x20, 6 noticeTitle 0x40.
     * Ids outside 0 to 6 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFriendsListTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasBanner((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHasNotice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHasEvent((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelBanners((androidx.databinding.ObservableArrayList<com.evnetra.hellobot.friends.model.BannerData>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.evnetra.hellobot.friends.viewmodel.FriendsHeaderViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelNoticeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here and below records a change only when fieldId is BR._all. Any other field
     * id returns false and leaves the flags untouched.
     */
    private boolean onChangeViewModelFriendsListTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelFriendsListTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBanner(androidx.databinding.ObservableBoolean ViewModelHasBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasNotice(androidx.databinding.ObservableBoolean ViewModelHasNotice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasEvent(androidx.databinding.ObservableBoolean ViewModelHasEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBanners(androidx.databinding.ObservableArrayList<com.evnetra.hellobot.friends.model.BannerData> ViewModelBanners, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.evnetra.hellobot.friends.viewmodel.FriendsHeaderViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoticeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelNoticeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated then sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFriendsListTitleGet = null;
        boolean viewModelHasEventGet = false;
        java.lang.String viewModelNoticeTitleGet = null;
        boolean viewModelHasNoticeGet = false;
        boolean viewModelHasBannerGet = false;
        com.evnetra.hellobot.friends.viewmodel.FriendsHeaderViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.evnetra.hellobot.friends.model.BannerData> viewModelBanners = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFriendsListTitle = null;
        androidx.databinding.ObservableBoolean viewModelHasEvent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNoticeTitle = null;
        androidx.databinding.ObservableBoolean viewModelHasNotice = null;
        androidx.databinding.ObservableBoolean viewModelHasBanner = null;

        // 0xff covers all eight bits. Each inner mask is one field bit plus 0x20 and 0x80; for
        // example, 0xa1 = 0x80 | 0x20 | 0x1.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: if only friendsListTitle changed, dirtyFlags is 0x1. Then 0x1 & 0xa1 is
            // nonzero, while 0x1 & 0xa2, 0xa4, 0xa8, 0xb0 and 0xe0 are all zero, so only this
            // block and the friendsCount text update run.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.friendsListTitle
                        viewModelFriendsListTitle = viewModel.friendsListTitle;
                    }
                    // Moves the field-0 registration to whatever observable the view model now
                    // holds, so a replaced ObservableField is still watched. With no view model,
                    // the title stays null.
                    updateRegistration(0, viewModelFriendsListTitle);


                    if (viewModelFriendsListTitle != null) {
                        // read viewModel.friendsListTitle.get()
                        viewModelFriendsListTitleGet = viewModelFriendsListTitle.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasBanner
                        viewModelHasBanner = viewModel.hasBanner;
                    }
                    // Same read, re-register and get pattern as above; hasBanner defaults to false
                    // when the view model or the field is null.
                    updateRegistration(1, viewModelHasBanner);


                    if (viewModelHasBanner != null) {
                        // read viewModel.hasBanner.get()
                        viewModelHasBannerGet = viewModelHasBanner.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasNotice
                        viewModelHasNotice = viewModel.hasNotice;
                    }
                    updateRegistration(2, viewModelHasNotice);


                    if (viewModelHasNotice != null) {
                        // read viewModel.hasNotice.get()
                        viewModelHasNoticeGet = viewModelHasNotice.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasEvent
                        viewModelHasEvent = viewModel.hasEvent;
                    }
                    updateRegistration(3, viewModelHasEvent);


                    if (viewModelHasEvent != null) {
                        // read viewModel.hasEvent.get()
                        viewModelHasEventGet = viewModelHasEvent.get();
                    }
            }
            // banners is only registered here, not read; the list itself is handed to
            // loadSkillBanners further down.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.banners
                        viewModelBanners = viewModel.banners;
                    }
                    updateRegistration(4, viewModelBanners);
            }
            // 0xe0 combines noticeTitle's bit 0x40 with 0x20 and 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noticeTitle
                        viewModelNoticeTitle = viewModel.noticeTitle;
                    }
                    updateRegistration(6, viewModelNoticeTitle);


                    if (viewModelNoticeTitle != null) {
                        // read viewModel.noticeTitle.get()
                        viewModelNoticeTitleGet = viewModelNoticeTitle.get();
                    }
            }
        }
        // Listeners are attached only on a full pass. They read mViewModel when clicked, so a new
        // view model needs no reattaching.
        if ((dirtyFlags & 0x80L) != 0) {

            this.enterEventView.setOnClickListener(mCallback6);
            this.friendsNoticeClose.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Receives false, the initial value of viewModelHasEventGet, when there is no view
            // model or no hasEvent field.
            com.evnetra.hellobot.utils.databinding.BindingAdapter.setVisibility(this.enterEventView, viewModelHasEventGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Receives null when there is no view model or no title field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendsCount, viewModelFriendsListTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendsNoticeTitle, viewModelNoticeTitleGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            com.evnetra.hellobot.utils.databinding.BindingAdapter.setVisibility(this.friendsNoticeView, viewModelHasNoticeGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            com.evnetra.hellobot.utils.databinding.BindingAdapter.setVisibility(this.mboundView5, viewModelHasBannerGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // Receives null when there is no view model or it has no banners list.
            com.evnetra.hellobot.friends.viewmodel.FriendsHeaderViewModel.loadSkillBanners(this.rvSkillBanner, viewModelBanners);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evnetra.hellobot.friends.viewmodel.FriendsHeaderViewModel viewModel = mViewModel;



        // sourceId is the id given to each listener in the constructor: 1 for enterEventView, 2
        // for friendsNoticeClose. The view model is read at click time, and a click with none set
        // does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.onEventClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onEventClick();
                }
                break;
            }
            case 2: {
                // viewModel.onNoticeClose()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNoticeClose();
                }
                break;
            }
        }
    }
}
