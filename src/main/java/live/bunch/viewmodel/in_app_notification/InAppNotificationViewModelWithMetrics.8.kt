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
import live.bunch.model.clubs.ClubIcon
import live.bunch.viewmodel.lists.DiffableKey

// View model wrapper that adds user action metrics.
// The nested wrappers for the club, party and space instance invitation notifications
// delegate their data to the original view model and report taps and gestures.
class InAppNotificationViewModelWithMetrics(
    private val original: InAppNotificationViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
) : InAppNotificationViewModel, ScreenMetadataProvider {

    class InvitedToClubNotificationViewModelWithMetrics(
        private val original: InAppNotificationViewModel.InvitedToClubNotificationViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.InvitedToClubNotificationViewModel,
        ScreenMetadataProvider {

        /**
         * Without the empty check, a root wrapper's path would start with a dot and its first
         * segment would be "".
         */
        private val path = if (parentPath.isEmpty()) {
            "InvitedToClubNotification"
        } else {
            "$parentPath.InvitedToClubNotification"
        }

        /**
         * This block must stay below the path declaration. Kotlin runs initializers in order, so
         * moving it above would build metadata while path is still null. Wrapped view models that
         * are not ScreenMetadataAware get nothing.
         */
        init {
            (original as? ScreenMetadataAware)
                ?.setMetadata(metadata)
        }

        /**
         * This getter splits the path on every read. With parentPath "Feed", the path is
         * "Feed.InvitedToClubNotification", so the metadata gets "InvitedToClubNotification" and
         * "Feed". With "A.B", the middle segment "B" is dropped. With an empty parent, both values
         * are "InvitedToClubNotification".
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Each flow is wrapped once, on first access, and the same wrapper is reused afterwards.
         * Collecting it still collects the original flow each time.
         */
        override val clubName: Flow<String> by lazy { original.clubName.map { it } }
        override val clubIcon: Flow<ClubIcon> by lazy { original.clubIcon.map { it } }
        override val inviterName: Flow<String> by lazy { original.inviterName.map { it } }
        /**
         * Plain values are read from the original once and cached. A later change in the original
         * would not be seen here.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onAcceptTapped() {
            // The action is recorded before delegating, so it is logged even if the original
            // handler throws.
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Accept",
                UserActionVerb.TAPPED,
            )
            original.onAcceptTapped()
        }

        override fun onNotificationTapped() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Notification",
                UserActionVerb.TAPPED,
            )
            original.onNotificationTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Dismiss",
                UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    class InvitedToPartyViewModelWithMetrics(
        private val original: InAppNotificationViewModel.InvitedToPartyViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.InvitedToPartyViewModel,
        ScreenMetadataProvider {

        private val path = if (parentPath.isEmpty()) {
            "InvitedToParty"
        } else {
            "$parentPath.InvitedToParty"
        }

        /**
         * This block must stay below the path declaration, because metadata reads path during
         * construction.
         */
        init {
            (original as? ScreenMetadataAware)
                ?.setMetadata(metadata)
        }

        /**
         * This follows the same split as the club wrapper. With parentPath "Feed", the values are
         * "InvitedToParty" and "Feed".
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val profilePicture: Flow<ProfilePicture> by lazy { original.profilePicture.map { it } }
        override val displayName: Flow<String> by lazy { original.displayName.map { it } }
        override val gameTitle: Flow<String> by lazy { original.gameTitle.map { it } }
        override val buttonType: Flow<InAppNotificationViewModel.InvitedToPartyViewModel.ButtonType> by lazy { original.buttonType.map { it } }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onLeaveAndJoinTapped() {
            // Tracking comes first, so the event is sent whether or not the leave and join step
            // succeeds.
            userActionTracker.userPerformedAction(
                metadata,
                "$path.LeaveAndJoin",
                UserActionVerb.TAPPED,
            )
            original.onLeaveAndJoinTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Dismiss",
                UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    class InvitedToSpaceInstanceViewModelWithMetrics(
        private val original: InAppNotificationViewModel.InvitedToSpaceInstanceViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.InvitedToSpaceInstanceViewModel,
        ScreenMetadataProvider {

        private val path = if (parentPath.isEmpty()) {
            "InvitedToSpaceInstance"
        } else {
            "$parentPath.InvitedToSpaceInstance"
        }

        /**
         * This block must stay below the path declaration, because metadata reads path during
         * construction.
         */
        init {
            (original as? ScreenMetadataAware)
                ?.setMetadata(metadata)
        }

        /**
         * This follows the same split as the club wrapper. With an empty parent, both values are
         * "InvitedToSpaceInstance".
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val profilePicture: Flow<ProfilePicture> by lazy { original.profilePicture.map { it } }
        override val displayName: Flow<String> by lazy { original.displayName.map { it } }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onLeaveAndJoinTapped() {
            // The event name reuses the party wrapper's "LeaveAndJoin" suffix under this wrapper's
            // own path segment.
            userActionTracker.userPerformedAction(
                metadata,
                "$path.LeaveAndJoin",
                UserActionVerb.TAPPED,
            )
            original.onLeaveAndJoinTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Dismiss",
                UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }
}
