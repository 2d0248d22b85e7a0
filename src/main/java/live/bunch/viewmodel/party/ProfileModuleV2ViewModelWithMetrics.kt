/*
 * Wraps a profile-module view model so that each user action is reported to a UserActionTracker
 * and then forwarded to the wrapped instance. Flows and plain values pass through unchanged. Each
 * wrapper builds a dotted path from its parent path plus its own segment. Screen metadata comes
 * from that path and instanceId, and each action's location is the path plus a control name. The
 * nested debug-info view model is wrapped lazily the same way, with this wrapper's path passed as
 * its parent. Tracking runs before delegation, so an action is recorded even if the wrapped
 * handler then throws.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.ProfilePicture
import live.bunch.model.URI
import live.bunch.viewmodel.wrapViewModel

class ProfileModuleV2ViewModelWithMetrics(
    private val original: ProfileModuleV2ViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ProfileModuleV2ViewModel, ScreenMetadataProvider {

    /**
     * An empty parent gives "ProfileModuleV2"; a parent of "Party" gives "Party.ProfileModuleV2".
     */
    private val path = if (parentPath.isEmpty()) "ProfileModuleV2" else parentPath + "." + "ProfileModuleV2"

    /**
     * The metadata getter reads path, so this block must stay below the path declaration;
     * initializers run in declaration order, and path would still be unset if this block came
     * first.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * The identity map builds a new flow on first access only; later reads reuse that same
     * instance.
     */
    override val profilePicture: Flow<ProfilePicture> by lazy {
        original.profilePicture.map { it }
    }

    override val displayName: Flow<String> by lazy {
        original.displayName.map { it }
    }

    override val username: Flow<String> by lazy {
        original.username.map { it }
    }

    override val tokenBalance: Flow<Int> by lazy {
        original.tokenBalance.map { it }
    }

    override val isTokenBalanceVisible: Flow<Boolean> by lazy {
        original.isTokenBalanceVisible.map { it }
    }

    override val showInternalDeveloperOptionsButton: Flow<Boolean> by lazy {
        original.showInternalDeveloperOptionsButton.map { it }
    }

    /**
     * This wrapper's path is handed down as the parent path, so the child's tracking nests under
     * this module.
     */
    override val debugInfo: ProfileModuleV2ViewModel.DebugInfoViewModel by lazy {
        wrapViewModel(original.debugInfo, userActionTracker, instanceId, path)
    }

    /**
     * This is recomputed on every read. For "Party.ProfileModuleV2" it passes "ProfileModuleV2" as
     * the last segment and "Party" as the first; a single-segment path passes "ProfileModuleV2"
     * for both.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )

    /**
     * With path "Party.ProfileModuleV2" the location is "Party.ProfileModuleV2.ProfilePicture".
     * The handlers below follow the same record-then-forward pattern and use TAPPED, except this
     * one and onEnableDeveloperModeGestured.
     */
    override fun onProfilePictureGestured(pictureReference: URI) {
        val location = path + ".ProfilePicture"
        userActionTracker.userPerformedAction(metadata, location, UserActionVerb.GESTURED)
        original.onProfilePictureGestured(pictureReference)
    }

    override fun onShareProfileTapped() {
        val location = path + ".ShareProfile"
        userActionTracker.userPerformedAction(metadata, location, UserActionVerb.TAPPED)
        original.onShareProfileTapped()
    }

    override fun onBunchShopTapped() {
        val location = path + ".BunchShop"
        userActionTracker.userPerformedAction(metadata, location, UserActionVerb.TAPPED)
        original.onBunchShopTapped()
    }

    override fun onEditAvatarTapped() {
        val location = path + ".EditAvatar"
        userActionTracker.userPerformedAction(metadata, location, UserActionVerb.TAPPED)
        original.onEditAvatarTapped()
    }

    override fun onChangeHomeTapped() {
        val location = path + ".ChangeHome"
        userActionTracker.userPerformedAction(metadata, location, UserActionVerb.TAPPED)
        original.onChangeHomeTapped()
    }

    override fun onGiveFeedbackTapped() {
        val location = path + ".GiveFeedback"
        userActionTracker.userPerformedAction(metadata, location, UserActionVerb.TAPPED)
        original.onGiveFeedbackTapped()
    }

    override fun onLeaveReviewTapped() {
        val location = path + ".LeaveReview"
        userActionTracker.userPerformedAction(metadata, location, UserActionVerb.TAPPED)
        original.onLeaveReviewTapped()
    }

    /**
     * This is reported as GESTURED rather than TAPPED, matching the callback's kind.
     */
    override fun onEnableDeveloperModeGestured() {
        val location = path + ".EnableDeveloperMode"
        userActionTracker.userPerformedAction(metadata, location, UserActionVerb.GESTURED)
        original.onEnableDeveloperModeGestured()
    }

    override fun onInternalOptionsTapped() {
        val location = path + ".InternalOptions"
        userActionTracker.userPerformedAction(metadata, location, UserActionVerb.TAPPED)
        original.onInternalOptionsTapped()
    }

    override fun onAccountSettingsTapped() {
        val location = path + ".AccountSettings"
        userActionTracker.userPerformedAction(metadata, location, UserActionVerb.TAPPED)
        original.onAccountSettingsTapped()
    }

    override fun onInstagramTapped() {
        val location = path + ".Instagram"
        userActionTracker.userPerformedAction(metadata, location, UserActionVerb.TAPPED)
        original.onInstagramTapped()
    }

    override fun onTikTokTapped() {
        val location = path + ".TikTok"
        userActionTracker.userPerformedAction(metadata, location, UserActionVerb.TAPPED)
        original.onTikTokTapped()
    }

    override fun onDiscordTapped() {
        val location = path + ".Discord"
        userActionTracker.userPerformedAction(metadata, location, UserActionVerb.TAPPED)
        original.onDiscordTapped()
    }

    override fun onTwitterTapped() {
        val location = path + ".Twitter"
        userActionTracker.userPerformedAction(metadata, location, UserActionVerb.TAPPED)
        original.onTwitterTapped()
    }

    /**
     * Wraps the debug-info section with the same path, metadata and pass-through scheme. It has no
     * action handlers, so it never calls the tracker itself.
     */
    class DebugInfoViewModelWithMetrics(
        private val original: ProfileModuleV2ViewModel.DebugInfoViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : ProfileModuleV2ViewModel.DebugInfoViewModel, ScreenMetadataProvider {

        /**
         * Under a parent of "Party.ProfileModuleV2" this becomes
         * "Party.ProfileModuleV2.DebugInfo".
         */
        private val path = if (parentPath.isEmpty()) "DebugInfo" else parentPath + "." + "DebugInfo"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val isVisible: Flow<Boolean> by lazy {
            original.isVisible.map { it }
        }

        /**
         * These strings are read from the wrapped instance on first access and cached. Later
         * changes in the original are not seen through this wrapper.
         */
        override val buildNumber: String by lazy {
            original.buildNumber
        }

        override val commitHash: String by lazy {
            original.commitHash
        }

        override val bunchverseVersion: String by lazy {
            original.bunchverseVersion
        }

        /**
         * For "Party.ProfileModuleV2.DebugInfo" this passes "DebugInfo" and "Party"; middle
         * segments are dropped.
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )
    }
}
