/*
 * Bridges the Android app and a Unity runtime by turning each UnityBridge call into a FlatBuffers
 * message that goes through the single UnityCommunicator given to the constructor. Outbound calls
 * build a UnityBridgeRequest from a numeric message type, a body builder and a reply table class,
 * then send it. The reply goes through a mapper, which in most calls checks the reply's status
 * byte with requireOk before wrapping a value in apiSuccess. Requests that Unity starts are served
 * by UnityRequestServicerImpl objects registered on a message number; each parses the request,
 * passes it to the app's handler and encodes the handler's ApiResult under a reply number one
 * above that registration. A null handler unregisters the number, and one-way events use
 * UnityBridgeEvent going out and UnityEventListenerImpl coming in, the latter returning an
 * EventListenerHandle.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.fromFBS
import live.bunch.bunchverse.flatbuffers.toFBS
import amplitude.ampli.BaseEvent
import kotlin.Pair
import live.bunch.bunchverse.flatbuffers.toByteArray
import live.bunch.bunchverse.flatbuffers.toModel
import live.bunch.bunchverse.v1.analytics.request_analytic_event.RequestAnalyticEvent
import live.bunch.bunchverse.v1.config.set_unity_config.Response
import live.bunch.bunchverse.v1.experiments.exposure_event.ExperimentExposureEvent
import live.bunch.bunchverse.v1.interactables.create_party_game_selected_event.CreatePartyGameSelectedEvent
import live.bunch.bunchverse.v1.interactables.show_bunchie_editor_screen_event.ShowBunchieEditorScreenEvent
import live.bunch.bunchverse.v1.interactables.show_explore_tab_event.ShowExploreTabEvent
import live.bunch.bunchverse.v1.interactables.show_games_tab_event.ShowGamesTabEvent
import live.bunch.bunchverse.v1.logging.log_crash.LogEvent
import live.bunch.bunchverse.v1.logging.log_crash.NonFatalCrashLogEvent
import live.bunch.bunchverse.v1.onboarding.hide_onboarding.Request
import live.bunch.bunchverse.v1.space.space_desync_event.SpaceDesyncEvent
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
import live.bunch.network.ApiResult
import live.bunch.network.apiSuccess

/**
 * The communicator is the only constructor dependency, and every request, event and servicer
 * registration below goes through it. The hard-coded message numbers are the only thing that pairs
 * a Kotlin call with its Unity counterpart, so changing one here needs the same change on the
 * Unity side.
 */
internal class UnityBridgeImpl(private val unityCommunicator: UnityCommunicator) : UnityBridge {

    /**
     * Sends the build type as message 61 and suspends until send returns. The result is
     * apiSuccess(Unit) only when the reply's result byte is 0; any other byte makes requireOk
     * throw inside the mapper.
     */
    override suspend fun setUnityConfig(buildType: UnityBuildType): ApiResult<Unit> {
        // The bare name Response is the imported set_unity_config class. Most other reply classes
        // in this file are written fully qualified because many generated packages declare a class
        // with the same simple name, and an unqualified name would bind to that import instead.
        return UnityBridgeRequest(
            messageType = 61u,
            messageBody = setUnityConfigBody(buildType),
            inboundMessageParser = Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Both the app id and the custom-auth flag go into one message 133 body through
     * QuantumAppConfigRequestEncoder. The reply is parsed with the set_quantum_app_config Response
     * class, not the imported set_unity_config one.
     */
    override suspend fun setQuantumAppConfig(quantumAppId: QuantumAppId, requiresCustomAuth: Boolean): ApiResult<Unit> {
        // The request shape is the same as in setUnityConfig. Only the number, the body and the
        // reply class differ, and the mapper still turns a non-zero result byte into
        // ResultNotOkException.
        return UnityBridgeRequest(
            messageType = 133u,
            messageBody = setQuantumAppConfigBody(quantumAppId, requiresCustomAuth),
            inboundMessageParser = live.bunch.bunchverse.v1.config.set_quantum_app_config.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * The volume goes to UnityAudioVolumeRequestEncoder exactly as given. Nothing in this method
     * clamps or checks its range, so negative, very large or NaN values reach the body builder
     * unchanged.
     */
    override suspend fun setUnityAudioVolume(volume: Float): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 77u,
            messageBody = setUnityAudioVolumeBody(volume),
            inboundMessageParser = live.bunch.bunchverse.v1.audio.set_unity_audio_volume.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * The body here is the shared val showOnboardingBody and is not built per call, so every send
     * of message 55 reuses the same body object and needs no arguments.
     */
    override suspend fun showOnboarding(): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 55u,
            messageBody = showOnboardingBody,
            inboundMessageParser = live.bunch.bunchverse.v1.onboarding.show_onboarding.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Message 57 hides the first onboarding flow. It pairs with showOnboarding on 55 and has
     * nothing to do with the V2 numbers 121 and 123.
     */
    override suspend fun hideOnboarding(): ApiResult<Unit> {
        // Request here is the imported v1 hide_onboarding class. When a Kotlin class name is used
        // as an expression it stands for the class's companion object, and hideOnboardingBody
        // expects that companion.
        return UnityBridgeRequest(
            messageType = 57u,
            messageBody = hideOnboardingBody(Request),
            inboundMessageParser = live.bunch.bunchverse.v1.onboarding.hide_onboarding.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * This is the V2 onboarding entry point on message 121. Its reply class comes from the v2
     * package, so a v1 show_onboarding reply arriving on this path would be parsed with the wrong
     * table class.
     */
    override suspend fun showOnboardingV2(): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 121u,
            messageBody = showOnboardingV2Body,
            inboundMessageParser = live.bunch.bunchverse.v2.onboarding.show_onboarding.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Closes V2 onboarding with message 123, the counterpart of showOnboardingV2 on 121.
     */
    override suspend fun hideOnboardingV2(): ApiResult<Unit> {
        // The v2 Request companion is written out in full because the imported name Request refers
        // to the v1 class. Passing the bare name would hand the v1 companion to a helper typed for
        // v2, which would not compile.
        return UnityBridgeRequest(
            messageType = 123u,
            messageBody = hideOnboardingV2Body(live.bunch.bunchverse.v2.onboarding.hide_onboarding.Request),
            inboundMessageParser = live.bunch.bunchverse.v2.onboarding.hide_onboarding.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Sends two avatar appearances for the V2 shuffler as message 129. Left and right keep the
     * order in which they are passed to UnityBridgeImplShuffleOnboardingV2Avatars, so swapping the
     * arguments swaps the sides in the body.
     */
    override suspend fun shuffleOnboardingV2Avatars(
        leftAppearance: AvatarAppearance,
        rightAppearance: AvatarAppearance
    ): ApiResult<Unit> {
        // The reply is checked like the other Unit-returning calls. No avatar data comes back
        // here; a choice made in Unity arrives separately through onboardingV2AvatarSelected.
        return UnityBridgeRequest(
            messageType = 129u,
            messageBody = shuffleOnboardingV2AvatarsBody(leftAppearance, rightAppearance),
            inboundMessageParser = live.bunch.bunchverse.v2.onboarding.shuffle_avatars.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Lets Unity ask the app to confirm a V2 avatar choice. Unity's request arrives on 125 and the
     * reply goes out as 126. The handler gets the parsed AvatarAppearance and a callback, and the
     * ApiResult passed to that callback is what the mapper encodes into the reply.
     */
    override fun onboardingV2AvatarSelected(handler: ((AvatarAppearance, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        // A null handler means stop serving. The early return removes the servicer on 125 and
        // skips building a new one, so no stale handler can answer Unity later.
        if (handler == null) {
            unityCommunicator.removeRequestServicer(125u)
            return
        }
        // The parser class names the request table Unity sends, the handler adapter turns that
        // table into a call on the app's lambda, and the mapper writes the reply. setTo installs
        // the whole object under 125.
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v2.onboarding.request_avatar_selected.Request::class.java,
            resultMapper = onboardingV2AvatarSelectedMapper,
            messageType = 126u,
            requestHandler = onboardingV2AvatarSelectedHandler(handler)
        ).setTo(unityCommunicator, 125u)
    }

    /**
     * Moves V2 onboarding to the given step via message 127. The step is encoded by
     * OnboardingV2StepRequestEncoder, and this method adds no checks on which step follows which.
     */
    override suspend fun setOnboardingV2Step(step: OnboardingV2Step): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 127u,
            messageBody = setOnboardingV2StepBody(step),
            inboundMessageParser = live.bunch.bunchverse.v2.onboarding.set_onboarding_step.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Asks Unity to enter a space on message 11. Party, friend, emoji logo and logo colour are
     * optional and pass through as null when absent. The reply uses JoinSpaceResponseMapper
     * instead of the inline requireOk lambda, so the success rule for joining is decided by that
     * mapper.
     */
    override suspend fun joinSpace(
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
    ): ApiResult<Unit> {
        // Arguments go into joinSpaceBody by position, and its order differs from this method's:
        // participants come first there and instanceId second. Adding or moving a field needs both
        // lists kept in step, because same-typed neighbours such as accountId and friendId would
        // swap silently.
        return UnityBridgeRequest(
            messageType = 11u,
            messageBody = joinSpaceBody(
                participants,
                instanceId,
                mapId,
                accountId,
                partyId,
                friendId,
                type,
                displayName,
                emojiLogo,
                emojiLogoBackgroundColor
            ),
            inboundMessageParser = live.bunch.bunchverse.v1.space.join_space.Response::class.java,
            resultMapper = joinSpaceMapper
        ).send(unityCommunicator)
    }

    // Any result other than 0 counts as a failed request.
    private fun requireOk(responseResult: Byte) {
        // toByte makes both sides of the comparison Byte, matching the generated result field. For
        // example, a reply byte of -1, the value setRequestExitMapModeListener itself sends for
        // failure, fails this check.
        if (responseResult != 0.toByte()) {
            // Throwing stops the mapper before apiSuccess is built, so a non-zero reply never
            // produces a success value from any mapper that calls this.
            throw ResultNotOkException()
        }
    }

    /**
     * Opens the avatar editor with message 9. The Float sets how much vertical space to leave at
     * the bottom and is handed unchanged to AvatarEditorRequestEncoder.
     */
    override suspend fun showAvatarEditor(verticalSpaceFromBottom: Float): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 9u,
            messageBody = showAvatarEditorBody(verticalSpaceFromBottom),
            inboundMessageParser = live.bunch.bunchverse.v1.avatar.show_avatar_editor.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Message 5 closes the avatar editor opened by showAvatarEditor on 9. The body is built from
     * the hide_avatar_editor Request companion, which carries no app data.
     */
    override suspend fun hideAvatarEditor(): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 5u,
            messageBody = hideAvatarEditorBody(live.bunch.bunchverse.v1.avatar.hide_avatar_editor.Request),
            inboundMessageParser = live.bunch.bunchverse.v1.avatar.hide_avatar_editor.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Pushes the changed avatar components as message 7. An empty list is still sent as a message,
     * and this method does not filter duplicates of one component type.
     */
    override suspend fun setEditedAvatarAppearance(components: List<ChangedAvatarComponent>): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 7u,
            messageBody = setEditedAvatarAppearanceBody(components),
            inboundMessageParser = live.bunch.bunchverse.v1.avatar.set_edited_avatar_components.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Asks Unity to render the given appearance on message 3 and returns the image bytes. The
     * result byte is checked first, so the image buffer is only read from a reply whose result is
     * 0.
     */
    override suspend fun getEditedAvatarSnapshot(appearance: AvatarAppearance): ApiResult<ByteArray> {
        // The snapshot is returned as a ByteArray through the imported toByteArray extension on
        // the reply's avatarImageAsByteBuffer. Callers get raw image bytes, and this method does
        // not state or check their format.
        return UnityBridgeRequest(
            messageType = 3u,
            messageBody = getEditedAvatarSnapshotBody(appearance),
            inboundMessageParser = live.bunch.bunchverse.v1.avatar.get_avatar_snapshot.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(response.avatarImageAsByteBuffer.toByteArray())
            }
        ).send(unityCommunicator)
    }

    /**
     * Reads every avatar position in the current space via message 30. The range 0 until
     * getPositionsLength() gives indices 0 to length minus 1; for example, a length of 3 reads
     * entries 0, 1 and 2, and a length of 0 gives an empty list once the result byte is 0.
     */
    override suspend fun getBunchiePositions(): ApiResult<List<BunchiePosition>> {
        // The entry at each index is forced non-null with !!, so a null slot in the vector throws
        // NullPointerException from the mapper. The output list keeps the reply's index order.
        return UnityBridgeRequest(
            messageType = 30u,
            messageBody = getBunchiePositionsBody(live.bunch.bunchverse.v1.space.get_bunchie_positions.Request),
            inboundMessageParser = live.bunch.bunchverse.v1.space.get_bunchie_positions.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(
                    (0 until response.getPositionsLength()).map { index -> response.positions(index)!! }
                        .map { bunchiePosition ->
                            with(bunchiePosition) {
                                // position!! and the later accountId!!.uuidString!! throw
                                // NullPointerException when Unity leaves out the vector, the
                                // account or its uuid string. One incomplete entry therefore makes
                                // the whole mapping throw instead of being skipped.
                                val vector = position!!
                                // Example: an entry with uuid string u and vector (1.0, 0.5, -2.0)
                                // becomes BunchiePosition(AccountId(u), 1.0, 0.5, -2.0). The
                                // coordinates are copied field by field without any scaling.
                                BunchiePosition(
                                    accountId = AccountId(
                                        accountId!!.uuidString!!
                                    ),
                                    posX = vector.x,
                                    posY = vector.y,
                                    posZ = vector.z
                                )
                            }
                        }
                )
            }
        ).send(unityCommunicator)
    }

    /**
     * Sends one message 13 carrying both the participants who joined and the account ids that
     * left. Taking Sets means each participant holder and each id appears at most once, and either
     * set may be empty.
     */
    override suspend fun participantsChanged(
        participantsAdded: Set<BridgeSpaceParticipantDataHolder>,
        participantsRemoved: Set<AccountId>
    ): ApiResult<Unit> {
        // The reply carries only the result byte, so a success says Unity accepted the change, not
        // which entries it applied.
        return UnityBridgeRequest(
            messageType = 13u,
            messageBody = participantsChangedBody(participantsAdded, participantsRemoved),
            inboundMessageParser = live.bunch.bunchverse.v1.space.participants_changed.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Reports breakout party changes in one message 35: full holders for added and changed parties
     * and bare ids for removed ones. The reply is the breakout_parties_changed Response.
     */
    override suspend fun partiesChanged(
        added: Set<BridgePartyDataHolder>,
        removed: Set<PartyId>,
        changed: Set<BridgePartyDataHolder>
    ): ApiResult<Unit> {
        // All three sets go to PartiesChangedRequestBuilder in the same added, removed, changed
        // order as the parameters.
        return UnityBridgeRequest(
            messageType = 35u,
            messageBody = partiesChangedBody(added, removed, changed),
            inboundMessageParser = live.bunch.bunchverse.v1.space.breakout_parties_changed.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Pushes new appearances for the avatars in the set as message 24. The reply is the avatar
     * package's update_avatar_appearances Response.
     */
    override suspend fun appearancesChanged(appearances: Set<BridgeAvatarDataHolder>): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 24u,
            messageBody = appearancesChangedBody(appearances),
            inboundMessageParser = live.bunch.bunchverse.v1.avatar.update_avatar_appearances.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * This is one-way. It is not suspend, no reply class or mapper is given, and nothing is
     * returned, so the caller cannot know whether Unity handled the logout message 67.
     */
    override fun logoutEvent() {
        // The shared logoutEventBody val is reused on every call, since the event has no
        // arguments.
        UnityBridgeEvent(
            messageType = 67u,
            messageBody = logoutEventBody
        ).send(unityCommunicator)
    }

    /**
     * Serves Unity's requests for an access token: requests arrive on 68 and replies go out on 69.
     * The handler gets Unit, since the app needs no input, and answers through its callback with
     * an ApiResult of AccessToken, which RequestBunchTokenResponseEncoder writes into the reply.
     */
    override fun setRequestBunchTokenRequestHandler(handler: ((Unit, (ApiResult<AccessToken>) -> Unit) -> Unit)?) {
        // A null handler removes the servicer on 68, and nothing is registered in its place.
        if (handler == null) {
            unityCommunicator.removeRequestServicer(68u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.authentication.request_bunch_token.Request::class.java,
            resultMapper = requestBunchTokenRequestHandlerMapper,
            messageType = 69u,
            requestHandler = requestBunchTokenRequestHandlerHandler(handler)
        ).setTo(unityCommunicator, 68u)
    }

    /**
     * Tells Unity which avatar component type the user chose, as message 1, so the editor can
     * switch category. The reply class is component_type_selected from the avatar package.
     */
    override suspend fun componentTypeSelected(type: ComponentType): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 1u,
            messageBody = componentTypeSelectedBody(type),
            inboundMessageParser = live.bunch.bunchverse.v1.avatar.component_type_selected.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Opens the first-generation avatar shuffler with message 20. Its body is built from the
     * show_avatar_shuffler Request companion, which carries no app data.
     */
    override suspend fun showAvatarShuffler(): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 20u,
            messageBody = showAvatarShufflerBody(live.bunch.bunchverse.v1.onboarding.show_avatar_shuffler.Request),
            inboundMessageParser = live.bunch.bunchverse.v1.onboarding.show_avatar_shuffler.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * This is the v1 shuffle, on message 22 with a v1 reply class; the V2 flow uses
     * shuffleOnboardingV2Avatars on 129 instead. The two appearances go to the body builder in
     * left, right order.
     */
    override suspend fun shuffleAvatars(
        leftAppearance: AvatarAppearance,
        rightAppearance: AvatarAppearance
    ): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 22u,
            messageBody = shuffleAvatarsBody(leftAppearance, rightAppearance),
            inboundMessageParser = live.bunch.bunchverse.v1.onboarding.shuffle_avatars.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * This is the v1 avatar-selected servicer, on 59 with replies on 60. It uses different numbers
     * from the V2 servicer on 125 and 126, and its own v1 request class and mapper.
     */
    override fun avatarSelected(handler: ((AvatarAppearance, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        // A null handler removes only the servicer on 59; the V2 one on 125 stays as it is.
        if (handler == null) {
            unityCommunicator.removeRequestServicer(59u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.onboarding.request_avatar_selected.Request::class.java,
            resultMapper = avatarSelectedMapper,
            messageType = 60u,
            requestHandler = avatarSelectedHandler(handler)
        ).setTo(unityCommunicator, 59u)
    }

    /**
     * Sends the user's own game-selected state as message 33. The Boolean says whether the game
     * console should be shown and is passed to the body helper unchanged.
     */
    override suspend fun updateSelfGameSelected(showGameConsole: Boolean): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 33u,
            messageBody = updateSelfGameSelectedBody(showGameConsole),
            inboundMessageParser = live.bunch.bunchverse.v1.space.update_self_game_selected.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Sends the media status of several accounts in one message 26. The list order is kept by the
     * body helper, and an empty list is still sent.
     */
    override suspend fun updateAccountMediaStatus(accountsMediaStatus: List<AccountMediaStatus>): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 26u,
            messageBody = updateAccountMediaStatusBody(accountsMediaStatus),
            inboundMessageParser = live.bunch.bunchverse.v1.space.update_media_statuses.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Sends display names as message 28. Several entries for the same account in the list are all
     * passed on; this method keeps none and drops none.
     */
    override suspend fun updateDisplayNames(displayNames: List<AccountDisplayName>): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 28u,
            messageBody = updateDisplayNamesBody(displayNames),
            inboundMessageParser = live.bunch.bunchverse.v1.space.update_display_names.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Sends blocked statuses as message 70. The reply is the update_blocked_statuses Response and
     * is checked only for a 0 result byte.
     */
    override suspend fun updateBlockedStatuses(blockedStatuses: List<AccountBlockedStatus>): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 70u,
            messageBody = updateBlockedStatusesBody(blockedStatuses),
            inboundMessageParser = live.bunch.bunchverse.v1.space.update_blocked_statuses.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Shows the pre-start breakout party view with message 53; hidePreStartBreakoutPartyRequest on
     * 37 closes it.
     */
    override suspend fun showPreStartBreakoutPartyRequest(): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 53u,
            messageBody = showPreStartBreakoutPartyRequestBody(live.bunch.bunchverse.v1.space.show_pre_start_breakout_party.Request),
            inboundMessageParser = live.bunch.bunchverse.v1.space.show_pre_start_breakout_party.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Closes the pre-start breakout party view with message 37. The body comes from the matching
     * hide Request companion.
     */
    override suspend fun hidePreStartBreakoutPartyRequest(): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 37u,
            messageBody = hidePreStartBreakoutPartyRequestBody(live.bunch.bunchverse.v1.space.hide_pre_start_breakout_party.Request),
            inboundMessageParser = live.bunch.bunchverse.v1.space.hide_pre_start_breakout_party.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Serves Unity's invite-to-party requests: requests arrive on 43 and replies go out on 44. The
     * handler gets the party id, and the ApiResult it reports becomes the reply through
     * InviteToPartyResponseBuilder.
     */
    override fun setInviteToPartyRequestHandler(handler: ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(43u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.space.request_invite_to_party.Request::class.java,
            resultMapper = setInviteToPartyRequestHandlerMapper,
            messageType = 44u,
            requestHandler = setInviteToPartyRequestHandlerHandler(handler)
        ).setTo(unityCommunicator, 43u)
    }

    /**
     * Serves party update requests on 47 with replies on 48. The handler gets a kotlin.Pair of
     * party id and privacy mode; Pair is imported explicitly from kotlin, so the name resolves to
     * that class even if another Pair were imported.
     */
    override fun setPartyUpdateRequestHandler(handler: ((Pair<PartyId, PartyPrivacyMode>, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(47u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.space.request_party_update.Request::class.java,
            resultMapper = setPartyUpdateRequestHandlerMapper,
            messageType = 48u,
            requestHandler = setPartyUpdateRequestHandlerHandler(handler)
        ).setTo(unityCommunicator, 47u)
    }

    /**
     * Serves Unity's leave-or-end-party requests on 45 and replies on 46. The handler receives
     * only the party id; whether to leave or end the party is up to the app's handler.
     */
    override fun setLeaveOrEndPartyRequestHandler(handler: ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(45u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.space.request_leave_or_end_party.Request::class.java,
            resultMapper = setLeaveOrEndPartyRequestHandlerMapper,
            messageType = 46u,
            requestHandler = setLeaveOrEndPartyRequestHandlerHandler(handler)
        ).setTo(unityCommunicator, 45u)
    }

    /**
     * Although it is named like a request handler, this registers an event listener on 66. No
     * reply is sent, the listener cannot be null, and the caller keeps the returned handle instead
     * of passing null to stop listening.
     */
    override fun setUnityDeSyncRequestHandler(listener: (SpaceInstanceId) -> Unit): EventListenerHandle {
        // UnityDeSyncRequestHandlerAdapter turns each SpaceDesyncEvent into a call on the listener
        // with a SpaceInstanceId.
        return UnityEventListenerImpl(
            inboundMessageParser = SpaceDesyncEvent::class.java,
            listener = setUnityDeSyncRequestHandlerListener(listener)
        ).addTo(unityCommunicator, 66u)
    }

    /**
     * Serves requests to show a breakout party view on 49, with replies on 50. The handler answers
     * through its callback with ApiResult of Unit.
     */
    override fun setShowPartyViewRequestHandler(handler: ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(49u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.space.request_show_breakout_party_view.Request::class.java,
            resultMapper = setShowPartyViewRequestHandlerMapper,
            messageType = 50u,
            requestHandler = setShowPartyViewRequestHandlerHandler(handler)
        ).setTo(unityCommunicator, 49u)
    }

    /**
     * Serves the matching hide-party-view requests on 39, with replies on 40. These numbers are
     * separate from the show pair 49 and 50, so each servicer is set and removed on its own.
     */
    override fun setHidePartyViewRequestHandler(handler: ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(39u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.space.request_hide_breakout_party_view.Request::class.java,
            resultMapper = setHidePartyViewRequestHandlerMapper,
            messageType = 40u,
            requestHandler = setHidePartyViewRequestHandlerHandler(handler)
        ).setTo(unityCommunicator, 39u)
    }

    /**
     * Serves show-user-profile requests from Unity on 51, with replies on 52. The handler gets the
     * AccountId read from the request.
     */
    override fun setShowUserProfileRequestHandler(handler: ((AccountId, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(51u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.space.request_show_user_profile.Request::class.java,
            resultMapper = setShowUserProfileRequestHandlerMapper,
            messageType = 52u,
            requestHandler = setShowUserProfileRequestHandlerHandler(handler)
        ).setTo(unityCommunicator, 51u)
    }

    /**
     * Serves hide-user-profile requests on 41, with replies on 42. Passing null removes only this
     * servicer and leaves the show servicer on 51 in place.
     */
    override fun setHideUserProfileRequestHandler(handler: ((AccountId, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(41u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.space.request_hide_user_profile.Request::class.java,
            resultMapper = setHideUserProfileRequestHandlerMapper,
            messageType = 42u,
            requestHandler = setHideUserProfileRequestHandlerHandler(handler)
        ).setTo(unityCommunicator, 41u)
    }

    /**
     * Listens for connection status events on 65. ConnectionStatusChangedEventHandler converts
     * each table into UnityBridge.ConnectionStatusChangedEvent before the listener sees it.
     */
    override fun addConnectionStatusChangedEventListener(listener: (UnityBridge.ConnectionStatusChangedEvent) -> Unit): EventListenerHandle {
        return UnityEventListenerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.space.connection_status_changed_event.ConnectionStatusChangedEvent::class.java,
            listener = addConnectionStatusChangedEventListenerListener(listener)
        ).addTo(unityCommunicator, 65u)
    }

    /**
     * Listens for simulation state events on 72 and hands the listener the
     * UnityBridge.SimulationStateChangedEvent made by SimulationStateChangedEventHandler.
     */
    override fun addSimulationStateChangedEventListener(listener: (UnityBridge.SimulationStateChangedEvent) -> Unit): EventListenerHandle {
        return UnityEventListenerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.space.simulation_state_changed_event.SimulationStateChangedEvent::class.java,
            listener = addSimulationStateChangedEventListenerListener(listener)
        ).addTo(unityCommunicator, 72u)
    }

    /**
     * Forwards Unity log events on 64 to the listener as Strings. LogEvent comes from the
     * log_crash package, the same package as the non-fatal crash event.
     */
    override fun addLogEventListener(listener: (String) -> Unit): EventListenerHandle {
        return UnityEventListenerImpl(
            inboundMessageParser = LogEvent::class.java,
            listener = addLogEventListenerListener(listener)
        ).addTo(unityCommunicator, 64u)
    }

    /**
     * Non-fatal crash logs come in on their own number, 63, so they can be handled apart from the
     * ordinary logs on 64 even though both arrive as Strings.
     */
    override fun addLogNonFatalEventListener(listener: (String) -> Unit): EventListenerHandle {
        return UnityEventListenerImpl(
            inboundMessageParser = NonFatalCrashLogEvent::class.java,
            listener = addLogNonFatalEventListenerListener(listener)
        ).addTo(unityCommunicator, 63u)
    }

    /**
     * Listens for analytics requests on 73. RequestAnalyticEventHandler turns each one into an
     * Amplitude BaseEvent, which the listener is expected to track.
     */
    override fun addRequestAnalyticEventListener(listener: (BaseEvent) -> Unit): EventListenerHandle {
        return UnityEventListenerImpl(
            inboundMessageParser = RequestAnalyticEvent::class.java,
            listener = addRequestAnalyticEventListenerListener(listener)
        ).addTo(unityCommunicator, 73u)
    }

    /**
     * Events on 75 carry no data for the app; the listener gets Unit. The method name says modal
     * while the event class says explore tab.
     */
    override fun addShowExploreModalEventListener(listener: (Unit) -> Unit): EventListenerHandle {
        return UnityEventListenerImpl(
            inboundMessageParser = ShowExploreTabEvent::class.java,
            listener = addShowExploreModalEventListenerListener(listener)
        ).addTo(unityCommunicator, 75u)
    }

    /**
     * Events on 74 ask the app to show the games catalog. The listener gets Unit, and the handle
     * returned by addTo is the only reference to the listener.
     */
    override fun addShowGamesCatalogEventListener(listener: (Unit) -> Unit): EventListenerHandle {
        return UnityEventListenerImpl(
            inboundMessageParser = ShowGamesTabEvent::class.java,
            listener = addShowGamesCatalogEventListenerListener(listener)
        ).addTo(unityCommunicator, 74u)
    }

    /**
     * Events on 76 deliver the GameKey picked while creating a party, converted by
     * CreatePartyGameSelectedEventHandler.
     */
    override fun addCreatePartyGameSelectedEventListener(listener: (GameKey) -> Unit): EventListenerHandle {
        return UnityEventListenerImpl(
            inboundMessageParser = CreatePartyGameSelectedEvent::class.java,
            listener = addCreatePartyGameSelectedEventListenerListener(listener)
        ).addTo(unityCommunicator, 76u)
    }

    /**
     * Despite its name, this sets a request servicer and not an event listener: requests arrive on
     * 100 and replies go out on 101. The ActivitySelection may be null, so the handler must accept
     * a start request with no activity chosen.
     */
    override fun addStartPartyRequestListener(handler: ((ActivitySelection?, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(100u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.space.request_start_party.Request::class.java,
            resultMapper = addStartPartyRequestListenerMapper,
            messageType = 101u,
            requestHandler = addStartPartyRequestListenerHandler(handler)
        ).setTo(unityCommunicator, 100u)
    }

    /**
     * Events on 79 ask the app to show the bunchie editor screen; the listener gets Unit.
     */
    override fun addShowBunchieEditorEventListener(listener: (Unit) -> Unit): EventListenerHandle {
        return UnityEventListenerImpl(
            inboundMessageParser = ShowBunchieEditorScreenEvent::class.java,
            listener = addShowBunchieEditorEventListenerListener(listener)
        ).addTo(unityCommunicator, 79u)
    }

    /**
     * Serves dismiss-photobooth requests on 104 with replies on 105. The handler gets Unit and
     * reports success or failure through its callback.
     */
    override fun setDismissPhotoboothRequestListener(handler: ((Unit, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(104u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.space.request_dismiss_photobooth.Request::class.java,
            resultMapper = setDismissPhotoboothRequestListenerMapper,
            messageType = 105u,
            requestHandler = setDismissPhotoboothRequestListenerHandler(handler)
        ).setTo(unityCommunicator, 104u)
    }

    /**
     * Serves show-photobooth requests on 102 with replies on 103. This is the opening pair to the
     * dismiss servicer on 104 and 105.
     */
    override fun setShowPhotoboothRequestListener(handler: ((Unit, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(102u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.space.request_show_photobooth.Request::class.java,
            resultMapper = setShowPhotoboothRequestListenerMapper,
            messageType = 103u,
            requestHandler = setShowPhotoboothRequestListenerHandler(handler)
        ).setTo(unityCommunicator, 102u)
    }

    /**
     * Serves Unity's requests to ask the user for a Permission, on 108 with replies on 109. The
     * reply only says whether the handler reported success; the resulting grant state is read
     * through the servicer on 106.
     */
    override fun setPermissionRequestListener(handler: ((Permission, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(108u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.permissions.request_permission.Request::class.java,
            resultMapper = setPermissionRequestListenerMapper,
            messageType = 109u,
            requestHandler = setPermissionRequestListenerHandler(handler)
        ).setTo(unityCommunicator, 108u)
    }

    /**
     * Serves permission-state queries on 106 with replies on 107. Unlike the request servicer on
     * 108, the handler answers with an ApiResult of PermissionState, which
     * PermissionStateResponseEncoder writes into the reply.
     */
    override fun setPermissionStateRequestListener(handler: ((Permission, (ApiResult<PermissionState>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(106u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.permissions.request_permission_state.Request::class.java,
            resultMapper = setPermissionStateRequestListenerMapper,
            messageType = 107u,
            requestHandler = setPermissionStateRequestListenerHandler(handler)
        ).setTo(unityCommunicator, 106u)
    }

    /**
     * Serves save-to-gallery requests on 110 with replies on 111. The handler gets the parsed
     * SaveImgRequestData.
     */
    override fun setImageGallerySaveImageRequestListener(handler: ((SaveImgRequestData, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(110u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.platform.request_save_image.Request::class.java,
            resultMapper = setImageGallerySaveImageRequestListenerMapper,
            messageType = 111u,
            requestHandler = setImageGallerySaveImageRequestListenerHandler(handler)
        ).setTo(unityCommunicator, 110u)
    }

    /**
     * Serves latest-gallery-image requests on 112 with replies on 113. The handler's String input
     * may be null, and it answers with an ApiResult of Image.
     */
    override fun setImageGalleryGetLatestImageRequestListener(handler: ((String?, (ApiResult<Image>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(112u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.platform.request_get_latest_image.Request::class.java,
            resultMapper = setImageGalleryGetLatestImageRequestListenerMapper,
            messageType = 113u,
            requestHandler = setImageGalleryGetLatestImageRequestListenerHandler(handler)
        ).setTo(unityCommunicator, 112u)
    }

    /**
     * Serves share-image requests on 114 with replies on 115. The handler gets the parsed
     * ShareImgRequestData.
     */
    override fun setShareImageRequestListener(handler: ((ShareImgRequestData, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(114u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.sharing.request_share_image.Request::class.java,
            resultMapper = setShareImageRequestListenerMapper,
            messageType = 115u,
            requestHandler = setShareImageRequestListenerHandler(handler)
        ).setTo(unityCommunicator, 114u)
    }

    /**
     * Serves join-portal requests on 116 with replies on 117. The handler gets the parsed
     * JoinPortalRequestData and must call its callback for a reply to be built.
     */
    override fun setJoinPortalRequestListener(handler: ((JoinPortalRequestData, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(116u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.space.request_join_portal.Request::class.java,
            resultMapper = setJoinPortalRequestListenerMapper,
            messageType = 117u,
            requestHandler = setJoinPortalRequestListenerHandler(handler)
        ).setTo(unityCommunicator, 116u)
    }

    /**
     * Serves experiment variant lookups on 118 with replies on 119. The handler gets an
     * ExperimentId and answers with an ApiResult of Variant.
     */
    override fun setExperimentVariantRequestListener(handler: ((ExperimentId, (ApiResult<Variant>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(118u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.experiments.request_variant.Request::class.java,
            resultMapper = setExperimentVariantRequestListenerMapper,
            messageType = 119u,
            requestHandler = setExperimentVariantRequestListenerHandler(handler)
        ).setTo(unityCommunicator, 118u)
    }

    /**
     * Exposure events for experiments arrive on 120, right after the variant pair 118 and 119, and
     * reach the listener as an ExperimentId.
     */
    override fun addExperimentExposureEventListener(listener: (ExperimentId) -> Unit): EventListenerHandle {
        return UnityEventListenerImpl(
            inboundMessageParser = ExperimentExposureEvent::class.java,
            listener = addExperimentExposureEventListenerListener(listener)
        ).addTo(unityCommunicator, 120u)
    }

    /**
     * Updates the current space's name and emoji logo through message 131. Every field is nullable
     * here, unlike joinSpace where displayName is required, so a caller can send only the fields
     * that changed.
     */
    override suspend fun updateSpaceMetadata(
        displayName: String?,
        emojiLogo: String?,
        emojiLogoBackgroundColor: ColorRgba?
    ): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 131u,
            messageBody = updateSpaceMetadataBody(
                displayName,
                emojiLogo,
                emojiLogoBackgroundColor
            ),
            inboundMessageParser = live.bunch.bunchverse.v1.space.update_space_metadata.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Selects equipment with message 84. A null item is passed on to EquipmentRequestBuilder as
     * is, so clearing the selection uses the same message.
     */
    override suspend fun setEquipment(equipmentItem: EquipmentItem?): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 84u,
            messageBody = setEquipmentBody(equipmentItem),
            inboundMessageParser = live.bunch.bunchverse.v1.equipment.select_equipment.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Opens the equipment selector with message 80; hideEquipmentSelector on 82 closes it. Both
     * bodies are shared vals.
     */
    override suspend fun showEquipmentSelector(): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 80u,
            messageBody = showEquipmentSelectorBody,
            inboundMessageParser = live.bunch.bunchverse.v1.equipment.show_equipment_selector.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Map mode and the claim-reward view: no file names message numbers for these, so they take
     * free ones from 135 on (the exit request from Unity on 139, answered on 140).
     */
    override suspend fun enterMapMode(): ApiResult<Unit> = UnityBridgeRequest(
        messageType = 135u,
        messageBody = { b -> live.bunch.bunchverse.v1.space.enter_map_mode.Request.run { startRequest(b); endRequest(b) } },
        inboundMessageParser = live.bunch.bunchverse.v1.space.enter_map_mode.Response::class.java,
        resultMapper = { response -> requireOk(response.result); apiSuccess(Unit) }
    ).send(unityCommunicator)

    /**
     * Leaves map mode via message 137, the counterpart of enterMapMode on 135. Like the other
     * argument-free requests, the body opens and closes an empty Request table, and the offset
     * returned by endRequest is the message body.
     */
    override suspend fun exitMapMode(): ApiResult<Unit> = UnityBridgeRequest(
        messageType = 137u,
        messageBody = { b -> live.bunch.bunchverse.v1.space.exit_map_mode.Request.run { startRequest(b); endRequest(b) } },
        inboundMessageParser = live.bunch.bunchverse.v1.space.exit_map_mode.Response::class.java,
        resultMapper = { response -> requireOk(response.result); apiSuccess(Unit) }
    ).send(unityCommunicator)

    /**
     * Serves Unity's own request to leave map mode, on 139 with replies on 140. This lets Unity
     * start the exit that exitMapMode starts from the app side.
     */
    override fun setRequestExitMapModeListener(handler: ((Unit, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        // A null handler removes the servicer on 139, and nothing else is registered.
        if (handler == null) {
            unityCommunicator.removeRequestServicer(139u)
            return
        }
        // The mapper writes 0 for a successful ApiResult and -1 otherwise, matching the rule
        // requireOk applies to replies from Unity. The request handler ignores the parsed request
        // and calls the app's handler with Unit and the resolve callback.
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.space.request_exit_map_mode.Request::class.java,
            resultMapper = { b, result: ApiResult<Unit> ->
                live.bunch.bunchverse.v1.space.request_exit_map_mode.Response.createResponse(b, if (result.isSuccess) 0 else -1)
            },
            messageType = 140u,
            requestHandler = { _, resolve -> handler(Unit, resolve) }
        ).setTo(unityCommunicator, 139u)
    }

    /**
     * The reward type is sent as its enum ordinal converted to Byte. For example, the third
     * declared constant goes out as 2, so reordering BridgeRewardType's constants changes what
     * Unity receives, and an ordinal above 127 would wrap to a negative byte. The UInt amount is
     * passed unchanged.
     */
    override suspend fun showRewardsScreen(rewardType: BridgeRewardType, amount: UInt): ApiResult<Unit> = UnityBridgeRequest(
        messageType = 141u,
        messageBody = { b -> live.bunch.bunchverse.v1.rewards.show_rewards_screen.Request.createRequest(b, rewardType.ordinal.toByte(), amount) },
        inboundMessageParser = live.bunch.bunchverse.v1.rewards.show_rewards_screen.Response::class.java,
        resultMapper = { response -> requireOk(response.result); apiSuccess(Unit) }
    ).send(unityCommunicator)

    /**
     * Closes the rewards screen opened on 141 with message 143, using an empty request table.
     */
    override suspend fun hideRewardsScreen(): ApiResult<Unit> = UnityBridgeRequest(
        messageType = 143u,
        messageBody = { b -> live.bunch.bunchverse.v1.rewards.hide_rewards_screen.Request.run { startRequest(b); endRequest(b) } },
        inboundMessageParser = live.bunch.bunchverse.v1.rewards.hide_rewards_screen.Response::class.java,
        resultMapper = { response -> requireOk(response.result); apiSuccess(Unit) }
    ).send(unityCommunicator)

    /**
     * The event table parsed on 145 is ignored, and the listener is called with Unit for each
     * event.
     */
    override fun showRewardsButtonsEvent(listener: (Unit) -> Unit): EventListenerHandle =
        UnityEventListenerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.rewards.show_reward_buttons_event.ShowRewardButtonsEvent::class.java,
            listener = { listener(Unit) }
        ).addTo(unityCommunicator, 145u)

    /**
     * The profile view takes free message numbers from 147 on (its events 159 to 161): no file
     * names them. An absent emote, pose or weather is left out of the profile status.
     */
    override suspend fun showProfileScreen(
        accountId: AccountId,
        emoteAssetId: AssetId?,
        poseAssetId: AssetId?,
        weatherAssetId: AssetId?,
        isCurrentUser: Boolean,
    ): ApiResult<Unit> = UnityBridgeRequest(
        messageType = 147u,
        messageBody = { b -> live.bunch.bunchverse.v1.profile_screen.show_profile_screen.Request.createRequest(b, accountId.toFBS(b), profileStatus(b, emoteAssetId, poseAssetId, weatherAssetId), isCurrentUser) },
        inboundMessageParser = live.bunch.bunchverse.v1.profile_screen.show_profile_screen.Response::class.java,
        resultMapper = { response -> requireOk(response.result); apiSuccess(Unit) }
    ).send(unityCommunicator)

    /**
     * Refreshes the profile view on message 153 with only a new status. The account and the
     * isCurrentUser flag set by showProfileScreen are not sent again here.
     */
    override suspend fun updateProfileScreen(emoteAssetId: AssetId?, poseAssetId: AssetId?, weatherAssetId: AssetId?): ApiResult<Unit> = UnityBridgeRequest(
        messageType = 153u,
        messageBody = { b -> live.bunch.bunchverse.v1.profile_screen.update_profile_screen.Request.createRequest(b, profileStatus(b, emoteAssetId, poseAssetId, weatherAssetId)) },
        inboundMessageParser = live.bunch.bunchverse.v1.profile_screen.update_profile_screen.Response::class.java,
        resultMapper = { response -> requireOk(response.result); apiSuccess(Unit) }
    ).send(unityCommunicator)

    /**
     * Used by both profile-screen calls inside their body lambdas. Kotlin evaluates every argument
     * before the enclosing createRequest starts its table, so the account and status tables are
     * finished first, as FlatBufferBuilder requires because it cannot build one object while
     * another is open.
     */
    private fun profileStatus(b: FlatBufferBuilder, emote: AssetId?, pose: AssetId?, weather: AssetId?): Int {
        // The asset tables are built before createProfileStatus begins the status table, for the
        // same FlatBuffers rule. A null asset gives offset 0 instead of a table.
        val emoteOffset = emote?.toFBS(b) ?: 0
        // The pose follows the same rule: it is built only when present, and otherwise contributes
        // 0.
        val poseOffset = pose?.toFBS(b) ?: 0
        // The weather follows the same rule. With all three assets null, no asset table is built
        // and the status gets three 0 offsets.
        val weatherOffset = weather?.toFBS(b) ?: 0
        // The offset returned for the status table is what each profile request stores as its
        // status field.
        return live.bunch.bunchverse.v1.profile_screen.ProfileStatus.createProfileStatus(b, emoteOffset, poseOffset, weatherOffset)
    }

    /**
     * Closes the profile view with message 149, using an empty request table.
     */
    override suspend fun hideProfileScreen(): ApiResult<Unit> = UnityBridgeRequest(
        messageType = 149u,
        messageBody = { b -> live.bunch.bunchverse.v1.profile_screen.hide_profile_screen.Request.run { startRequest(b); endRequest(b) } },
        inboundMessageParser = live.bunch.bunchverse.v1.profile_screen.hide_profile_screen.Response::class.java,
        resultMapper = { response -> requireOk(response.result); apiSuccess(Unit) }
    ).send(unityCommunicator)

    /**
     * Returns the profile view as image bytes on message 151. As with the avatar snapshot, the
     * buffer is only read after the result byte is 0.
     */
    override suspend fun getProfileSnapshot(): ApiResult<ByteArray> = UnityBridgeRequest(
        messageType = 151u,
        messageBody = { b -> live.bunch.bunchverse.v1.profile_screen.get_profile_snapshot.Request.run { startRequest(b); endRequest(b) } },
        inboundMessageParser = live.bunch.bunchverse.v1.profile_screen.get_profile_snapshot.Response::class.java,
        resultMapper = { response -> requireOk(response.result); apiSuccess(response.profileImageAsByteBuffer.toByteArray()) }
    ).send(unityCommunicator)

    /**
     * Opens the emote selector with message 155; hideEmoteSelector on 157 closes it.
     */
    override suspend fun showEmoteSelector(): ApiResult<Unit> = UnityBridgeRequest(
        messageType = 155u,
        messageBody = { b -> live.bunch.bunchverse.v1.profile_screen.show_emote_selector.Request.run { startRequest(b); endRequest(b) } },
        inboundMessageParser = live.bunch.bunchverse.v1.profile_screen.show_emote_selector.Response::class.java,
        resultMapper = { response -> requireOk(response.result); apiSuccess(Unit) }
    ).send(unityCommunicator)

    /**
     * Closes the emote selector with message 157, using an empty request table.
     */
    override suspend fun hideEmoteSelector(): ApiResult<Unit> = UnityBridgeRequest(
        messageType = 157u,
        messageBody = { b -> live.bunch.bunchverse.v1.profile_screen.hide_emote_selector.Request.run { startRequest(b); endRequest(b) } },
        inboundMessageParser = live.bunch.bunchverse.v1.profile_screen.hide_emote_selector.Response::class.java,
        resultMapper = { response -> requireOk(response.result); apiSuccess(Unit) }
    ).send(unityCommunicator)

    /**
     * The tapped-bunchie event on 159 carries nothing the listener needs, so it is called with
     * Unit.
     */
    override fun addTappedBunchieEventListener(listener: (Unit) -> Unit): EventListenerHandle =
        UnityEventListenerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.profile_screen.tapped_bunchie_event.TappedBunchieEvent::class.java,
            listener = { listener(Unit) }
        ).addTo(unityCommunicator, 159u)

    /**
     * An event without its emote id is dropped.
     */
    override fun addTappedEmoteEventListener(listener: (AssetId) -> Unit): EventListenerHandle =
        UnityEventListenerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.profile_screen.tapped_emote_event.TappedEmoteEvent::class.java,
            listener = { event -> AssetId.fromFBS(event.emote)?.let(listener) }
        ).addTo(unityCommunicator, 160u)

    /**
     * Taps outside the emote selector arrive on 161 and reach the listener as Unit.
     */
    override fun addTappedOutsideEmoteEventListener(listener: (Unit) -> Unit): EventListenerHandle =
        UnityEventListenerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.profile_screen.tapped_outside_emote_event.TappedOutsideEmoteEvent::class.java,
            listener = { listener(Unit) }
        ).addTo(unityCommunicator, 161u)

    /**
     * Closes the equipment selector with message 82, using the shared hideEquipmentSelectorBody.
     */
    override suspend fun hideEquipmentSelector(): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 82u,
            messageBody = hideEquipmentSelectorBody,
            inboundMessageParser = live.bunch.bunchverse.v1.equipment.hide_equipment_selector.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Enters space edit mode for the given instance via message 86. The reply class comes from the
     * space_customization package's show_edit_space_mode.
     */
    override suspend fun showSpaceEditorMode(instanceId: SpaceInstanceId): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 86u,
            messageBody = showSpaceEditorModeBody(instanceId),
            inboundMessageParser = live.bunch.bunchverse.v1.space_customization.show_edit_space_mode.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Leaves space edit mode with message 94, using a shared body with no arguments.
     */
    override suspend fun hideSpaceEditorMode(): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 94u,
            messageBody = hideSpaceEditorModeBody,
            inboundMessageParser = live.bunch.bunchverse.v1.space_customization.hide_edit_space_mode.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Reads the slot details of a space on message 98. Every entry is forced non-null with !! and
     * converted by the imported toModel extension, so a null entry throws instead of being
     * skipped, and the list keeps the reply's index order.
     */
    override suspend fun getSpaceSlotDetails(instanceId: SpaceInstanceId): ApiResult<List<SlotDetails>> {
        return UnityBridgeRequest(
            messageType = 98u,
            messageBody = getSpaceSlotDetailsBody(instanceId),
            inboundMessageParser = live.bunch.bunchverse.v1.space_customization.get_space_slot_ids.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(
                    (0 until response.slotDetailsLength).map { slotIndex ->
                        response.slotDetails(slotIndex)!!.toModel()
                    }
                )
            }
        ).send(unityCommunicator)
    }

    /**
     * Tells Unity which space editor category was picked, as message 96.
     */
    override suspend fun spaceEditorCategoryTypeSelected(category: SpaceEditorCategoryType): ApiResult<Unit> {
        return UnityBridgeRequest(
            messageType = 96u,
            messageBody = spaceEditorCategoryTypeSelectedBody(category),
            inboundMessageParser = live.bunch.bunchverse.v1.space_customization.category_selected.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Sends the full list of customizations for an instance as message 92. The body helper takes
     * the list first and the instance id second, the reverse of this method's parameters.
     */
    override suspend fun spaceCustomizationsChanged(
        instanceId: SpaceInstanceId,
        spaceCustomizations: List<SpaceCustomization>
    ): ApiResult<Unit> {
        // The reply is checked only for a 0 result byte; no per-slot outcome comes back.
        return UnityBridgeRequest(
            messageType = 92u,
            messageBody = spaceCustomizationsChangedBody(spaceCustomizations, instanceId),
            inboundMessageParser = live.bunch.bunchverse.v1.space_customization.space_customizations_changed.Response::class.java,
            resultMapper = { response ->
                requireOk(response.result)
                apiSuccess(Unit)
            }
        ).send(unityCommunicator)
    }

    /**
     * Serves Unity's requests to edit the customization in a slot, on 88 with replies on 89. The
     * handler gets the SlotDetails read from the request.
     */
    override fun setEditSpaceCustomizationRequestedHandler(handler: ((SlotDetails, (ApiResult<Unit>) -> Unit) -> Unit)?) {
        if (handler == null) {
            unityCommunicator.removeRequestServicer(88u)
            return
        }
        UnityRequestServicerImpl(
            inboundMessageParser = live.bunch.bunchverse.v1.space_customization.request_edit_space_customization.Request::class.java,
            resultMapper = setEditSpaceCustomizationRequestedHandlerMapper,
            messageType = 89u,
            requestHandler = setEditSpaceCustomizationRequestedHandlerHandler(handler)
        ).setTo(unityCommunicator, 88u)
    }

    // Message bodies, reply mappers and inbound handlers, one per bridge call.
    private fun setUnityConfigBody(buildType: UnityBuildType) = UnityConfigRequestEncoder(buildType)
    /**
     * Each body helper that takes parameters returns a new encoder holding its arguments, so every
     * send gets its own body object. The argument-free bodies further down are shared vals
     * instead.
     */
    private fun setQuantumAppConfigBody(quantumAppId: QuantumAppId, requiresCustomAuth: Boolean) =
        QuantumAppConfigRequestEncoder(quantumAppId, requiresCustomAuth)
    /**
     * The volume is stored in the encoder exactly as passed in.
     */
    private fun setUnityAudioVolumeBody(volume: Float) = UnityAudioVolumeRequestEncoder(volume)
    /**
     * A val initialised with the instance, so every showOnboarding call reuses this one object.
     */
    private val showOnboardingBody = UnityBridgeImplShowOnboarding
    /**
     * Takes the companion object passed as Request by hideOnboarding; the parameter type pins it
     * to the v1 hide_onboarding class.
     */
    private fun hideOnboardingBody(receiver: Request.Companion) = UnityBridgeImplHideOnboarding(receiver)
    private val showOnboardingV2Body = UnityBridgeImplShowOnboardingV2
    /**
     * Typed on the v2 companion, so handing it the imported v1 Request would not compile.
     */
    private fun hideOnboardingV2Body(receiver: live.bunch.bunchverse.v2.onboarding.hide_onboarding.Request.Companion) =
        UnityBridgeImplHideOnboardingV2(receiver)
    private fun shuffleOnboardingV2AvatarsBody(leftAppearance: AvatarAppearance, rightAppearance: AvatarAppearance) =
        UnityBridgeImplShuffleOnboardingV2Avatars(leftAppearance, rightAppearance)
    /**
     * The same reply builder object is passed to every V2 avatar-selected servicer created by this
     * instance.
     */
    private val onboardingV2AvatarSelectedMapper = OnboardingV2AvatarSelectedResponseBuilder
    /**
     * A new adapter is made around the app's lambda for each registration, so replacing the
     * handler never reuses an old adapter.
     */
    private fun onboardingV2AvatarSelectedHandler(handler: (AvatarAppearance, (ApiResult<Unit>) -> Unit) -> Unit) =
        OnboardingV2AvatarSelectedHandler(handler)
    private fun setOnboardingV2StepBody(step: OnboardingV2Step) = OnboardingV2StepRequestEncoder(step)
    /**
     * The join reply mapper is shared and replaces the inline requireOk lambda that the other
     * calls use.
     */
    private val joinSpaceMapper = JoinSpaceResponseMapper
    /**
     * displayName is nullable here even though joinSpace passes a non-null String. Only
     * updateSpaceMetadata sends a missing name, and it uses a different helper.
     */
    private fun joinSpaceBody(
        participants: List<BridgeSpaceParticipantDataHolder>,
        instanceId: SpaceInstanceId,
        mapId: AssetId,
        accountId: AccountId,
        partyId: PartyId?,
        friendId: AccountId?,
        type: SpaceType,
        displayName: String?,
        emojiLogo: String?,
        emojiLogoBackgroundColor: ColorRgba?,
    ) = UnityBridgeImplJoinSpace(
        participants, instanceId, mapId, accountId, partyId, friendId, type, displayName, emojiLogo, emojiLogoBackgroundColor,
    )
    /**
     * Wraps the editor's bottom spacing in a new encoder on each call.
     */
    private fun showAvatarEditorBody(verticalSpaceFromBottom: Float) = AvatarEditorRequestEncoder(verticalSpaceFromBottom)
    private fun hideAvatarEditorBody(receiver: live.bunch.bunchverse.v1.avatar.hide_avatar_editor.Request.Companion) =
        UnityBridgeImplHideAvatarEditor(receiver)
    /**
     * The list of changed components is held by EditedAvatarComponentsRequestBuilder until the
     * body is built.
     */
    private fun setEditedAvatarAppearanceBody(components: List<ChangedAvatarComponent>) =
        EditedAvatarComponentsRequestBuilder(components)
    private fun getEditedAvatarSnapshotBody(appearance: AvatarAppearance) = UnityBridgeImplGetEditedAvatarSnapshot(appearance)
    /**
     * Takes the get_bunchie_positions Request companion, which carries no app data.
     */
    private fun getBunchiePositionsBody(receiver: live.bunch.bunchverse.v1.space.get_bunchie_positions.Request.Companion) =
        UnityBridgeImplGetBunchiePositions(receiver)
    private fun participantsChangedBody(
        participantsAdded: Set<BridgeSpaceParticipantDataHolder>,
        participantsRemoved: Set<AccountId>,
    ) = UnityBridgeImplParticipantsChanged(participantsAdded, participantsRemoved)
    /**
     * The three party sets reach PartiesChangedRequestBuilder in the order added, removed,
     * changed.
     */
    private fun partiesChangedBody(added: Set<BridgePartyDataHolder>, removed: Set<PartyId>, changed: Set<BridgePartyDataHolder>) =
        PartiesChangedRequestBuilder(added, removed, changed)
    private fun appearancesChangedBody(appearances: Set<BridgeAvatarDataHolder>) = AppearancesChangedRequestBuilder(appearances)
    /**
     * Shared body for the one-way logout event on 67.
     */
    private val logoutEventBody = UnityBridgeImplLogoutEvent
    /**
     * Shared encoder that turns the handler's AccessToken result into the reply on 69.
     */
    private val requestBunchTokenRequestHandlerMapper = RequestBunchTokenResponseEncoder
    private fun requestBunchTokenRequestHandlerHandler(handler: (Unit, (ApiResult<AccessToken>) -> Unit) -> Unit) =
        RequestBunchTokenRequestHandlerAdapter(handler)
    private fun componentTypeSelectedBody(type: ComponentType) = ComponentTypeSelectedRequestBuilder(type)
    private fun showAvatarShufflerBody(receiver: live.bunch.bunchverse.v1.onboarding.show_avatar_shuffler.Request.Companion) =
        UnityBridgeImplShowAvatarShuffler(receiver)
    private fun shuffleAvatarsBody(leftAppearance: AvatarAppearance, rightAppearance: AvatarAppearance) =
        UnityBridgeImplShuffleAvatars(leftAppearance, rightAppearance)
    /**
     * Shared reply builder for the v1 avatar-selected servicer on 60, separate from the V2 builder
     * above.
     */
    private val avatarSelectedMapper = AvatarSelectedResponseBuilder
    private fun avatarSelectedHandler(handler: (AvatarAppearance, (ApiResult<Unit>) -> Unit) -> Unit) = AvatarSelectedHandler(handler)
    private fun updateSelfGameSelectedBody(showGameConsole: Boolean) = UnityBridgeImplUpdateSelfGameSelected(showGameConsole)
    private fun updateAccountMediaStatusBody(accountsMediaStatus: List<AccountMediaStatus>) =
        UnityBridgeImplUpdateAccountMediaStatus(accountsMediaStatus)
    private fun updateDisplayNamesBody(displayNames: List<AccountDisplayName>) = UnityBridgeImplUpdateDisplayNames(displayNames)
    private fun updateBlockedStatusesBody(blockedStatuses: List<AccountBlockedStatus>) =
        UnityBridgeImplUpdateBlockedStatuses(blockedStatuses)
    private fun showPreStartBreakoutPartyRequestBody(
        receiver: live.bunch.bunchverse.v1.space.show_pre_start_breakout_party.Request.Companion,
    ) = UnityBridgeImplShowPreStartBreakoutPartyRequest(receiver)
    private fun hidePreStartBreakoutPartyRequestBody(
        receiver: live.bunch.bunchverse.v1.space.hide_pre_start_breakout_party.Request.Companion,
    ) = UnityBridgeImplHidePreStartBreakoutPartyRequest(receiver)
    /**
     * Shared reply builder for invite-to-party replies on 44.
     */
    private val setInviteToPartyRequestHandlerMapper = InviteToPartyResponseBuilder
    private fun setInviteToPartyRequestHandlerHandler(handler: (PartyId, (ApiResult<Unit>) -> Unit) -> Unit) =
        InviteToPartyRequestHandler(handler)
    /**
     * The reply builders from here to setEditSpaceCustomizationRequestedHandlerMapper are created
     * once with the instance and shared by every registration of their servicer.
     */
    private val setPartyUpdateRequestHandlerMapper = PartyUpdateResponseBuilder
    private val setLeaveOrEndPartyRequestHandlerMapper = LeaveOrEndPartyResponseBuilder
    private fun setLeaveOrEndPartyRequestHandlerHandler(handler: (PartyId, (ApiResult<Unit>) -> Unit) -> Unit) =
        LeaveOrEndPartyRequestHandler(handler)
    private val setShowPartyViewRequestHandlerMapper = ShowPartyViewResponseEncoder
    private val setHidePartyViewRequestHandlerMapper = HidePartyViewResponseBuilder
    private val setShowUserProfileRequestHandlerMapper = ShowUserProfileResponseEncoder
    private val setHideUserProfileRequestHandlerMapper = HideUserProfileResponseBuilder
    private val addStartPartyRequestListenerMapper = StartPartyResponseBuilder
    private val setDismissPhotoboothRequestListenerMapper = DismissPhotoboothResponseBuilder
    private val setShowPhotoboothRequestListenerMapper = ShowPhotoboothResponseEncoder
    private val setPermissionRequestListenerMapper = PermissionResponseBuilder
    private val setPermissionStateRequestListenerMapper = PermissionStateResponseEncoder
    private val setImageGallerySaveImageRequestListenerMapper = ImageGallerySaveImageResponseBuilder
    private val setImageGalleryGetLatestImageRequestListenerMapper = ImageGalleryLatestImageResponseBuilder
    private val setShareImageRequestListenerMapper = ShareImageResponseEncoder
    private val setJoinPortalRequestListenerMapper = JoinPortalResponseBuilder
    private val setExperimentVariantRequestListenerMapper = ExperimentVariantResponseBuilder
    private val setEditSpaceCustomizationRequestedHandlerMapper = EditSpaceCustomizationResponseBuilder
    /**
     * The equipment selector bodies are shared vals because neither request carries arguments.
     */
    private val showEquipmentSelectorBody = UnityBridgeImplShowEquipmentSelector
    private val hideEquipmentSelectorBody = UnityBridgeImplHideEquipmentSelector
    private val hideSpaceEditorModeBody = UnityBridgeImplHideSpaceEditorMode
    /**
     * The optional item is passed through, so a null item is encoded by EquipmentRequestBuilder
     * itself.
     */
    private fun setEquipmentBody(equipmentItem: EquipmentItem?) = EquipmentRequestBuilder(equipmentItem)
    private fun showSpaceEditorModeBody(instanceId: SpaceInstanceId) = UnityBridgeImplShowSpaceEditorMode(instanceId)
    /**
     * Takes the customization list before the instance id, matching the call in
     * spaceCustomizationsChanged.
     */
    private fun spaceCustomizationsChangedBody(spaceCustomizations: List<SpaceCustomization>, instanceId: SpaceInstanceId) =
        UnityBridgeImplSpaceCustomizationsChanged(spaceCustomizations, instanceId)
    private fun spaceEditorCategoryTypeSelectedBody(category: SpaceEditorCategoryType) =
        UnityBridgeImplSpaceEditorCategoryTypeSelected(category)
    private fun getSpaceSlotDetailsBody(instanceId: SpaceInstanceId) = UnityBridgeImplGetSpaceSlotDetails(instanceId)
    /**
     * All three metadata fields are nullable, matching updateSpaceMetadata.
     */
    private fun updateSpaceMetadataBody(displayName: String?, emojiLogo: String?, emojiLogoBackgroundColor: ColorRgba?) =
        UnityBridgeImplUpdateSpaceMetadata(displayName, emojiLogo, emojiLogoBackgroundColor)
    /**
     * The handler factories below each wrap the app's lambda in a new adapter for every
     * registration. The adapter reads the request table and calls the lambda with the converted
     * value and the resolve callback.
     */
    private fun setPartyUpdateRequestHandlerHandler(handler: (Pair<PartyId, PartyPrivacyMode>, (ApiResult<Unit>) -> Unit) -> Unit) = PartyUpdateRequestHandler(handler)
    private fun setShowPartyViewRequestHandlerHandler(handler: ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)) = ShowPartyViewRequestHandlerAdapter(handler)
    private fun setHidePartyViewRequestHandlerHandler(handler: (PartyId, (ApiResult<Unit>) -> Unit) -> Unit) = HidePartyViewRequestHandler(handler)
    private fun setShowUserProfileRequestHandlerHandler(handler: ((AccountId, (ApiResult<Unit>) -> Unit) -> Unit)) = ShowUserProfileRequestHandlerAdapter(handler)
    private fun setHideUserProfileRequestHandlerHandler(handler: (AccountId, (ApiResult<Unit>) -> Unit) -> Unit) = HideUserProfileRequestHandler(handler)
    /**
     * This factory makes an event adapter, not a servicer adapter, because the desync path is an
     * event listener on 66.
     */
    private fun setUnityDeSyncRequestHandlerListener(listener: (SpaceInstanceId) -> Unit) = UnityDeSyncRequestHandlerAdapter(listener)
    private fun addStartPartyRequestListenerHandler(handler: (ActivitySelection?, (ApiResult<Unit>) -> Unit) -> Unit) = StartPartyRequestHandler(handler)
    private fun setDismissPhotoboothRequestListenerHandler(handler: (Unit, (ApiResult<Unit>) -> Unit) -> Unit) = DismissPhotoboothRequestHandler(handler)
    private fun setShowPhotoboothRequestListenerHandler(handler: ((Unit, (ApiResult<Unit>) -> Unit) -> Unit)) = ShowPhotoboothRequestListenerAdapter(handler)
    private fun setPermissionRequestListenerHandler(handler: (Permission, (ApiResult<Unit>) -> Unit) -> Unit) = PermissionRequestHandler(handler)
    private fun setPermissionStateRequestListenerHandler(handler: (Permission, (ApiResult<PermissionState>) -> Unit) -> Unit) = PermissionStateRequestHandler(handler)
    private fun setImageGallerySaveImageRequestListenerHandler(handler: (SaveImgRequestData, (ApiResult<Unit>) -> Unit) -> Unit) = ImageGallerySaveImageRequestHandler(handler)
    /**
     * The adapter passes the request's String to the handler as nullable, matching
     * setImageGalleryGetLatestImageRequestListener.
     */
    private fun setImageGalleryGetLatestImageRequestListenerHandler(handler: (String?, (ApiResult<Image>) -> Unit) -> Unit) = ImageGalleryLatestImageRequestHandler(handler)
    private fun setShareImageRequestListenerHandler(handler: ((ShareImgRequestData, (ApiResult<Unit>) -> Unit) -> Unit)) = ShareImageRequestListenerAdapter(handler)
    private fun setJoinPortalRequestListenerHandler(handler: (JoinPortalRequestData, (ApiResult<Unit>) -> Unit) -> Unit) = JoinPortalRequestHandler(handler)
    private fun setExperimentVariantRequestListenerHandler(handler: (ExperimentId, (ApiResult<Variant>) -> Unit) -> Unit) = ExperimentVariantRequestHandler(handler)
    private fun setEditSpaceCustomizationRequestedHandlerHandler(handler: (SlotDetails, (ApiResult<Unit>) -> Unit) -> Unit) = EditSpaceCustomizationRequestHandler(handler)
    /**
     * The event factories from here down wrap the listener for UnityEventListenerImpl, converting
     * each table before the listener runs.
     */
    private fun addConnectionStatusChangedEventListenerListener(listener: (UnityBridge.ConnectionStatusChangedEvent) -> Unit) = ConnectionStatusChangedEventHandler(listener)
    private fun addSimulationStateChangedEventListenerListener(listener: (UnityBridge.SimulationStateChangedEvent) -> Unit) = SimulationStateChangedEventHandler(listener)
    private fun addLogEventListenerListener(listener: (String) -> Unit) = LogEventHandler(listener)
    private fun addLogNonFatalEventListenerListener(listener: (String) -> Unit) = NonFatalLogEventHandler(listener)
    /**
     * Produces the BaseEvent that addRequestAnalyticEventListener hands to its listener.
     */
    private fun addRequestAnalyticEventListenerListener(listener: (BaseEvent) -> Unit) = RequestAnalyticEventHandler(listener)
    private fun addShowExploreModalEventListenerListener(listener: (Unit) -> Unit) = ShowExploreModalEventHandler(listener)
    private fun addShowGamesCatalogEventListenerListener(listener: (Unit) -> Unit) = ShowGamesCatalogEventHandler(listener)
    private fun addCreatePartyGameSelectedEventListenerListener(listener: (GameKey) -> Unit) = CreatePartyGameSelectedEventHandler(listener)
    private fun addShowBunchieEditorEventListenerListener(listener: (Unit) -> Unit) = ShowBunchieEditorEventHandler(listener)
    /**
     * Wraps the exposure listener for events on 120, passing on an ExperimentId.
     */
    private fun addExperimentExposureEventListenerListener(listener: (ExperimentId) -> Unit) = ExperimentExposureEventHandler(listener)
}
