/*
 * Hosts the chatbot profile and injects itself through Hilt: onAttach injects once, the cloned
 * inflater carries the component's context wrapper, and the view model factory is Hilt's wrapper
 * around the default one. The view model loads the profile, and its events drive navigation,
 * dialogs and toasts. The binding exists only between onCreateView and onDestroyView, so code run
 * outside that span reaches it through safe calls.
 */
package com.evnetra.hellobot.friend_profile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterBuilder
import app.databinding.FragmentChatbotProfileBinding
import app.databinding.ProfileHellobotDialogBinding
import app.databinding.SkillBannerHorizontalItemBinding
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.model.ChatroomParams
import com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import injectors.ProfileHellobotFragmentInjector
import listener.ItemEventListener
import navigation.openSkill

/**
 * A chatbot's profile: its cover, name, intro and skills, follow and alarm buttons and the button
 * to its chat room. Unfollowing is confirmed in FollowCancelDialog, which shares the view model.
 */
class ProfileHellobotFragment : Fragment(), GeneratedComponentManager<Any>, ProfileSkillViewHolder.Listener {

    /**
     * Created on first use, which is the first generatedComponent call.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Keeps a later onAttach, such as a reattach of the same instance, from injecting a second
     * time.
     */
    private var injected = false

    private val viewModel: ProfileHellobotViewModel by viewModels()
    private var binding: ProfileHellobotDialogBinding? = null

    /**
     * -1 when there are no arguments or the key is missing; read once, on first use.
     */
    private val chatbotSeq: Int by lazy { arguments?.getInt(ARG_CHATBOT_SEQ, -1) ?: -1 }

    /** The language picked in ChatbotLanguageSettingActivity reloads the profile in it. */
    private val languageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val code = result.data?.getStringExtra("language_code")
        // A cancelled result or a missing code keeps the profile in its current language.
        if (result.resultCode == Activity.RESULT_OK && code != null) {
            viewModel.loadProfile(chatbotSeq, code)
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as ProfileHellobotFragmentInjector).injectProfileHellobotFragment(this)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get a context wrapped by the component manager.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * viewModels() above uses this factory, so the view model is built by Hilt's factory wrapping
     * the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ProfileHellobotDialogBinding.inflate(inflater)
        // The view's lifecycle owner lets the binding follow LiveData and stop when the view is
        // destroyed.
        b.lifecycleOwner = viewLifecycleOwner
        (b as? FragmentChatbotProfileBinding)?.setViewModel(viewModel)
        // The binding submits the chatbot's skills to this list's adapter.
        b.recyclerViewTags.adapter = AdapterBuilder()
            .add(FixedMenuItem::class, ProfileSkillViewHolder.DIFF_CALLBACK, this, ProfileSkillViewHolder.CREATOR)
            .build()
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The follow button's word: Follow, or Following (a tap then asks before unfollowing). A tap
        // on it taps the binding's imageButtonBack, the button it gives the follow callback.
        val followWord = view.findViewById<TextView>(R.id.text_view_follow)
        followWord.setOnClickListener { binding?.imageButtonBack?.performClick() }
        // The word is set by the view model's own binding helper from each following value.
        viewModel.following.observe(viewLifecycleOwner) { ProfileHellobotViewModel.Bindings.setFollowing(followWord, it) }
        viewModel.isDialogShowing.observe(viewLifecycleOwner) { showing ->
            if (showing && childFragmentManager.findFragmentByTag(FollowCancelDialog::class.simpleName) == null) {
                FollowCancelDialog.show(childFragmentManager)
            }
        }
        viewModel.chatEvent.observe(viewLifecycleOwner, EventObserver {
            // The event's payload is read as ChatbotData, and its seq picks the chat room to open.
            ChatroomActivity.start(requireActivity(), ChatroomParams(referral = REFERRAL, chatbotSeq = (it as ChatbotData).seq))
        })
        viewModel.settingsEvent.observe(viewLifecycleOwner, EventObserver {
            // The launcher is passed along, so the chosen language comes back to languageLauncher.
            ChatbotLanguageSettingActivity.start(requireActivity(), languageLauncher, (it as ChatbotData).seq)
        })
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver {
            // The payload is read as a string resource id.
            Toast.makeText(requireContext(), it as Int, Toast.LENGTH_SHORT).show()
        })
        // A restored fragment keeps the surviving view model's profile; it loads only on first
        // creation or when no profile arrived yet.
        if (savedInstanceState == null || viewModel.profile.value == null) {
            viewModel.loadProfile(chatbotSeq)
        }
    }

    /** A skill of the list opens its sheet, as lists of skills do. */
    override fun onSkillClicked(skill: FixedMenuItem) {
        // The profile's chatbot and this screen's referral go along with the skill.
        skill.openSkill(activity, REFERRAL, null, viewModel.chatbot)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment does not hold the destroyed view's binding.
        binding = null
    }

    companion object {
        private const val ARG_CHATBOT_SEQ = "chatbot_seq"
        private const val REFERRAL = "chatbot_profile"

        /**
         * The seq is stored in the arguments so it survives recreation and is read back by
         * chatbotSeq.
         */
        fun newInstance(chatbotSeq: Int): ProfileHellobotFragment =
            ProfileHellobotFragment().apply {
                arguments = Bundle().apply { putInt(ARG_CHATBOT_SEQ, chatbotSeq) }
            }
    }
}

/** A skill of the profile's list: its picture, name, score and price; a tap goes to the Listener. */
class ProfileSkillViewHolder(
    private val binding: SkillBannerHorizontalItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<FixedMenuItem>(binding.root, event) {

    /**
     * Extends ItemEventListener, so the fragment given to AdapterBuilder can be fetched here with
     * getEvent.
     */
    interface Listener : ItemEventListener {
        fun onSkillClicked(skill: FixedMenuItem)
    }

    override fun bind(item: FixedMenuItem) {
        binding.menuItem = item
        binding.imageUrl = item.imageUrl
        // Applies the new item at once, so a recycled row does not show its previous skill until
        // the next frame.
        binding.executePendingBindings()
        // Set on each bind, so the listener captures the item now shown in this row.
        itemView.setOnClickListener { getEvent<Listener>().onSkillClicked(item) }
    }

    companion object {
        /**
         * The recycled view pool is ignored; the row is inflated against the parent without
         * attaching, as RecyclerView attaches it itself.
         */
        val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> RecyclerView.ViewHolder = { parent, event, _ ->
            ProfileSkillViewHolder(SkillBannerHorizontalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), event)
        }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FixedMenuItem>() {
            // Rows are the same skill when seq matches; contents compare with equals.
            override fun areItemsTheSame(oldItem: FixedMenuItem, newItem: FixedMenuItem) = oldItem.seq == newItem.seq

            override fun areContentsTheSame(oldItem: FixedMenuItem, newItem: FixedMenuItem) = oldItem == newItem
        }
    }
}
