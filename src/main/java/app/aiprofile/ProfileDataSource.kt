/*
 * Rx contract for AI profile data; each method returns a Single that emits one response, and
 * paging is driven by the nextQuery string the caller passes to getPagedProfiles.
 */
package app.aiprofile

import com.evnetra.hellobot.aiprofile.model.response.AiProfileImageDetailResponse
import com.evnetra.hellobot.aiprofile.model.response.AiProfileListResponse
import io.reactivex.Single

/**
 * The user's AI profiles: the first page, a next page by its query, and one profile's images by
 * its code.
 */
interface ProfileDataSource {
    fun getPagedProfiles(nextQuery: String): Single<AiProfileListResponse>

    fun getProfiles(): Single<AiProfileListResponse>

    fun getProfileImages(code: String): Single<AiProfileImageDetailResponse>
}
