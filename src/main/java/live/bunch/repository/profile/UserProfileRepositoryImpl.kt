/*
 * Keeps user profiles and recently launched games for the signed-in account and its friends, using
 * local storage and a profile API. Profile reads go through a per-account cache that is built on
 * first access and reads storage; stale or missing entries are reported to a batching hub, which
 * fetches them and writes the results back to storage. Identity, friend-list, avatar and
 * session-update callbacks feed the same storage and the games bi-map flow. The account id stored
 * on identity change is later needed by updateProfile and by avatar updates.
 */
package live.bunch.repository.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import live.bunch.batching.BatchedRequestHub
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameLaunched
import live.bunch.model.LaunchedGameProfile
import live.bunch.model.UserProfile
import live.bunch.model.avatar.AvatarImage
import live.bunch.network.ApiResult
import live.bunch.network.profile.UserProfileApi
import live.bunch.network.requireSuccess
import live.bunch.network.session.SessionUpdateResponse
import live.bunch.platform.TimestampProvider
import live.bunch.repository.AvatarListener
import live.bunch.repository.FriendListListener
import live.bunch.repository.IdentityListener
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.session.SessionUpdateListener
import live.bunch.repository.utils.LazyMap
import live.bunch.repository.utils.StoredValueCache
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.storage.UserProfileStorage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserProfileRepositoryImpl : UserProfileRepository,
    IdentityListener,
    FriendListListener,
    AvatarListener,
    SessionUpdateListener,
    KoinComponent {

    /**
     * Set only by onIdentityChanged; updateProfile asserts it is non-null after a successful
     * update, and onAvatarPreviewUpdated skips the write when it is null.
     */
    private var accountId: AccountId? = null

    private val userProfileApi: UserProfileApi by inject(REPOSITORY_WRAPPED_API)
    internal val storage: UserProfileStorage by inject()
    private val timestampProvider: TimestampProvider by inject()
    private val scope: CoroutineScope by inject()
    private val inAppNotificationHandler: InAppNotificationHandler by inject()

    private val asyncExecutorProvider: AsyncExecutorProvider by inject(qualifier = NON_TRACKING_ASYNC_OPERATIONS)

    private val fetchProfilesExecutor = asyncExecutorProvider.newExecutor("FetchProfiles", errorHandler = inAppNotificationHandler.sendInAppEvent())
    private val fetchGamesPlayedExecutor = asyncExecutorProvider.newExecutor("FetchGamesPlayed", errorHandler = inAppNotificationHandler.sendInAppEvent())

    /**
     * Configured with a 500 ms interval and at most 25 ids per batch; doFetch writes the API
     * results into storage instead of returning them, so readers receive fetched profiles through
     * the storage flows.
     */
    internal val profileRequests = BatchedRequestHub<AccountId>(
        scope = scope,
        interval = 500.milliseconds,
        maxBatchSize = 25,
        asyncExecutor = fetchProfilesExecutor,
        doFetch = { elements ->
            userProfileApi
                .getUserProfiles(elements.toList())
                .requireSuccess()
                .result
                .results
                .let { profiles ->
                    storage.update(profiles)
                }
        }
    )

    /**
     * Holds the two-way mapping between accounts and launched games; both accessors below map this
     * flow, so they emit again each time a new bi-map is set.
     */
    internal val gamesLaunchedBiMap = MutableStateFlow(GamesLaunchedBiMap())

    override fun accountIdsForGameLaunched(gameKey: GameKey): Flow<Set<AccountId>> {
        return gamesLaunchedBiMap.map { map -> map.accountIds(gameKey) }
    }

    override fun gamesLaunchedForAccountId(accountId: AccountId): Flow<Set<GameLaunched>> {
        return gamesLaunchedBiMap.map { map -> map.gamesLaunched(accountId) }
    }

    /**
     * Each cache expires after one hour and reports a fault to profileRequests for its account id,
     * which routes every refresh through the batching hub.
     */
    private val profiles = LazyMap<AccountId, StoredValueCache<UserProfile>> { accountId ->
        StoredValueCache(
            timestampProvider = timestampProvider,
            expiry = STALE_DURATION,
            scope = scope,
            storageFlow = storage.profile(accountId),
            fault = { profileRequests.faulted(accountId) }
        )
    }

    /**
     * On sign-in, every stored profile is marked stale so it is refetched on its next read, and
     * the user's own launched games are loaded. On sign-out, all stored profiles are deleted. Both
     * storage calls run in launched coroutines, so they may finish after this method returns.
     */
    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        this.accountId = accountId

        if (accountId != null) {
            scope.launch {
                storage.markAllProfilesStale()
            }

            updateGamesLaunched( additions = setOf(accountId), removals = emptySet())
        } else {
            scope.launch {
                storage.deleteAll()
            }
        }
    }

    override fun profile(id: AccountId): Flow<UserProfile?> {
        return profiles[id].value
    }

    override suspend fun updateProfile(username: String?, displayName: String?): ApiResult<Unit> {
        // Rejects a call that changes nothing, before any network request is made.
        if (username == null && displayName == null) {
            return ApiResult.Failure(IllegalArgumentException("at least one parameter needs to be defined"))
        }

        return userProfileApi.updateProfile(
            username = username,
            displayName = displayName
        ).also { result ->
            when (result) {
                is ApiResult.Success -> {
                    // A success is expected only while signed in; marking the own profile stale
                    // makes its cache refetch the new values, and map { } then drops the response
                    // payload.
                    val accountId = this.accountId!!

                    storage.markStale(accountId)
                }
                else -> {}
            }
        }.map { }
    }

    /**
     * Fetches launched games for the added accounts in pages of 25, so 60 additions make calls of
     * 25, 25 and 10. It unions the results and then emits a single new bi-map that applies this
     * diff together with the removals.
     */
    private fun updateGamesLaunched(additions: Set<AccountId>, removals: Set<AccountId>) {
        fetchGamesPlayedExecutor.executeAsync {
            var diff = emptySet<LaunchedGameProfile>()

            for (page in additions.chunked(25)) {
                diff += userProfileApi
                    .getRecentlyLaunchedGames(page.toList())
                    .requireSuccess()
                    .result
                    .launchedGameProfiles
            }

            gamesLaunchedBiMap.emit(value = gamesLaunchedBiMap.value.withDiff(diff, removals))
        }
    }

    /**
     * Updates launched games for the changed friends, then queues profile fetches only for added
     * friends that have nothing stored yet.
     */
    override fun onFriendListChanged(additions: Set<AccountId>, removals: Set<AccountId>) {
        updateGamesLaunched(additions, removals)

        scope.launch {
            for (accountId in additions) {
                // only request profiles that are not stored yet
                storage.profile(accountId).first() ?: run {
                    profileRequests.faulted(accountId)
                }
            }
        }
    }

    override fun onAvatarPreviewUpdated(image: AvatarImage, isCurrent: Boolean) {
        // Only the current avatar's URL is written, into the signed-in user's stored profile; the
        // coroutine returns early when no account is set.
        if (isCurrent){
            scope.launch {
                storage.setProfilePictureUrl(accountId?: return@launch, image.url)
            }
        }
    }

    /**
     * Handles only profile-change pushes, writing the pushed profile to storage in the same way as
     * a fetched batch.
     */
    override suspend fun onUpdateReceived(update: SessionUpdateResponse) {
        when (update) {
            is SessionUpdateResponse.UserProfileChanged -> storage.update(listOf(update.profile))
            else -> {}
        }
    }

    /**
     * A reconnect triggers no refetch here.
     */
    override fun onUpdateStreamReconnected() {
    }

    companion object {
        private val STALE_DURATION = 1.hours
    }
}
