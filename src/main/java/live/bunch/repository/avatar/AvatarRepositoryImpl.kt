/*
 * Keeps the signed-in user's avatars, the avatar editor categories and the shuffler presets in
 * hour-long value caches, and other accounts' avatars in ten-minute caches, one per account,
 * filled by batched network requests. Reads go through flows and getters built on those caches.
 * Writes call the avatar API and, once it succeeds, predict the new state locally instead of
 * refetching it. Identity changes clear or force-refetch the user caches, session updates push
 * changed avatars into the per-account caches, and new editor-component purchases mark the
 * category cache stale.
 */
package live.bunch.repository.avatar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import live.bunch.batching.BatchedRequestHub
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.avatar.Avatar
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarEditorCategories
import live.bunch.model.avatar.AvatarId
import live.bunch.model.avatar.AvatarShufflerPresets
import live.bunch.model.avatar.AvatarSnapshotType
import live.bunch.model.avatar.UserAvatar
import live.bunch.model.blob.MimeType
import live.bunch.model.shop.ShopItemProduct
import live.bunch.network.ApiResult
import live.bunch.network.apiSuccess
import live.bunch.network.requireSuccess
import live.bunch.network.avatar.AvatarApi
import live.bunch.network.avatar.GetAvatarsByAccountIdResponse
import live.bunch.network.session.SessionUpdateResponse
import live.bunch.platform.TimestampProvider
import live.bunch.repository.AvatarListener
import live.bunch.repository.IdentityListener
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.session.SessionUpdateListener
import live.bunch.repository.shop.ShopRepository
import live.bunch.repository.utils.FaultingInMemoryValueCache
import live.bunch.repository.utils.LazyMap
import live.bunch.repository.utils.ValueCache
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.repository.utils.withPreviousValue

internal class AvatarRepositoryImpl(
    private val avatarApi : AvatarApi,
    private val avatarListeners : List<AvatarListener>,
    private val shopRepository: ShopRepository,
    asyncExecutorProvider: AsyncExecutorProvider,
    inAppNotificationHandler : InAppNotificationHandler,
    timestampProvider: TimestampProvider,
    internal val scope : CoroutineScope
) : AvatarRepository, IdentityListener, SessionUpdateListener {
    /**
     * Turns the fetched list into a map keyed by avatar id; if an id repeats, associateBy keeps
     * the last entry.
     */
    private val userAvatarsCache = ValueCache<Map<AvatarId, UserAvatar>>(
        timestampProvider = timestampProvider,
        expiry = 1.hours,
        scope = scope,
        asyncExecutor = asyncExecutorProvider.newExecutor("FetchUserAvatars", inAppNotificationHandler.sendInAppEvent()),
        fetch = {
            avatarApi.listUserAvatars()
                .requireSuccess()
                .result
                .associateBy(UserAvatar::id)
        }
    )

    private val editorCategoriesCache = ValueCache<AvatarEditorCategories>(
        timestampProvider = timestampProvider,
        expiry = 1.hours,
        scope = scope,
        asyncExecutor = asyncExecutorProvider.newExecutor("FetchEditorCategories", inAppNotificationHandler.sendInAppEvent()),
        fetch = { avatarApi.getAvatarEditorCategories().requireSuccess().result }
    )

    private val shufflerPresetsCache = ValueCache<AvatarShufflerPresets>(
        timestampProvider = timestampProvider,
        expiry = 1.hours,
        scope = scope,
        asyncExecutor = asyncExecutorProvider.newExecutor("FetchEditorCategories", inAppNotificationHandler.sendInAppEvent()),
        fetch = { avatarApi.getAvatarShufflerPresets().requireSuccess().result.let {
            // Copies the three appearance lists of the response into the model type that callers
            // receive.
            AvatarShufflerPresets(
                commonAppearances = it.commonAppearances,
                leftAppearances = it.leftAppearances,
                rightAppearances = it.rightAppearances
            )
        }}
    )

    /**
     * Set up with a 500 ms interval and at most 25 account ids per batch. The fetch itself returns
     * nothing. Its results reach callers only because onAvatarsReceived writes each avatar into
     * that account's cache.
     */
    private val avatarByAccountIdRequests = BatchedRequestHub<AccountId>(
        scope = scope,
        interval = 500.milliseconds,
        maxBatchSize = 25,
        asyncExecutor = asyncExecutorProvider.newExecutor("FetchRemoteUserAvatars", inAppNotificationHandler.sendInAppEvent()),
        doFetch = { requestedAccountIds ->
            avatarApi.getAvatarsByAccountId(requestedAccountIds.toList()).requireSuccess().result
                .onAvatarsReceived()
        }
    )

    /**
     * Creates an account's cache the first time that account is looked up. A cache's fault
     * callback hands its account id to the batch hub, so many accounts share one request.
     */
    private val avatarMap = LazyMap<AccountId, FaultingInMemoryValueCache<Avatar>> {
        FaultingInMemoryValueCache(
            timestampProvider = timestampProvider,
            expiry = 10.minutes,
            scope = scope,
            fault = {
                avatarByAccountIdRequests.faulted(it)
            }
        )
    }

    private val avatars: Flow<Map<AvatarId, UserAvatar>> = userAvatarsCache.value
        .map { it ?: emptyMap() }
        .distinctUntilChanged()
        .shareIn(scope, SharingStarted.Lazily, replay = 1)

    /**
     * Picks the first avatar flagged current. It is null while the cache holds no map or when no
     * avatar is flagged. distinctUntilChanged stops repeats when only other avatars change, and
     * replay = 1 gives late collectors the latest value.
     */
    private val currentAvatarFlow = userAvatarsCache.value
        .map { it?.values?.firstOrNull { v -> v.isCurrent } }
        .distinctUntilChanged()
        .shareIn(scope, SharingStarted.Lazily, replay = 1)

    private val editorCategoriesFlow = editorCategoriesCache.value

    init {
        // Newly purchased editor components change the available categories
        scope.launch {
            // Pairs each purchase list with the one before it, so only products added since the
            // last emission count. Example: previous [A] and current [A, E], with E an editor
            // component, leave {E} and mark the categories stale.
            shopRepository.purchasedProducts.withPreviousValue().collect { (current, previous) ->
                if ((current - previous.toSet()).any { it is ShopItemProduct.EditorComponentProduct }) {
                    editorCategoriesCache.markStale()
                }
            }
        }
    }


    /**
     * Returns one empty map directly instead of combining zero flows.
     */
    override fun avatars(accountIds: List<AccountId>): Flow<Map<AccountId, Avatar?>> {
        if (accountIds.isEmpty()) return flowOf(emptyMap())
        // Emits a new map whenever any account's avatar flow emits, pairing ids and values by
        // position. If an account id is repeated, toMap keeps a single key for it.
        return combine(accountIds.map { avatar(it) }) { avatars ->
            accountIds.zip(avatars).toMap()
        }
    }

    /**
     * Inside this extension, avatars is the response's list, not the repository's flow. Each
     * received avatar is stored in its account's cache.
     */
    private fun GetAvatarsByAccountIdResponse.onAvatarsReceived() {
        avatars.forEach {
            this@AvatarRepositoryImpl.avatarMap[it.accountId].setValue(it)
        }
    }

    override val currentAvatar: SharedFlow<UserAvatar?> get() = currentAvatarFlow

    /**
     * Uses the cached map when there is one, otherwise fetches it, then applies the same
     * current-avatar choice as currentAvatarFlow.
     */
    override suspend fun getCurrentAvatar(): ApiResult<UserAvatar?> = userAvatarsCache
        .getOrFetch()
        .map {
            it.values.firstOrNull { v -> v.isCurrent }
        }

    override val editorCategories: Flow<AvatarEditorCategories?>
        get() = editorCategoriesFlow

    override suspend fun getEditorCategories(): ApiResult<AvatarEditorCategories> = editorCategoriesCache
        .getOrFetch()

    override suspend fun getAvatarShufflerPresets(): ApiResult<AvatarShufflerPresets> = shufflerPresetsCache
        .getOrFetch()

    /**
     * Updates the user-avatar cache locally after a successful write, without a refetch.
     */
    private fun avatarUpdated(id: AvatarId, appearance: AvatarAppearance, isCurrent: Boolean, accountId: AccountId) {
        userAvatarsCache.predictValue { currentAvatars ->
            val newAvatars = currentAvatars.toMutableMap()
            newAvatars[id] = UserAvatar(
                id = id,
                appearance = appearance,
                isCurrent = currentAvatars[id]?.isCurrent ?: false
            )
            // Rewrites every flag so that exactly this id is current. Example: {a: current, b}
            // updated with b and isCurrent true becomes {a: false, b: true}.
            if (isCurrent) {
                newAvatars.forEach {
                    newAvatars[it.key] = it.value.copy(isCurrent = id == it.key)
                }
            }

            // Also refreshes this account's public avatar cache, so flows from avatar() show the
            // change.
            avatarMap[accountId].setValue(Avatar(id, accountId, appearance))
            newAvatars
        }
    }

    override suspend fun createAvatar(
        accountId: AccountId,
        appearance: AvatarAppearance,
        isCurrent: Boolean
    ): ApiResult<AvatarId> {
        // The local caches change only after the API has returned the new avatar id.
        return avatarApi.createAvatar(appearance, isCurrent)
            .andThen {
                avatarUpdated(
                    id = it,
                    appearance = appearance,
                    isCurrent = isCurrent,
                    accountId = accountId
                )
                apiSuccess(it)
            }
    }

    override suspend fun updateAvatar(
        accountId: AccountId,
        id: AvatarId,
        appearance: AvatarAppearance,
        isCurrent: Boolean
    ): ApiResult<Unit> {
        // Sends the update first; the local prediction follows only when the result succeeds.
        return avatarApi.updateAvatar(
            avatarId = id,
            appearance = appearance,
            isCurrent = isCurrent
        ).andThen {
            avatarUpdated(
                id = id,
                appearance = appearance,
                isCurrent = isCurrent,
                accountId = accountId
            )
            apiSuccess(Unit)
        }
    }

    override suspend fun uploadAvatarSnapshot(
        id: AvatarId,
        previewMimeType: MimeType,
        previewBytes: ByteArray,
        snapshotType: AvatarSnapshotType
    ): ApiResult<Unit> = avatarApi.uploadAvatarImage(
        id,
        previewMimeType,
        previewBytes,
        snapshotType
    ).andThen {
        // Tells each listener about the uploaded image. currentAvatar.first() waits until the
        // shared flow has a value, and that value decides whether this avatar is the current one.
        avatarListeners.forEach { listener ->
            listener.onAvatarPreviewUpdated(
                image = it,
                isCurrent = (currentAvatar.first()?.id == id)
            )
        }
        apiSuccess(Unit)
    }

    /**
     * A null account clears both user-scoped caches. Shuffler presets and the per-account avatar
     * caches are left untouched.
     */
    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        if (accountId == null) {
            userAvatarsCache.clear()
            editorCategoriesCache.clear()
        } else {
            // The two refetches run in separate coroutines, so neither waits for the other.
            scope.launch {
                userAvatarsCache.forceFetch()
            }
            scope.launch {
                editorCategoriesCache.forceFetch()
            }
        }
    }

    override suspend fun onUpdateReceived(update: SessionUpdateResponse) {
        // Other update types are ignored. A changed avatar is written straight into its account's
        // cache, with no request sent.
        if (update is SessionUpdateResponse.AvatarChanged) {
            val avatar = update.avatar
            avatarMap[avatar.accountId].setValue(avatar)
        }
    }

    override fun onUpdateStreamReconnected() {}

    /**
     * Returns the flow of this account's cache. Its fault callback can queue the account id in the
     * batch hub, and the batched response later fills the cache.
     */
    fun avatar(accountId: AccountId): Flow<Avatar?> {
        return avatarMap[accountId].value
    }
}
