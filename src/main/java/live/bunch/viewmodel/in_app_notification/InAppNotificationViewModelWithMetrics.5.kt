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

// Wraps the in-app notification view models to add screen metrics and user action tracking.
class InAppNotificationViewModelWithMetrics(
    private val original: InAppNotificationViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
) : InAppNotificationViewModel, ScreenMetadataProvider {
    /**
     * Each nested wrapper adds metrics to one notification kind while delegating all data and
     * actions to the wrapped view model.
     */
    class FriendJoinedSpaceViewModelWithMetrics(
        private val original: InAppNotificationViewModel.FriendJoinedSpaceViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.FriendJoinedSpaceViewModel, ScreenMetadataProvider {
        /**
         * With an empty parentPath the wrapper is the root, so "FriendJoinedSpace" is both the
         * root view name and the screen name in metadata.
         */
        private val path: String =
            if (parentPath.isEmpty()) "FriendJoinedSpace" else "$parentPath.FriendJoinedSpace"

        /**
         * Runs after path is initialised (declaration order), so metadata here already reflects
         * this wrapper's path; only originals that implement ScreenMetadataAware receive it,
         * others are left untouched.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val displayName: Flow<String> by lazy {
            // The identity map yields a new Flow that emits the same values as the original,
            // created once on first access.
            original.displayName.map { it }
        }
        /**
         * Read from the original on first access and cached, so later changes on the original are
         * not seen through this wrapper.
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

        /**
         * Recomputed on every read from path; e.g. path "Home.Feed.FriendJoinedSpace" gives
         * rootViewName "Home" and screenName "FriendJoinedSpace". A segment containing "." would
         * shift these splits.
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        /**
         * The action is recorded before delegating, so the event is logged even if the original's
         * handler throws.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                metadata = metadata,
                eventName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    class FriendRequestReceivedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.FriendRequestReceivedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.FriendRequestReceivedViewModel, ScreenMetadataProvider {
        /**
         * Event names are formed as "<path>.<action>", e.g. "Home.FriendRequestReceived.Accept"
         * for a parentPath of "Home".
         */
        private val path: String =
            if (parentPath.isEmpty()) "FriendRequestReceived" else "$parentPath.FriendRequestReceived"

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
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

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        /**
         * Tracks a TAPPED event under "$path.Accept" first, then forwards the tap.
         */
        override fun onAcceptTapped() {
            userActionTracker.userPerformedAction(
                metadata = metadata,
                eventName = "$path.Accept",
                verb = UserActionVerb.TAPPED,
            )
            original.onAcceptTapped()
        }

        /**
         * Dismissal is a gesture, so it is recorded with the GESTURED verb rather than TAPPED.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                metadata = metadata,
                eventName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    class GameSetUpViewModelWithMetrics(
        private val original: InAppNotificationViewModel.GameSetUpViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.GameSetUpViewModel, ScreenMetadataProvider {
        private val path: String =
            if (parentPath.isEmpty()) "GameSetUp" else "$parentPath.GameSetUp"

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val hostName: Flow<String> by lazy {
            original.hostName.map { it }
        }
        override val profilePicture: Flow<ProfilePicture> by lazy {
            original.profilePicture.map { it }
        }
        override val gameName: Flow<String> by lazy {
            original.gameName.map { it }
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

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        /**
         * Logs the LaunchGame tap before the original starts the game.
         */
        override fun onLaunchGameTapped() {
            userActionTracker.userPerformedAction(
                metadata = metadata,
                eventName = "$path.LaunchGame",
                verb = UserActionVerb.TAPPED,
            )
            original.onLaunchGameTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                metadata = metadata,
                eventName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    class GroupChatCreatedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.GroupChatCreatedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.GroupChatCreatedViewModel, ScreenMetadataProvider {
        /**
         * Same naming rule as the other wrappers: the segment is appended to parentPath with a
         * ".", or stands alone when parentPath is empty.
         */
        private val path: String =
            if (parentPath.isEmpty()) "GroupChatCreated" else "$parentPath.GroupChatCreated"

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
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

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        /**
         * This kind has no tap action; dismissal is the only user action tracked.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                metadata = metadata,
                eventName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }
}
