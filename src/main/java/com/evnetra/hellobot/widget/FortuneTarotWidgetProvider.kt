/*
 * Fills the home-screen widget with today's card. onUpdate shows a card cached through
 * TokenRepository when it was saved today. Otherwise it shows the old card or the string defaults
 * at once, then fetches a fresh one in the background. A fetched card is cached, logged and
 * redrawn through show, which builds the RemoteViews and the tap PendingIntent from openIntent.
 * onEnabled and onDisabled only log attaching and detaching.
 */
package com.evnetra.hellobot.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.analytics.WidgetEvent
import app.chatlog.TokenRepository
import com.evnetra.hellobot.R
import com.evnetra.hellobot.main.SplashActivity
import com.evnetra.hellobot.widget.model.DefaultWidget
import com.evnetra.hellobot.widget.model.FortuneTarotOfToday
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import org.json.JSONObject
import session.AppSession
import tracking.AnalyticsHub
import java.util.Calendar

/**
 * The home-screen widget "today's fortune tarot": it shows GET widget/fortune-tarot-of-today
 * (cached for the day) and opens that skill's chatroom when tapped.
 */
class FortuneTarotWidgetProvider : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        AnalyticsHub.instance().log(WidgetEvent.AttachWidget)
    }

    override fun onDisabled(context: Context) {
        AnalyticsHub.instance().log(WidgetEvent.DetachWidget)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val cached = TokenRepository.getTodayWidgetInfo()
        // A card saved earlier today counts as final for the day, so no request and no refresh
        // event are made.
        if (cached != null && isToday(cached.updateTime)) {
            show(context, appWidgetManager, appWidgetIds, cached)
            return
        }
        AnalyticsHub.instance().log(WidgetEvent.RefreshWidget("update"))
        // Drawn before the request so the widget never sits blank: yesterday's card or the
        // defaults show until the new one arrives.
        show(context, appWidgetManager, appWidgetIds, cached)
        // Without an access token, the fallback drawn above stays.
        val token = AppSession.accessToken ?: return
        // goAsync keeps this broadcast alive after onUpdate returns. doFinally finishes it on
        // success and on failure alike, and on failure the drawn card is left as it is.
        val pending = goAsync()
        ChatRepository.chatService.getFortuneTarotOfToday(token)
            .subscribeOn(Schedulers.io())
            .map { body -> FortuneTarotOfToday().decode(JSONObject(body.string()).getJSONObject("data")) as FortuneTarotOfToday }
            .doFinally { pending.finish() }
            .subscribe({ info ->
                TokenRepository.setTodayWidgetInfo(info)
                AnalyticsHub.instance().log(WidgetEvent.LoadWidget(info.name))
                show(context, appWidgetManager, appWidgetIds, info)
            }, { it.printStackTrace() })
    }

    private fun show(context: Context, manager: AppWidgetManager, ids: IntArray, info: FortuneTarotOfToday?) {
        val default = DefaultWidget(
            context.getString(R.string.widget_fortune_tarot_name),
            context.getString(R.string.widget_fortune_tarot_description)
        )
        val views = RemoteViews(context.packageName, R.layout.widget_fortune_tarot).apply {
            setTextViewText(R.id.widget_title, info?.name ?: default.name)
            setTextViewText(R.id.widget_description, info?.description ?: default.description)
            // The image is always the default resource; only the texts come from the card.
            setImageViewResource(R.id.widget_image, default.imageResource)
            setOnClickPendingIntent(R.id.widget_root, openIntent(context, info))
        }
        manager.updateAppWidget(ids, views)
    }

    /** Opens the app through Splash, which hands the chatroom link on to Main. */
    private fun openIntent(context: Context, info: FortuneTarotOfToday?): PendingIntent {
        val intent = Intent(context, SplashActivity::class.java)
            .putExtra(EXTRA_FROM_WIDGET, true)
        if (info != null) {
            intent.data = Uri.parse(
                "${context.getString(R.string.hellobot_scheme)}://${context.getString(R.string.host_chatroom)}/${info.chatbotSeq}" +
                    "?${context.getString(R.string.param_key_fixed_menu)}=${info.blockSeq}"
            )
        }
        // Request code 0 makes every tap share one PendingIntent, and FLAG_UPDATE_CURRENT rewrites
        // its data and extras with the latest card. FLAG_IMMUTABLE keeps the receiving side from
        // changing them.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    companion object {
        const val EXTRA_FROM_WIDGET = "from_widget"

        private fun isToday(time: Long): Boolean {
            val then = Calendar.getInstance().apply { timeInMillis = time }
            val now = Calendar.getInstance()
            // Compares the year and the day of the year in the device's time zone, so 23:59 and
            // 00:01 of the next day count as different days.
            return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
        }
    }
}
