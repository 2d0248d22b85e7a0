package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.InAppNotificationId
import live.bunch.model.PushNotificationId
import live.bunch.model.clubs.ClubIcon
import live.bunch.viewmodel.lists.DiffableKey

// Wrapper view models that record user-action metrics around the in-app notification
// view models, and their screen metadata.
class InAppNotificationViewModelWithMetrics(
    private val original: InAppNotificationViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : InAppNotificationViewModel, ScreenMetadataProvider {
    /**
     * Empty parentPath makes this the root segment. With parentPath "Home" the path is
     * "Home.InAppNotification", which gives screenName "InAppNotification" and rootScreenName
     * "Home".
     */
    private val path: String = if (parentPath.isEmpty()) "InAppNotification" else parentPath + ".InAppNotification"
    
    /**
     * This runs during construction, so path must be declared above this block. If it came later,
     * metadata would read a null path and fail. Originals that are not ScreenMetadataAware are
     * passed over.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }
    
    /**
     * Rebuilt on every read from path and instanceId, so each action and the init call see the
     * same values. A path with no dot gives the same name for screen and root.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )
    
    /**
     * Collecting passes straight through to originalFlow. The parent reference is held but no
     * metrics are recorded on collection.
     */
    private class NotificationMetricsFlow(
        private val originalFlow: Flow<InAppNotificationViewModel.NotificationItemViewModel>,
        private val parent: InAppNotificationViewModelWithMetrics
    ) : Flow<InAppNotificationViewModel.NotificationItemViewModel> by originalFlow
    
    private class VisibleMetricsFlow(
        private val originalFlow: Flow<Boolean>
    ) : Flow<Boolean> by originalFlow
    
    /**
     * Lazy, so the wrapper is built at most once per instance and original.notification is not
     * read until first use.
     */
    override val notification: Flow<InAppNotificationViewModel.NotificationItemViewModel> by lazy {
        NotificationMetricsFlow(original.notification, this)
    }
    
    override val isVisible: Flow<Boolean> by lazy {
        VisibleMetricsFlow(original.isVisible)
    }
    
    class ActivityInClubViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ActivityInClubViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.ActivityInClubViewModel, ScreenMetadataProvider {
        /**
         * Same path rule as the outer class. A parent "Home.InAppNotification" gives
         * "Home.InAppNotification.ActivityInClub", with root "Home".
         */
        private val path: String = if (parentPath.isEmpty()) "ActivityInClub" else parentPath + ".ActivityInClub"
    
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
    
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
    
        /**
         * A pure delegate; collecting it records nothing.
         */
        private class ClubNameMetricsFlow(
            private val originalFlow: Flow<String>
        ) : Flow<String> by originalFlow
    
        override val clubName: Flow<String> by lazy {
            ClubNameMetricsFlow(original.clubName)
        }
    
        private class ClubIconMetricsFlow(
            private val originalFlow: Flow<ClubIcon>
        ) : Flow<ClubIcon> by originalFlow
    
        override val clubIcon: Flow<ClubIcon> by lazy {
            ClubIconMetricsFlow(original.clubIcon)
        }
    
        private class ParticipantNamesMetricsFlow(
            private val originalFlow: Flow<List<String>>
        ) : Flow<List<String>> by originalFlow
    
        override val participantNames: Flow<List<String>> by lazy {
            ParticipantNamesMetricsFlow(original.participantNames)
        }
    
        /**
         * Read from the original on first access and then kept, so later changes on the original
         * are not seen here.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
    
        /**
         * The action is recorded before the original handler runs. If the handler throws, the tap
         * is still counted, and the action name is the full path plus ".EnterClub".
         */
        override fun onEnterClubTapped() {
            userActionTracker.userPerformedAction(
                screen = metadata,
                action = "$path.EnterClub",
                verb = UserActionVerb.TAPPED
            )
            original.onEnterClubTapped()
        }
    
        /**
         * Dismissal is a gesture, so the verb is GESTURED rather than TAPPED. The event is tracked
         * before delegating.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screen = metadata,
                action = "$path.Dismiss",
                verb = UserActionVerb.GESTURED
            )
            original.onDismissGestured()
        }
    }
    
    /**
     * Same layout as the activity wrapper, plus a displayName flow and dismiss as its only action.
     */
    class AccountBlockedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.AccountBlockedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.AccountBlockedViewModel, ScreenMetadataProvider {
        private val path: String = if (parentPath.isEmpty()) "AccountBlocked" else parentPath + ".AccountBlocked"
    
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
    
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
    
        private class DisplayNameMetricsFlow(
            private val originalFlow: Flow<String>
        ) : Flow<String> by originalFlow
    
        override val displayName: Flow<String> by lazy {
            DisplayNameMetricsFlow(original.displayName)
        }
    
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
    
        /**
         * The action name is "<path>.Dismiss"; for a root path this is "AccountBlocked.Dismiss".
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screen = metadata,
                action = "$path.Dismiss",
                verb = UserActionVerb.GESTURED
            )
            original.onDismissGestured()
        }
    }
    
    /**
     * Only IDs and dismiss are wrapped; this view model exposes no flows.
     */
    class AccountReportedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.AccountReportedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.AccountReportedViewModel, ScreenMetadataProvider {
        private val path: String = if (parentPath.isEmpty()) "AccountReported" else parentPath + ".AccountReported"
    
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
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
    
        /**
         * Tracked before delegating, in the same order as the other dismiss handlers, so the
         * metric is logged even if the original fails.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screen = metadata,
                action = "$path.Dismiss",
                verb = UserActionVerb.GESTURED
            )
            original.onDismissGestured()
        }
    }
}
