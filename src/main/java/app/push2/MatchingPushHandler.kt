/*
 * Routes matching push messages to the screen in front, to AppEventBus listeners, to the account's
 * heart info and to system notifications. handleMessage reads the "type", "payload" and
 * "notification" entries and parses the payload for that type with Moshi or MessageParser. It then
 * calls the current activity or chat list fragment, publishes events, or posts a notification. It
 * returns false only when the message has no data or an unknown type, and true otherwise, even
 * when nothing could be done. setMatchingChat must run before a MessageSync message arrives.
 */
package app.push2

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.tapjoy.sdk.R
import com.evnetra.hellobot.base.ApplicationObserver
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.chatroom.model.SpentHeart
import com.evnetra.hellobot.connect.MatchingConnectActivity
import com.evnetra.hellobot.heart.model.HeartInfo
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.matching.MatchingRoomActivity
import com.evnetra.hellobot.matching.MatchingSearchingActivity
import com.evnetra.hellobot.matching.model.MatchingDetail
import com.evnetra.hellobot.matching.model.response.MatchingRequest
import com.evnetra.hellobot.matchingchat.model.PushType
import com.evnetra.hellobot.user.model.Account
import com.evnetra.hellobot.util.model.HellobotNotification
import com.evnetra.hellobot.util.parser.MessageParser
import chatlist.ChatListFragment
import session.AppSession
import app.session.UserSession
import analytics.Analytics
import event.AppEventBus
import event.LayoutOptions
import navigation.MatchingIntents
import notifications.NotificationHelper
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

object MatchingPushHandler {
	/**
	 * This is read only in the MessageSync branch. Reading it before setMatchingChat has run
	 * throws UninitializedPropertyAccessException.
	 */
	private lateinit var matchingChat: UserSession
	
	/**
	 * A different request code per channel timestamp keeps each channel's PendingIntent separate.
	 * Intents that differ only in extras would otherwise match one shared PendingIntent.
	 */
	private fun createContentIntent(context: Context, channelId: String, requestCode: Int): PendingIntent =
		PendingIntent.getActivity(context, requestCode, MatchingIntents.createRoomIntent(context, channelId), PendingIntent.FLAG_IMMUTABLE)
	
	/**
	 * Returns the chat list only when it is MainActivity's current fragment. Any other screen
	 * gives null, so the list updates are skipped.
	 */
	private fun findMatchingChatFragment(activity: Activity): ChatListFragment? =
		if (activity is MainActivity) activity.currentFragment as? ChatListFragment else null
	
	fun setMatchingChat(matchingChat: UserSession) {
		this.matchingChat = matchingChat
	}
	
	/**
	 * Passed to AppSession.updateAccount so that heart info parsed from a NewChannel payload is
	 * written into the account.
	 */
	private class UpdateHeartInfoAction(private val info: HeartInfo) : (Account) -> Unit {
		override fun invoke(it: Account) {
			it.updateHeartInfo(info)
		}
	}

	/**
	 * Refreshes the daily heart info only when the MessageSync settings fetch emits true.
	 */
	private object NotifyOnTrueCallback : (Boolean) -> Unit {
		override fun invoke(status: Boolean) {
			if (status) AppSession.updateDailyHeartInfo()
		}
	}

	private fun asMatchingConnectActivity(activity: Activity?): MatchingConnectActivity? =
		activity as? MatchingConnectActivity

	/**
	 * createdAt serves as both the PendingIntent request code and the notification id. A later
	 * ChannelLeave or ChannelExpired with the same timestamp passes it to
	 * NotificationHelper.cancel.
	 */
	private fun showMatchingNotification(context: Context, notification: HellobotNotification, channelId: String, createdAt: Int) {
		val intent = createContentIntent(context, channelId, createdAt)
		Log.e("\uf8ff\uf8ffMatching Notification", "[$createdAt / $channelId] ${notification.title}: ${notification.body}")
		postNotification(context, notification, intent, createdAt)
	}

	private fun postNotification(context: Context, notification: HellobotNotification, intent: PendingIntent, notificationId: Int) {
		val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
		// If the service is not a NotificationManager, nothing is posted.
		if (notificationManager !is NotificationManager) {
			return
		}
		val builder: NotificationCompat.Builder
		// From API 26 a notification needs a channel. Calling createNotificationChannel again with
		// an existing id does not reset that channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val channelId = "hellobot.chat.user"
			val channel = NotificationChannel(channelId, "\ud5ec\ub85c\uc6b0\ubd07 \ucc44\ud305", NotificationManager.IMPORTANCE_DEFAULT)
			notificationManager.createNotificationChannel(channel)
			builder = NotificationCompat.Builder(context, channel.id)
		} else {
			builder = NotificationCompat.Builder(context)
		}
		// A missing title falls back to the app name.
		builder.setContentTitle(notification.title ?: context.getString(R.string.app_name))
		builder.setContentText(notification.body)
		builder.setSmallIcon(com.evnetra.hellobot.R.drawable.notification)
		builder.setContentIntent(intent)
		// Posting again with the same id replaces the earlier notification for that channel.
		notificationManager.notify(notificationId, builder.build())
	}
	
	// A missing or malformed payload parses to null instead of failing the whole message.
	private fun <T> JsonAdapter<T>.fromPayload(payload: String?): T? = try {
		// A null payload skips parsing and yields null.
		payload?.let { fromJson(it) }
	} catch(ignore: IOException) {
		ignore.printStackTrace()
		null
	} catch(ignore: JsonDataException) {
		ignore.printStackTrace()
		null
	}
	
	fun handleMessage(serviceContext: Context, message: RemoteMessage?): Boolean {
		// This and the next line are the only exits that return false.
		val data = message?.data ?: return false
		val type = PushType.getValue(data["type"]) ?: return false
		val payload = data["payload"]
		// If the entry is not valid JSON or does not decode to a HellobotNotification, the result
		// is null. The branches below then skip showing a notification.
		val notification = data["notification"]?.let {
			try {
				val notificationJson = JSONObject(it)
				return@let MessageParser.decodeFromJson(HellobotNotification::class.java, notificationJson) as? HellobotNotification
			} catch(ignore: ClassCastException) {
				ignore.printStackTrace()
			} catch(ignore: JSONException) {
				ignore.printStackTrace()
			}
			
			return@let null
		}

		when (type) {
			// Request pushes are acted on only while MatchingConnectActivity is in front. If
			// another screen is in front, or the payload fails to parse, the message is dropped
			// but still counts as handled.
			PushType.NewRequest -> {
				val matchingConnectActivity = asMatchingConnectActivity(BaseApplication.getCurrentActivity())
					?: return true
				val adapter = Moshi.Builder().build().adapter(MatchingDetail::class.java) ?: return true
				val matching = adapter.fromPayload(payload) ?: return true
				
				matchingConnectActivity.onNewRequest(matching)
			}
			PushType.RequestAccepted -> {
				val matchingConnectActivity = asMatchingConnectActivity(BaseApplication.getCurrentActivity())
					?: return true
				val adapter = Moshi.Builder().build().adapter(MatchingRequest::class.java) ?: return true
				val matchingRequest = adapter.fromPayload(payload) ?: return true
				// A request without a matchingId is dropped.
				val matchingId = matchingRequest.matchingId ?: return true
				
				matchingConnectActivity.onRequestAccepted(matchingId)
			}
			PushType.RequestCanceled -> {
				val matchingConnectActivity = asMatchingConnectActivity(BaseApplication.getCurrentActivity())
					?: return true
				val adapter = Moshi.Builder().build().adapter(MatchingRequest::class.java) ?: return true
				val matchingRequest = adapter.fromPayload(payload) ?: return true
				val matchingId = matchingRequest.matchingId ?: return true
				
				matchingConnectActivity.onRequestCanceled(matchingId)
			}
			PushType.NewChannel -> {
				val activity = BaseApplication.getCurrentActivity() as? BaseAppCompatActivity
				
				val channelId = MessageParser.getValueFromString(String::class.java, payload, "channelId")
				// A missing timestamp becomes -1, which blocks the notification further down while
				// the room can still open.
				val createdAt = MessageParser.getValueFromStringOr(Long::class.javaObjectType, payload, "channelCreatedDateTimestamp", -1L)
				// A missing price defaults to 0, so no spend is logged.
				val price = MessageParser.getValueFromStringOr(Int::class.javaObjectType, payload, "price", 0)
				
				// A missing, null or unparsable spentHeart falls back to an empty SpentHeart, so
				// the analytics call still has values to pass.
				val spentHeart: SpentHeart = payload?.let {
					try {
						val json = JSONObject(payload)
						if (json.isNull("spentHeart")) null else
							MessageParser.decodeFromJson(SpentHeart::class.java, json.getJSONObject("spentHeart")) as? SpentHeart
					} catch(ignore: ClassCastException) {
						ignore.printStackTrace()
						null
					} catch(ignore: JSONException) {
						ignore.printStackTrace()
						null
					}
				} ?: SpentHeart()
				
				// This stays null when the "heart" entry is absent or unparsable, and then the
				// account is left unchanged.
				val updatedHeartInfo = payload?.let {
					try {
						val json = JSONObject(payload)
						if (json.isNull("heart")) null else
							MessageParser.decodeFromJson(HeartInfo::class.java, json.getJSONObject("heart")) as? HeartInfo
					} catch(ignore: ClassCastException) {
						ignore.printStackTrace()
						null
					} catch(ignore: JSONException) {
						ignore.printStackTrace()
						null
					}
				}
				
				if (updatedHeartInfo != null)
					AppSession.updateAccount(UpdateHeartInfoAction(updatedHeartInfo))
				
				if (price > 0) Analytics.logSpendHeart(
						price,
						"matching_with_attribute",
						spentHeart.heart,
						spentHeart.bonusHeart
					)
				
				// The search has ended once a channel exists, so listeners get
				// MatchingStatus(false) before any navigation.
				AppEventBus.publish(LayoutOptions.MatchingStatus(false))
				
				// Returning here skips both the room start and the notification for the room the
				// user already sees.
				if (activity is MatchingRoomActivity && activity.matchingId.equals(channelId)) {
					// Already in this channel's room
					return true
				}
				// The room is opened only while the app is in the foreground; in the background,
				// only the notification below can appear.
				if (activity != null && !ApplicationObserver.isInBackground) {
					MatchingRoomActivity.start(activity, channelId)
				}
				// The searching screen is finished after the room has been started from it.
				if (activity is MatchingSearchingActivity) {
					activity.finish()
				}
				
				// The notification is posted even when the room was just opened in the foreground.
				if (notification != null && channelId != null && createdAt >= 0) {
					showMatchingNotification(serviceContext, notification, channelId, createdAt.toInt())
				}
			}
			PushType.ChannelAgain -> {
				val activity = BaseApplication.getCurrentActivity()
				val matchingChatFragment = activity?.let { findMatchingChatFragment(it) }
				val channelId = MessageParser.getValueFromString(String::class.java, payload, "channelId")
				val createdAt = MessageParser.getValueFromStringOr(Long::class.javaObjectType, payload, "channelCreatedDateTimestamp", -1L)
				
				if (notification != null && channelId != null && createdAt >= 0) {
					// The list preview is updated before the in-room check, so it changes even
					// while that room is open.
					matchingChatFragment?.updateMatchingRoomMessage(notification.body.orEmpty(), channelId)
	
					if (activity is MatchingRoomActivity && activity.matchingId.equals(channelId)) {
						// Already in this channel's room
						return true
					}
					
					showMatchingNotification(serviceContext, notification, channelId, createdAt.toInt())
				}
			}
			PushType.ChannelLeave -> {
				val channelId = MessageParser.getValueFromString(String::class.java, payload, "channelId")
				val createdAt = MessageParser.getValueFromStringOr(Long::class.javaObjectType, payload, "channelCreatedDateTimestamp", -1L)
				
				// Without a timestamp, the branch stops before cancelling the notification or
				// touching the UI.
				if (createdAt < 0) {
					return true
				}
				
				NotificationHelper.cancel(serviceContext, createdAt.toInt())
				
				val activity = BaseApplication.getCurrentActivity()
				val matchingChatFragment = activity?.let { findMatchingChatFragment(it) }
				
				// When the chat list is showing, the room is removed from it. Only otherwise is an
				// open room for that channel closed.
				if (matchingChatFragment != null && channelId != null) {
					matchingChatFragment.removeMatchingRoom(channelId)
				} else if (activity is MatchingRoomActivity && activity.matchingId.equals(channelId)) {
					activity.finish()
				}
			}
			PushType.ChannelExpired -> {
				val createdAt = MessageParser.getValueFromStringOr(Long::class.javaObjectType, payload, "channelCreatedDateTimestamp", -1L)
				
				if (createdAt < 0) {
					return true
				}
				
				// The notification is cancelled even when the channelId turns out to be missing.
				NotificationHelper.cancel(serviceContext, createdAt.toInt())
				
				val channelId = MessageParser.getValueFromString(String::class.java, payload, "channelId") ?: return true
				AppEventBus.publish(LayoutOptions.ChannelExpired(channelId))
			}
			PushType.StartMatching -> {
				AppEventBus.publish(LayoutOptions.MatchingStatus(true))
			}
			PushType.StopMatching -> {
				// If the current activity is not a BaseAppCompatActivity, even the
				// MatchingStatus(false) event is not published.
				val activity = BaseApplication.getCurrentActivity() as? BaseAppCompatActivity ?: return true
				val adapter = Moshi.Builder().build().adapter(MatchingRequest::class.java) ?: return true
				val matchingRequest = adapter.fromPayload(payload) ?: return true
				val matchingId = matchingRequest.matchingId ?: return true
				
				// Only the searching screen for the same matching id is closed.
				if (activity is MatchingSearchingActivity && activity.getMatchingId() == matchingId) {
					activity.finish()
				}
				
				AppEventBus.publish(LayoutOptions.MatchingStatus(false))
			}
			PushType.MessageSync -> {
				// This runs for every MessageSync, before the notification check, so a sync
				// without a notification still refreshes settings. A null emission maps to false.
				matchingChat.fetchSettings().map { it == true }.subscribe(NotifyOnTrueCallback)

				if (notification == null) {
					return true
				}
				
				val activity = BaseApplication.getCurrentActivity() as? BaseAppCompatActivity
				val matchingChatFragment = activity?.let { findMatchingChatFragment(it) }
				val channelId = MessageParser.getValueFromString(String::class.java, payload, "channelId") ?: return true
				val createdAt = MessageParser.getValueFromStringOr(Long::class.javaObjectType, payload, "channelCreatedDateTimestamp", -1L)
				if (createdAt < 0) {
					return true
				}

				// The refresh is posted to the UI thread because activity views must be changed
				// there. Returning then skips the list update and the notification.
				if (activity is MatchingRoomActivity && activity.matchingId.equals(channelId)) {
					// Already in this channel's room: it shows the new message instead
					activity.runOnUiThread { activity.refresh() }
					return true
				}
				
				// The chat list preview gets the notification body, or an empty string when the
				// body is null.
				matchingChatFragment?.updateMatchingRoomMessage(notification.body.orEmpty(), channelId)

				// Reached only when the user is outside this channel's room, so the new message
				// surfaces as a system notification.
				showMatchingNotification(serviceContext, notification, channelId, createdAt.toInt())
			}
		}
		
		return true
	}
}
