/*
 * Wraps a VisualProfileViewModel so that each user callback first reports an action to
 * UserActionTracker and then forwards to the wrapped model, while its flows and strings pass
 * through unchanged. Screen identity comes from a dotted path made of the parent path plus a fixed
 * segment. Metadata takes the screen name from the path's last segment and the flow from its
 * first. On construction, the metadata is pushed into the wrapped model if that model is
 * ScreenMetadataAware. The nested debug-info wrapper repeats the same pattern one level deeper.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class VisualProfileViewModelWithMetrics internal constructor(
    private val original: VisualProfileViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
): VisualProfileViewModel, ScreenMetadataProvider {

    /**
     * Skipping the dot for an empty parent avoids a leading dot: parent "" gives "VisualProfile",
     * and "Party" gives "Party.VisualProfile".
     */
    private val path = parentPath.let {
        (if (it.isEmpty()) { "" } else { it + "." }) + "VisualProfile"
    }

    /**
     * Initializers run in declaration order, so path is already set when the metadata getter reads
     * it here; moving this block above path would make the getter read an uninitialized path.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Recomputed on every access. For example, "Party.VisualProfile" gives screenName
     * "VisualProfile" and screenFlow "Party"; with an empty parent path, both are "VisualProfile".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * The identity map emits the same values as the original flow; lazy builds the mapped flow
     * once, on first access, and returns that same instance afterwards.
     */
    override val displayName: Flow<*> by lazy {
        original.displayName.map { it }
    }

    override val username: Flow<*> by lazy {
        original.username.map { it }
    }

    override val tokenBalance: Flow<*> by lazy {
        original.tokenBalance.map { it }
    }

    override val isTokenBalanceVisible: Flow<*> by lazy {
        original.isTokenBalanceVisible.map { it }
    }

    override val isShareHighlighted: Flow<*> by lazy {
        original.isShareHighlighted.map { it }
    }

    override val showInternalDeveloperOptionsButton: Flow<*> by lazy {
        original.showInternalDeveloperOptionsButton.map { it }
    }

    /**
     * Built on first access and cached; passing this wrapper's path as the parent makes the nested
     * path end in "VisualProfile.DebugInfo".
     */
    override val debugInfo: VisualProfileViewModel.DebugInfoViewModel by lazy {
        DebugInfoViewModelWithMetrics(
            original.debugInfo,
            userActionTracker,
            instanceId,
            path,
        )
    }

    /**
     * Same decorator pattern for the debug section, which has no action callbacks, so it only sets
     * metadata and passes values through.
     */
    class DebugInfoViewModelWithMetrics internal constructor(
        private val original: VisualProfileViewModel.DebugInfoViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ): VisualProfileViewModel.DebugInfoViewModel, ScreenMetadataProvider {

        /**
         * Because screenFlow is the first path segment, this nested screen reports the same flow
         * as its parent; for example, "Party.VisualProfile.DebugInfo" gives flow "Party" and name
         * "DebugInfo".
         */
        private val path = parentPath.let {
            (if (it.isEmpty()) { "" } else { it + "." }) + "DebugInfo"
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        override val isVisible: Flow<*> by lazy {
            original.isVisible.map { it }
        }

        /**
         * The lazy read happens once, so these strings keep whatever value the original returned
         * at first access.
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

    }

    /**
     * The tracker is called before delegation, so the action is recorded even if the original
     * handler throws; the action path here would be, for example, "Party.VisualProfile.Username".
     */
    override fun onUsernameTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = path + ".Username",
            verb = UserActionVerb.TAPPED
        )
        original.onUsernameTapped()
    }

    override fun onShareBunchieTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = path + ".ShareBunchie",
            verb = UserActionVerb.TAPPED
        )
        original.onShareBunchieTapped()
    }

    override fun onBunchShopTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = path + ".BunchShop",
            verb = UserActionVerb.TAPPED
        )
        original.onBunchShopTapped()
    }

    override fun onEditAvatarTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = path + ".EditAvatar",
            verb = UserActionVerb.TAPPED
        )
        original.onEditAvatarTapped()
    }

    override fun onChangeHomeTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = path + ".ChangeHome",
            verb = UserActionVerb.TAPPED
        )
        original.onChangeHomeTapped()
    }

    override fun onGiveFeedbackTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = path + ".GiveFeedback",
            verb = UserActionVerb.TAPPED
        )
        original.onGiveFeedbackTapped()
    }

    /**
     * This handler reports GESTURED rather than TAPPED, so this action is told apart by its verb
     * as well as its path.
     */
    override fun onEnableDeveloperModeGestured() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = path + ".EnableDeveloperMode",
            verb = UserActionVerb.GESTURED
        )
        original.onEnableDeveloperModeGestured()
    }

    override fun onInternalOptionsTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = path + ".InternalOptions",
            verb = UserActionVerb.TAPPED
        )
        original.onInternalOptionsTapped()
    }

    override fun onAccountSettingsTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = path + ".AccountSettings",
            verb = UserActionVerb.TAPPED
        )
        original.onAccountSettingsTapped()
    }

    override fun onInstagramTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = path + ".Instagram",
            verb = UserActionVerb.TAPPED
        )
        original.onInstagramTapped()
    }

    override fun onTikTokTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = path + ".TikTok",
            verb = UserActionVerb.TAPPED
        )
        original.onTikTokTapped()
    }

    override fun onDiscordTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = path + ".Discord",
            verb = UserActionVerb.TAPPED
        )
        original.onDiscordTapped()
    }

    override fun onTwitterTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = path + ".Twitter",
            verb = UserActionVerb.TAPPED
        )
        original.onTwitterTapped()
    }

    /**
     * Forwards directly with no tracker call, so no action path exists for this callback.
     */
    override fun onReadyForUnity() {
        // Not tracked as a user action.
        original.onReadyForUnity()
    }

    /**
     * Like the other taps, the event is logged with the current metadata before the original
     * handles the back action.
     */
    override fun onBackTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = path + ".Back",
            verb = UserActionVerb.TAPPED
        )
        original.onBackTapped()
    }

}
