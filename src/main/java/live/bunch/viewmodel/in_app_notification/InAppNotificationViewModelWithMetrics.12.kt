package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.InAppNotificationId
import live.bunch.model.ProfilePicture
import live.bunch.model.PushNotificationId
import live.bunch.viewmodel.lists.DiffableKey

/**
 * Decorator that forwards to the wrapped view model and records user actions against
 * ScreenMetadata derived from a dotted path.
 */
class InAppNotificationViewModelWithMetrics(
    private val original: InAppNotificationViewModel,
    internal val userActionTracker: UserActionTracker,
    instanceId: Int
) : InAppNotificationViewModel, ScreenMetadataProvider {
    /**
     * Kept as an internal property so the nested wrappers' creators can pass the same instance id
     * down.
     */
    internal val instanceId = instanceId

    /**
     * Each nested wrapper decorates one notification variant. Callbacks log an action and then
     * forward to the original.
     */
    class PartyLockedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.PartyLockedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId :Int,
        parentPath: String,
    ) :InAppNotificationViewModel.PartyLockedViewModel, ScreenMetadataProvider{
        /**
         * An empty parentPath yields the bare segment, so the path never starts with a dot and its
         * first split segment is never empty.
         */
        private val path = if (parentPath.isEmpty()) {
            "PartyLocked"
        }
        else {
            "${parentPath}.PartyLocked"
        }

        init {
            // This runs after path is initialized, because properties initialize in declaration
            // order. If path were declared below this block, getMetadata would read it before it
            // was set.
            if(original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }
        override val displayName: Flow<String> by lazy {
            // Identity map that returns a new Flow wrapping the original. The lazy delegate builds
            // it once, so repeated reads return the same wrapper.
            original.displayName.map { it }
        }
        override val isMyself: Flow<Boolean> by lazy {
            original.isMyself.map { it }
        }
        /**
         * Forwarded unchanged, so list diffing sees the same key whether or not the view model is
         * wrapped.
         */
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override val pushId: PushNotificationId by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        override val metadata: ScreenMetadata get() {
            // Screen name is the last dot segment and stack the first. With parentPath "Feed" the
            // path is "Feed.PartyLocked", giving name "PartyLocked" and stack "Feed". With an
            // empty parentPath both are "PartyLocked". Middle segments of a deeper path appear in
            // neither field.
            return ScreenMetadata(instanceId, this.path.split(".").last(), this.path.split(".").first())
        }

        override fun onDismissGestured() {
            // Tracking happens before delegation, so the action is recorded even if the original
            // handler throws. The action name is the full dotted path plus "Dismiss", for example
            // "Feed.PartyLocked.Dismiss".
            userActionTracker.userPerformedAction(metadata, userAction = "${this.path}.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }


    class PerformanceBenchmarkBreakpointReachedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.PerformanceBenchmarkBreakpointReachedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId :Int,
        parentPath: String,
    ) :InAppNotificationViewModel.PerformanceBenchmarkBreakpointReachedViewModel, ScreenMetadataProvider{
        private val path = if (parentPath.isEmpty()) {
            "PerformanceBenchmarkBreakpointReached"
        }
        else {
            "${parentPath}.PerformanceBenchmarkBreakpointReached"
        }

        init {
            if(original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }
        override val breakpointDescription: String by lazy {
            original.breakpointDescription
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override val pushId: PushNotificationId by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        override val metadata: ScreenMetadata get() {
            // Same path-to-metadata split as the other variants: last segment is the screen name,
            // first is the stack.
            return ScreenMetadata(instanceId, this.path.split(".").last(), this.path.split(".").first())
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, userAction = "${this.path}.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }


    class PhoneNumberVerificationCodeResentViewModelWithMetrics(
        private val original: InAppNotificationViewModel.PhoneNumberVerificationCodeResentViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId :Int,
        parentPath: String,
    ) :InAppNotificationViewModel.PhoneNumberVerificationCodeResentViewModel, ScreenMetadataProvider{
        private val path = if (parentPath.isEmpty()) {
            "PhoneNumberVerificationCodeResent"
        }
        else {
            "${parentPath}.PhoneNumberVerificationCodeResent"
        }

        init {
            if(original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override val pushId: PushNotificationId by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(instanceId, this.path.split(".").last(), this.path.split(".").first())
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, userAction = "${this.path}.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }


    class PromptToInviteNewFriendToPartyViewModelWithMetrics(
        private val original: InAppNotificationViewModel.PromptToInviteNewFriendToPartyViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId :Int,
        parentPath: String,
    ) :InAppNotificationViewModel.PromptToInviteNewFriendToPartyViewModel, ScreenMetadataProvider{
        private val path = if (parentPath.isEmpty()) {
            "PromptToInviteNewFriendToParty"
        }
        else {
            "${parentPath}.PromptToInviteNewFriendToParty"
        }

        init {
            if(original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }
        override val profilePicture: Flow<ProfilePicture> by lazy {
            original.profilePicture.map { it }
        }
        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override val pushId: PushNotificationId by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(instanceId, this.path.split(".").last(), this.path.split(".").first())
        }

        /**
         * Logged as TAPPED under "<path>.Invite", while dismissal in this wrapper is logged as
         * GESTURED.
         */
        override fun onInviteTapped() {
            // Tracking precedes the forwarded call, so a throwing original still leaves the tap
            // recorded.
            userActionTracker.userPerformedAction(metadata, userAction = "${this.path}.Invite", UserActionVerb.TAPPED)
            original.onInviteTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, userAction = "${this.path}.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }

}
