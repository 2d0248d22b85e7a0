/*
 * Declares the contract for driving an embedded Unity view from app code: a coordinator that
 * exposes one object per screen and switches among them through setActiveScreen. Each screen
 * object extends UnityScreen, so it has the same lifecycle hooks, and it carries traffic in two
 * directions. Suspend functions send commands and report their outcome as an ApiResult. Flow
 * properties emit BridgeRequestHandler values, whose first type argument is the request payload
 * and whose second is the reply. Configuration and loading-screen state live once on the
 * coordinator rather than on each screen.
 */
package live.bunch.bunchverse.unity.navigation

import kotlinx.coroutines.flow.Flow

import live.bunch.bunchverse.unity.BridgeAvatarDataHolder
import live.bunch.bunchverse.unity.BridgePartyDataHolder
import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.bunchverse.unity.BridgeSpaceParticipantDataHolder
import live.bunch.bunchverse.unity.OnboardingV2Step
import live.bunch.model.AccountId
import live.bunch.model.ColorHex
import live.bunch.model.GameKey
import live.bunch.model.Image
import live.bunch.model.PartyId
import live.bunch.model.SaveImgRequestData
import live.bunch.model.ShareImgRequestData
import live.bunch.model.activity.ActivitySelection
import live.bunch.model.asset.AssetId
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarSnapshotType
import live.bunch.model.avatar.ComponentType
import live.bunch.model.space.AccountBlockedStatus
import live.bunch.model.space.AccountDisplayName
import live.bunch.model.space.AccountMediaStatus
import live.bunch.model.space.JoinPortalRequestData
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceType
import live.bunch.network.ApiResult
import live.bunch.model.rewards.BridgeRewardType

interface UnityNavigationCoordinator {
    /**
     * Declared on the coordinator rather than on any screen, so a single value covers every screen
     * object below.
     */
    val isConfigured: Flow<Boolean>
    val isLoadingScreenVisible: Flow<Boolean>

    /**
     * Accepts any screen object below, since each extends UnityScreen; the ApiResult is how
     * callers learn whether the switch worked.
     */
    suspend fun setActiveScreen(screen: UnityScreen): ApiResult<Unit>
    suspend fun onUserLoggedOut()

    val space: SpaceScreen
    interface SpaceScreen: UnityScreen {
        /**
         * This flow and currentSpaceInstanceId are both typed as nullable, so collectors must
         * handle a null id rather than assume a space is present.
         */
        val unityJoinedSpace: Flow<SpaceInstanceId?>
        /**
         * As a Flow<Unit> it carries no details; collectors learn only that a failure happened.
         */
        val unityConnectionFailed: Flow<Unit>
        val currentSpaceInstanceId: Flow<SpaceInstanceId?>

        /**
         * The last three parameters have the same names and types as those of updateSpaceMetadata;
         * partyId, friendId, emojiLogo and its background colour may be null.
         */
        suspend fun joinSpace(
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
        ): ApiResult<Unit>

        suspend fun disconnectedFromSpace()

        /**
         * Like the other request flows, this emits handler objects rather than bare payloads, here
         * with JoinPortalRequestData as the request and Unit as the reply.
         */
        val requestJoinPortal: Flow<BridgeRequestHandler<JoinPortalRequestData, Unit>>

        /**
         * Takes a Set, unlike the List that joinSpace takes, so order is not carried and holders
         * that are equal collapse into one element.
         */
        suspend fun participantsChanged(participants: Set<BridgeSpaceParticipantDataHolder>): ApiResult<Unit>

        suspend fun appearancesChanged(appearances: Set<BridgeAvatarDataHolder>): ApiResult<Unit>

        suspend fun showSpaceEditorMode(): ApiResult<Unit>

        suspend fun hideSpaceEditorMode(): ApiResult<Unit>

        suspend fun showEquipmentSelector(): ApiResult<Unit>

        suspend fun hideEquipmentSelector(): ApiResult<Unit>

        suspend fun breakoutPartiesChanged(breakoutParties: Set<BridgePartyDataHolder>): ApiResult<Unit>

        val onLockPartyTapped: Flow<BridgeRequestHandler<PartyId, Unit>>

        val onInvitePartyTapped: Flow<BridgeRequestHandler<PartyId, Unit>>

        val onLeaveTapped: Flow<BridgeRequestHandler<PartyId, Unit>>

        val requestCreatePartyWithActivitySelection: Flow<BridgeRequestHandler<ActivitySelection, Unit>>

        val requestCreatePartyGameSelected: Flow<BridgeRequestHandler<GameKey, Unit>>

        val requestShowExploreModal: Flow<BridgeRequestHandler<Unit, Unit>>

        val requestShowBreakoutParty: Flow<BridgeRequestHandler<PartyId, Unit>>

        val requestHideBreakoutParty: Flow<BridgeRequestHandler<PartyId, Unit>>

        suspend fun showPreStartBreakoutParty(): ApiResult<Unit>

        suspend fun hidePreStartBreakoutParty(): ApiResult<Unit>

        suspend fun editorCategoryTypeSelected(type: SpaceEditorCategoryType): ApiResult<Unit>

        /**
         * The only space call that returns data; its element type, SlotDetails, is also the
         * payload type of requestEditSpaceCustomization.
         */
        suspend fun getSlotDetails(): ApiResult<List<SlotDetails>>

        val requestEditSpaceCustomization: Flow<BridgeRequestHandler<SlotDetails, Unit>>

        suspend fun updateSpaceMetadata(
            displayName: String,
            emojiLogo: String?,
            emojiLogoBackgroundColor: ColorHex?,
        ): ApiResult<Unit>

        suspend fun updateSpaceCustomizations(customizations: List<SpaceCustomization>): ApiResult<Unit>

        val requestShowGameCatalogModal: Flow<BridgeRequestHandler<Unit, Unit>>

        val requestShowUserProfile: Flow<BridgeRequestHandler<AccountId, Unit>>

        val requestHideUserProfile: Flow<BridgeRequestHandler<AccountId, Unit>>

        val requestShowBunchieEditor: Flow<BridgeRequestHandler<Unit, Unit>>

        suspend fun updateMediaStatus(accountMediaStatus: List<AccountMediaStatus>): ApiResult<Unit>

        suspend fun updateBlockedStatuses(blockedStatuses: List<AccountBlockedStatus>): ApiResult<Unit>

        suspend fun updateDisplayNames(displayNames: List<AccountDisplayName>): ApiResult<Unit>

        suspend fun updateSelfGameSelected(showGameConsole: Boolean): ApiResult<Unit>
    }

    val editor: AvatarEditorScreen
    interface AvatarEditorScreen : UnityScreen {
        suspend fun componentTypeSelected(
            type: ComponentType,
        ): ApiResult<Unit>

        /**
         * Returns Unit instead of ApiResult, so callers get no success or failure value from it,
         * unlike componentTypeSelected and getSnapshot.
         */
        suspend fun setAppearance(appearance: AvatarAppearance)

        /**
         * The snapshot comes back as raw bytes wrapped in ApiResult; the caller decides how to
         * decode them. The bridge's snapshot request carries no framing, so [format] names what
         * the caller stores it as and Unity frames the edited avatar itself.
         */
        suspend fun getSnapshot(appearance: AvatarAppearance, format: AvatarSnapshotType = AvatarSnapshotType.FULL_BODY): ApiResult<ByteArray>
    }

    val onboarding: OnboardingScreen
    /**
     * Adds no members, so the onboarding screen is driven only through the UnityScreen lifecycle
     * and setActiveScreen.
     */
    interface OnboardingScreen : UnityScreen

    val onboardingV2: OnboardingV2Screen
    /**
     * Has the same shuffleAvatars and onAvatarSelected signatures as AvatarShufflerScreen but is a
     * separate type, so neither can stand in where the other is expected.
     */
    interface OnboardingV2Screen : UnityScreen {
        suspend fun setOnboardingStep(step: OnboardingV2Step): ApiResult<Unit>

        suspend fun shuffleAvatars(
            leftAppearance: AvatarAppearance,
            rightAppearance: AvatarAppearance,
        ): ApiResult<Unit>

        val onAvatarSelected: Flow<BridgeRequestHandler<AvatarAppearance, Unit>>
    }

    val shuffler: AvatarShufflerScreen
    interface AvatarShufflerScreen : UnityScreen {
        suspend fun shuffleAvatars(
            leftAppearance: AvatarAppearance,
            rightAppearance: AvatarAppearance,
        ): ApiResult<Unit>

        val onAvatarSelected: Flow<BridgeRequestHandler<AvatarAppearance, Unit>>
    }

    val visualProfileScreen: VisualProfileScreen
    /**
     * The avatar profile view; its tap events expect no reply.
     */
    interface VisualProfileScreen : UnityScreen {
        /**
         * Two of the three tap flows carry no payload; only tappedEmoteEvent delivers an AssetId.
         */
        val tappedBunchieEvent: Flow<BridgeRequestHandler<Unit, Unit>>

        val tappedEmoteEvent: Flow<BridgeRequestHandler<AssetId, Unit>>

        val tappedOutsideEmoteEvent: Flow<BridgeRequestHandler<Unit, Unit>>

        suspend fun showProfileScreen(
            accountId: AccountId,
            emoteAssetId: AssetId?,
            poseAssetId: AssetId?,
            weatherAssetId: AssetId?,
            isCurrentUser: Boolean,
        ): ApiResult<Unit>

        /**
         * Unlike the editor's getSnapshot, it takes no appearance or format, so nothing in the
         * call itself selects what is captured.
         */
        suspend fun getProfileSnapshot(): ApiResult<ByteArray>

        /**
         * All three ids may be null, and the account and isCurrentUser flag given to
         * showProfileScreen are not passed again here.
         */
        suspend fun updateProfileScreen(emoteAssetId: AssetId?, poseAssetId: AssetId?, weatherAssetId: AssetId?): ApiResult<Unit>

        suspend fun showEmoteSelector(): ApiResult<Unit>

        suspend fun hideEmoteSelector(): ApiResult<Unit>
    }

    val claimRewardScreen: ClaimRewardScreen
    interface ClaimRewardScreen : UnityScreen {
        /**
         * Unity's show-rewards-buttons event: the reward has been claimed in Unity.
         */
        val claimedReward: Flow<BridgeRequestHandler<Unit, Unit>>

        /**
         * amount is a UInt, so a negative amount cannot be passed; like setAppearance, it returns
         * no ApiResult, whereas hideClaimRewardScreen does.
         */
        suspend fun showClaimRewardScreen(rewardType: BridgeRewardType, amount: UInt)

        suspend fun hideClaimRewardScreen(): ApiResult<Unit>
    }

    val mapModeScreen: MapModeScreen
    /**
     * Becoming active enters map mode.
     */
    interface MapModeScreen : UnityScreen {
        val requestExitMapMode: Flow<BridgeRequestHandler<Unit, Unit>>

        /**
         * This is an outgoing command, while requestExitMapMode is the incoming request flow; they
         * are separate paths for leaving map mode.
         */
        suspend fun exitMapMode(): ApiResult<Unit>
    }

    val photoboothScreen: PhotoboothScreen
    interface PhotoboothScreen : UnityScreen {
        val onSaveImageTapped: Flow<BridgeRequestHandler<SaveImgRequestData, Unit>>

        val onShareImageTapped: Flow<BridgeRequestHandler<ShareImgRequestData, Unit>>

        val requestShowPhotobooth: Flow<BridgeRequestHandler<Unit, Unit>>

        val requestHidePhotobooth: Flow<BridgeRequestHandler<Unit, Unit>>

        /**
         * The only handler in this file whose reply type isn't Unit: a String request is answered
         * with an Image.
         */
        val requestGetLatestImage: Flow<BridgeRequestHandler<String, Image>>
    }

    /**
     * Every screen interface above extends this one, which is why setActiveScreen and onPause can
     * take any of them.
     */
    interface UnityScreen {
        suspend fun onActive(): ApiResult<Unit>

        /**
         * onPause receives the screen that will take over, so an outgoing screen can see its
         * successor; onResume takes no such argument.
         */
        suspend fun onPause(nextScreen: UnityScreen): ApiResult<Unit>

        suspend fun onResume(): ApiResult<Unit>
    }
}
