/*
 * Hosts the relation results pager with the report and collection tabs, opening on the tab named
 * in the start intent. setupViews builds the pager and tab strip, then passes three nulls to
 * setRelation on the shared RelationCollectionViewModel. The toolbar title follows that model's
 * title.
 */
package com.evnetra.hellobot.relation_reports

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import app.databinding.ActivityRelationResultsBinding
import app.relationreports.RelationCollectionViewModel
import app.ui.text.UiText
import com.evnetra.hellobot.relation_reports.model.RelationResultTab
import relationreport.RelationResultPagerAdapter

/**
 * The user's relation results (profile menu, relation links): the relation reports tab and the
 * collection tab. A "/list/collection" link opens on the collection tab.
 */
class RelationResultsActivity : RelationResultsBaseActivity("relationResults") {

    companion object {
        private const val EXTRA_TAB = "tab"

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, RelationResultsActivity::class.java))
        }

        fun start(activity: Activity, deepLinkUri: Uri) {
            // Any other path, including a null one, opens on the report tab.
            val tab = if (deepLinkUri.path?.startsWith("/list/collection") == true) {
                RelationResultTab.Collection
            } else {
                RelationResultTab.Report
            }
            // The enum name is stored so setupViews can turn it back with valueOf.
            activity.startActivity(Intent(activity, RelationResultsActivity::class.java).putExtra(EXTRA_TAB, tab.name))
        }
    }

    override val viewModel: RelationCollectionViewModel by viewModels()

    /**
     * The order fixes the page index: Report is page 0 and Collection is page 1.
     */
    private val tabs = arrayListOf(RelationResultTab.Report, RelationResultTab.Collection)

    override fun initViewBinding(): ActivityRelationResultsBinding = ActivityRelationResultsBinding.inflate(layoutInflater)

    override fun setupViews() {
        with(binding as ActivityRelationResultsBinding) {
            // Inside with(binding), tabs means the binding's tab strip, so the tab list is reached
            // through this@RelationResultsActivity.
            pager.adapter = RelationResultPagerAdapter(supportFragmentManager, this@RelationResultsActivity, this@RelationResultsActivity.tabs)
            tabs.setupWithViewPager(pager)
            val tab = intent.getStringExtra(EXTRA_TAB)?.let { RelationResultTab.valueOf(it) }
            if (tab != null) pager.currentItem = this@RelationResultsActivity.tabs.indexOf(tab)
        }
        // Called with three nulls on every setup, including after the activity is recreated.
        viewModel.setRelation(null, null, null)
    }

    override fun observeViewModel() {
        // UiText needs a context to resolve into text.
        viewModel.title.observe(this) {
            (binding as ActivityRelationResultsBinding).toolbar.setTitle((it as UiText).resolve(this))
        }
    }
}
