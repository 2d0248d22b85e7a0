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

class InAppNotificationViewModelWithMetrics(
    private val original: InAppNotificationViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
) : InAppNotificationViewModel,
    ScreenMetadataProvider {

    class FindingFriendsViewModelWithMetrics(
        private val original: InAppNotificationViewModel.FindingFriendsViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.FindingFriendsViewModel, ScreenMetadataProvider {
        /**
         * An empty parentPath makes this wrapper the root, so the label starts at
         * "FindingFriends"; otherwise it is appended, e.g. "Home" gives "Home.FindingFriends".
         */
        private val path: String = if (parentPath.isEmpty()) "FindingFriends" else "$parentPath.FindingFriends"

        /**
         * Built on each read from path: for "Home.FindingFriends" screenType is "Home" and
         * screenName is "FindingFriends"; with no parent both are "FindingFriends".
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        /**
         * Runs after path is set, because metadata reads it; a wrapped model that is
         * ScreenMetadataAware gets the same screen identity as this wrapper, and any other model
         * is left untouched.
         */
        init {
            (original as? ScreenMetadataAware)?.let {
                it.metadata = this.metadata
            }
        }
        /**
         * Pure delegation, read from the wrapped model once on first access and cached afterwards.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onSoundsGoodTapped() {
            // The action is recorded before the wrapped handler runs, so it is tracked even if
            // that handler throws.
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                viewLabel = "$path.SoundsGood",
                verb = UserActionVerb.TAPPED,
            )
            original.onSoundsGoodTapped()
        }

        override fun onDismissGestured() {
            // Dismissal is tracked as a gesture rather than a tap, under the same "$path.Dismiss"
            // label used by every notification type.
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                viewLabel = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    class FollowFriendNotificationViewModelWithMetrics(
        private val original: InAppNotificationViewModel.FollowFriendNotificationViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.FollowFriendNotificationViewModel,
        ScreenMetadataProvider {
        /**
         * Same root-or-child path rule as the other wrappers; for "Home" this gives
         * "Home.FollowFriendNotification".
         */
        private val path: String = if (parentPath.isEmpty()) "FollowFriendNotification" else "$parentPath.FollowFriendNotification"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        init {
            (original as? ScreenMetadataAware)?.let {
                it.metadata = this.metadata
            }
        }

        /**
         * map { it } emits the same values as the wrapped flow; the wrapping flow is created once
         * on first access and then reused.
         */
        override val profilePicture: Flow<ProfilePicture?> by lazy {
            original.profilePicture.map { it }
        }
        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }
        override val destinationName: Flow<String> by lazy {
            original.destinationName.map { it }
        }
        override val destinationIsHomeSpace: Flow<Boolean> by lazy {
            original.destinationIsHomeSpace.map { it }
        }
        override val destinationIsTheirHomeSpace: Flow<Boolean> by lazy {
            original.destinationIsTheirHomeSpace.map { it }
        }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onJoinTapped() {
            // Tracking happens before delegation, so "$path.Join" is recorded even if the wrapped
            // handler fails.
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                viewLabel = "$path.Join",
                verb = UserActionVerb.TAPPED,
            )
            original.onJoinTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                viewLabel = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    class FriendCameOnlineViewModelWithMetrics(
        private val original: InAppNotificationViewModel.FriendCameOnlineViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.FriendCameOnlineViewModel,
        ScreenMetadataProvider {
        /**
         * With parent "Home" the path is "Home.FriendCameOnline", so screenType is "Home" and
         * screenName is "FriendCameOnline".
         */
        private val path: String = if (parentPath.isEmpty()) "FriendCameOnline" else "$parentPath.FriendCameOnline"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        init {
            (original as? ScreenMetadataAware)?.let {
                it.metadata = this.metadata
            }
        }

        override val profilePicture: Flow<ProfilePicture?> by lazy {
            original.profilePicture.map { it }
        }
        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onInviteTapped() {
            // Records "$path.Invite" before handing the tap to the wrapped model.
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                viewLabel = "$path.Invite",
                verb = UserActionVerb.TAPPED,
            )
            original.onInviteTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                viewLabel = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

}
