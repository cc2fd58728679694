/*
 * A ReviewItem that carries no data; only its type identifies it.
 */
package com.evnetra.hellobot.skill.model

class ReviewOrder : ReviewItem
