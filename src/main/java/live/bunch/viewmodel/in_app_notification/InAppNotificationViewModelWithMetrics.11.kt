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
import live.bunch.viewmodel.lists.DiffableKey

// Wrappers around the in-app notification view models that report user actions
// to the tracker. Each wrapper builds its screen path, exposes lazily cached keys
// and ids from the wrapped model, and reports dismiss gestures.
class InAppNotificationViewModelWithMetrics(
    private val original: InAppNotificationViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int
) : InAppNotificationViewModel by original, ScreenMetadataProvider {

    class ParentalControlsDisabledViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ParentalControlsDisabledViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : InAppNotificationViewModel.ParentalControlsDisabledViewModel by original, ScreenMetadataProvider {
        /**
         * With an empty parentPath the path is just the class name, so no leading dot appears;
         * otherwise, for example, "Home" becomes "Home.ParentalControlsDisabled".
         */
        private val path = if (parentPath.isEmpty()) "ParentalControlsDisabled" else "$parentPath.ParentalControlsDisabled"
        /**
         * Recomputed on every read from path: for "Home.Feed.ParentalControlsDisabled" the screen
         * is "ParentalControlsDisabled" and the second field is "Home"; middle segments are
         * dropped, and a path with no dot gives the same name for both.
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Runs after path is initialized, since metadata reads it; moving this block above the
         * path declaration would read it before it is set. Models that are not ScreenMetadataAware
         * are skipped.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Read from the wrapped model once, on first access, and then cached, so later changes in
         * the wrapped model are not seen here.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        /**
         * The action is recorded before the dismiss is forwarded, so it is reported even if the
         * wrapped model's handler throws.
         */
        override fun onDismissGestured() {
            // The action name extends the screen path, for example
            // "Home.ParentalControlsDisabled.Dismiss".
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    class ParentalControlsEnabledViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ParentalControlsEnabledViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : InAppNotificationViewModel.ParentalControlsEnabledViewModel by original, ScreenMetadataProvider {
        /**
         * Same rule as the other wrappers: the bare name when parentPath is empty, otherwise
         * appended after a dot.
         */
        private val path = if (parentPath.isEmpty()) "ParentalControlsEnabled" else "$parentPath.ParentalControlsEnabled"
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    class ParentalControlsLockedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ParentalControlsLockedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : InAppNotificationViewModel.ParentalControlsLockedViewModel by original, ScreenMetadataProvider {
        /**
         * Same rule as the other wrappers: the bare name when parentPath is empty, otherwise
         * appended after a dot.
         */
        private val path = if (parentPath.isEmpty()) "ParentalControlsLocked" else "$parentPath.ParentalControlsLocked"
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    class ParentalControlsUnlockedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ParentalControlsUnlockedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : InAppNotificationViewModel.ParentalControlsUnlockedViewModel by original, ScreenMetadataProvider {
        /**
         * Same rule as the other wrappers: the bare name when parentPath is empty, otherwise
         * appended after a dot.
         */
        private val path = if (parentPath.isEmpty()) "ParentalControlsUnlocked" else "$parentPath.ParentalControlsUnlocked"
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    class ParticipantJoinedPartyViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ParticipantJoinedPartyViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : InAppNotificationViewModel.ParticipantJoinedPartyViewModel by original, ScreenMetadataProvider {
        /**
         * Same rule as the other wrappers: the bare name when parentPath is empty, otherwise
         * appended after a dot.
         */
        private val path = if (parentPath.isEmpty()) "ParticipantJoinedParty" else "$parentPath.ParticipantJoinedParty"
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * The flow object is built once and reused; each value passes through unchanged, so
         * collectors see what the wrapped model emits.
         */
        override val displayName: Flow<String> by lazy {
            original.displayName
                .map { displayName ->
                    displayName
                }
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onDismissGestured() {
            // Recorded before forwarding, as in the other wrappers.
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }
}
