/*
 * Binds a chat screen's views to a chat room view model and keeps them in step with the model's
 * observable fields. setViewModel stores the model and marks it dirty; executeBindings then reads
 * the observable fields, registers a change listener on each, and passes the values to visibility,
 * image, text and list-count adapters. A change on a registered field arrives at onFieldChange,
 * which sets one bit in mDirtyFlags, so the next pass refreshes only the views that depend on that
 * field. Three views get ClickHandler listeners that call back into onClick with source ids 1 to
 * 3, and onClick forwards each to a model action. Every method here that touches mDirtyFlags does
 * so under synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * Implements ClickHandler.Listener so the three ClickHandler instances created in the constructor
 * can route clicks back into onClick, tagged with their source id.
 */
public class ChatRoomBinding extends ScreenChatBinding implements click.ClickHandler.Listener {

    /**
     * No included layouts, so mapBindings only walks this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 14 through 33 of the array that mapBindings fills. The array size of
     * 34 passed in the public constructor makes slot 33 the last one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.btn_back, 15);
        sViewsWithIds.put(R.id.iv_chatbot_subscribed, 16);
        sViewsWithIds.put(R.id.iv_training_tooltip_arrow, 17);
        sViewsWithIds.put(R.id.training_tooltip, 18);
        sViewsWithIds.put(R.id.layout_ai_free_turn_guide, 19);
        sViewsWithIds.put(R.id.tv_ai_free_turn_guide, 20);
        sViewsWithIds.put(R.id.btn_ai_free_turn_guide_close, 21);
        sViewsWithIds.put(R.id.view_to_latest, 22);
        sViewsWithIds.put(R.id.tv_to_latest, 23);
        sViewsWithIds.put(R.id.imageView22, 24);
        sViewsWithIds.put(R.id.tooltip_view, 25);
        sViewsWithIds.put(R.id.tooltip_arrow, 26);
        sViewsWithIds.put(R.id.tv_tooltip, 27);
        sViewsWithIds.put(R.id.input_space, 28);
        sViewsWithIds.put(R.id.btn_capture_reset, 29);
        sViewsWithIds.put(R.id.btn_capture_save, 30);
        sViewsWithIds.put(R.id.chat_action_sheet, 31);
        sViewsWithIds.put(R.id.input_space_full, 32);
        sViewsWithIds.put(R.id.container_payback, 33);
    }
    // views
    @NonNull
    private final android.widget.ImageButton btnHelp;
    /**
     * Each of these listeners wraps this binding together with the source id that onClick switches
     * on.
     */
    @NonNull
    private final android.view.View.OnClickListener clickListener2;
    @NonNull
    private final android.view.View.OnClickListener clickListener3;
    @NonNull
    private final android.view.View.OnClickListener clickListener1;

    /**
     * mapBindings walks the root view and returns a 34-slot array of views, which the private
     * constructor casts and hands to the superclass.
     */
    public ChatRoomBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 is the number of local observable slots, matching the ids 0 to 6 used by
     * updateRegistration and handled in onFieldChange.
     */
    private ChatRoomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[21]
            , (com.evnetra.hellobot.utils.custom.BackButton) bindings[15]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.evnetra.hellobot.chatroom.custom.ChatActionSheet) bindings[31]
            , (android.widget.ProgressBar) bindings[13]
            , (com.evnetra.hellobot.heart.custom.HeartPaybackView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            );
        // Clears the tags of the views this binding writes to once they have been captured from
        // the array.
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.shareButton.setTag(null);
        this.listLayout.setTag(null);
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.bottomLayout.setTag(null);
        // Slot 10 is the only captured view the superclass constructor does not receive, so this
        // class keeps it in its own field.
        this.btnHelp = (android.widget.ImageButton) bindings[10];
        this.btnHelp.setTag(null);
        this.recyclerView.setTag(null);
        this.descriptionText.setTag(null);
        this.countText.setTag(null);
        this.footerLayout.setTag(null);
        // Marks the root view with this binding.
        setRootTag(root);
        // listeners
        this.clickListener2 = new click.ClickHandler(this, 2);
        this.clickListener3 = new click.ClickHandler(this, 3);
        this.clickListener1 = new click.ClickHandler(this, 1);
        // Schedules the first full bind, so every view is filled and the listeners are attached
        // before any field change has happened.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, which stands for no field. Every field mask in executeBindings
                // (0xa0, 0xa1, 0xa2, 0xa4, 0xa8, 0xb0, 0xe0) includes it, so this one bit
                // refreshes every view and also attaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass merge into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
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
        // Only variable id 55 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (55 == variableId) {
            setViewModel((app.card.ChatroomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slot n sets bit 1<<n; for
        // example, slot 4 sets 0x10. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTooltipVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeProfileImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSubscribed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModel((app.card.ChatroomViewModel) object, fieldId);
            case 6 :
                return onChangeTurnGuideVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty. Any other property id returns false and leaves the
        // flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTooltipVisible(androidx.databinding.ObservableBoolean ViewModelTooltipVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelProfileImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscribed(androidx.databinding.ObservableBoolean ViewModelSubscribed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit as setViewModel, so a notification from the model itself makes every
     * model-dependent block re-read its field.
     */
    private boolean onChangeViewModel(app.card.ChatroomViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTurnGuideVisible(androidx.databinding.ObservableBoolean ViewModelTurnGuideVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets a fresh bit for the next pass instead of being wiped by the clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.card.ChatroomViewModel viewModel = mViewModel;
        java.lang.String viewModelBackgroundImageUrl = null;
        boolean backgroundUrlNotEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableBoolean viewModelTooltipVisible = null;
        boolean viewModelTooltipVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfileImageUrl = null;
        java.lang.String viewModelProfileImageUrlGet = null;
        androidx.databinding.ObservableBoolean viewModelSubscribed = null;
        boolean viewModelSubscribedGet = false;
        boolean viewModelSubscribedGetNot = false;
        androidx.databinding.ObservableInt viewModelCount = null;
        int viewModelCountGet = 0;
        androidx.databinding.ObservableBoolean viewModelTurnGuideVisible = null;
        boolean viewModelTurnGuideVisibleGet = false;

        // 0xff covers all eight flags, so reading is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa0 is the model bit plus the full-refresh bit. The background URL is a plain
            // getter with no registration, so it is re-read only when the model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0xa0L) != 0) {

                    // With no model the URL stays null and the length counts as 0. For example,
                    // null gives 0 > 0, which is false; a 3-character URL gives 3 > 0, which is
                    // true.
                    if (viewModel != null) {
                        // read viewModel.backgroundImageUrl
                        viewModelBackgroundImageUrl = viewModel.getBackgroundImageUrl();
                    }

                    // read ((viewModel.backgroundImageUrl) != null ? (viewModel.backgroundImageUrl).length() : 0) > (0)
                    backgroundUrlNotEmpty = ((viewModelBackgroundImageUrl != null) ? viewModelBackgroundImageUrl.length() : 0) > 0;
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getChatbotName();
                    }
                    // Re-points slot 0 at whatever field the current model returns from
                    // getChatbotName, so later changes to it reach onFieldChange as id 0.
                    updateRegistration(0, viewModelTitle);


                    // Without a model or field the text stays null.
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tooltipVisible
                        viewModelTooltipVisible = viewModel.getLoadingVisible();
                    }
                    updateRegistration(1, viewModelTooltipVisible);


                    if (viewModelTooltipVisible != null) {
                        // read viewModel.tooltipVisible.get()
                        viewModelTooltipVisibleGet = viewModelTooltipVisible.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileImageUrl
                        viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                    }
                    // Slot 2 tracks the profile image field, and its value feeds loadCircleImage.
                    updateRegistration(2, viewModelProfileImageUrl);


                    if (viewModelProfileImageUrl != null) {
                        // read viewModel.profileImageUrl.get()
                        viewModelProfileImageUrlGet = viewModelProfileImageUrl.get();
                    }
            }
            // Reads getHasReportStorage and also keeps its negation. With no model the value stays
            // false, so the negation is true.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subscribed
                        viewModelSubscribed = viewModel.getHasReportStorage();
                    }
                    // Registered in slot 3, so a change sets 0x8 and only the four views toggled
                    // by 0xa8 are refreshed.
                    updateRegistration(3, viewModelSubscribed);


                    if (viewModelSubscribed != null) {
                        // read viewModel.subscribed.get()
                        viewModelSubscribedGet = viewModelSubscribed.get();
                    }


                    // read !viewModel.subscribed.get()
                    viewModelSubscribedGetNot = !viewModelSubscribedGet;
            }
            // With no model or field the count stays 0, and 0 is what the recycler adapter
            // receives.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getFreeCount();
                    }
                    updateRegistration(4, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGet = viewModelCount.get();
                    }
            }
            // 0xe0 is the guide-visibility bit 0x40 plus the model and full-refresh bits.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.turnGuideVisible
                        viewModelTurnGuideVisible = viewModel.getGuideVisible();
                    }
                    updateRegistration(6, viewModelTurnGuideVisible);


                    if (viewModelTurnGuideVisible != null) {
                        // read viewModel.turnGuideVisible.get()
                        viewModelTurnGuideVisibleGet = viewModelTurnGuideVisible.get();
                    }
            }
        }
        // Views are toggled in opposite pairs: closeButton and bottomLayout get the negated value,
        // while listLayout and descriptionText get the value itself. With a false value, the first
        // two get true and the last two get false.
        if ((dirtyFlags & 0xa8L) != 0) {

            app.binding2.ViewBindings.setViewVisibility(this.closeButton, viewModelSubscribedGetNot, false);
            app.binding2.ViewBindings.setViewVisibility(this.listLayout, viewModelSubscribedGet, false);
            app.binding2.ViewBindings.setViewVisibility(this.bottomLayout, viewModelSubscribedGetNot, false);
            app.binding2.ViewBindings.setViewVisibility(this.descriptionText, viewModelSubscribedGet, false);
        }
        // The listeners never change, so they are attached only on a full refresh, as in
        // invalidateAll, and not on field changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.shareButton.setOnClickListener(clickListener1);
            this.contentLayout.setOnClickListener(clickListener2);
            this.btnHelp.setOnClickListener(clickListener3);
        }
        // The progress bar follows only the slot 1 field.
        if ((dirtyFlags & 0xa2L) != 0) {

            app.binding2.ViewBindings.setViewVisibility(this.progressBar, viewModelTooltipVisibleGet, false);
        }
        // Both the image and the visibility of iconLeft come from the one background URL, so an
        // empty or missing URL sets iconLeft's visibility from false.
        if ((dirtyFlags & 0xa0L) != 0) {

            app.binding2.ViewBindings.loadImage(this.iconLeft, viewModelBackgroundImageUrl, false);
            app.binding2.ViewBindings.setViewVisibility(this.iconLeft, backgroundUrlNotEmpty, false);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The profile URL may be null here when no model or field is present.
            app.binding2.ViewBindings.loadCircleImage(this.iconRight, viewModelProfileImageUrlGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // The observed count goes to the recycler view through the adapter, not to a text
            // view.
            adapters.RecyclerBindingAdapter.setCount(this.recyclerView, viewModelCountGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // countText shows the string read from getChatbotName.
            adapters.TextBindingAdapter.setText(this.countText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // footerLayout's visibility follows getGuideVisible, registered in slot 6.
            app.binding2.ViewBindings.setViewVisibility(this.footerLayout, viewModelTurnGuideVisibleGet, false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The model is read once, so the null check and the call inside each case use the same
        // reference.
        app.card.ChatroomViewModel viewModel = mViewModel;



        // sourceId is the id given to each ClickHandler in the constructor. Ids with no case do
        // nothing, and a click while no model is set is ignored.
        switch(sourceId) {
            // Id 2 is contentLayout's listener.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.resetAiChatEnabled();
                }
                break;
            }
            // Id 3 is btnHelp's listener.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dismissPremiumGuide();
                }
                break;
            }
            // Id 1 is shareButton's listener.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.resetEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.tooltipVisible
        flag 2 (0x4L): viewModel.profileImageUrl
        flag 3 (0x8L): viewModel.subscribed
        flag 4 (0x10L): viewModel.count
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.turnGuideVisible
        flag 7 (0x80L): null
    flag mapping end*/
    @Override
    public void setViewModel(@Nullable app.card.ChatroomViewModel ViewModel) {
        // Registers the model itself in slot 5, so its own change notifications reach
        // onChangeViewModel and set the same 0x20 bit.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every field mask, so the next pass re-reads and re-registers
            // every field from the new model.
            mDirtyFlags |= 0x20L;
        }
        // Reports variable id 55, the same id setVariable accepts, as changed to this binding's
        // own observers.
        notifyPropertyChanged(55);
        // Schedules executeBindings so the new model's values reach the views.
        super.requestRebind();
    }
}
