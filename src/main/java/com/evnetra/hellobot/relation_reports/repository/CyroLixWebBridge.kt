package com.evnetra.hellobot.relation_reports.repository

import android.webkit.JavascriptInterface
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.io.IOException

/**
 * Receives calls from page JavaScript and hands every parsed message, possibly null, to result.
 */
class CyroLixWebBridge(private val result: (CyroLixWebResponse?) -> Unit) {

  private val moshi = Moshi.Builder()
      .add(
          PolymorphicJsonAdapterFactory.of(CyroLixWebResponse::class.java, "action")
              .withSubtype(CyroLixWebResponse.Close::class.java, CyroLixWebResponse.ActionType.GO_BACK.action)
              .withSubtype(CyroLixWebResponse.SkillDetail::class.java, CyroLixWebResponse.ActionType.GO_SKILL_DETAIL.action)
              .withSubtype(CyroLixWebResponse.RelationReports::class.java, CyroLixWebResponse.ActionType.GO_RELATION_REPORTS.action)
              .withSubtype(CyroLixWebResponse.ShareLink::class.java, CyroLixWebResponse.ActionType.DO_SHARE.action)
              .withSubtype(CyroLixWebResponse.ChatRoom::class.java, CyroLixWebResponse.ActionType.GO_CHATROOM.action)
              .withSubtype(
                  CyroLixWebResponse.ReloadCyroLixList::class.java,
                  CyroLixWebResponse.ActionType.DO_RELOAD_RELATION_REPORT_LIST.action
              )
              .withSubtype(CyroLixWebResponse.LogEventGA::class.java, CyroLixWebResponse.ActionType.LOG_EVENT_GA.action)
              .withDefaultValue(CyroLixWebResponse.Unknown())
      ).build()
  private val responseAdapter: JsonAdapter<CyroLixWebResponse> =
      moshi.adapter(CyroLixWebResponse::class.java)

  @Suppress("unused")
  @JavascriptInterface
  @Throws(IOException::class)
  fun hbReport(jsonString: String) {
    // A literal JSON null gives a null response, and result still receives it.
    val response = responseAdapter.fromJson(jsonString)
    result(response)
  }
}
