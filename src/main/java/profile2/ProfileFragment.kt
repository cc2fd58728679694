/*
 * Runs a profile screen: it binds a view model to its layout and fills three four-column grids
 * with result-image history, relation-result previews and AI profiles. The presenter, rank view
 * model and view model are built with the fragment and share one KeyValueStore, and the fragment
 * passes itself to both the presenter and the view model. Grid item clicks and view-model LiveData
 * events lead to onMenuClicked or to activity launches. Account observation starts on resume or
 * when the tab is shown, view-model subscriptions are cleared on pause or hide, and all are
 * disposed in onDestroy.
 */
package profile2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import adapter.AdapterBuilder
import adapter.AdapterFactory
import tracking.AnalyticsHub
import app.analytics.ProfileEvent
import app.base.ItemViewType
import app.base.KeyValueStore
import app.base.SafeFragment
import app.chatbot.remote.MenuNavigator
import app.chatlog.AppPreferences
import app.databinding.FragmentProfileBinding
import app.databinding.RelationResultPreviewItemBinding
import app.databinding.ResultImagePreviewItemBinding
import failure.FailHandler
import app.grid.HistoryListener
import app.livedata.LiveDataObserverAdapter
import app.profile.holder.AiProfileAdapterConfig
import app.profile.presenter.ProfilePresenter
import app.relation.ui.RelationResultPreviewViewHolder
import session.AppSession
import app.ui.adapter.BaseBuildableAdapter
import com.evnetra.hellobot.R
import com.evnetra.hellobot.aiprofile.AiProfileImageActivity
import com.evnetra.hellobot.aiprofile.model.AiProfile
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.debug.EnabledABTestActivity
import com.evnetra.hellobot.profile.model.HellobotMenu
import com.evnetra.hellobot.relation_reports.model.RelationResultPreview
import com.evnetra.hellobot.result_image.model.ResultHistory
import io.reactivex.disposables.CompositeDisposable
import network.handleActivityError
import profile.adapter.AiProfileSelectHandler
import profileviewmodel.MyProfileViewModel
import rank.RankPromotionViewModel
import relationreports.RelationResultPreviewInjector
import ui.resultimage.ResultHistoryItemViewHolder

class ProfileFragment : SafeFragment(), FailHandler, HistoryListener, MenuNavigator, RelationResultPreviewInjector {

    private lateinit var binding: FragmentProfileBinding
    /**
     * Handed to the view model at construction, so both hold the same store for the fragment's
     * lifetime.
     */
    private val eventBus = KeyValueStore()

    /**
     * These are built with the fragment, not with its view, so they outlive a view that is
     * destroyed and recreated.
     */
    private val profilePresenter = ProfilePresenter(AppSession, this, AppPreferences)
    private val rankViewModel = RankPromotionViewModel()
    private val viewModel =
        MyProfileViewModel(profilePresenter, AppSession, eventBus, rankViewModel, this)
    /**
     * Lazy, so the handler is first built when the AI profile grid is set up in onCreateView.
     */
    private val aiProfileSelectHandler by lazy { AiProfileSelectHandler(viewModel) }
    /**
     * Holds at most one menu-click subscription, because onMenuClicked clears it before adding a
     * new one.
     */
    private val disposables = CompositeDisposable()

    /**
     * Needs binding to be assigned already, so it may only run from onCreateView after the
     * inflate.
     */
    private fun initializeRecyclerView() {
        binding.content.resultHistoryList.apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            // Each history item maps to TYPE_IMAGE. The items are submitted once, from
            // viewModel.historyItems, when the view is created.
            adapter = BaseBuildableAdapter.Builder<ResultHistory>()
                .setMapper(ResultHistoryViewTypeSelector::getViewType)
                .addViewType(ItemViewType(ResultHistoryViewTypeSelector.TYPE_IMAGE) { parent ->
                    ResultHistoryItemViewHolder(
                        ResultImagePreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        this@ProfileFragment
                    )
                })
                .build()
                .apply { submitItems(viewModel.historyItems) }
        }
        binding.content.relationResultList.apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            // Same setup as the history grid: a single view type, and items submitted once at
            // creation.
            adapter = BaseBuildableAdapter.Builder<RelationResultPreview>()
                .setMapper(RelationResultViewTypeSelector::getViewType)
                .addViewType(ItemViewType(RelationResultViewTypeSelector.TYPE_RELATION_RESULT) { parent ->
                    RelationResultPreviewViewHolder(
                        RelationResultPreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        this@ProfileFragment
                    )
                })
                .build()
                .apply { submitItems(viewModel.relationResultItems) }
        }
        binding.content.aiProfileList.apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            // Unlike the other two grids, this adapter gets its items from LiveData, and the diff
            // callback works out each update.
            val adapter = AdapterFactory.create(
                AdapterBuilder().add(
                    AiProfile::class,
                    AiProfileAdapterConfig.diffCallback,
                    aiProfileSelectHandler,
                    AiProfileAdapterConfig.creator
                )
            )
            this.adapter = adapter

            val aiProfileListLiveData = viewModel.aiProfileListLive
            // Observed with viewLifecycleOwner, so a recreated view subscribes again and the old
            // observer stops when the old view goes.
            aiProfileListLiveData.observe(viewLifecycleOwner) { items ->
                adapter.submitList(items)
                // An empty list hides the whole grid rather than leaving blank space.
                if (items.isEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        // The view model is set before the grids are initialised and before the labels are filled
        // in.
        binding.setViewModel(viewModel)
        initializeRecyclerView()
        binding.content.myEmojiTitle.text = getString(R.string.myemoji_screen_title_myemoji)
        // The label text is the string resource with " >" appended, for example "Birthdays"
        // becomes "Birthdays >".
        binding.content.birthdayListLabel.text = getString(R.string.profile_screen_label_birthdaylist) + " >"
        return binding.root
    }

    /**
     * The clicked item is not used: any history click opens the result-image menu.
     */
    override fun onHistoryClick(history: ResultHistory) {
        onMenuClicked(HellobotMenu.ResultImage)
    }

    /**
     * The preview is not used: any preview opens the relation-report menu.
     */
    override fun injectRelationResultPreview(relationResultPreview: RelationResultPreview) {
        onMenuClicked(HellobotMenu.ResultRelationReport)
    }

    override fun onDeleteRequested(seqs: List<Long>) {
    }

    override fun onFail(msg: String) {
        activity?.let {
            it.handleActivityError(msg)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // A null link is ignored. Any other link is opened with ACTION_VIEW.
            aiProfileClickLive.observe(viewLifecycleOwner, LiveDataObserverAdapter { link: String? ->
                if (link != null) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    startActivity(intent)
                }
            })
            promotionClickLive.observe(viewLifecycleOwner, LiveDataObserverAdapter<Unit> {
                // Skipped when the fragment is no longer attached to a context.
                context?.let { ctx ->
                    EnabledABTestActivity.start(ctx)
                }
            })
            rankClickLive.observe(viewLifecycleOwner, LiveDataObserverAdapter { aiProfile: AiProfile ->
                AiProfileImageActivity.start(activity, aiProfile)
            })
        }
    }

    /**
     * Returns without doing anything if the host activity is not a BaseAppCompatActivity or if the
     * menu is a ProfileMenu.
     */
    override fun onMenuClicked(menu: HellobotMenu, seq: String?) {
        val activity = activity
        if (activity !is BaseAppCompatActivity) {
            return
        }
        if (menu is HellobotMenu.ProfileMenu) {
            return
        }
        // Cancels the previous click's subscription before starting the next one.
        disposables.clear()
        disposables.add(
            menu.onClick(
                activity,
                viewModel.storageCount.get(),
                seq
            )
                .subscribe()
        )
    }

    override fun onPause() {
        super.onPause()
        // Paired with observeAccount in onResume, so account subscriptions only live while the
        // screen is in the foreground.
        viewModel.clearDisposables()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHub.instance().track(ProfileEvent.ViewProfileMain)
        viewModel.observeAccount()
    }

    /** Main shows the tab again without resuming it: the account and its counts are read again then too. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) viewModel.clearDisposables() else viewModel.observeAccount()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Done after super. Once disposed, the container cannot take new subscriptions.
        disposables.dispose()
        viewModel.disposeAll()
    }

    /**
     * Every item gets type 0, so the adapter has a single holder type.
     */
    private object ResultHistoryViewTypeSelector {
        const val TYPE_IMAGE = 0
        fun getViewType(item: ResultHistory): Int {
            return TYPE_IMAGE
        }
    }

    private object RelationResultViewTypeSelector {
        const val TYPE_RELATION_RESULT = 0
        fun getViewType(item: RelationResultPreview): Int {
            return TYPE_RELATION_RESULT
        }
    }

    companion object {
        /**
         * Column count shared by all three grids.
         */
        private const val SPAN_COUNT = 4
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }

        /**
         * Returns quietly when the URI has no path or when the first segment matches no menu. The
         * deep-link subscription is not kept anywhere.
         */
        fun handleDeepLink(activity: AppCompatActivity, deepLinkUri: Uri) {
            val path = deepLinkUri.getPath() ?: return
            // The first path segment names the menu to open
            val parts = path.replaceFirst("^/".toRegex(), "").split("/")
            val hellobotMenu = HellobotMenu.getMenu(parts[0])
            if (hellobotMenu == null) {
                return
            } else {
                hellobotMenu.onClickForDeepLink(activity, deepLinkUri)?.subscribe()
            }
        }
    }
}
