/*
 * Wraps a ProfileModuleViewModel so that each on* action handler first reports a named action to a
 * UserActionTracker and then forwards the call to the wrapped model. Exposed flows and values are
 * passed through from the original and built lazily on first read. A dotted path, made from the
 * parent path plus "ProfileModule", supplies both the screen metadata and the action target names.
 * The nested debug-info wrapper follows the same scheme under its own path segment, and each
 * wrapper hands its metadata to the wrapped model at construction if that model is
 * ScreenMetadataAware.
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

class ProfileModuleViewModelWithMetrics(
        private val original: ProfileModuleViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
) : ProfileModuleViewModel, ScreenMetadataProvider {
    /**
     * An empty parent gives "ProfileModule"; a parent of "Party" gives "Party.ProfileModule".
     */
    private val path = when (parentPath.isEmpty()) {
        true -> "ProfileModule"
        false -> "$parentPath.ProfileModule"
    }
    /**
     * A new ScreenMetadata is built on every read. For the path "Party.Home.ProfileModule", the
     * screen is "ProfileModule" and the context is "Party". With no parent, both are
     * "ProfileModule".
     */
    override val metadata: ScreenMetadata
        get() {
            val screenName = path.split(".").last()
            val contextName = path.split(".").first()
            return ScreenMetadata(instanceId, screenName, contextName)
        }

    /**
     * Property initializers and init blocks run in declaration order, so path must stay declared
     * above this block, because the metadata getter reads it here.
     */
    init { (original as? ScreenMetadataAware)?.setMetadata(metadata) }

    /**
     * Applies the same path and metadata scheme to the debug-info child. It only passes values
     * through and records no actions.
     */
    class DebugInfoViewModelWithMetrics(
            private val original: ProfileModuleViewModel.DebugInfoViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String
    ) : ProfileModuleViewModel.DebugInfoViewModel, ScreenMetadataProvider {
        /**
         * For example, "Party.ProfileModule.DebugInfo" yields screen "DebugInfo" and context
         * "Party".
         */
        private val path = when (parentPath.isEmpty()) {
            true -> "DebugInfo"
            false -> "$parentPath.DebugInfo"
        }
        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val contextName = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, contextName)
            }

        init { (original as? ScreenMetadataAware)?.setMetadata(metadata) }

        /**
         * map { it } re-emits every upstream value unchanged, and the lazy delegate builds this
         * flow once and reuses it.
         */
        override val isVisible: Flow<Boolean> by lazy {
            original.isVisible.map { it }
        }

        /**
         * The lazy delegate reads this value from the original once, on first access. Later reads
         * return the cached string.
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
     * This wrapper's path is passed as the child's parent path, so the child's action and screen
     * names nest under "…ProfileModule".
     */
    override val debugInfo: ProfileModuleViewModel.DebugInfoViewModel by lazy {
        wrapViewModel(original.debugInfo, userActionTracker, instanceId, path)
    }

    /**
     * The action is recorded before forwarding, so it is logged even if the original handler
     * throws. pictureReference goes only to the original, not to the tracker.
     */
    override fun onProfilePictureGestured(pictureReference: URI) {
        userActionTracker.userPerformedAction(metadata, "$path.ProfilePicture", UserActionVerb.GESTURED)
        original.onProfilePictureGestured(pictureReference)
    }

    override fun onShareProfileTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ShareProfile", UserActionVerb.TAPPED)
        original.onShareProfileTapped()
    }

    override fun onEditProfileTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.EditProfile", UserActionVerb.TAPPED)
        original.onEditProfileTapped()
    }

    override fun onThreeDotsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ThreeDots", UserActionVerb.TAPPED)
        original.onThreeDotsTapped()
    }

    override fun onEditAvatarTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.EditAvatar", UserActionVerb.TAPPED)
        original.onEditAvatarTapped()
    }

    override fun onChangeHomeTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ChangeHome", UserActionVerb.TAPPED)
        original.onChangeHomeTapped()
    }

    override fun onPermissionsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Permissions", UserActionVerb.TAPPED)
        original.onPermissionsTapped()
    }

    override fun onLeaveReviewTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.LeaveReview", UserActionVerb.TAPPED)
        original.onLeaveReviewTapped()
    }

    override fun onGiveFeedbackTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.GiveFeedback", UserActionVerb.TAPPED)
        original.onGiveFeedbackTapped()
    }

    override fun onFaqTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Faq", UserActionVerb.TAPPED)
        original.onFaqTapped()
    }

    /**
     * Like the profile picture handler, this reports GESTURED; the other handlers report TAPPED.
     */
    override fun onEnableDeveloperModeGestured() {
        userActionTracker.userPerformedAction(metadata, "$path.EnableDeveloperMode", UserActionVerb.GESTURED)
        original.onEnableDeveloperModeGestured()
    }

    override fun onInternalOptionsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.InternalOptions", UserActionVerb.TAPPED)
        original.onInternalOptionsTapped()
    }

    override fun onSettingsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Settings", UserActionVerb.TAPPED)
        original.onSettingsTapped()
    }
}
