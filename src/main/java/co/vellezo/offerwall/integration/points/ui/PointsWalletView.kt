package co.vellezo.offerwall.integration.points.ui

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.vellezo.offerwall.VellezoHelper
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.integration.points.data.source.UserDataSource
import co.vellezo.offerwall.integration.points.data.source.UserRepository

/**
 * The wallet card over the top of the offerwall list of a logged-in user: the reward still to earn
 * (introLabel, currentSave), the user's points, and a tap that opens the user's account. It slides
 * up as the list scrolls (resize).
 */
class PointsWalletView(context: Context) : FrameLayout(context) {

    /** Loads the points user (registering them on the points server when unknown) into the view. */
    class Presenter(private val view: PointsWalletView) {
        private val userRepository = UserRepository()

        fun refresh() {
            val uid = VellezoHelper.userId() ?: return
            view.showLoading()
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
    private val progressBar = ProgressBar(context)

    var presenter: Presenter? = Presenter(this)

    private var parentFragment: Fragment? = null

    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(introLabel)
            addView(currentSave)
            addView(pointsLabel)
            addView(progressBar)
        }
        addView(content, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (210 * resources.displayMetrics.density).toInt())
        pointsLabel.setOnClickListener {
            parentFragment?.startActivity(Intent(context, UserAccountActivity::class.java))
        }
        hideLoading()
    }

    /** The list screen the card belongs to (it opens the account screen). */
    fun setParentFragment(fragment: Fragment) {
        parentFragment = fragment
    }

    /** Follows the list's scroll: the card moves up by scrollOffset, at most its own height. */
    fun resize(scrollOffset: Int) {
        translationY = -scrollOffset.coerceIn(0, height).toFloat()
    }

    fun refresh() {
        presenter?.refresh()
    }

    fun showLoading() {
        progressBar.visibility = VISIBLE
    }

    fun hideLoading() {
        progressBar.visibility = GONE
    }

    fun bindUser(user: User) {
        hideLoading()
        pointsLabel.text = String.format("%,d", user.currentPoints)
    }
}
