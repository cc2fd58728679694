/*
 * Connects the event puzzle screen's views to an EventPuzzleViewModel. Each observable on the view
 * model is registered under a local id from 0 to 12, and the view model itself under 13. A change
 * to any of them sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits, re-reads only the observables whose masks match, and passes the values to
 * static adapter methods on EventPuzzleViewModel, EventSlotMachine and BindingAdapter. Four click
 * listeners built in the constructor carry source ids 1 to 4, which _internalCallbackOnClick maps
 * back to view model click methods. Until setViewModel (or setVariable with id 1) is called,
 * clicks do nothing and every adapter receives false, 0 or null.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.generated.callback.OnClickListener;
import com.evnetra.hellobot.utils.databinding.BindingAdapter;

/**
 * Implementing OnClickListener.Listener lets the four listener objects built in the constructor
 * call back into _internalCallbackOnClick with their source id.
 */
public class ActivityEventPuzzleBindingImpl extends ActivityEventPuzzleBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expression are keyed to slots 14 to 30 of the bindings
     * array. Slots 0 to 13 hold the root and the views that receive bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 14);
        sViewsWithIds.put(R.id.btn_event_back, 15);
        sViewsWithIds.put(R.id.tv_event_title, 16);
        sViewsWithIds.put(R.id.event_illust, 17);
        sViewsWithIds.put(R.id.imageView8, 18);
        sViewsWithIds.put(R.id.bg_daily_gift, 19);
        sViewsWithIds.put(R.id.iv_title_gift, 20);
        sViewsWithIds.put(R.id.textView32, 21);
        sViewsWithIds.put(R.id.imageView25, 22);
        sViewsWithIds.put(R.id.linearLayout, 23);
        sViewsWithIds.put(R.id.iv_title_puzzle, 24);
        sViewsWithIds.put(R.id.constraintLayout3, 25);
        sViewsWithIds.put(R.id.imageView27, 26);
        sViewsWithIds.put(R.id.imageView29, 27);
        sViewsWithIds.put(R.id.imageView28, 28);
        sViewsWithIds.put(R.id.negative_margin, 29);
        sViewsWithIds.put(R.id.textView9, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The root, quit overlay and delivery button are bound here rather than passed up to the
     * superclass. The constructor assigns them from slots 0, 13 and 8.
     */
    @NonNull
    private final android.widget.ImageView ivQuitOverlay;
    @NonNull
    private final android.widget.ImageButton btnDelivery;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener rewardClickListener;
    @Nullable
    private final android.view.View.OnClickListener deliveryClickListener;
    @Nullable
    private final android.view.View.OnClickListener shareClickListener;
    @Nullable
    private final android.view.View.OnClickListener refreshDailyGiftClickListener;

    /**
     * mapBindings walks the root once and returns 31 slots, 0 to 30, which the private constructor
     * casts into the view fields. The slot numbers used in sViewsWithIds and in the casts must
     * stay within that count.
     */
    public ActivityEventPuzzleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityEventPuzzleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable slots, ids 0 to 13, shared by updateRegistration
        // and onFieldChange. Each cast must match the view type found at that slot, or it throws
        // ClassCastException.
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[19]
            , (com.evnetra.hellobot.utils.custom.BackButton) bindings[15]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[29]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.evnetra.hellobot.event.custom.EventSlotMachine) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            );
        // Each bound view's tag is reset to null once the view has been captured into its field.
        this.button2.setTag(null);
        this.imageButton3.setTag(null);
        this.imageButton4.setTag(null);
        this.imageView15.setTag(null);
        this.ivGoal.setTag(null);
        this.ivMove.setTag(null);
        // Slot 0 is the layout root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivQuitOverlay = (android.widget.ImageView) bindings[13];
        this.ivQuitOverlay.setTag(null);
        this.btnDelivery = (android.widget.ImageButton) bindings[8];
        this.btnDelivery.setTag(null);
        this.rvDailyGift.setTag(null);
        this.rvPuzzle.setTag(null);
        this.slotMachine.setTag(null);
        this.textView11.setTag(null);
        this.textView8.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        this.rewardClickListener = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 3);
        // These ids are the sourceId values that _internalCallbackOnClick switches on: 3 for
        // reward, 4 for delivery, 1 for share and 2 for refreshing the daily gift. A listener's id
        // and its case there must stay in step.
        this.deliveryClickListener = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 4);
        this.shareClickListener = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 1);
        this.refreshDailyGiftClickListener = new com.evnetra.hellobot.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first pass. That pass attaches the click
        // listeners and pushes the default values, or the view model's values if one has been set
        // by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4000 instead of OR-ing it in. That is enough because every mask
                // tested in executeBindings contains that bit; for example, 0x4000 & 0x6022 is
                // nonzero, so each read and apply block runs.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one set after the last pass started, means a rebind is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id leaves the binding unchanged
        // and returns false.
        if (1 == variableId) {
            setViewModel((com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel ViewModel) {
        // Slot 13 watches the view model object itself, so a whole-object notification from it
        // reaches onChangeViewModel and sets the same 0x2000 bit. Registering again points the
        // slot at the new view model, or at none when it is null.
        updateRegistration(13, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 is in every expression mask, so a new view model causes every observable
            // to be re-read and re-registered. Bit 0x4000 stays clear, so the click listeners are
            // not attached again; they read mViewModel when clicked anyway.
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that variable id 1 changed, before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and each case casts the object to
        // the type registered in that slot. A slot must therefore never be reused for a different
        // observable type. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsQuit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsActiveSlot((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPuzzles((androidx.databinding.ObservableArrayList<com.evnetra.hellobot.event.model.EventPuzzle>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowRewardInfo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelGoalComponent((androidx.databinding.ObservableField<com.evnetra.hellobot.event.model.PuzzleComponent>) object, fieldId);
            case 5 :
                return onChangeViewModelTicketCount((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelDailyGifts((androidx.databinding.ObservableArrayList<com.evnetra.hellobot.event.model.DailyGift>) object, fieldId);
            case 7 :
                return onChangeViewModelRemainSecond((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelIsStart((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelObservableTicket((androidx.databinding.ObservableField<com.evnetra.hellobot.event.model.EventTicket>) object, fieldId);
            case 10 :
                return onChangeViewModelColumn((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelMoveComponent((androidx.databinding.ObservableField<com.evnetra.hellobot.event.model.PuzzleComponent>) object, fieldId);
            case 12 :
                return onChangeViewModelIsComplete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModel((com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. Any other id sets no bit and returns false. Each onChange
     * method below follows the same pattern with its own bit from the flag mapping.
     */
    private boolean onChangeViewModelIsQuit(androidx.databinding.ObservableBoolean ViewModelIsQuit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActiveSlot(androidx.databinding.ObservableBoolean ViewModelIsActiveSlot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPuzzles(androidx.databinding.ObservableArrayList<com.evnetra.hellobot.event.model.EventPuzzle> ViewModelPuzzles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowRewardInfo(androidx.databinding.ObservableBoolean ViewModelIsShowRewardInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoalComponent(androidx.databinding.ObservableField<com.evnetra.hellobot.event.model.PuzzleComponent> ViewModelGoalComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTicketCount(androidx.databinding.ObservableInt ViewModelTicketCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDailyGifts(androidx.databinding.ObservableArrayList<com.evnetra.hellobot.event.model.DailyGift> ViewModelDailyGifts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainSecond(androidx.databinding.ObservableInt ViewModelRemainSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStart(androidx.databinding.ObservableBoolean ViewModelIsStart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableTicket(androidx.databinding.ObservableField<com.evnetra.hellobot.event.model.EventTicket> ViewModelObservableTicket, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumn(androidx.databinding.ObservableInt ViewModelColumn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoveComponent(androidx.databinding.ObservableField<com.evnetra.hellobot.event.model.PuzzleComponent> ViewModelMoveComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsComplete(androidx.databinding.ObservableBoolean ViewModelIsComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
            return true;
        }
        return false;
    }
    /**
     * A fieldId 0 change on the view model itself sets 0x2000, the same bit setViewModel sets. The
     * next pass then re-reads every observable on it.
     */
    private boolean onChangeViewModel(com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
            return true;
        }
        return false;
    }

    /**
     * Reads the dirty bits once, then runs two stages: read blocks fetch and re-register the
     * observables that a mask selects, and apply blocks push the fetched values to the views. A
     * read block and the apply blocks that use its values share masks, so an adapter never runs
     * with a value that was skipped. The one exception is column, noted below.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives after this point
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the adapters when the view model or one of its observables
        // is null: false, 0 or null.
        boolean androidxBindingAdapterBooleanSafeUnboxViewModelIsStart = false;
        androidx.databinding.ObservableArrayList<com.evnetra.hellobot.event.model.EventPuzzle> viewModelPuzzles = null;
        com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsQuit = null;
        boolean androidxBindingAdapterBooleanSafeUnboxViewModelIsComplete = false;
        boolean androidxBindingAdapterBooleanSafeUnboxViewModelIsActiveSlot = false;
        boolean androidxBindingAdapterBooleanSafeUnboxViewModelIsQuit = false;
        boolean androidxBindingAdapterBooleanSafeUnboxViewModelIsShowRewardInfo = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTicketCount = 0;
        com.evnetra.hellobot.event.model.PuzzleComponent viewModelGoalComponentGet = null;
        androidx.databinding.ObservableArrayList<com.evnetra.hellobot.event.model.DailyGift> viewModelDailyGifts = null;
        int viewModelRemainSecond = 0;
        androidx.databinding.ObservableBoolean viewModelIsStart = null;
        com.evnetra.hellobot.event.model.EventTicket viewModelObservableTicketGet = null;
        androidx.databinding.ObservableInt viewModelColumn = null;
        com.evnetra.hellobot.event.model.PuzzleComponent viewModelMoveComponentGet = null;
        androidx.databinding.ObservableField<com.evnetra.hellobot.event.model.PuzzleComponent> viewModelMoveComponent = null;
        com.evnetra.hellobot.event.model.PuzzleComponent viewModelMoveComponentGet1 = null;
        int viewModelColumnGet = 0;
        com.evnetra.hellobot.event.model.PuzzleComponent viewModelGoalComponentGet1 = null;
        androidx.databinding.ObservableBoolean viewModelIsShowRewardInfo = null;
        androidx.databinding.ObservableBoolean viewModelIsComplete = null;
        androidx.databinding.ObservableBoolean viewModelIsActiveSlot = null;
        androidx.databinding.ObservableField<com.evnetra.hellobot.event.model.PuzzleComponent> viewModelGoalComponent = null;
        androidx.databinding.ObservableField<com.evnetra.hellobot.event.model.EventTicket> viewModelObservableTicket = null;
        androidx.databinding.ObservableInt viewModelTicketCount = null;
        com.evnetra.hellobot.event.model.EventTicket viewModelObservableTicketGet1 = null;
        androidx.databinding.ObservableInt viewModelRemainSecond1 = null;

        // 0x7fff covers bits 0 to 14. When none of them is set, all reads are skipped and every
        // apply block below also finds its mask clear.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // 0x7101 combines isQuit, isStart, isComplete, the view model and full invalidation.
            // setEventTooltip needs all three booleans, so a change to any one re-reads all of
            // them. Example: only isQuit changes, so dirty is 0x1; 0x1 & 0x7101 is nonzero and
            // this block runs, while 0x1 & 0x6022 is zero and that block is skipped.
            if ((dirtyFlags & 0x7101L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isQuit
                        viewModelIsQuit = viewModel.isQuit;
                        // read ViewModel.isStart
                        viewModelIsStart = viewModel.isStart;
                        // read ViewModel.isComplete
                        viewModelIsComplete = viewModel.isComplete;
                    }
                    // Registers slots 0, 8 and 12 against the observables just read, or against
                    // null when there is no view model. A later change to one of them then marks
                    // only its own bit.
                    updateRegistration(0, viewModelIsQuit);
                    updateRegistration(8, viewModelIsStart);
                    updateRegistration(12, viewModelIsComplete);

                    if (viewModelIsQuit != null) {
                        // read ViewModel.isQuit.get()
                        androidxBindingAdapterBooleanSafeUnboxViewModelIsQuit = viewModelIsQuit.get();
                    }
                    if (viewModelIsStart != null) {
                        // read ViewModel.isStart.get()
                        androidxBindingAdapterBooleanSafeUnboxViewModelIsStart = viewModelIsStart.get();
                    }
                    if (viewModelIsComplete != null) {
                        // read ViewModel.isComplete.get()
                        androidxBindingAdapterBooleanSafeUnboxViewModelIsComplete = viewModelIsComplete.get();
                    }
            }
            // 0x6022 combines ticketCount and isActiveSlot, plus the view model and
            // full-invalidation bits. setRewardButton takes both values, so either change re-reads
            // both.
            if ((dirtyFlags & 0x6022L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isActiveSlot
                        viewModelIsActiveSlot = viewModel.isActiveSlot;
                        // read ViewModel.ticketCount
                        viewModelTicketCount = viewModel.ticketCount;
                    }
                    updateRegistration(1, viewModelIsActiveSlot);
                    updateRegistration(5, viewModelTicketCount);

                    if (viewModelIsActiveSlot != null) {
                        // read ViewModel.isActiveSlot.get()
                        androidxBindingAdapterBooleanSafeUnboxViewModelIsActiveSlot = viewModelIsActiveSlot.get();
                    }
                    if (viewModelTicketCount != null) {
                        // read ViewModel.ticketCount.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTicketCount = viewModelTicketCount.get();
                    }
            }
            // The list object itself is passed on to bindEventPuzzles. When the view model is
            // null, null is passed.
            if ((dirtyFlags & 0x6004L) != 0) {

                    // read ViewModel.puzzles
                    if (viewModel != null) {
                        viewModelPuzzles = viewModel.puzzles;
                    } else {
                        viewModelPuzzles = null;
                    }
                    updateRegistration(2, viewModelPuzzles);
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowRewardInfo
                        viewModelIsShowRewardInfo = viewModel.isShowRewardInfo;
                    }
                    updateRegistration(3, viewModelIsShowRewardInfo);

                    if (viewModelIsShowRewardInfo != null) {
                        // read ViewModel.isShowRewardInfo.get()
                        androidxBindingAdapterBooleanSafeUnboxViewModelIsShowRewardInfo = viewModelIsShowRewardInfo.get();
                    }
            }
            // 0x6410 combines goalComponent and column, because setPuzzleComponent for ivGoal also
            // takes the column. A column change (0x400) therefore re-reads the goal as well.
            if ((dirtyFlags & 0x6410L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.goalComponent
                        viewModelGoalComponent = viewModel.goalComponent;
                    }
                    updateRegistration(4, viewModelGoalComponent);


                    // If goalComponent is null, the value stays null and ivGoal is bound with
                    // null.
                    if (viewModelGoalComponent != null) {
                        // read ViewModel.goalComponent.get()
                        viewModelGoalComponentGet1 = viewModelGoalComponent.get();
                    }


                    // read ViewModel.goalComponent.get()
                    viewModelGoalComponentGet = viewModelGoalComponentGet1;
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.dailyGifts
                        viewModelDailyGifts = viewModel.dailyGifts;
                    }
                    updateRegistration(6, viewModelDailyGifts);
            }
            // With no view model, remainSecond is 0 when setRemainTime is called.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.remainSecond
                        viewModelRemainSecond1 = viewModel.remainSecond;
                    }
                    updateRegistration(7, viewModelRemainSecond1);

                    if (viewModelRemainSecond1 != null) {
                        // read ViewModel.remainSecond.get()
                        viewModelRemainSecond = viewModelRemainSecond1.get();
                    }
            }
            // A null observableTicket leaves the ticket null for setEventTicketToSlotMachine.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.observableTicket
                        viewModelObservableTicket = viewModel.observableTicket;
                    }
                    updateRegistration(9, viewModelObservableTicket);


                    if (viewModelObservableTicket != null) {
                        // read ViewModel.observableTicket.get()
                        viewModelObservableTicketGet1 = viewModelObservableTicket.get();
                    }


                    // read ViewModel.observableTicket.get()
                    viewModelObservableTicketGet = viewModelObservableTicketGet1;
            }
            // Column is read whenever goal (0x10), move (0x800) or column (0x400) is dirty,
            // because both setPuzzleComponent calls pass it. Without this, viewModelColumnGet
            // would reach them as 0. Example: only the goal changes, so dirty is 0x10; 0x10 &
            // 0x6c10 is nonzero, the column is re-read, and ivGoal gets the real column.
            if ((dirtyFlags & 0x6c10L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.column
                        viewModelColumn = viewModel.column;
                    }
                    updateRegistration(10, viewModelColumn);


                    if (viewModelColumn != null) {
                        // read ViewModel.column.get()
                        viewModelColumnGet = viewModelColumn.get();
                    }
            }
            // 0x6c00 combines moveComponent and column, matching the apply mask for ivMove.
            if ((dirtyFlags & 0x6c00L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.moveComponent
                        viewModelMoveComponent = viewModel.moveComponent;
                    }
                    updateRegistration(11, viewModelMoveComponent);


                    if (viewModelMoveComponent != null) {
                        // read ViewModel.moveComponent.get()
                        viewModelMoveComponentGet1 = viewModelMoveComponent.get();
                    }


                    // read ViewModel.moveComponent.get()
                    viewModelMoveComponentGet = viewModelMoveComponentGet1;
            }
        }
        // Only full invalidation carries 0x4000. The listeners are therefore set on the first pass
        // and after invalidateAll, but not when the view model is swapped.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.button2.setOnClickListener(rewardClickListener);
            this.imageButton3.setOnClickListener(shareClickListener);
            this.imageButton4.setOnClickListener(refreshDailyGiftClickListener);
            this.btnDelivery.setOnClickListener(deliveryClickListener);
        }
        // Ticket count and active-slot state both come from the 0x6022 read block. With no view
        // model, the button gets 0 and false.
        if ((dirtyFlags & 0x6022L) != 0) {

            com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel.setRewardButton(this.button2, androidxDatabindingViewDataBindingSafeUnboxViewModelTicketCount, androidxBindingAdapterBooleanSafeUnboxViewModelIsActiveSlot);
        }
        // setEventTooltip receives isStart, isComplete and isQuit, in that order.
        if ((dirtyFlags & 0x7101L) != 0) {

            com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel.setEventTooltip(this.imageView15, androidxBindingAdapterBooleanSafeUnboxViewModelIsStart, androidxBindingAdapterBooleanSafeUnboxViewModelIsComplete, androidxBindingAdapterBooleanSafeUnboxViewModelIsQuit);
        }
        if ((dirtyFlags & 0x6410L) != 0) {

            com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel.setPuzzleComponent(this.ivGoal, viewModelGoalComponentGet, viewModelColumnGet);
        }
        if ((dirtyFlags & 0x6c00L) != 0) {

            com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel.setPuzzleComponent(this.ivMove, viewModelMoveComponentGet, viewModelColumnGet);
        }
        // 0x6001 is narrower than the 0x7101 read mask that loaded isQuit. A change to isStart or
        // isComplete alone updates the tooltip but leaves these two views' visibility as it was.
        if ((dirtyFlags & 0x6001L) != 0) {

            BindingAdapter.setVisibility(this.ivQuitOverlay, androidxBindingAdapterBooleanSafeUnboxViewModelIsQuit);
            BindingAdapter.setVisibility(this.textView11, androidxBindingAdapterBooleanSafeUnboxViewModelIsQuit);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // Delivery button visibility follows isShowRewardInfo; with no view model, false is
            // passed.
            BindingAdapter.setVisibility(this.btnDelivery, androidxBindingAdapterBooleanSafeUnboxViewModelIsShowRewardInfo);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel.bindEventDailyGifts(this.rvDailyGift, viewModelDailyGifts);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // rvPuzzle receives the list before setPuzzleColumn in the same pass, whenever both
            // masks match.
            com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel.bindEventPuzzles(this.rvPuzzle, viewModelPuzzles);
        }
        // 0x6400 covers column without goal or move. A goal or move change alone re-reads column
        // for ivGoal or ivMove but does not reapply it to rvPuzzle.
        if ((dirtyFlags & 0x6400L) != 0) {

            com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel.setPuzzleColumn(this.rvPuzzle, viewModelColumnGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            com.evnetra.hellobot.event.custom.EventSlotMachine.setEventTicketToSlotMachine(this.slotMachine, viewModelObservableTicketGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // The seconds value is the plain int read above, 0 when remainSecond or the view model
            // is null.
            com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel.setRemainTime(this.textView8, viewModelRemainSecond);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener object was built with in the constructor. An id with no
        // case here is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel viewModel = mViewModel;
                // The view model is read when the click happens. With none set, the click does
                // nothing; the same holds in each case below.
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.clickShare();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel viewModel = mViewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.clickRefreshDailyGift();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel viewModel = mViewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.clickRewardButton();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel viewModel = mViewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.clickDeliveryButton();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isQuit
        flag 1 (0x2L): viewModel.isActiveSlot
        flag 2 (0x4L): viewModel.puzzles
        flag 3 (0x8L): viewModel.isShowRewardInfo
        flag 4 (0x10L): viewModel.goalComponent
        flag 5 (0x20L): viewModel.ticketCount
        flag 6 (0x40L): viewModel.dailyGifts
        flag 7 (0x80L): viewModel.remainSecond
        flag 8 (0x100L): viewModel.isStart
        flag 9 (0x200L): viewModel.observableTicket
        flag 10 (0x400L): viewModel.column
        flag 11 (0x800L): viewModel.moveComponent
        flag 12 (0x1000L): viewModel.isComplete
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
