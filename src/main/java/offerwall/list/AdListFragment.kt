package offerwall.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.ui.activity.OfwDetailActivity

/**
 * One tab's page of the offerwall's list (made by DefaultAdListPresenter.createFragment): the
 * tab's ads, each with its title and reward; a tap opens the ad's detail screen.
 */
open class AdListFragment : Fragment() {
    lateinit var presenter: TabAdListPresenter

    private val adapter = AdAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AdListFragment.adapter
        }

    override fun onResume() {
        super.onResume()
        presenter.loadAds()
    }

    fun showAds(ads: List<Ad>) {
        adapter.ads = ads
        adapter.notifyDataSetChanged()
    }

    private fun openAd(ad: Ad) {
        val context = context ?: return
        startActivity(Intent(context, OfwDetailActivity::class.java).putExtra("AD_ID", ad.id))
    }

    private inner class AdAdapter : RecyclerView.Adapter<AdHolder>() {
        var ads: List<Ad> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdHolder =
            AdHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun getItemCount(): Int = ads.size

        override fun onBindViewHolder(holder: AdHolder, position: Int) {
            val ad = ads[position]
            holder.title.text = ad.title
            holder.reward.text = ad.parsedRewardText
            holder.itemView.setOnClickListener { openAd(ad) }
            // Shown ads are reported with the next impressions.
            presenter.onAdShown(ad)
        }
    }

    private class AdHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val reward: TextView = view.findViewById(android.R.id.text2)
    }
}
