/*
 * Marker interface with no members, implemented by EarnedHeartHistory.
 */
package com.evnetra.hellobot.heart.model

interface EarnedHeartItem
