/*
 * Keeps the profile header in sync with a MyProfileViewModel and hands that model's
 * RankPromotionViewModel to the included rankBanner binding. setInfo and the three observer
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings snapshots those
 * bits, re-reads the banner model and the promotion flag only when their masks match, and
 * re-registers observers on them. It then sets the content layout's visibility, the click
 * listeners and the banner item. Both click listeners route through onClick by source id to the
 * view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import click.ClickHandler;
import com.evnetra.hellobot.R;
import app.binding2.ViewBindings;
import profileviewmodel.MyProfileViewModel;
import rank.RankPromotionViewModel;

/**
 * Data binding for the rank header; it owns one included banner binding and forwards rebinds,
 * pending checks and the lifecycle owner to it.
 */
public class ProfileAnonymousBindingImpl extends ProfileAnonymousBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 2 layout that also contains the banner. Its visibility follows the promotion flag and
     * its clicks use source id 2.
     */
    private final ConstraintLayout contentLayout;
    /**
     * Source id 1, attached to rootLayout; it leads to onSignupClick.
     */
    private final View.OnClickListener onFirstClick;
    /**
     * The root view from slot 0; only its tag is cleared.
     */
    private final ConstraintLayout rootLayout11;
    private final View.OnClickListener onSecondClick;

    /**
     * Bit 0 is the banner model, bit 1 the profile view model, bit 2 the expanded flag and bit 3
     * one-time setup; starting at -1 marks everything dirty until the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        // Eight bound views; slot 2 (the content layout) holds the banner include, which lands in
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                2,
                new String[] { "rank_promotion_banner" },
                new int[] { 3 },
                new int[] { R.layout.rank_promotion_banner });

        // Views found by id rather than by tag. The constructor passes slots 4 to 7 to the parent
        // as actionText, subtitleText, titleText and divider.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_who_am_i, 4);
        sViewsWithIds.put(R.id.tv_login, 5);
        sViewsWithIds.put(R.id.tv_anonymous_rank, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
    }

    public ProfileAnonymousBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
        );
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change flagged during this pass is kept for
            // the next one rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RankPromotionViewModel rankPromotionViewModel = null;
        // Read once so the whole pass uses one view model.
        MyProfileViewModel myProfileViewModel = this.mInfo;
        ObservableBoolean expanded = null;
        boolean expanded1 = false;
        // 15 is 1|2|4|8: any flag means at least one value must be read again.
        if ((15 & dirtyFlags) != 0) {
            // rankBanner
            if ((11 & dirtyFlags) != 0) {
                if (myProfileViewModel != null) {
                    // Stays null when no view model is set, so setItem below receives null.
                    rankPromotionViewModel = myProfileViewModel.getRankPromotionViewModel();
                }
                // Re-registering moves the field 0 observer to the current banner; with a null
                // model it drops the old one.
                updateRegistration(0, rankPromotionViewModel);
            }
            // 14 is 2|4|8, so the expanded flag is re-read when it flips, when the view model
            // changes, or on setup.
            if ((14 & dirtyFlags) != 0) {
                // expanded
                if (myProfileViewModel != null) {
                    // The flag is taken from getPromotionEnabled.
                    expanded = myProfileViewModel.getPromotionEnabled();
                }
                updateRegistration(2, expanded);
                // A missing view model or missing flag counts as collapsed.
                expanded1 = (expanded) != null ? expanded.get() : false;
            }
        }

        // Bit 8 is only set by invalidateAll, so the click listeners are attached once per full
        // invalidation.
        if ((dirtyFlags & 8) != 0) {
            // rootLayout is the slot 1 layout, not the root view held in rootLayout11.
            rootLayout.setOnClickListener(this.onFirstClick);
            contentLayout.setOnClickListener(this.onSecondClick);
        }
        if ((dirtyFlags & 14) != 0) {
            // Example: setInfo(null) sets 2, and 14 & 2 is non-zero. expanded stays null,
            // expanded1 is false, and the content layout is hidden.
            ViewBindings.setViewVisibility(contentLayout, expanded1, false);
        }
        if ((dirtyFlags & 11) != 0) {
            // 11 is 1|2|8, so a change reported by the banner model itself also pushes it to the
            // banner again.
            rankBanner.setItem(rankPromotionViewModel);
        }
        // Runs the banner's pending bindings even when this header had nothing dirty.
        executeBindingsOn(this.rankBanner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the setup bit 8, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change still waiting inside the banner also counts as pending here.
        if (rankBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the setup bit; the 11 and 14 masks include it, so every value is still
            // read again.
            dirtyFlags = 8;
        }
        // The banner is invalidated too, so a full rebind of the header redraws it as well.
        rankBanner.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        // branch is the changed property id. Each handler reacts only to 0, the whole-object
        // change, and otherwise returns false so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onRankItemChanged((RankPromotionViewModel) object, branch);
            case 1 :
                return onViewModelChanged((MyProfileViewModel) object, branch);
            case 2 :
                return onExpandedChanged((ObservableBoolean) object, branch);
        }
        return false;
    }

    private boolean onRankItemChanged(RankPromotionViewModel RankItem, int branch) {
        // Bit 1 marks the banner model dirty, which feeds masks 15 and 11.
        switch (branch) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onViewModelChanged(MyProfileViewModel ViewModel, int branch) {
        switch (branch) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onExpandedChanged(ObservableBoolean Expanded, int branch) {
        switch (branch) {
            case 0 :
                synchronized (this) {
                    // Bit 4 feeds masks 15 and 14, so the flag is read again and the visibility
                    // step runs.
                    dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The parent is updated first, then the same owner is passed to the banner so both observe
        // with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        rankBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean Click;
        // sourceId is the id given to each ClickHandler in the constructor: 1 for rootLayout, 2
        // for contentLayout.
        switch (sourceId) {
            case 2 :
                // A click before a view model is set does nothing.
                Click = mInfo != null;
                if (Click) {
                    mInfo.onPromotionBannerClick();
                }
                break;
            case 1 :
                Click = mInfo != null;
                if (Click) {
                    // Only this path passes the clicked view on.
                    mInfo.onSignupClick(callbackArg_0);
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean retValue = true;
        switch (variableId) {
            // 55 is the id this binding shares with the other item bindings for its single model
            // variable.
            case 55:
                // A non-null value of another type fails this cast with ClassCastException.
                setInfo(((MyProfileViewModel) variable));
                break;
            default:
                retValue = false;
                break;
        }
        return retValue;
    }

    @Override
    public void setInfo(MyProfileViewModel Info) {
        // Moves the field 1 observer to the new view model before storing it, so changes to the
        // old one stop marking this binding dirty.
        updateRegistration(1, Info);
        this.mInfo = Info;
        synchronized (this) {
            // Bit 2 makes masks 11 and 14 match, so both the banner model and the flag are read
            // again.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }


    /**
     * Three observable slots: 0 is the banner model, 1 the view model and 2 the expanded flag.
     */
    private ProfileAnonymousBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                3,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[4],
                (android.view.View) bindings[7]
        );
        this.rootLayout.setTag(null);
        this.rootLayout11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout11.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        // The included binding that mapBindings created from sIncludes.
        this.rankBanner = (RankPromotionBannerBinding) bindings[3];
        // Registers the banner as contained, so its rebind requests go through this binding.
        setContainedBinding(this.rankBanner);
        setRootTag(root);
        this.onSecondClick = new ClickHandler(this, 2);
        this.onFirstClick = new ClickHandler(this, 1);
        // Runs last so the first pass sees the listeners and the included banner already wired.
        invalidateAll();
    }

    /**
     * Assigned once in the constructor. Every pass, invalidation and pending check also reaches
     * it.
     */
    private final RankPromotionBannerBinding rankBanner;
}
