/*
 * Holds the app's view of the space the user is in and of related space data, and calls the space
 * and space-instance APIs to change it. One MutableStateFlow, currentSpace, carries the current
 * Space, and null means no space. Successful joins, starts and restores build a new Space and
 * publish it, mostly through handleNewSpace. Server session updates patch currentSpace in place.
 * Home space, joinable spaces, home themes, editor categories and per-instance details live in
 * ValueCache objects, each with its own executor and error policy; they are cleared on sign-out
 * and marked stale on sign-in. Customization edits are applied to caches and currentSpace first,
 * then rolled back if the API call fails.
 */
package live.bunch.repository.space

import amplitude.ampli.PartiesPartyEntered
import amplitude.ampli.PartiesPartyExited
import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackTo
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.ParentalControlsDetails
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.RtcUserId
import live.bunch.model.ShareCode
import live.bunch.model.asset.AssetId
import live.bunch.model.clubs.ClubId
import live.bunch.model.space.BatchJoinDetails
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceCustomizationDetails
import live.bunch.model.space.SpaceCustomizationEditorCategories
import live.bunch.model.space.SpaceCustomizationUpdate
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceId
import live.bunch.model.space.SpaceInstanceDetails
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceRestoreInfo
import live.bunch.model.space.SpaceTheme
import live.bunch.model.space.SpaceType
import live.bunch.network.ApiResult
import live.bunch.network.session.SessionUpdateResponse
import live.bunch.network.space.ActivePartyException
import live.bunch.network.space.RefreshRtcTokenResponse
import live.bunch.network.space.SpaceApi
import live.bunch.network.space.SpaceInstanceApi
import live.bunch.platform.TimestampProvider
import live.bunch.repository.IdentityListener
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.ParentalControlsListener
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.metrics.SpaceInstanceStatusTracker
import live.bunch.repository.party.CurrentSpaceListener
import live.bunch.repository.party.SpaceRepositoryPartyDetailsSink
import live.bunch.repository.session.SessionUpdateListener
import live.bunch.repository.shop.ShopRepository
import live.bunch.repository.utils.ExpirableActionHub
import live.bunch.repository.utils.LazyMap
import live.bunch.repository.utils.ValueCache
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.repository.video.MuteRepository
import live.bunch.video.UserVideoAudioState
import live.bunch.storage.space.SpaceStorage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implements several listener interfaces so that identity, session-update, breakout-party and
 * parental-control events all feed the same currentSpace state; dependencies are resolved lazily
 * from Koin through inject.
 */
internal class SpaceRepositoryImpl : SpaceRepository, RestoreSpaceRepository, IdentityListener, KoinComponent,
    SessionUpdateListener, SpaceBreakoutPartyListener, ParentalControlsListener {

    /**
     * Set by addPartyDetailsSink. While it is null, breakout parties returned by join and restore
     * calls are not forwarded anywhere.
     */
    private var partyDetailsSink: SpaceRepositoryPartyDetailsSink? = null
    /**
     * Starts as null until onIdentityChanged runs. It is read for ownership checks in
     * endOrLeaveHomeParty and updateSpaceCustomizations, and to leave the current user out when
     * deciding whether a breakout party is empty.
     */
    private val currentAccountId = MutableStateFlow<AccountId?>(null)
    /**
     * Both API clients are resolved through the REPOSITORY_WRAPPED_API qualifier, so they come
     * from that named binding and not the default one.
     */
    internal val spaceApi: SpaceApi by inject(REPOSITORY_WRAPPED_API)
    internal val spaceInstanceApi: SpaceInstanceApi by inject(REPOSITORY_WRAPPED_API)
    internal val spaceStorage: SpaceStorage by inject()
    internal val shopRepository: ShopRepository by inject()
    internal val timestampProvider: TimestampProvider by inject()
    internal val scope: CoroutineScope by inject()
    /**
     * Every executor in this class is created from this provider, which is resolved through the
     * NON_TRACKING_ASYNC_OPERATIONS qualifier.
     */
    private val asyncExecutorProvider: AsyncExecutorProvider by inject(NON_TRACKING_ASYNC_OPERATIONS)
    private val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val partyStatusTracker: PartyStatusTracker by inject()
    private val spaceInstanceStatusTracker: SpaceInstanceStatusTracker by inject()
    private val muteRepository: MuteRepository by inject()

    /**
     * The handler's result is whether the error is a space-not-found error, and in that case it
     * also clears the home space cache; fallbackTo chains the in-app event handler behind this
     * handler.
     */
    private val fetchUserHomeSpace = asyncExecutorProvider.newExecutor(
        "FetchUserHomeSpace",
        SimpleErrorHandler { error ->
            // A missing home space is posted as null, meaning the user has no home space,
            // rather than leaving an old value in place.
            error.isSpaceNotFound().also { if (it) userHomeSpaceCache.clear() }
        }.fallbackTo(inAppNotificationHandler.sendInAppEvent())
    )
    /**
     * Errors loading themes are swallowed, so a failed load shows no notification.
     */
    private val fetchHomeSpaceThemes = asyncExecutorProvider.newExecutor(
        "FetchHomeSpaceThemes",
        swallowAllErrors()
    )
    /**
     * Unlike the themes executor, failures here are reported through the in-app notification
     * handler.
     */
    private val fetchJoinableSpaces = asyncExecutorProvider.newExecutor(
        "FetchJoinableSpaces",
        inAppNotificationHandler.sendInAppEvent()
    )

    /**
     * Swallows all errors, in the same way as the themes executor.
     */
    internal val fetchSpaceDetails = asyncExecutorProvider.newExecutor("FetchSpaceDetails", swallowAllErrors())

    /**
     * The value goes stale after USER_HOME_SPACE_STALE_DURATION (one hour). Loads run on
     * fetchUserHomeSpace, and the fetch itself is delegated to a UserHomeSpaceFetcher built around
     * this repository.
     */
    internal val userHomeSpaceCache: ValueCache<SpaceDetails> =
        ValueCache(timestampProvider, USER_HOME_SPACE_STALE_DURATION, scope, fetchUserHomeSpace) {
            UserHomeSpaceFetcher(this)()
        }
    /**
     * Uses the same one-hour staleness; the fetch is delegated to JoinableSpacesFetcher, and
     * errors go through fetchJoinableSpaces.
     */
    internal val joinableSpacesCache =
        ValueCache(timestampProvider, SPACES_TO_JOIN_STALE_DURATION, scope, fetchJoinableSpaces) {
            JoinableSpacesFetcher(this)()
        }
    /**
     * Loaded by loadHomeSpaceThemes on fetchHomeSpaceThemes, so failures leave the cache without a
     * new value and show nothing.
     */
    internal val homeSpaceThemesCache =
        ValueCache(
            timestampProvider,
            HOME_SPACE_THEMES_STALE_DURATION,
            scope,
            fetchHomeSpaceThemes
        ) {
            loadHomeSpaceThemes()
        }

    /**
     * The state every other member reads and writes. It is public and mutable, and it is written
     * through handleNewSpace, direct emit calls and direct value assignment.
     */
    override val currentSpace: MutableStateFlow<Space?> = MutableStateFlow(null)
    /**
     * Driven only by onParentalControlsDetailsChanged; it defaults to false, so joinable spaces
     * are shown until controls say otherwise.
     */
    private val arePublicSpacesDisabled = MutableStateFlow(false)

    override val userHomeSpace: Flow<SpaceDetails?>
        get() = userHomeSpaceCache.value

    /**
     * flatMapLatest switches source each time the flag changes. While public spaces are disabled
     * it emits a single null and stops observing the cache; once they are enabled again it
     * resubscribes to the cache value.
     */
    internal val joinableSpaces: Flow<List<SpaceDetails>?> =
        arePublicSpacesDisabled.flatMapLatest { if (it) flowOf(null) else joinableSpacesCache.value }

    /**
     * Callers get joinableSpaces wrapped in JoinableSpacesOrEmptyFlow instead of the nullable
     * flow.
     */
    override fun getJoinableSpaces(): Flow<List<SpaceDetails>> = JoinableSpacesOrEmptyFlow(joinableSpaces)

    /**
     * A missing theme list becomes an empty list, so callers cannot tell "not loaded" from "no
     * themes".
     */
    override fun getHomeSpaceThemes(): Flow<List<SpaceTheme>> = homeSpaceThemesCache.value.map { it.orEmpty() }

    /**
     * Filled by addCurrentSpaceListener in registration order; a listener added twice is held
     * twice.
     */
    internal val currentSpaceListeners = mutableListOf<CurrentSpaceListener>()

    /**
     * Recently joined spaces, in the order of the stored ids, that are still joinable.
     */
    internal val recentlyJoinedSpaces: SharedFlow<List<SpaceDetails>> by lazy(RecentlyJoinedSpacesSource(this))

    /**
     * Returns the lazily built shared flow, so the source is created on the first call here or on
     * the first read of recentlyJoinedSpaces.
     */
    override fun getRecentlyJoinedSpaces(): Flow<List<SpaceDetails>> = recentlyJoinedSpaces

    /**
     * Derived from currentSpace on each emission, so the answer follows space changes.
     */
    override fun accountIdForVideoUser(rtcUserId: RtcUserId): Flow<AccountId?> =
        AccountIdForVideoUserFlow(currentSpace, rtcUserId)

    /**
     * The reverse lookup of accountIdForVideoUser, also built on currentSpace.
     */
    override fun videoUserForAccountId(accountId: AccountId): Flow<RtcUserId?> =
        VideoUserForAccountIdFlow(currentSpace, accountId)

    /**
     * Unlike the two lookups above, this one does not depend on currentSpace and only delegates to
     * the mute repository.
     */
    override fun videoUserVideoAudioStateForAccountId(accountId: AccountId): Flow<UserVideoAudioState> =
        muteRepository.userVideoAudioState(accountId)

    /**
     * A sign-out (null) clears all three caches and publishes no space in a new coroutine, because
     * this function cannot suspend. A sign-in or account switch only marks the caches stale, so
     * old values stay visible until they are refetched. Invite records are reset in both cases.
     */
    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // tryEmit on a MutableStateFlow always succeeds, so the new identity is never dropped.
        currentAccountId.tryEmit(accountId)
        invitedAccounts.reset()
        if (accountId == null) {
            userHomeSpaceCache.clear()
            joinableSpacesCache.clear()
            homeSpaceThemesCache.clear()
            scope.launch { handleNewSpace(null) }
        } else {
            userHomeSpaceCache.markStale()
            joinableSpacesCache.markStale()
            homeSpaceThemesCache.markStale()
        }
    }

    /**
     * Rejoining the instance that is already current returns success without a network call. On
     * success, breakout parties go to the sink before the new Space is published. A failure is
     * returned with its payload dropped by map { }.
     */
    override suspend fun joinSpaceInstance(instanceId: SpaceInstanceId): ApiResult<Unit> {
        if (currentSpace.value?.spaceInstanceDetails?.id == instanceId) {
            return ApiResult.Success(Unit)
        }
        val result = spaceInstanceApi.joinSpaceInstance(instanceId)
        if (result !is ApiResult.Success) return result.map { }
        val instanceDetails = result.result
        partyDetailsSink?.addOrUpdateBreakoutParties(instanceDetails.breakoutParties)
        handleNewSpace(
            Space(
                instanceDetails.spaceDetails,
                instanceDetails.spaceInstanceDetails,
                instanceDetails.rtcSpaceInstanceAuthToken,
                instanceDetails.presentBreakOutParty
            )
        )
        return result.map { }
    }

    /**
     * Matches the current instance by comparing the raw values of the share codes, and then
     * follows the same path as the instance-id overload.
     */
    override suspend fun joinSpaceInstance(code: ShareCode): ApiResult<Unit> {
        if (currentSpace.value?.spaceInstanceDetails?.code?.rawValue == code.rawValue) {
            return ApiResult.Success(Unit)
        }
        val result = spaceInstanceApi.joinSpaceInstance(code)
        if (result !is ApiResult.Success) return result.map { }
        val instanceDetails = result.result
        partyDetailsSink?.addOrUpdateBreakoutParties(instanceDetails.breakoutParties)
        handleNewSpace(
            Space(
                instanceDetails.spaceDetails,
                instanceDetails.spaceInstanceDetails,
                instanceDetails.rtcSpaceInstanceAuthToken,
                instanceDetails.presentBreakOutParty
            )
        )
        return result.map { }
    }

    /**
     * The shortcut compares space ids, not instance ids, so if the user is in any instance of this
     * space, the call returns success and no other instance is joined.
     */
    override suspend fun joinSpaceInstance(spaceId: SpaceId, batchJoinDetails: BatchJoinDetails?): ApiResult<Unit> {
        if (currentSpace.value?.spaceDetails?.id == spaceId) {
            return ApiResult.Success(Unit)
        }
        val result = spaceInstanceApi.joinSpaceInstance(spaceId, batchJoinDetails)
        if (result !is ApiResult.Success) return result.map { }
        val instanceDetails = result.result
        partyDetailsSink?.addOrUpdateBreakoutParties(instanceDetails.breakoutParties)
        handleNewSpace(
            Space(
                instanceDetails.spaceDetails,
                instanceDetails.spaceInstanceDetails,
                instanceDetails.rtcSpaceInstanceAuthToken,
                instanceDetails.presentBreakOutParty
            )
        )
        return result.map { }
    }

    /**
     * The shortcut only applies when this party is the current breakout party. Being in the same
     * space without that party still calls the API.
     */
    override suspend fun joinSpaceInstance(partyId: PartyId): ApiResult<Unit> {
        if (currentSpace.value?.breakoutParty?.partyDetails?.id == partyId) {
            return ApiResult.Success(Unit)
        }
        val result = spaceInstanceApi.joinSpaceInstance(partyId)
        if (result !is ApiResult.Success) return result.map { }
        val instanceDetails = result.result
        partyDetailsSink?.addOrUpdateBreakoutParties(instanceDetails.breakoutParties)
        handleNewSpace(
            Space(
                instanceDetails.spaceDetails,
                instanceDetails.spaceInstanceDetails,
                instanceDetails.rtcSpaceInstanceAuthToken,
                instanceDetails.presentBreakOutParty
            )
        )
        return result.map { }
    }

    /**
     * Unlike the other overloads, this one always calls the API, and the published Space has no
     * breakout party even though the same sink update runs.
     */
    override suspend fun joinSpaceInstance(clubId: ClubId): ApiResult<Unit> {
        val result = spaceInstanceApi.joinSpaceInstance(clubId)
        if (result !is ApiResult.Success) return result.map { }
        val instanceDetails = result.result
        partyDetailsSink?.addOrUpdateBreakoutParties(instanceDetails.breakoutParties)
        handleNewSpace(
            Space(
                instanceDetails.spaceDetails,
                instanceDetails.spaceInstanceDetails,
                instanceDetails.rtcSpaceInstanceAuthToken,
                null
            )
        )
        return result.map { }
    }

    /**
     * Listeners are only appended; nothing in this class removes them.
     */
    fun addCurrentSpaceListener(listener: CurrentSpaceListener) {
        currentSpaceListeners.add(listener)
    }

    /**
     * Only one sink is held, so a later call replaces the earlier sink.
     */
    fun addPartyDetailsSink(partyDetailsSink: SpaceRepositoryPartyDetailsSink) {
        this.partyDetailsSink = partyDetailsSink
    }

    /**
     * Does nothing when no space is current. Null details mean the user left the breakout party:
     * breakoutParty becomes null, and the old party may be dropped from the instance's list.
     * Non-null details replace the details of the existing breakout party and keep its other
     * fields.
     */
    override suspend fun onBreakoutPartyUpdated(partyDetails: PartyDetails?) {
        val space = currentSpace.value ?: return
        val breakoutParty = space.breakoutParty
        val breakoutParties = space.spaceInstanceDetails.breakoutParties
        val newSpace = space.copy(
            breakoutParty = if (partyDetails == null) {
                null
            } else {
                // If there was no breakout party before, copy on null yields null, so a non-null
                // update cannot create one here.
                breakoutParty?.copy(partyDetails = partyDetails)
            },
            spaceInstanceDetails = when {
                partyDetails == null -> {
                    // Example: participants [me, A] minus me leaves [A], which is not empty, so
                    // the list is kept; participants [me] leaves [], so the party id is removed.
                    // When no account id is known, nothing is subtracted, so only a party with no
                    // participants is dropped.
                    space.spaceInstanceDetails.copy(
                        // the party is dropped only when no one but the current user was left in it
                        breakoutParties = breakoutParty?.partyDetails?.let { currentPartyDetails ->
                            if (currentPartyDetails.participants
                                    .map { it.accountId }
                                    .minus(currentAccountId.value)
                                    .isEmpty()
                            ) {
                                breakoutParties - currentPartyDetails.id
                            } else {
                                breakoutParties
                            }
                        } ?: breakoutParties
                    )
                }

                else -> {
                    // Adds the id of the breakout party held before this update, not the id in the
                    // incoming details; with no previous party the list is unchanged.
                    space.spaceInstanceDetails.copy(
                        breakoutParties = breakoutParty?.partyDetails?.id?.let { breakoutParties + it }
                            ?: breakoutParties
                    )
                }
            }
        )
        // Going through handleNewSpace also records the space id as recently joined again.
        handleNewSpace(newSpace)
    }

    /**
     * On success the home space cache is set from the response before the space is published, so
     * userHomeSpace already matches the new current space. Failures are returned with their
     * payload dropped.
     */
    override suspend fun startHomeSpace(): ApiResult<Unit> {
        val spaceRestoreInfo = spaceInstanceApi.startHomeSpaceInstance()
        if (spaceRestoreInfo is ApiResult.Success) {
            userHomeSpaceCache.setValue(spaceRestoreInfo.result.spaceDetails)
            handleNewSpace(
                Space(
                    spaceRestoreInfo.result.spaceDetails,
                    spaceRestoreInfo.result.spaceInstanceDetails,
                    spaceRestoreInfo.result.rtcSpaceInstanceAuthToken,
                    spaceRestoreInfo.result.presentBreakOutParty
                )
            )
            return ApiResult.Success(Unit)
        }
        return spaceRestoreInfo.map { }
    }

    /**
     * Restarts the home space only when the user is currently in it. With no current space, or in
     * another space, it returns success without doing anything.
     */
    internal suspend fun resetHomeSpace(): ApiResult<Unit> {
        val space = currentSpace.value ?: return ApiResult.Success(Unit)
        // firstOrNull takes the first value from the cache flow. When that value is null, the ids
        // never match, so nothing is reset.
        if (space.spaceDetails.id != userHomeSpace.firstOrNull()?.id) return ApiResult.Success(Unit)
        return spaceInstanceApi.leaveSpaceInstance(space.spaceInstanceDetails.id)
            .andThen {
                // Runs only after a successful leave. Publishing null first means collectors see
                // the user leave before the new home instance arrives, and startHomeSpace's result
                // becomes the result of the whole call.
                handleNewSpace(null)
                startHomeSpace()
            }
    }

    /**
     * Publishes first and then stores the space id among the recently joined ids, and null only
     * publishes. A StateFlow conflates equal values, so publishing a Space equal to the current
     * one does not notify collectors.
     */
    internal suspend fun handleNewSpace(space: Space?) {
        currentSpace.emit(space)
        space?.spaceInstanceDetails?.spaceId?.let { spaceId ->
            spaceStorage.addRecentlyJoinedSpaceId(spaceId)
        }
    }

    /**
     * Dispatches each update pushed by the server. Branches that touch currentSpace only act when
     * the update names the current space, instance or party, and a return inside a branch exits
     * the whole function.
     */
    override suspend fun onUpdateReceived(update: SessionUpdateResponse) {
        when (update) {
            is SessionUpdateResponse.AvatarChanged, is SessionUpdateResponse.KnockAccepted,
            is SessionUpdateResponse.KnockReceived, is SessionUpdateResponse.FriendAdded,
            is SessionUpdateResponse.FriendOnlinePresenceChanged, is SessionUpdateResponse.FriendPartyChanged,
            is SessionUpdateResponse.FriendRemoved, is SessionUpdateResponse.FriendRequestListChanged,
            is SessionUpdateResponse.GameSessionLinked, is SessionUpdateResponse.GameSessionUnlinked,
            is SessionUpdateResponse.InvitedToParty, is SessionUpdateResponse.ServerPing -> {
                // not handled by this repository
            }
            is SessionUpdateResponse.InvitedToSpaceInstance -> inAppNotificationHandler.send(
                InAppNotificationEvent.InvitedToSpaceInstance(
                    update.inviterId,
                    update.spaceInstanceId
                )
            )
            is SessionUpdateResponse.PartyStatusUpdated -> {
                // Replaces the breakout party's details only when the update is for the party the
                // user is in; the rtc token is kept.
                val space = currentSpace.value ?: return
                val breakoutParty = space.breakoutParty ?: return
                if (breakoutParty.partyDetails.id != update.partyDetails.id) return
                currentSpace.emit(
                    space.copy(
                        breakoutParty = breakoutParty.copy(partyDetails = update.partyDetails)
                    )
                )
            }
            is SessionUpdateResponse.SpaceCustomizationUpdated -> {
                // Merges the pushed customizations into the current space only. The home space
                // cache and the per-instance details cache are not changed here.
                val space = currentSpace.value ?: return
                if (update.spaceId == space.spaceDetails.id) {
                    currentSpace.emit(
                        space.copy(
                            spaceDetails = space.spaceDetails.copy(
                                customizationDetails = createOrUpdateCustomizationDetails(
                                    details = space.spaceDetails.customizationDetails,
                                    updatedCustomizations = update.customizations
                                )
                            )
                        )
                    )
                }
            }
            is SessionUpdateResponse.RemovedFromSpace -> {
                // Ignored unless it names the current instance. Enter and exit reasons are set on
                // the trackers before the user is moved anywhere.
                if (currentSpace.value?.spaceInstanceDetails?.id != update.spaceInstanceId) return
                if (update.reason is SessionUpdateResponse.RemovedFromSpace.Reason.Kicked) {
                    partyStatusTracker.setPartyEnterReason(PartiesPartyEntered.EnteredVia.WAS_KICKED)
                    partyStatusTracker.setPartyExitReason(PartiesPartyExited.ExitedVia.WAS_KICKED)
                    spaceInstanceStatusTracker.setSpaceInstanceEnterReason(SpacesSpaceEntered.EnteredVia.WAS_KICKED)
                }
                if (update.reason is SessionUpdateResponse.RemovedFromSpace.Reason.UserEnded) {
                    partyStatusTracker.setPartyEnterReason(PartiesPartyEntered.EnteredVia.OWNER_ENDED_PARTY)
                    partyStatusTracker.setPartyExitReason(PartiesPartyExited.ExitedVia.OWNER_ENDED_PARTY)
                    spaceInstanceStatusTracker.setSpaceInstanceEnterReason(SpacesSpaceEntered.EnteredVia.OWNER_ENDED_PARTY)
                }
                // If the restore fails or yields no space, the home space is started instead, and
                // its result is ignored. The notification below is sent only after this move.
                restoreSpace().result?.space?.let { space ->
                    handleNewSpace(space)
                } ?: startHomeSpace()
                // Only Kicked and UserEnded produce a notification; any other reason moves the
                // user silently.
                when (val reason = update.reason) {
                    is SessionUpdateResponse.RemovedFromSpace.Reason.Kicked -> {
                        inAppNotificationHandler.send(
                            InAppNotificationEvent.KickedFromSpace(
                                update.spaceInstanceId,
                                reason.kickerId
                            )
                        )
                    }
                    is SessionUpdateResponse.RemovedFromSpace.Reason.UserEnded -> {
                        inAppNotificationHandler.send(
                            InAppNotificationEvent.OwnerEndedParty(update.spaceInstanceId)
                        )
                    }
                    else -> Unit
                }
            }
            is SessionUpdateResponse.SpaceInstanceStatusUpdated -> when {
                // Replaces the instance details wholesale, and only for the current instance.
                currentSpace.value?.spaceInstanceDetails?.id == update.spaceInstanceDetails.id ->
                    onSessionUpdateSpaceUpdated(update.spaceInstanceDetails)
                else -> {
                }
            }
            is SessionUpdateResponse.SpacePartyStatusUpdated -> {
                val space = currentSpace.value ?: return
                // A party with no instance id, or one bound to another instance, is ignored;
                // otherwise its id is added to the current instance's breakout party list.
                if (update.partyDetails.spaceInstanceId == null ||
                    update.partyDetails.spaceInstanceId != space.spaceInstanceDetails.id
                ) return
                currentSpace.emit(
                    space.copy(
                        spaceInstanceDetails = space.spaceInstanceDetails.copy(
                            breakoutParties = space.spaceInstanceDetails.breakoutParties + update.partyDetails.id
                        )
                    )
                )
            }
            is SessionUpdateResponse.FriendJoinedSpaceInstance -> {
                inAppNotificationHandler.send(
                    InAppNotificationEvent.FriendJoinedSpace(update.accountId)
                )
            }
            is SessionUpdateResponse.JoinedSpaceInstanceWithFriends -> {
                inAppNotificationHandler.send(
                    InAppNotificationEvent.JoinedSpaceWithFriends(
                        accountIds = update.accountIds,
                        hasMoreFriends = update.hasMoreFriends
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * When no space is current this emits null again, which the StateFlow conflates into no
     * change.
     */
    private suspend fun onSessionUpdateSpaceUpdated(newSpaceInstanceDetails: SpaceInstanceDetails) {
        currentSpace.emit(currentSpace.value?.copy(spaceInstanceDetails = newSpaceInstanceDetails))
    }

    /**
     * Reconnecting the update stream triggers nothing in this repository.
     */
    override fun onUpdateStreamReconnected() = Unit

    /**
     * Holds one ValueCache per instance id, each built by SpaceDetailsCacheFactory for this
     * repository. No code in this class removes entries.
     */
    internal val spaceDetailsCache: LazyMap<SpaceInstanceId, ValueCache<SpaceDetails>> = LazyMap(SpaceDetailsCacheFactory(this))

    /**
     * Observes the cached details of one instance and may emit null when none are available.
     */
    override fun spaceDetails(spaceInstanceId: SpaceInstanceId): Flow<SpaceDetails?> =
        spaceDetailsCache[spaceInstanceId].value

    /**
     * Unlike spaceDetails, this suspends and returns an ApiResult from getOrFetch on that
     * instance's cache.
     */
    override suspend fun getSpaceDetails(spaceInstanceId: SpaceInstanceId): ApiResult<SpaceDetails> =
        spaceDetailsCache[spaceInstanceId].getOrFetch()

    /**
     * Records when each account was invited. It is reset on every identity change and every change
     * of current instance.
     */
    private val invitedAccounts: ExpirableActionHub<AccountId> = ExpirableActionHub(timestampProvider)

    /**
     * Starts two collectors on the injected scope at construction, and they run as long as that
     * scope does. invitedAccounts is declared above this block, so it exists before the second
     * collector can reset it.
     */
    init {
        scope.launch {
            collectCurrentSpace()
        }
        scope.launch {
            // invitations only apply to the space instance they were sent from
            currentSpace.map { it?.spaceInstanceDetails?.id }.distinctUntilChanged().collect {
                invitedAccounts.reset()
            }
        }
    }

    /**
     * True while the account was invited within INVITE_EXPIRY_TIME (one minute) in the current
     * instance.
     */
    override fun isAccountInvited(friendAccountId: AccountId): Flow<Boolean> =
        invitedAccounts.wasActionPerformedRecently(friendAccountId, INVITE_EXPIRY_TIME)

    /**
     * Only a successful invite is recorded and announced; a failure is returned unchanged and
     * leaves no record.
     */
    override suspend fun inviteToSpaceInstance(friendAccountId: AccountId): ApiResult<Unit> =
        spaceInstanceApi.inviteToSpaceInstance(friendAccountId).also { result ->
            if (result is ApiResult.Success) {
                invitedAccounts.markActionPerformed(friendAccountId)
                inAppNotificationHandler.send(
                    InAppNotificationEvent.InvitationSentToRemoteUser(friendAccountId)
                )
            }
        }

    /**
     * Passes straight to the API with no change to local state; any change to the space has to
     * come from later updates.
     */
    override suspend fun kickFromHome(accountId: AccountId): ApiResult<Unit> = spaceInstanceApi.kickFromHome(accountId)

    override suspend fun kickAllFromHome(): ApiResult<Unit> = spaceInstanceApi.kickAllFromHome()

    /**
     * On success the response becomes the new current space, including its breakout party; either
     * way the payload is dropped.
     */
    override suspend fun startBreakoutParty(): ApiResult<Unit> {
        val result = spaceInstanceApi.startBreakoutParty()
        return when (result) {
            is ApiResult.Success -> {
                val startSpaceResponse = result.result
                val newSpace = Space(
                    spaceDetails = startSpaceResponse.spaceDetails,
                    spaceInstanceDetails = startSpaceResponse.spaceInstanceDetails,
                    rtcToken = startSpaceResponse.rtcSpaceInstanceAuthToken,
                    breakoutParty = startSpaceResponse.presentBreakOutParty
                )
                handleNewSpace(newSpace)
                result.map { }
            }
            else -> {
                result.map { }
            }
        }
    }

    /**
     * mapLatest cancels the check for the previous space when a new one arrives.
     */
    override fun isAccountInCurrentSpace(accountId: AccountId): Flow<Boolean> =
        currentSpace.mapLatest(IsAccountInSpace(accountId))

    /**
     * After a successful call, a non-owner's current space is cleared directly, bypassing
     * handleNewSpace; the owner's current space stays until another update changes it.
     */
    override suspend fun endOrLeaveHomeParty(): ApiResult<Unit> = spaceInstanceApi.endHomeParty().also {
        if (it.isSuccess && currentSpace.value?.spaceDetails?.ownerId != currentAccountId.value) {
            currentSpace.value = null
        }
    }

    /**
     * Forwards breakout parties to the sink but does not publish anything. Callers such as the
     * RemovedFromSpace branch and setCurrentSpaceToRestoredSpace publish the restored space.
     */
    override suspend fun restoreSpace(): ApiResult<SpaceRestoreInfo> {
        val result = spaceInstanceApi.restoreSpaceInstance()
        if (result is ApiResult.Success) {
            partyDetailsSink?.addOrUpdateBreakoutParties(result.result.breakoutParties)
        }
        return result.map(RestoreSpaceMapper)
    }

    /**
     * An active-party failure gets its own notification. A success marks the home space stale and
     * notifies, then marks the themes stale and resets the home space. The reset's result is
     * returned, so a saved theme can still report failure.
     */
    override suspend fun updateHomeSpaceTheme(assetId: AssetId): ApiResult<Unit> {
        return spaceApi.updateHomeSpaceTheme(assetId)
            .also { result ->
                if (result is ApiResult.Failure && result.reason is ActivePartyException) {
                    inAppNotificationHandler.send(
                        InAppNotificationEvent.HomeThemeSaveFailedActiveParty
                    )
                }
                if (result is ApiResult.Success) {
                    userHomeSpaceCache.markStale()
                    inAppNotificationHandler.send(InAppNotificationEvent.HomeThemeSaved)
                }
            }
            .andThen {
                homeSpaceThemesCache.markStale()
                resetHomeSpace()
            }
    }

    /**
     * Publishing through handleNewSpace also records the restored space as recently joined.
     */
    override suspend fun setCurrentSpaceToRestoredSpace(space: Space) {
        handleNewSpace(space)
    }

    /**
     * Null details mean no controls, so public spaces are enabled.
     */
    override fun onParentalControlsDetailsChanged(parentalControlsDetails: ParentalControlsDetails?) {
        arePublicSpacesDisabled.value = parentalControlsDetails?.arePublicSpacesDisabled ?: false
    }

    /**
     * Declared after the init block, so it is built after the collectors are launched. The
     * executor is created inline here, and its errors are reported as in-app events.
     */
    private val editorCategoriesCache = ValueCache(
        timestampProvider,
        1.hours,
        scope,
        asyncExecutorProvider.newExecutor(
            "FetchEditorCategories",
            inAppNotificationHandler.sendInAppEvent()
        )
    ) {
        loadEditorCategories()
    }

    /**
     * Uses the cached categories while they are fresh (one hour) and fetches otherwise.
     */
    override suspend fun getSpaceEditorCategories(): ApiResult<SpaceCustomizationEditorCategories> =
        editorCategoriesCache.getOrFetch()

    /**
     * Applies the edit locally first, then calls the API. Before each local change, a rollback
     * capturing the old details is recorded; on failure all rollbacks run in recording order. Each
     * rollback writes back its snapshot, replacing anything written in between.
     */
    override suspend fun updateSpaceCustomizations(
        spaceId: SpaceId,
        customizations: List<SpaceCustomizationUpdate>
    ): ApiResult<Unit> {
        val space = currentSpace.value
        val rollbacks = mutableListOf<() -> Unit>()
        // The home space cache is patched only when the edited space is current, is of HOME type
        // and is owned by the current account.
        if (space != null &&
            space.spaceDetails.id == spaceId &&
            space.spaceDetails.spaceType == SpaceType.HOME &&
            space.spaceDetails.ownerId == currentAccountId.value
        ) {
            // first suspends until the cache emits. When it yields null, no rollback is recorded
            // for the home cache.
            val it = userHomeSpace.first()
            if (it != null) it.customizationDetails.also { customizationDetails ->
                rollbacks += {
                    userHomeSpaceCache.updateValue {
                        requireNotNull(it)
                        it.copy(customizationDetails = customizationDetails)
                    }
                }
            }
            userHomeSpaceCache.updateValue {
                requireNotNull(it)
                it.copy(
                    customizationDetails = createOrUpdateCustomizationDetails(
                        it.customizationDetails,
                        customizations.map { it.spaceCustomization }
                    )
                )
            }
        }
        // Runs for any current space, so the current instance's cached details get the same
        // customizations even when spaceId names another space.
        if (space != null) {
            val it = spaceDetailsCache[space.spaceInstanceDetails.id].value.first()
            if (it != null) it.customizationDetails.also { customizationDetails ->
                rollbacks += {
                    spaceDetailsCache[space.spaceInstanceDetails.id].updateValue {
                        requireNotNull(it)
                        it.copy(customizationDetails = customizationDetails)
                    }
                }
            }
            spaceDetailsCache[space.spaceInstanceDetails.id].updateValue {
                requireNotNull(it)
                it.copy(
                    customizationDetails = createOrUpdateCustomizationDetails(
                        it.customizationDetails,
                        customizations.map { it.spaceCustomization }
                    )
                )
            }
            if (space.spaceDetails.id == spaceId) {
                // The snapshot may be null, and the rollback restores it on whatever space is
                // current when it runs.
                currentSpace.value?.spaceDetails?.customizationDetails.also {
                    rollbacks += {
                        currentSpace.value = currentSpace.value?.let { current ->
                            current.copy(
                                spaceDetails = current.spaceDetails.copy(
                                    customizationDetails = it
                                )
                            )
                        }
                    }
                }
                currentSpace.value = space.copy(
                    spaceDetails = space.spaceDetails.copy(
                        customizationDetails = createOrUpdateCustomizationDetails(
                            details = space.spaceDetails.customizationDetails,
                            updatedCustomizations = customizations.map { it.spaceCustomization }
                        )
                    )
                )
            }
        }
        // The API result is returned as is, and the local changes stay only when it succeeds.
        val result = spaceApi.updateSpaceCustomizations(spaceId, customizations)
        if (result.isFailure) {
            rollbacks.forEach { it() }
        }
        return result
    }

    /**
     * Merges by slot id: each existing entry whose slot appears in the update is removed, then all
     * updates are appended. Example: [a:1, b:2] with [b:3, c:4] becomes [a:1, b:3, c:4], so
     * replaced slots move to the end. With null details the updates alone are used; empty updates
     * leave the list unchanged.
     */
    internal fun createOrUpdateCustomizationDetails(
        details: SpaceCustomizationDetails?,
        updatedCustomizations: List<SpaceCustomization>
    ): SpaceCustomizationDetails {
        val customizations = details?.let {
            it.customizations.toMutableList().apply {
                val updatedSlotIds = updatedCustomizations.map { it.slotId }
                removeAll { it.slotId in updatedSlotIds }
                addAll(updatedCustomizations)
            }
        } ?: updatedCustomizations
        return SpaceCustomizationDetails(customizations = customizations)
    }

    /**
     * On success the space token is always replaced. The party token is replaced only when the
     * response carries one, otherwise the old one is kept. With no current space nothing changes,
     * but the result is still returned.
     */
    override suspend fun refreshRtcToken(): ApiResult<RefreshRtcTokenResponse> {
        val result = spaceInstanceApi.refreshRtcToken()
        if (result is ApiResult.Success) {
            currentSpace.value?.let { space ->
                currentSpace.value = space.copy(
                    rtcToken = result.result.rtcAuthToken,
                    breakoutParty = space.breakoutParty?.let { breakoutParty ->
                        breakoutParty.copy(
                            rtcToken = result.result.rtcPartyAuthToken ?: breakoutParty.rtcToken
                        )
                    }
                )
            }
        }
        return result
    }

    /**
     * Updates the instance cache even when it is not current; currentSpace changes only for the
     * matching instance. The function cannot suspend, so it uses tryEmit, which always succeeds on
     * a StateFlow.
     */
    override fun updateSpaceInstanceDetails(spaceInstanceId: SpaceInstanceId, spaceDetails: SpaceDetails) {
        spaceDetailsCache[spaceInstanceId].setValue(spaceDetails)
        if (currentSpace.value?.spaceInstanceDetails?.id == spaceInstanceId) {
            currentSpace.tryEmit(currentSpace.value?.copy(spaceDetails = spaceDetails))
        }
    }

    /**
     * The stale durations are all one hour. INVITE_EXPIRY_TIME bounds how long isAccountInvited
     * reports an invite.
     */
    internal companion object {
        val USER_HOME_SPACE_STALE_DURATION = 1.hours
        val SPACES_TO_JOIN_STALE_DURATION = 1.hours
        val HOME_SPACE_THEMES_STALE_DURATION = 1.hours
        val SPACES_STALE_DURATION = 1.hours
        val INVITE_EXPIRY_TIME = 1.minutes
    }
}
