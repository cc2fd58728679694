/*
 * Base for relation result images: order number, image URL, title and privacy flag.
 */
package com.evnetra.hellobot.relation_reports.model

sealed class RelationResultImage(
    open var seq: Int = 0,
    open var imageUrl: String = "",
    open var title: String = "",
    open var isPrivate: Boolean = false,
)
