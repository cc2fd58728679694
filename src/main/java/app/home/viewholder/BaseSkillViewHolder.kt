/*
 * Supplies the shared binding and tap handling for vertical skill banner rows. bind forwards to
 * bindItem, which fills the layout variables from a SkillData on the binding that subclasses
 * return from getBinding. It then subscribes to taps on the row root, and the holder's event
 * listener must implement SkillClickListener or the cast fails.
 */
package app.home.viewholder

import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import app.databinding.SkillBannerVerticalItemBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import listener.ItemEventListener
import app.common.util.RxUtil
import java.util.concurrent.TimeUnit

abstract class BaseSkillViewHolder(
    private val binding: SkillBannerVerticalItemBinding,
    event: ItemEventListener,): AutoBindViewHolder<SkillData>(binding.root, event) {

    override fun bind(item: SkillData) {
        bindItem(item)
    }

    open fun bindItem(item: SkillData): Disposable {
        getBinding().run {
            this.skill = item
            skillName = item.imageUrl
            // throttleFirst lets the first tap through and drops any further taps for 300 ms, so
            // taps at 0, 100 and 350 ms give two callbacks. adapterPosition is read when a tap
            // arrives, not when the row was bound.
            return RxUtil.subscribeObservable(
                root.clicks()
                    .throttleFirst( 300, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
            ) {
                (getEventListener() as SkillClickListener).onSkillClick(item, adapterPosition)
            }
        }
    }

    protected abstract fun getBinding(): SkillBannerVerticalItemBinding

    interface SkillClickListener : ItemEventListener {
        fun onSkillClick(skill: SkillData, position: Int)
    }
}
