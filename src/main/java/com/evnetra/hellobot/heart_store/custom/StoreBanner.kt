/*
 * Animates a store banner between a full card and a compact strip, and blinks the banner on a
 * repeating timer. collapse() and expand() start one of two AnimatorSets, built lazily on first
 * use. Each set runs ten property animators in parallel, and its listener keeps the expanded,
 * expanding and collapsing flags that gate the next call. The expanded sizes are read from the
 * live layout when those sets are first built, so the first call should come after layout, while
 * the banner is still expanded. Separately, an Rx interval started in the constructor hides and
 * shows the whole banner on the main thread until release() disposes it.
 */
package com.evnetra.hellobot.heart_store.custom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.base.databinding.StoreBannerBinding
import app.common.base.util.ext.doOnAnimationEnd
import app.common.base.util.ext.doOnAnimationStartAndEnd
import app.common.base.util.ext.setLayoutHeight
import app.common.base.util.ext.setLayoutMargin
import app.common.util.subscribeOnNext
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart_store.viewmodel.StoreViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class StoreBanner(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Inflated and attached with this view as parent in a field initializer, so it already exists
   * when the init block below runs, since Kotlin runs initializers in declaration order.
   */
  val binding: StoreBannerBinding = StoreBannerBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * Assigned in the init block; it is the only handle that can stop the blinking timer, see
   * release().
   */
  private val subscription: Disposable

  init {
    // Every 10 seconds the banner is hidden and shown twice
    val timer = Observable.timer(2L, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { hideBanner() }
        .observeOn(Schedulers.computation())
        .switchMap { Observable.timer(1500L, TimeUnit.MILLISECONDS) }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { showBanner() }
        .observeOn(Schedulers.computation())
        .switchMap { Observable.timer(5L, TimeUnit.SECONDS) }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { hideBanner() }
        .observeOn(Schedulers.computation())
        .switchMap { Observable.timer(1500L, TimeUnit.MILLISECONDS) }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { showBanner() }

    // Each tick, the first at once, subscribes a fresh copy of the cold timer chain above. Within
    // each 10 s cycle the banner is hidden at 2 s, shown at 3.5 s, hidden at 8.5 s and shown at 10
    // s, the moment the next tick starts. Waiting runs on the computation scheduler, and the
    // observeOn calls move each visibility change back to the main thread.
    subscription = Observable.interval(0L, 10L, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.computation())
        .observeOn(Schedulers.computation())
        .flatMap { timer }
        .subscribeOnNext { }
  }

  private val expandedCardRadius = context.resources.getDimension(R.dimen.store_banner_radius_expanded)
  private var collapsedCardRadius = 0f
  /**
   * Both radius animators capture the two radius values when the view is constructed; the end
   * listeners snap cvBanner to the exact final radius.
   */
  private val collapseRadiusAnimator = ObjectAnimator.ofFloat(binding.cvBanner, "radius", expandedCardRadius, collapsedCardRadius).apply {
    doOnAnimationEnd { binding.cvBanner.radius = collapsedCardRadius }
  }
  private val expandRadiusAnimator = ObjectAnimator.ofFloat(binding.cvBanner, "radius", collapsedCardRadius, expandedCardRadius).apply {
    doOnAnimationEnd { binding.cvBanner.radius = expandedCardRadius }
  }

  /**
   * Lazy, so the height is read on first access. collapse() and expand() trigger that by touching
   * the animator sets, and if the view has not been laid out yet the recorded height would be 0.
   */
  private val expandedBannerHeight by lazy { binding.root.height }
  private val collapsedBannerHeight = context.resources.getDimensionPixelSize(R.dimen.store_banner_height_collapsed)
  /**
   * Being lazy also lets these animators use rootHeightListener, which is declared further down
   * and would still be null if read during construction.
   */
  private val bannerHeightCollapse by lazy { ValueAnimator.ofInt(expandedBannerHeight, collapsedBannerHeight).apply { addUpdateListener(rootHeightListener) } }
  private val bannerHeightExpand by lazy { ValueAnimator.ofInt(collapsedBannerHeight, expandedBannerHeight).apply { addUpdateListener(rootHeightListener) } }
  private val rootHeightListener = AnimatorUpdateListener {
    (it?.animatedValue as? Int)?.let {
      height ->
      binding.root.setLayoutHeight(height)
    }
  }

  /**
   * Records the timer's current height, then sets its LinearLayout weight to 0 so that the fixed
   * heights written by timerAndTextListener are not redistributed by weight.
   */
  private val expandedTimerHeight by lazy {
    with(binding.timerStoreExpanded) {
      val h = height
      val lp = layoutParams as? LinearLayout.LayoutParams
      lp?.let {
        it.weight = 0f
        layoutParams = it
      }
      h
    }
  }
  private var collapsedTimerHeight = 0
  private val layoutBannerTextHeight by lazy { binding.layoutBannerText.height }
  private val timerHeightCollapse by lazy { ValueAnimator.ofInt(expandedTimerHeight, collapsedTimerHeight).apply { addUpdateListener(timerAndTextListener) } }
  private val timerHeightExpand by lazy { ValueAnimator.ofInt(collapsedTimerHeight, expandedTimerHeight).apply { addUpdateListener(timerAndTextListener) } }
  private val timerAndTextListener = AnimatorUpdateListener {
    (it?.animatedValue as? Int)?.let { h ->
      binding.timerStoreExpanded.setLayoutHeight(h)
      // The text layout only follows the timer once the timer is no taller than it. For example,
      // with text 40 px and the timer shrinking from 120 to 0, the text keeps its height until h
      // reaches 40 and then shrinks with the timer.
      if (h <= layoutBannerTextHeight) {
        binding.layoutBannerText.setLayoutHeight(h)
      }
    }
  }

  private val expandedCardMargin = context.resources.getDimensionPixelSize(R.dimen.store_banner_card_margin_expanded)
  private var collapsedCardMargin = 0
  private val cardMarginListener = AnimatorUpdateListener {
    (it?.animatedValue as? Int)?.let { m ->
      binding.cvBanner.setLayoutMargin(m)
    }
  }
  /**
   * Built eagerly, because both margins are known from resources without measuring; the collapsed
   * margin is 0.
   */
  private val cardMarginCollapseAnimator = ValueAnimator.ofInt(expandedCardMargin, collapsedCardMargin).apply { addUpdateListener(cardMarginListener) }
  private val cardMarginExpandAnimator = ValueAnimator.ofInt(collapsedCardMargin, expandedCardMargin).apply { addUpdateListener(cardMarginListener) }

  private val expandedCardHeight by lazy { binding.cvBanner.height }
  private val collapsedCardHeight = context.resources.getDimensionPixelSize(R.dimen.store_banner_height_collapsed)
  private val cardHeightListener = AnimatorUpdateListener {
    (it?.animatedValue as? Int)?.let { h ->
      binding.cvBanner.setLayoutHeight(h)
    }
  }
  private val cardHeightCollapse by lazy { ValueAnimator.ofInt(expandedCardHeight, collapsedCardHeight).apply { addUpdateListener(cardHeightListener) } }
  private val cardHeightExpand by lazy { ValueAnimator.ofInt(collapsedCardHeight, expandedCardHeight).apply { addUpdateListener(cardHeightListener) } }

  private val expandedTitleTextSize = context.resources.getDimension(R.dimen.store_banner_title_text_size_expanded)
  private val collapsedTitleTextSize = context.resources.getDimension(R.dimen.store_banner_title_text_size_collapsed)
  private val titleTextSizeListener = AnimatorUpdateListener {
    (it?.animatedValue as? Float)?.let { s ->
      binding.tvTitle.setTextSize(COMPLEX_UNIT_PX, s)
      binding.tvSubtitle.setTextSize(COMPLEX_UNIT_PX, s)
    }
  }
  private val titleTextSizeCollapseAnimator = ValueAnimator.ofFloat(expandedTitleTextSize, collapsedTitleTextSize).apply { addUpdateListener(titleTextSizeListener) }
  private val titleTextSizeExpandAnimator = ValueAnimator.ofFloat(collapsedTitleTextSize, expandedTitleTextSize).apply { addUpdateListener(titleTextSizeListener) }

  private val expandedPriceTextSize = context.resources.getDimension(R.dimen.store_banner_price_text_size_expanded)
  private val collapsedPriceTextSize = context.resources.getDimension(R.dimen.store_banner_price_text_size_collapsed)
  private val priceTextSizeListener = AnimatorUpdateListener {
    (it?.animatedValue as? Float)?.let { s ->
      binding.tvPrice.setTextSize(COMPLEX_UNIT_PX, s)
    }
  }
  private val priceTextSizeCollapseAnimator = ValueAnimator.ofFloat(expandedPriceTextSize, collapsedPriceTextSize).apply { addUpdateListener(priceTextSizeListener) }
  private val priceTextSizeExpandAnimator = ValueAnimator.ofFloat(collapsedPriceTextSize, expandedPriceTextSize).apply { addUpdateListener(priceTextSizeListener) }

  private val expandedPriceMargin = context.resources.getDimensionPixelSize(R.dimen.store_banner_price_margin_expanded)
  private val collapsedPriceMargin = context.resources.getDimensionPixelSize(R.dimen.store_banner_price_margin_collapsed)
  private val expandedPricePadding = context.resources.getDimensionPixelSize(R.dimen.store_banner_price_padding_expanded)
  private val collapsedPricePadding = context.resources.getDimensionPixelSize(R.dimen.store_banner_price_padding_collapsed)
  // Interpolates the price layout between collapsed (0) and expanded (1)
  private val priceLayoutListener = AnimatorUpdateListener {
    (it?.animatedValue as? Float)?.let { v ->
      val p = collapsedPricePadding + (expandedPricePadding - collapsedPricePadding) * v
      // Linear interpolation by v. For example, collapsed padding 4, expanded 12 and v = 0.5 give
      // p = 4 + 8 × 0.5 = 8; the margin is computed the same way.
      val m = collapsedPriceMargin + (expandedPriceMargin - collapsedPriceMargin) * v
      // The bias moves from 0.5, centred, when collapsed to 1, the end side, when expanded.
      val n = 0.5f + 0.5f * v
      with(binding.layoutPrice) {
        val lp = layoutParams as? ConstraintLayout.LayoutParams
        lp?.let {
          with(it) {
            horizontalBias = n
            topMargin = m.toInt()
            // Keeps the vertical margins symmetric, so the bottom margin always matches the top.
            bottomMargin = topMargin
          }
          // Only the horizontal padding animates; the top and bottom padding are kept as they are.
          setPadding(p.toInt(), paddingTop, p.toInt(), paddingBottom)
        }
      }
    }
  }
  /**
   * Runs the fraction from 1 to 0 so that priceLayoutListener walks from the expanded values down
   * to the collapsed ones.
   */
  private val priceLayoutCollapseAnimator = ValueAnimator.ofFloat(1f, 0f).apply { addUpdateListener(priceLayoutListener) }
  private val priceLayoutExpandAnimator = ValueAnimator.ofFloat(0f, 1f).apply { addUpdateListener(priceLayoutListener) }

  /**
   * Measured lazily, like the other expanded heights, the first time an animator set is built.
   */
  private val expandedDescriptionHeight by lazy { binding.tvDescription.height }
  private var collapsedDescriptionHeight = 0
  private val descriptionHeightListener = AnimatorUpdateListener {
    (it?.animatedValue as? Int)?.let { h ->
      binding.tvDescription.height = h
    }
  }
  private val descriptionHeightCollapse by lazy { ValueAnimator.ofInt(expandedDescriptionHeight, collapsedDescriptionHeight).apply { addUpdateListener(descriptionHeightListener) } }
  private val descriptionHeightExpand by lazy { ValueAnimator.ofInt(collapsedDescriptionHeight, expandedDescriptionHeight).apply { addUpdateListener(descriptionHeightListener) } }

  /**
   * Cross-fade: the expanded pieces go from opaque to clear while the collapsed timer does the
   * opposite. The collapsed timer is made visible at the start so its fade-in shows. The expanded
   * pieces become GONE only at the end, so they stop taking layout space after they are invisible.
   */
  private val fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
    addUpdateListener {
      (it.animatedValue as? Float)?.let { alpha ->
        binding.apply {
          timerStoreExpanded.alpha = alpha
          tvDescription.alpha = alpha
          ivLamama.alpha = alpha
          ivBannerShadow.alpha = alpha
          layoutBannerText.alpha = alpha
          timerStoreCollapsed.alpha = 1f - alpha
        }
      }
    }
    doOnAnimationStartAndEnd({
      binding.timerStoreCollapsed.visibility = View.VISIBLE
    }, {
      binding.apply {
        timerStoreExpanded.visibility = View.GONE
        tvDescription.visibility = View.GONE
        ivLamama.visibility = View.GONE
        ivBannerShadow.visibility = View.GONE
        layoutBannerText.visibility = View.GONE
      }
    })
  }
  /**
   * Mirror of fadeOutAnimator: the expanded pieces are made visible before fading in, and the
   * collapsed timer is removed only after it has faded out.
   */
  private val fadeInAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
    addUpdateListener {
      (it.animatedValue as? Float)?.let { alpha ->
        binding.apply {
          timerStoreExpanded.alpha = alpha
          tvDescription.alpha = alpha
          ivLamama.alpha = alpha
          ivBannerShadow.alpha = alpha
          layoutBannerText.alpha = alpha
          timerStoreCollapsed.alpha = 1f - alpha
        }
      }
    }
    doOnAnimationStartAndEnd({
      binding.apply {
        timerStoreExpanded.visibility = View.VISIBLE
        tvDescription.visibility = View.VISIBLE
        ivLamama.visibility = View.VISIBLE
        ivBannerShadow.visibility = View.VISIBLE
        layoutBannerText.visibility = View.VISIBLE
      }
    }, {
      binding.timerStoreCollapsed.visibility = View.GONE
    })
  }

  private val collapsedAnimatorSet by lazy {
    AnimatorSet().apply {
      // Setting the duration on the AnimatorSet applies it to every child, so all ten animators
      // run together over the same 400 ms.
      playTogether(collapseRadiusAnimator, bannerHeightCollapse, timerHeightCollapse, cardMarginCollapseAnimator, cardHeightCollapse,
          titleTextSizeCollapseAnimator, priceTextSizeCollapseAnimator, priceLayoutCollapseAnimator, descriptionHeightCollapse, fadeOutAnimator)
      duration = 400L
      addListener(object : AnimatorListenerAdapter() {
        // A cancel clears only the in-progress flag and leaves expanded unchanged.
        override fun onAnimationCancel(animation: Animator?) {
          super.onAnimationCancel(animation)
          collapsing = false
        }

        override fun onAnimationEnd(animation: Animator?) {
          super.onAnimationEnd(animation)
          expanded = false
          collapsing = false
        }

        override fun onAnimationStart(animation: Animator?) {
          super.onAnimationStart(animation)
          collapsing = true
        }
      })
    }
  }
  private val expandAnimatorSet by lazy {
    AnimatorSet().apply {
      playTogether(expandRadiusAnimator, bannerHeightExpand, timerHeightExpand, cardMarginExpandAnimator, cardHeightExpand,
          titleTextSizeExpandAnimator, priceTextSizeExpandAnimator, priceLayoutExpandAnimator, descriptionHeightExpand, fadeInAnimator)
      duration = 400L
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator?) {
          super.onAnimationCancel(animation)
          expanding = false
        }

        override fun onAnimationEnd(animation: Animator?) {
          super.onAnimationEnd(animation)
          expanded = true
          expanding = false
        }

        override fun onAnimationStart(animation: Animator?) {
          super.onAnimationStart(animation)
          expanding = true
        }
      })
    }
  }

  /**
   * The banner starts expanded. These flags are written only by the animator-set listeners and are
   * read by collapse() and expand() to decide whether to start.
   */
  var expanded = true
  var expanding = false
  var collapsing = false

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  /**
   * Setting GONE also turns collapse() and expand() into no-ops until the banner is shown again.
   */
  private fun hideBanner() {
    binding.root.visibility = View.GONE
  }

  private fun showBanner() {
    binding.root.visibility = View.VISIBLE
  }

  fun setViewModel(viewModel: StoreViewModel) {
    binding.setViewModel(viewModel)
  }

  fun collapse() {
    // Touching expandAnimatorSet here builds it on first use, which measures the expanded sizes.
    // Ending a running expand jumps it to its final values and fires onAnimationEnd, which sets
    // expanded = true, so the check below can then collapse from the fully expanded state.
    if (expandAnimatorSet.isRunning) {
      expandAnimatorSet.end()
    }
    // While the timer has hidden the banner, nothing happens and the flags keep their current
    // values.
    if (binding.root.visibility != View.GONE && expanded && !collapsing) {
      collapsedAnimatorSet.start()
    }
  }

  fun expand() {
    // Mirror of collapse(): finishing a running collapse sets expanded = false so the expand below
    // can start from the collapsed state.
    if (collapsedAnimatorSet.isRunning) {
      collapsedAnimatorSet.end()
    }
    if (binding.root.visibility != View.GONE && !expanded && !expanding) {
      expandAnimatorSet.start()
    }
  }

  fun release() {
    // Stops the interval; until this is called, the timer keeps toggling the banner's visibility.
    subscription.dispose()
  }
}
