/*
 * Routes clicks from the chatbot, skill result and search-more view holders to
 * SearchResultViewModel, with one object serving as the listener for all three holder types. Each
 * click method forwards its arguments unchanged to the matching view-model call.
 * requestStatusUpdate asks the optional all-results view model whether the given type should be
 * shown. When that view model is absent, the isShow callback is never called.
 */
package app.search.listener

import app.friends.holder.FriendHellobotViewHolder
import com.evnetra.hellobot.friends.model.ChatbotUiItem
import search.adapter.SearchMoreButtonViewHolder
import search.adapter.SkillResultViewHolder
import com.evnetra.hellobot.search.model.SkillSearchResult
import com.evnetra.hellobot.search.viewmodel.SearchResultAllViewModel
import com.evnetra.hellobot.search.viewmodel.SearchResultViewModel

class SearchTabListener(
  private val viewModel: SearchResultViewModel,
  private val allViewModel: SearchResultAllViewModel? = null,
) : FriendHellobotViewHolder.ChatbotClickListener,
  SkillResultViewHolder.Listener,
  SearchMoreButtonViewHolder.Listener {

  override fun onChatbotClick(position: Int, chatbot: ChatbotUiItem) {
    viewModel.selectChatbot(position, chatbot)
  }

  override fun onSkillClick(menu: SkillSearchResult) {
    viewModel.selectSkill(menu)
  }

  override fun onDetailClick(menu: SkillSearchResult) {
    viewModel.showSkillDetail(menu)
  }

  override fun onSearchTabClick(searchTab: SearchResultViewModel.SearchTab) {
    viewModel.selectTab(searchTab)
  }

  override fun requestStatusUpdate(type: Int, isShow: (Boolean) -> Unit) {
    allViewModel?.let {
      isShow(it.shouldShow(type))
    }
  }
}
