/*
 * Shows a horizontal two-row grid of ads for one placement and serves as its own lifecycle owner.
 * The constructor sets the lifecycle state, inflates the layout, binds the grid to the Groupie
 * adapter and starts loadAdList. That load runs on the IO dispatcher and parses pub_info and
 * ad_list from a successful response. It then refreshes campaign types and moves to the main
 * dispatcher to turn each ad into an item and update the adapter.
 */
package com.tnkfactory.ad.basic

import android.app.Activity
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.util.LogMessageBuilder
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.repository.rpc.parser.AdListParser
import com.tnkfactory.ad.rwd.CampaignType
import com.tnkfactory.ad.rwd.PubInfo
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.tnkfactory.framework.vo.ValueObject
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdPlacementView @JvmOverloads constructor(
    private val activity: Activity,
    val placementId: String
) : LinearLayout(activity), LifecycleOwner {

    /**
     * Set only after a successful load; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pubInfo: PubInfo
    lateinit var root: ViewGroup
    lateinit var recyclerview: RecyclerView
    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }
    val adapter = GroupAdapter<GroupieViewHolder>()

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    init {
        // If the view is not yet attached, the first check adds a one-shot listener that moves to
        // RESUMED on attach, and the second sets CREATED now; if it is already attached, the state
        // goes to RESUMED and a one-shot listener drops it to CREATED on detach.
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED

        // The view drives its own lifecycle from window attach / detach
        if (ViewCompat.isAttachedToWindow(this@AdPlacementView)) {
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    lifecycleRegistry.currentState = Lifecycle.State.RESUMED
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }

        if (!ViewCompat.isAttachedToWindow(this@AdPlacementView)) {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    lifecycleRegistry.currentState = Lifecycle.State.CREATED
                }
            })
        }
        // Inflated with attachToRoot false and then added explicitly, so root is the inflated
        // layout itself.
        root = LayoutInflater.from(activity).inflate(R.layout.com_tnk_offerwall_extra_list, this, false) as ViewGroup
        addView(root)

        recyclerview = root.findViewById(R.id.com_tnk_off_vp_popular_list)
        // Two spans in horizontal orientation give two rows that extend sideways as items are
        // added.
        val layoutManager = GridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false)
        recyclerview.layoutManager = layoutManager
        recyclerview.adapter = adapter
        loadAdList()

    }

    /**
     * Requires activity to be an AppCompatActivity; any other Activity fails the cast with
     * ClassCastException.
     */
    fun getBasicAdItem(adItem: AdListVo): ITnkOffAdItem {
        return ITnkOffAdItem.newInstance(TnkContext(activity as AppCompatActivity), TnkAdListItemFeedExtra::class, adItem)
    }


    /**
     * Filled by loadAdList; each successful call appends, so repeated loads accumulate entries.
     */
    val adList = ArrayList<AdListVo>()
    /**
     * Returns adList at once, before the coroutine runs, so callers get the list that the response
     * fills later.
     */
    fun loadAdList() : List<AdListVo> {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = TnkCore.serviceTask.getPlacementAdList(
                placementId = placementId
            )

            val resultShowText = when (result) {
                is ResultState.Success -> {
                    Log.d("ResultState.Error", "success")
                    val vo = result.value
                    // If the response lacks pub_info or ad_list, or either has another type, the
                    // coroutine ends.
                    pubInfo = AdListParser.parsePubInfo(vo.get("pub_info") as? ValueObject ?: return@launch)
                    // If pub_info parses but ad_list is missing, pubInfo is already set while the
                    // list stays unchanged.
                    adList.addAll(AdListParser.parseAdListItem(vo.get("ad_list") as? ValueObject ?: return@launch))

                    // A failure here is only printed, so the ads are still shown.
                    try {
                        CampaignType.updateCampaignType(context, pubInfo.ctype_surl)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // adapter.update touches views, so it runs on the main dispatcher in a nested
                    // launch.
                    lifecycleScope.launch(Dispatchers.Main) {// UI Thread
                        adapter.update(adList.map { ad ->
                            getBasicAdItem(ad)
                        })
                    }
                    // Ends the coroutine, so the log below runs only for results that are not
                    // Success.
                    return@launch
                }
                is ResultState.Error -> {
                    LogMessageBuilder.create("").append(result.e.code).append(" : ").append(result.e.message).toString()
                }
                else -> "asdfasdf"
            }
            Log.d("ResultState.Error", resultShowText)

        }
        return adList
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }


}
