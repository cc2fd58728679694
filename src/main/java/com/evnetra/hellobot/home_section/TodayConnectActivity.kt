/*
 * Shows one today-connect entry on its own screen. The caller passes the entry, its home tab, the
 * tab and connect indices and a card colour as intent extras through start, and onCreate reads
 * them back by the same string keys. Loading is handed to TodayConnectPresenter, which is built
 * with RemoteSource.shared and this activity as its view, so review taps come back through
 * onReviewClick. onResume and onPause pass the lifecycle on to the presenter, and each resume logs
 * a view event from the presenter's current index and reviews.
 */
package com.evnetra.hellobot.home_section

import android.app.Activity
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseBindingActivity
import com.evnetra.hellobot.home.model.HomeTab
import com.evnetra.hellobot.home_section.model.TodayConnect
import com.evnetra.hellobot.home_section.presenter.TodayConnectPresenter
import com.evnetra.hellobot.home_section.view.TodayConnectView
import com.evnetra.hellobot.matching.QuickMatchingActivity
import com.evnetra.hellobot.util.firebase.FirebaseKey
import com.evnetra.hellobot.util.firebase.FirebaseText
import core.common.app.data.model.MatchingItem
import core.common.app.databinding.ActivityTodayConnectBinding
import core.common.app.util.analytics.AnalyticsHelper
import core.common.app.util.intent.IntentFactory
import core.common.app.util.remote.RemoteSource

class TodayConnectActivity : BaseBindingActivity<ActivityTodayConnectBinding, TodayConnectPresenter>(ActivityTodayConnectBinding::inflate), TodayConnectView {

	companion object {

		/**
		 * Every key written here must match the key read in onCreate or in the lazy fields. A
		 * renamed key quietly falls back to that getter's default.
		 */
		fun start(activity: Activity, tabIndex: Int, tab: HomeTab?, todayConnect: TodayConnect, @ColorInt bgColor: Int, connectIndex: Int) {
			activity.startActivity(IntentFactory.create(
				activity,
				TodayConnectActivity::class.java,
				arrayOf(
					Pair("tabData", tab),
					Pair("tabIndex", tabIndex),
					Pair("connectIndex", connectIndex),
					Pair("todayConnect", todayConnect),
					Pair("bgColor", bgColor)
				)))
		}
	}

	override val presenter: TodayConnectPresenter = TodayConnectPresenter(RemoteSource.shared, this)

	private val tabData: HomeTab? by lazy { intent?.getParcelableExtra<HomeTab>("tabData") }
	/**
	 * This is -1 when the extra is absent, and it goes to analytics unchanged.
	 */
	private val tabIndex: Int by lazy { intent?.getIntExtra("tabIndex", -1) ?: -1 }

	override fun onReviewClick(review: MatchingItem?, connect: TodayConnect, index: Int) {
		AnalyticsHelper.instance.logTodayConnectReviewClick(tabIndex, tabData, FirebaseText.instance.getString(FirebaseKey.HomeSectionTitleTodayConnects), index, review, connect.reviews, "review_detail")
		// A null review opens quick matching with seq 0.
		QuickMatchingActivity.start(this, "todays_connect_detail", review?.seq ?: 0)
	}

	override fun onReviewLike(review: MatchingItem?, connect: TodayConnect, index: Int, likeValue: Int) {
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding.setTitle(FirebaseText.instance.getString(FirebaseKey.HomeSectionTitleTodayConnects))

		// The index is set before load is called, and a missing extra gives 0.
		presenter.setConnectIndex(intent?.getIntExtra("connectIndex", 0) ?: 0)
		presenter.getLimit().j(Int.MAX_VALUE)

		val bgColor = ContextCompat.getColor(this, R.color.violet_blue)
		// Without a bgColor extra, the card falls back to the violet_blue colour resource.
		binding.contentLayout.card.setCardBackgroundColor(intent?.getIntExtra("bgColor", bgColor) ?: bgColor)

		presenter.load(intent?.getParcelableExtra("todayConnect"))
	}

	override fun onResume() {
		super.onResume()
		presenter.resume()

		// This is logged after presenter.resume() and uses an empty review list when the presenter
		// holds no entry.
		AnalyticsHelper.instance.logTodayConnectView(tabIndex,
												 tabData,
												 FirebaseText.instance.getString(FirebaseKey.HomeSectionTitleTodayConnects),
												 presenter.getCurrentIndex(),
												 presenter.getSelectedItem().i(),
												 presenter.getTodayConnect()?.reviews ?: arrayListOf())
	}

	override fun onPause() {
		super.onPause()
		presenter.pause()
	}
}
