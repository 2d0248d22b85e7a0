/*
 * Handles search requests by passing them to SearchApi, with two additions. A successful general
 * search stores the returned user profiles in UserProfileStorage. Trending YouTube videos come
 * from a time-limited cache instead of a fresh API call each time. onIdentityChanged clears that
 * cache, so trending results from one account are not served after the identity changes. YouTube
 * video search is passed straight through, with no caching and no side effects.
 */
package live.bunch.repository.search

import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration.Companion.hours
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.SearchRequestType
import live.bunch.model.SearchResponse
import live.bunch.model.youtube.YouTubeVideoDetails
import live.bunch.network.ApiResult
import live.bunch.network.requireSuccess
import live.bunch.network.search.SearchApi
import live.bunch.platform.TimestampProvider
import live.bunch.repository.IdentityListener
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.repository.utils.ValueCache
import live.bunch.storage.UserProfileStorage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class SearchRepositoryImpl :
    SearchRepository,
    IdentityListener,
    KoinComponent {

    private val searchApi by inject<SearchApi>(REPOSITORY_WRAPPED_API)
    private val userProfileStorage by inject<UserProfileStorage>()
    private val timestampProvider by inject<TimestampProvider>()
    /**
     * The NON_TRACKING_ASYNC_OPERATIONS qualifier selects a particular executor provider, and that
     * provider's executor runs the trending fetch.
     */
    private val asyncExecutorProvider by inject<AsyncExecutorProvider>(NON_TRACKING_ASYNC_OPERATIONS)
    private val coroutineScope by inject<CoroutineScope>()
    private val inAppNotificationHandler by inject<InAppNotificationHandler>()

    // Trending videos are cached for an hour and dropped when the identity changes
    private val trendingYouTubeVideosCache = ValueCache(
        timestampProvider,
        1.hours,
        coroutineScope,
        asyncExecutorProvider.newExecutor(
            "FetchTrendingYouTubeVideos",
            inAppNotificationHandler.sendInAppEvent()
        ),
        { searchApi.youTubeTrendingVideos().requireSuccess().result },
    )

    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // Runs on every identity change, including when the account becomes null or the change
        // comes from local auth; both parameters are ignored.
        trendingYouTubeVideosCache.clear()
    }

    override suspend fun search(query: String, type: SearchRequestType): ApiResult<SearchResponse> {
        val result = searchApi.search(query, type)
        // Profiles are stored only on success; a failed result is returned unchanged and storage
        // is not touched.
        if (result is ApiResult.Success) {
            userProfileStorage.update(result.result.userProfiles)
        }

        return result
    }

    override suspend fun searchYouTubeVideos(query: String): ApiResult<List<YouTubeVideoDetails>> {
        return searchApi.searchYouTubeVideo(query)
    }

    override suspend fun getTrendingYouTubeVideos(): ApiResult<List<YouTubeVideoDetails>> {
        return trendingYouTubeVideosCache.getOrFetch()
    }
}
