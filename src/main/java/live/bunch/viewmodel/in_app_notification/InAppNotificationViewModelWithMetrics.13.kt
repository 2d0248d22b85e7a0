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

// Wraps in-app notification view models so they report screen metadata and user actions.
class InAppNotificationViewModelWithMetrics constructor(
    private val original: InAppNotificationViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
) : InAppNotificationViewModel, ScreenMetadataProvider {

    class PurchaseCompletedViewModelWithMetrics constructor(
        private val original: InAppNotificationViewModel.PurchaseCompletedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.PurchaseCompletedViewModel, ScreenMetadataProvider {

        /**
         * An empty parent gives the bare name; otherwise segments are dot-joined, so a parent of
         * "Home" gives "Home.PurchaseCompleted".
         */
        private val path = if (parentPath.isEmpty()) "PurchaseCompleted" else "$parentPath.PurchaseCompleted"

        /**
         * This must stay below the path declaration, because the metadata getter reads path and
         * properties initialize in declaration order. Originals that do not implement
         * ScreenMetadataAware are left untouched.
         */
        init {
            (original as? ScreenMetadataAware)?.let { aware ->
                aware.metadata = metadata
            }
        }

        /**
         * This is rebuilt on every read. The second field is the last path segment and the third
         * is the first. For "Home.PurchaseCompleted" they are "PurchaseCompleted" and "Home"; with
         * an empty parent both are "PurchaseCompleted".
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        /**
         * The identity map passes values through unchanged, and lazy makes every read return the
         * same wrapped flow.
         */
        override val itemType: Flow<InAppNotificationViewModel.PurchaseCompletedViewModel.ItemType> by lazy {
            original.itemType.map { it }
        }
        /**
         * Identity values are read from the original once, on first access, and then cached.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onDismissGestured() {
            // The action is recorded before delegating, so it is logged even if the original's
            // handler throws. Its name is the path plus ".Dismiss", for example
            // "Home.PurchaseCompleted.Dismiss".
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }

    class RemovedFromClubNotificationViewModelWithMetrics constructor(
        private val original: InAppNotificationViewModel.RemovedFromClubNotificationViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.RemovedFromClubNotificationViewModel, ScreenMetadataProvider {

        /**
         * This follows the same rule as the other wrappers: with a parent of "Home" the path is
         * "Home.RemovedFromClubNotification".
         */
        private val path =
            if (parentPath.isEmpty()) "RemovedFromClubNotification" else "$parentPath.RemovedFromClubNotification"

        /**
         * Runs after path is set, so the metadata pushed to an aware original already carries the
         * final path.
         */
        init {
            (original as? ScreenMetadataAware)?.let { aware ->
                aware.metadata = metadata
            }
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        override val clubName: Flow<String> by lazy {
            original.clubName.map { it }
        }
        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onDismissGestured() {
            // Tracking comes before delegation, as in the other wrappers.
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }


    class ReturnHomeToCustomizeSpaceViewModelWithMetrics constructor(
        private val original: InAppNotificationViewModel.ReturnHomeToCustomizeSpaceViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.ReturnHomeToCustomizeSpaceViewModel, ScreenMetadataProvider {

        /**
         * With an empty parent, both the screen name and the root in the metadata are
         * "ReturnHomeToCustomizeSpace".
         */
        private val path =
            if (parentPath.isEmpty()) "ReturnHomeToCustomizeSpace" else "$parentPath.ReturnHomeToCustomizeSpace"

        /**
         * Runs after path is set, so the metadata pushed to an aware original already carries the
         * final path.
         */
        init {
            (original as? ScreenMetadataAware)?.let { aware ->
                aware.metadata = metadata
            }
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }


    class UserVideoObscuredViewModelWithMetrics constructor(
        private val original: InAppNotificationViewModel.UserVideoObscuredViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.UserVideoObscuredViewModel, ScreenMetadataProvider {

        /**
         * With a parent of "Home", the Reveal action is named "Home.UserVideoObscured.Reveal".
         */
        private val path = if (parentPath.isEmpty()) "UserVideoObscured" else "$parentPath.UserVideoObscured"

        /**
         * Runs after path is set, so the metadata pushed to an aware original already carries the
         * final path.
         */
        init {
            (original as? ScreenMetadataAware)?.let { aware ->
                aware.metadata = metadata
            }
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        override val profilePicture: Flow<ProfilePicture> by lazy {
            original.profilePicture.map { it }
        }
        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onRevealTapped() {
            // Reveal is recorded as a tap, while Dismiss is recorded as a gesture. The action is
            // tracked first, then forwarded to the original.
            userActionTracker.userPerformedAction(metadata, "$path.Reveal", UserActionVerb.TAPPED)
            original.onRevealTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }

}
