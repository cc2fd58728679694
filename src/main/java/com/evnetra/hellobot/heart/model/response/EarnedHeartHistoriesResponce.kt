package com.evnetra.hellobot.heart.model.response

import com.evnetra.hellobot.heart.model.EarnedHeartHistory

/** One page of the hearts earned, newest first; nextQuery asks for the next page, null on the last. */
class EarnedHeartHistoriesResponce(val earnedHistories: List<EarnedHeartHistory>, val nextQuery: String?)
