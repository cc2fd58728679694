/*
 * Backs a dialog about one gift skill: setup stores the gift, and fresh Event wrappers report the
 * close and action buttons to whoever observes them.
 */
package gift;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BindingObservableBase;
import app.ui.lifecycle.Event;
import com.evnetra.hellobot.giftSkill.model.GiftSkillInfo;

import kotlin.Unit;

/**
 * The dialog of a gift skill whose payment was cancelled: the gift (its icon and name), closing,
 * and the action button.
 */
public class GiftSkillViewModel extends BindingObservableBase {

    private final MutableLiveData<GiftSkillInfo> skillInfo = new MutableLiveData<>();

    private final MutableLiveData<Event<Unit>> closeEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<GiftSkillInfo>> actionEvent = new MutableLiveData<>();

    /**
     * Uses setValue, so it must be called on the main thread; a later call replaces the gift that
     * the action button will report.
     */
    public void setup(GiftSkillInfo info) {
        skillInfo.setValue(info);
    }

    public LiveData<GiftSkillInfo> getSkillInfo() {
        return skillInfo;
    }

    public LiveData<Event<Unit>> closeEvent() {
        return closeEvent;
    }

    /** Carries the gift the action was taken on. */
    public LiveData<Event<GiftSkillInfo>> actionEvent() {
        return actionEvent;
    }

    /** The close button. */
    public void onCloseClick() {
        // Posts a new Event on every click, so each repeated click reaches the observer as a new
        // value.
        closeEvent.setValue(new Event<>(Unit.INSTANCE));
    }

    /** The action button; nothing happens before the gift is known. */
    public void onActionClick() {
        GiftSkillInfo info = skillInfo.getValue();
        if (info == null) return;
        actionEvent.setValue(new Event<>(info));
    }
}
