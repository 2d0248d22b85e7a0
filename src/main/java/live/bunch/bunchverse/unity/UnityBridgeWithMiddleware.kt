/*
 * Wraps an existing UnityBridge so that each of its methods passes through an ApiMiddleware before
 * it reaches the wrapped bridge. Each override builds an ApiMiddleware.Meta from three parts: the
 * method name, a map from each parameter name to its argument, and one direction attribute from
 * BridgeLoggingMiddleware. It then hands the middleware a lambda. That lambda reads every argument
 * back from the Meta the middleware passes in, casts it to the declared type and calls the same
 * method on the wrapped bridge, so the caller gets whatever the middleware returns. Suspending
 * methods go through onPerformSuspendingApiCall and plain ones through onPerformApiCall, and the
 * wrapper holds no state beyond its two constructor references.
 */
package live.bunch.bunchverse.unity

import amplitude.ampli.BaseEvent
import live.bunch.bunchverse.unity.BridgeLoggingMiddleware.Companion.ATTRIBUTE_API_CALL_NATIVE_TO_UNITY
import live.bunch.bunchverse.unity.BridgeLoggingMiddleware.Companion.ATTRIBUTE_API_CALL_UNITY_TO_NATIVE
import live.bunch.bunchverse.unity.BridgeLoggingMiddleware.Companion.ATTRIBUTE_EVENT_NATIVE_TO_UNITY
import live.bunch.bunchverse.unity.BridgeLoggingMiddleware.Companion.ATTRIBUTE_EVENT_UNITY_TO_NATIVE
import live.bunch.middleware.ApiMiddleware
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
 * Passes every bridge call through the middleware, tagged with its direction (native to Unity or
 * Unity to native, call or event), and makes it with the parameters the middleware hands back, so
 * a middleware may wrap the listeners and handlers it is given.
 */
@Suppress("UNCHECKED_CAST")
internal class UnityBridgeWithMiddleware(
    private val original: UnityBridge,
    private val middleware: ApiMiddleware,
) : UnityBridge {
    /**
     * Listener registrations that carry events from Unity to native are tagged
     * ATTRIBUTE_EVENT_UNITY_TO_NATIVE. The wrapper stores neither the listener nor the returned
     * EventListenerHandle. The handle is whatever the middleware returns, which is the wrapped
     * bridge's handle only if the middleware runs the lambda and passes its result through.
     */
    override fun addConnectionStatusChangedEventListener(listener: (UnityBridge.ConnectionStatusChangedEvent) -> Unit): EventListenerHandle =
        middleware.onPerformApiCall(ApiMiddleware.Meta("addConnectionStatusChangedEventListener", mapOf("listener" to listener), setOf(ATTRIBUTE_EVENT_UNITY_TO_NATIVE))) {
            // The listener is read from functionParameters, not from the method argument, so a
            // middleware that stores a wrapping function under the "listener" key gets that
            // wrapper registered instead. After erasure the cast only checks that the value is a
            // one-argument function. A function with the wrong argument type therefore fails
            // later, when an event is delivered, not here.
            original.addConnectionStatusChangedEventListener(
                it.functionParameters["listener"] as (UnityBridge.ConnectionStatusChangedEvent) -> Unit,
            )
        }

    /**
     * The key "listener" must be spelled the same in the Meta map and in the lookup below. If it
     * is not, the lookup yields null and the cast to the non-null function type throws before the
     * wrapped bridge is reached.
     */
    override fun addSimulationStateChangedEventListener(listener: (UnityBridge.SimulationStateChangedEvent) -> Unit): EventListenerHandle =
        middleware.onPerformApiCall(ApiMiddleware.Meta("addSimulationStateChangedEventListener", mapOf("listener" to listener), setOf(ATTRIBUTE_EVENT_UNITY_TO_NATIVE))) {
            original.addSimulationStateChangedEventListener(
                it.functionParameters["listener"] as (UnityBridge.SimulationStateChangedEvent) -> Unit,
            )
        }

    /**
     * All ten arguments go into the map under their own parameter names, including the nullable
     * partyId, friendId, emojiLogo and emojiLogoBackgroundColor. A null argument is stored as an
     * entry with a null value, so the lookup gives null back and the nullable casts accept it.
     */
    override suspend fun joinSpace(instanceId: SpaceInstanceId, mapId: AssetId, accountId: AccountId, participants: List<BridgeSpaceParticipantDataHolder>, partyId: PartyId?, friendId: AccountId?, type: SpaceType, displayName: String, emojiLogo: String?, emojiLogoBackgroundColor: ColorRgba?): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("joinSpace", mapOf("instanceId" to instanceId, "mapId" to mapId, "accountId" to accountId, "participants" to participants, "partyId" to partyId, "friendId" to friendId, "type" to type, "displayName" to displayName, "emojiLogo" to emojiLogo, "emojiLogoBackgroundColor" to emojiLogoBackgroundColor), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            // Arguments are passed by position in joinSpace's parameter order. The participants
            // value is checked only as a List, so its element type is not verified at this cast.
            // Wrong elements surface only when the wrapped bridge reads them.
            original.joinSpace(
                it.functionParameters["instanceId"] as SpaceInstanceId,
                it.functionParameters["mapId"] as AssetId,
                it.functionParameters["accountId"] as AccountId,
                it.functionParameters["participants"] as List<BridgeSpaceParticipantDataHolder>,
                it.functionParameters["partyId"] as PartyId?,
                it.functionParameters["friendId"] as AccountId?,
                it.functionParameters["type"] as SpaceType,
                it.functionParameters["displayName"] as String,
                it.functionParameters["emojiLogo"] as String?,
                it.functionParameters["emojiLogoBackgroundColor"] as ColorRgba?,
            )
        }

    /**
     * With no parameters the Meta carries an empty map, and the lambda never reads the Meta it
     * receives. A middleware can therefore observe, delay or replace the result, but it cannot
     * change what is sent to the wrapped bridge.
     */
    override suspend fun getBunchiePositions(): ApiResult<List<BunchiePosition>> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("getBunchiePositions", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.getBunchiePositions()
        }

    /**
     * Both sets are stored under separate keys. An empty set is stored and forwarded like any
     * other value, so the wrapped bridge still receives the call when nothing changed.
     */
    override suspend fun participantsChanged(participantsAdded: Set<BridgeSpaceParticipantDataHolder>, participantsRemoved: Set<AccountId>): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("participantsChanged", mapOf("participantsAdded" to participantsAdded, "participantsRemoved" to participantsRemoved), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            // Added comes first and removed second, matching participantsChanged's parameter
            // order. The two casts check only that each value is a Set, not the element types
            // BridgeSpaceParticipantDataHolder and AccountId.
            original.participantsChanged(
                it.functionParameters["participantsAdded"] as Set<BridgeSpaceParticipantDataHolder>,
                it.functionParameters["participantsRemoved"] as Set<AccountId>,
            )
        }

    /**
     * The list is put in the map and read back unchanged unless a middleware replaces the entry.
     * The cast back checks only that the value is a List.
     */
    override suspend fun updateAccountMediaStatus(accountsMediaStatus: List<AccountMediaStatus>): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("updateAccountMediaStatus", mapOf("accountsMediaStatus" to accountsMediaStatus), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.updateAccountMediaStatus(
                it.functionParameters["accountsMediaStatus"] as List<AccountMediaStatus>,
            )
        }

    /**
     * showGameConsole is stored boxed in the map. Casting it back to Boolean throws if a
     * middleware replaces the entry with null or with a value of another type.
     */
    override suspend fun updateSelfGameSelected(showGameConsole: Boolean): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("updateSelfGameSelected", mapOf("showGameConsole" to showGameConsole), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.updateSelfGameSelected(
                it.functionParameters["showGameConsole"] as Boolean,
            )
        }

    /**
     * Forwards the blocked statuses exactly as the middleware leaves them under "blockedStatuses".
     * An empty list is passed on as is.
     */
    override suspend fun updateBlockedStatuses(blockedStatuses: List<AccountBlockedStatus>): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("updateBlockedStatuses", mapOf("blockedStatuses" to blockedStatuses), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.updateBlockedStatuses(
                it.functionParameters["blockedStatuses"] as List<AccountBlockedStatus>,
            )
        }

    /**
     * Although the name says Handler, this takes a plain one-argument listener and returns an
     * EventListenerHandle. For that reason it is tagged as a Unity-to-native event, not as a call
     * that expects a reply.
     */
    override fun setUnityDeSyncRequestHandler(listener: (SpaceInstanceId) -> Unit): EventListenerHandle =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setUnityDeSyncRequestHandler", mapOf("listener" to listener), setOf(ATTRIBUTE_EVENT_UNITY_TO_NATIVE))) {
            original.setUnityDeSyncRequestHandler(
                it.functionParameters["listener"] as (SpaceInstanceId) -> Unit,
            )
        }

    /**
     * The three sets are stored under "added", "removed" and "changed" and forwarded in that
     * order.
     */
    override suspend fun partiesChanged(added: Set<BridgePartyDataHolder>, removed: Set<PartyId>, changed: Set<BridgePartyDataHolder>): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("partiesChanged", mapOf("added" to added, "removed" to removed, "changed" to changed), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            // added and changed have the same type, Set<BridgePartyDataHolder>, so exchanging
            // their two lookups would still compile and would silently swap them. Keep the key
            // order matched to partiesChanged's parameters.
            original.partiesChanged(
                it.functionParameters["added"] as Set<BridgePartyDataHolder>,
                it.functionParameters["removed"] as Set<PartyId>,
                it.functionParameters["changed"] as Set<BridgePartyDataHolder>,
            )
        }

    /**
     * One list argument under "displayNames", cast back to List only.
     */
    override suspend fun updateDisplayNames(displayNames: List<AccountDisplayName>): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("updateDisplayNames", mapOf("displayNames" to displayNames), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.updateDisplayNames(
                it.functionParameters["displayNames"] as List<AccountDisplayName>,
            )
        }

    /**
     * Show and hide onboarding calls carry no arguments, so the empty map gives a middleware
     * nothing to rewrite. Only the method name and the NATIVE_TO_UNITY attribute describe the
     * call.
     */
    override suspend fun showOnboarding(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("showOnboarding", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.showOnboarding()
        }

    override suspend fun hideOnboarding(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("hideOnboarding", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.hideOnboarding()
        }

    /**
     * The V2 onboarding calls are routed separately from showOnboarding and hideOnboarding, with
     * distinct method names in the Meta, so a middleware can tell the two flows apart.
     */
    override suspend fun showOnboardingV2(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("showOnboardingV2", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.showOnboardingV2()
        }

    override suspend fun hideOnboardingV2(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("hideOnboardingV2", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.hideOnboardingV2()
        }

    /**
     * No arguments, so the Meta map is empty and the wrapped call is fixed.
     */
    override suspend fun showAvatarShuffler(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("showAvatarShuffler", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.showAvatarShuffler()
        }

    /**
     * Both appearances have the same type, so "leftAppearance" and "rightAppearance" must each map
     * to their own position. A mixed-up key would swap left and right without any cast failing.
     */
    override suspend fun shuffleAvatars(leftAppearance: AvatarAppearance, rightAppearance: AvatarAppearance): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("shuffleAvatars", mapOf("leftAppearance" to leftAppearance, "rightAppearance" to rightAppearance), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.shuffleAvatars(
                it.functionParameters["leftAppearance"] as AvatarAppearance,
                it.functionParameters["rightAppearance"] as AvatarAppearance,
            )
        }

    /**
     * Same left and right pairing as shuffleAvatars, but under its own method name so a middleware
     * can tell the onboarding V2 shuffle apart.
     */
    override suspend fun shuffleOnboardingV2Avatars(leftAppearance: AvatarAppearance, rightAppearance: AvatarAppearance): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("shuffleOnboardingV2Avatars", mapOf("leftAppearance" to leftAppearance, "rightAppearance" to rightAppearance), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.shuffleOnboardingV2Avatars(
                it.functionParameters["leftAppearance"] as AvatarAppearance,
                it.functionParameters["rightAppearance"] as AvatarAppearance,
            )
        }

    /**
     * The step is cast back to OnboardingV2Step. The cast throws if a middleware stores null or
     * another type under "step".
     */
    override suspend fun setOnboardingV2Step(step: OnboardingV2Step): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("setOnboardingV2Step", mapOf("step" to step), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.setOnboardingV2Step(
                it.functionParameters["step"] as OnboardingV2Step,
            )
        }

    /**
     * Handlers that Unity calls and that expect a reply are tagged
     * ATTRIBUTE_API_CALL_UNITY_TO_NATIVE and return Unit. Each handler receives the request value
     * and a callback that takes an ApiResult. The handler is nullable, and a null is stored in the
     * map and forwarded after the nullable cast.
     */
    override fun avatarSelected(handler: ((AvatarAppearance, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("avatarSelected", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            // After erasure the cast checks only that the value is a two-argument function, or
            // null. A middleware that wraps the handler must keep the same parameter shape, or the
            // failure appears only when Unity invokes it.
            original.avatarSelected(
                it.functionParameters["handler"] as ((AvatarAppearance, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    /**
     * Same shape as avatarSelected, but with its own method name in the Meta so the onboarding V2
     * selection can be told apart.
     */
    override fun onboardingV2AvatarSelected(handler: ((AvatarAppearance, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("onboardingV2AvatarSelected", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.onboardingV2AvatarSelected(
                it.functionParameters["handler"] as ((AvatarAppearance, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    /**
     * The request value is Unit, so the handler's first argument carries nothing. Only the
     * callback, which takes an ApiResult<AccessToken>, carries data back.
     */
    override fun setRequestBunchTokenRequestHandler(handler: ((Unit, (ApiResult<AccessToken>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setRequestBunchTokenRequestHandler", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setRequestBunchTokenRequestHandler(
                it.functionParameters["handler"] as ((Unit, (ApiResult<AccessToken>) -> Unit) -> Unit)?,
            )
        }

    /**
     * Both show and hide profile handlers receive an AccountId and reply through an
     * ApiResult<Unit> callback. Each is routed under its own name.
     */
    override fun setShowUserProfileRequestHandler(handler: ((AccountId, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setShowUserProfileRequestHandler", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setShowUserProfileRequestHandler(
                it.functionParameters["handler"] as ((AccountId, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    override fun setHideUserProfileRequestHandler(handler: ((AccountId, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setHideUserProfileRequestHandler", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setHideUserProfileRequestHandler(
                it.functionParameters["handler"] as ((AccountId, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    /**
     * Both show and hide party view handlers receive a PartyId. Passing null forwards null to the
     * wrapped bridge.
     */
    override fun setShowPartyViewRequestHandler(handler: ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setShowPartyViewRequestHandler", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setShowPartyViewRequestHandler(
                it.functionParameters["handler"] as ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    override fun setHidePartyViewRequestHandler(handler: ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setHidePartyViewRequestHandler", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setHidePartyViewRequestHandler(
                it.functionParameters["handler"] as ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    /**
     * Uses the handler shape with a Unit request value, like the token request, even though the
     * name says Listener.
     */
    override fun setShowPhotoboothRequestListener(handler: ((Unit, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setShowPhotoboothRequestListener", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setShowPhotoboothRequestListener(
                it.functionParameters["handler"] as ((Unit, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    /**
     * Mirrors setShowPhotoboothRequestListener with its own method name. The handler may be null.
     */
    override fun setDismissPhotoboothRequestListener(handler: ((Unit, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setDismissPhotoboothRequestListener", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setDismissPhotoboothRequestListener(
                it.functionParameters["handler"] as ((Unit, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    /**
     * The listener receives a GameKey for each event. The erased cast does not check that argument
     * type.
     */
    override fun addCreatePartyGameSelectedEventListener(listener: (GameKey) -> Unit): EventListenerHandle =
        middleware.onPerformApiCall(ApiMiddleware.Meta("addCreatePartyGameSelectedEventListener", mapOf("listener" to listener), setOf(ATTRIBUTE_EVENT_UNITY_TO_NATIVE))) {
            original.addCreatePartyGameSelectedEventListener(
                it.functionParameters["listener"] as (GameKey) -> Unit,
            )
        }

    /**
     * Listeners with a Unit argument receive no data, only the fact that the event happened.
     */
    override fun addShowBunchieEditorEventListener(listener: (Unit) -> Unit): EventListenerHandle =
        middleware.onPerformApiCall(ApiMiddleware.Meta("addShowBunchieEditorEventListener", mapOf("listener" to listener), setOf(ATTRIBUTE_EVENT_UNITY_TO_NATIVE))) {
            original.addShowBunchieEditorEventListener(
                it.functionParameters["listener"] as (Unit) -> Unit,
            )
        }

    override fun addShowExploreModalEventListener(listener: (Unit) -> Unit): EventListenerHandle =
        middleware.onPerformApiCall(ApiMiddleware.Meta("addShowExploreModalEventListener", mapOf("listener" to listener), setOf(ATTRIBUTE_EVENT_UNITY_TO_NATIVE))) {
            original.addShowExploreModalEventListener(
                it.functionParameters["listener"] as (Unit) -> Unit,
            )
        }

    /**
     * Same Unit-argument listener pattern as the editor and explore listeners, tagged as a
     * Unity-to-native event.
     */
    override fun addShowGamesCatalogEventListener(listener: (Unit) -> Unit): EventListenerHandle =
        middleware.onPerformApiCall(ApiMiddleware.Meta("addShowGamesCatalogEventListener", mapOf("listener" to listener), setOf(ATTRIBUTE_EVENT_UNITY_TO_NATIVE))) {
            original.addShowGamesCatalogEventListener(
                it.functionParameters["listener"] as (Unit) -> Unit,
            )
        }

    /**
     * Although the name says add…Listener, this has the set…Handler shape: it takes a nullable
     * two-argument handler, returns Unit and is tagged as a Unity-to-native call. The
     * ActivitySelection passed to that handler is itself nullable.
     */
    override fun addStartPartyRequestListener(handler: ((ActivitySelection?, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("addStartPartyRequestListener", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.addStartPartyRequestListener(
                it.functionParameters["handler"] as ((ActivitySelection?, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    /**
     * The show and hide pre-start breakout requests take no arguments. Their ApiResult<Unit> comes
     * back through the middleware.
     */
    override suspend fun showPreStartBreakoutPartyRequest(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("showPreStartBreakoutPartyRequest", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.showPreStartBreakoutPartyRequest()
        }

    override suspend fun hidePreStartBreakoutPartyRequest(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("hidePreStartBreakoutPartyRequest", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.hidePreStartBreakoutPartyRequest()
        }

    /**
     * The plain log and non-fatal log listeners both take a String. They are routed under separate
     * method names, so a middleware can treat them differently.
     */
    override fun addLogEventListener(listener: (String) -> Unit): EventListenerHandle =
        middleware.onPerformApiCall(ApiMiddleware.Meta("addLogEventListener", mapOf("listener" to listener), setOf(ATTRIBUTE_EVENT_UNITY_TO_NATIVE))) {
            original.addLogEventListener(
                it.functionParameters["listener"] as (String) -> Unit,
            )
        }

    override fun addLogNonFatalEventListener(listener: (String) -> Unit): EventListenerHandle =
        middleware.onPerformApiCall(ApiMiddleware.Meta("addLogNonFatalEventListener", mapOf("listener" to listener), setOf(ATTRIBUTE_EVENT_UNITY_TO_NATIVE))) {
            original.addLogNonFatalEventListener(
                it.functionParameters["listener"] as (String) -> Unit,
            )
        }

    /**
     * The listener receives an ampli BaseEvent. As with the other listeners, the middleware may
     * substitute a wrapping function under "listener".
     */
    override fun addRequestAnalyticEventListener(listener: (BaseEvent) -> Unit): EventListenerHandle =
        middleware.onPerformApiCall(ApiMiddleware.Meta("addRequestAnalyticEventListener", mapOf("listener" to listener), setOf(ATTRIBUTE_EVENT_UNITY_TO_NATIVE))) {
            original.addRequestAnalyticEventListener(
                it.functionParameters["listener"] as (BaseEvent) -> Unit,
            )
        }

    /**
     * The handler's request value is a nullable String, and its callback takes an
     * ApiResult<Image>. The erased cast checks neither.
     */
    override fun setImageGalleryGetLatestImageRequestListener(handler: ((String?, (ApiResult<Image>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setImageGalleryGetLatestImageRequestListener", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setImageGalleryGetLatestImageRequestListener(
                it.functionParameters["handler"] as ((String?, (ApiResult<Image>) -> Unit) -> Unit)?,
            )
        }

    /**
     * The save and share image handlers receive the request data types SaveImgRequestData and
     * ShareImgRequestData, and both reply with ApiResult<Unit>.
     */
    override fun setImageGallerySaveImageRequestListener(handler: ((SaveImgRequestData, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setImageGallerySaveImageRequestListener", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setImageGallerySaveImageRequestListener(
                it.functionParameters["handler"] as ((SaveImgRequestData, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    override fun setShareImageRequestListener(handler: ((ShareImgRequestData, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setShareImageRequestListener", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setShareImageRequestListener(
                it.functionParameters["handler"] as ((ShareImgRequestData, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    /**
     * Exposure is a one-way event carrying an ExperimentId, so it returns a handle. The variant
     * request below expects a reply and returns Unit.
     */
    override fun addExperimentExposureEventListener(listener: (ExperimentId) -> Unit): EventListenerHandle =
        middleware.onPerformApiCall(ApiMiddleware.Meta("addExperimentExposureEventListener", mapOf("listener" to listener), setOf(ATTRIBUTE_EVENT_UNITY_TO_NATIVE))) {
            original.addExperimentExposureEventListener(
                it.functionParameters["listener"] as (ExperimentId) -> Unit,
            )
        }

    /**
     * The callback takes an ApiResult<Variant>, so this is routed as a Unity-to-native call, not
     * as an event.
     */
    override fun setExperimentVariantRequestListener(handler: ((ExperimentId, (ApiResult<Variant>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setExperimentVariantRequestListener", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setExperimentVariantRequestListener(
                it.functionParameters["handler"] as ((ExperimentId, (ApiResult<Variant>) -> Unit) -> Unit)?,
            )
        }

    /**
     * The invite and leave-or-end party handlers both take a PartyId and reply with
     * ApiResult<Unit>. They differ only in name.
     */
    override fun setInviteToPartyRequestHandler(handler: ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setInviteToPartyRequestHandler", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setInviteToPartyRequestHandler(
                it.functionParameters["handler"] as ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    override fun setLeaveOrEndPartyRequestHandler(handler: ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setLeaveOrEndPartyRequestHandler", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setLeaveOrEndPartyRequestHandler(
                it.functionParameters["handler"] as ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    /**
     * The permission request replies with ApiResult<Unit>, while the state request below replies
     * with ApiResult<PermissionState>. Both receive the same Permission value.
     */
    override fun setPermissionRequestListener(handler: ((Permission, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setPermissionRequestListener", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setPermissionRequestListener(
                it.functionParameters["handler"] as ((Permission, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    override fun setPermissionStateRequestListener(handler: ((Permission, (ApiResult<PermissionState>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setPermissionStateRequestListener", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setPermissionStateRequestListener(
                it.functionParameters["handler"] as ((Permission, (ApiResult<PermissionState>) -> Unit) -> Unit)?,
            )
        }

    /**
     * The handler receives JoinPortalRequestData and a callback that takes an ApiResult<Unit>.
     */
    override fun setJoinPortalRequestListener(handler: ((JoinPortalRequestData, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setJoinPortalRequestListener", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setJoinPortalRequestListener(
                it.functionParameters["handler"] as ((JoinPortalRequestData, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    /**
     * The request value is a Pair of PartyId and PartyPrivacyMode. Erasure leaves that structure
     * unchecked at the cast.
     */
    override fun setPartyUpdateRequestHandler(handler: ((Pair<PartyId, PartyPrivacyMode>, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setPartyUpdateRequestHandler", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setPartyUpdateRequestHandler(
                it.functionParameters["handler"] as ((Pair<PartyId, PartyPrivacyMode>, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    /**
     * The ApiResult<ByteArray> from the wrapped bridge reaches the caller only as the middleware's
     * return value. If the middleware substitutes another result, the caller receives that one
     * instead.
     */
    override suspend fun getEditedAvatarSnapshot(appearance: AvatarAppearance): ApiResult<ByteArray> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("getEditedAvatarSnapshot", mapOf("appearance" to appearance), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.getEditedAvatarSnapshot(
                it.functionParameters["appearance"] as AvatarAppearance,
            )
        }

    /**
     * The changed components travel as one List under "components". The cast checks only that the
     * value is a List.
     */
    override suspend fun setEditedAvatarAppearance(components: List<ChangedAvatarComponent>): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("setEditedAvatarAppearance", mapOf("components" to components), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.setEditedAvatarAppearance(
                it.functionParameters["components"] as List<ChangedAvatarComponent>,
            )
        }

    /**
     * volume is stored in the map as a boxed Float. A middleware that writes a Double back under
     * "volume" makes this cast throw, because a boxed Double is not a Float.
     */
    override suspend fun setUnityAudioVolume(volume: Float): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("setUnityAudioVolume", mapOf("volume" to volume), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.setUnityAudioVolume(
                it.functionParameters["volume"] as Float,
            )
        }

    /**
     * equipmentItem is nullable, and a null is forwarded to the wrapped bridge through the
     * nullable cast.
     */
    override suspend fun setEquipment(equipmentItem: EquipmentItem?): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("setEquipment", mapOf("equipmentItem" to equipmentItem), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.setEquipment(
                it.functionParameters["equipmentItem"] as EquipmentItem?,
            )
        }

    /**
     * The build type is cast back to UnityBuildType. A missing or null entry throws at the cast.
     */
    override suspend fun setUnityConfig(buildType: UnityBuildType): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("setUnityConfig", mapOf("buildType" to buildType), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.setUnityConfig(
                it.functionParameters["buildType"] as UnityBuildType,
            )
        }

    /**
     * The app id and the custom-auth flag are forwarded by position in setQuantumAppConfig's
     * order. The Boolean is unboxed from the map.
     */
    override suspend fun setQuantumAppConfig(quantumAppId: QuantumAppId, requiresCustomAuth: Boolean): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("setQuantumAppConfig", mapOf("quantumAppId" to quantumAppId, "requiresCustomAuth" to requiresCustomAuth), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.setQuantumAppConfig(
                it.functionParameters["quantumAppId"] as QuantumAppId,
                it.functionParameters["requiresCustomAuth"] as Boolean,
            )
        }

    /**
     * This is the only method tagged ATTRIBUTE_EVENT_NATIVE_TO_UNITY. It has no arguments, returns
     * Unit and does not suspend, so nothing comes back to the caller.
     */
    override fun logoutEvent(): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("logoutEvent", emptyMap(), setOf(ATTRIBUTE_EVENT_NATIVE_TO_UNITY))) {
            original.logoutEvent()
        }

    /**
     * The instanceId is stored and read back under the same key, and the resulting
     * ApiResult<List<SlotDetails>> passes back through the middleware.
     */
    override suspend fun getSpaceSlotDetails(instanceId: SpaceInstanceId): ApiResult<List<SlotDetails>> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("getSpaceSlotDetails", mapOf("instanceId" to instanceId), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.getSpaceSlotDetails(
                it.functionParameters["instanceId"] as SpaceInstanceId,
            )
        }

    /**
     * All three arguments are nullable, and null entries are stored and forwarded unchanged.
     */
    override suspend fun updateSpaceMetadata(displayName: String?, emojiLogo: String?, emojiLogoBackgroundColor: ColorRgba?): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("updateSpaceMetadata", mapOf("displayName" to displayName, "emojiLogo" to emojiLogo, "emojiLogoBackgroundColor" to emojiLogoBackgroundColor), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            // displayName and emojiLogo are both String?, so exchanging their two lookups would
            // compile and silently swap them. The order must follow updateSpaceMetadata's
            // parameters.
            original.updateSpaceMetadata(
                it.functionParameters["displayName"] as String?,
                it.functionParameters["emojiLogo"] as String?,
                it.functionParameters["emojiLogoBackgroundColor"] as ColorRgba?,
            )
        }

    /**
     * The instance id comes first and the customizations list second, matching
     * spaceCustomizationsChanged's parameter order.
     */
    override suspend fun spaceCustomizationsChanged(instanceId: SpaceInstanceId, spaceCustomizations: List<SpaceCustomization>): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("spaceCustomizationsChanged", mapOf("instanceId" to instanceId, "spaceCustomizations" to spaceCustomizations), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.spaceCustomizationsChanged(
                it.functionParameters["instanceId"] as SpaceInstanceId,
                it.functionParameters["spaceCustomizations"] as List<SpaceCustomization>,
            )
        }

    /**
     * The handler receives SlotDetails and replies with ApiResult<Unit>. A null handler is
     * forwarded as null.
     */
    override fun setEditSpaceCustomizationRequestedHandler(handler: ((SlotDetails, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setEditSpaceCustomizationRequestedHandler", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setEditSpaceCustomizationRequestedHandler(
                it.functionParameters["handler"] as ((SlotDetails, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    /**
     * verticalSpaceFromBottom is a boxed Float, with the same Float-only cast rule as
     * setUnityAudioVolume.
     */
    override suspend fun showAvatarEditor(verticalSpaceFromBottom: Float): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("showAvatarEditor", mapOf("verticalSpaceFromBottom" to verticalSpaceFromBottom), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.showAvatarEditor(
                it.functionParameters["verticalSpaceFromBottom"] as Float,
            )
        }

    /**
     * These hide and show calls take no arguments. Each builds an empty-map Meta, and the lambda
     * forwards the call unchanged.
     */
    override suspend fun hideAvatarEditor(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("hideAvatarEditor", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.hideAvatarEditor()
        }

    override suspend fun showEquipmentSelector(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("showEquipmentSelector", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.showEquipmentSelector()
        }

    override suspend fun hideEquipmentSelector(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("hideEquipmentSelector", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.hideEquipmentSelector()
        }

    /**
     * Entering space editor mode needs the instance id. hideSpaceEditorMode below takes none.
     */
    override suspend fun showSpaceEditorMode(instanceId: SpaceInstanceId): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("showSpaceEditorMode", mapOf("instanceId" to instanceId), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.showSpaceEditorMode(
                it.functionParameters["instanceId"] as SpaceInstanceId,
            )
        }

    override suspend fun hideSpaceEditorMode(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("hideSpaceEditorMode", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.hideSpaceEditorMode()
        }

    /**
     * The category is cast back to SpaceEditorCategoryType. A null entry throws.
     */
    override suspend fun spaceEditorCategoryTypeSelected(category: SpaceEditorCategoryType): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("spaceEditorCategoryTypeSelected", mapOf("category" to category), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.spaceEditorCategoryTypeSelected(
                it.functionParameters["category"] as SpaceEditorCategoryType,
            )
        }

    /**
     * The type is cast back to ComponentType before forwarding.
     */
    override suspend fun componentTypeSelected(type: ComponentType): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("componentTypeSelected", mapOf("type" to type), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.componentTypeSelected(
                it.functionParameters["type"] as ComponentType,
            )
        }

    /**
     * The set of BridgeAvatarDataHolder values is checked only as a Set at the cast.
     */
    override suspend fun appearancesChanged(appearances: Set<BridgeAvatarDataHolder>): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("appearancesChanged", mapOf("appearances" to appearances), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.appearancesChanged(
                it.functionParameters["appearances"] as Set<BridgeAvatarDataHolder>,
            )
        }

    /**
     * The enter and exit map mode calls are plain no-argument calls from native to Unity.
     */
    override suspend fun enterMapMode(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("enterMapMode", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.enterMapMode()
        }

    override suspend fun exitMapMode(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("exitMapMode", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.exitMapMode()
        }

    /**
     * Unity's request to exit map mode uses the Unit-request handler shape. The reply goes through
     * the ApiResult<Unit> callback.
     */
    override fun setRequestExitMapModeListener(handler: ((Unit, (ApiResult<Unit>) -> Unit) -> Unit)?): Unit =
        middleware.onPerformApiCall(ApiMiddleware.Meta("setRequestExitMapModeListener", mapOf("handler" to handler), setOf(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE))) {
            original.setRequestExitMapModeListener(
                it.functionParameters["handler"] as ((Unit, (ApiResult<Unit>) -> Unit) -> Unit)?,
            )
        }

    /**
     * amount is a UInt, an inline value class, so it is stored boxed in the map. A middleware that
     * replaces it with an Int makes the cast to UInt throw.
     */
    override suspend fun showRewardsScreen(rewardType: BridgeRewardType, amount: UInt): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("showRewardsScreen", mapOf("rewardType" to rewardType, "amount" to amount), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            // rewardType comes first and amount second, matching showRewardsScreen's parameter
            // order.
            original.showRewardsScreen(
                it.functionParameters["rewardType"] as BridgeRewardType,
                it.functionParameters["amount"] as UInt,
            )
        }

    override suspend fun hideRewardsScreen(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("hideRewardsScreen", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.hideRewardsScreen()
        }

    /**
     * Although the name reads like an event being sent, this registers a listener, returns an
     * EventListenerHandle and is tagged ATTRIBUTE_EVENT_UNITY_TO_NATIVE.
     */
    override fun showRewardsButtonsEvent(listener: (Unit) -> Unit): EventListenerHandle =
        middleware.onPerformApiCall(ApiMiddleware.Meta("showRewardsButtonsEvent", mapOf("listener" to listener), setOf(ATTRIBUTE_EVENT_UNITY_TO_NATIVE))) {
            original.showRewardsButtonsEvent(
                it.functionParameters["listener"] as (Unit) -> Unit,
            )
        }

    /**
     * The three optional asset ids and the isCurrentUser flag are all stored by name. A null asset
     * id is kept as a null entry.
     */
    override suspend fun showProfileScreen(accountId: AccountId, emoteAssetId: AssetId?, poseAssetId: AssetId?, weatherAssetId: AssetId?, isCurrentUser: Boolean): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("showProfileScreen", mapOf("accountId" to accountId, "emoteAssetId" to emoteAssetId, "poseAssetId" to poseAssetId, "weatherAssetId" to weatherAssetId, "isCurrentUser" to isCurrentUser), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            // emoteAssetId, poseAssetId and weatherAssetId are all AssetId?, so their lookups must
            // keep that order. Swapping any two would compile and pass the wrong asset without an
            // error.
            original.showProfileScreen(
                it.functionParameters["accountId"] as AccountId,
                it.functionParameters["emoteAssetId"] as AssetId?,
                it.functionParameters["poseAssetId"] as AssetId?,
                it.functionParameters["weatherAssetId"] as AssetId?,
                it.functionParameters["isCurrentUser"] as Boolean,
            )
        }

    /**
     * Same three nullable asset ids as showProfileScreen, without the account and the flag.
     */
    override suspend fun updateProfileScreen(emoteAssetId: AssetId?, poseAssetId: AssetId?, weatherAssetId: AssetId?): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("updateProfileScreen", mapOf("emoteAssetId" to emoteAssetId, "poseAssetId" to poseAssetId, "weatherAssetId" to weatherAssetId), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            // The order is emote, pose, weather, as in updateProfileScreen's parameters.
            original.updateProfileScreen(
                it.functionParameters["emoteAssetId"] as AssetId?,
                it.functionParameters["poseAssetId"] as AssetId?,
                it.functionParameters["weatherAssetId"] as AssetId?,
            )
        }

    override suspend fun hideProfileScreen(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("hideProfileScreen", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.hideProfileScreen()
        }

    /**
     * Like getEditedAvatarSnapshot, this returns bytes through the middleware, but it takes no
     * appearance argument.
     */
    override suspend fun getProfileSnapshot(): ApiResult<ByteArray> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("getProfileSnapshot", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.getProfileSnapshot()
        }

    /**
     * The emote selector show and hide calls carry no arguments.
     */
    override suspend fun showEmoteSelector(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("showEmoteSelector", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.showEmoteSelector()
        }

    override suspend fun hideEmoteSelector(): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("hideEmoteSelector", emptyMap(), setOf(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY))) {
            original.hideEmoteSelector()
        }

    /**
     * A tap on a Bunchie arrives as a Unit event with no data.
     */
    override fun addTappedBunchieEventListener(listener: (Unit) -> Unit): EventListenerHandle =
        middleware.onPerformApiCall(ApiMiddleware.Meta("addTappedBunchieEventListener", mapOf("listener" to listener), setOf(ATTRIBUTE_EVENT_UNITY_TO_NATIVE))) {
            original.addTappedBunchieEventListener(
                it.functionParameters["listener"] as (Unit) -> Unit,
            )
        }

    /**
     * Unlike the other tap listeners, this one receives the AssetId of the tapped emote.
     */
    override fun addTappedEmoteEventListener(listener: (AssetId) -> Unit): EventListenerHandle =
        middleware.onPerformApiCall(ApiMiddleware.Meta("addTappedEmoteEventListener", mapOf("listener" to listener), setOf(ATTRIBUTE_EVENT_UNITY_TO_NATIVE))) {
            original.addTappedEmoteEventListener(
                it.functionParameters["listener"] as (AssetId) -> Unit,
            )
        }

    /**
     * A tap outside the emotes arrives as a Unit event. It is registered like the other tap
     * listeners and returns the handle the middleware gives back.
     */
    override fun addTappedOutsideEmoteEventListener(listener: (Unit) -> Unit): EventListenerHandle =
        middleware.onPerformApiCall(ApiMiddleware.Meta("addTappedOutsideEmoteEventListener", mapOf("listener" to listener), setOf(ATTRIBUTE_EVENT_UNITY_TO_NATIVE))) {
            original.addTappedOutsideEmoteEventListener(
                it.functionParameters["listener"] as (Unit) -> Unit,
            )
        }
}
