/*
 * Keeps the signed-in account's friends, suggested friends, pending friend requests, friend
 * prospects and per-account relationship details, and serves each as a flow. Friends and
 * suggestions are read from FriendsStorage, pending requests and prospects live in in-memory
 * ValueCaches, and each is refetched through FriendApi on its own named async executor when stale.
 * Mutating calls hit the API first and patch local state only on success. Full friend-list
 * refreshes and incoming session updates both go through friendListUpdatesQueue. start() launches
 * the long-running collectors, and onIdentityChanged must set selfAccountId before
 * dismissFriendRequest can run.
 */
package live.bunch.repository.friend

import co.touchlab.kermit.Logger
import kotlin.Lazy
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import live.bunch.batching.BatchedRequestHub
import live.bunch.core.AppActiveStateProvider
import live.bunch.core.utils.PausableOperationQueue
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.FriendProspect
import live.bunch.model.FriendProspectId
import live.bunch.model.FriendRequestContext
import live.bunch.model.PushNotification
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.model.friend.PendingFriendRequests
import live.bunch.model.friend.RelationshipDetails
import live.bunch.network.ApiResult
import live.bunch.network.friend.FriendApi
import live.bunch.network.friend.WaitingOnMeException
import live.bunch.network.requireSuccess
import live.bunch.network.session.SessionUpdateResponse
import live.bunch.platform.TimestampProvider
import live.bunch.repository.BlockedListListener
import live.bunch.repository.FriendListListener
import live.bunch.repository.IdentityListener
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.push.PushNotificationListener
import live.bunch.repository.session.SessionUpdateListener
import live.bunch.repository.utils.LazyMap
import live.bunch.repository.utils.StoredValueCache
import live.bunch.repository.utils.ValueCache
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.repository.utils.withPreviousValue
import live.bunch.storage.friends.FriendsStorage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import live.bunch.model.SearchRequestType
import live.bunch.network.account.AccountNotFoundException
import live.bunch.network.apiFailure
import live.bunch.repository.search.SearchRepository

class FriendsRepositoryImpl(
    internal val friendListListeners: Lazy<List<FriendListListener>>,
) : FriendsRepository, IdentityListener, SessionUpdateListener, PushNotificationListener, BlockedListListener, KoinComponent {
    private val logger = Logger.withTag("FriendsRepository")
    internal val friendApi: FriendApi by inject(REPOSITORY_WRAPPED_API)
    internal val friendsStorage: FriendsStorage by inject()
    internal val timestampProvider: TimestampProvider by inject()
    private val appActiveStateProvider: AppActiveStateProvider by inject()
    internal val inAppNotificationHandler: InAppNotificationHandler by inject()
    internal val scope: CoroutineScope by inject()
    private val searchRepository: SearchRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject(NON_TRACKING_ASYNC_OPERATIONS)
    /**
     * Shared by refreshFriendsList and onUpdateReceived, so whole-list refreshes and incremental
     * session updates pass through one queue.
     */
    internal val friendListUpdatesQueue = PausableOperationQueue(false)
    private val fetchFriendsList =
        asyncExecutorProvider.newExecutor("FetchFriendsList", inAppNotificationHandler.sendInAppEvent())
    internal val updateFriendsList =
        asyncExecutorProvider.newExecutor("UpdateFriendsList", inAppNotificationHandler.sendInAppEvent())
    private val fetchSuggestedFriends =
        asyncExecutorProvider.newExecutor("FetchSuggestedFriends", inAppNotificationHandler.sendInAppEvent())
    private val fetchPendingRequests =
        asyncExecutorProvider.newExecutor("FetchPendingRequests", inAppNotificationHandler.sendInAppEvent())
    private val fetchRelationships =
        asyncExecutorProvider.newExecutor("FetchRelationships", inAppNotificationHandler.sendInAppEvent())
    private val fetchFriendProspects =
        asyncExecutorProvider.newExecutor("FetchFriendProspects", inAppNotificationHandler.sendInAppEvent())

    /**
     * Account ids requested for relationship details are grouped: up to 20 ids per batch, on a 500
     * ms interval, fetched on the FetchRelationships executor. Each returned detail is written to
     * storage, where the per-account caches in relationships read it.
     */
    internal val relationshipRequests = BatchedRequestHub(
        scope = scope,
        interval = 500.milliseconds,
        maxBatchSize = 20,
        asyncExecutor = fetchRelationships,
        doFetch = { accountIds ->
            val response = friendApi.getNonFriendDetails(accountIds.toList()).requireSuccess().result
            response.forEach { accountDetails ->
                friendsStorage.addRelationshipDetails(accountDetails)
            }
        },
    )

    /**
     * One StoredValueCache per account id, built on first lookup, reading that account's stored
     * relationship details with a 24-hour staleness window. RelationshipFaultedAction is passed in
     * the fault slot, the same slot suggestedFriendsCache uses for its refetch.
     */
    private val relationships = LazyMap { accountId: AccountId ->
        StoredValueCache(
            timestampProvider,
            NON_FRIENDS_STALE_DURATION,
            scope,
            friendsStorage.relationshipDetails(accountId = accountId),
            RelationshipFaultedAction(this, accountId),
        )
    }

    /**
     * Built on first read. Replay of 1 gives late subscribers the latest map at once, and
     * WhileSubscribed keeps storage collected only while someone listens.
     */
    override val friends: SharedFlow<Map<AccountId, FriendDetails>> by lazy {
        friendsStorage.getFriends().shareIn(scope, SharingStarted.WhileSubscribed(), 1)
    }

    /**
     * Suggestions are persisted in storage; when they are older than an hour the fault lambda
     * refetches them from the API.
     */
    private val suggestedFriendsCache = StoredValueCache(
        timestampProvider,
        1.hours,
        scope,
        friendsStorage.getSuggestedFriends(),
        fault = {
            fetchSuggestedFriends()
        },
    )

    /**
     * Pending requests are held only in memory with a one-hour lifetime. They are cleared on
     * sign-out, marked stale by a friend-request push, and patched locally after a successful send
     * or dismiss.
     */
    internal val pendingRequestsCache =
        ValueCache(
            timestampProvider,
            1.hours,
            scope,
            fetchPendingRequests,
            fetch = {
                friendApi.listPendingFriendRequests().requireSuccess().result
            },
        )

    /**
     * Filled either by its own fetch or directly by fetchFriendProspects, and trimmed after
     * invites succeed.
     */
    private val friendProspectsCache =
        ValueCache(
            timestampProvider,
            1.hours,
            scope,
            fetchFriendProspects,
            fetch = {
                friendApi.listFriendProspects().requireSuccess().result
            },
        )

    /**
     * Written only by onIdentityChanged and null while signed out; dismissFriendRequest
     * dereferences it with !!, so it throws if called before an identity is set.
     */
    private var selfAccountId: AccountId? = null

    internal fun refreshFriendsList() {
        friendListUpdatesQueue.execute {
            fetchFriendsList.executeAsync(FriendListRefresh(this))
        }
    }

    /**
     * Asks the API for 10 suggestions and replaces the stored list with the response.
     */
    private fun fetchSuggestedFriends() {
        fetchSuggestedFriends.executeAsync {
            val response =
                friendApi.listSuggestedFriends(10).requireSuccess().result
            friendsStorage.setSuggestedFriends(response)
        }
    }

    override fun friendPresence(accountId: AccountId): Flow<AccountPresenceStatus?> = FriendPresenceFlow(friends, accountId)

    /**
     * Each read of this property wraps the cache's value flow in a new mapped flow.
     */
    override val friendProspects: Flow<List<FriendProspect>?>
        get() =
            FriendProspectsMappedFlow(friendProspectsCache.value)

    override val pendingFriendRequests: Flow<PendingFriendRequests>
        get() =
            PendingFriendRequestsMappedFlow(pendingRequestsCache.value)

    override fun isFriend(accountId: AccountId): Flow<Boolean> =
        IsFriendFlow(friends, accountId)

    /**
     * Built once on first read as a combined shared flow; suggestions are filtered against pending
     * requests so accounts with an open request are not suggested.
     */
    override val suggestedFriends: SharedFlow<List<AccountId>> by lazy {
            combine(
                suggestedFriendsCache.value,
                pendingFriendRequests,
            ) { list, pendingRequests -> SuggestedFriendsFilter()(list, pendingRequests) }.shareIn(
                scope,
                SharingStarted.WhileSubscribed(),
                1,
            )
    }

    /**
     * Each call launches two more collectors. The first reacts to the app turning active, using
     * only distinct true values of the active state. The second hands each distinct friends map,
     * paired with its predecessor, to FriendListChangeCollector. emitEmptyFriendDetails runs at
     * start, so the first stored map already has an earlier value to pair with.
     */
    fun start() {
        scope.launch {
            TrueValuesFlow(appActiveStateProvider.isAppActive().distinctUntilChanged())
                .collect(PendingRequestsStaleCollector(this@FriendsRepositoryImpl))
        }

        scope.launch {
            friends
                .onStart { emitEmptyFriendDetails(this) }
                .distinctUntilChanged()
                .withPreviousValue()
                .collect(FriendListChangeCollector<Unit>(this@FriendsRepositoryImpl))
        }
    }

    /**
     * Sign-out (null) drops both in-memory caches and clears storage. Sign-in refreshes the friend
     * list and marks stored suggestions stale so they are refetched.
     */
    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        selfAccountId = accountId
        if (accountId == null) {
            pendingRequestsCache.clear()
            friendProspectsCache.clear()
            scope.launch { friendsStorage.clearStorage() }
        } else {
            refreshFriendsList()
            scope.launch { friendsStorage.markSuggestedFriendsStale() }
        }
    }

    override suspend fun sendFriendRequest(username: String): ApiResult<Unit> {
        // The friend API takes an account id, so the account is found by a user search first.
        val search = searchRepository.search(username, SearchRequestType.USER)
        // map { } turns a failed or non-success search into an ApiResult<Unit> carrying the same
        // outcome.
        if (search !is ApiResult.Success) return search.map { }
        // Only an exact username match counts, and the first one wins. With no match the call
        // fails with AccountNotFoundException and no request is sent.
        val accountId = search.result.userProfiles.firstOrNull { it.username == username }?.id
            ?: return apiFailure(AccountNotFoundException())
        return sendFriendRequest(accountId, FriendRequestContext.BROWSE)
    }

    override suspend fun sendFriendRequest(
        accountId: AccountId,
        friendRequestContext: FriendRequestContext,
    ): ApiResult<Unit> {
        // Takes the current pending-requests value to see whether this account has already sent a
        // request to us.
        val pendingRequests = pendingFriendRequests.first()
        val isWaitingOnMe = pendingRequests.waitingOnMeRequests.any { it.accountId == accountId }

        // The other account already sent a request, so accept it instead of sending a new one
        if (isWaitingOnMe) {
            return acceptFriendRequest(accountId)
        }

        val result = friendApi.sendFriendRequest(accountId, friendRequestContext)
        return when (result) {
            is ApiResult.Success -> {
                // On success the new outgoing request is added to the cached pending list, and the
                // account is removed from suggestions; the result of that removal is ignored.
                pendingRequestsCache.updateValue(SendFriendRequestUpdate(accountId, this))
                rejectFriendSuggestion(accountId)
                result
            }

            else -> {
                // The server can report that the other side already sent a request even when the
                // local pending list did not show it, so this case also falls back to accepting.
                if (result is ApiResult.Failure && result.reason is WaitingOnMeException) {
                    acceptFriendRequest(accountId)
                } else {
                    result
                }
            }
        }
    }

    override suspend fun dismissFriendRequest(
        accountId: AccountId,
        isIncoming: Boolean,
    ): ApiResult<Unit> {
        // For an incoming request the other account is the sender, for example (other, self); for
        // an outgoing one the pair is (self, other).
        val (fromAccountId, toAccountId) =
            if (isIncoming) {
                accountId to selfAccountId!!
            } else {
                selfAccountId!! to accountId
            }
        val result = friendApi.dismissFriendRequest(fromAccountId, toAccountId)
        return if (result is ApiResult.Success) {
            pendingRequestsCache.updateValue(DismissFriendRequestTransform(isIncoming, accountId))
            result
        } else {
            result
        }
    }

    /**
     * On success the account is removed from stored suggestions; the friends map itself is not
     * touched here.
     */
    override suspend fun acceptFriendRequest(accountId: AccountId): ApiResult<Unit> {
        val result = friendApi.acceptFriendRequest(accountId)
        if (result.isSuccess) {
            friendsStorage.removeSuggestedFriend(accountId)
        }
        return result
    }

    /**
     * Only calls the API; no local cache or storage is changed here.
     */
    override suspend fun unfriend(accountId: AccountId): ApiResult<Unit> {
        return friendApi.removeFriend(accountId)
    }

    /**
     * Removes the suggestion on the server, then from storage, then refills from the API if that
     * left the stored list empty.
     */
    override suspend fun rejectFriendSuggestion(suggestedAccountId: AccountId): ApiResult<Unit> {
        val result = friendApi.rejectFriendSuggestion(suggestedAccountId)

        if (!result.isSuccess) {
            return result
        }

        friendsStorage.removeSuggestedFriend(suggestedAccountId)

        val suggestions = friendsStorage.getSuggestedFriends().first()

        // A null stored value or null list gives false, so only a present but empty list triggers
        // a refill.
        val needsRefill = suggestions?.value?.isEmpty() == true

        if (needsRefill) {
            fetchSuggestedFriends()
        }

        return result
    }

    /**
     * The first call for an account creates its cache in the LazyMap; later calls reuse it.
     */
    override fun relationshipDetails(accountId: AccountId): Flow<RelationshipDetails?> {
        return relationships[accountId].value
    }

    /**
     * After the update stream reconnects, the whole friend list is refetched rather than relying
     * on updates alone.
     */
    override fun onUpdateStreamReconnected() {
        refreshFriendsList()
    }

    override suspend fun onUpdateReceived(update: SessionUpdateResponse) {
        // Queued behind any refresh already in friendListUpdatesQueue.
        friendListUpdatesQueue.execute(FriendUpdateHandler(update, this))
    }

    /**
     * Only an incoming friend request changes state: it marks pending requests stale so they are
     * refetched. All other notification types are ignored.
     */
    override suspend fun onPushNotificationReceived(notification: PushNotification) {
        when (notification) {
            is PushNotification.FriendRequestReceived -> {
                pendingRequestsCache.markStale()
            }

            is PushNotification.FriendCameOnline -> {}

            is PushNotification.FriendRequestAccepted -> {}

            else -> {}
        }
    }

    /**
     * The callback does not suspend, so the suspending rejection is launched in the repository
     * scope and its result is discarded.
     */
    override fun onAccountIdBlocked(accountId: AccountId) {
        scope.launch {
            rejectFriendSuggestion(accountId)
        }
    }

    override fun searchFriends(searchQuery: String): Flow<List<AccountId>> {
        return friendsStorage.searchFriends(searchQuery)
    }

    override fun searchSuggestedFriends(searchQuery: String): Flow<List<AccountId>> {
        return friendsStorage.searchSuggestedFriends(searchQuery)
    }

    /**
     * Seen participants minus current friends are possible suggestions. For example, seen {A, B,
     * C} with friends {A} leaves {B, C}, which is not empty, so stored suggestions are marked
     * stale. If every participant is already a friend, nothing changes.
     */
    override fun onPartyLeft(allSeenParticipantIds: Set<AccountId>) {
        scope.launch {
            val friends = friends.first()
            val friendIds = friends.keys
            val suggestions = allSeenParticipantIds - friendIds
            logger.i { "onPartyLeft (allSeenParticipantIds: $allSeenParticipantIds, potentialSuggestions: $suggestions)" }
            if (suggestions.isNotEmpty()) {
                friendsStorage.markSuggestedFriendsStale()
            }
        }
    }

    /**
     * The API list is sorted by FetchFriendProspectsSorter. The cache is overwritten only on
     * success with a non-null list, and the sorted result is returned either way.
     */
    override suspend fun fetchFriendProspects(): ApiResult<List<FriendProspect>> {
        return friendApi.listFriendProspects()
            .map(FetchFriendProspectsSorter)
            .also { friendProspectsApiResult ->
                friendProspectsApiResult.result?.takeIf { friendProspectsApiResult.isSuccess }?.let { friendProspects ->
                    friendProspectsCache.setValue(friendProspects)
                }
            }
    }

    override suspend fun inviteFriendProspects(friendProspects: List<FriendProspectId>): ApiResult<Unit> {
        return friendApi.inviteFriendProspects(friendProspectIds = friendProspects).also {
            if (it.isSuccess) {
                // After a successful invite, the invited ids are removed from the cached
                // prospects.
                friendProspectsCache.updateValue(ExcludeInvitedProspects(friendProspects))
            }
        }
    }

    companion object {
        /**
         * Staleness window for relationship details of accounts that are not friends; the other
         * caches here use one hour.
         */
        private val NON_FRIENDS_STALE_DURATION = 24.hours
    }
}
