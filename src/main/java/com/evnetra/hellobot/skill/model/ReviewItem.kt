/*
 * Marker interface with no members, implemented by ReviewOrder.
 */
package com.evnetra.hellobot.skill.model

interface ReviewItem
