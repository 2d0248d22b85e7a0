/*
 * Keeps the signed-in account's block list and per-account blur statuses, and exposes both as
 * flows backed by caches. The block list is loaded page by page through a ValueCache that goes
 * stale after an hour, and block and unblock calls patch that cache locally once the server
 * succeeds. Each account's blur status is read from BlurStatusStorage. When that cache needs a
 * value, the id is handed to a batched request hub whose response is written back into storage.
 * Identity changes drive the lifecycle: a new account forces a block-list fetch, and sign-out
 * clears the list and the blur storage.
 */
package live.bunch.repository.block

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import live.bunch.batching.BatchedRequestHub
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.block.BlockRelation
import live.bunch.model.block.BlurStatus
import live.bunch.network.ApiResult
import live.bunch.network.apiSuccess
import live.bunch.network.requireSuccess
import live.bunch.network.block.BlockApi
import live.bunch.platform.TimestampProvider
import live.bunch.repository.BlockedListListener
import live.bunch.repository.IdentityListener
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.utils.LazyMap
import live.bunch.repository.utils.StoredValueCache
import live.bunch.repository.utils.ValueCache
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.storage.blur_status.BlurStatusStorage

class BlockRepositoryImpl(
    private val blockApi: BlockApi,
    private val blurStatusStorage: BlurStatusStorage,

    private val blockedListListeners: List<BlockedListListener>,
    private val timestampProvider: TimestampProvider,
    private val inAppNotificationHandler: InAppNotificationHandler,
    private val scope: CoroutineScope,
    asyncExecutorProvider: AsyncExecutorProvider,

    private val isCameraSafetyEnabled: Boolean,
) : BlockRepository, IdentityListener {

    /**
     * Set only by onIdentityChanged; blockAccount asserts it non-null with !!, so blocking
     * requires a signed-in identity first.
     */
    private var accountId: AccountId? = null
    private val fetchBlockList =
        asyncExecutorProvider.newExecutor("FetchBlockList", inAppNotificationHandler.sendInAppEvent())
    private val fetchBlurredList =
        asyncExecutorProvider.newExecutor("FetchBlurredList", inAppNotificationHandler.sendInAppEvent())

    /**
     * Pages arrive as a flow, and the running reduce grows a combined list, so pages [A] then [B,
     * C] give [A] then [A, B, C], and last returns the full list.
     */
    private val blockListCache = ValueCache(
        timestampProvider,
        LIST_STALE_DURATION,
        scope,
        fetchBlockList,
    ) {
        // Concatenates all pages of blocked relations into a single list
        blockApi.listBlockedAccounts()
            .map { it.blockedRelations }
            .runningReduce { acc, list -> acc + list }
            .last()
    }

    /**
     * Created lazily and shared with a replay of one, so every subscriber reuses one mapping and a
     * late subscriber gets the latest set at once; a null list, meaning not yet loaded, stays
     * null.
     */
    private val blockedAccountIds: SharedFlow<Set<AccountId>?> by lazy {
        blockListCache.value
            .map {
                it?.map { it.blockedAccountId }?.toSet()
            }
            .shareIn(scope, SharingStarted.WhileSubscribed(), 1)
    }

    /**
     * The batch handler asks the server about all collected ids in one call and stores both the
     * blurred and the unblurred sets, which feeds the per-account caches below.
     */
    private val blurStatusRequests = BatchedRequestHub(
        scope,
        500.milliseconds,
        20,
        fetchBlurredList,
        { accountIds ->
            val result = blockApi.listUnblurredAccounts(accountIds.toList())
                .requireSuccess()
                .result
            blurStatusStorage.update(result.blurredAccountIds, result.unblurredAccountIds)
        }
    )

    /**
     * LazyMap builds one cache per account on first access, seeded from that account's stored
     * status and refreshed through the batched hub.
     */
    private val blurStatuses: LazyMap<AccountId, StoredValueCache<BlurStatus>> =
        LazyMap { accountId ->
            StoredValueCache(
                timestampProvider,
                BLUR_STATUS_STALE_DURATION,
                scope,
                blurStatusStorage.blurStatus(accountId)
            ) {
                blurStatusRequests.faulted(accountId)
            }
        }

    /**
     * With camera safety off this is always UNBLURRED; a null account or an account with no stored
     * status gives NOT_DETERMINED.
     */
    override fun blurStatus(accountId: AccountId?): Flow<BlurStatus> {
        if (!isCameraSafetyEnabled) {
            return flowOf(BlurStatus.UNBLURRED)
        }
        return if (accountId != null) {
            blurStatuses[accountId].value
                .map {
                    it ?: BlurStatus.NOT_DETERMINED
                }

        } else {
            flowOf(BlurStatus.NOT_DETERMINED)
        }
    }

    override fun isAccountBlocked(accountId: AccountId): Flow<Boolean?> {
        // Yields null while the list is unknown, so callers can tell "not loaded" from "not
        // blocked".
        return blockedAccountIds.map { it?.contains(accountId) }
    }

    override fun listBlockedAccounts(): Flow<List<BlockRelation>?> {
        return blockListCache.value.map { it }
    }

    /**
     * The server call comes first; only on success is a relation with the current user and current
     * time appended to the cache, listeners told, and an in-app event sent. A failed result is
     * returned untouched.
     */
    override suspend fun blockAccount(accountId: AccountId): ApiResult<Unit> {
        val result = blockApi.blockAccount(accountId)
        if (result.isSuccess) {
            blockListCache.predictValue { list ->
                list + BlockRelation(
                    this.accountId!!,
                    accountId,
                    timestampProvider.currentTime
                )
            }
            blockedListListeners.forEach { listener -> listener.onAccountIdBlocked(accountId) }
            inAppNotificationHandler.send(InAppNotificationEvent.AccountBlocked(accountId))
        }

        return result
    }

    override suspend fun unblockAccount(accountId: AccountId): ApiResult<Unit> {
        val result = blockApi.unblockAccount(accountId)
        if (result.isSuccess) {
            // Drops every relation for that id; unlike blocking, no listeners or in-app events are
            // notified.
            blockListCache.predictValue { list ->
                list.filter {
                    it.blockedAccountId != accountId
                }
            }
        }

        return result
    }

    override suspend fun getIsAccountBlocked(accountId: AccountId): ApiResult<Boolean> {
        // Uses the cached list when available and fetches otherwise; absence from the list means
        // false.
        return blockListCache.getOrFetch()
            .map { list ->
                list.find { it.blockedAccountId == accountId } != null
            }
    }

    override suspend fun unblurAccount(accountId: AccountId): ApiResult<Unit> {
        if (!isCameraSafetyEnabled) {
            // With camera safety off no network call is made.
            return apiSuccess(Unit)
        }
        val result = blockApi.unblurAccount(accountId)
        if (result.isSuccess) {
            // The per-account blur cache reads from this storage, so observers of blurStatus see
            // the change.
            blurStatusStorage.setBlurStatus(accountId, BlurStatus.UNBLURRED)
        }

        return result
    }

    /**
     * On sign-in the list is refetched regardless of staleness; on sign-out the cache is cleared
     * at once while the storage clearing runs in a coroutine.
     */
    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        this.accountId = accountId

        if (accountId != null) {
            scope.launch {
                blockListCache.forceFetch()
            }
        } else {
            blockListCache.clear()

            scope.launch {
                blurStatusStorage.clearStorage()
            }
        }
    }

    private companion object {
        private val LIST_STALE_DURATION = 1.hours
        private val BLUR_STATUS_STALE_DURATION = 1.hours
    }
}
