/*
 * Shows all of a chatbot's links in a vertical list and opens a tapped link outside the app. The
 * links, chatbot name and sequence arrive as intent extras written by the companion's start. The
 * activity itself serves as the row click listener: it logs each click to analytics, then fires an
 * ACTION_VIEW intent for the link URL.
 */
package com.evnetra.hellobot.friend_profile

import adapter.AdapterBuilder
import adapter.AdapterFactory
import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import binding.BindingActivity
import app.databinding.ChatbotLinkAllBinding
import com.evnetra.hellobot.friend_profile.model.response.ChatbotLink
import app.skill.holder.ChatbotLinkViewHolder
import app.skill.holder.ChatbotLinkViewHolder.LinkClickListener

class ChatbotLinkAllActivity : BindingActivity<ChatbotLinkAllBinding>(ChatbotLinkAllBinding::inflate), LinkClickListener {

    /**
     * Falls back to an empty list when the extra is missing, so the screen renders no rows.
     */
    private val links by lazy {
        intent?.getParcelableArrayListExtra<ChatbotLink>("links") ?: arrayListOf()
    }

    private val chatbotName by lazy {
        intent?.getStringExtra("chatbotName")
    }

    /**
     * Yields 0 when the extra is absent, and the value is only forwarded to the analytics call.
     */
    private val chatbotSeq by lazy {
        intent?.getIntExtra("chatbotSeq", 0)
    }

    private val adapter by lazy {
        AdapterFactory.create(
            AdapterBuilder().add(ChatbotLink::class,
                ChatbotLinkViewHolder.diffCallback,
                this,
                ChatbotLinkViewHolder.factory
            )
        )
    }

    /**
     * The position is the row index reported by the view holder, and the log call tags the click
     * source as the profile screen.
     */
    override fun onItemClick(position: Int, linkItem: ChatbotLink) {
        Analytics.RelationAnalytics.logLinkClick(
            chatbotSeq,
            chatbotName,
            position,
            linkItem.type,
            "profile"
        )
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkItem.linkUrl)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(getBinding) {
            chatbotList.layoutManager = LinearLayoutManager(this@ChatbotLinkAllActivity)
            chatbotList.adapter = adapter
        }

        // toList gives the adapter its own list rather than the lazily built ArrayList.
        adapter.submitList(links.toList())
    }

    companion object LinkAllLauncher {
        /**
         * mybots is stored as the links extra, and a null seq or name is written as is.
         */
        fun start(activity: Activity, chatbotSeq: Int?, chatbotName: String?, mybots: ArrayList<ChatbotLink>) {
            val intent = Intent(activity, ChatbotLinkAllActivity::class.java)
            intent.putExtra("links", mybots)
            intent.putExtra("chatbotSeq", chatbotSeq)
            intent.putExtra("chatbotName", chatbotName)
            activity.startActivity(intent)
        }
    }
}
