package com.evnetra.hellobot.result_image.model

import androidx.recyclerview.widget.DiffUtil

/**
 * [기능] 전송이력 목록 화면의 RecyclerView에 넣기 위해 필요한 객체
 */
interface ResultHistoryItem {
    /**
     * Companion Object
     */
    companion object {
        /** 받아온 목록 체크를 위한 diff model */
        val DIFF = object : DiffUtil.ItemCallback<ResultHistoryItem>() {
            /**
             * [기능] 데이터 일치여부 체크
             * @param oldItem 아이템
             * @param newItem 아이템
             * @return 데이터 일치 여부
             */
            override fun areItemsTheSame(oldItem: ResultHistoryItem, newItem: ResultHistoryItem): Boolean {
                // Two items count as the same item only when their hash codes match.
                // ResultImage.hashCode covers every content field, so any changed field makes the
                // item look like a different one.
                return oldItem.hashCode() == newItem.hashCode()
            }

            /**
             * [기능] 데이터 일치여부 체크
             * @param oldItem 아이템
             * @param newItem 아이템
             * @return 데이터 일치 여부
             */
            override fun areContentsTheSame(oldItem: ResultHistoryItem, newItem: ResultHistoryItem): Boolean {
                // Relies on the subclasses' equals overrides for the content comparison.
                return oldItem == newItem
            }
        }
    }
}
