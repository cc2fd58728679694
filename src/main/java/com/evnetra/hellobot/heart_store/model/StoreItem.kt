/*
 * Supplies the DiffUtil callback that compares StoreItem entries in a RecyclerView list.
 */
package com.evnetra.hellobot.heart_store.model

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

interface StoreItem {
    companion object {
        val DIFF = object : DiffUtil.ItemCallback<StoreItem>() {
            override fun areItemsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean {
                // Items that also implement ProductId count as the same item when their ids match,
                // even if their other contents differ.
                if (oldItem is ProductId && newItem is ProductId) {
                    return oldItem.productId == newItem.productId
                }
                // Other items fall back to hash codes.
                return oldItem.hashCode() == newItem.hashCode()
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean {
                return oldItem == newItem
            }

        }
    }
}
