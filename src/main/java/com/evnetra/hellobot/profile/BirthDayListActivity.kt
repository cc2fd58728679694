/*
 * Lists the user's saved birthdays and turns view-model events into UI. A show event opens a
 * bottom sheet, an edit event opens it in edit mode, and a delete event asks for confirmation
 * before the view model deletes the entry. refresh() asks the view model to load birthdays. It
 * also runs whenever AppEventBus publishes BirthDayChanged, through a subscription made in
 * onCreate and disposed in onDestroy.
 */
package com.evnetra.hellobot.profile

import adapter.AdapterBuilder
import adapter.AdapterFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnetra.hellobot.R
import app.databinding.ActivityBirthdayListBinding
import com.evnetra.hellobot.profile.model.BirthDay
import com.evnetra.hellobot.profile.viewmodel.BirthDayListViewModel
import com.evnetra.hellobot.util.custom.AlertDialogBuilder
import app.ui.lifecycle.EventObserver
import eventbus.AppEvent
import event.AppEventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import profile.adapter.BirthDayListHandler
import io.reactivex.disposables.CompositeDisposable
import app.common.util.RxUtil
import profile.viewholder.BirthDayViewHolder

class BirthDayListActivity : BaseViewModelActivity<ActivityBirthdayListBinding>(ActivityBirthdayListBinding::inflate) {

    companion object {

        fun start(
            context: Context
        ) {
            context.startActivity(Intent(context, BirthDayListActivity::class.java))
        }
    }

    /**
     * The viewModels() delegate scopes the view model to this activity, so it survives
     * configuration changes.
     */
    override val viewModel: BirthDayListViewModel by viewModels()
    /**
     * Holds the event-bus subscription so it can be ended in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Lazy because the handler needs viewModel, which cannot be resolved while the activity is
     * being constructed, before it is attached.
     */
    private val listAdapter by lazy { BirthDayListHandler(viewModel) }
    private val birthDayAdapter by lazy {
        // Registers BirthDay as the only row type, with its diff callback, click handler and
        // binder, so the adapter renders BirthDay items.
        AdapterFactory.create(
            AdapterBuilder().add(BirthDay::class, BirthDayViewHolder.diffCallback, listAdapter, BirthDayViewHolder.binderFactory)
        )
    }

    override fun observeEvents() {
        with(viewModel) {

            // Opens the sheet read-only for the birthday carried by the event.
            showBirthDayEvent().observe(this@BirthDayListActivity, EventObserver<BirthDay> {
                BirthDayBottomSheet.show(this@BirthDayListActivity, birthDay = it)
            })

            editEvent().observe(this@BirthDayListActivity, EventObserver<BirthDay> {
                BirthDayBottomSheet.show(this@BirthDayListActivity, birthDay = it, editMode = true)
            })

            deleteEvent().observe(this@BirthDayListActivity, EventObserver<BirthDay> {
                val dialog = AlertDialogBuilder(this@BirthDayListActivity)
                dialog.setMessage(getString(R.string.birthday_list_screen_icon_delete_alert,
                    it.name)).setPositiveButton(R.string.common_label_ok) { _, _ ->
                    viewModel.delete(it.seq!!)
                }.setNegativeButton(getString(R.string.common_label_cancel)) { _, _ -> }
                dialog.show()
            })
        }
    }

    override fun setupViews() {
        binding.birthdayList.layoutManager = LinearLayoutManager(this@BirthDayListActivity)
        binding.birthdayList.adapter = birthDayAdapter

        binding.toolbar.title = getString(R.string.birthday_list_screen_title)
    }

    override fun refresh() {
        viewModel.loadBirthDays()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reload the list whenever a birthday change event is published
        disposables += RxUtil.subscribeObservable(
            AppEventBus.listen(AppEvent.BirthDayChanged::class.java).observeOn(AndroidSchedulers.mainThread())
        ) {
            // Because of observeOn(mainThread) above, this reload runs on the UI thread whichever
            // thread published the event.
            refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Ends the BirthDayChanged subscription, so no reload is triggered for a destroyed
        // activity.
        disposables.dispose()
    }
}
