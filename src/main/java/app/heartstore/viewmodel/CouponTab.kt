package app.heartstore.viewmodel

import com.evnetra.hellobot.heart.model.HeartTab

/** A tab of the heart tab's pager, as v2/coin/tabs gives it. */
typealias CouponTab = HeartTab
