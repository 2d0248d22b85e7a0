package live.bunch.bunchverse.unity

import amplitude.ampli.BaseEvent
import live.bunch.model.AccessToken
import live.bunch.model.AccountId
import live.bunch.model.ExperimentId
import live.bunch.model.GameKey
import live.bunch.model.Image
import live.bunch.model.PartyId
import live.bunch.model.PartyPrivacyMode
import live.bunch.model.Permission
import live.bunch.model.PermissionState
import live.bunch.model.QuantumAppId
import live.bunch.model.SaveImgRequestData
import live.bunch.model.ShareImgRequestData
import live.bunch.model.Variant
import live.bunch.model.activity.ActivitySelection
import live.bunch.model.asset.AssetId
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.ChangedAvatarComponent
import live.bunch.model.avatar.ColorRgba
import live.bunch.model.avatar.ComponentType
import live.bunch.model.equipment.EquipmentItem
import live.bunch.model.rewards.BridgeRewardType
import live.bunch.model.space.AccountBlockedStatus
import live.bunch.model.space.AccountDisplayName
import live.bunch.model.space.AccountMediaStatus
import live.bunch.model.space.BunchiePosition
import live.bunch.model.space.JoinPortalRequestData
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceType
import live.bunch.model.unity.UnityBuildType
import live.bunch.model.unity.UnityConnectionState
import live.bunch.model.unity.UnitySimulationState
import live.bunch.network.ApiResult

/**
 * This object represents our communication interface between Kotlin and Unity.
 */
interface UnityBridge {
    /** Type for connection events */
    data class ConnectionStatusChangedEvent(
        val instanceId: SpaceInstanceId?,
        val connectionState: UnityConnectionState,
    )

    /** Type for simulation events */
    data class SimulationStateChangedEvent(
        val instanceId: SpaceInstanceId?,
        val simulationState: UnitySimulationState,
    )

    // Connection Status

    /** Emits events when the Unity connection status changes */
    fun addConnectionStatusChangedEventListener(listener: (ConnectionStatusChangedEvent) -> Unit): EventListenerHandle

    // Simulation State

    /** Emits events when the Unity simulation state changes */
    fun addSimulationStateChangedEventListener(listener: (SimulationStateChangedEvent) -> Unit): EventListenerHandle

    // Space Rendering

    /**
     * Requests to join a space instance.
     *
     * @param instanceId The space instance id of the space to join
     * @param mapId The map id of the space to join
     * @param accountId The account id of the self user
     * @param participants The list of all other participants
     * @param displayName The name of the space
     * @param emojiLogo An emoji logo to display for the space
     * @param emojiLogoBackgroundColor The background color for the emoji logo UI
     *
     */
    suspend fun joinSpace(
        instanceId: SpaceInstanceId,
        mapId: AssetId,
        accountId: AccountId,
        participants: List<BridgeSpaceParticipantDataHolder>,
        partyId: PartyId?,
        friendId: AccountId?,
        type: SpaceType,
        displayName: String,
        emojiLogo: String?,
        emojiLogoBackgroundColor: ColorRgba?,
    ): ApiResult<Unit>

    /**
     * Requests the positions of bunchies in the current space.
     */
    suspend fun getBunchiePositions(): ApiResult<List<BunchiePosition>>

    /**
     * Notifies unity that the list of participants within the space has changed.
     *
     * @param participantsAdded The list of participants that were added
     * @param participantsRemoved The list of participants that were removed
     */
    suspend fun participantsChanged(
        participantsAdded: Set<BridgeSpaceParticipantDataHolder>,
        participantsRemoved: Set<AccountId>,
    ): ApiResult<Unit>

    /**
     * Notifies unity that the media statuses for participants have changed.
     *
     * @param accountsMediaStatus An account media statuses for specific participants
     */
    suspend fun updateAccountMediaStatus(accountsMediaStatus: List<AccountMediaStatus>): ApiResult<Unit>

    /**
     * Notifies unity whether the self user's game console should be shown.
     *
     * @param showGameConsole Whether the game console should be shown
     */
    suspend fun updateSelfGameSelected(showGameConsole: Boolean): ApiResult<Unit>

    /**
     * Updates blocked statuses for a set of accounts.
     *
     * @param blockedStatuses The list of blocked statuses
     */
    suspend fun updateBlockedStatuses(blockedStatuses: List<AccountBlockedStatus>): ApiResult<Unit>

    /**
     * Unity de-sync request listener.
     *
     * @param listener Listener that is invoked with the instance id of the space Unity requests a de-sync for.
     */
    fun setUnityDeSyncRequestHandler(listener: (SpaceInstanceId) -> Unit): EventListenerHandle

    /**
     * Notifies unity that the party data has changed.
     *
     * @param added One or more party data payloads that have been added
     * @param removed One or more party ids that have been removed
     * @param changed One or more party data payloads that have been changed
     */
    suspend fun partiesChanged(
        added: Set<BridgePartyDataHolder>,
        removed: Set<PartyId>,
        changed: Set<BridgePartyDataHolder>,
    ): ApiResult<Unit>

    /**
     * Notifies unity that the list of display names within the space has changed.
     *
     * @param displayNames The list of display names that was added
     */
    suspend fun updateDisplayNames(displayNames: List<AccountDisplayName>): ApiResult<Unit>

    /**
     * Ask Unity to show the onboarding dialog
     */
    suspend fun showOnboarding(): ApiResult<Unit>

    /**
     * Ask Unity to hide the onboarding dialog
     */
    suspend fun hideOnboarding(): ApiResult<Unit>

    /**
     * Ask Unity to show the onboarding panel
     */
    suspend fun showOnboardingV2(): ApiResult<Unit>

    /**
     * Ask Unity to hide the onboarding panel
     */
    suspend fun hideOnboardingV2(): ApiResult<Unit>

    /**
     * Ask Unity to show the avatar shuffler view
     */
    suspend fun showAvatarShuffler(): ApiResult<Unit>

    /**
     * Ask Unity to shuffle avatars with provided appearance
     *
     * @param leftAppearance Appearance of left avatar pre-shuffle
     * @param rightAppearance Appearance of right avatar pre-shuffle
     */
    suspend fun shuffleAvatars(
        leftAppearance: AvatarAppearance,
        rightAppearance: AvatarAppearance,
    ): ApiResult<Unit>

    /**
     * Ask unity to shuffle the avatar options in the avatar shuffler
     *
     * @param leftAppearance Appearance of left avatar pre-shuffle
     * @param rightAppearance Appearance of right avatar pre-shuffle
     */
    suspend fun shuffleOnboardingV2Avatars(
        leftAppearance: AvatarAppearance,
        rightAppearance: AvatarAppearance,
    ): ApiResult<Unit>

    /**
     * Ask unity to update the onboarding v2 mode step
     * Unity should update the UI based on the requested step
     *
     * @param step Indicates the current stage of onboarding v2
     */
    suspend fun setOnboardingV2Step(step: OnboardingV2Step): ApiResult<Unit>

    /**
     * Avatar selected listener.
     *
     * @param handler A handler that is invoked when the user selects an avatar.
     */
    fun avatarSelected(handler: ((AvatarAppearance, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * Avatar selected listener for onboarding
     *
     * @param handler A handler that is invoked when the user selects an avatar.
     */
    fun onboardingV2AvatarSelected(handler: ((AvatarAppearance, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * Require bunch access token listener
     *
     * @param handler A handler that is invoked when a bunch access token is required.
     */
    @SuppressWarnings("unused")
    fun setRequestBunchTokenRequestHandler(handler: ((Unit, (ApiResult<AccessToken>) -> Unit) -> Unit)?)

    /**
     * Show user profile request listener.
     *
     * @param handler A handler that is invoked when the user requests to show another user's profile, typically from
     *                      clicking on that user's bunchie.
     */
    fun setShowUserProfileRequestHandler(handler: ((AccountId, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * Hide user profile request listener.
     *
     * @param handler A handler that is invoked when the user requests close the profile of another user.
     */
    fun setHideUserProfileRequestHandler(handler: ((AccountId, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * Show party view request handler.
     *
     * @param handler Handler that is invoked when the user requests to view a party. Returns the party id of the
     * corresponding party.
     */
    fun setShowPartyViewRequestHandler(handler: ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * Hide party view request handler.
     *
     * @param handler Handler that is invoked when the user requests to hide a party view. Returns the party id of the
     * corresponding party.
     */
    fun setHidePartyViewRequestHandler(handler: ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * Show photobooth permission request handler.
     *
     * @param handler Handler that is invoked after requesting the photobooth view from Unity.
     */
    @SuppressWarnings("unused")
    fun setShowPhotoboothRequestListener(handler: ((Unit, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * Dismiss photobooth permission request handler.
     *
     * @param handler Handler that is invoked after requesting to dismiss the photobooth view.
     */
    @SuppressWarnings("unused")
    fun setDismissPhotoboothRequestListener(handler: ((Unit, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * Create party game selected event listener.
     *
     * @param listener Listener that is invoked with the game selected for a new party.
     */
    @SuppressWarnings("unused")
    fun addCreatePartyGameSelectedEventListener(listener: (GameKey) -> Unit): EventListenerHandle

    /**
     * Show bunchie editor event listener.
     *
     * @param listener Listener that is invoked after requesting to show the editor UI.
     */
    @SuppressWarnings("unused")
    fun addShowBunchieEditorEventListener(listener: (Unit) -> Unit): EventListenerHandle

    /**
     * Show explore modal event listener.
     *
     * @param listener Listener that is invoked after requesting to show the explore modal.
     */
    @SuppressWarnings("unused")
    fun addShowExploreModalEventListener(listener: (Unit) -> Unit): EventListenerHandle

    /**
     * Show games catalog event listener.
     *
     * @param listener Listener that is invoked after requesting to show the games catalog.
     */
    @SuppressWarnings("unused")
    fun addShowGamesCatalogEventListener(listener: (Unit) -> Unit): EventListenerHandle

    /**
     * Start party request listener.
     *
     * @param handler Handler that is invoked after requesting to start a party. Returns an activity selection.
     */
    fun addStartPartyRequestListener(
        handler: ((ActivitySelection?, (ApiResult<Unit>) -> Unit) -> Unit)?,
    )

    /**
     * Ask Unity to show the pre-start breakout party UI
     */
    @SuppressWarnings("unused")
    suspend fun showPreStartBreakoutPartyRequest(): ApiResult<Unit>

    /**
     * Ask Unity to hide the pre-start breakout party UI
     */
    @SuppressWarnings("unused")
    suspend fun hidePreStartBreakoutPartyRequest(): ApiResult<Unit>

    /**
     * Add log event listener.
     *
     * @param listener Listener that gives the message to log.
     */
    @SuppressWarnings("unused")
    fun addLogEventListener(listener: (String) -> Unit): EventListenerHandle

    /**
     * Add non-fatal log event listener.
     *
     * @param listener Listener that gives the non-fatal message to log.
     */
    @SuppressWarnings("unused")
    fun addLogNonFatalEventListener(listener: (String) -> Unit): EventListenerHandle

    fun addRequestAnalyticEventListener(listener: (BaseEvent) -> Unit): EventListenerHandle

    /**
     * Register image gallery get latest image handler
     *
     * @param handler To fetch the latest image
     */
    fun setImageGalleryGetLatestImageRequestListener(handler: ((String?, (ApiResult<Image>) -> Unit) -> Unit)?)

    /**
     * Registers image gallery save image handler
     *
     * @param handler To save an image
     */
    fun setImageGallerySaveImageRequestListener(handler: ((SaveImgRequestData, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * Set share image using shareable URL request listener
     *
     * @param handler Handler that is invoked when the user requests to share an image via shareable URL
     */
    fun setShareImageRequestListener(handler: ((ShareImgRequestData, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * Experiment exposure event listener.
     *
     * @param listener Listener that presents the exposure event for a certain experiment.
     */
    fun addExperimentExposureEventListener(listener: (ExperimentId) -> Unit): EventListenerHandle

    /**
     * Experiment variant request listener.
     *
     * @param handler Handler that retrieves the experiment variant for the given experiment ID.
     */
    fun setExperimentVariantRequestListener(handler: ((ExperimentId, (ApiResult<Variant>) -> Unit) -> Unit)?)

    /**
     * Join breakout party request listener
     *
     * @param handler Handler invoked with the party id to join as breakout party.
     */
    fun setInviteToPartyRequestHandler(handler: ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * Leave or end party request listener
     *
     * @param handler Handler invoked to leave or end party
     */
    fun setLeaveOrEndPartyRequestHandler(handler: ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * Sets permission request event listener.
     *
     * @param handler Handler that is invoked with the [Permission] to request.
     */
    fun setPermissionRequestListener(handler: ((Permission, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * Checks permission request event listener.
     *
     * @param handler Handler that is invoked with the [Permission] to check.
     */
    fun setPermissionStateRequestListener(handler: ((Permission, (ApiResult<PermissionState>) -> Unit) -> Unit)?)

    /**
     * Sets portal request event listener.
     *
     * @param handler Handler that is invoked with the [JoinPortalRequestData] to request.
     */
    fun setJoinPortalRequestListener(handler: ((JoinPortalRequestData, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * Sets party update request event listener.
     *
     * @param handler Handler that is invoked with the [Pair<PartyId, PartyPrivacyMode>] to change.
     */
    fun setPartyUpdateRequestHandler(handler: ((Pair<PartyId, PartyPrivacyMode>, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * Returns a snapshot of the edited avatar
     */
    suspend fun getEditedAvatarSnapshot(appearance: AvatarAppearance): ApiResult<ByteArray>

    /**
     * Sets avatar appearance in avatar editor for edited avatar
     */
    suspend fun setEditedAvatarAppearance(
        components: List<ChangedAvatarComponent>,
    ): ApiResult<Unit>

    /**
     * Sets the unity audio volume
     *
     * @param volume value 0 - 1.0
     */
    suspend fun setUnityAudioVolume(volume: Float): ApiResult<Unit>

    /**
     * Sets the current equipment item in unity
     *
     * @param equipmentItem equipment item to equip, or null to unequip
     */
    suspend fun setEquipment(equipmentItem: EquipmentItem?): ApiResult<Unit>

    /**
     * Sets the Unity config based on build type
     *
     * @param buildType Indicates if this is a local debug run or production run
     */
    suspend fun setUnityConfig(buildType: UnityBuildType): ApiResult<Unit>

    /**
     * Sets Quantum App configuration
     *
     * @param quantumAppId Quantum APP ID
     */
    suspend fun setQuantumAppConfig(quantumAppId: QuantumAppId, requiresCustomAuth: Boolean): ApiResult<Unit>

    /**
     * Notifies Unity that the user logged out
     */
    fun logoutEvent()

    /**
     * Returns slot details for a space instance
     *
     * @param instanceId The instance ID
     */
    suspend fun getSpaceSlotDetails(instanceId: SpaceInstanceId): ApiResult<List<SlotDetails>>

    /**
     * Updates space metadata
     *
     * @param displayName Display name of the space
     * @param emojiLogo Emoji logo in the UI
     * @param emojiLogoBackgroundColor UI color for the emoji logo UI
     */
    suspend fun updateSpaceMetadata(
        displayName: String?,
        emojiLogo: String?,
        emojiLogoBackgroundColor: ColorRgba?,
    ): ApiResult<Unit>

    /**
     * Updates customizations on a space
     *
     * @param instanceId Instance ID of the space
     * @param spaceCustomizations Current customizations of the space
     */
    suspend fun spaceCustomizationsChanged(
        instanceId: SpaceInstanceId,
        spaceCustomizations: List<SpaceCustomization>,
    ): ApiResult<Unit>

    /**
     * Sets the handler invoked when the user requests to edit the customization of a space slot
     */
    fun setEditSpaceCustomizationRequestedHandler(handler: ((SlotDetails, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * Ask Unity to show the avatar editor
     */
    suspend fun showAvatarEditor(verticalSpaceFromBottom: Float): ApiResult<Unit>

    /**
     * Ask Unity to hide the avatar editor
     */
    suspend fun hideAvatarEditor(): ApiResult<Unit>

    /**
     * Ask Unity to show the equipment selector
     */
    suspend fun showEquipmentSelector(): ApiResult<Unit>

    /**
     * Ask Unity to hide the equipment selector
     */
    suspend fun hideEquipmentSelector(): ApiResult<Unit>

    /**
     * Ask Unity to show space editor room mode
     */
    suspend fun showSpaceEditorMode(instanceId: SpaceInstanceId): ApiResult<Unit>

    /**
     * Ask Unity to hide space editor room mode
     */
    suspend fun hideSpaceEditorMode(): ApiResult<Unit>

    /**
     * Ask Unity to change active space editor menu sub panel
     *
     * @param category The active space editor sub panel category
     */
    suspend fun spaceEditorCategoryTypeSelected(category: SpaceEditorCategoryType): ApiResult<Unit>

    /**
     * Ask Unity to update the equipment selector panel with active item
     *
     * @param type the selected avatar component type
     */
    suspend fun componentTypeSelected(type: ComponentType): ApiResult<Unit>

    /**
     * Ask Unity to update the avatar editor preview with new appearance
     *
     * @param appearances the appearances current to be set
     */
    suspend fun appearancesChanged(appearances: Set<BridgeAvatarDataHolder>): ApiResult<Unit>

    /**
     * Map mode: entering and leaving it, and Unity's request to leave it (null clears the handler).
     */
    suspend fun enterMapMode(): ApiResult<Unit>

    suspend fun exitMapMode(): ApiResult<Unit>

    fun setRequestExitMapModeListener(handler: ((Unit, (ApiResult<Unit>) -> Unit) -> Unit)?)

    /**
     * The claim-reward view, shown with the reward's kind and prize amount; its buttons' event
     * comes once the reward has been claimed in Unity.
     */
    suspend fun showRewardsScreen(rewardType: BridgeRewardType, amount: UInt): ApiResult<Unit>

    suspend fun hideRewardsScreen(): ApiResult<Unit>

    fun showRewardsButtonsEvent(listener: (Unit) -> Unit): EventListenerHandle

    /**
     * The avatar profile view: shown for an account with its emote, pose and weather (each may be
     * absent), updated, hidden, snapshotted, its emote selector, and its tap events.
     */
    suspend fun showProfileScreen(
        accountId: AccountId,
        emoteAssetId: AssetId?,
        poseAssetId: AssetId?,
        weatherAssetId: AssetId?,
        isCurrentUser: Boolean,
    ): ApiResult<Unit>

    suspend fun updateProfileScreen(emoteAssetId: AssetId?, poseAssetId: AssetId?, weatherAssetId: AssetId?): ApiResult<Unit>

    suspend fun hideProfileScreen(): ApiResult<Unit>

    suspend fun getProfileSnapshot(): ApiResult<ByteArray>

    suspend fun showEmoteSelector(): ApiResult<Unit>

    suspend fun hideEmoteSelector(): ApiResult<Unit>

    fun addTappedBunchieEventListener(listener: (Unit) -> Unit): EventListenerHandle

    fun addTappedEmoteEventListener(listener: (AssetId) -> Unit): EventListenerHandle

    fun addTappedOutsideEmoteEventListener(listener: (Unit) -> Unit): EventListenerHandle
}
