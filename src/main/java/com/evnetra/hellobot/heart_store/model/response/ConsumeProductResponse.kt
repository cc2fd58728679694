/*
 * Abstract JsonModel base shared by the deposit and subscribe responses, passing their log tag
 * straight through to JsonModel.
 */
package com.evnetra.hellobot.heart_store.model.response

import com.evnetra.hellobot.util.parser.JsonModel

abstract class ConsumeProductResponse(TAG: String) : JsonModel(TAG)
