package live.bunch.viewmodel.in_app_notification

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.InAppNotificationId
import live.bunch.model.PushNotificationId
import live.bunch.viewmodel.lists.DiffableKey

// Nested view models that wrap an original view model and report user actions with metrics.
class InAppNotificationViewModelWithMetrics(
    private val original: InAppNotificationViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
) : InAppNotificationViewModel, ScreenMetadataProvider {
    /**
     * Wraps a HomeThemeSavedViewModel, reports its dismiss gesture under "<path>.Dismiss", then
     * forwards the call unchanged.
     */
    class HomeThemeSavedViewModelWithMetrics(
        private val original: HomeThemeSavedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : HomeThemeSavedViewModel, ScreenMetadataProvider {
        /**
         * With an empty parentPath the result is just "HomeThemeSaved", so the path never starts
         * with a dot; with "Feed.Inbox" it is "Feed.Inbox.HomeThemeSaved".
         */
        private val path = "$parentPath.HomeThemeSaved".takeIf { parentPath.isNotEmpty() } ?: "HomeThemeSaved"
        
        /**
         * Lazy delegates read the wrapped view model on first access only and reuse that value
         * afterwards, so later changes in the original are not seen here.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        /**
         * This runs after path is set, since initializers run in declaration order; moving this
         * block above path would read a null path when metadata is built.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
        /**
         * Built anew on each read from the last and first dot-separated segments of path:
         * "Feed.Inbox.HomeThemeSaved" gives screen "HomeThemeSaved" and parent "Feed". With no
         * parentPath both segments are "HomeThemeSaved".
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override fun onDismissGestured() {
            // The action is recorded before the original handles the dismissal, so it is tracked
            // even if the original's handler throws.
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)

            original.onDismissGestured()
        }
    }

    /**
     * Same wrapping pattern as above, adding a tapped "<path>.Invite" action before forwarding
     * onInviteTapped.
     */
    class InviteFriendsToPartyViewModelWithMetrics(
        private val original: InviteFriendsToPartyViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InviteFriendsToPartyViewModel, ScreenMetadataProvider {
        private val path = "$parentPath.InviteFriendsToParty".takeIf { parentPath.isNotEmpty() } ?: "InviteFriendsToParty"
        
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override fun onInviteTapped() {
            // Tracking comes first so the tap is recorded even when the original's handler fails.
            userActionTracker.userPerformedAction(metadata, "$path.Invite", UserActionVerb.TAPPED)

            original.onInviteTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)

            original.onDismissGestured()
        }
    }
    
    /**
     * Same wrapping pattern for external invitations; the action names match InviteFriendsToParty
     * and differ only in the path segment.
     */
    class InviteExternalFriendsViewModelWithMetrics(
        private val original: InviteExternalFriendsViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InviteExternalFriendsViewModel, ScreenMetadataProvider {
        private val path = "$parentPath.InviteExternalFriends".takeIf { parentPath.isNotEmpty() } ?: "InviteExternalFriends"
        
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override fun onInviteTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Invite", UserActionVerb.TAPPED)

            original.onInviteTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)

            original.onDismissGestured()
        }
    }

    /**
     * Same wrapping pattern as HomeThemeSaved, with only the dismiss gesture tracked.
     */
    class ImageSavedViewModelWithMetrics(
        private val original: ImageSavedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : ImageSavedViewModel, ScreenMetadataProvider {
        private val path = "$parentPath.ImageSaved".takeIf { parentPath.isNotEmpty() } ?: "ImageSaved"
        
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)

            original.onDismissGestured()
        }
    }

    /**
     * Same wrapping pattern as HomeThemeSaved, with only the dismiss gesture tracked.
     */
    class InvitationSentViewModelWithMetrics(
        private val original: InvitationSentViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InvitationSentViewModel, ScreenMetadataProvider {
        private val path = "$parentPath.InvitationSent".takeIf { parentPath.isNotEmpty() } ?: "InvitationSent"
        
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)

            original.onDismissGestured()
        }
    }
}
