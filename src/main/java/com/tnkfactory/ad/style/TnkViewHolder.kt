package com.tnkfactory.ad.style

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * A plain row of the offerwall's lists (category and filter chips, ...).
 */
abstract class TnkViewHolder : Item<GroupieViewHolder>()
