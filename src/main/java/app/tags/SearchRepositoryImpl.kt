/*
 * Implements TagRepository by calling the network service, moving each subscription onto the
 * RxJava io scheduler, and reducing each response to the part callers need. No observeOn is
 * applied, so results arrive on an io thread unless the caller switches threads. Each private
 * mapper object casts or reads the response payload.
 */
package app.tags

import network.ServiceRepository
import io.reactivex.schedulers.Schedulers as IoScheduler
import app.search.SearchIssueSource
import com.evnetra.hellobot.search.model.SearchRecommendedTag
import com.evnetra.hellobot.search.model.response.CategoriesResponse
import com.evnetra.hellobot.search.model.response.NewSearchResultResponse
import com.evnetra.hellobot.search.model.response.SearchPopularResponse
import com.evnetra.hellobot.util.parser.moshi.MoshiBaseResponse

class SearchRepositoryImpl(private val networkManager: ServiceRepository) : TagRepository {

    override fun searchTags(url: String) = networkManager.service
        .loadMoreSearchChatbot(url)
        .subscribeOn(IoScheduler.io())
        .map(LoadMoreMapper::extractLoadMoreResult)

    override fun getPopularTags() = networkManager.service
        .getSearchPopularChatbots()
        .subscribeOn(IoScheduler.io())
        .map(PopularMapper::extractPopular)

    override fun getCategoryTags(issueSource: SearchIssueSource, keyword: String) = networkManager.service
        .search(issueSource.value, keyword)
        .subscribeOn(IoScheduler.io())
        .map(SearchMapper::extractSearchResult)

    override fun getCategories() = networkManager.service
        .getCategories()
        .subscribeOn(IoScheduler.io())
        .map(CategoriesMapper::extractCategories)

    override fun getRecommendedTags() = networkManager.service
        .getRecommendedTags()
        .subscribeOn(IoScheduler.io())
        .map(TagNamesMapper::extractTagNames)

    private object LoadMoreMapper {
        // The cast throws ClassCastException if data holds another type, and map turns that into
        // an error on the stream.
        fun extractLoadMoreResult(response: MoshiBaseResponse<*>) = response.data as NewSearchResultResponse
    }

    private object SearchMapper {
        fun extractSearchResult(response: MoshiBaseResponse<*>) = response.data as NewSearchResultResponse
    }

    private object PopularMapper {
        fun extractPopular(response: MoshiBaseResponse<*>) = response.data as SearchPopularResponse
    }

    private object CategoriesMapper {
        /**
         * Only the categories list of the payload reaches callers.
         */
        fun extractCategories(response: MoshiBaseResponse<*>) = (response.data as CategoriesResponse).categories
    }

    private object TagNamesMapper {
        /**
         * Unlike the other mappers, this one takes a SearchRecommendedTag directly, so the service
         * call in getRecommendedTags emits that type rather than a MoshiBaseResponse.
         */
        fun extractTagNames(tag: SearchRecommendedTag) = tag.tagNames
    }
}
