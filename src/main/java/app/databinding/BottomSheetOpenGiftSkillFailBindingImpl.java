/*
 * Generated data-binding implementation of the card item. setViewModel registers the
 * CardItemViewModel as observed field 1, and executeBindings registers its info LiveData as
 * observed field 0, so a new view model or a new info value each marks a dirty bit and triggers a
 * rebind. Each pass reads the current GiftSkillInfo and writes its icon, name, status text and
 * fail description into the views. Two ClickHandler instances route close and confirm taps back
 * through onClick to the view model's onFirstClick and onSecondClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.giftSkill.model.GiftSkillInfo;
import com.evnetra.hellobot.giftSkill.model.GiftSkillStatus;
import click.ClickHandler;
import viewmodel.CardItemViewModel;

/**
 * Binds a card item layout to a CardItemViewModel. Dirty bits: 0x1 is the info LiveData, 0x2 is
 * the view model, 0x4 forces a full rebind and is the only bit that sets click listeners.
 */
public class BottomSheetOpenGiftSkillFailBindingImpl extends BottomSheetOpenGiftSkillFailBinding implements ClickHandler.Listener {

    /**
     * Null: the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The values 7, 8 and 9 are the slots in the bindings array that hold these id-only views;
        // they must match the casts passed to the super constructor.
        sViewsWithIds.put(R.id.cv_handle, 7);
        sViewsWithIds.put(R.id.container_content, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
    }

    /**
     * Created with source id 2 and set on confirmButton, so a confirm tap reaches onClick case 2
     * and then onSecondClick.
     */
    private final View.OnClickListener mCallback30;
    /**
     * Source id 1, set on closeButton; a close tap reaches case 1 and then onFirstClick.
     */
    private final View.OnClickListener mCallback31;
    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, though invalidateAll in the constructor replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetOpenGiftSkillFailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 10 must cover every slot used, 0 through 9; a smaller count would leave higher
        // indices out of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BottomSheetOpenGiftSkillFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: local id 0 is the info LiveData and local id 1
        // is the view model, matching onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.Button) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[9]
        );
        // Clearing the tags that the layout inflater set marks these views as already bound.
        this.closeButton.setTag(null);
        this.confirmButton.setTag(null);
        this.imageView.setTag(null);
        // The root is found through its layout tag at slot 0 and is kept only here, not in the
        // base class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new ClickHandler(this, 2);
        mCallback31 = new ClickHandler(this, 1);
        // Runs last, so every field and listener is in place before the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than OR-ing into it; 0x4 alone still passes the 0x7 checks,
            // so every view is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 55 is the generated id of the viewModel variable; any other id is left for the caller to
        // handle.
        if (55 == variableId) {
            setViewModel((CardItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CardItemViewModel ViewModel) {
        // Registers the view model as observed field 1, so its whole-object changes set bit 0x2
        // through onChangeViewModel.
        updateRegistration(1, ViewModel);
        // Stored after registration; the OR below keeps any bits already pending, such as 0x4 from
        // invalidateAll.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration calls: 0 from updateLiveDataRegistration in
        // executeBindings, 1 from updateRegistration in setViewModel. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeInfoLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeViewModel((CardItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Any other fieldId, a specific property id, returns false and marks nothing.
     */
    private boolean onChangeInfoLiveData(LiveData InfoLiveData, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding the change was taken, which leads it to request
            // a rebind.
            return true;
        }
        return false;
    }

    /**
     * Same rule as for the LiveData, but it sets bit 0x2, which also passes the 0x7 mask.
     */
    private boolean onChangeViewModel(CardItemViewModel ViewModel, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty mask under the lock, then works on the local copy. Flags set
     * during this pass therefore trigger another rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String giftSkillInfoIconUrl = null;
        LiveData giftSkillInfoInfo = null;
        // Read once, so the whole pass works on one view model.
        CardItemViewModel viewModel = this.mViewModel;
        String giftSkillInfoStatus2 = null;
        GiftSkillStatus giftSkillInfoStatus3 = null;
        int giftSkillInfoGetOpenGiftSkillFailDescriptionRes = 0;
        String giftSkillInfoName = null;
        // The raw Integer from the getter, kept apart from the unboxed int that setText receives.
        Integer giftSkillInfoGetOpenGiftSkillFailDescriptionResJavaLangObjectNull = null;
        GiftSkillInfo giftSkillInfo = null;

        // With no view model or no info value, all locals keep their null or 0 defaults and the
        // views are bound to empty values.
        if ((dirtyFlags & 0x7L) != 0) {

            // getInfo is reread on every pass, so a view model that now returns a different
            // LiveData is picked up at the next rebind.
            if (viewModel != null) {
                // read ViewModel.info
                giftSkillInfoInfo = viewModel.getInfo();
            }
            // Called even with null, so a replaced or removed info LiveData stops being observed
            // as field 0.
            updateLiveDataRegistration(0, giftSkillInfoInfo);

            if (giftSkillInfoInfo != null) {
                // read ViewModel.info.getValue()
                giftSkillInfo = (GiftSkillInfo) giftSkillInfoInfo.getValue();
            }

            // A LiveData whose getValue is still null skips all five reads, so the views are
            // cleared just as with no view model.
            if (giftSkillInfo != null) {
                // read ViewModel.info.getValue().iconUrl
                giftSkillInfoIconUrl = giftSkillInfo.getIconUrl();
                // read ViewModel.info.getValue().name
                giftSkillInfoName = giftSkillInfo.getName();
                // read ViewModel.info.getValue().statusData
                giftSkillInfoStatus2 = giftSkillInfo.getStatusData();
                // read ViewModel.info.getValue().status
                giftSkillInfoStatus3 = giftSkillInfo.getStatus();
                // read ViewModel.info.getValue().getOpenGiftSkillFailDescriptionRes()
                giftSkillInfoGetOpenGiftSkillFailDescriptionResJavaLangObjectNull = giftSkillInfo.getOpenGiftSkillFailDescriptionRes();
            }

            // safeUnbox turns a null resource Integer into 0, so setText is called with 0.
            giftSkillInfoGetOpenGiftSkillFailDescriptionRes = ViewDataBinding.safeUnbox(giftSkillInfoGetOpenGiftSkillFailDescriptionResJavaLangObjectNull);
        }
        // Listeners are set only on a full invalidate, because the callbacks are fixed for the
        // life of this binding.
        if ((dirtyFlags & 0x4L) != 0) {
            // closeButton gets the source-1 callback and confirmButton the source-2 one.
            // setViewModel alone, with dirty 0x2, gives 0x2 & 0x4 = 0 and leaves the listeners as
            // set.
            this.closeButton.setOnClickListener(mCallback31);
            this.confirmButton.setOnClickListener(mCallback30);
        }
        // For example, a LiveData value change sets 0x1, and 0x1 & 0x7 = 1, so all four views are
        // rewritten from the new GiftSkillInfo.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.loadImageArgb(this.imageView, giftSkillInfoIconUrl, false);
            // The title comes from status and statusData through GiftSkillInfo.bindUpdateData
            // rather than from a plain getter.
            GiftSkillInfo.bindUpdateData(this.titleText, giftSkillInfoStatus3, giftSkillInfoStatus2);
            this.subtitleText.setText(giftSkillInfoGetOpenGiftSkillFailDescriptionRes);
            // descriptionText shows the skill name, while the fail description resource goes to
            // subtitleText.
            TextBindingAdapter.setText(this.descriptionText, giftSkillInfoName);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads mViewModel at click time; with no view model set, the click is ignored.
        switch (sourceId) {
            // Source 1 comes from mCallback31 on closeButton.
            case 1: {
                CardItemViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onFirstClick();
                }
                break;
            }
            // Source 2 comes from mCallback30 on confirmButton.
            case 2: {
                CardItemViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onSecondClick();
                }
                break;
            }
        }
    }
}
