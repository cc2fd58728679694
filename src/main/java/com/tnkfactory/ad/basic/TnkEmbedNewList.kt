/*
 * Shows news ads from the shared offerwall repository as a horizontal RecyclerView strip. The view
 * is its own LifecycleOwner, so coroutines started in its lifecycleScope follow its attach state.
 * At construction it either loads news ads on the IO dispatcher or reuses the repository's cached
 * list. Both paths go through addItems, which builds one item per ad and swaps the adapter
 * contents on the main thread.
 */
package com.tnkfactory.ad.basic

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.hasValidClick
import com.tnkfactory.ad.off.data.isInstallComplete
import com.tnkfactory.ad.off.data.isInstalled
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.Utils
import com.tnkfactory.ad.rwd.data.TnkResultTask
import com.tnkfactory.ad.rwd.data.layout.TnkLayoutType
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TnkEmbedNewList(private val tnkContext: TnkContext) : LinearLayout(tnkContext.activity), LifecycleOwner {

    /**
     * Created on first access, which is the first line of init, before any state is set.
     */
    private val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    val mContext: AppCompatActivity = tnkContext.activity
    val adapter = GroupAdapter<GroupieViewHolder>()

    val adList : List<AdListVo> by lazy { getPopular() }

    var root : ViewGroup
    var recyclerview : RecyclerView

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        // Inflated with attachToRoot false and then added explicitly, so root is the inflated
        // layout itself and not this view.
        root = LayoutInflater.from(mContext).inflate(R.layout.com_tnk_offerwall_ad_popular_list, this, false) as ViewGroup
        addView(root)
        recyclerview = root.findViewById(R.id.com_tnk_off_rv_popular_list)

        // Mirror the view's attach/detach state into its own lifecycle
        if (!ViewCompat.isAttachedToWindow(this))
            // When not yet attached, the state is only CREATED here. The detach listener below is
            // installed only if the view is already attached.
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {

                }

                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    lifecycleRegistry.currentState = Lifecycle.State.CREATED
                }
            })
        }

        // Each listener removes itself after it fires once. So only the first attach raises the
        // state to RESUMED and only the first detach lowers it to CREATED.
        if(ViewCompat.isAttachedToWindow(this))
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        else{
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    lifecycleRegistry.currentState = Lifecycle.State.RESUMED
                }

                override fun onViewDetachedFromWindow(v: View) {

                }
            })
        }

        recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerview.adapter = adapter

        // An empty cached list triggers a network load; otherwise the cached ads are shown without
        // a request.
        if (TnkCore.offRepository.getNewsList().isEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                // On success, addItems switches back to the main thread itself. Errors are only
                // logged.
                val result = TnkCore.offRepository.loadNewsAdData()
                (result as TnkResultTask)
                    .setOnSuccess { list ->
                        addItems(list)

                    }
                    .setOnError {
                        lifecycleScope.launch(Dispatchers.Main) {
                            Log.e("TnkEmbedNewList", it.toString())
                        }
                    }
                    .execute()
            }
            // Observed with the activity as owner, so this observer is bound to the activity and
            // not to this view. A true value rebinds all visible items.
            TnkCore.offRepository.dataChanged.observe(mContext) {

                if (it) {
                    adapter.notifyDataSetChanged()
                }
            }
        } else {
            addItems(TnkCore.offRepository.getNewsList())
        }
    }

    /**
     * adapter.update replaces the current items with the mapped list. Any exception is printed and
     * swallowed, leaving the previous items shown.
     */
    fun addItems(arrListVo: ArrayList<AdListVo>) {
        lifecycleScope.launch (Dispatchers.Main) {
            try {
                adapter.update(arrListVo.map { getBasicAdItem(it) })
            } catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * The layout configuration is read for every ad, and its view class decides which item
     * implementation is created.
     */
    fun getBasicAdItem(adItem: AdListVo): ITnkOffAdItem {

        val layoutInfo = TnkAdConfig.getLayoutInfo(TnkLayoutType.AD_LIST_NEWS)

        return ITnkOffAdItem.newInstance(
            tnkContext,
            layoutInfo.viewClass,
            adItem
        )
    }

    /**
     * Keeps targeted ads with a positive point amount and no error flag. It drops ads marked to
     * hide when installed that are installed without a valid click. Install-complete ads then sort
     * first, because comparing b against a orders true before false. For example, a complete and b
     * not gives compareValues(false, true) = -1.
     */
    fun getPopular(): List<AdListVo>{
        return TnkCore.offRepository.getNewsList().asSequence().filter {
            Utils.checkTargeting(mContext, it) && it.pointAmount > 0 && !it.onError
        }.filterNot {
            it.hideInstalled == "Y" && isInstalled(it, mContext) && !hasValidClick(it, mContext)
        }.sortedWith(object : Comparator<AdListVo> {
            override fun compare(a: AdListVo, b: AdListVo): Int =
                compareValues(
                    isInstallComplete(b, mContext),
                    isInstallComplete(a, mContext)
                )
        }).toList()
    }

    /**
     * Only defers to the superclass. The lifecycle state is driven by the attach listeners, not by
     * window visibility.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

    }
}
