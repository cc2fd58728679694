/*
 * A fragment that shows the fixed menu items passed in its arguments, through a data-bound layout
 * backed by ChatFixedMenuInputViewModel. The view model sends one-shot events. A close event posts
 * a switch to text input on AppEventBus, an open event asks the view model to show the menu, and a
 * visibility event shows or hides the sheet. The fragment never swaps the input itself; that is
 * left to whoever listens on the bus.
 */
package app.chatinput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.SafeFragment
import app.chat.gift2.ButtonClickListener
import app.chatlog.AppPreferences
import app.databinding.ChatFixedMenuInputBinding
import app.skill.PremiumSkillRepository
import chatbot.friends.repository.ChatbotRepositoryImpl
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chat_input.model.ChatInputType
import com.evnetra.hellobot.chatroom.viewmodel.ChatFixedMenuInputViewModel
import com.evnetra.hellobot.skill.model.FixedMenuItem
import event.AppEventBus
import event.ChatInputEvent
import network.ServiceRepository
import session.AppSession

/**
 * The fixed menu input: the chatbot's fixed menus in a sheet above the input bar. The menu
 * button shows or hides the sheet; the keyboard button and the input bar go back to the text
 * input.
 */
class FixedMenuFragmentFactory : SafeFragment(), ButtonClickListener {

    companion object {
        private const val KEY_FIXED_MENUS = "fixed_menus"

        /**
         * The list goes into the arguments so the system can rebuild the fragment with it after
         * recreation.
         */
        fun newInstance(fixedMenus: ArrayList<FixedMenuItem>): FixedMenuFragmentFactory =
            FixedMenuFragmentFactory().apply {
                arguments = Bundle().apply { putParcelableArrayList(KEY_FIXED_MENUS, fixedMenus) }
            }
    }

    /**
     * Created on first use and kept only for this fragment instance, not through
     * ViewModelProvider, so a recreated fragment gets a new one.
     */
    private val viewModel by lazy {
        val service = ServiceRepository(AppSession.instance, AppPreferences)
        ChatFixedMenuInputViewModel(ChatbotRepositoryImpl(service), PremiumSkillRepository(service))
    }

    private lateinit var binding: ChatFixedMenuInputBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.input_fragment_fixed_menu, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The menus passed in replace whatever the view model held; a missing list shows no menus.
        val menus = arguments?.getParcelableArrayList<FixedMenuItem>(KEY_FIXED_MENUS) ?: arrayListOf()
        // Clearing first stops a second onCreateView on the same instance from doubling the list.
        viewModel.fixedMenus.clear()
        viewModel.fixedMenus.addAll(menus)
        binding.setViewModel(viewModel)

        // Observing with the view's lifecycle drops these observers when the view is destroyed, so
        // a new view does not pile them up. getContentIfNotHandled lets each event act only once.
        viewModel.closeEventLD.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { switchToTextInput() }
        }
        viewModel.openEventLD.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { viewModel.showMenu() }
        }
        viewModel.menuVisibleLD.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { visible ->
                binding.skillSheet.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
        return binding.root
    }

    private fun switchToTextInput() {
        AppEventBus.post(ChatInputEvent.SwitchInput(ChatInputType.Text()))
    }

    /**
     * Runs when the fragment is destroyed, not its view, so the view model outlives the separate
     * views this fragment creates.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroyView()
    }
}
