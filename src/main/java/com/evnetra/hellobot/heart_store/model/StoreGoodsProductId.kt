package com.evnetra.hellobot.heart_store.model

/**
 * 스토어 상품의 id 값
 */
data class StoreGoodsProductId(override val productId: String) : ProductId
