/*
 * Keeps the app's view of parties in step with the server. Party details are fetched in batches
 * into a local store, exposed per party as cached flows, and kept current from live session
 * updates, identity changes and space changes. A separate state flow holds the current space's
 * breakout party, which the video-user lookups, game status and local patches read. Each change is
 * sent to the party API first. Only on success is it copied into the store, emitted on
 * updatedParty or reported as an in-app notification.
 */
package live.bunch.repository.party

import amplitude.ampli.PartiesPartyEntered
import amplitude.ampli.PartiesPartyExited
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import live.bunch.batching.BatchedRequestHub
import live.bunch.core.AppActiveStateProvider
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameSelection
import live.bunch.model.GameSessionId
import live.bunch.model.GameStatus
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.PartyInvitation
import live.bunch.model.PartyPrivacyMode
import live.bunch.model.PartyStatus
import live.bunch.model.RtcUserId
import live.bunch.model.ShareCode
import live.bunch.model.URL
import live.bunch.model.UserGameStatus
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.activity.ActivitySelection
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.space.Space
import live.bunch.network.ApiResult
import live.bunch.network.SetOrUnset
import live.bunch.network.apiFailure
import live.bunch.network.apiSuccess
import live.bunch.network.requireSuccess
import live.bunch.network.party.PartyApi
import live.bunch.network.party.PartyNotFoundException
import live.bunch.network.party.UpdateMyPartyRequest
import live.bunch.network.session.SessionUpdateResponse
import live.bunch.platform.TimestampProvider
import live.bunch.repository.IdentityListener
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.session.SessionUpdateListener
import live.bunch.repository.utils.ExpirableActionHub
import live.bunch.repository.utils.LazyMap
import live.bunch.repository.utils.StoredValueCache
import live.bunch.repository.utils.ValueCache
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.storage.party.PartyStorage
import live.bunch.repository.video.MuteRepository
import live.bunch.video.UserVideoAudioState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Acts as the listener for identity changes, session updates, space changes and restored party
 * details, as well as the repository. All of these read or write the same mutable fields:
 * accountId, currentSpace and currentParty.
 */
class PartyRepositoryImpl(
    private val partyApi: PartyApi,
    private val partyStorage: PartyStorage,
    private val appActiveStateProvider: AppActiveStateProvider,
    private val scope: CoroutineScope,
    private val inAppNotificationHandler: InAppNotificationHandler,
    internal val timestampProvider: TimestampProvider,
    asyncExecutorProvider: AsyncExecutorProvider,
    private val partyStatusTracker: PartyStatusTracker,
) : PartyRepository,
    IdentityListener,
    SessionUpdateListener,
    CurrentSpaceListener,
    BreakoutPartyStateHandler,
    SpaceRepositoryPartyDetailsSink,
    KoinComponent {
    /**
     * Resolved lazily through Koin rather than passed in. Only the video/audio state lookup reads
     * it.
     */
    private val muteRepository: MuteRepository by inject()
    /**
     * Written by onIdentityChanged, and null while signed out. While null, resetInGameStatus does
     * nothing, setMyPartyLocked sends no lock notification, and myGameStatus finds no participant.
     */
    private var accountId: AccountId? = null
    /**
     * The previous space, kept only so onCurrentSpaceUpdated can compare it with the next one. It
     * is replaced at the end of that coroutine.
     */
    private var currentSpace: Space? = null

    /**
     * Each of the three executors gets the in-app notification handler's event sender as its error
     * handler.
     */
    private val fetchPartyDetailsExecutor =
        asyncExecutorProvider.newExecutor(
            "FetchPartyDetails",
            errorHandler = inAppNotificationHandler.sendInAppEvent(),
        )
    private val changeInGameStatusExecutor =
        asyncExecutorProvider.newExecutor(
            "ChangeInGameStatus",
            errorHandler = inAppNotificationHandler.sendInAppEvent(),
        )
    private val fetchInvitationsExecutor =
        asyncExecutorProvider.newExecutor(
            "FetchInvitations",
            errorHandler = inAppNotificationHandler.sendInAppEvent(),
        )

    /**
     * Groups requested party ids into batches, with a 500 ms interval and at most 128 ids per
     * batch. Its fetch writes the returned details into storage rather than returning them, so
     * readers only see results through the storage flows.
     */
    internal val partyRequests =
        BatchedRequestHub<PartyId>(
            scope = scope,
            interval = 500.milliseconds,
            maxBatchSize = 128,
            asyncExecutor = fetchPartyDetailsExecutor,
            doFetch = { partyIds ->
                partyStorage.update(
                    partyApi
                        .getPartyDetails(partyIds = partyIds.toList())
                        .requireSuccess()
                        .result.partyDetails,
                )
            },
        )
    /**
     * Holds one cache per party id, created on first access and fed by that id's storage flow.
     * Entries count as stale after 10 minutes, and a fault is handed to PartyFaultedCallback with
     * this repository and the id.
     */
    private val parties =
        LazyMap { partyId: PartyId ->
            StoredValueCache(
                timestampProvider = timestampProvider,
                expiry = PARTY_DETAILS_STALE_DURATION,
                scope = scope,
                storageFlow = partyStorage.party(partyId),
                fault = PartyFaultedCallback(this, partyId),
            )
        }
    /**
     * The user's whole invitation list comes from one API call, grouped by party id, so each key
     * maps to every invitation for that party.
     */
    internal val invitations: ValueCache<Map<PartyId, List<PartyInvitation>>> =
        ValueCache(
            timestampProvider = timestampProvider,
            expiry = INVITATIONS_STALE_DURATION,
            scope = scope,
            asyncExecutor = fetchInvitationsExecutor,
            fetch = { partyApi.listPartyInvitations().requireSuccess().result.invitations.groupBy { it.partyId } },
        )
    /**
     * Written only by onCurrentSpaceUpdated, so it is the current space's breakout party, or null
     * when there is none. The setters below patch a copy of it only when it is non-null.
     */
    private val currentParty: MutableStateFlow<PartyDetails?> = MutableStateFlow(null)
    /**
     * Created with default arguments, so it keeps no replay and later collectors miss earlier
     * values. It carries locally patched copies after changes, and null after leaving a party.
     */
    override val updatedParty: MutableSharedFlow<PartyDetails?> = MutableSharedFlow()

    /**
     * Remember the time a knock was sent to each party and an invite to each account. Both are
     * cleared on every identity change and read with a one-minute timeout.
     */
    private val partyKnocks = ExpirableActionHub<PartyId>(timestampProvider)
    private val invitedAccounts = ExpirableActionHub<AccountId>(timestampProvider)

    override fun participantPartyIdFromParties(
        accountId: AccountId,
        parties: Set<PartyId>,
    ): Flow<PartyId?> {
        // The empty set is answered directly with a single null instead of combining no flows.
        if (parties.isEmpty()) return flowOf(null)

        // Any party's new details rerun the search over all of them. The first party in the set's
        // iteration order that lists the account wins. For example, if A and B both contain the
        // account and A comes first, A's id is emitted.
        return combine(parties.map { partyDetails(id = it) }) { partyDetailsList ->
            partyDetailsList
                .firstOrNull { details -> details?.participants?.any { it.accountId == accountId } == true }
                ?.id
        }
    }

    /**
     * Matches either the app or the SDK RTC id, so both ids of one participant resolve to the same
     * account. Only the current party is searched.
     */
    override fun accountIdForVideoUser(rtcUserId: RtcUserId): Flow<AccountId?> =
        currentParty.map { party ->
            party
                ?.participants
                ?.firstOrNull { it.appRtcUserId == rtcUserId || it.sdkRtcUserId == rtcUserId }
                ?.accountId
        }

    /**
     * Searches only the current party, and emits null when there is no current party or the
     * account is not a participant.
     */
    override fun appVideoUserForAccountId(accountId: AccountId): Flow<RtcUserId?> =
        currentParty.map { party ->
            party
                ?.participants
                ?.firstOrNull { it.accountId == accountId }
                ?.appRtcUserId
        }

    /**
     * Same lookup as the one above, but it yields the participant's SDK-side id.
     */
    override fun sdkVideoUserForAccountId(accountId: AccountId): Flow<RtcUserId?> =
        currentParty.map { party ->
            party
                ?.participants
                ?.firstOrNull { it.accountId == accountId }
                ?.sdkRtcUserId
        }

    override fun videoUserVideoAudioStateForAccountId(accountId: AccountId): Flow<UserVideoAudioState> =
        muteRepository.userVideoAudioState(accountId)

    init {
        // Refresh invitations whenever the app becomes active
        scope.launch {
            // distinctUntilChanged followed by filter means only a first true, or a change from
            // false to true, marks invitations stale. Repeated true values do nothing.
            appActiveStateProvider
                .isAppActive()
                .distinctUntilChanged()
                .filter { it }
                .collect {
                    invitations.markStale()
                }
        }
    }

    /**
     * A getter, so each access builds a new flow. accountId is read only when currentParty emits,
     * so a later identity change shows up on the next party emission.
     */
    override val myGameStatus: Flow<UserGameStatus?>
        get() =
            currentParty
                .mapLatest { currentParty ->
                    currentParty
                        ?.participants
                        ?.firstOrNull { it.accountId == accountId }
                        ?.gameStatus
                }

    override fun onCurrentSpaceUpdated(space: Space?) {
        scope.launch {
            // Flush breakoutParty cache if space has changed
            if (currentSpace?.spaceInstanceDetails?.id != space?.spaceInstanceDetails?.id) {
                // When the space instance id differs, every breakout party of the old space is
                // marked stale. For example, moving from instance X with {p1, p2} to instance Y
                // gives markStale(p1) and markStale(p2).
                currentSpace?.spaceInstanceDetails?.breakoutParties?.forEach {
                    partyStorage.markStale(it)
                }
            }

            // Parties listed before and missing now are also marked stale, whatever the instance
            // ids. Old {p1, p2} and new {p2, p3} mark only p1. Within one instance, this is the
            // only step that marks anything stale.
            val previousPartyIds =
                buildSet {
                    currentSpace?.spaceInstanceDetails?.breakoutParties?.let { this.addAll(it) }
                }
            val newPartyIds = space?.spaceInstanceDetails?.breakoutParties.orEmpty()
            val removedPartyIds = previousPartyIds - newPartyIds
            removedPartyIds.forEach { removedPartyId ->
                partyStorage.markStale(removedPartyId)
            }

            val newBreakoutPartyDetails = space?.breakoutParty?.partyDetails
            // Only details with an id are written to storage. currentParty is set below even when
            // this is null, which clears it when the space has no breakout party.
            if (newBreakoutPartyDetails?.id != null) {
                partyStorage.update(listOf(newBreakoutPartyDetails))
            }

            currentParty.value = newBreakoutPartyDetails
            // Saved last, so the next call compares against this space.
            currentSpace = space
        }
    }

    /**
     * The check restarts whenever the party's details change, dropping any run still working on
     * older details, and repeated equal answers are suppressed.
     */
    override fun isPartyJoinableWithoutKnocking(partyId: PartyId): Flow<Boolean> =
        partyDetails(partyId)
            .transformLatest { details -> emitPartyJoinableWithoutKnocking(details, partyId, this@PartyRepositoryImpl) }
            .distinctUntilChanged()

    /**
     * Does nothing while signed out. Otherwise it queues, on its own executor, a NOT_IN_GAME
     * status with no game key, and calls requireSuccess on the result there.
     */
    private fun resetInGameStatus() {
        if (accountId == null) {
            return
        }
        changeInGameStatusExecutor.executeAsync {
            setMyGameStatus(
                status = UserGameStatus(gameKey = null, status = GameStatus.NOT_IN_GAME),
            ).requireSuccess()
        }
    }

    /**
     * With no current party there is nothing to leave, so success is returned without an API call.
     * On success the party's stored details are marked stale and null is emitted on updatedParty.
     * currentParty itself is not touched, because only space updates set it.
     */
    private suspend fun leaveCurrentParty(explicitLeave: Boolean): ApiResult<Unit> {
        val partyId =
            currentParty.value?.id
                ?: return ApiResult.Success(Unit)

        return partyApi
            .leaveParty(
                partyId = partyId,
                explicitLeave = explicitLeave,
            ).doOnSuccess {
                partyStorage.markStale(partyId)
                updatedParty.emit(null)
            }
    }

    override suspend fun leaveParty(explicitLeave: Boolean): ApiResult<Unit> = leaveCurrentParty(explicitLeave)

    override suspend fun generateGameLink(): ApiResult<URL> = partyApi.generateGameLink().map(GameLinkMapper)

    override suspend fun generateAuthenticatedGameSessionLink(
        gameKey: GameKey,
        gameSessionId: GameSessionId,
    ): ApiResult<URL> =
        partyApi
            .generateAuthenticatedGameSessionLink(
                gameSessionId = gameSessionId,
                gameKey = gameKey,
            ).map(AuthenticatedGameSessionLinkMapper)

    /**
     * Records the enter or exit reason before the API call, so it is recorded even if the call
     * fails. Photobooth counts as entering via photobooth, games and videos as a selected game,
     * and clearing the selection as ending the game.
     */
    override suspend fun setActivitySelection(activitySelection: ActivitySelection?): ApiResult<Unit> {
        if (activitySelection != null) {
            partyStatusTracker.setPartyEnterReason(
                when (activitySelection) {
                    ActivitySelection.Photobooth -> {
                        PartiesPartyEntered.EnteredVia.PHOTOBOOTH
                    }

                    else -> {
                        PartiesPartyEntered.EnteredVia.SELECTED_GAME
                    }
                },
            )
        } else {
            partyStatusTracker.setPartyExitReason(
                PartiesPartyExited.ExitedVia.ENDED_GAME,
            )
        }

        // Each selection is wrapped in Set, and null becomes Unset in the request.
        val updatePartyResult =
            partyApi.updateMyParty(
                request =
                    UpdateMyPartyRequest(
                        activitySelection =
                            when (activitySelection) {
                                is ActivitySelection.Game -> SetOrUnset.Set(ActivitySelection.Game(activitySelection.selectedGame))
                                is ActivitySelection.YouTube -> SetOrUnset.Set(ActivitySelection.YouTube(activitySelection.selectedVideo))
                                ActivitySelection.Photobooth -> SetOrUnset.Set(ActivitySelection.Photobooth)
                                null -> SetOrUnset.Unset()
                            },
                    ),
            )
        // Only on success, and only with a current party, is a local copy patched and published.
        // The API result is returned unchanged in every case.
        if (updatePartyResult is ApiResult.Success) {
            val activitySelectedParty =
                currentParty.value
                    ?: return updatePartyResult

            // Clearing the activity turns a SEMI_PASSIVE party into PASSIVE, and every other
            // status is kept. For example, SEMI_PASSIVE with null becomes PASSIVE, while
            // SEMI_PASSIVE with Photobooth stays SEMI_PASSIVE.
            val updatedParty =
                activitySelectedParty.copy(
                    status =
                        if (activitySelectedParty.status == PartyStatus.SEMI_PASSIVE && activitySelection == null) {
                            PartyStatus.PASSIVE
                        } else {
                            activitySelectedParty.status
                        },
                    selectedActivity =
                        when (activitySelection) {
                            is ActivitySelection.Game -> {
                                // The local copy names the current account as the game host.
                                ActivityDetails.Game(
                                    gameSelection =
                                        GameSelection(
                                            gameKey = activitySelection.selectedGame,
                                            gameSessionId = GameSessionId(""),
                                            gameHost = accountId,
                                        ),
                                )
                            }

                            is ActivitySelection.Photobooth -> ActivityDetails.Photobooth
                            // The video's details come only with the server's PartyStatusUpdated, which may
                            // already be applied: a copy of the party from before it would undo it.
                            is ActivitySelection.YouTube -> return updatePartyResult
                            null -> null
                        },
                )
            // Published before the store is written. Neither step runs for a YouTube selection,
            // which returns early above.
            this.updatedParty.emit(updatedParty)

            partyStorage.update(listOf(updatedParty))
        }
        return updatePartyResult
    }

    /**
     * resetInGameStatus calls this too. The result goes straight back to the caller and no local
     * state is touched.
     */
    override suspend fun setMyGameStatus(status: UserGameStatus): ApiResult<Unit> =
        partyApi.updateMyParty(
            request =
                UpdateMyPartyRequest(
                    gameStatus = if (status != null) SetOrUnset.Set(status) else SetOrUnset.Unset(),
                ),
        )

    /**
     * After success only the privacy mode of the current party's copy changes. That copy is then
     * emitted and stored, in the same order as in setActivitySelection.
     */
    override suspend fun setMyPartyLocked(locked: Boolean): ApiResult<Unit> {
        val newPrivacyMode = PartyPrivacyMode(isLocked = locked)
        val updatePartyResult =
            partyApi.updateMyParty(
                request =
                    UpdateMyPartyRequest(
                        privacyMode = newPrivacyMode,
                    ),
            )

        if (updatePartyResult is ApiResult.Success) {
            val lockedPartyDetails =
                currentParty.value
                    ?: return updatePartyResult

            val updatedParty =
                lockedPartyDetails.copy(privacyMode = newPrivacyMode)
            updatedParty.let {
                this.updatedParty.emit(it)

                partyStorage.update(listOf(it))
            }

            // Locking also notifies, but only while signed in. Unlocking sends nothing.
            if (locked) {
                val accountId = accountId ?: return updatePartyResult

                val partyId = updatedParty.id

                inAppNotificationHandler.send(
                    InAppNotificationEvent.PartyLocked(
                        null,
                        accountId,
                        partyId,
                    ),
                )
            }
        }

        return updatePartyResult
    }

    /**
     * The id is stored right away, but the resets run later in a coroutine. Every identity change
     * clears knock history, invite history and all stored party details. Signing out also leaves
     * the current party with explicitLeave false, and that result is ignored.
     */
    override fun onIdentityChanged(
        accountId: AccountId?,
        fromLocalAuth: Boolean,
    ) {
        this.accountId = accountId

        scope.launch {
            partyKnocks.reset()
            invitedAccounts.reset()

            partyStorage.clearStorage()

            if (accountId == null) {
                leaveCurrentParty(explicitLeave = false)
            }
        }
    }

    override fun onUpdateStreamReconnected() {
        // Marks the invitation list stale after the update stream reconnects, so it is fetched
        // again rather than kept until it expires.
        invitations.markStale()
    }

    private fun predictPartyInvitation(
        partyId: PartyId,
        inviterId: AccountId,
    ) {
        // This predicts the invitation list before the server is asked again: the party's entry
        // becomes a single invitation from the inviter.
        invitations.predictValue(PartyInvitationPredictor(partyId, inviterId, this))
    }

    /**
     * Status updates for a party go to storage first and then to the game-setup check. An invite
     * and an accepted knock both predict an invitation, with the inviting or accepting user as
     * inviter, and then notify. Update types not listed are ignored.
     */
    override suspend fun onUpdateReceived(update: SessionUpdateResponse) {
        when (update) {
            is SessionUpdateResponse.PartyStatusUpdated -> {
                partyStorage.update(listOf(update.partyDetails))

                onSessionUpdatePartyUpdated(update.partyDetails)
            }

            is SessionUpdateResponse.FriendPartyChanged -> {
                // With invitations cached for p1 and p2, a change to p2 marks the list stale,
                // while a change to p3 leaves it as is.
                invitations.markStaleIf { value ->
                    value.keys.any { it == update.partyDetails.id && it != null }
                }

                partyStorage.update(listOf(update.partyDetails))
            }

            is SessionUpdateResponse.InvitedToParty -> {
                predictPartyInvitation(
                    partyId = update.partyId,
                    inviterId = update.inviterId,
                )

                inAppNotificationHandler.send(
                    InAppNotificationEvent.InvitedToParty(
                        inviterId = update.inviterId,
                        partyId = update.partyId,
                    ),
                )
            }

            is SessionUpdateResponse.KnockReceived -> {
                inAppNotificationHandler.send(
                    InAppNotificationEvent.KnockReceived(
                        senderId = update.senderId,
                        partyId = update.partyId,
                    ),
                )
            }

            is SessionUpdateResponse.KnockAccepted -> {
                predictPartyInvitation(
                    partyId = update.partyId,
                    inviterId = update.acceptingUserId,
                )

                inAppNotificationHandler.send(
                    InAppNotificationEvent.KnockAccepted(
                        acceptingUserId = update.acceptingUserId,
                        partyId = update.partyId,
                    ),
                )
            }

            is SessionUpdateResponse.SpacePartyStatusUpdated -> {
                partyStorage.update(listOf(update.partyDetails))
            }

            is SessionUpdateResponse.FriendAdded -> {
                // Only an online friend's status carries a party id. That party's stored details
                // are marked stale; an offline friend changes nothing.
                val partyId =
                    (update.presenceStatus.status as? AccountPresenceStatus.Status.Online)
                        ?.partyPresence
                        ?.partyId
                if (partyId != null) {
                    partyStorage.markStale(partyId)
                }
            }

            is SessionUpdateResponse.ActivitySelectionChanged -> {
                inAppNotificationHandler.send(
                    InAppNotificationEvent.ActivitySelectionChanged(
                        partyId = update.partyId,
                        activity = update.activity,
                        previousActivity = update.previousActivity,
                        selectionChangedBy = update.selectionChangedBy,
                    ),
                )
            }

            else -> Unit
        }
    }

    /**
     * Only updates for the current party count. GameSetUp is sent on the change from an unlinked
     * to a linked game session, and only when a host is known. The !! holds because that host was
     * read from selectedGame.
     */
    private suspend fun onSessionUpdatePartyUpdated(newPartyDetails: PartyDetails) {
        val cachedParty = currentParty.value
        if (cachedParty?.id != newPartyDetails.id) return // not the current party, ignore

        val newGameSessionHost = newPartyDetails.selectedGame?.gameHost

        if (!cachedParty.isGameSessionLinked &&
            newPartyDetails.isGameSessionLinked &&
            newGameSessionHost != null
        ) {
            inAppNotificationHandler.send(
                InAppNotificationEvent.GameSetUp(
                    hostId = newGameSessionHost,
                    gameKey = newPartyDetails.selectedGame!!.gameKey,
                ),
            )
        }
    }

    /**
     * Each call returns the flow of that id's cache, creating the cache on first request.
     */
    override fun partyDetails(id: PartyId): Flow<PartyDetails?> = parties.get(id).value

    override suspend fun getPartyDetails(id: PartyId): ApiResult<PartyDetails> {
        // A cached value, even a stale one, is returned right away. The API is called only when
        // nothing is cached, and its first returned detail is stored; none is a PartyNotFoundException.
        val cachedDetails = parties.get(id).value.first()
        if (cachedDetails != null) {
            return apiSuccess(cachedDetails)
        }

        return partyApi
            .getPartyDetails(listOf(id))
            .andThen { response ->
                response.partyDetails.firstOrNull()?.let { apiSuccess(it) } ?: apiFailure(PartyNotFoundException())
            }
            .doOnSuccess {
                partyStorage.update(listOf(it))
            }
    }

    /**
     * A knock by id is remembered for the knock timeout, which isPartyKnocked reports. A knock by
     * share code records nothing, since no party id is at hand.
     */
    override suspend fun partyKnock(id: PartyId): ApiResult<Unit> =
        partyApi
            .knockParty(partyId = id)
            .doOnSuccess {
                inAppNotificationHandler.send(InAppNotificationEvent.KnockSent)

                partyKnocks.markActionPerformed(id)
            }

    override suspend fun partyKnock(code: ShareCode.PartyCode): ApiResult<Unit> =
        partyApi.knockParty(partyCode = code).doOnSuccess {
            inAppNotificationHandler.send(InAppNotificationEvent.KnockSent)
        }

    override fun isPartyKnocked(partyId: PartyId): Flow<Boolean> =
        partyKnocks.wasActionPerformedRecently(
            key = partyId,
            timeout = KNOCK_EXPIRY_TIME,
        )

    /**
     * Accepting a knock is announced as an invitation sent, but the account is not marked as
     * invited.
     */
    override suspend fun acceptPartyKnock(knockingAccountId: AccountId): ApiResult<Unit> =
        partyApi
            .acceptKnock(knockingAccountId)
            .doOnSuccess {
                inAppNotificationHandler.send(
                    InAppNotificationEvent.InvitationSentToRemoteUser(knockingAccountId),
                )
            }

    override fun isAccountInvited(friendAccountId: AccountId): Flow<Boolean> =
        invitedAccounts.wasActionPerformedRecently(
            key = friendAccountId,
            timeout = INVITE_EXPIRY_TIME,
        )

    /**
     * On success the friend counts as invited for one minute, which isAccountInvited then reports.
     */
    override suspend fun inviteToParty(friendAccountId: AccountId): ApiResult<Unit> =
        partyApi
            .inviteToParty(friendAccountId = friendAccountId)
            .doOnSuccess {
                invitedAccounts.markActionPerformed(friendAccountId)

                inAppNotificationHandler.send(
                    InAppNotificationEvent.InvitationSentToRemoteUser(friendAccountId),
                )
            }

    /**
     * Restored party details lead to the user's game status being reset to NOT_IN_GAME.
     */
    override fun onPartyDetailsRestored() {
        resetInGameStatus()
    }

    /**
     * Breakout details go straight to storage, and currentParty is not changed here.
     */
    override suspend fun addOrUpdateBreakoutParties(breakoutParties: Set<PartyDetails>) {
        partyStorage.update(breakoutParties.toList())
    }

    /**
     * Both caches count as stale after 10 minutes, and sent knocks and invites count as recent for
     * 1 minute.
     */
    private companion object {
        val PARTY_DETAILS_STALE_DURATION = 10.minutes

        val KNOCK_EXPIRY_TIME = 1.minutes
        val INVITE_EXPIRY_TIME = 1.minutes

        val INVITATIONS_STALE_DURATION = 10.minutes
    }
}

/**
 * Runs the action with the result of a success and hands the result back unchanged.
 */
private inline fun <T> ApiResult<T>.doOnSuccess(action: (T) -> Unit): ApiResult<T> =
    also { if (it is ApiResult.Success) action(it.result) }
