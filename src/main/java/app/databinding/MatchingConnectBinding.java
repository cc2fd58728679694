/*
 * Drives the matching connect screen from MatchingConnectViewModel. Four LiveData values (start
 * result, matching details, meet-again channels and loading) are observed through registration
 * slots 0 to 3, and each change only sets a dirty bit. executeBindings later reads the view model
 * again and updates the action button label, the two lists, the subtitle, the divider, the bottom
 * bar and the refresh spinner. Setting the view model or calling invalidateAll marks broad bits,
 * so every group is recomputed. Clicks on the action button reach onClick, which calls the view
 * model's onChatStarted, and every read or write of mDirtyFlags happens under the binding's own
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.connect.viewmodel.MatchingConnectViewModel;
import com.evnetra.hellobot.utils.custom.BackButton;
import com.evnetra.hellobot.utils.custom.LeafySwipeRefresh;

import java.util.List;

import app.binding2.ViewBindingAdapter;
import app.binding3.RecyclerBindings;
import click.ClickHandler;

/**
 * Dirty bits: 0x1 startResult, 0x2 matching details, 0x4 meet-again list, 0x8 loading, 0x10 view
 * model, 0x20 invalidateAll. Bits 0x40 to 0x800 are derived inside executeBindings and are never
 * stored.
 */
public class MatchingConnectBinding extends ActivityMatchingConnectBinding implements
        ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The values are slots in the bindings array from mapBindings, and the constructor casts
        // by those indices. Views that carry no expression use slots 9 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_appbar, 9);
        sViewsWithIds.put(R.id.guide_line, 10);
        sViewsWithIds.put(R.id.btn_back, 11);
        sViewsWithIds.put(R.id.iv_heart_one, 12);
        sViewsWithIds.put(R.id.iv_heart_two, 13);
        sViewsWithIds.put(R.id.iv_heart_three, 14);
        sViewsWithIds.put(R.id.iv_title, 15);
        sViewsWithIds.put(R.id.iv_lamama, 16);
        sViewsWithIds.put(R.id.sv_connect, 17);
    }

    /**
     * The root and the bottom bar come straight from slots 0 and 8 and have no superclass fields,
     * so this class keeps them itself.
     */
    private final CoordinatorLayout coordinatorRoot;
    private final LinearLayout bottomBar;
    /**
     * Created once in the constructor and attached to the button only during a full invalidation
     * pass.
     */
    private final View.OnClickListener clickListener;
    /**
     * Starts at all bits set so the first executeBindings treats every expression as dirty;
     * invalidateAll in the constructor then overwrites it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public MatchingConnectBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the bindings array size, one more than the highest slot index of 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes,
                sViewsWithIds));
    }

    private MatchingConnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching registration ids 0 to 3 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (BackButton) bindings[11]
                , (Button) bindings[2]
                , (Guideline) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[14]
                , (ImageView) bindings[13]
                , (ImageView) bindings[16]
                , (ImageView) bindings[15]
                , (LeafySwipeRefresh) bindings[3]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[5]
                , (NestedScrollView) bindings[17]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (AppBarLayout) bindings[9]
                , (View) bindings[6]);
        // Clearing the tags stops these views from being mapped again as binding targets.
        this.btActionConnect.setTag(null);
        // Slot 0 is the root and slot 8 the bottom bar; if the layout's view types differ from
        // these casts, construction throws a ClassCastException.
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.bottomBar = (LinearLayout) bindings[8];
        this.bottomBar.setTag(null);
        this.leafySwipeRefresh.setTag(null);
        this.matchingList.setTag(null);
        this.recentConnectList.setTag(null);
        this.tvBigTitle.setTag(null);
        this.tvSmallTitle.setTag(null);
        this.viewHorizontalBottomDivider.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Each onChange handler only marks its bit; the views are refreshed later by executeBindings.
     * The handler names do not match the registration slots, which follow onFieldChange.
     */
    private boolean onChangeListLiveData(LiveData flag, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Other ids return false, which tells
        // the caller nothing was marked.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(LiveData flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLifecycle(androidx.lifecycle.MutableLiveData flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuickRequest(LiveData flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving during the rebind
        // sets fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into a local once, so every group in this pass works from the same view model
        // reference.
        MatchingConnectViewModel viewModel = this.mViewModel;
        Boolean isLoadingValue = null;
        LiveData loading = null;
        boolean hasMatchingDetails;
        List meetAgainList;
        boolean hasMeetAgain;
        boolean bottomBarVisible;
        boolean isLoading;
        String actionButtonText;
        // 0x3f covers every stored bit. If none is set, all derived values fall back to null or
        // false.
        if ((0x3fL & dirtyFlags) != 0) {

            // 0x31 combines start result, view model and full invalidation, the only bits that can
            // change the button label. For example, a start result of true under dirty 0x1 picks
            // the quick-request label, and only the button text is reset later in this pass.
            if ((dirtyFlags & 0x31L) != 0) {

                LiveData startResult = null;
                if (viewModel != null) {
                    startResult = viewModel.getStartedChat();
                }

                // Registering slot 0 with the current LiveData switches the observer whenever the
                // view model or its LiveData instance changes.
                updateLiveDataRegistration(0, startResult);

                Boolean startResultValue = null;
                if (startResult != null) {
                    startResultValue = (Boolean) startResult.getValue();
                }
                // A null or unset value is treated as false, which selects the create button
                // label.
                final boolean quickRequest = ViewDataBinding.safeUnbox(startResultValue);

                if ((dirtyFlags & 0x31L) != 0) {
                    if (quickRequest) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // The string is looked up through the button's resources on each pass, so it
                // follows the current configuration.
                actionButtonText = this.btActionConnect.getResources()
                        .getString(quickRequest ? R.string.matching_screen_label_quick_request
                                : R.string.matching_screen_create_button);
            } else {
                actionButtonText = null;
            }

            // 0x3a also includes the loading bit 0x8, because the details views depend on loading
            // too; a loading change alone therefore re-reads the details list.
            if ((dirtyFlags & 0x3aL) != 0) {

                LiveData viewModelMatchingDetails = null;
                if (viewModel != null) {
                    viewModelMatchingDetails = viewModel.getMatchingDetails();
                }

                // Slot 1 holds the matching details, and its change handler sets 0x2.
                updateLiveDataRegistration(1, viewModelMatchingDetails);

                List matchingDetails = null;
                if (viewModelMatchingDetails != null) {
                    matchingDetails = (List) viewModelMatchingDetails.getValue();
                }
                // A null list counts as empty, so the connect list, subtitle and divider stay
                // hidden.
                hasMatchingDetails = (matchingDetails != null ? matchingDetails.size() : 0) > 0;

                if ((dirtyFlags & 0x3aL) != 0) {
                    if (hasMatchingDetails) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                hasMatchingDetails = false;
            }

            // 0x3c likewise adds loading to the meet-again bit 0x4. When only loading changed
            // (dirty 0x8), the 0x34 test below fails and bottomBarVisible is false, but the bottom
            // bar setter is skipped by the same test, so the bar keeps its state.
            if ((dirtyFlags & 0x3cL) != 0) {

                LiveData viewModelMeetAgain = null;
                if (viewModel != null) {
                    viewModelMeetAgain = viewModel.getMeetAgainChannels();
                }

                // Slot 2 holds the meet-again channels, and its change handler sets 0x4.
                updateLiveDataRegistration(2, viewModelMeetAgain);

                meetAgainList = null;
                if (viewModelMeetAgain != null) {
                    meetAgainList = (List) viewModelMeetAgain.getValue();
                }

                int size = 0;
                if (meetAgainList != null) {
                    size = meetAgainList.size();
                }
                // With a meet-again list of 2 items, size is 2 and hasMeetAgain is true, so the
                // bottom bar value below comes out false.
                hasMeetAgain = size > 0;

                if ((dirtyFlags & 0x3cL) != 0) {
                    if (hasMeetAgain) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // the bottom bar shows only while the meet-again list is empty
                bottomBarVisible = (dirtyFlags & 0x34L) != 0 && size <= 0;
            } else {
                meetAgainList = null;
                bottomBarVisible = false;
                hasMeetAgain = false;
            }

            // 0x38 combines loading, view model and full invalidation, the cases where the refresh
            // spinner needs a new value.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    loading = viewModel.isLoading();
                }

                // Slot 3 is the loading LiveData, and its change handler sets 0x8.
                updateLiveDataRegistration(3, loading);

                if (loading != null) {
                    isLoadingValue = (Boolean) loading.getValue();
                }

                // A null loading value becomes false, so the spinner stops when no view model is
                // set.
                isLoading = ViewDataBinding.safeUnbox(isLoadingValue);
            } else {
                isLoading = false;
            }
        } else {
            // With no stored bit set, nothing below is applied, because every setter is guarded by
            // a stored-bit test; these defaults only satisfy definite assignment.
            actionButtonText = null;
            meetAgainList = null;
            isLoading = false;
            hasMatchingDetails = false;
            bottomBarVisible = false;
            hasMeetAgain = false;
        }

        boolean notLoading;
        // 0x880 is the derived "has details" or "has meet-again" bit. Loading is read again only
        // when one of those lists is present, so notLoading stays false otherwise.
        if ((dirtyFlags & 0x880L) != 0) {

            // Same LiveData as slot 3 above. Re-registering it is a no-op when the instance is
            // unchanged.
            LiveData loading1 = viewModel != null ? viewModel.isLoading() : loading;

            updateLiveDataRegistration(3, loading1);

            // Without a view model, loading1 is null and the value falls back to isLoadingValue,
            // which is also null, giving false.
            isLoading = ViewDataBinding.safeUnbox(loading1 != null ? (Boolean) loading1.getValue() : isLoadingValue);
            notLoading = !isLoading;
        } else {
            notLoading = false;
        }

        long matchingDetailsFlags = dirtyFlags & 0x3aL;
        // A list is shown only when it is non-empty and loading is false. For example, with 3
        // matching details and loading true, all three views stay hidden.
        final boolean matchingDetailsVisible = matchingDetailsFlags != 0 && hasMatchingDetails && notLoading;
        // Reuses the meet-again mask, so the list's visibility is reset on a loading change as
        // well as on a list change.
        long meetAgainFlags = dirtyFlags & 0x3cL;
        final boolean meetAgainVisible = meetAgainFlags != 0 && hasMeetAgain && notLoading;

        // 0x20 is set only by invalidateAll, so the click listener and the static guide text are
        // applied once per full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btActionConnect.setOnClickListener(this.clickListener);
            String guideText = this.tvBigTitle.getResources()
                    .getString(R.string.matching_screen_label_create_guide);
            String guidePoint = this.tvBigTitle.getResources()
                    .getString(R.string.matching_screen_label_create_guide_point);
            ViewBindingAdapter.setPointText(this.tvBigTitle, guideText, guidePoint);
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // Guarded by the same mask that computed actionButtonText, so the null label from the
            // skipped branch is never written.
            TextViewBindingAdapter.setText(this.btActionConnect, actionButtonText);
        }

        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setVisible(this.bottomBar, bottomBarVisible, false);
            // matchingList is fed the meet-again list, not the matching details; recentConnectList has
            // no items binding here.
            RecyclerBindings.setItems(this.matchingList, meetAgainList, true);
        }

        if ((dirtyFlags & 0x38L) != 0) {
            // Outside the 0x38 mask this call is skipped, rather than forcing the spinner off with
            // the default false.
            this.leafySwipeRefresh.setRefreshing(isLoading);
        }

        if (meetAgainFlags != 0) {
            // Example: loading turns false while there are two meet-again items. Dirty 0x8 yields
            // hasMeetAgain true, sets 0x800, makes notLoading true and shows matchingList.
            ViewBindingAdapter.setVisible(this.matchingList, meetAgainVisible, false);
        }

        if (matchingDetailsFlags != 0) {
            ViewBindingAdapter.setVisible(this.recentConnectList, matchingDetailsVisible, false);
            ViewBindingAdapter.setVisible(this.tvSmallTitle, matchingDetailsVisible, false);
            ViewBindingAdapter.setVisible(this.viewHorizontalBottomDivider, matchingDetailsVisible, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included bindings, pending work is just a nonzero flag word.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, so bits pending from LiveData changes are overwritten.
            // 0x20 already appears in every mask, so every group still recomputes.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registration order in executeBindings: 0 start result, 1 matching
        // details, 2 meet-again channels, 3 loading.
        switch (localFieldId) {
            case 0:
                return onChangeLifecycle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeListLiveData((LiveData) object, fieldId);
            case 2:
                return onChangeQuickRequest((LiveData) object, fieldId);
            case 3:
                return onChangeIsLoading((LiveData) object, fieldId);
        }
        // An unknown slot reports no change, so ViewDataBinding does not request a rebind for it.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked, so every click routed here is handled the same way.
        final MatchingConnectViewModel viewModel = this.mViewModel;
        // A click while no view model is attached is ignored.
        final boolean javaLangObjectNullViewModelNull = viewModel != null;
        if (javaLangObjectNullViewModelNull) {

            viewModel.onChatStarted();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 55 is the variable id for viewModel; any other id is rejected by returning false.
        if (55 == variableId) {
            setViewModel((MatchingConnectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MatchingConnectViewModel viewModel) {
        // The field is written before the flags, so the rebind that follows reads the new view
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Marking 0x10 re-evaluates every LiveData group, so the observers move to the new
            // view model's LiveData on the next rebind.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 55 that setVariable accepts for the view model.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

}
