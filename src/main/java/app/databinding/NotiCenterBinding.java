/*
 * Connects the notification-center layout to a NotiCenterViewModel and an included ad toolbar
 * binding, turning five LiveData values into visibility, list contents, refresh state and the
 * toolbar's native ad. Dirty bits record what changed: 0x1 empty state, 0x2 toolbar binding, 0x4
 * native ad, 0x8 list, 0x10 loading, 0x20 load-enabled, 0x40 view model and 0x80 full rebind.
 * LiveData observed through executeBindings' registrations reports changes to onFieldChange, which
 * sets a bit for a rebind. executeBindings recomputes only the values whose masks match, then
 * always runs the toolbar's pending bindings. Two click listeners forward taps to retry and top
 * events.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ViewBindings;
import click.ClickHandler;
import app.binding3.RecyclerBindings;

import com.google.android.gms.ads.nativead.NativeAd;
import com.evnetra.hellobot.notiCenter.viewmodel.NotiCenterViewModel;
import com.evnetra.hellobot.utils.custom.BackButton;
import com.evnetra.hellobot.utils.custom.LeafySwipeRefresh;

import java.util.ArrayList;

public class NotiCenterBinding extends ActivityNotiCenterBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView2;
    private final ImageButton mboundView6;
    private final TextView mboundView7;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback8;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 3 contains the included home_admob_ad layout, whose binding is placed in slot 8 and
        // becomes the toolbar field.
        sIncludes.setIncludes(3, new String[] {"home_admob_ad"}, new int[] {8}, new int[] {com.evnetra.hellobot.R.layout.home_admob_ad});
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to slots 9 to 14; the other slots below 9 are filled from binding
        // tags.
        sViewsWithIds.put(com.evnetra.hellobot.R.id.toolbar_noti_center, 9);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.backButton, 10);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.ic_push_setting, 11);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.tv_push_setting_title, 12);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.tv_push_setting_description, 13);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.ic_arrow, 14);
    }

    public NotiCenterBinding(DataBindingComponent bindingComponent, View view) {
        // Fifteen slots cover indices 0 to 14.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }
    private NotiCenterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 6 tells the superclass how many observed fields to track, matching local field ids 0
        // to 5 in onFieldChange.
        super(bindingComponent, view, 6
                , (HomeAdmobAdBinding) bindings[8]
                , (BackButton) bindings[10]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[14]
                , (ImageView) bindings[6]
                , (ImageView) bindings[11]
                , (LeafySwipeRefresh) bindings[2]
                , (RecyclerView) bindings[5]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                );
        setContainedBinding(this.toolbar);
        this.container.setTag(null);
        this.emptyLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Field names do not follow slot numbers: mboundView2 holds slot 3, mboundView6 holds slot
        // 1 and mboundView7 holds slot 7.
        this.mboundView2 = (LinearLayout) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView6 = (ImageButton) bindings[1];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.refreshLayout.setTag(null);
        this.notiList.setTag(null);
        setRootTag(view);
        // listeners
        this.mCallback9 = new ClickHandler(this, 2);
        this.mCallback8 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 128 is bit 0x80, which every mask in executeBindings includes, so a full rebind
                // recomputes every value; the toolbar is invalidated as well so it rebinds in the
                // same pass.
                mDirtyFlags = 128;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, because executeBindings
        // runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 55 is accepted, as the view model; other ids return false.
        if (55 == variableId) {
            setViewModel((NotiCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable NotiCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every value mask, so a new view model causes all five LiveData
            // sources to be read again and their observers to be registered again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included toolbar's LiveData be observed under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 to 5 are the ones passed to updateLiveDataRegistration in executeBindings,
        // and id 1 is the toolbar binding; each handler sets its own dirty bit and returns true so
        // a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyState((LiveData) object, fieldId);
            case 1 :
                return onChangeAdmobAdLayout((HomeAdmobAdBinding) object, fieldId);
            case 2 :
                return onChangeViewModelNativeAd((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelNotiListLive((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelLoadEnabled((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(LiveData ViewModelEmptyState, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdmobAdLayout(HomeAdmobAdBinding AdmobAdLayout, int fieldId) {
        // Bit 0x2 is read by none of the value masks, so a toolbar change only leads to the final
        // executeBindingsOn call for the toolbar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNativeAd(androidx.lifecycle.MutableLiveData ViewModelNativeAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotiListLive(LiveData ViewModelNotiListLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadEnabled(LiveData ViewModelLoadEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        NotiCenterViewModel viewModel = mViewModel;
        boolean viewModelEmptyStateGetValue;
        boolean viewModelNotiListLiveNotEmpty;
        boolean viewModelLoadEnabledGetValue;
        boolean viewModelNotiListLiveEmpty;
        ArrayList viewModelNotiListLiveGetValue;
        boolean viewModelNotLoading;
        NativeAd viewModelNativeAdGetValue;

        // 0xfd is every bit except 0x2, so a change that touches only the toolbar skips all view
        // model reads and falls through to the defaults below.
        if ((dirtyFlags & 0xfdL) != 0) {
            // Each inner mask combines the value's own bit with 0x40 and 0x80; for example, 0xc1
            // is 0x80 | 0x40 | 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelEmptyState;
                if (viewModel != null) {
                    // read viewModel.emptyState
                    viewModelEmptyState = viewModel.getEmptyState();
                } else {
                    viewModelEmptyState = null;
                }
                // Registering again under id 0 moves the observer to the current LiveData; with no
                // view model, the null argument drops the old observation.
                updateLiveDataRegistration(0, viewModelEmptyState);
                // safeUnbox turns a null Boolean into false, so an unset empty state hides the
                // empty-state text.
                viewModelEmptyStateGetValue = safeUnbox(viewModelEmptyState != null ? (Boolean) viewModelEmptyState.getValue() : null);
            } else {
                viewModelEmptyStateGetValue = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelNativeAd;
                if (viewModel != null) {
                    // read viewModel.nativeAd
                    viewModelNativeAd = viewModel.getNativeAd();
                } else {
                    viewModelNativeAd = null;
                }
                updateLiveDataRegistration(2, viewModelNativeAd);
                if (viewModelNativeAd != null) {
                    viewModelNativeAdGetValue = (NativeAd) viewModelNativeAd.getValue();
                } else {
                    viewModelNativeAdGetValue = null;
                }
            } else {
                viewModelNativeAdGetValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData viewModelNotiListLive;
                if (viewModel != null) {
                    // read viewModel.notiListLive
                    viewModelNotiListLive = viewModel.getNotiListLive();
                } else {
                    viewModelNotiListLive = null;
                }
                updateLiveDataRegistration(3, viewModelNotiListLive);
                if (viewModelNotiListLive != null) {
                    viewModelNotiListLiveGetValue = (ArrayList) viewModelNotiListLive.getValue();
                } else {
                    viewModelNotiListLiveGetValue = null;
                }
                // A null list counts as size 0. For example, null gives empty true and not-empty
                // false, which shows mboundView2 and hides notiList; a list of 3 gives the
                // reverse.
                int size;
                if (viewModelNotiListLiveGetValue != null) {
                    size = viewModelNotiListLiveGetValue.size();
                } else {
                    size = 0;
                }
                viewModelNotiListLiveNotEmpty = size > 0;
                viewModelNotiListLiveEmpty = size <= 0;
            } else {
                viewModelNotiListLiveEmpty = false;
                viewModelNotiListLiveNotEmpty = false;
                viewModelNotiListLiveGetValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(4, viewModelLoading);
                // Loading is negated after safeUnbox, so a null or false value makes
                // viewModelNotLoading true and the container visible; only true hides it.
                viewModelNotLoading = safeUnbox(!safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null));
            } else {
                viewModelNotLoading = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData viewModelLoadEnabled;
                if (viewModel != null) {
                    // read viewModel.loadEnabled
                    viewModelLoadEnabled = viewModel.getLoadEnabled();
                } else {
                    viewModelLoadEnabled = null;
                }
                updateLiveDataRegistration(5, viewModelLoadEnabled);
                viewModelLoadEnabledGetValue = safeUnbox(viewModelLoadEnabled != null ? (Boolean) viewModelLoadEnabled.getValue() : null);
            } else {
                viewModelLoadEnabledGetValue = false;
            }
        } else {
            // This branch is reached only when no bit is set or 0x2 is the only one; no later
            // block runs then, so these defaults never reach the views.
            viewModelLoadEnabledGetValue = false;
            viewModelEmptyStateGetValue = false;
            viewModelNativeAdGetValue = null;
            viewModelNotLoading = false;
            viewModelNotiListLiveGetValue = null;
            viewModelNotiListLiveEmpty = false;
            viewModelNotiListLiveNotEmpty = false;
        }
        // batch finished

        if ((dirtyFlags & 0xc4L) != 0) {
                // The native ad is handed to the toolbar before executeBindingsOn runs the toolbar
                // at the end.
                this.toolbar.setNativeAd(viewModelNativeAdGetValue);
        }
        // Listeners are attached only on a full rebind, not when the view model changes.
        if ((dirtyFlags & 0x80L) != 0) {
                this.container.setOnClickListener(mCallback9);
                this.mboundView6.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                ViewBindings.setViewVisibility(this.container, viewModelNotLoading, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                ViewBindings.setViewVisibility(this.mboundView7, viewModelEmptyStateGetValue, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                ViewBindings.setViewVisibility(this.mboundView2, viewModelNotiListLiveEmpty, false);
                // The list is passed even when null. notiList and mboundView2 take their
                // visibility from the same size check, so exactly one of them is shown.
                RecyclerBindings.setItems(this.notiList, viewModelNotiListLiveGetValue, true);
                ViewBindings.setViewVisibility(this.notiList, viewModelNotiListLiveNotEmpty, false);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                // The refresh indicator follows loadEnabled rather than loading, and a null value
                // turns it off.
                this.refreshLayout.setRefreshing(viewModelLoadEnabledGetValue);
        }
        // This runs every time, so the toolbar's own pending work, including a native ad just set,
        // executes in this pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Case order differs from source id order; each case reads the view model once and does
        // nothing when it is null.
        switch(sourceId) {
            case 2: {
                NotiCenterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitRetryEvent();
                }
                break;
            }
            case 1: {
                NotiCenterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitTopEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
