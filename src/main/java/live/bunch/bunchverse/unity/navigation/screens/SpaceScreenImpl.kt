/*
 * Connects the space screen to the Unity bridge in both directions. Requests and events from Unity
 * are wrapped in BridgeRequestHandler values and emitted on shared flows for the app to collect,
 * and the app's space state is pushed to Unity through the bridge. Listeners registered at
 * construction update the connection and simulation state flows, but only for the instance held in
 * currentSpaceInstanceId. Participant, appearance and party sets are cached and diffed by key, so
 * Unity receives only deltas; the caches are cleared on a space change, on IDLE, on disconnect and
 * on logout. Request handlers are installed in onActive, and event listeners are added in onResume
 * and removed in onPause.
 */
package live.bunch.bunchverse.unity.navigation.screens

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.BridgeAvatarDataHolder
import live.bunch.bunchverse.unity.BridgePartyDataHolder
import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.bunchverse.unity.BridgeSpaceParticipantDataHolder
import live.bunch.bunchverse.unity.EventListenerHandle
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.bunchverse.unity.utils.diffByKey
import live.bunch.model.AccountId
import live.bunch.model.ColorHex
import live.bunch.model.GameKey
import live.bunch.model.PartyId
import live.bunch.model.activity.ActivitySelection
import live.bunch.model.asset.AssetId
import live.bunch.model.space.AccountBlockedStatus
import live.bunch.model.space.AccountDisplayName
import live.bunch.model.space.AccountMediaStatus
import live.bunch.model.space.JoinPortalRequestData
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceType
import live.bunch.model.unity.UnityConnectionState
import live.bunch.model.unity.UnitySimulationState
import live.bunch.network.ApiResult

/**
 * The scope is used only to emit connection failures from the bridge callback, because that
 * callback cannot suspend.
 */
internal class SpaceScreenImpl(
    unityBridge: UnityBridge,
    coordinator: UnityNavigationCoordinator,
    scope: CoroutineScope
) :
    AbstractUnityScreenImpl(unityBridge, coordinator),
    UnityNavigationCoordinator.SpaceScreen {

    /**
     * These handles are filled in onResume so that onPause can remove exactly the listeners that
     * were added.
     */
    private var showExploreListenerHandle: EventListenerHandle? = null
    private var showGamesListenerHandle: EventListenerHandle? = null
    private var showStartPartyWithGameHandle: EventListenerHandle? = null
    private var showBunchieEditorListenerHandle: EventListenerHandle? = null

    /**
     * Handle returned when the connection-status listener is registered in init.
     */
    private var connectionStatusChangedHandler: EventListenerHandle? = null

    private val logger = Logger.withTag("SpaceScreen")

    /**
     * Non-null only while Unity is connected to that instance: it is set on CONNECTED or after a
     * successful joinSpace, and cleared on CONNECTING, IDLE or disconnect.
     */
    override val unityJoinedSpace: MutableStateFlow<SpaceInstanceId?> = MutableStateFlow(null)
    /**
     * The first argument is the replay count, so a collector that subscribes after a failure still
     * receives the most recent one.
     */
    override val unityConnectionFailed: MutableSharedFlow<Unit> = MutableSharedFlow(1)

    /**
     * extraBufferCapacity = 1 lets the non-suspending tryEmit in bridge callbacks hand over one
     * request while a collector is busy. When the buffer is full, tryEmit returns false and the
     * request is dropped. With no subscriber, the emission is not kept.
     */
    override val onInvitePartyTapped: MutableSharedFlow<BridgeRequestHandler<PartyId, Unit>> =
        MutableSharedFlow(extraBufferCapacity = 1)
    override val onLockPartyTapped: MutableSharedFlow<BridgeRequestHandler<PartyId, Unit>> =
        MutableSharedFlow(extraBufferCapacity = 1)
    override val onLeaveTapped: MutableSharedFlow<BridgeRequestHandler<PartyId, Unit>> =
        MutableSharedFlow(extraBufferCapacity = 1)

    override val requestShowBreakoutParty: MutableSharedFlow<BridgeRequestHandler<PartyId, Unit>> =
            MutableSharedFlow(extraBufferCapacity = 1)
    override val requestHideBreakoutParty: MutableSharedFlow<BridgeRequestHandler<PartyId, Unit>> =
        MutableSharedFlow(extraBufferCapacity = 1)

    override val requestShowUserProfile: MutableSharedFlow<BridgeRequestHandler<AccountId, Unit>> =
            MutableSharedFlow(extraBufferCapacity = 1)
    override val requestHideUserProfile: MutableSharedFlow<BridgeRequestHandler<AccountId, Unit>> =
        MutableSharedFlow(extraBufferCapacity = 1)

    override val requestShowExploreModal: MutableSharedFlow<BridgeRequestHandler<Unit, Unit>> =
            MutableSharedFlow(extraBufferCapacity = 1)

    override val requestShowGameCatalogModal: MutableSharedFlow<BridgeRequestHandler<Unit, Unit>> =
        MutableSharedFlow(extraBufferCapacity = 1)

    override val requestCreatePartyGameSelected: MutableSharedFlow<BridgeRequestHandler<GameKey, Unit>> =
        MutableSharedFlow(extraBufferCapacity = 1)

    override val requestCreatePartyWithActivitySelection: MutableSharedFlow<BridgeRequestHandler<ActivitySelection, Unit>> =
        MutableSharedFlow(extraBufferCapacity = 1)

    override val requestShowBunchieEditor: MutableSharedFlow<BridgeRequestHandler<Unit, Unit>> =
        MutableSharedFlow(extraBufferCapacity = 1)

    override val requestEditSpaceCustomization: MutableSharedFlow<BridgeRequestHandler<SlotDetails, Unit>> =
        MutableSharedFlow(extraBufferCapacity = 1)

    override val requestJoinPortal: MutableSharedFlow<BridgeRequestHandler<JoinPortalRequestData, Unit>> =
        MutableSharedFlow(extraBufferCapacity = 1)

    /**
     * Starts true, so the screen reads as loading until the first CONNECTED or IDLE event for the
     * current instance.
     */
    internal val isLoadingSpace = MutableStateFlow(true)
    /**
     * Mirrors Unity's simulation state for the current instance only; events for other instances
     * are ignored.
     */
    val simulationState = MutableStateFlow(UnitySimulationState.IDLE)

    /**
     * These hold what Unity was last sent, and each one is the "before" side of the next diffByKey
     * call.
     */
    private val currentParticipants = mutableSetOf<BridgeSpaceParticipantDataHolder>()
    private val currentAppearances = mutableSetOf<BridgeAvatarDataHolder>()
    private val currentParties = mutableSetOf<BridgePartyDataHolder>()

    init {
        // Events whose id differs from currentSpaceInstanceId are ignored, so late events from a
        // previous space cannot change this screen's state.
        connectionStatusChangedHandler = unityBridge.addConnectionStatusChangedEventListener(
            listener = { (id, state) ->
                logger.i("ConnectionStatusChanged: ${state.name} for $id. Current: ${currentSpaceInstanceId.value}")
                if (id == currentSpaceInstanceId.value) {
                    when (state) {
                        UnityConnectionState.CONNECTED -> {
                            isLoadingSpace.value = false
                            unityJoinedSpace.value = id
                        }

                        UnityConnectionState.CONNECTING -> {
                            isLoadingSpace.value = true
                            unityJoinedSpace.value = null
                        }

                        // emit is suspending and the listener is not, so it is launched in the
                        // scope. Loading and joined state are left as they were.
                        UnityConnectionState.FAILED -> {
                            scope.launch {
                                unityConnectionFailed.emit(Unit)
                            }
                        }

                        // Clearing the caches here means the next change call reports every item
                        // as added.
                        UnityConnectionState.IDLE -> {
                            isLoadingSpace.value = false
                            unityJoinedSpace.value = null
                            resetSpaceData()
                        }
                    }
                }
            }
        )
        unityBridge.addSimulationStateChangedEventListener(
            listener = { (id, state) ->
                if(id == currentSpaceInstanceId.value) {
                    simulationState.value = state
                }
            }
        )
    }

    /**
     * Set by joinSpace and cleared only by onUserLoggedOut; disconnectedFromSpace leaves it in
     * place.
     */
    override val currentSpaceInstanceId = MutableStateFlow<SpaceInstanceId?>(null)

    /**
     * After this runs, the next participantsChanged, appearancesChanged or breakoutPartiesChanged
     * diffs against empty sets.
     */
    private fun resetSpaceData() {
        currentParties.clear()
        currentAppearances.clear()
        currentParticipants.clear()
    }

    /**
     * Each handler pairs Unity's payload with its resolve callback. A collector answers Unity by
     * invoking that callback, and the result of this method comes from the superclass.
     */
    override suspend fun onActive(): ApiResult<Unit> {
        unityBridge.setLeaveOrEndPartyRequestHandler { partyId, resolve ->
            onLeaveTapped.tryEmit(BridgeRequestHandler(partyId, resolve))
        }

        // The request is destructured: its first component is taken as the party id and the second
        // is ignored.
        unityBridge.setPartyUpdateRequestHandler { (partyId, _), resolve ->
            onLockPartyTapped.tryEmit(BridgeRequestHandler(partyId, resolve))
        }

        unityBridge.setInviteToPartyRequestHandler { partyId, resolve ->
            onInvitePartyTapped.tryEmit(BridgeRequestHandler(partyId, resolve))
        }

        unityBridge.setShowPartyViewRequestHandler { partyId, resolve ->
            requestShowBreakoutParty.tryEmit(BridgeRequestHandler(partyId, resolve))
        }

        unityBridge.setHidePartyViewRequestHandler { partyId, resolve ->
            requestHideBreakoutParty.tryEmit(BridgeRequestHandler(partyId, resolve))
        }

        unityBridge.setShowUserProfileRequestHandler { accountId, resolve ->
            requestShowUserProfile.tryEmit(BridgeRequestHandler(accountId, resolve))
        }
        unityBridge.setHideUserProfileRequestHandler { accountId, resolve ->
            requestHideUserProfile.tryEmit(BridgeRequestHandler(accountId, resolve))
        }

        unityBridge.setEditSpaceCustomizationRequestedHandler { slotDetails, resolve ->
            requestEditSpaceCustomization.tryEmit(
                BridgeRequestHandler(
                    data = slotDetails,
                    sendResponseCallback = resolve
                )
            )
        }

        unityBridge.addStartPartyRequestListener(
            handler = { activitySelection, resolve ->
                // A selection of a kind this app does not know is answered as a failure.
                activitySelection?.let {
                    requestCreatePartyWithActivitySelection.tryEmit(BridgeRequestHandler(it, resolve))
                } ?: resolve(ApiResult.Failure(IllegalArgumentException("Unknown activity selection")))
            }
        )

        unityBridge.setJoinPortalRequestListener(
            handler = { joinPortalRequestData, resolve ->
                requestJoinPortal.tryEmit(BridgeRequestHandler(joinPortalRequestData, resolve))
            }
        )

        return super.onActive()
    }

    override suspend fun onResume(): ApiResult<Unit> {
        // These are plain events with no reply, so each handler gets a callback that does nothing.
        showExploreListenerHandle = unityBridge.addShowExploreModalEventListener {
            requestShowExploreModal.tryEmit(BridgeRequestHandler(Unit) { _ -> })
        }
        showGamesListenerHandle =
            unityBridge.addShowGamesCatalogEventListener {
                requestShowGameCatalogModal.tryEmit(BridgeRequestHandler(Unit) { _ -> })
            }

        showStartPartyWithGameHandle =
            unityBridge.addCreatePartyGameSelectedEventListener { requestCreatePartyGameSelected.tryEmit(BridgeRequestHandler(it) { _ -> }) }

        showBunchieEditorListenerHandle =
            unityBridge.addShowBunchieEditorEventListener { requestShowBunchieEditor.tryEmit(BridgeRequestHandler(Unit) { _ -> }) }

        return super.onResume()
    }

    /**
     * Only the four listeners from onResume are removed; the request handlers set in onActive
     * remain installed.
     */
    override suspend fun onPause(nextScreen: UnityNavigationCoordinator.UnityScreen): ApiResult<Unit> {
        showExploreListenerHandle?.remove()
        showGamesListenerHandle?.remove()
        showStartPartyWithGameHandle?.remove()
        showBunchieEditorListenerHandle?.remove()
        return super.onPause(nextScreen)
    }

    override suspend fun joinSpace(
        spaceInstanceId: SpaceInstanceId,
        mapId: AssetId,
        accountId: AccountId,
        participants: List<BridgeSpaceParticipantDataHolder>,
        partyId: PartyId?,
        friendId: AccountId?,
        type: SpaceType,
        displayName: String,
        emojiLogo: String?,
        emojiLogoBackgroundColor: ColorHex?,
    ): ApiResult<Unit> {
        logger.i("joinSpace: $spaceInstanceId, $mapId, $accountId, $participants, $partyId, $friendId, $type")
        // Rejoining the same space keeps the cached appearances and parties; only a different
        // space resets them. The participant cache is always seeded with the list Unity is about
        // to receive, so the next participantsChanged diffs against that list.
        if (spaceInstanceId != currentSpaceInstanceId.value) {
            resetSpaceData()
        }
        currentParticipants.clear()
        currentParticipants.addAll(participants)
        logger.i("joinSpace: currentSpaceInstanceId updating to $spaceInstanceId")
        currentSpaceInstanceId.value = spaceInstanceId
        // The color is passed as its RGBA value, or null. On success, unityJoinedSpace is set
        // right away, before any CONNECTED event arrives.
        return unityBridge.joinSpace(
            spaceInstanceId,
            mapId,
            accountId,
            participants = participants,
            partyId,
            friendId,
            type,
            displayName,
            emojiLogo,
            emojiLogoBackgroundColor?.RGBA
        ).also { result ->
            if (result.isSuccess) unityJoinedSpace.tryEmit(spaceInstanceId)
        }
    }

    /**
     * currentSpaceInstanceId is kept, so connection events for that instance still update this
     * screen after the caches are cleared.
     */
    override suspend fun disconnectedFromSpace() {
        logger.i("joinSpace: disconnectedFromSpace")
        resetSpaceData()
        unityJoinedSpace.tryEmit(null)
    }

    override suspend fun showPreStartBreakoutParty(): ApiResult<Unit> {
        return unityBridge.showPreStartBreakoutPartyRequest()
    }

    override suspend fun hidePreStartBreakoutParty(): ApiResult<Unit> {
        return unityBridge.hidePreStartBreakoutPartyRequest()
    }

    /**
     * Keyed by accountId. For example, with a cache of {A, B} and new input {B, C}, Unity is sent
     * C as added and A's key as removed, and B is not sent. The cache then becomes {B, C}.
     */
    override suspend fun participantsChanged(participants: Set<BridgeSpaceParticipantDataHolder>): ApiResult<Unit> {
        logger.i("participantsChanged: $participants")
        val diff = diffByKey(
            currentParticipants,
            participants
        ) {
            it.accountId
        }
        currentParticipants.clear()
        currentParticipants.addAll(participants)
        // changed participants are not sent, only added and removed ones
        return unityBridge.participantsChanged(diff.addedValues, diff.removedKeys)
    }

    /**
     * Keyed by accountId. For example, with a cache of {A, B}, where B's appearance has changed,
     * and new input {B', C}, Unity is sent B' and C. The cache still drops A.
     */
    override suspend fun appearancesChanged(appearances: Set<BridgeAvatarDataHolder>): ApiResult<Unit> {
        val diff = diffByKey(
            currentAppearances,
            appearances
        ) {
            it.accountId
        }
        currentAppearances.clear()
        currentAppearances.addAll(appearances)
        // don't need to handle removed, so just use added/changed
        return unityBridge.appearancesChanged(diff.addedValues + diff.changedValues)
    }

    override suspend fun updateSelfGameSelected(showGameConsole: Boolean): ApiResult<Unit> {
        return unityBridge.updateSelfGameSelected(showGameConsole)
    }

    override suspend fun updateMediaStatus(accountMediaStatus: List<AccountMediaStatus>): ApiResult<Unit> {
        return unityBridge.updateAccountMediaStatus(accountMediaStatus)
    }

    override suspend fun updateDisplayNames(displayNames: List<AccountDisplayName>): ApiResult<Unit> {
        return unityBridge.updateDisplayNames(displayNames)
    }

    override suspend fun updateBlockedStatuses(blockedStatuses: List<AccountBlockedStatus>): ApiResult<Unit> {
        return unityBridge.updateBlockedStatuses(blockedStatuses)
    }

    /**
     * Keyed by partyDetails.id. Unlike participants, changed parties are sent along with added
     * ones and removed ids.
     */
    override suspend fun breakoutPartiesChanged(breakoutParties: Set<BridgePartyDataHolder>): ApiResult<Unit> {
        logger.i("breakoutPartiesChanged: $breakoutParties")
        val diff = diffByKey(
            currentParties,
            breakoutParties
        ) { it.partyDetails.id }
        currentParties.clear()
        currentParties.addAll(breakoutParties)
        return unityBridge.partiesChanged(diff.addedValues, diff.removedKeys, diff.changedValues)
    }

    override suspend fun showEquipmentSelector(): ApiResult<Unit> {
        return unityBridge.showEquipmentSelector()
    }

    override suspend fun hideEquipmentSelector(): ApiResult<Unit> {
        return unityBridge.hideEquipmentSelector()
    }

    /**
     * The !! throws a NullPointerException if this is called before joinSpace or after
     * onUserLoggedOut; the same holds for getSlotDetails and updateSpaceCustomizations.
     */
    override suspend fun showSpaceEditorMode(): ApiResult<Unit> {
        return unityBridge.showSpaceEditorMode(currentSpaceInstanceId.value!!)
    }

    override suspend fun hideSpaceEditorMode(): ApiResult<Unit> {
        return unityBridge.hideSpaceEditorMode()
    }

    override suspend fun getSlotDetails(): ApiResult<List<SlotDetails>> {
        return unityBridge.getSpaceSlotDetails(currentSpaceInstanceId.value!!)
    }

    /**
     * A null color stays null through the safe call; otherwise its RGBA value is sent.
     */
    override suspend fun updateSpaceMetadata(displayName: String, emojiLogo: String?, emojiLogoBackgroundColor: ColorHex?): ApiResult<Unit> {
        logger.i("updateSpaceMetadata: $displayName, $emojiLogo, $emojiLogoBackgroundColor")
        return unityBridge.updateSpaceMetadata(displayName, emojiLogo, emojiLogoBackgroundColor?.RGBA)
    }

     override suspend fun updateSpaceCustomizations(customizations: List<SpaceCustomization>): ApiResult<Unit> {
        logger.i("updateSpaceCustomizations: $customizations")
        // Customizations apply to the current instance, so this call also needs joinSpace to have
        // run first.
        return unityBridge.spaceCustomizationsChanged(currentSpaceInstanceId.value!!, customizations)
    }

    override suspend fun editorCategoryTypeSelected(type: SpaceEditorCategoryType): ApiResult<Unit> {
       return unityBridge.spaceEditorCategoryTypeSelected(type)
    }

    /**
     * Clears the caches and the current id but does not change unityJoinedSpace or isLoadingSpace.
     * Later connection events match no instance until joinSpace sets a new one.
     */
    internal fun onUserLoggedOut() {
        resetSpaceData()
        logger.i("onUserLoggedOut")
        currentSpaceInstanceId.value = null
    }
}
