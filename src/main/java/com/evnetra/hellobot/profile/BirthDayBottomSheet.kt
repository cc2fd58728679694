/*
 * Runs a multi-step bottom sheet for adding, editing or deleting a birthday entry. It has an info
 * step that shows the saved entries and a summary, followed by name, date, time, gender and
 * relation steps. Each step lives in a view stub that is inflated the first time it is needed.
 * View model events decide which step to show; the next event follows a fixed order, skips any
 * step whose value is already present, and saves or updates the entry once the info step is
 * reached. The step listeners fill in the mutable birthDay entry, while the date and time are kept
 * in the view model's calendar.
 */
package com.evnetra.hellobot.profile

import adapter.AdapterBuilder
import adapter.AdapterFactory
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.utils.ChatHandler
import app.databinding.BottomSheetBirthdayBinding
import com.evnetra.hellobot.profile.model.BirthDay
import com.evnetra.hellobot.profile.model.isComplete
import com.evnetra.hellobot.profile.model.toDisplay
import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel
import com.evnetra.hellobot.util.custom.AlertDialogBuilder
import common.isActivityValid
import app.ui.lifecycle.EventObserver
import event.AppEventBus
import eventbus.LayoutOptions
import app.common.util.getScreenWidth
import app.common.util.hideKeyboard
import app.common.util.isLargeScreen
import ext.requestFocusAndShowKeyboard
import ext.setOptions
import profile.adapter.BirthDaySheetHandler
import app.chat.gift2.ButtonClickListener
import util.DrawableUtils
import profile.viewholder.BirthDayBottomViewHolder
import profile.viewholder.DisplayBirthdayViewHolder
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

class BirthDayBottomSheet : BaseBottomSheetFragment<BottomSheetBirthdayBinding>(BottomSheetBirthdayBinding::inflate),
    ButtonClickListener {

    /**
     * The entry being built or edited. It is replaced by the launch arguments, by a complete
     * selection from the list, or by an empty entry after a successful save. The step listeners
     * write name, gender, relation and the unknown-time flag into it.
     */
    private var birthDay = BirthDay()
    /**
     * Each step binding stays null until its stub is inflated. The show*Step methods use that null
     * to choose between inflating the stub and simply revealing the step again.
     */
    private var birthInfoBinding: app.databinding.ViewstubBirthdayInfoBinding? = null
    private var nameBinding: com.evnetra.hellobot.databinding.ViewstubBirthdayNameBinding? = null
    private var dateBinding: app.databinding.ViewstubBirthdayDateBinding? = null
    private var timeBinding: app.databinding.ViewstubBirthdayTimeBinding? = null
    /**
     * Gender and relation share one binding type but are separate instances, so their root tags
     * still differ in showBinding.
     */
    private var genderBinding: com.evnetra.hellobot.databinding.ViewstubBirthdaySelectableBinding? = null
    private var relationBinding: com.evnetra.hellobot.databinding.ViewstubBirthdaySelectableBinding? = null
    /**
     * Set only when the host activity is a ChatHandler and the sheet was opened from chat; it
     * receives back-key presses.
     */
    private var chatHandler: ChatHandler? = null
    private var fromChat = false
    private var editMode = false
    /**
     * Every step binding shown so far. showBinding uses it to hide all other steps, and because it
     * is a set, showing a step again adds no duplicate.
     */
    private val boundBindings = mutableSetOf<ViewDataBinding>()

    override val viewModel: BirthDayBottomViewModel by viewModels()
    /**
     * Created on first use with the view model and passed to both row types as their click
     * handler.
     */
    private val pickerAdapterDelegate = lazy { BirthDaySheetHandler(viewModel) }
    /**
     * The list has two row types: saved birthdays and the add button. Tapping the add button
     * yields an incomplete selection, which the selectedBirthDay observer turns into a fresh
     * entry.
     */
    private val listAdapterDelegate = lazy {
        AdapterFactory.create(
            AdapterBuilder()
                .add(
                    BirthDayBottomViewModel.SelectableItem.SelectableBirthDay::class,
                    DisplayBirthdayViewHolder.diffCallback,
                    pickerAdapter,
                    DisplayBirthdayViewHolder.binderFactory,
                )
                .add(
                    BirthDayBottomViewModel.SelectableItem.SelectableAddButton::class,
                    BirthDayBottomViewHolder.diffCallback,
                    pickerAdapter,
                    BirthDayBottomViewHolder.binderFactory,
                )
        )
    }

    /**
     * Reading listAdapter builds the factory adapter, which in turn reads pickerAdapter and so
     * creates the handler first.
     */
    private val listAdapter by listAdapterDelegate
    private val pickerAdapter by pickerAdapterDelegate

    // Shows only the step whose root tag matches the given binding and hides every other known step.
    private fun showBinding(binding: ViewDataBinding?) {
        // A null binding means that step was never inflated, so there is nothing to show or hide.
        binding ?: return
        boundBindings.add(binding)
        boundBindings.forEach {
            // Each root tag is the binding object itself, set in the setup methods, so this match
            // selects exactly one step even though gender and relation share a type.
            if (it.root.tag == binding.root.tag)
                it.root.visibility = View.VISIBLE
            else
                it.root.visibility = View.GONE
        }
    }

    /**
     * Registers one inflate listener per stub. Each listener stores the binding and calls its
     * setup method, which shows the step. This must run before any stub is inflated, which is why
     * initViews calls it before showInfoStep.
     */
    private fun bindViewStubs() {
        binding.infoStub.setOnInflateListener { _, _ ->
            birthInfoBinding = binding.infoStub.binding as app.databinding.ViewstubBirthdayInfoBinding
            birthInfoBinding?.let {
                setupInfoBinding(it)
                // When adding, the delete button stays hidden. In edit mode it is shown unless
                // isOwner is true, so an entry with a null isOwner is still deletable.
                if (editMode.not()) {
                    binding.deleteButton.visibility = View.GONE
                    it.titleText.text = getText(R.string.birthday_popup_title_enter)
                } else {
                    binding.deleteButton.visibility = if (birthDay.isOwner != true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    it.titleText.text = getText(R.string.birthday_popup_title_update)
                    binding.confirmButton.text = getText(R.string.birthday_popup_title_update_button_confirm)
                }
            }
        }
        binding.nameStub.setOnInflateListener { _, _ ->
            nameBinding = binding.nameStub.binding as com.evnetra.hellobot.databinding.ViewstubBirthdayNameBinding
            nameBinding?.let { setupNameBinding(it) }
        }
        binding.dateStub.setOnInflateListener { _, _ ->
            binding.deleteButton.visibility = View.GONE
            dateBinding = binding.dateStub.binding as app.databinding.ViewstubBirthdayDateBinding
            dateBinding?.let { setupDateBinding(it) }
        }
        binding.timeStub.setOnInflateListener { _, _ ->
            binding.deleteButton.visibility = View.GONE
            timeBinding = binding.timeStub.binding as app.databinding.ViewstubBirthdayTimeBinding
            timeBinding?.let { setupTimeBinding(it) }
        }
        binding.genderStub.setOnInflateListener { _, _ ->
            binding.deleteButton.visibility = View.GONE
            genderBinding = binding.genderStub.binding as com.evnetra.hellobot.databinding.ViewstubBirthdaySelectableBinding
            genderBinding?.let { setupGenderBinding(it) }
        }
        binding.relationStub.setOnInflateListener { _, _ ->
            binding.deleteButton.visibility = View.GONE
            relationBinding = binding.relationStub.binding as com.evnetra.hellobot.databinding.ViewstubBirthdaySelectableBinding
            relationBinding?.let { setupRelationBinding(it) }
        }
    }

    /**
     * Attaches the saved-entry list and the view model, then fills the summary texts from the
     * current entry before showing the step.
     */
    private fun setupInfoBinding(binding: app.databinding.ViewstubBirthdayInfoBinding) {
        binding.root.tag = binding
        binding.optionList.adapter = listAdapter
        binding.setViewModel(viewModel)
        viewModel.setDisplay(birthDay.toDisplay(requireContext()))
        showBinding(binding)
    }

    private fun setupDateBinding(binding: app.databinding.ViewstubBirthdayDateBinding) {
        binding.root.tag = binding
        showBinding(binding)

        val dateChangeCallback = DatePicker.OnDateChangedListener { _, year, month, dayOfMonth ->
            viewModel.setDate(year, month, dayOfMonth)
        }

        // The picker resumes from a date already held in the view model. Otherwise it starts at 1
        // January 1990, using DatePicker's zero-based month, and writes that default to the view
        // model so a date exists even if the user never moves the picker.
        if (viewModel.isDateSet()) {
            binding.picker.init(
                viewModel.calendar.get(Calendar.YEAR),
                viewModel.calendar.get(Calendar.MONTH),
                viewModel.calendar.get(Calendar.DAY_OF_MONTH),
                dateChangeCallback
            )
        } else {
            binding.picker.init(1990, 0, 1, dateChangeCallback)
            viewModel.setDate(1990, 0, 1)
        }
    }

    /**
     * Offers male and female, pre-selects index 0 and sets isMale right away. Because of this, the
     * next event never sees a null isMale after this step has been shown.
     */
    private fun setupGenderBinding(binding: com.evnetra.hellobot.databinding.ViewstubBirthdaySelectableBinding) {
        binding.root.tag = binding
        // The step writes its pick into the entry's rows through the sheet's view model.
        binding.setVariable(BR.viewModel, viewModel)
        showBinding(binding)
        val genderOptions = listOf(
            requireContext().getString(R.string.birthday_popup_label_gender_option_male),
            requireContext().getString(R.string.birthday_popup_label_gender_option_female)
        )

        binding.selectablePicker.setOptions(genderOptions)
        binding.selectablePicker.value = 0
        // isMale is true exactly when the picked label equals the male label; for example, index 1
        // (female) gives false.
        birthDay.isMale = binding.selectablePicker.displayedValues[0] == genderOptions[0]
        binding.selectablePicker.setOnValueChangedListener { picker, oldVal, newVal ->
            birthDay.isMale = picker.displayedValues[newVal] == genderOptions[0]
            // The change also updates the gender text shown on the info step.
            binding.viewModel?.genderText?.set(picker.displayedValues[newVal])
        }
    }

    /**
     * Focuses the name field and opens the keyboard. The confirm button is hidden on this step, so
     * the keyboard's done action is the way forward.
     */
    private fun setupNameBinding(binding: com.evnetra.hellobot.databinding.ViewstubBirthdayNameBinding) {
        binding.root.tag = binding
        showBinding(binding)
        activity?.run {
            requestFocusAndShowKeyboard(binding.editName, 1)
        }
        // On done, the name is stored and the summary refreshed. The flow then moves to the date
        // step if no date text exists yet, otherwise back to the info step. The listener returns
        // true, so every editor action is consumed, including actions other than done.
        binding.editName.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                birthDay.name = binding.editName.text.toString()
                binding.editName.clearFocus()
                binding.editName.hideKeyboard()
                viewModel.setDisplay(birthDay.toDisplay(requireContext()))
                if (binding.viewModel?.dateText?.get().isNullOrEmpty()) {
                    showDateStep()
                } else {
                    showInfoStep()
                }
            }
            true
        }
        // An existing name is prefilled with the cursor placed at its end.
        birthDay.name?.run {
            binding.editName.setText(this)
            binding.editName.setSelection(this.length)
        }
    }

    /**
     * The gray look used while evaluateAge() reports true on the info step.
     */
    private fun BottomSheetBirthdayBinding.setNextDisabled() {
        confirmButton.background = DrawableUtils.getDrawable(requireContext(), R.drawable.rounded_box_26_gray_400)
        confirmButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_200))
    }

    /**
     * The normal look, used on every picker step and on the info step when saving is allowed.
     */
    private fun BottomSheetBirthdayBinding.setNextEnabled() {
        confirmButton.background = DrawableUtils.getDrawable(requireContext(), R.drawable.rounded_box_26_main_400)
        confirmButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_900))
    }

    /**
     * Relation options come from the list loaded in fetchData. If that list is still null, the
     * picker gets no options and relationShip stays unset here.
     */
    private fun setupRelationBinding(binding: com.evnetra.hellobot.databinding.ViewstubBirthdaySelectableBinding) {
        binding.root.tag = binding
        // The step writes its pick into the entry's rows through the sheet's view model.
        binding.setVariable(BR.viewModel, viewModel)
        showBinding(binding)
        val options = viewModel.relations.value
        options?.run {
            binding.selectablePicker.setOptions(this.map { it.value })
            binding.selectablePicker.value = 0

            binding.selectablePicker.displayedValues?.get(0)?.run {
                // The first relation is adopted as the default only when the picker shows a first
                // label.
                birthDay.relationShip = options[0]
            }
        }
        binding.selectablePicker.setOnValueChangedListener { _, _, newVal ->
            birthDay.relationShip = viewModel.relations.value?.get(newVal)
            binding.viewModel?.relationText?.set(binding.selectablePicker.displayedValues[newVal])
        }
    }

    /**
     * Uses a 24-hour picker that starts from the view model's time or from 00:00. It writes that
     * starting time to the view model immediately, so time text exists even if the picker is never
     * touched.
     */
    private fun setupTimeBinding(binding: app.databinding.ViewstubBirthdayTimeBinding) {
        binding.root.tag = binding
        // Its "time unknown" link reaches the sheet's view model.
        binding.setVariable(BR.viewModel, viewModel)
        showBinding(binding)
        binding.timePicker.setIs24HourView(true)
        if (viewModel.isTimeSet()) {
            binding.timePicker.hour = viewModel.calendar.get(Calendar.HOUR_OF_DAY)
            binding.timePicker.minute = viewModel.calendar.get(Calendar.MINUTE)
        } else {
            binding.timePicker.hour = 0
            binding.timePicker.minute = 0
        }
        viewModel.setTime(binding.timePicker.hour, binding.timePicker.minute)
        binding.timePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            viewModel.setTime(hourOfDay, minute)
            // Any real time change clears the unknown-time flag set by the unknown-time link.
            birthDay.unKnownTime = false
        }
    }

    /**
     * Every step except info blocks cancelling, so a half-filled entry cannot be swiped away.
     * Inflating the stub triggers its listener, which sets the step up and shows it.
     */
    private fun showDateStep() {
        isCancelable = false
        if (dateBinding != null) {
            showBinding(dateBinding)
        } else {
            binding.dateStub.viewStub?.inflate()
        }
        binding.buttonLayout.visibility = View.VISIBLE
        binding.setNextEnabled()
    }

    private fun showGenderStep() {
        isCancelable = false
        if (genderBinding != null) {
            showBinding(genderBinding)
        } else {
            binding.genderStub.viewStub?.inflate()
        }
        binding.buttonLayout.visibility = View.VISIBLE
        binding.setNextEnabled()
    }

    /**
     * The info step can be cancelled only when the sheet was not opened from chat. It leaves the
     * button color to updateButtonEvent.
     */
    private fun showInfoStep() {
        isCancelable = fromChat.not()
        if (birthInfoBinding != null) {
            showBinding(birthInfoBinding)
        } else {
            binding.infoStub.viewStub?.inflate()
        }
        binding.buttonLayout.visibility = View.VISIBLE
    }

    /**
     * The confirm button is hidden because the keyboard's done action advances from the name step.
     */
    private fun showNameStep() {
        isCancelable = false
        if (nameBinding != null) {
            showBinding(nameBinding)
        } else {
            binding.nameStub.viewStub?.inflate()
        }
        binding.buttonLayout.visibility = View.GONE
    }

    private fun showRelationStep() {
        isCancelable = false
        if (relationBinding != null) {
            showBinding(relationBinding)
        } else {
            binding.relationStub.viewStub?.inflate()
        }
        binding.buttonLayout.visibility = View.VISIBLE
        binding.setNextEnabled()
    }

    private fun showTimeStep() {
        isCancelable = false
        if (timeBinding != null) {
            showBinding(timeBinding)
        } else {
            binding.timeStub.viewStub?.inflate()
        }

        binding.buttonLayout.visibility = View.VISIBLE
        binding.setNextEnabled()
    }

    /**
     * Loads the relation list that the relation step reads.
     */
    override fun fetchData() {
        viewModel.loadRelationList()
    }

    override fun observeViewModel() {
        viewModel.run {
            updateButtonEvent.observe(viewLifecycleOwner, EventObserver {
                // The button looks disabled only when evaluateAge() is true and the info step is
                // visible, which is the same case in which the next event refuses to save.
                if (evaluateAge() && birthInfoBinding?.root?.visibility == View.VISIBLE) {
                    binding.setNextDisabled()
                } else {
                    binding.setNextEnabled()
                }
            })
            birthDayItems.observe(viewLifecycleOwner) { list ->
                listAdapter.submitList(list)
                listAdapter.notifyDataSetChanged()
                birthInfoBinding?.root?.requestLayout()
                birthInfoBinding?.let {
                    // With no saved entries, the title is shown and the list and icon are hidden;
                    // otherwise the reverse.
                    if (list.isNotEmpty()) {
                        it.titleText.visibility = View.GONE
                        it.optionList.visibility = View.VISIBLE
                        it.iconImage.visibility = View.VISIBLE
                    } else {
                        it.titleText.visibility = View.VISIBLE
                        it.optionList.visibility = View.GONE
                        it.iconImage.visibility = View.GONE
                    }
                }
            }
            saveResultEvent.observe(viewLifecycleOwner, EventObserver {
                listAdapter.notifyDataSetChanged()
                // After a successful save, the view model is reset and a new empty entry replaces
                // the saved one, so the next entry starts clean.
                if (it) {
                    reset()
                    birthDay = BirthDay()
                }
            })
            selectedBirthDay.observe(viewLifecycleOwner) {
                // Only a complete entry is adopted; an incomplete selection (the plus button)
                // restarts with an empty one, so it is added rather than overwriting the shown one.
                if (it.isComplete()) {
                    birthDay = it
                    // A complete entry's date is copied into the view model's calendar for the
                    // date and time steps.
                    it.birthDay?.run {
                        setBirthDate(this)
                    }
                } else {
                    birthDay = BirthDay()
                }
            }
            showNameEvent.observe(viewLifecycleOwner, EventObserver {
                showNameStep()
            })
            showDateEvent.observe(viewLifecycleOwner, EventObserver {
                showDateStep()
            })
            showTimeEvent.observe(viewLifecycleOwner, EventObserver {
                showTimeStep()
            })
            showGenderEvent.observe(viewLifecycleOwner, EventObserver {
                showGenderStep()
            })
            showRelationEvent.observe(viewLifecycleOwner, EventObserver {
                showRelationStep()
            })
            unknownTimeEvent.observe(viewLifecycleOwner, EventObserver {
                // Marks the time as unknown at 00:00 with the unknown label. The flow then skips
                // to the gender step if gender is unset, otherwise returns to the info step.
                setTime(0, 0, getString(R.string.birthday_popup_label_timeofbirth_option_unknown))
                birthDay.unKnownTime = true
                if (birthDay.isMale == null) {
                    showGenderStep()
                } else {
                    showInfoStep()
                }
            })

            showListEvent.observe(viewLifecycleOwner, EventObserver {
                // Opens the full birthday list screen.
                BirthDayListActivity.start(requireContext())
            })

            deleteEvent.observe(viewLifecycleOwner, EventObserver {
                // Asks for confirmation using the entry's name. Only OK deletes the current entry;
                // cancel does nothing.
                val alert = AlertDialogBuilder(requireContext())
                alert.setMessage(getString(R.string.birthday_list_screen_icon_delete_alert, birthDay.name))
                    .setPositiveButton(R.string.common_label_ok) { _, _ ->
                        deleteBirthDay(birthDay)
                    }
                    .setNegativeButton(getString(R.string.common_label_cancel)) { _, _ -> }
                alert.show()
            })

            // Advances from the currently visible step to the next one, or saves on the info step.
            nextEvent.observe(viewLifecycleOwner, EventObserver {
                // Each branch checks which step is visible and what is missing. For a new entry:
                // date visible with no time text leads to time; time visible with isMale null
                // leads to gender; gender visible with no relation leads to relation; anything
                // else returns to info. On the info step, saving happens only when evaluateAge()
                // is false.
                val currentStep = birthInfoBinding?.let {
                    it.root.visibility == View.VISIBLE
                } ?: false
                if (currentStep && !evaluateAge()) {
                    if (fromChat) {
                        // Chat is notified of the entry before it is saved or updated.
                        AppEventBus.post(LayoutOptions.BirthDayEntered(birthDay))
                    }
                    // An entry with a seq is updated; an entry without one is saved as new.
                    if (birthDay.seq != null) {
                        updateBirthDay(birthDay)
                    } else {
                        saveBirthDay(birthDay)
                    }
                } else {
                    val currentName = nameBinding?.let {
                        it.root.visibility == View.VISIBLE
                    } ?: false
                    if (currentName && dateText.get().isNullOrEmpty()) {
                        showDateStep()
                        setDisplay(birthDay.toDisplay(requireContext()))
                    } else {
                        val currentOption = dateBinding?.let {
                            it.root.visibility == View.VISIBLE
                        } ?: false

                        if (currentOption && timeText.get().isNullOrEmpty()) {
                            showTimeStep()
                        } else {
                            val currentTime = timeBinding?.let {
                                it.root.visibility == View.VISIBLE
                            } ?: false

                            if (currentTime && birthDay.isMale == null) {
                                showGenderStep()
                            } else {
                                val currentGender = genderBinding?.let {
                                    it.root.visibility == View.VISIBLE
                                } ?: false
                                if (currentGender && birthDay.relationShip == null) {
                                    showRelationStep()
                                    setDisplay(birthDay.toDisplay(requireContext()))
                                } else {
                                    // This is the fallback for every other case, such as the
                                    // relation step being visible. A changed calendar is copied
                                    // into the entry's date here, so date and time edits reach the
                                    // entry only on this path.
                                    showInfoStep()
                                    if (isDateChanged()) {
                                        birthDay.birthDay = Date(viewModel.calendar.timeInMillis)
                                        setDisplay(birthDay.toDisplay(requireContext()))
                                    }
                                }
                            }
                        }
                    }
                }
            })

            closeEvent.observe(viewLifecycleOwner, EventObserver {
                // Outside chat, other listeners are told the sheet closed; in chat, nothing is
                // posted.
                if (fromChat.not()) {
                    AppEventBus.post(LayoutOptions.BirthDayClosed)
                }
                dismissAllowingStateLoss()
            })
        }
    }

    override fun initViews() {
        // Stub listeners must be registered before showInfoStep inflates the info stub.
        bindViewStubs()
        showInfoStep()
    }

    /**
     * DialogFragment builds the dialog before its view, so the arguments read here are set before
     * any stub listener checks editMode.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        (arguments?.getParcelable("birthday") as? BirthDay)?.let {
            birthDay = it
            it.birthDay?.let { date ->
                viewModel.setBirthDate(date)
            }
        }

        arguments?.let {
            fromChat = it.getBoolean("from_chat")
        }
        arguments?.let {
            editMode = it.getBoolean("edit_mode")
        }

        // On large screens the sheet is inset on the left and right by a sixth of the screen width
        // each. For a width of 1200 that is 200 on each side, leaving 800 for the sheet.
        if (context?.isLargeScreen() == true) {
            (dialog as BottomSheetDialog).window?.setBackgroundDrawable(
                InsetDrawable(
                    colorDrawable,
                    (context?.run {
                        getScreenWidth() / 6f
                    }
                        ?: 0f).roundToInt(),
                    0,
                    (context?.run {
                        getScreenWidth() / 6f
                    }
                        ?: 0f).roundToInt(),
                    0
                )
            )
        } else {
            (dialog as BottomSheetDialog).window?.setBackgroundDrawable(colorDrawable)
        }
        val activity: Activity? = activity
        // Back presses are forwarded to the chat screen only in chat mode. Returning false leaves
        // normal dialog handling in place, which still respects isCancelable.
        if (activity is ChatHandler && fromChat) {
            chatHandler = activity
            dialog.setOnKeyListener { _, _, event ->
                if (event.keyCode == KeyEvent.KEYCODE_BACK &&
                    event.action == KeyEvent.ACTION_DOWN
                ) {
                    chatHandler?.onBackKeyPressed()
                }
                false
            }
        }
        return dialog
    }
    override fun onResume() {
        super.onResume()
        // Refreshes the view model on every resume, passing the chat flag.
        viewModel.refresh(requireContext(), fromChat)
    }

    override fun getTheme(): Int = R.style.TransparentSheetDialog

    companion object {
        /**
         * The bundle keys must match those read in onCreateDialog. A null birthday fails the cast
         * there, so the empty default entry is kept.
         */
        fun newInstance(
            birthday: BirthDay? = null,
            fromChat: Boolean = false,
            editMode: Boolean = false
        ): BirthDayBottomSheet {
            val fragment = BirthDayBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable("birthday", birthday)
            bundle.putBoolean("from_chat", fromChat)
            bundle.putBoolean("edit_mode", editMode)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun bindTextWithPlaceholder(
            view: TextView,
            text: String?,
            placeHolder: String,
            hideText: Boolean?
        ) {
            // When hideText is true, the text is shown in gray even if it is empty. A null
            // hideText behaves like false.
            if (hideText == true) {
                view.setTextColor(view.context.getColor(R.color.gray_400))
                view.text = text
            } else if (text.isNullOrEmpty()) {
                view.setTextColor(view.context.getColor(R.color.gray_400))
                view.text = placeHolder
            } else {
                view.setTextColor(view.context.getColor(R.color.gray_900))
                view.text = text
            }
        }

        @JvmStatic
        fun bindTextOrPlaceholder(
            view: TextView,
            text: String?,
            placeHolder: String
        ) {
            // Empty or null text shows the placeholder in gray; otherwise the text is shown in the
            // dark color.
            if (text.isNullOrEmpty()) {
                view.setTextColor(view.context.getColor(R.color.gray_400))
                view.text = placeHolder
            } else {
                view.setTextColor(view.context.getColor(R.color.gray_900))
                view.text = text
            }
        }

        fun show(
            activity: AppCompatActivity?,
            tag: String? = null,
            birthDay: BirthDay? = null,
            fromChat: Boolean = false,
            editMode: Boolean = false
        ) {
            // Nothing happens for a null or invalid activity. The tag defaults to
            // birthDayBottomSheet, and the commit is allowed after the activity's state has been
            // saved.
            activity ?: return
            if (activity.isActivityValid()) {
                val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                fragmentTransaction.add(
                    newInstance(birthDay,fromChat,editMode),
                    tag ?: "birthDayBottomSheet"
                )
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }
}
