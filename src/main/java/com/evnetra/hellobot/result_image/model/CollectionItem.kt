/*
 * One marker interface lets a single grid list mix images, a counted last image and empty slots.
 * CollectionImage reads its URL and count through to the relation on every access, and
 * CollectionImageWithCount adds only the hidden count.
 */
package com.evnetra.hellobot.result_image.model

/**
 * A slot of a result collection's grid: a result image of one skill relation, the last shown image
 * with the count of the ones not shown, or an empty slot.
 */
interface CollectionItem

/** An empty slot at index. */
data class CollectionEmpty(val index: Int) : CollectionItem

/** The result image of relation and how many results the user stored from it. */
open class CollectionImage(val relation: MenuRelation) : CollectionItem {
    val imageUrl: String get() = relation.imageUrl
    val storageCount: Int get() = relation.storageCount
}

/** The last image shown, with extraCount relations more behind it. */
class CollectionImageWithCount(relation: MenuRelation, val extraCount: Int) : CollectionImage(relation)
