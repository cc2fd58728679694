package com.evnetra.hellobot.friend_profile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentChatbotProfileBinding
import app.databinding.ProfileHellobotDialogBinding
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.model.ChatroomParams
import com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel
import com.evnetra.hellobot.friends.model.ChatbotData
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import hi.FragmentCallback

/**
 * A chatbot's profile: its cover, name, intro and skills, follow and alarm buttons and the button
 * to its chat room. Unfollowing is confirmed in FollowCancelDialog, which shares the view model.
 */
class ProfileHellobotFragment : Fragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    private val viewModel: ProfileHellobotViewModel by viewModels()
    private var binding: ProfileHellobotDialogBinding? = null

    private val chatbotSeq: Int by lazy { arguments?.getInt(ARG_CHATBOT_SEQ, -1) ?: -1 }

    /** The language picked in ChatbotLanguageSettingActivity reloads the profile in it. */
    private val languageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val code = result.data?.getStringExtra("language_code")
        if (result.resultCode == Activity.RESULT_OK && code != null) {
            viewModel.loadProfile(chatbotSeq, code)
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentCallback).injectProfileHellobotFragment(this)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ProfileHellobotDialogBinding.inflate(inflater)
        b.lifecycleOwner = viewLifecycleOwner
        (b as? FragmentChatbotProfileBinding)?.setViewModel(viewModel)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isDialogShowing.observe(viewLifecycleOwner) { showing ->
            if (showing && childFragmentManager.findFragmentByTag(FollowCancelDialog::class.simpleName) == null) {
                FollowCancelDialog.show(childFragmentManager)
            }
        }
        viewModel.chatEvent.observe(viewLifecycleOwner, EventObserver {
            ChatroomActivity.start(requireActivity(), ChatroomParams(referral = REFERRAL, chatbotSeq = (it as ChatbotData).seq))
        })
        viewModel.settingsEvent.observe(viewLifecycleOwner, EventObserver {
            ChatbotLanguageSettingActivity.start(requireActivity(), languageLauncher, (it as ChatbotData).seq)
        })
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(requireContext(), it as Int, Toast.LENGTH_SHORT).show()
        })
        if (savedInstanceState == null || viewModel.profile.value == null) {
            viewModel.loadProfile(chatbotSeq)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val ARG_CHATBOT_SEQ = "chatbot_seq"
        private const val REFERRAL = "chatbot_profile"

        fun newInstance(chatbotSeq: Int): ProfileHellobotFragment =
            ProfileHellobotFragment().apply {
                arguments = Bundle().apply { putInt(ARG_CHATBOT_SEQ, chatbotSeq) }
            }
    }
}
