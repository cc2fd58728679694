/*
 * Binds the push settings screen to a PushSettingViewModel. Eight LiveData<Boolean> flags set the
 * switches' checked states and show or hide the master button and some texts, and eight
 * ClickHandler listeners send taps back to the view model. A LiveData change arrives at
 * onFieldChange, which sets that source's dirty bit; setViewModel and invalidateAll set their own
 * bits. executeBindings takes and clears the flags under the lock, re-registers and reads each
 * affected LiveData, writes only the views behind those bits, then runs the toolbar's bindings.
 * onClick reads the current value for the tapped id and writes its inverse through the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import adapters.SwitchCheckedAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import click.ClickHandler;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.push.model.PushServiceType;
import com.evnetra.hellobot.push.viewmodel.PushSettingViewModel;
import image.ViewVisibilityAdapter;

/**
 * Binds the push-settings screen: one bit of mDirtyFlags per observed LiveData (bits 0–8), bit 512
 * for the view model, and bit 1024 for one-time setup done on the first full rebind.
 */
public class ActivityPushSettingBindingImpl extends ActivityPushSettingBinding implements ClickHandler.Listener {

    /**
     * Filled in the static block: the toolbar_with_back include inside the root is placed at array
     * slot 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to array slots 14 to 32. These views are handed to the base class but never
     * written by executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the mapped array; it is kept here only so its tag can be cleared.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Each listener is a ClickHandler built in the private constructor with a fixed id that
     * onClick switches on. All are attached only when bit 1024 is set.
     */
    private final View.OnClickListener bonusHeartListener;
    private final View.OnClickListener chatRoomListener;
    private final View.OnClickListener masterSwitchListener;
    private final View.OnClickListener heartcoListener;
    private final View.OnClickListener eventListener;
    private final View.OnClickListener followListener;
    private final View.OnClickListener serviceListener;
    private final View.OnClickListener todayFortuneListener;
    /**
     * Bits 1, 2, 8, 16, 32, 64, 128 and 256 follow the local field ids 0, 1, 3, 4, 5, 6, 7 and 8.
     * Bit 4 is the included toolbar, 512 is viewModel and 1024 forces a full rebind.
     */
    private long mDirtyFlags;

    /**
     * The array built here is read back by index in the private constructor, so a slot number
     * there must match the slot given by sIncludes, sViewsWithIds or the layout.
     */
    public ActivityPushSettingBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 33 is the number of view slots, indexes 0 to 32, that the private constructor reads back
        // out of the array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Marks only the full-rebind bit. The field-level bits are then covered because every mask
     * used in executeBindings() includes 1024.
     */
    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops any bits set earlier, but the 1024 bit makes every
        // block in executeBindings run anyway.
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        // The included toolbar keeps its own dirty state, so it has to be invalidated separately
        // from this binding.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // If this binding has nothing pending, the answer comes from the toolbar, so a pending
            // toolbar rebind also counts.
            if (this.mDirtyFlags != 0L) return true;
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the toolbar so its LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field id. The ids must match those used in the updateLiveDataRegistration calls in executeBindings(), and 2 is
     * reserved for the toolbar.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int sw) {
        // Each case matches a slot in an updateLiveDataRegistration call. For example, a change to
        // the all-push LiveData arrives as id 0 and sets bit 1.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelAll((MutableLiveData) obj, sw);
            case 1:
                return this.onChangeViewModelFollow((MutableLiveData) obj, sw);
            case 2:
                return this.onChangeToolbar((ToolbarWithBackBinding) obj, sw);
            case 3:
                return this.onChangeViewModelChatRoom((MutableLiveData) obj, sw);
            case 4:
                return this.onChangeViewModelTodayFortune((MutableLiveData) obj, sw);
            case 5:
                return this.onChangeViewModelService((MutableLiveData) obj, sw);
            case 6:
                return this.onChangeViewModelEvent((MutableLiveData) obj, sw);
            case 7:
                return this.onChangeViewModelHeartco((MutableLiveData) obj, sw);
            case 8:
                return this.onChangeViewModelBonusHeart((MutableLiveData) obj, sw);
        }
        // Ids with no case report the change as unhandled.
        return false;
    }

    private boolean onChangeToolbar(ToolbarWithBackBinding toolbar, int mDirtyFlag) {
        // Only change code 0, a whole-value change, is taken to mean a rebind is needed. Any other
        // code is ignored and reported as unhandled. The same rule applies to each handler below.
        if (mDirtyFlag != 0) return false;
        synchronized (this) {
            // Bit 4 appears in no narrower mask, only in 2047. A toolbar change alone therefore
            // enters the outer block, runs no inner block and ends at executeBindingsOn(toolbar).
            this.mDirtyFlags |= 4L;

            return true;
        }
    }

    private boolean onChangeViewModelFollow(MutableLiveData liveData, int mDirtyFlag) {
        if (mDirtyFlag != 0) return false;
        synchronized (this) {
            // Each handler sets 1 shifted left by its local field id: id 1 gives 2, id 8 gives
            // 256.
            this.mDirtyFlags |= 2L;

            return true;
        }
    }

    private boolean onChangeViewModelChatRoom(MutableLiveData liveData, int mDirtyFlag) {
        if (mDirtyFlag != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 8L;

            return true;
        }
    }

    private boolean onChangeViewModelService(MutableLiveData liveData, int mDirtyFlag) {
        if (mDirtyFlag != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 32L;

            return true;
        }
    }

    private boolean onChangeViewModelAll(MutableLiveData liveData, int mDirtyFlag) {
        if (mDirtyFlag != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 1L;

            return true;
        }
    }

    private boolean onChangeViewModelHeartco(MutableLiveData liveData, int mDirtyFlag) {
        if (mDirtyFlag != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 128L;

            return true;
        }
    }

    private boolean onChangeViewModelEvent(MutableLiveData liveData, int mDirtyFlag) {
        if (mDirtyFlag != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 64L;

            return true;
        }
    }

    private boolean onChangeViewModelBonusHeart(MutableLiveData liveData, int mDirtyFlag) {
        if (mDirtyFlag != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 256L;

            return true;
        }
    }

    private boolean onChangeViewModelTodayFortune(MutableLiveData liveData, int mDirtyFlag) {
        if (mDirtyFlag != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 16L;

            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only id 55 is accepted, the same id setViewModel notifies. A wrong object type throws
        // ClassCastException at the cast, and any other id returns false.
        if (55 == variableId) {
            this.setViewModel((PushSettingViewModel) object);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(PushSettingViewModel viewModel) {
        // The model is stored before its dirty bit is set, so a rebind that sees bit 512 also sees
        // the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        // The dirty bit is set before the rebind is scheduled, so the next executeBindings() sees the new view
        // model.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read once, so every block in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        PushSettingViewModel viewModel = this.mViewModel;
        // Each flag is computed and used under the same mask. A flag whose block is skipped stays
        // false, but its view write is skipped too.
        boolean viewModelOnAllCondition = false;
        boolean viewModelOnEventCondition2 = false;
        boolean viewModelOnFollowPushCondition = false;
        boolean viewModelOnChatRoomPushCondition = false;
        boolean viewModelOnTodayFortunePushCondition = false;
        boolean viewModelOnServicePushCondition = false;
        boolean viewModelOnBonusHeartPushCondition = false;
        boolean viewModelOnHeartcoPushCondition = false;
        // 2047 covers bits 0–10, meaning every tracked source.
        if ((dirtyFlags & 2047L) != 0L) {
            boolean viewModelOnAllPushCondition = false;
            // 1537 is 1024 + 512 + 1, so this runs on a full rebind, a new view model or a change
            // to the all-push LiveData. The masks below follow the same pattern: 1538 adds 2, 1544
            // adds 8, and so on.
            if ((dirtyFlags & 1537L) != 0L) {
                LiveData<Boolean> live2 = null;
                if (viewModel != null) {
                    live2 = viewModel.getAllPushEnabled();
                }
                // A registration is made even with null. This drops the observer of any earlier
                // view model's LiveData in slot 0.
                this.updateLiveDataRegistration(0, live2);
                // The value is inverted here: the condition is true when all-push is off, or when
                // the value is missing. safeUnbox treats a null Boolean as false.
                if (!ViewDataBinding.safeUnbox(live2 != null ? live2.getValue() : null)) {
                    viewModelOnAllPushCondition = true;
                }
                viewModelOnAllCondition = viewModelOnAllPushCondition;
            }
            // 1538 is 1024 + 512 + 2, with bit 2 coming from local field id 1, the follow
            // LiveData.
            if ((dirtyFlags & 1538L) != 0L) {
                LiveData<Boolean> live2 = null;
                if (viewModel != null) {
                    live2 = viewModel.getFollowPushEnabled();
                }
                this.updateLiveDataRegistration(1, live2);

                // A null view model, a null LiveData or a null value each leave the switch
                // unchecked.
                viewModelOnFollowPushCondition = ViewDataBinding.safeUnbox(live2 != null ? live2.getValue() : null);
            }
            // For example, a chat room change alone leaves dirtyFlags at 8. Only the 1544 block
            // and the pushSwitch3 write then run, and the other switches keep their state.
            if ((dirtyFlags & 1544L) != 0L) {
                LiveData<Boolean> data = null;
                if (viewModel != null) {
                    data = viewModel.getChatroomPushEnabled();
                }
                // Slot 3 is used because slot 2 belongs to the included toolbar.
                this.updateLiveDataRegistration(3, data);

                viewModelOnChatRoomPushCondition = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 1552L) != 0L) {
                LiveData<Boolean> data = null;
                if (viewModel != null) {
                    data = viewModel.getTodayFortunePushEnabled();
                }
                this.updateLiveDataRegistration(4, data);

                viewModelOnTodayFortunePushCondition = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 1568L) != 0L) {
                LiveData<Boolean> data = null;
                if (viewModel != null) {
                    data = viewModel.getServicePushEnabled();
                }
                this.updateLiveDataRegistration(5, data);

                viewModelOnServicePushCondition = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 1600L) != 0L) {
                LiveData<Boolean> data = null;
                if (viewModel != null) {
                    data = viewModel.getEventPushEnabled();
                }
                this.updateLiveDataRegistration(6, data);

                // This value also decides whether tvPushText5 and viewHorizontalDivider1 are
                // shown, further down.
                viewModelOnEventCondition2 = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 1664L) != 0L) {
                LiveData<Boolean> data = null;
                if (viewModel != null) {
                    data = viewModel.getHeartcoPushEnabled();
                }
                this.updateLiveDataRegistration(7, data);

                viewModelOnHeartcoPushCondition = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 1792L) != 0L) {
                LiveData<Boolean> data = null;
                if (viewModel != null) {
                    data = viewModel.getBonusHeartPushEnabled();
                }
                updateLiveDataRegistration(8, data);

                viewModelOnBonusHeartPushCondition = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
        }

        // This runs only on the first bind or after invalidateAll(). The listeners are final, so attaching
        // them once is enough.
        if ((dirtyFlags & 1024L) != 0L) {
            // The pairing follows the ClickHandler ids: actionButton gets id 1, and pushSwitch1
            // through pushSwitch7 get ids 2, 5, 6, 8, 7, 3 and 4.
            this.actionButton.setOnClickListener(this.masterSwitchListener);
            this.pushSwitch1.setOnClickListener(this.eventListener);
            this.pushSwitch2.setOnClickListener(this.bonusHeartListener);
            this.pushSwitch3.setOnClickListener(this.chatRoomListener);
            this.pushSwitch4.setOnClickListener(this.followListener);
            this.pushSwitch5.setOnClickListener(this.heartcoListener);
            this.pushSwitch6.setOnClickListener(this.serviceListener);
            this.pushSwitch7.setOnClickListener(this.todayFortuneListener);
            // The toolbar title comes from a string resource and is set only on a full rebind,
            // since nothing observed changes it.
            this.toolbar.setTitle(this.getRoot().getResources().getString(R.string.push_setting_screen_label_notification));
        }

        if ((dirtyFlags & 1537L) != 0L) {
            // The master button and its texts are shown only while all-push is off, including when
            // that value is not yet known.
            ViewVisibilityAdapter.setViewVisibility(this.actionButton, viewModelOnAllCondition, false);
            ViewVisibilityAdapter.setViewVisibility(this.tvPushText10, viewModelOnAllCondition, false);
            ViewVisibilityAdapter.setViewVisibility(this.tvPushText11, viewModelOnAllCondition, false);
        }

        if ((dirtyFlags & 1600L) != 0L) {
            // The event flag drives both pushSwitch1 and the visibility of the service title and
            // description.
            SwitchCheckedAdapter.setChecked(this.pushSwitch1, viewModelOnEventCondition2);
            ViewVisibilityAdapter.setViewVisibility(this.tvPushText5, viewModelOnEventCondition2, false);
            ViewVisibilityAdapter.setViewVisibility(this.viewHorizontalDivider1, viewModelOnEventCondition2, false);
        }

        if ((dirtyFlags & 1792L) != 0L) {
            SwitchCheckedAdapter.setChecked(this.pushSwitch2, viewModelOnBonusHeartPushCondition);
        }

        if ((dirtyFlags & 1544L) != 0L) {
            SwitchCheckedAdapter.setChecked(this.pushSwitch3, viewModelOnChatRoomPushCondition);
        }

        if ((dirtyFlags & 1538L) != 0L) {
            SwitchCheckedAdapter.setChecked(this.pushSwitch4, viewModelOnFollowPushCondition);
        }

        if ((dirtyFlags & 1664L) != 0L) {
            SwitchCheckedAdapter.setChecked(this.pushSwitch5, viewModelOnHeartcoPushCondition);
        }

        if ((dirtyFlags & 1568L) != 0L) {
            SwitchCheckedAdapter.setChecked(this.pushSwitch6, viewModelOnServicePushCondition);
        }

        if ((dirtyFlags & 1552L) != 0L) {
            SwitchCheckedAdapter.setChecked(this.pushSwitch7, viewModelOnTodayFortunePushCondition);
        }

        // Runs the toolbar's own pending bindings after this binding's pending work.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    /**
     * The indexes cast here must match slots in the mapped array. For example, slot 13 must hold
     * the toolbar binding, or the cast throws ClassCastException.
     */
    private ActivityPushSettingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] object) {
        // 9 is the local field count, ids 0 to 8. Each array index matches the slot assigned in
        // the static block or by the layout, and index 13 is the included toolbar.
        super(dataBindingComponent, view, 9, (Button) object[3], (Switch) object[4], (Switch) object[9], (Switch) object[10], (Switch) object[12], (Switch) object[11], (Switch) object[7], (Switch) object[8], (ToolbarWithBackBinding) object[13], (TextView) object[14], (TextView) object[2], (TextView) object[1], (TextView) object[15], (TextView) object[21], (TextView) object[24], (TextView) object[30], (TextView) object[31], (TextView) object[27], (TextView) object[28], (TextView) object[6], (TextView) object[22], (TextView) object[25], (TextView) object[18], (TextView) object[19], (TextView) object[17], (View) object[5], (View) object[23], (View) object[26], (View) object[16], (View) object[32], (View) object[29], (View) object[20]);
        // -1 sets every bit, so nothing is skipped before invalidateAll() narrows the flags to the full-rebind
        // bit.
        this.mDirtyFlags = -1L;

        // Mapping tags are cleared on the views that executeBindings writes and on the root
        // layout, before the root itself is tagged.
        this.actionButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) object[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);

        this.pushSwitch1.setTag(null);
        this.pushSwitch2.setTag(null);
        this.pushSwitch3.setTag(null);
        this.pushSwitch4.setTag(null);
        this.pushSwitch5.setTag(null);
        this.pushSwitch6.setTag(null);
        this.pushSwitch7.setTag(null);

        // Registers the toolbar as a child binding of this one.
        this.setContainedBinding(this.toolbar);
        this.tvPushText10.setTag(null);
        this.tvPushText11.setTag(null);
        this.tvPushText5.setTag(null);
        this.viewHorizontalDivider1.setTag(null);

        this.setRootTag(view);
        // The second argument is the id that onClick switches on. It is not the same as the
        // pushSwitch number. For example, pushSwitch1 uses id 2, which is event.
        this.bonusHeartListener = new ClickHandler(this, 5);
        this.chatRoomListener = new ClickHandler(this, 6);
        this.masterSwitchListener = new ClickHandler(this, 1);
        this.heartcoListener = new ClickHandler(this, 7);
        this.eventListener = new ClickHandler(this, 2);
        this.followListener = new ClickHandler(this, 8);
        this.serviceListener = new ClickHandler(this, 3);
        this.todayFortuneListener = new ClickHandler(this, 4);
        // Runs last, after every listener field is assigned. The first executeBindings attaches
        // the listeners on bit 1024, so they must exist by then.
        this.invalidateAll();
    }

    @Override
    public final void onClick(int n, View view) {
        PushSettingViewModel viewModel;
        switch (n) {
            case 1: {
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    // The master switch delegates without reading any current value.
                    viewModel.onMasterSwitchClick();
                    return;
                }
                break;
            }
            case 2: {
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    LiveData<Boolean> data = viewModel.getEventPushEnabled();
                    if (data != null) {
                        Boolean ret = data.getValue();
                        // Event and service go through dedicated setters. The other toggles go
                        // through updatePushSetting with their service type.
                        viewModel.setEventPushEnabled(!ViewDataBinding.safeUnbox(ret));
                        return;
                    }
                    break;
                }
                break;
            }
            case 3: {
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    LiveData<Boolean> data = viewModel.getServicePushEnabled();
                    if (data != null) {
                        Boolean ret = data.getValue();
                        viewModel.setServicePushEnabled(!ViewDataBinding.safeUnbox(ret));
                        return;
                    }
                    break;
                }
                break;
            }
            case 4: {
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    LiveData<Boolean> data = viewModel.getTodayFortunePushEnabled();
                    if (data != null) {
                        Boolean ret = data.getValue();
                        // The current value is read fresh from the LiveData, not from the
                        // binding's last pass. true writes false, and a null value counts as
                        // false, so it writes true.
                        viewModel.updatePushSetting(PushServiceType.TodayFortune, !ViewDataBinding.safeUnbox(ret));
                        return;
                    }
                    break;
                }
                break;
            }
            case 5: {
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    LiveData<Boolean> data = viewModel.getBonusHeartPushEnabled();
                    if (data != null) {
                        Boolean ret = data.getValue();
                        viewModel.updatePushSetting(PushServiceType.BonusHeart, !ViewDataBinding.safeUnbox(ret));
                        return;
                    }
                    break;
                }
                break;
            }
            case 6: {
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    LiveData<Boolean> data = viewModel.getChatroomPushEnabled();
                    if (data != null) {
                        Boolean ret = data.getValue();
                        viewModel.updatePushSetting(PushServiceType.Chatroom, !ViewDataBinding.safeUnbox(ret));
                        return;
                    }
                    break;
                }
                break;
            }
            case 7: {
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    LiveData<Boolean> data = viewModel.getHeartcoPushEnabled();
                    if (data != null) {
                        Boolean ret = data.getValue();
                        viewModel.updatePushSetting(PushServiceType.Heartco, !ViewDataBinding.safeUnbox(ret));
                        return;
                    }
                    break;
                }
                break;
            }
            case 8: {
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    LiveData<Boolean> live2 = viewModel.getFollowPushEnabled();
                    if (live2 != null) {
                        Boolean ret = live2.getValue();
                        viewModel.updatePushSetting(PushServiceType.Follow, !ViewDataBinding.safeUnbox(ret));
                        return;
                    }
                    break;
                }
                break;
            }
        }
    }

    static {
        // The 33 matches the size of the mapped array, slots 0 to 32.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        (sIncludes).setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{13}, new int[]{R.layout.toolbar_with_back});
        sViewsWithIds = new SparseIntArray();
        (sViewsWithIds).put(R.id.tv_app_push_header, 14);
        (sViewsWithIds).put(R.id.tv_push_app_title, 15);
        (sViewsWithIds).put(R.id.view_push_event, 16);
        (sViewsWithIds).put(R.id.tv_service_push_header, 17);
        (sViewsWithIds).put(R.id.tv_push_today_fortune, 18);
        (sViewsWithIds).put(R.id.tv_push_today_fortune_description, 19);
        (sViewsWithIds).put(R.id.view_push_today_fortune, 20);
        (sViewsWithIds).put(R.id.tv_push_bonus_heart, 21);
        (sViewsWithIds).put(R.id.tv_push_today_bonus_heart_description, 22);
        (sViewsWithIds).put(R.id.view_push_bonus_heart, 23);
        (sViewsWithIds).put(R.id.tv_push_chat_room, 24);
        (sViewsWithIds).put(R.id.tv_push_today_chat_room_description, 25);
        (sViewsWithIds).put(R.id.view_push_chat_room, 26);
        (sViewsWithIds).put(R.id.tv_push_heartco, 27);
        (sViewsWithIds).put(R.id.tv_push_heartco_description, 28);
        (sViewsWithIds).put(R.id.view_push_heartco, 29);
        (sViewsWithIds).put(R.id.tv_push_follow, 30);
        (sViewsWithIds).put(R.id.tv_push_follow_description, 31);
        (sViewsWithIds).put(R.id.view_push_follow, 32);
    }
}
