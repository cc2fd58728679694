/*
 * Binds the home layout to a HomeViewModel, keeping icon and tab visibility, a tab badge count and
 * three click handlers in step with it. One dirty-flag word records what changed.
 * setHomeViewModel, the three LiveData observers and invalidateAll each set a bit and request a
 * rebind. executeBindings then takes and clears the word, reads only the model values whose bits
 * are set, registers their LiveData for later changes and pushes the results to the views. Clicks
 * come back through ClickHandler as numbered callbacks, which onClick routes to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import click.ClickHandler;

import com.google.android.material.tabs.TabLayout;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.viewmodel.HomeViewModel;

import app.binding2.ViewBindings;

public class HomeBinding extends HomeFragmentBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with ids take slots 8 to 11 and the tagged views take slots 0 to 7, giving the 12
        // slots passed to mapBindings.
        sViewsWithIds.put(com.evnetra.hellobot.R.id.iv_logo, 8);
        sViewsWithIds.put(R.id.btn_noti, 9);
        sViewsWithIds.put(R.id.tab_home, 10);
        sViewsWithIds.put(R.id.pager_home, 11);
    }

    // UI
    @NonNull
    private final CoordinatorLayout rootLayout5;
    @NonNull
    private final TextView toolbarTitle;
    @NonNull
    private final ImageButton notiButton;

    // listener
    private final View.OnClickListener tabClickListener;
    private final View.OnClickListener notiClickListener;
    private final View.OnClickListener logoClickListener;

    // property
    private long dirtyFlags;

    public HomeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the count of observed local fields, matching ids 0 to 2 in onFieldChange. The
        // casts of the bindings slots decide which view each superclass field receives.
        super(bindingComponent, view, 3, (FrameLayout) bindings[9], (ImageButton) bindings[6], (ImageView) bindings[4], (ImageView) bindings[8], (ViewPager2) bindings[11], (TabLayout) bindings[10], (ImageView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[1]);
        this.dirtyFlags = -1L;
        this.menuButton.setTag((Object) null);
        this.searchIcon.setTag((Object) null);
        this.rootLayout5 = (CoordinatorLayout) bindings[0];
        this.rootLayout5.setTag((Object) null);
        this.notiButton = (ImageButton) bindings[5];
        this.notiButton.setTag((Object) null);
        this.toolbarTitle = (TextView) bindings[7];
        this.toolbarTitle.setTag((Object) null);
        this.notificationIcon.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        // The ids are not in view order. The listener named tab is id 2, noti is id 3 and logo is
        // id 1, and onClick uses these ids, not the names.
        this.tabClickListener = new ClickHandler(this, 2);
        this.notiClickListener = new ClickHandler(this, 3);
        this.logoClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 16 is in every input mask used by executeBindings, so a full refresh attaches
            // the listeners and rereads every value.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag;
        // 55 is the same id that setHomeViewModel announces through notifyPropertyChanged. Any
        // other id is returned as unhandled.
        if (55 == variableId) {
            setHomeViewModel((HomeViewModel) variable);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dirty;
        // localFieldId is the first argument passed to updateLiveDataRegistration in
        // executeBindings. 0 is the hasUnread data, 1 the isNew data and 2 the tab count, so the
        // bit each handler sets is the one that value's mask tests, whatever the handler's name.
        switch(localFieldId) {
            case 0:
                dirty = this.onChangeModelIsNew((LiveData) object, fieldId);
                break;
            case 1:
                dirty = this.onChangeModelHasUnread((LiveData) object, fieldId);
                break;
            case 2:
                dirty = this.onChangeModelTabCount((LiveData) object, fieldId);
                break;
            default:
                dirty = false;
        }
        return dirty;
    }

    private boolean onChangeModelIsNew(LiveData<Boolean> var, int fieldId) {
        // Only field id 0 marks the binding dirty. Bit 1 is in mask 25, so the next pass rereads
        // hasUnread and updates the search icon.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeModelHasUnread(LiveData<Boolean> var, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 2 is in mask 26, which rereads newTabEnabled and, when that is true, the
                // isNew value.
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeModelTabCount(LiveData<Integer> var, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 4 is in mask 28, which rereads the tab count and resets the badge.
                this.dirtyFlags |= 4L;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int tabCount = 0;
        boolean hasUnread = false;
        boolean isNew = false;

        // data binding
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while the
            // views are updating sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HomeViewModel model = viewModel;

        boolean newTabEnabled = false;
        // Mask 31 matches any input bit: 1, 2 and 4 from the observers, 8 from a new model and 16
        // from invalidateAll.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 26L) != 0L) {
                if (model != null) {
                    newTabEnabled = model.isNewTabEnabled();
                }

                if ((dirtyFlags & 26L) != 0L) {
                    if (newTabEnabled) {
                        // Bit 64 records that newTabEnabled is true, which lets the isNew data be
                        // read further down.
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
            }

            if ((dirtyFlags & 25L) != 0L) {
                LiveData hasUnreadData = null;
                if (model != null) {
                    hasUnreadData = model.getHasUnread();
                }

                // Registering under id 0 moves the observer to the current model's LiveData, or
                // drops it when there is no model. A null value unboxes to false.
                this.updateLiveDataRegistration(0, hasUnreadData);
                hasUnread = ViewDataBinding.safeUnbox(hasUnreadData != null ? (Boolean)hasUnreadData.getValue() : null);
            }

            if ((dirtyFlags & 28L) != 0L) {
                LiveData tabCountData = null;
                if (model != null) {
                    tabCountData = model.getTabCount();
                }

                this.updateLiveDataRegistration(2, tabCountData);
                // With no model or no value yet, safeUnbox turns the null into 0, so the badge
                // gets a count of 0.
                tabCount = ViewDataBinding.safeUnbox(tabCountData != null ? (Integer)tabCountData.getValue() : null);
            }
        }

        // When newTabEnabled is false, the isNew data is not read in this pass.
        if ((dirtyFlags & 64L) != 0L) {
            LiveData isNewData = null;
            if (model != null) {
                isNewData = model.getIsNew();
            }

            this.updateLiveDataRegistration(1, isNewData);
            isNew = ViewDataBinding.safeUnbox(isNewData != null ? (Boolean)isNewData.getValue() : null);
        }

        // Example: after invalidateAll the flags are 16. If newTabEnabled is true, bit 64 is added
        // and isNew keeps the LiveData value. If newTabEnabled is false, isNew is forced to false.
        if ((dirtyFlags & 26L) == 0L || !newTabEnabled) {
            isNew = false;
        }

        // Listeners are attached only on a full refresh, because the ClickHandler objects are
        // final and look up the model at click time.
        if ((dirtyFlags & 16L) != 0L) {
            this.menuButton.setOnClickListener(tabClickListener);
            this.notiButton.setOnClickListener(logoClickListener);
            this.toolbarTitle.setOnClickListener(notiClickListener);
        }

        if ((dirtyFlags & 24L) != 0L) {
            {
                // Mask 24 is a new model or a full refresh. newTabEnabled is read from the model,
                // not from an observed value, so nothing else needs to trigger this.
                ViewBindings.setViewVisibility(this.menuButton, newTabEnabled, false);
            }
        }

        if ((dirtyFlags & 25L) != 0L) {
            {
                ViewBindings.setViewVisibility(this.searchIcon, hasUnread, false);
            }
        }


        if ((dirtyFlags & 26L) != 0L) {
            {
                ViewBindings.setViewVisibility(this.notificationIcon, isNew, false);
                ViewBindings.setViewVisibility(this.titleText, isNew, false);
            }

            // One isNew value drives both icons and the tab visibility, so they show and hide
            // together.
            HomeViewModel.TabBindings.setTabVisibility(this.rootLayout, isNew);
        }

        if ((dirtyFlags & 28L) != 0L) {
            HomeViewModel.TabBindings.setTabBadgeCount(this.titleText, tabCount);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        HomeViewModel model;
        switch(sourceId) {
            case 1:
                model = viewModel;
                if (model != null) {
                    model.onLogoClick();
                }
                return;
            case 2:
                model = viewModel;
                if (model != null) {
                    model.onTabClick();
                }

                return;
            case 3:
                model = viewModel;
                if (model != null) {
                    model.onNotiClick();
                }

                return;
            default:
        }
    }

    /**
     * Bit 8 is in masks 31, 24, 25, 26 and 28, so a new model rereads its values and re-registers
     * the observed LiveData against it on the next pass.
     */
    public void setHomeViewModel(@Nullable HomeViewModel model) {
        this.viewModel = model;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }
}
