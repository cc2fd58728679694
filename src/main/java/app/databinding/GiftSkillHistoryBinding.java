/*
 * Keeps the gift skill history screen in step with a GiftSkillHistoryViewModel by using a bit set
 * of dirty flags. setViewModel, or a change reported through onFieldChange, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then reads and clears the bits and uses them
 * to choose which of the progress bar, empty layout and list to update. The included toolbar
 * binding is invalidated, given the lifecycle owner and executed together with this binding. A
 * retry tap goes through a ClickHandler to onClick, which calls the view model that is current at
 * that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import java.util.ArrayList;

import app.binding2.ViewBindings;
import click.ClickHandler;
import giftskill.GiftSkillHistoryViewModel;

/**
 * Binds the gift skill history screen: list, loading indicator, empty layout with retry, and an
 * included toolbar.
 */
public class GiftSkillHistoryBinding extends ActivityGiftSkillHistoryBinding implements ClickHandler.Listener {

    /**
     * Describes the included toolbar layout so that mapBindings can create its binding in slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to slots in the bindings array, so that
     * they can still be passed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots; the included toolbar layout goes into slot 5 under the root (index 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_with_back"}
            , new int[] {5}
            , new int[] {R.layout.toolbar_with_back});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 and 7 are later passed to the superclass as the "none" image and text.
        sViewsWithIds.put(R.id.iv_gift_skill_none, 6);
        sViewsWithIds.put(R.id.tv_gift_skill_none, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout emptyLayout;
    @NonNull
    private final Button retryButton;
    /**
     * A single listener for the retry button, created once in the constructor. The same instance
     * is attached on every full invalidate.
     */
    private final View.OnClickListener mClickListener;

    /**
     * mapBindings walks the view tree under root and fills an array of 8 slots, using sIncludes
     * and sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public GiftSkillHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GiftSkillHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: 0 toolbar, 1 history list LiveData, 2 has-history LiveData, 3 view
        // model.
        super(bindingComponent, root, 4
            , (ImageView) bindings[6]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[1]
            , (ToolbarWithBackBinding) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that data binding used to find this view during mapBindings. The other
        // setTag(null) calls below do the same for their views.
        this.mboundView0.setTag(null);
        this.emptyLayout = (ConstraintLayout) bindings[2];
        this.emptyLayout.setTag(null);
        this.retryButton = (Button) bindings[3];
        this.retryButton.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        // The toolbar is a contained binding, so its changes report through local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The source id 1 is handed back to onClick, which ignores it because there is only one
        // clickable view.
        mClickListener = new ClickHandler(this, 1);
        // Sets flag 0x10, so the first executeBindings pass binds every view and also attaches the
        // retry listener and the title.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 55 is handled, and it routes to setViewModel. Any other id returns
        // false, which tells the caller that this binding has no such variable.
        if (55 == variableId) {
            setViewModel((GiftSkillHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GiftSkillHistoryViewModel GiftSkillViewModel) {
        // Field 3 is the view model; setting it raises flag 0x8, which is in every history mask.
        updateRegistration(3, GiftSkillViewModel);
        this.mViewModel = GiftSkillViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Reports the variable change to property observers of this binding. requestRebind then
        // schedules executeBindings rather than running it immediately.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftSkillHistoryViewModel giftSkillViewModel = mViewModel;
        // 0x1e means history list (0x2), has-history (0x4), view model (0x8) or invalidate-all
        // (0x10).
        long historyFlags = dirtyFlags & 0x1eL;
        java.lang.Boolean giftSkillViewModelHasHistoryValue = null;
        LiveData giftSkillViewModelHasHistory = null;
        boolean hasHistory;
        boolean historyListSizeGt0;
        boolean historyListEmpty;

        if (historyFlags != 0) {
                    LiveData giftSkillViewModelHistoryList;
                    if (giftSkillViewModel != null) {
                        giftSkillViewModelHistoryList = giftSkillViewModel.getHistoryList();
                    } else {
                        giftSkillViewModelHistoryList = null;
                    }
                    // The list counts as empty until a positive size is seen, so a null LiveData
                    // or null value shows the empty state.
                    historyListEmpty = true;
                    // Moves the field-1 observation to the current list LiveData. Later emissions
                    // come back through onFieldChange as bit 0x2.
                    updateLiveDataRegistration(1, giftSkillViewModelHistoryList);


                    ArrayList giftSkillViewModelHistoryListValue = null;
                    if (giftSkillViewModelHistoryList != null) {
                        giftSkillViewModelHistoryListValue = (ArrayList) giftSkillViewModelHistoryList.getValue();
                    }


                    int historyListSize = 0;
                    if (giftSkillViewModelHistoryListValue != null) {
                        historyListSize = giftSkillViewModelHistoryListValue.size();
                    }


                    // This is true only when mask 0x1a is set and the list has at least one
                    // item.
                    historyListSizeGt0 = (dirtyFlags & 0x1aL) != 0 && historyListSize > 0;
                    if (historyListSize > 0) {
                        historyListEmpty = false;
                    }
                // Records the empty or non-empty result as internal bit 0x40 or 0x20. Example: a
                // list of 3 items gives a size of 3 and historyListEmpty false, which sets 0x20,
                // so the block below is skipped and the empty layout stays hidden. An empty list
                // sets 0x40 instead.
                if (historyFlags != 0) {
                    if (historyListEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // 0x1c means has-history, view model or invalidate-all.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (giftSkillViewModel != null) {
                        giftSkillViewModelHasHistory = giftSkillViewModel.getHasHistory();
                    }
                    updateLiveDataRegistration(2, giftSkillViewModelHasHistory);


                    if (giftSkillViewModelHasHistory != null) {
                        giftSkillViewModelHasHistoryValue = (java.lang.Boolean) giftSkillViewModelHasHistory.getValue();
                    }


                    // safeUnbox turns a null Boolean into false.
                    hasHistory = ViewDataBinding.safeUnbox(giftSkillViewModelHasHistoryValue);
            } else {
                    giftSkillViewModelHasHistoryValue = null;
                    hasHistory = false;
            }
        } else {
            // With none of the 0x1e bits set, nothing derived here is written to a view, because
            // every write below is guarded by a mask.
            giftSkillViewModelHasHistoryValue = null;
            historyListEmpty = false;
            hasHistory = false;
            historyListSizeGt0 = false;
        }
        boolean emptyLayoutVisible;
        // 0x40 is set above when the history list is empty
        if ((dirtyFlags & 0x40L) != 0) {

                    // Reads has-history again here as well, so the empty layout uses the current
                    // value even when mask 0x1c was not set.
                    LiveData giftSkillViewModelHasHistory2 = giftSkillViewModel != null ? giftSkillViewModel.getHasHistory() : giftSkillViewModelHasHistory;
                    // Registering field 2 again with the same LiveData leaves the existing
                    // observation in place.
                    updateLiveDataRegistration(2, giftSkillViewModelHasHistory2);


                    hasHistory = ViewDataBinding.safeUnbox(giftSkillViewModelHasHistory2 != null ? (java.lang.Boolean) giftSkillViewModelHasHistory2.getValue() : giftSkillViewModelHasHistoryValue);
                    // The empty layout shows only when the list is empty and has-history is false.
                    emptyLayoutVisible = !hasHistory;
        } else {
            emptyLayoutVisible = false;
        }
        // Uses the same mask as historyFlags, so the empty layout is written exactly when the list
        // state was recomputed.
        long emptyLayoutFlags = dirtyFlags & 0x1eL;
        // Without a relevant flag, or with items present, the empty layout is hidden.
        if (emptyLayoutFlags == 0 || !historyListEmpty) {
            emptyLayoutVisible = false;
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The loading indicator is tied directly to has-history, so it is visible when
            // has-history is true.
            ViewBindings.setViewVisibility(this.progressBar, hasHistory, false);
        }
        if (emptyLayoutFlags != 0) {

            ViewBindings.setViewVisibility(this.emptyLayout, emptyLayoutVisible, false);
        }
        // Mask 0x1a covers the history list, the view model and invalidate-all. A has-history
        // change alone does not touch the list's visibility.
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindings.setViewVisibility(this.recyclerView, historyListSizeGt0, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.retryButton.setOnClickListener(mClickListener);
            // Title and retry listener are set only on a full invalidate.
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.gift_skill_history_screen_title));
        }
        // The toolbar's own bindings run after this binding's, on every pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    /**
     * Replaces all pending bits with 0x10 instead of adding to them. This is enough because 0x10
     * is part of every mask that executeBindings checks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        // Invalidating also invalidates the included toolbar so both rebind together.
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
        // Pending work in the toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returning true marks this binding dirty so that the framework requests a rebind. An unknown
     * local field id returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarWithBackBinding) object, fieldId);
            case 1 :
                return onChangeGiftSkillViewModelHistoryList((LiveData) object, fieldId);
            case 2 :
                return onChangeGiftSkillViewModelHasHistory((LiveData) object, fieldId);
            case 3 :
                return onChangeGiftSkillViewModel((GiftSkillHistoryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, counts; a change to one specific property returns
     * false. Bit 0x1 is not tested in executeBindings, but the rebind it causes still runs
     * executeBindingsOn for the toolbar.
     */
    private boolean onChangeToolbar(ToolbarWithBackBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A LiveData emission always arrives with fieldId 0, so every new list value sets 0x2.
     */
    private boolean onChangeGiftSkillViewModelHistoryList(LiveData GiftSkillViewModelHistoryList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftSkillViewModelHasHistory(LiveData GiftSkillViewModelHasHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit 0x8 as setViewModel, so a whole-object change on the view model re-reads
     * both LiveData values.
     */
    private boolean onChangeGiftSkillViewModel(GiftSkillHistoryViewModel GiftSkillViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The superclass uses this owner for this binding's own LiveData registrations, fields 1
        // and 2.
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner so its LiveData bindings follow it.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        GiftSkillHistoryViewModel giftSkillViewModel = mViewModel;
        boolean givSkillViewModelJavaLangObjectNull = false;



        givSkillViewModelJavaLangObjectNull = (giftSkillViewModel) != (null);
        if (givSkillViewModelJavaLangObjectNull) {



            giftSkillViewModel.onRetryClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
