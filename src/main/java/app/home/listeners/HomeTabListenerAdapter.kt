/*
 * Gathers the click and paging callbacks of the many home-tab view holders into one object and
 * hands each one to a matching HomeTabViewModel method. Because of this, the view holders depend
 * only on their own listener interfaces. Most methods forward their arguments unchanged, while a
 * few reorder them, drop the position or reshape the data first. Overloads such as onBannerClick,
 * onSkillClick and onChatbotClick are told apart only by parameter types. If a new listener
 * interface had a clashing signature, one override would serve both. The adapter holds no state
 * besides the view model.
 */
package app.home.listeners

import app.home.holder.AmoonyangViewHolder
import app.home.viewholder.BaseSkillViewHolder
import app.home.viewholder.CategoryViewHolder
import app.home.viewholder.ChatbotItemTypes
import app.home.viewholder.PackageViewHolder
import app.home.viewholder.RelationReportBridgesContract
import app.home.viewholder.SkillReviewViewHolder
import app.home.viewholder.HorizontalSkillViewHolder
import android.widget.ImageView
import com.evnetra.hellobot.home.model.CategoryItem
import com.evnetra.hellobot.home.model.ConversationMomentUiItem
import com.evnetra.hellobot.home.model.EventBannerUiItem
import com.evnetra.hellobot.home.model.FeatureBannerUIItem
import com.evnetra.hellobot.home.model.GoodsItem
import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.evnetra.hellobot.home.model.PackageAtHome
import com.evnetra.hellobot.home.model.RelationReportBridgeUiItem
import com.evnetra.hellobot.home.model.SkillReviewUIItem
import com.evnetra.hellobot.home.model.TagSkillUIItem
import com.evnetra.hellobot.home.viewmodel.HomeTabViewModel
import com.evnetra.hellobot.home_section.model.ChatbotWithSkill
import com.evnetra.hellobot.home_section.model.ReviewReportType
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import app.home.holder.ConversationMomentViewHolder
import app.home.holder.EventBannerViewHolder
import app.home.holder.FeatureBannerViewHolder
import app.home.holder.FreeSkillViewHolder
import app.home.holder.GoodsViewHolder
import app.home.holder.HorizontalTagSkillViewHolder
import app.home.holder.PackageProductViewHolder
import app.home.holder.PersonalSkillViewHolder
import app.home.holder.PremiumOfferwallViewHolder
import app.home.holder.RecommendedSkillViewHolder
import app.home.holder.RelationReportBridgesViewHolder
import app.home.holder.SkillViewHolder
import app.home.holder.VerticalTagSkillViewHolder

/**
 * [HomeTabViewModel] 뷰모델과 연결
 *
 * @property viewModel [HomeTabViewModel]
 */
class HomeTabListenerAdapter(
    private val viewModel: HomeTabViewModel
) : FeatureBannerViewHolder.BannerClickListener,
    CategoryViewHolder.CategoryClickListener,
    PersonalSkillViewHolder.PersonalSkillListener,
    HorizontalSkillViewHolder.SkillEventListener,
    BaseSkillViewHolder.SkillClickListener, SkillViewHolder.SkillClickListener,
    RecommendedSkillViewHolder.Listener, PackageProductViewHolder.PackageProductListener,
    AmoonyangViewHolder.Listener, PremiumOfferwallViewHolder.PremiumOfferwallListener,
    VerticalTagSkillViewHolder.VerticalTagSkillListener, PackageViewHolder.PackageClickListener,
    app.home.viewholder.EventBannerViewHolder.EventBannerListener, ChatbotItemTypes.ChatbotListener,
    GoodsViewHolder.GoodsClickListener, ConversationMomentViewHolder.ConversationMomentActions,
    SkillReviewViewHolder.ReviewEventListener, app.home.holder.SkillReviewViewHolder.Listener,
    FreeSkillViewHolder.FreeSkillClickListener, HorizontalTagSkillViewHolder.HorizontalTagSkillListener,
    RelationReportBridgesViewHolder.Listener, RelationReportBridgesContract.OnRelationReportBridgeClickListener {

    /**
     * Feature banners carry a touchPoint and go to onBannerClicked. The event-banner overload
     * below goes to a separate view model method.
     */
    override fun onBannerClick(position: Int, banner: FeatureBannerUIItem, touchPoint: String) {
        viewModel.onBannerClicked(position, banner, touchPoint)
    }

    override fun onChatbotClick(chatbotWithSkill: ChatbotWithSkill, startConversation: Boolean) {
        viewModel.onChatbotClicked(chatbotWithSkill, startConversation)
    }
    override fun onCategoryClick(category: CategoryItem) {
        viewModel.onCategoryClicked(category)
    }

    /**
     * The view model takes the banner first and the position second, the reverse of this
     * listener's order.
     */
    override fun onBannerClick(position: Int, banner: EventBannerUiItem) {
        viewModel.onEventBannerClicked(banner, position)
    }

    override fun onGoodsClick(position: Int, goods: GoodsItem) {
        viewModel.onGoodsClicked(position, goods)
    }

    override fun onSkillClick(item: NewHomeUIItem.RecommendedSkill) {
        viewModel.onRecommendedSkillClicked(item)
    }

    override fun onViewAll(item: NewHomeUIItem.NewSkill) {
        viewModel.onNewSkillClicked(item)
    }

    override fun onOfferwallClick() {
        viewModel.onOfferwallClicked()
    }

    /**
     * packageId may be null and is forwarded as it is. The other package callback below takes a
     * PackageAtHome and its position instead.
     */
    override fun onPackageClick(packageId: String?) {
        viewModel.openPackage(packageId)
    }

    override fun onPackageClicked(position: Int, item: PackageAtHome) {
        viewModel.onPackageAtHomeClicked(position, item)
    }

    /**
     * Position is dropped here, so onSkillClicked receives only the skill.
     */
    override fun onSkillClick(skill: SkillData, position: Int) {
        viewModel.onSkillClicked(skill)
    }

    override fun onMoreClick(item: NewHomeUIItem.FreeSkill) {
        viewModel.onFreeSkillClicked(item)
    }

    override fun onSkillClick(item: NewHomeUIItem.PersonalRecommendedSkill) {
        viewModel.onPersonalSkillClicked(item)
    }

    override fun onChatbotClick(amoonyang: NewHomeUIItem.Amoonyang) {
        viewModel.onAmoonyangClicked(amoonyang)
    }

    /**
     * Both the skill and the referral string are passed through unchanged.
     */
    override fun onSkillAction(skillData: SkillData, referral: String) {
        viewModel.onSkillActionClicked(skillData, referral)
    }

    /**
     * The callback is handed to the view model as it is and this adapter never calls it. Whether
     * and when it runs with a moment or with null is left to loadMoreMoments.
     */
    override fun loadMore(nextQuery: String, onSuccess: (NewHomeUIItem.ConversationMoment?) -> Unit) {
        viewModel.loadMoreMoments(nextQuery, onSuccess)
    }

    override fun onItemClick(item: TagSkillUIItem) {
        viewModel.onTagSkillClicked(item)
    }

    override fun onReviewItemClick(position: Int, skillReview: SkillReviewUIItem.Item) {
        viewModel.onReviewItemClicked(position, skillReview)
    }

    override fun onReviewsClick() {
        viewModel.onReviewsClicked()
    }

    /**
     * The review's position is not forwarded, so only the report type and the review reach the
     * view model.
     */
    override fun onReportClick(reportType: ReviewReportType, reviewItem: SkillReviewUIItem.Item, position: Int) {
        viewModel.onReportClicked(reportType, reviewItem)
    }

    /**
     * The section hands its moments; the view model is given their images. The ImageView is passed
     * along so the viewer can be opened from the tapped image.
     */
    override fun openViewer(items: List<*>, position: Int, imageView: ImageView) {
        // Entries that are not ConversationMomentItem, including nulls, are left out. For example,
        // two moments and one other entry yield two URLs, while position is passed on as given.
        viewModel.openViewer(items.filterIsInstance<ConversationMomentUiItem.ConversationMomentItem>().map { it.imageUrl }, position, imageView)
    }

    override fun onRelationReportClick(item: NewHomeUIItem.RelationReportBridges) {
        viewModel.openRelationReport(item)
    }

    /**
     * Handles a tap on a single bridge item, while onRelationReportClick above passes the whole
     * RelationReportBridges section item.
     */
    override fun onItemClicked(item: RelationReportBridgeUiItem.Item) {
        viewModel.onRelationReportBridgeClicked(item)
    }
}
