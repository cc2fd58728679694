/*
 * Shows a looping, horizontally paging banner carousel inside a home list item, with one action
 * button whose label, text colour and background tint follow the page in view. bindBanner pads the
 * banner list with copies from the opposite ends. bindBannerItems sets the pager up once, submits
 * the list, then posts a move to index 1 and starts a timer that advances pages. A page-change
 * callback stops the timer on drag and restarts it on idle, jumps silently off padding pages and
 * blends the button tint between neighbouring banners. Auto scroll also follows app visibility
 * events, and unbind stops the timer and clears that subscription.
 */
package app.home.holder

import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import listener.ItemEventListener
import android.animation.ArgbEvaluator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import androidx.viewpager2.widget.ViewPager2
import com.jakewharton.rxbinding3.view.clicks
import featured.banner.bannerWidth
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.home.model.BannerButton
import com.evnetra.hellobot.home.model.FeatureBannerUIItem
import com.evnetra.hellobot.home.model.NewHomeUIItem
import app.config.AppConfig
import app.databinding.HomeFeaturedBannerBinding
import event.AppEventBus
import eventbus.LayoutOptions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import scroll.ScrollListener
import ui.getRecyclerView
import app.common.util.getScreenWidth
import app.common.util.isLargeScreen
import app.common.util.sameContents
import app.common.util.TextAccessibilityAdapter
import app.common.util.subscribeObservable
import app.home.viewholder.ColorBindingAdapter
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Needs a layout binding, an item listener that must implement BannerClickListener for button
 * clicks, and a view pool that the inner pager's RecyclerView shares.
 */
class FeatureBannerViewHolder(
    private val binding: HomeFeaturedBannerBinding,
    event: ItemEventListener,
    private val viewPool: RecycledViewPool
) : AutoBindViewHolder<Any>(binding.root, event) {
    /**
     * bindBannerItems passes "button" as source, and position is the index in the padded list, not
     * the original one.
     */
    interface BannerClickListener : ItemEventListener {
        fun onBannerClick(position: Int, bannerUIItem: FeatureBannerUIItem, source: String)
    }

    /**
     * Holds the running auto-scroll timer subscription; startAutoScroll replaces it and
     * stopAutoScroll disposes it.
     */
    private var disposable: Disposable? = null

    /**
     * Guards initPager so the adapter, transformer and page callback are set up once per holder
     * rather than on every bind.
     */
    private var pagerInitialized = false

    /**
     * Padded list the pager shows; every callback indexes into it, so pager positions and banner
     * indices line up.
     */
    private var banners = arrayListOf<FeatureBannerUIItem>()

    /**
     * Created on first use with the holder's listener; one adapter per holder, reused across
     * binds.
     */
    private val presenter: ItemAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder().add(
                FeatureBannerUIItem::class,
                ColorBindingAdapter.diffCallback,
                event,
                ColorBindingAdapter.factory
            )
        )
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * Submits the items and, once the list is applied, posts to the pager so it lands on index 1,
     * the first real banner in a padded list, before auto scroll starts. Returns the click
     * subscription on the action button, which reports the banner at the pager's current index;
     * throttleFirst lets through only the first click in each 300 ms window.
     */
    private fun bindBannerItems(items: ArrayList<FeatureBannerUIItem>): Disposable {
        val bannerBinding: HomeFeaturedBannerBinding = binding

        initPager()
        presenter.submitList(items.toList()) {
            bannerBinding.vpBanner.apply {
                post {
                    setCurrentItem(1, false)
                    startAutoScroll()
                }
            }

        }

        return bannerBinding.actionButton.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribeObservable {
            val index = bannerBinding.vpBanner.currentItem
            // getOrNull skips a click whose index falls outside the list, for example before items
            // arrive.
            items.getOrNull(index)?.run {
                (eventListener as BannerClickListener).onBannerClick(index, this, "button")
            }
        }
    }

    /**
     * Missing or empty text hides the button with INVISIBLE, so it still takes up its layout
     * space.
     */
    private fun bindButton(button: BannerButton?) {
        val text = button?.text
        binding.actionButton.text = text
        binding.actionButton.visibility =
            if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        // A missing colour, or one that Color.parseColor rejects, falls back to white.
        val textColor = try {
            Color.parseColor(button?.textColor ?: "#FFFFFF")
        } catch (e: java.lang.IllegalArgumentException) {
            e.printStackTrace()
            Color.parseColor("#FFFFFF")
        }

        binding.actionButton.setTextColor(textColor)
    }

    private fun setupPager(context: Context, itemWidth: Float) {
        val tempPager = binding.vpBanner

        tempPager.adapter = presenter
        configureRecyclerView(tempPager, context)
        tempPager.offscreenPageLimit = if (isLargeScreen(context)) EXTENDED_OFFSCREEN_PAGE_LIMIT else OFFSCREEN_PAGE_LIMIT

        tempPager.setPageTransformer { page, position ->
            applyPageTransform(itemWidth, page, position)
        }

        registerPageCallback(tempPager)
    }

    /**
     * Pulls each side page toward the centre by itemWidth per page of distance and shrinks it
     * vertically. Example: the centred page (position 0) gets offset 1 and scaleY 0.94 + 0.06 =
     * 1.0; a neighbour at position 1 or -1 gets offset 0, scaleY 0.94 and a translationX of minus
     * or plus itemWidth.
     */
    private fun applyPageTransform(itemWidth: Float, page: View, position: Float) {
        val offset = 1 - abs(position)
        page.translationX = -itemWidth * position
        page.scaleY = SCALE_FACTOR + (offset * 0.06f)
    }

    /**
     * Turns off item animations, keeps up to ten off-screen views cached and gives the pager's
     * inner list the holder's shared view pool.
     */
    private fun configureRecyclerView(tempPager: ViewPager2, context: Context) {
        tempPager.getRecyclerView().apply {
            itemAnimator = null
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            setRecycledViewPool(viewPool)
            addOnItemTouchListener(ScrollListener())
            addOnScrollListener(ScrollListener())
        }
    }

    private fun stopAutoScroll() {
        // Disposes only a timer that is still live, and does nothing when none was started.
        disposable?.takeIf { !it.isDisposed() }?.dispose()
    }

    /**
     * Cancels any running timer first, so only one ticks at a time; a non-positive interval from
     * AppConfig turns auto scroll off. Each tick smooth-scrolls one page forward, or to index 1
     * when the pager is on the last index.
     */
    private fun startAutoScroll() {
        stopAutoScroll()
        val tempPager = binding.vpBanner
        val interval = AppConfig.getAutoScrollInterval()

        if (interval <= 0) return

        disposable = Observable.interval(interval, TimeUnit.MILLISECONDS).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeObservable {
            if (tempPager?.currentItem == banners.size - 1) {
                tempPager.setCurrentItem(1, true)
            } else {
                tempPager?.setCurrentItem(tempPager.currentItem + 1, true)
            }
        }
    }

    /**
     * Picks the neighbour the pager is moving toward and wraps at the ends, with an offset of 0
     * counting as backwards. Example with five banners: position 0 and offset 0 gives -1, which
     * wraps to 4; position 4 and offset 0.3 gives 5, which wraps to 0.
     */
    private fun nextPosition(position: Int, offset: Float): Int {
        return (if (offset <= 0f) position - 1 else position + 1).let {
            when {
                it < 0 -> banners.size - 1
                it > banners.size - 1 -> 0
                else -> it
            }
        }
    }

    /**
     * Full screen width, less the navigation rail on large screens, minus the doubled pager margin
     * and the banner width.
     */
    private fun calculateItemWidth(context: Context, margin: Float, bannerWidth: Float, rightMargin: Float): Float {
        val maxWidth = if (isLargeScreen(context)) getScreenWidth(context) - rightMargin else getScreenWidth(context).toFloat()
        return maxWidth - margin - bannerWidth
    }

    /**
     * Dragging pauses the timer and idle restarts it.
     */
    private fun handleScrollState(tempPager: ViewPager2, state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> stopAutoScroll()
            ViewPager2.SCROLL_STATE_IDLE -> startAutoScroll()
        }

        // Move off a padding page onto the real banner it copies.
        if (state == ViewPager2.SCROLL_STATE_DRAGGING || state == ViewPager2.SCROLL_STATE_IDLE) {
            when {
                // Example: [A, B, C] padded to [C, A, B, C, A]; index 0 jumps to 3, the real C,
                // and index 4 jumps to 1, the real A, both without animation.
                tempPager.currentItem == 0 -> tempPager.setCurrentItem(banners.size - 2, false)
                tempPager.currentItem == banners.size - 1 -> tempPager.setCurrentItem(1, false)
                else -> {}
            }
        }
    }

    private val argbEvaluator = ArgbEvaluator()

    /**
     * Blends the button tint from the current banner's background colour to the neighbour's by the
     * scroll offset; an offset of 0.5 gives the halfway colour. On the last index, the colour of
     * the banner before it is used. If either banner lacks a parsed background colour, the tint
     * stays unchanged.
     */
    private fun handlePageScrolled(position: Int, offset: Float) {
        if (position < presenter.itemCount - 1) {
            val nextPosition = nextPosition(position, offset)

            banners[position].button?.parseBackgroundColor?.let { startColor ->
                banners[nextPosition].button?.parseBackgroundColor?.let { endColor ->
                    binding.actionButton.backgroundTintList = ColorStateList.valueOf(
                        argbEvaluator.evaluate(offset, startColor, endColor) as Int
                    )
                }
            }
        } else {
            banners[position - 1].button?.parseBackgroundColor?.let { color ->
                binding.actionButton.backgroundTintList = ColorStateList.valueOf(color)
            }
        }
    }

    /**
     * Returns without setting the flag when no context is available, so a later bind tries again.
     */
    private fun initPager() {
        if (pagerInitialized) return
        val context = getContext() ?: return
        // The margin dimension counts twice in the item width.
        val margin = context.resources.getDimension(R.dimen.today_featured_banner_pager_margin) * 2
        val bannerWidth = context.bannerWidth()
        val rightMargin = context.resources.getDimension(R.dimen.navigation_rail_size)
        val itemWidth = calculateItemWidth(context, margin, bannerWidth, rightMargin)

        setupPager(context, itemWidth)
        pagerInitialized = true
    }

    private fun registerPageCallback(tempPager: ViewPager2) {
        tempPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Scroll-state and offset handling run only for more than one banner, so a single
                // banner neither loops nor restarts auto scroll here.
                if (banners.size > 1) {
                    handleScrollState(tempPager, state)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (banners.size > 1) {
                    handlePageScrolled(position, positionOffset)
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Rebinds the action button to the selected banner, so its text and text colour
                // follow the page.
                bindButton(banners[position].button)
            }
        })
    }

    override fun unbind() {
        super.unbind()
        stopAutoScroll()
        // Clearing keeps the composite usable, so subscriptions made on a later bind of this
        // holder are kept.
        compositeDisposable.clear()
    }

    fun bindBanner(item: NewHomeUIItem.FeatureBanner) {
        val list = item.banners
        // A new list on each bind; the page callbacks read this field, so from here on they see
        // the new banners.
        banners = arrayListOf()

        // Pad both ends with the banner from the opposite end so the pager can wrap around.
        if (list.size > 1) {
            banners.add(list.last())
            banners.addAll(list)
            banners.add(list.first())
        } else {
            banners.addAll(list)
        }
        bindBannerItems(banners)

        // Auto scroll follows visibility events from the app bus; the subscription lives until
        // unbind clears compositeDisposable.
        val appEvents = AppEventBus.observe(LayoutOptions.AppEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()

        // Starts auto scroll when the event reports visible and stops it otherwise;
        // distinctUntilChanged drops repeats of the same event.
        compositeDisposable += appEvents.subscribeObservable {
            if (it.isVisible()) startAutoScroll() else stopAutoScroll()
        }
    }

    override fun bind(item: Any?) {
        // Only NewHomeUIItem.FeatureBanner may arrive here; any other type fails the cast.
        bindBanner(item as NewHomeUIItem.FeatureBanner)
    }

    object BannerLayoutHelper {

        @JvmStatic
        fun applyWidthRatio(view: View, ratio: Float) {
            view.context?.let { context ->
                val bannerWidth = (context.bannerWidth() * ratio).toInt()
                TextAccessibilityAdapter.setWidth(view, bannerWidth)
                view.isVisible = true
            }
        }
    }

    companion object {
        const val OFFSCREEN_PAGE_LIMIT = 1
        const val EXTENDED_OFFSCREEN_PAGE_LIMIT = 3
        /**
         * Smallest vertical scale, reached by pages one full page away from the centre.
         */
        const val SCALE_FACTOR = 0.94f
        /**
         * Inflates the layout without attaching it to parent and passes the shared pool on to the
         * holder.
         */
        val creator: (ViewGroup, ItemEventListener, RecycledViewPool) -> FeatureBannerViewHolder =
            { parent, event, viewPool ->
                val binding = HomeFeaturedBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                FeatureBannerViewHolder(
                    binding,
                    event,
                    viewPool
                )
            }
        /**
         * Items match only when equal; their contents are compared on the banner lists through
         * sameContents.
         */
        val diffCallback = object : DiffUtil.ItemCallback<NewHomeUIItem.FeatureBanner>() {
            override fun areItemsTheSame(
                oldItem: NewHomeUIItem.FeatureBanner,
                newItem: NewHomeUIItem.FeatureBanner
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: NewHomeUIItem.FeatureBanner,
                newItem: NewHomeUIItem.FeatureBanner
            ): Boolean {
                return sameContents(oldItem.banners, newItem.banners)
            }
        }
    }
}
