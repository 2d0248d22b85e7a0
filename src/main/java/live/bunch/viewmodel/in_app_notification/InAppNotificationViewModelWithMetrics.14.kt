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

/**
 * Wraps an in-app notification view model and forwards to it; the nested wrappers log user actions
 * against metadata derived from their dotted path.
 */
class InAppNotificationViewModelWithMetrics(
    private val original: InAppNotificationViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String = ""
) : InAppNotificationViewModel,
    ScreenMetadataProvider {

    /**
     * Each nested wrapper repeats the same path, metadata and delegation pattern for one
     * notification type; only the segment name and the tracked actions differ.
     */
    class WorkSavedAutomaticallyViewModelWithMetrics(
        private val original: WorkSavedAutomaticallyViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : WorkSavedAutomaticallyViewModel, ScreenMetadataProvider {
        /**
         * An empty parentPath makes this the root segment, so the path never starts with a dot;
         * otherwise it is appended as the last dot-separated segment, e.g. "Home.Feed" gives
         * "Home.Feed.WorkSavedAutomatically".
         */
        private val path = if (parentPath.isEmpty()) "WorkSavedAutomatically" else "${parentPath}.WorkSavedAutomatically"
        override val metadata: ScreenMetadata
            get() {
                // Computed on every access from the fixed path: for
                // "Home.Feed.WorkSavedAutomatically" the key is "WorkSavedAutomatically" and the
                // category "Home"; with no parent both are "WorkSavedAutomatically".
                val screenKey = path.split(".").last()
                val screenCategory = path.split(".").first()
                return ScreenMetadata(instanceId, screenKey, screenCategory)
            }

        /**
         * Runs after path is assigned, since metadata reads it; declaring this block above path
         * would pass metadata built from a null path.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Read from the wrapped model on first access and then cached, so later changes on the
         * wrapped side are not seen here.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        override fun onDismissGestured() {
            // The action is recorded before delegating, so it is logged even if the wrapped
            // handler throws.
            userActionTracker.userPerformedAction(metadata, "${path}.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    class YouTubeCameraDisabledViewModelWithMetrics(
        private val original: YouTubeCameraDisabledViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : YouTubeCameraDisabledViewModel, ScreenMetadataProvider {
        private val path = if (parentPath.isEmpty()) "YouTubeCameraDisabled" else "${parentPath}.YouTubeCameraDisabled"
        override val metadata: ScreenMetadata
            get() {
                val screenKey = path.split(".").last()
                val screenCategory = path.split(".").first()
                return ScreenMetadata(instanceId, screenKey, screenCategory)
            }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "${path}.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    class YouTubeVideoChangedViewModelWithMetrics(
        private val original: YouTubeVideoChangedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : YouTubeVideoChangedViewModel, ScreenMetadataProvider {
        private val path = if (parentPath.isEmpty()) "YouTubeVideoChanged" else "${parentPath}.YouTubeVideoChanged"
        override val metadata: ScreenMetadata
            get() {
                val screenKey = path.split(".").last()
                val screenCategory = path.split(".").first()
                return ScreenMetadata(instanceId, screenKey, screenCategory)
            }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * The identity map passes every emitted name through unchanged; it is built once on first
         * access and shared by all collectors.
         */
        override val displayName: Flow<String> by lazy {
            original.displayName
                .map {
                    it
                }
        }
        override val changeType: YouTubeVideoChangedViewModel.ChangeType by lazy { original.changeType }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "${path}.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    class YouTubeVolumeCausingEchoViewModelWithMetrics(
        private val original: YouTubeVolumeCausingEchoViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : YouTubeVolumeCausingEchoViewModel, ScreenMetadataProvider {
        private val path = if (parentPath.isEmpty()) "YouTubeVolumeCausingEcho" else "${parentPath}.YouTubeVolumeCausingEcho"
        override val metadata: ScreenMetadata
            get() {
                val screenKey = path.split(".").last()
                val screenCategory = path.split(".").first()
                return ScreenMetadata(instanceId, screenKey, screenCategory)
            }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        /**
         * Recorded as TAPPED under "<path>.Adjust", unlike dismissal, which is recorded as
         * GESTURED under "<path>.Dismiss".
         */
        override fun onAdjustTapped() {
            userActionTracker.userPerformedAction(metadata, "${path}.Adjust", UserActionVerb.TAPPED)
            original.onAdjustTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "${path}.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

}
