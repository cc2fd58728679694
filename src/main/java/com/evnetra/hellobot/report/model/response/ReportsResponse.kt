/*
 * Decodes a report list response into two ordered seq lists and two SparseArrays of models keyed
 * by seq. The lists give display order and the arrays are lookups, and nothing checks one against
 * the other, so a listed seq may have no model. A missing section decodes as empty. A
 * JSONException from any section calls error() and yields null.
 */
package com.evnetra.hellobot.report.model.response

import android.util.SparseArray
import com.evnetra.hellobot.report.model.PurchasedReport
import com.evnetra.hellobot.report.model.ReportProduct
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A chatbot's report list: the seqs of the purchased reports and of the report products, in list
 * order, and the reports and products themselves keyed by seq.
 */
class ReportsResponse : JsonModel("Reports Response") {
    var purchasedReportSeqs: List<Int> = emptyList()
    var reportProductSeqs: List<Int> = emptyList()
    var purchasedReports = SparseArray<PurchasedReport>()
    var reportProducts = SparseArray<ReportProduct>()

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        return try {
            purchasedReportSeqs = seqs(obj.optJSONArray("purchasedReportSeqs"))
            reportProductSeqs = seqs(obj.optJSONArray("reportProductSeqs"))
            purchasedReports = models(obj.optJSONObject("purchasedReports")) { PurchasedReport().decode(it) as? PurchasedReport }
            reportProducts = models(obj.optJSONObject("reportProducts")) { ReportProduct().decode(it) as? ReportProduct }
            end()
            this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            null
        }
    }

    /**
     * With a null array the range is 0 until 0, so map never runs and the !! is never reached. For
     * example, [3, 7] gives listOf(3, 7).
     */
    private fun seqs(array: JSONArray?): List<Int> =
        (0 until (array?.length() ?: 0)).map { array!!.getInt(it) }

    /**
     * Each key of obj is a seq written as a string, so "12" is stored under 12, and its value must
     * be an object. A model whose decode returns null is left out instead of failing the response.
     */
    private fun <T> models(obj: JSONObject?, decode: (JSONObject) -> T?): SparseArray<T> {
        val models = SparseArray<T>()
        obj?.keys()?.forEach { key ->
            decode(obj.getJSONObject(key))?.let { models.put(key.toInt(), it) }
        }
        return models
    }
}
