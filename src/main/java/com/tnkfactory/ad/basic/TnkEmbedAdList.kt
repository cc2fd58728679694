/*
 * Embedded strip showing at most five ads picked from the shared offerwall repository. The view is
 * its own LifecycleOwner, so it can observe the repository's dataChanged LiveData while attached.
 * Each refresh runs updateItem: getPopular filters and sorts the repository list, the grid is
 * resized to the item count, getBasicAdItem turns each ad into a view item, and the adapter
 * receives the result. The init block inflates the layout, sets the lifecycle state from the
 * attach status and loads once.
 */
package com.tnkfactory.ad.basic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.hasValidClick
import com.tnkfactory.ad.off.data.isInstallComplete
import com.tnkfactory.ad.off.data.isInstalled
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.Utils
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupieAdapter

class TnkEmbedAdList(private val tnkContext: TnkContext) : LinearLayout(tnkContext.activity), LifecycleOwner {

    var root: ViewGroup
    var recyclerview: RecyclerView

    /**
     * The registry is created on its first read, which happens in the init block below.
     */
    private val registryLazy = lazy { LifecycleRegistry(this) }
    private val lifecycleRegistry: LifecycleRegistry
        get() = registryLazy.value

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    val adapter = GroupieAdapter()

    private val dataObserver = Observer<Boolean> {
        if(it) {
            updateItem()
        }
    }

    init {
        val inflater = LayoutInflater.from(tnkContext.activity)
        root = inflater.inflate(R.layout.com_tnk_offerwall_ad_popular_list, this, false) as ViewGroup
        addView(root)
        recyclerview = root.findViewById(R.id.com_tnk_off_rv_popular_list)

        // resumed while attached to a window, back to created once detached
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        // LiveData only delivers to this owner while it is at least STARTED. A one-shot listener
        // raises the state to RESUMED on the first attach, which activates the observer registered
        // in onAttachedToWindow.
        if (isAttachedToWindow) {
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    lifecycleRegistry.currentState = Lifecycle.State.RESUMED
                }

                override fun onViewDetachedFromWindow(v: View) {
                }

            })
        }

        // When already attached, a one-shot listener lowers the state to CREATED on the first
        // detach, which pauses LiveData delivery.
        if (!isAttachedToWindow) {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {

                }

                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    lifecycleRegistry.currentState = Lifecycle.State.CREATED
                }
            })
        }

        // In a horizontal GridLayoutManager the span count is the number of rows. This one-row
        // manager is replaced by updateItem straight away.
        recyclerview.layoutManager = GridLayoutManager(tnkContext.activity,1,RecyclerView.HORIZONTAL, false)
        recyclerview.adapter = adapter

        updateItem()
    }

    // Refreshes only on a true change signal; the observer is held only while this view is
    // attached.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TnkCore.offRepository.dataChanged.observe(this, dataObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TnkCore.offRepository.dataChanged.removeObserver(dataObserver)
    }

    /**
     * Layout key is 10 for ad type 4 and 0 for every other type. The item class comes from that
     * key's layout info in TnkAdConfig.
     */
    fun getBasicAdItem(adItem: AdListVo): ITnkOffAdItem {
        var layoutType = 0

        if (adItem.adType == 4) {
            layoutType = 10
        }

        val adLayout = TnkAdConfig.getLayoutInfo(layoutType)
        var itemClass = adLayout.viewClass
        return ITnkOffAdItem.newInstance(tnkContext, itemClass, adItem)
    }

    /**
     * Keeps ads that pass targeting, pay more than 0 points, have no error and whose payYn is not
     * "Y". It then drops ads marked hideInstalled that are installed without a valid click.
     * Finally it sorts install-complete ads ahead of the rest, since b is compared to a and true
     * ranks above false.
     */
    fun getPopular() = TnkCore.offRepository.adList
        .asSequence().filter { Utils.checkTargeting(tnkContext.activity, it) == true && it.pointAmount > 0L && it.onError == false && it.payYn != "Y"}.filterNot {
            it.hideInstalled == "Y" && isInstalled(it, tnkContext.activity) && !hasValidClick(it, tnkContext.activity)
        }.sortedWith {a, b->
            isInstallComplete(b, tnkContext.activity).compareTo(isInstallComplete(a, tnkContext.activity))
        }.toList()


    fun updateItem(){
        // Any exception is swallowed, which leaves the adapter with its previous items.
        try{
            var items:List<AdListVo> = getPopular();
            // Caps the list at five rows. For example, 8 ads keep the first five after sorting,
            // while 3 ads give a 3-row grid.
            if(items.size > 5){
                recyclerview.layoutManager = GridLayoutManager(tnkContext.activity,5,RecyclerView.HORIZONTAL, false)
                items = items.subList(0,5)
            }
            else {
                // An empty list gives a span count of 0, which GridLayoutManager rejects by
                // throwing, so the catch keeps the old items on screen.
                recyclerview.layoutManager = GridLayoutManager(tnkContext.activity,items.size,RecyclerView.HORIZONTAL, false)
            }


            val result =  items.map{
                getBasicAdItem(it)
            }

            // Only the last cell is marked BOTTOM. The other cells keep their own direction.
            if(!result.isEmpty()){
                result.last()?.let {
                    it.direction = TnkDirection.BOTTOM
                }
            }

            adapter.update(result)
        }catch (_: Exception){

        }

    }

}
