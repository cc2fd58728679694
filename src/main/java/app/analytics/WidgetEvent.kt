/*
 * Models widget analytics events for attaching, detaching, refreshing and loading a widget. Two
 * skill-widget events share nullable skill, title and description fields through the SkillWidget
 * base. The name getter picks a fixed string per subclass, and parameters builds the matching
 * bundle, with every event enabled.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

sealed class WidgetEvent : AnalyticsEvent {
    object AttachWidget : WidgetEvent()
    object DetachWidget : WidgetEvent()
    class RefreshWidget(val reason: String) : WidgetEvent()
    class LoadWidget(val widgetInfo: String) : WidgetEvent()

    sealed class SkillWidget(
        val skill: String?,
        val title: String?,
        val description: String?
    ) : WidgetEvent() {
        /**
         * This takes non-null strings although the base allows null. It reuses RefreshWidget's
         * "refresh_widget" name, so the two events differ only in their parameter keys.
         */
        class SkillRefreshWidget(
            skill: String,
            title: String,
            description: String
        ) : SkillWidget(skill, title, description)

        class OpenAppWidget(
            skill: String?,
            title: String?,
            description: String?
        ) : SkillWidget(skill, title, description)
    }

    private val enabled: Boolean = true

    override val isEnabled: Boolean get() = enabled

    override val name: String get() = when (val event = this) {
        AttachWidget -> "attach_widget"  //위젯 설치하기
        DetachWidget -> "detach_widget"  //위젯 제거하기
        is RefreshWidget -> "refresh_widget" //위젯 새로고침
        is LoadWidget -> "load_widget"  //위젯 스키마 호출
        is SkillWidget.SkillRefreshWidget -> "refresh_widget" //스킬 위젯 새로고침
        is SkillWidget.OpenAppWidget -> "open_app_from_widget" //스킬 위젯에서 앱 열기
    }

    /**
     * Both skill events share one branch and log the same three keys. Attach and detach return
     * null, and LoadWidget uses the camelCase key widgetInfo.
     */
    override val parameters: Bundle? get() = when (val event = this) {
        is AttachWidget -> null
        is DetachWidget -> null
        is RefreshWidget -> bundleOf(
            "reason" to event.reason
        )
        is LoadWidget -> bundleOf(
            "widgetInfo" to event.widgetInfo
        )
        is SkillWidget -> bundleOf(
            "skill" to event.skill,
            "title" to event.title,
            "description" to event.description
        )
    }
}
