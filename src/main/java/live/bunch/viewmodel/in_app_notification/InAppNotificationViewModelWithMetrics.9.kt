package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.InAppNotificationId
import live.bunch.model.PushNotificationId
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.space.SpaceType
import live.bunch.viewmodel.lists.DiffableKey

// Metrics wrappers (joined club, joined space with friends, kicked from space) that delegate to
// their original view models and record user actions.
class InAppNotificationViewModelWithMetrics(
    private val original: InAppNotificationViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int
) : InAppNotificationViewModel, ScreenMetadataProvider {

    /**
     * Wraps a joined-club notification; every tap or gesture is tracked under this wrapper's path
     * before reaching the original.
     */
    class JoinedClubViewModelWithMetrics(
        private val original: InAppNotificationViewModel.JoinedClubViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.JoinedClubViewModel, ScreenMetadataProvider {

        /**
         * An empty parent gives the bare name; parentPath "Feed" gives "Feed.JoinedClub", so
         * metadata reports screen "JoinedClub" and parent "Feed". With no parent, both are
         * "JoinedClub".
         */
        private val path: String = if (parentPath.isEmpty()) {
            "JoinedClub"
        } else {
            "$parentPath.JoinedClub"
        }

        /**
         * Must stay after path: metadata reads path, and properties initialize in declaration
         * order, so moving this block up would read an uninitialized path.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * The identity map leaves values unchanged; lazy builds the wrapped flow once and hands
         * every caller the same instance.
         */
        override val clubName: Flow<String> by lazy { original.clubName.map { it } }

        override val clubIcon: Flow<ClubIcon> by lazy { original.clubIcon.map { it } }

        /**
         * Read from the original on first access, then cached for the life of this wrapper.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        // Screen is the last path segment, parent screen the first one.
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override fun onEnterClubTapped() {
            // The action is recorded before delegating, so it is tracked even if the original call
            // throws.
            userActionTracker.userPerformedAction(metadata, "$path.EnterClub", UserActionVerb.TAPPED)
            original.onEnterClubTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }

    /**
     * Same pattern as the joined-club wrapper, with dismissal as the only tracked action.
     */
    class JoinedSpaceWithFriendsViewModelWithMetrics(
        private val original: InAppNotificationViewModel.JoinedSpaceWithFriendsViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.JoinedSpaceWithFriendsViewModel, ScreenMetadataProvider {

        /**
         * "Feed" gives "Feed.JoinedSpaceWithFriends"; an empty parent makes screen and parent both
         * "JoinedSpaceWithFriends".
         */
        private val path = if (parentPath.isEmpty()) {
            "JoinedSpaceWithFriends"
        } else {
            "$parentPath.JoinedSpaceWithFriends"
        }

        /**
         * Placed after path because metadata depends on it.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val displayNames: Flow<List<String>> by lazy { original.displayNames.map { it } }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        // Screen is the last path segment, parent screen the first one.
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    /**
     * Same pattern; dismissal is the only tracked action.
     */
    class KickedFromSpaceViewModelWithMetrics(
        private val original: InAppNotificationViewModel.KickedFromSpaceViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.KickedFromSpaceViewModel, ScreenMetadataProvider {

        /**
         * "Feed" gives "Feed.KickedFromSpace"; an empty parent makes screen and parent both
         * "KickedFromSpace".
         */
        private val path = if (parentPath.isEmpty()) {
            "KickedFromSpace"
        } else {
            "$parentPath.KickedFromSpace"
        }

        /**
         * Placed after path because metadata depends on it.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Values pass through unchanged; each flow is built once on first access.
         */
        override val spaceType: Flow<SpaceType> by lazy { original.spaceType.map { it } }

        override val spaceName: Flow<String> by lazy { original.spaceName.map { it } }
        override val spaceOwnersName: Flow<String> by lazy { original.spaceOwnersName.map { it } }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        // Screen is the last path segment, parent screen the first one.
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

}
