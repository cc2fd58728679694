package co.vellezo.offerwall.integration.points.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.vellezo.offerwall.R
import co.vellezo.offerwall.VellezoHelper
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.integration.points.PointsProgressCalculator
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.integration.points.data.source.UserDataSource
import co.vellezo.offerwall.integration.points.data.source.UserRepository

/**
 * The wallet card over the top of the offerwall list of a logged-in user: the reward still to earn
 * (introLabel, currentSave), the user's points (a tap opens the user's account), the coupon the
 * points are saved for, and the points store: change the coupon (the product list) or send it
 * (the purchase). It loads the user again each time the list loads (showLoading) and slides up as
 * the list scrolls (resize).
 */
class PointsWalletView(context: Context) : FrameLayout(context) {

    /** Loads the points user (registering them on the points server when unknown) into the view. */
    class Presenter(private val view: PointsWalletView) {
        private val userRepository = UserRepository()

        fun refresh() {
            val uid = VellezoHelper.userId() ?: return
            userRepository.getUser(uid, object : UserDataSource.LoadUserCallback {
                override fun onUserInfoLoaded(user: User) {
                    VellezoInternal.setUser(user)
                    view.bindUser(user)
                }

                override fun onUserNotFound() {
                    register(uid)
                }

                override fun onDataNotAvailable() {
                    view.hideLoading()
                }
            })
        }

        private fun register(uid: String) {
            userRepository.registUser(uid, object : UserDataSource.CreateUserCallback {
                override fun onUserCreated(user: User) {
                    VellezoInternal.setUser(user)
                    view.bindUser(user)
                }

                override fun onUserAlreadyExist() {
                    refresh()
                }

                override fun onDataNotAvailable() {
                    view.hideLoading()
                }
            })
        }
    }

    val introLabel = TextView(context)
    val currentSave = TextView(context)
    private val pointsLabel = TextView(context)
    private val wishLabel = TextView(context)
    private val wishProgress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val changeButton = Button(context)
    private val sendButton = Button(context)
    private val progressBar = ProgressBar(context)

    var presenter: Presenter? = Presenter(this)

    private var parentFragment: Fragment? = null

    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        currentSave.setTypeface(null, Typeface.BOLD)
        currentSave.textSize = 20f
        pointsLabel.textSize = 16f
        val buttons = LinearLayout(context).apply {
            addView(changeButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(sendButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding / 2, padding, padding / 2)
            addView(introLabel)
            addView(currentSave)
            addView(pointsLabel)
            addView(wishLabel)
            addView(wishProgress, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        setBackgroundColor(Color.WHITE)
        addView(content, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(progressBar, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (210 * resources.displayMetrics.density).toInt())
        changeButton.setText(R.string.offerwall_wallet_change)
        sendButton.setText(R.string.offerwall_wallet_send)
        sendButton.isEnabled = false
        pointsLabel.setOnClickListener {
            parentFragment?.startActivity(Intent(context, UserAccountActivity::class.java))
        }
        changeButton.setOnClickListener {
            parentFragment?.startActivity(Intent(context, ProductListActivity::class.java))
        }
        sendButton.setOnClickListener {
            val wished = VellezoInternal.user?.wishedProduct ?: return@setOnClickListener
            parentFragment?.startActivity(Intent(context, PurchaseActivity::class.java).putExtra("PRODUCT_ID", wished.id))
        }
        hideLoading()
    }

    /** The list screen the card belongs to (it opens the account and store screens). */
    fun setParentFragment(fragment: Fragment) {
        parentFragment = fragment
    }

    /** Follows the list's scroll: the card moves up by scrollOffset, at most its own height. */
    fun resize(scrollOffset: Int) {
        translationY = -scrollOffset.coerceIn(0, height).toFloat()
    }

    fun refresh() {
        showLoading()
    }

    /** Shows the spinner and loads the user again. */
    fun showLoading() {
        progressBar.visibility = VISIBLE
        presenter?.refresh()
    }

    fun hideLoading() {
        progressBar.visibility = GONE
    }

    fun bindUser(user: User) {
        hideLoading()
        pointsLabel.text = resources.getString(R.string.offerwall_wallet_points, user.currentPoints)
        val wished = user.wishedProduct
        wishLabel.text = if (wished == null) resources.getString(R.string.offerwall_wallet_no_wish)
        else resources.getString(R.string.offerwall_wallet_wish, wished.name, user.currentPoints, wished.price)
        wishProgress.progress = if (wished == null) 0 else PointsProgressCalculator.progress(user.currentPoints, wished.price)
        sendButton.isEnabled = wished != null
    }
}
