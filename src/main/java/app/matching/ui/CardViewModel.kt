/*
 * Holds the observable fields for one matching card: a user's message and the sender's profile.
 * sendMessage stores a MessageUI, then deletes that message from the database by id. An observer
 * on messageUi copies the text, the show-time flag and the timestamp, and pushes the user id into
 * a BehaviorSubject. Each timestamp change is reformatted into formattedTime. observeUser looks up
 * the user for each id pushed into the subject and writes the name and profile URL;
 * clearSubscription ends that lookup.
 */
package app.matching.ui

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import app.chatlog.MessageDatabase
import app.common.util.DateFormatter
import app.common.util.RxUtil
import app.common.util.observe
import com.evnetra.hellobot.matching.model.MessageUI
import com.evnetra.hellobot.matchingchat.model.MessageType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class CardViewModel(private val db: MessageDatabase, timeFormat: String) : BaseObservable() {

    // 닉네임
    private val userName= ObservableField<String>()

    // 프로필사진
    private val profileUrl = ObservableField<String>()

    // 메시지 텍스트
    private val messageText = ObservableField<String>()

    // 메시지 생성 시간
    private val formattedTime = ObservableField<String>()

    // 시간 보여주기 여부
    private val showTime = ObservableBoolean()

    // 메시지 timestamp
    private val createdAt = ObservableLong()

    // 메시지 유저 아이디
    private var userIdSubject = BehaviorSubject.create<String>()

    // 메시지 내용
    private val messageUi = ObservableField<MessageUI>()

    private var disposable: Disposable? = null

    init {
        messageUi.observe {
            val message: MessageUI? = it.get()

            // A null message, or any message that is not of type User, leaves every field as it
            // was.
            if (message?.type != MessageType.User) {
                return@observe
            }

            showTime.set(message.isShowTime)
            messageText.set(message.text)
            createdAt.set(message.created)

            // A message without a userId still updates the text and time, but the name and photo
            // keep showing the last user that was loaded.
            val userId = message.userId ?: return@observe

            userIdSubject.onNext(userId)
        }

        createdAt.observe { time ->
            // 메시지 시간변환
            formattedTime.set(DateFormatter.format(time.get(), timeFormat))
        }
    }

    fun getUserName(): ObservableField<String> {
        return userName
    }

    fun getProfileUrl(): ObservableField<String> {
        return profileUrl
    }

    fun getMessageText(): ObservableField<String> {
        return messageText
    }

    fun getFormattedTime(): ObservableField<String> {
        return formattedTime
    }

    fun getShowTime(): ObservableBoolean {
        return showTime
    }

    fun getRepository(): MessageDatabase {
        return db
    }

    // matching 카드 프로필 불러오기
    fun observeUser() {
        // When disposable is null, isDisposed gives null, which is not true, so this branch runs
        // and dispose?. does nothing.
        if (disposable?.isDisposed != true) {
            disposable?.dispose()
        }

        // The BehaviorSubject replays the latest id, so calling observeUser after sendMessage
        // still loads that user. switchMap drops the lookup for an older id when a newer id
        // arrives. The lookup runs on the database's io scheduler and the fields are written on
        // the main thread.
        disposable = RxUtil.subscribeObservable(
            userIdSubject
                .hide()
                .observeOn(db.ioScheduler())
                .switchMap { userId -> db.getUser(userId) }
                .observeOn(AndroidSchedulers.mainThread())
        ) { user ->
            if (user != null) {
                userName.set(user.name)
                profileUrl.set(user.profileUrl)
            }
        }
    }

    fun sendMessage(message: MessageUI) {
        messageUi.set(message)
        // The fields are filled from the message already held in memory, so deleting its database
        // row right after does not clear the card.
        deleteMessage(message)
    }

    fun clearSubscription() {
        if (disposable?.isDisposed != true) {
            disposable?.dispose()
        }
    }

    // 메시지 지우기
    private fun deleteMessage(message: MessageUI) {
        db.delete(message.id)
    }
}
