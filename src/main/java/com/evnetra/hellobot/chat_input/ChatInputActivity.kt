package com.evnetra.hellobot.chat_input

import com.evnetra.hellobot.base.BaseAppCompatActivity

/**
 * Base of the screens that host the chat input fragments (the chatroom and the matching room):
 * the input fragments are added to the containers of the subclass's layout.
 */
abstract class ChatInputActivity : BaseAppCompatActivity()
