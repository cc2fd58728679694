package com.evnetra.hellobot.util.custom

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the app's own list rows (the chat room's message rows among them). */
abstract class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
