/*
 * Decorates in-app notification view models so that user actions are reported to a
 * UserActionTracker before being forwarded to the wrapped instance. Each wrapper extends its
 * parent's dot-separated path with its own segment, builds ScreenMetadata from the first and last
 * segments plus instanceId, and at construction hands it to the wrapped object when that object
 * implements ScreenMetadataAware. Item wrappers pass display flows through unchanged, cache
 * identifiers through lazy delegates, and log Dismiss gestures and taps ahead of the wrapped
 * handler. The top-level wrapper sends each emitted notification item through a collector built
 * with a reference to itself.
 */
package live.bunch.viewmodel.in_app_notification

import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.HomeThemeSavedViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.ImageSavedViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.InvitationSentViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.InviteExternalFriendsViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.InviteFriendsToPartyViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.WorkSavedAutomaticallyViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.YouTubeCameraDisabledViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.YouTubeVideoChangedViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.YouTubeVideoChangedViewModel.ChangeType
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.YouTubeVolumeCausingEchoViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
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
import live.bunch.model.clubs.ClubRole
import live.bunch.model.space.SpaceType
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.DiffableProfilePicture

// Wrapper view models that record user-action metrics around the in-app notification
// view models, and their screen metadata.
class InAppNotificationViewModelWithMetrics(
    private val original: InAppNotificationViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String,
) : InAppNotificationViewModel, ScreenMetadataProvider {
    /**
     * An empty parentPath gives the bare segment, so no leading dot appears: "" gives
     * "InAppNotification", while "Home" gives "Home.InAppNotification". This must be initialised
     * before the init block below, because property initializers and init blocks run in
     * declaration order and the metadata getter reads path.
     */
    internal val path: String = if (parentPath.isEmpty()) "InAppNotification" else parentPath + ".InAppNotification"
    
    /**
     * The safe cast yields null when original does not implement ScreenMetadataAware, and the call
     * is then skipped. The metadata passed is computed once here; it cannot drift afterwards
     * because instanceId and path are both read-only.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }
    
    /**
     * A new ScreenMetadata is built on every read by splitting path on dots: the last segment goes
     * second and the first segment goes third. For "Home.InAppNotification" this is
     * ScreenMetadata(instanceId, "InAppNotification", "Home"); with no parent both positions hold
     * "InAppNotification".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )
    
    /**
     * Each notification reaches collectors wrapped in its metrics view model, reporting under the
     * parent's tracker, instance and path.
     */
    private class NotificationMetricsFlow(
        private val originalFlow: Flow<InAppNotificationViewModel.NotificationItemViewModel?>,
        private val parent: InAppNotificationViewModelWithMetrics
    ) : Flow<InAppNotificationViewModel.NotificationItemViewModel?> {
        // The downstream collector is cast to FlowCollector<Any?> to match the wrapping
        // collector's type argument; generics are erased, so the cast is not checked at runtime
        // and the warning is suppressed. Each collect call builds a new wrapping collector and
        // starts its own collection of originalFlow, so separate collectors share only parent.
        @Suppress("UNCHECKED_CAST")
        override suspend fun collect(collector: FlowCollector<InAppNotificationViewModel.NotificationItemViewModel?>) =
            originalFlow.collect(InAppNotificationViewModelWithMetricsNotificationCollector<Any?>(collector as FlowCollector<Any?>, parent))
    }
    
    /**
     * Every Flow member is forwarded to originalFlow by class delegation, so collecting this flow
     * is the same as collecting original.isVisible; no visibility value is reported to the
     * tracker.
     */
    private class VisibleMetricsFlow(
        private val originalFlow: Flow<Boolean>
    ) : Flow<Boolean> by originalFlow
    
    /**
     * The lazy block runs on the first read of notification rather than during construction, and
     * its result is cached, so all readers share one NotificationMetricsFlow bound to this wrapper
     * as its parent.
     */
    override val notification: Flow<InAppNotificationViewModel.NotificationItemViewModel?> by lazy {
        NotificationMetricsFlow(original.notification, this)
    }
    
    /**
     * Cached after the first read; the values and their timing are exactly those of
     * original.isVisible.
     */
    override val isVisible: Flow<Boolean> by lazy {
        VisibleMetricsFlow(original.isVisible)
    }
    
    /**
     * Reports EnterClub taps and Dismiss gestures under its own path and then passes them to
     * original; club name, icon and participant names reach the UI through private delegating
     * flows.
     */
    class ActivityInClubViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ActivityInClubViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.ActivityInClubViewModel, ScreenMetadataProvider {
        /**
         * For parentPath "Home.InAppNotification" this is "Home.InAppNotification.ActivityInClub";
         * for an empty parentPath it is just "ActivityInClub".
         */
        internal val path: String = if (parentPath.isEmpty()) "ActivityInClub" else parentPath + ".ActivityInClub"
    
        /**
         * Passes the wrapper's metadata to original once, at construction; a wrapped object that
         * is not ScreenMetadataAware receives nothing.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
    
        /**
         * Only the outermost and innermost segments survive:
         * "Home.InAppNotification.ActivityInClub" yields ScreenMetadata(instanceId,
         * "ActivityInClub", "Home"), and the middle segment is dropped.
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
    
        /**
         * Class delegation forwards collect to originalFlow, so this type adds no behaviour of its
         * own; the icon and participant-name flow classes below follow the same pattern.
         */
        private class ClubNameMetricsFlow(
            private val originalFlow: Flow<String>
        ) : Flow<String> by originalFlow
    
        /**
         * Created on first read and cached, so every reader gets the same wrapper around
         * original.clubName.
         */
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
    
        /**
         * Each list emitted by original.participantNames reaches collectors as is, an empty list
         * included.
         */
        override val participantNames: Flow<List<String>> by lazy {
            ParticipantNamesMetricsFlow(original.participantNames)
        }
    
        /**
         * Read from original only on first access and then cached by lazy, so a later change to
         * original's value is not seen through this wrapper; pushId and inAppId below behave the
         * same way.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        /**
         * A null pushId is cached like any other value, so original is asked for it at most once.
         */
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
    
        /**
         * Reports control "<path>.EnterClub" with verb TAPPED, for example
         * "Home.InAppNotification.ActivityInClub.EnterClub", and forwards only after the tracker
         * call returns; if that call throws, original never sees the tap.
         */
        override fun onEnterClubTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.EnterClub",
                verb = UserActionVerb.TAPPED
            )
            original.onEnterClubTapped()
        }
    
        /**
         * Dismissal is logged with verb GESTURED, not TAPPED, under "<path>.Dismiss" before
         * original handles it.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED
            )
            original.onDismissGestured()
        }
    }
    
    /**
     * Adds one tracked action, the Dismiss gesture; displayName is forwarded through a private
     * delegating Flow and the identifiers are cached from original.
     */
    class AccountBlockedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.AccountBlockedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.AccountBlockedViewModel, ScreenMetadataProvider {
        /**
         * An empty parentPath yields "AccountBlocked"; parentPath "Home" yields
         * "Home.AccountBlocked".
         */
        internal val path: String = if (parentPath.isEmpty()) "AccountBlocked" else parentPath + ".AccountBlocked"
    
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
    
        /**
         * Recomputed on every call; for path "Home.AccountBlocked" the result is
         * ScreenMetadata(instanceId, "AccountBlocked", "Home"), built from the same arguments that
         * the init block above passes to original.
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
    
        /**
         * Delegates every member to originalFlow, so displayName emits exactly what
         * original.displayName emits.
         */
        private class DisplayNameMetricsFlow(
            private val originalFlow: Flow<String>
        ) : Flow<String> by originalFlow
    
        override val displayName: Flow<String> by lazy {
            DisplayNameMetricsFlow(original.displayName)
        }
    
        /**
         * The three identifiers are fetched lazily rather than in the constructor, so original is
         * not queried for them until something reads them.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
    
        /**
         * Tracks "<path>.Dismiss" as GESTURED and then delegates; the control name is built from
         * the same path that feeds metadata, so the two agree on the screen.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED
            )
            original.onDismissGestured()
        }
    }
    
    /**
     * Exposes no display flows of its own; only identifiers and the Dismiss gesture pass through,
     * and the gesture is tracked first.
     */
    class AccountReportedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.AccountReportedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.AccountReportedViewModel, ScreenMetadataProvider {
        /**
         * The segment "AccountReported" is appended to a non-empty parentPath after a dot, or used
         * alone when parentPath is empty.
         */
        internal val path: String = if (parentPath.isEmpty()) "AccountReported" else parentPath + ".AccountReported"
    
        /**
         * Because metadata is also recomputed for every tracked action, the tracker receives
         * screen data whether or not original accepted it here.
         */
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
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
    
        /**
         * Example: path "Home.AccountReported" produces control name
         * "Home.AccountReported.Dismiss" with verb GESTURED.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED
            )
            original.onDismissGestured()
        }
    }

    /**
     * Tracks Reply taps and Dismiss gestures; profilePicture, displayName and textContent pass
     * through identity maps.
     */
    class ChatMessageReceivedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ChatMessageReceivedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : InAppNotificationViewModel.ChatMessageReceivedViewModel, ScreenMetadataProvider {

        /**
         * A string template joins parentPath and the segment; "" gives "ChatMessageReceived" and
         * "Home" gives "Home.ChatMessageReceived".
         */
        internal val path: String =
            if (parentPath.isEmpty()) "ChatMessageReceived" else "$parentPath.ChatMessageReceived"

        /**
         * Runs before the metadata getter's declaration, which is fine because a getter has no
         * initializer; only path has to be declared ahead of this block.
         */
        init {
            // The is-check smart-casts original because it is a private read-only property, which
            // lets the metadata property be assigned directly.
            if (original is ScreenMetadataAware)
                original.metadata = metadata
        }

        /**
         * map { it } passes each value through unchanged; it returns a cold flow, so every
         * collector starts its own collection of original.profilePicture. The lazy caches the
         * mapped flow, not its values.
         */
        override val profilePicture: Flow<ProfilePicture> by lazy {
            original.profilePicture.map { it }
        }

        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }

        override val textContent: Flow<String> by lazy {
            original.textContent.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        /**
         * pushId is nullable and is forwarded as is, null included.
         */
        override val pushId: PushNotificationId? by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        /**
         * Reports "<path>.Reply" as TAPPED using positional arguments in the order metadata,
         * control name, verb, and only then calls original.onReplyTapped.
         */
        override fun onReplyTapped() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Reply",
                UserActionVerb.TAPPED
            )

            original.onReplyTapped()
        }

        /**
         * Same sequence as Reply, but with verb GESTURED and control "<path>.Dismiss".
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Dismiss",
                UserActionVerb.GESTURED
            )

            original.onDismissGestured()
        }

        /**
         * Splits path twice, once for each end; for "Chat.ChatMessageReceived" this gives
         * screenLabel "ChatMessageReceived" and screenType "Chat".
         */
        override val metadata: ScreenMetadata
            get() {
                val screenLabel = path.split(".").last()
                val screenType = path.split(".").first()
                return ScreenMetadata(instanceId, screenLabel, screenType)
            }
    }

    /**
     * Same shape as the direct-chat wrapper, but forwards club icon and club name in place of
     * profile picture and display name.
     */
    class ClubChatMessageReceivedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ClubChatMessageReceivedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : InAppNotificationViewModel.ClubChatMessageReceivedViewModel, ScreenMetadataProvider {

        /**
         * Example: parentPath "Home" gives "Home.ClubChatMessageReceived".
         */
        internal val path: String =
            if (parentPath.isEmpty()) "ClubChatMessageReceived" else "$parentPath.ClubChatMessageReceived"

        init {
            if (original is ScreenMetadataAware)
                original.metadata = metadata
        }

        /**
         * Identity-mapped, so ClubIcon values reach the UI unchanged; the mapping only changes
         * which flow object collectors subscribe to.
         */
        override val clubIcon: Flow<ClubIcon> by lazy {
            original.clubIcon.map { it }
        }

        override val clubName: Flow<String> by lazy {
            original.clubName.map { it }
        }

        override val textContent: Flow<String> by lazy {
            original.textContent.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override val pushId: PushNotificationId? by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        /**
         * Reply taps are logged as "<path>.Reply", for example
         * "Home.ClubChatMessageReceived.Reply", ahead of the wrapped handler.
         */
        override fun onReplyTapped() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Reply",
                UserActionVerb.TAPPED
            )

            original.onReplyTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Dismiss",
                UserActionVerb.GESTURED
            )

            original.onDismissGestured()
        }

        /**
         * With an empty parentPath both screenLabel and screenType are "ClubChatMessageReceived",
         * since splitting a string with no dot returns a one-element list.
         */
        override val metadata: ScreenMetadata
            get() {
                val screenLabel = path.split(".").last()
                val screenType = path.split(".").first()
                return ScreenMetadata(instanceId, screenLabel, screenType)
            }
    }

    /**
     * Carries only identifiers and the Dismiss gesture; nothing is displayed through flows here.
     */
    class ClubCreatedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ClubCreatedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : InAppNotificationViewModel.ClubCreatedViewModel, ScreenMetadataProvider {

        /**
         * Example: parentPath "Home" becomes "Home.ClubCreated".
         */
        internal val path: String =
            if (parentPath.isEmpty()) "ClubCreated" else "$parentPath.ClubCreated"

        init {
            if (original is ScreenMetadataAware)
                original.metadata = metadata
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override val pushId: PushNotificationId? by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        /**
         * Records the gesture before forwarding, so a tracker failure keeps original from being
         * told of the dismissal.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Dismiss",
                UserActionVerb.GESTURED
            )

            original.onDismissGestured()
        }

        override val metadata: ScreenMetadata
            get() {
                val screenLabel = path.split(".").last()
                val screenType = path.split(".").first()
                return ScreenMetadata(instanceId, screenLabel, screenType)
            }
    }

    /**
     * Reports EnterClub taps and Dismiss gestures; its four display flows are identity-mapped from
     * original.
     */
    public class ClubRoleChangedViewModelWithMetrics(
    private val original: InAppNotificationViewModel.ClubRoleChangedViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
): InAppNotificationViewModel.ClubRoleChangedViewModel, ScreenMetadataProvider {
    /**
     * A when with one condition: an empty parentPath gives "ClubRoleChanged", and anything else
     * gets the segment appended after a dot.
     */
    internal val path = when {
        parentPath.isEmpty() -> "ClubRoleChanged"
        else -> "$parentPath.ClubRoleChanged"
    }
    /**
     * These lazies are declared before the init block but do not run then; each mapped flow is
     * created on its first read.
     */
    override val clubIcon: Flow<ClubIcon> by lazy { original.clubIcon.map { it } }

    override val clubName: Flow<String> by lazy { original.clubName.map { it } }

    override val displayName: Flow<String> by lazy { original.displayName.map { it } }

    /**
     * ClubRole values reach collectors exactly as original emits them.
     */
    override val clubRole: Flow<ClubRole> by lazy { original.clubRole.map { it } }
	/**
	 * Comes after path, so metadata is computed from an assigned path; the lazies declared between
	 * the two are not evaluated by this block.
	 */
	init {
		val metaAware = original as? ScreenMetadataAware
		metaAware?.setMetadata(metadata)
	}

	
    /**
     * For path "Home.ClubRoleChanged", lastPath is "ClubRoleChanged" and basePath is "Home".
     */
    override val metadata: ScreenMetadata get() {
        val lastPath = path.split(".").last()
        val basePath = path.split(".").first()
        return ScreenMetadata(instanceId, lastPath, basePath)
    }
    /**
     * Control name example: "Home.ClubRoleChanged.EnterClub" with verb TAPPED; original is called
     * only after the tracker returns.
     */
    override fun onEnterClubTapped(
) {
userActionTracker.userPerformedAction(metadata, "$path.EnterClub", UserActionVerb.TAPPED)
original.onEnterClubTapped(
)
    }


    /**
     * Dismiss uses GESTURED; the tracker call and the forward always run in that order.
     */
    override fun onDismissGestured(
) {
userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
original.onDismissGestured(
)
    }


    override val diffableKey: DiffableKey by lazy { original.diffableKey }
    
    override val pushId: PushNotificationId? by lazy { original.pushId }
    
    override val inAppId: InAppNotificationId by lazy { original.inAppId }

}
    /**
     * Only the Dismiss gesture is tracked; every other member is an identifier copied lazily from
     * original.
     */
    public class CopiedToClipboardViewModelWithMetrics(
    private val original: InAppNotificationViewModel.CopiedToClipboardViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
): InAppNotificationViewModel.CopiedToClipboardViewModel, ScreenMetadataProvider {
    /**
     * An empty parentPath gives "CopiedToClipboard"; otherwise the segment follows parentPath
     * after a dot.
     */
    internal val path = when {
        parentPath.isEmpty() -> "CopiedToClipboard"
        else -> "$parentPath.CopiedToClipboard"
    }
	/**
	 * metaAware is null when original is not ScreenMetadataAware, and the safe call then does
	 * nothing.
	 */
	init {
		val metaAware = original as? ScreenMetadataAware
		metaAware?.setMetadata(metadata)
	}

	
    override val metadata: ScreenMetadata get() {
        val lastPath = path.split(".").last()
        val basePath = path.split(".").first()
        return ScreenMetadata(instanceId, lastPath, basePath)
    }
    /**
     * Example: with parentPath "Home" the control is "Home.CopiedToClipboard.Dismiss", verb
     * GESTURED.
     */
    override fun onDismissGestured(
) {
userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
original.onDismissGestured(
)
    }


    override val diffableKey: DiffableKey by lazy { original.diffableKey }
    
    override val pushId: PushNotificationId? by lazy { original.pushId }
    
    override val inAppId: InAppNotificationId by lazy { original.inAppId }

}
    /**
     * Built the same way as the clipboard wrapper, with the segment "DeveloperOptionsEnabled".
     */
    public class DeveloperOptionsEnabledViewModelWithMetrics(
    private val original: InAppNotificationViewModel.DeveloperOptionsEnabledViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
): InAppNotificationViewModel.DeveloperOptionsEnabledViewModel, ScreenMetadataProvider {
    internal val path = when {
        parentPath.isEmpty() -> "DeveloperOptionsEnabled"
        else -> "$parentPath.DeveloperOptionsEnabled"
    }
	init {
		val metaAware = original as? ScreenMetadataAware
		metaAware?.setMetadata(metadata)
	}

	
    override val metadata: ScreenMetadata get() {
        val lastPath = path.split(".").last()
        val basePath = path.split(".").first()
        return ScreenMetadata(instanceId, lastPath, basePath)
    }
    /**
     * Emits "<path>.Dismiss", for example "DeveloperOptionsEnabled.Dismiss" when there is no
     * parent.
     */
    override fun onDismissGestured(
) {
userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
original.onDismissGestured(
)
    }


    override val diffableKey: DiffableKey by lazy { original.diffableKey }
    
    override val pushId: PushNotificationId? by lazy { original.pushId }
    
    override val inAppId: InAppNotificationId by lazy { original.inAppId }

}
    /**
     * Forwards a nullable debugInfo flow and tracks the Dismiss gesture.
     */
    public class ErrorOccurredViewModelWithMetrics(
    private val original: InAppNotificationViewModel.ErrorOccurredViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
): InAppNotificationViewModel.ErrorOccurredViewModel, ScreenMetadataProvider {
    /**
     * Example: parentPath "Home" gives "Home.ErrorOccurred".
     */
    internal val path = when {
        parentPath.isEmpty() -> "ErrorOccurred"
        else -> "$parentPath.ErrorOccurred"
    }
    /**
     * Null debug values pass through the identity map unchanged, so collectors have to handle null
     * themselves.
     */
    override val debugInfo: Flow<String?> by lazy { original.debugInfo.map { it } }
	/**
	 * Although declared after debugInfo, this block does not trigger it; only path, which precedes
	 * it, is read through metadata.
	 */
	init {
		val metaAware = original as? ScreenMetadataAware
		metaAware?.setMetadata(metadata)
	}

	
    override val metadata: ScreenMetadata get() {
        val lastPath = path.split(".").last()
        val basePath = path.split(".").first()
        return ScreenMetadata(instanceId, lastPath, basePath)
    }
    override fun onDismissGestured(
) {
userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
original.onDismissGestured(
)
    }


    override val diffableKey: DiffableKey by lazy { original.diffableKey }
    
    override val pushId: PushNotificationId? by lazy { original.pushId }
    
    override val inAppId: InAppNotificationId by lazy { original.inAppId }

}

    /**
     * Tracks SoundsGood taps and Dismiss gestures; it has no display flows.
     */
    class FindingFriendsViewModelWithMetrics(
        private val original: InAppNotificationViewModel.FindingFriendsViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.FindingFriendsViewModel, ScreenMetadataProvider {
        /**
         * Example: parentPath "Home" gives "Home.FindingFriends"; an empty one gives
         * "FindingFriends".
         */
        internal val path: String = if (parentPath.isEmpty()) "FindingFriends" else "$parentPath.FindingFriends"

        /**
         * Declared before init, which is allowed for a getter; the value it produces depends only
         * on instanceId and path.
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        init {
            (original as? ScreenMetadataAware)?.let {
                // Inside let the receiver is unchanged, so this.metadata is the wrapper's own
                // getter and it.metadata is the property on the wrapped object.
                it.metadata = this.metadata
            }
        }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        /**
         * Example: "FindingFriends.SoundsGood" with verb TAPPED when there is no parent, logged
         * before original.onSoundsGoodTapped runs.
         */
        override fun onSoundsGoodTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.SoundsGood",
                verb = UserActionVerb.TAPPED,
            )
            original.onSoundsGoodTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    /**
     * Forwards five display flows and tracks Join taps and Dismiss gestures.
     */
    class FollowFriendNotificationViewModelWithMetrics(
        private val original: InAppNotificationViewModel.FollowFriendNotificationViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.FollowFriendNotificationViewModel,
        ScreenMetadataProvider {
        /**
         * Example: parentPath "Home" gives "Home.FollowFriendNotification".
         */
        internal val path: String = if (parentPath.isEmpty()) "FollowFriendNotification" else "$parentPath.FollowFriendNotification"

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
         * Each ProfilePicture value passes through unchanged; the lazy keeps one mapped flow for
         * all readers.
         */
        override val profilePicture: Flow<ProfilePicture> by lazy {
            original.profilePicture.map { it }
        }
        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }
        override val destinationName: Flow<String> by lazy {
            original.destinationName.map { it }
        }
        /**
         * The two boolean flows are forwarded separately; the wrapper neither combines them nor
         * checks one against the other.
         */
        override val destinationIsHomeSpace: Flow<Boolean> by lazy {
            original.destinationIsHomeSpace.map { it }
        }
        override val destinationIsTheirHomeSpace: Flow<Boolean> by lazy {
            original.destinationIsTheirHomeSpace.map { it }
        }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        /**
         * Logs "<path>.Join" as TAPPED and then forwards; any effect of the tap comes from
         * original.
         */
        override fun onJoinTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Join",
                verb = UserActionVerb.TAPPED,
            )
            original.onJoinTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    /**
     * Tracks Invite taps and Dismiss gestures, with profilePicture and displayName forwarded
     * unchanged.
     */
    class FriendCameOnlineViewModelWithMetrics(
        private val original: InAppNotificationViewModel.FriendCameOnlineViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.FriendCameOnlineViewModel,
        ScreenMetadataProvider {
        /**
         * Example: parentPath "Home" gives "Home.FriendCameOnline".
         */
        internal val path: String = if (parentPath.isEmpty()) "FriendCameOnline" else "$parentPath.FriendCameOnline"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        /**
         * Runs after path and before the flow lazies; none of those lazies is evaluated by this
         * block.
         */
        init {
            (original as? ScreenMetadataAware)?.let {
                it.metadata = this.metadata
            }
        }

        override val profilePicture: Flow<ProfilePicture> by lazy {
            original.profilePicture.map { it }
        }
        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        /**
         * Example: "Home.FriendCameOnline.Invite" with verb TAPPED, recorded before
         * original.onInviteTapped runs.
         */
        override fun onInviteTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Invite",
                verb = UserActionVerb.TAPPED,
            )
            original.onInviteTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    /**
     * Forwards displayName and identifiers; the only tracked action is Dismiss.
     */
    class FriendJoinedSpaceViewModelWithMetrics(
        private val original: InAppNotificationViewModel.FriendJoinedSpaceViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.FriendJoinedSpaceViewModel, ScreenMetadataProvider {
        /**
         * Example: parentPath "Home" gives "Home.FriendJoinedSpace".
         */
        internal val path: String =
            if (parentPath.isEmpty()) "FriendJoinedSpace" else "$parentPath.FriendJoinedSpace"

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        override val pushId: PushNotificationId? by lazy {
            original.pushId
        }
        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        /**
         * For "Home.FriendJoinedSpace" this is ScreenMetadata(instanceId, "FriendJoinedSpace",
         * "Home").
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    /**
     * Tracks Accept taps and Dismiss gestures, forwarding picture and name flows.
     */
    class FriendRequestReceivedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.FriendRequestReceivedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.FriendRequestReceivedViewModel, ScreenMetadataProvider {
        /**
         * Example: parentPath "Home" gives "Home.FriendRequestReceived".
         */
        internal val path: String =
            if (parentPath.isEmpty()) "FriendRequestReceived" else "$parentPath.FriendRequestReceived"

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Identity-mapped; collectors see original's pictures unchanged.
         */
        override val profilePicture: Flow<ProfilePicture> by lazy {
            original.profilePicture.map { it }
        }
        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        override val pushId: PushNotificationId? by lazy {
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
         * Accept is recorded as "<path>.Accept" with TAPPED; if the tracker throws, the tap is not
         * passed to original.
         */
        override fun onAcceptTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Accept",
                verb = UserActionVerb.TAPPED,
            )
            original.onAcceptTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    /**
     * Forwards host name, profile picture and game name, and tracks LaunchGame taps and Dismiss
     * gestures.
     */
    class GameSetUpViewModelWithMetrics(
        private val original: InAppNotificationViewModel.GameSetUpViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.GameSetUpViewModel, ScreenMetadataProvider {
        /**
         * Example: parentPath "Home" gives "Home.GameSetUp".
         */
        internal val path: String =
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
        override val pushId: PushNotificationId? by lazy {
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
         * Control "<path>.LaunchGame", for example "GameSetUp.LaunchGame" with no parent, logged
         * before the wrapped handler.
         */
        override fun onLaunchGameTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.LaunchGame",
                verb = UserActionVerb.TAPPED,
            )
            original.onLaunchGameTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    /**
     * Identifiers and a tracked Dismiss only.
     */
    class GroupChatCreatedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.GroupChatCreatedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.GroupChatCreatedViewModel, ScreenMetadataProvider {
        /**
         * Example: parentPath "Home" gives "Home.GroupChatCreated".
         */
        internal val path: String =
            if (parentPath.isEmpty()) "GroupChatCreated" else "$parentPath.GroupChatCreated"

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        override val pushId: PushNotificationId? by lazy {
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

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    // region Nested WithMetrics Types

    class GroupChatMessageReceivedViewModelWithMetrics(
            private val original: InAppNotificationViewModel.GroupChatMessageReceivedViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String) :
            InAppNotificationViewModel.GroupChatMessageReceivedViewModel, ScreenMetadataProvider {

        /**
         * Unlike the direct-chat wrapper this forwards a list of DiffableProfilePicture; the
         * identity map passes each list on without copying or reordering it.
         */
        override val profilePictures: Flow<List<DiffableProfilePicture>>
                by lazy { original.profilePictures.map { it } }

        override val displayName: Flow<String>
                by lazy { original.displayName.map { it } }

        override val textContent: Flow<String>
                by lazy { original.textContent.map { it } }


        override val diffableKey: DiffableKey
                by lazy { original.diffableKey }

        override val pushId: PushNotificationId?
                by lazy { original.pushId }

        override val inAppId: InAppNotificationId
                by lazy { original.inAppId }

        /**
         * Declared after the lazies above, which is fine because none of them reads path.
         */
        internal val path = if (parentPath.isEmpty()) {
            "GroupChatMessageReceived"
        } else {
            // Joins with an explicit "." literal; the result matches the template form used
            // elsewhere, for example "Home.GroupChatMessageReceived".
            parentPath + "." + "GroupChatMessageReceived"
        }

        /**
         * For "Home.GroupChatMessageReceived" the arguments are "GroupChatMessageReceived" and
         * then "Home".
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Builds "<path>.Reply" by concatenation and reports it as TAPPED before forwarding.
         */
        override fun onReplyTapped() {
            userActionTracker.userPerformedAction(metadata, path + "." + "Reply", UserActionVerb.TAPPED)
            original.onReplyTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, path + "." + "Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

        // Hand the wrapped view model the metadata of this screen, if it wants it.
        init {
            // The smart cast works because original is a private val; the assignment goes through
            // the metadata property of ScreenMetadataAware.
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }
    }


    /**
     * Forwards displayName; only Dismiss is tracked.
     */
    class GroupMemberRemovedViewModelWithMetrics(
            private val original: InAppNotificationViewModel.GroupMemberRemovedViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String) :
            InAppNotificationViewModel.GroupMemberRemovedViewModel, ScreenMetadataProvider {

        override val displayName: Flow<String>
                by lazy { original.displayName.map { it } }


        override val diffableKey: DiffableKey
                by lazy { original.diffableKey }

        override val pushId: PushNotificationId?
                by lazy { original.pushId }

        override val inAppId: InAppNotificationId
                by lazy { original.inAppId }

        /**
         * Example: parentPath "Home" gives "Home.GroupMemberRemoved".
         */
        internal val path = if (parentPath.isEmpty()) {
            "GroupMemberRemoved"
        } else {
            parentPath + "." + "GroupMemberRemoved"
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Control "<path>.Dismiss" with GESTURED, for example "GroupMemberRemoved.Dismiss" with no
         * parent.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, path + "." + "Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

        // Hand the wrapped view model the metadata of this screen, if it wants it.
        init {
            // Declared last, yet it runs after every property initializer above it, path included;
            // the lazies above still stay unevaluated.
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }
    }


    /**
     * Identifiers and a tracked Dismiss only; path is declared after the lazies, none of which
     * reads it.
     */
    class GroupMembersAddedViewModelWithMetrics(
            private val original: InAppNotificationViewModel.GroupMembersAddedViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String) :
            InAppNotificationViewModel.GroupMembersAddedViewModel, ScreenMetadataProvider {


        override val diffableKey: DiffableKey
                by lazy { original.diffableKey }

        override val pushId: PushNotificationId?
                by lazy { original.pushId }

        override val inAppId: InAppNotificationId
                by lazy { original.inAppId }

        /**
         * Example: parentPath "Home" gives "Home.GroupMembersAdded".
         */
        internal val path = if (parentPath.isEmpty()) {
            "GroupMembersAdded"
        } else {
            parentPath + "." + "GroupMembersAdded"
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Reports the gesture first and then forwards to original.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, path + "." + "Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

        // Hand the wrapped view model the metadata of this screen, if it wants it.
        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }
    }


    /**
     * Built like the members-added wrapper, with the segment "HomeThemeSaveFailedActiveParty".
     */
    class HomeThemeSaveFailedActivePartyViewModelWithMetrics(
            private val original: InAppNotificationViewModel.HomeThemeSaveFailedActivePartyViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String) :
            InAppNotificationViewModel.HomeThemeSaveFailedActivePartyViewModel, ScreenMetadataProvider {


        override val diffableKey: DiffableKey
                by lazy { original.diffableKey }

        override val pushId: PushNotificationId?
                by lazy { original.pushId }

        override val inAppId: InAppNotificationId
                by lazy { original.inAppId }

        /**
         * An empty parentPath gives the bare segment; otherwise it is appended after a dot.
         */
        internal val path = if (parentPath.isEmpty()) {
            "HomeThemeSaveFailedActiveParty"
        } else {
            parentPath + "." + "HomeThemeSaveFailedActiveParty"
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Example control: "Home.HomeThemeSaveFailedActiveParty.Dismiss" with verb GESTURED.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, path + "." + "Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

        // Hand the wrapped view model the metadata of this screen, if it wants it.
        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }
    }

    /**
     * Dismiss-only wrapper; the imported nested type name lets the declaration omit the
     * InAppNotificationViewModel prefix.
     */
    class HomeThemeSavedViewModelWithMetrics(
        private val original: HomeThemeSavedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : HomeThemeSavedViewModel, ScreenMetadataProvider {
        /**
         * Builds "$parentPath.HomeThemeSaved" first and keeps it only when parentPath is
         * non-empty; otherwise takeIf gives null and the elvis picks the bare segment, so ""
         * yields "HomeThemeSaved" rather than ".HomeThemeSaved".
         */
        internal val path = "$parentPath.HomeThemeSaved".takeIf { parentPath.isNotEmpty() } ?: "HomeThemeSaved"
        
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        /**
         * Appears after path, so metadata sees it assigned; the lazy identifiers declared in
         * between are not touched here.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Example: parentPath "Home" leads to control "Home.HomeThemeSaved.Dismiss" with GESTURED.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)

            original.onDismissGestured()
        }
    }

    /**
     * Tracks Invite taps and Dismiss gestures.
     */
    class InviteFriendsToPartyViewModelWithMetrics(
        private val original: InviteFriendsToPartyViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InviteFriendsToPartyViewModel, ScreenMetadataProvider {
        /**
         * With parentPath "" the template yields ".InviteFriendsToParty", takeIf discards it, and
         * the elvis supplies "InviteFriendsToParty".
         */
        internal val path = "$parentPath.InviteFriendsToParty".takeIf { parentPath.isNotEmpty() } ?: "InviteFriendsToParty"
        
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Logs "<path>.Invite" as TAPPED, then forwards to original.
         */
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
     * Same structure as the party-invite wrapper, under the segment "InviteExternalFriends".
     */
    class InviteExternalFriendsViewModelWithMetrics(
        private val original: InviteExternalFriendsViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InviteExternalFriendsViewModel, ScreenMetadataProvider {
        /**
         * The template string is built even when parentPath is empty and is then dropped by takeIf
         * in favour of the bare segment.
         */
        internal val path = "$parentPath.InviteExternalFriends".takeIf { parentPath.isNotEmpty() } ?: "InviteExternalFriends"
        
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Example: "Home.InviteExternalFriends.Invite" with verb TAPPED.
         */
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
     * Dismiss-only wrapper with the segment "ImageSaved".
     */
    class ImageSavedViewModelWithMetrics(
        private val original: ImageSavedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : ImageSavedViewModel, ScreenMetadataProvider {
        internal val path = "$parentPath.ImageSaved".takeIf { parentPath.isNotEmpty() } ?: "ImageSaved"
        
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Control "<path>.Dismiss", for example "ImageSaved.Dismiss" with no parent.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)

            original.onDismissGestured()
        }
    }

    /**
     * Dismiss-only wrapper with the segment "InvitationSent".
     */
    class InvitationSentViewModelWithMetrics(
        private val original: InvitationSentViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InvitationSentViewModel, ScreenMetadataProvider {
        /**
         * "" gives "InvitationSent"; "Home" gives "Home.InvitationSent".
         */
        internal val path = "$parentPath.InvitationSent".takeIf { parentPath.isNotEmpty() } ?: "InvitationSent"
        
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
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
     * Tracks three actions, Accept taps, Notification taps and Dismiss gestures; club name, icon
     * and inviter name pass through.
     */
    class InvitedToClubNotificationViewModelWithMetrics(
        private val original: InAppNotificationViewModel.InvitedToClubNotificationViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.InvitedToClubNotificationViewModel,
        ScreenMetadataProvider {

        /**
         * Example: parentPath "Home" gives "Home.InvitedToClubNotification".
         */
        internal val path = if (parentPath.isEmpty()) {
            "InvitedToClubNotification"
        } else {
            "$parentPath.InvitedToClubNotification"
        }

        /**
         * The safe call skips metadata handoff when original is not ScreenMetadataAware.
         */
        init {
            (original as? ScreenMetadataAware)
                ?.setMetadata(metadata)
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val clubName: Flow<String> by lazy { original.clubName.map { it } }
        override val clubIcon: Flow<ClubIcon> by lazy { original.clubIcon.map { it } }
        override val inviterName: Flow<String> by lazy { original.inviterName.map { it } }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        /**
         * Accept is logged as "<path>.Accept" with TAPPED, ahead of original.onAcceptTapped.
         */
        override fun onAcceptTapped() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Accept",
                UserActionVerb.TAPPED,
            )
            original.onAcceptTapped()
        }

        /**
         * Reported as control "<path>.Notification", distinct from "<path>.Accept", so the two
         * taps can be told apart in the tracked data.
         */
        override fun onNotificationTapped() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Notification",
                UserActionVerb.TAPPED,
            )
            original.onNotificationTapped()
        }

        /**
         * The gesture is tracked before original is told of it.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Dismiss",
                UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    /**
     * Tracks LeaveAndJoin taps and Dismiss gestures; forwards picture, name, an optional game
     * title and a button type.
     */
    class InvitedToPartyViewModelWithMetrics(
        private val original: InAppNotificationViewModel.InvitedToPartyViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.InvitedToPartyViewModel,
        ScreenMetadataProvider {

        internal val path = if (parentPath.isEmpty()) {
            "InvitedToParty"
        } else {
            "$parentPath.InvitedToParty"
        }

        init {
            (original as? ScreenMetadataAware)
                ?.setMetadata(metadata)
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val profilePicture: Flow<ProfilePicture> by lazy { original.profilePicture.map { it } }
        override val displayName: Flow<String> by lazy { original.displayName.map { it } }
        /**
         * gameTitle may emit null; the identity map keeps nulls as they are.
         */
        override val gameTitle: Flow<String?> by lazy { original.gameTitle.map { it } }
        /**
         * ButtonType values are forwarded without being read, so the same LeaveAndJoin control
         * name is logged whichever type is shown.
         */
        override val buttonType: Flow<InAppNotificationViewModel.InvitedToPartyViewModel.ButtonType> by lazy { original.buttonType.map { it } }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        /**
         * Example: "Home.InvitedToParty.LeaveAndJoin" with verb TAPPED, logged before forwarding.
         */
        override fun onLeaveAndJoinTapped() {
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

    /**
     * Same actions as the party-invitation wrapper, without gameTitle or buttonType.
     */
    class InvitedToSpaceInstanceViewModelWithMetrics(
        private val original: InAppNotificationViewModel.InvitedToSpaceInstanceViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.InvitedToSpaceInstanceViewModel,
        ScreenMetadataProvider {

        internal val path = if (parentPath.isEmpty()) {
            "InvitedToSpaceInstance"
        } else {
            "$parentPath.InvitedToSpaceInstance"
        }

        init {
            (original as? ScreenMetadataAware)
                ?.setMetadata(metadata)
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val profilePicture: Flow<ProfilePicture> by lazy { original.profilePicture.map { it } }
        override val displayName: Flow<String> by lazy { original.displayName.map { it } }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        /**
         * Example: "InvitedToSpaceInstance.LeaveAndJoin" with no parent, verb TAPPED.
         */
        override fun onLeaveAndJoinTapped() {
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

    /**
     * Tracks EnterClub taps and Dismiss gestures, forwarding club name and icon.
     */
    class JoinedClubViewModelWithMetrics(
        private val original: InAppNotificationViewModel.JoinedClubViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.JoinedClubViewModel, ScreenMetadataProvider {

        internal val path: String = if (parentPath.isEmpty()) {
            "JoinedClub"
        } else {
            "$parentPath.JoinedClub"
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val clubName: Flow<String> by lazy { original.clubName.map { it } }

        override val clubIcon: Flow<ClubIcon> by lazy { original.clubIcon.map { it } }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        // Screen is the last path segment, parent screen the first one.
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Logs "<path>.EnterClub" as TAPPED; the control suffix matches the activity and
         * role-change wrappers, and only the path prefix differs.
         */
        override fun onEnterClubTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.EnterClub", UserActionVerb.TAPPED)
            original.onEnterClubTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }

    /**
     * Dismiss-only, with a flow of display names whose entries may be null.
     */
    class JoinedSpaceWithFriendsViewModelWithMetrics(
        private val original: InAppNotificationViewModel.JoinedSpaceWithFriendsViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.JoinedSpaceWithFriendsViewModel, ScreenMetadataProvider {

        internal val path = if (parentPath.isEmpty()) {
            "JoinedSpaceWithFriends"
        } else {
            "$parentPath.JoinedSpaceWithFriends"
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Lists holding null entries are passed on unchanged; the wrapper neither filters nor
         * replaces them.
         */
        override val displayNames: Flow<List<String?>> by lazy { original.displayNames.map { it } }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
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
     * Dismiss-only, forwarding a nullable space type, a nullable space name and an owner name.
     */
    class KickedFromSpaceViewModelWithMetrics(
        private val original: InAppNotificationViewModel.KickedFromSpaceViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.KickedFromSpaceViewModel, ScreenMetadataProvider {

        internal val path = if (parentPath.isEmpty()) {
            "KickedFromSpace"
        } else {
            "$parentPath.KickedFromSpace"
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * SpaceType? values, null included, pass straight through.
         */
        override val spaceType: Flow<SpaceType?> by lazy { original.spaceType.map { it } }

        /**
         * Null names are forwarded unchanged, while spaceOwnersName below is typed non-null.
         */
        override val spaceName: Flow<String?> by lazy { original.spaceName.map { it } }
        override val spaceOwnersName: Flow<String> by lazy { original.spaceOwnersName.map { it } }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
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
     * Tracks Accept taps and Dismiss gestures, forwarding picture and name flows.
     */
    class KnockReceivedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.KnockReceivedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.KnockReceivedViewModel,
        ScreenMetadataProvider {

        /**
         * Example: parentPath "Home" gives "Home.KnockReceived".
         */
        internal val path: String = if (parentPath.isEmpty()) {
            "KnockReceived"
        } else {
            "$parentPath.KnockReceived"
        }

        /**
         * parentScreenName is the first segment, which is the top ancestor rather than the direct
         * parent once path has three or more segments: "A.B.KnockReceived" gives "KnockReceived"
         * and "A".
         */
        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val parentScreenName = path.split(".").first()
            return ScreenMetadata(instanceId, screenName, parentScreenName)
        }

        /**
         * Runs after path is assigned, because property initializers run before this block in
         * declaration order; moving this block above path would call metadata while path is
         * still null.
         */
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

        override val pushId: PushNotificationId? by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        /**
         * Reports "<path>.Accept" with TAPPED, then forwards to original.
         */
        override fun onAcceptTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Accept",
                verb = UserActionVerb.TAPPED,
            )
            original.onAcceptTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    /**
     * Dismiss-only wrapper with the segment "KnockSent".
     */
    class KnockSentViewModelWithMetrics(
        private val original: InAppNotificationViewModel.KnockSentViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.KnockSentViewModel,
        ScreenMetadataProvider {

        internal val path: String = if (parentPath.isEmpty()) {
            "KnockSent"
        } else {
            "$parentPath.KnockSent"
        }

        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val parentScreenName = path.split(".").first()
            return ScreenMetadata(instanceId, screenName, parentScreenName)
        }

        /**
         * Must stay after path so metadata sees the assigned value.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override val pushId: PushNotificationId? by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        /**
         * Example: "Home.KnockSent.Dismiss" with verb GESTURED.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    /**
     * Dismiss-only wrapper with the segment "NetworkDisconnected".
     */
    class NetworkDisconnectedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.NetworkDisconnectedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.NetworkDisconnectedViewModel,
        ScreenMetadataProvider {

        /**
         * Example: parentPath "Home" gives "Home.NetworkDisconnected"; "" gives the bare segment.
         */
        internal val path: String = if (parentPath.isEmpty()) {
            "NetworkDisconnected"
        } else {
            "$parentPath.NetworkDisconnected"
        }

        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val parentScreenName = path.split(".").first()
            return ScreenMetadata(instanceId, screenName, parentScreenName)
        }

        /**
         * Must stay after path so metadata sees the assigned value.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override val pushId: PushNotificationId? by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    /**
     * Tracks Dismiss for a plain notification item under the segment "NotificationItem".
     */
    class NotificationItemViewModelWithMetrics(
        private val original: InAppNotificationViewModel.NotificationItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.NotificationItemViewModel,
        ScreenMetadataProvider {

        /**
         * Example: parentPath "Home" gives "Home.NotificationItem".
         */
        internal val path: String = if (parentPath.isEmpty()) {
            "NotificationItem"
        } else {
            "$parentPath.NotificationItem"
        }

        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val parentScreenName = path.split(".").first()
            return ScreenMetadata(instanceId, screenName, parentScreenName)
        }

        /**
         * Must stay after path so metadata sees the assigned value.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override val pushId: PushNotificationId? by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        /**
         * Control "<path>.Dismiss" with GESTURED, recorded before original handles the gesture.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    /**
     * Dismiss-only, forwarding the owner's name as a flow.
     */
    class OwnerEndedPartyViewModelWithMetrics(
        private val original: InAppNotificationViewModel.OwnerEndedPartyViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.OwnerEndedPartyViewModel,
        ScreenMetadataProvider {

        internal val path: String = if (parentPath.isEmpty()) {
            "OwnerEndedParty"
        } else {
            "$parentPath.OwnerEndedParty"
        }

        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val parentScreenName = path.split(".").first()
            return ScreenMetadata(instanceId, screenName, parentScreenName)
        }

        /**
         * Must stay after path so metadata sees the assigned value.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Identity-mapped, so each emitted name reaches collectors unchanged.
         */
        override val spaceOwnersName: Flow<String> by lazy {
            original.spaceOwnersName.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override val pushId: PushNotificationId? by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    /**
     * Implements the interface by delegation to original, so any member not overridden here is
     * forwarded unchanged; the overrides below take precedence for identifiers and Dismiss.
     */
    class ParentalControlsDisabledViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ParentalControlsDisabledViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : InAppNotificationViewModel.ParentalControlsDisabledViewModel by original, ScreenMetadataProvider {
        /**
         * Example: parentPath "Home" gives "Home.ParentalControlsDisabled".
         */
        internal val path = if (parentPath.isEmpty()) "ParentalControlsDisabled" else "$parentPath.ParentalControlsDisabled"
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * These overrides replace the delegated getters with lazily cached copies, so after the
         * first read original is not consulted again.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    /**
     * Delegates to original like the disabled variant; only identifiers and Dismiss are
     * overridden.
     */
    class ParentalControlsEnabledViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ParentalControlsEnabledViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : InAppNotificationViewModel.ParentalControlsEnabledViewModel by original, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "ParentalControlsEnabled" else "$parentPath.ParentalControlsEnabled"
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        /**
         * Without this override the delegated method would forward the gesture without tracking
         * it.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    /**
     * Same delegation pattern, with the segment "ParentalControlsLocked".
     */
    class ParentalControlsLockedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ParentalControlsLockedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : InAppNotificationViewModel.ParentalControlsLockedViewModel by original, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "ParentalControlsLocked" else "$parentPath.ParentalControlsLocked"
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    /**
     * Same delegation pattern, with the segment "ParentalControlsUnlocked".
     */
    class ParentalControlsUnlockedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ParentalControlsUnlockedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : InAppNotificationViewModel.ParentalControlsUnlockedViewModel by original, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "ParentalControlsUnlocked" else "$parentPath.ParentalControlsUnlocked"
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    /**
     * Delegates to original like the parental-controls wrappers, and also overrides displayName
     * with a pass-through map.
     */
    class ParticipantJoinedPartyViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ParticipantJoinedPartyViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : InAppNotificationViewModel.ParticipantJoinedPartyViewModel by original, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "ParticipantJoinedParty" else "$parentPath.ParticipantJoinedParty"
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * The lambda parameter shadows the property name but only stands for each emitted value,
         * which is returned unchanged.
         */
        override val displayName: Flow<String> by lazy {
            original.displayName
                .map { displayName ->
                    displayName
                }
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    /**
     * Dismiss-only, forwarding a display name and a flag for whether it concerns the current user.
     */
    class PartyLockedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.PartyLockedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId :Int,
        parentPath: String,
    ) :InAppNotificationViewModel.PartyLockedViewModel, ScreenMetadataProvider{
        /**
         * Example: parentPath "Home" gives "Home.PartyLocked"; "" gives "PartyLocked".
         */
        internal val path = if (parentPath.isEmpty()) {
            "PartyLocked"
        }
        else {
            "${parentPath}.PartyLocked"
        }

        /**
         * The smart cast on the private val lets setMetadata be called on original directly.
         */
        init {
            if(original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }
        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }
        /**
         * Boolean values are forwarded as is; the wrapper does not branch on them when tracking.
         */
        override val isMyself: Flow<Boolean> by lazy {
            original.isMyself.map { it }
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override val pushId: PushNotificationId? by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        /**
         * this.path is the same property as path; this only makes the receiver explicit.
         */
        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(instanceId, this.path.split(".").last(), this.path.split(".").first())
        }

        /**
         * Example: "Home.PartyLocked.Dismiss" with verb GESTURED.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "${this.path}.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }


    /**
     * Forwards a plain string description and tracks Dismiss.
     */
    class PerformanceBenchmarkBreakpointReachedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.PerformanceBenchmarkBreakpointReachedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId :Int,
        parentPath: String,
    ) :InAppNotificationViewModel.PerformanceBenchmarkBreakpointReachedViewModel, ScreenMetadataProvider{
        internal val path = if (parentPath.isEmpty()) {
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
        /**
         * Not a flow: the description is read from original once, on first access, and then
         * cached.
         */
        override val breakpointDescription: String by lazy {
            original.breakpointDescription
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override val pushId: PushNotificationId? by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(instanceId, this.path.split(".").last(), this.path.split(".").first())
        }

        /**
         * Tracks "<path>.Dismiss" and then forwards to original.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "${this.path}.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }


    /**
     * Dismiss-only wrapper with the segment "PhoneNumberVerificationCodeResent".
     */
    class PhoneNumberVerificationCodeResentViewModelWithMetrics(
        private val original: InAppNotificationViewModel.PhoneNumberVerificationCodeResentViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId :Int,
        parentPath: String,
    ) :InAppNotificationViewModel.PhoneNumberVerificationCodeResentViewModel, ScreenMetadataProvider{
        internal val path = if (parentPath.isEmpty()) {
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

        override val pushId: PushNotificationId? by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(instanceId, this.path.split(".").last(), this.path.split(".").first())
        }

        /**
         * Example: "PhoneNumberVerificationCodeResent.Dismiss" when there is no parent.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "${this.path}.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }


    /**
     * Tracks Invite taps and Dismiss gestures, forwarding picture and name flows.
     */
    class PromptToInviteNewFriendToPartyViewModelWithMetrics(
        private val original: InAppNotificationViewModel.PromptToInviteNewFriendToPartyViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId :Int,
        parentPath: String,
    ) :InAppNotificationViewModel.PromptToInviteNewFriendToPartyViewModel, ScreenMetadataProvider{
        internal val path = if (parentPath.isEmpty()) {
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

        override val pushId: PushNotificationId? by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(instanceId, this.path.split(".").last(), this.path.split(".").first())
        }

        /**
         * Reports "<path>.Invite", for example "PromptToInviteNewFriendToParty.Invite" without a
         * parent, as TAPPED.
         */
        override fun onInviteTapped() {
            userActionTracker.userPerformedAction(metadata, "${this.path}.Invite", UserActionVerb.TAPPED)
            original.onInviteTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "${this.path}.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }

    /**
     * Dismiss-only, forwarding a nullable item type flow.
     */
    class PurchaseCompletedViewModelWithMetrics constructor(
        private val original: InAppNotificationViewModel.PurchaseCompletedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.PurchaseCompletedViewModel, ScreenMetadataProvider {

        internal val path = if (parentPath.isEmpty()) "PurchaseCompleted" else "$parentPath.PurchaseCompleted"

        /**
         * Sets the metadata property on the ScreenMetadataAware object through the let parameter
         * aware; metadata on the right-hand side is the wrapper's own getter.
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

        /**
         * Null item types pass through unchanged.
         */
        override val itemType: Flow<InAppNotificationViewModel.PurchaseCompletedViewModel.ItemType?> by lazy {
            original.itemType.map { it }
        }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }

    /**
     * Dismiss-only, forwarding a club name and a display name.
     */
    class RemovedFromClubNotificationViewModelWithMetrics constructor(
        private val original: InAppNotificationViewModel.RemovedFromClubNotificationViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.RemovedFromClubNotificationViewModel, ScreenMetadataProvider {

        internal val path =
            if (parentPath.isEmpty()) "RemovedFromClubNotification" else "$parentPath.RemovedFromClubNotification"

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

        /**
         * clubName may emit null while displayName is non-null; both are identity-mapped.
         */
        override val clubName: Flow<String?> by lazy {
            original.clubName.map { it }
        }
        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }


    /**
     * Dismiss-only wrapper with the segment "ReturnHomeToCustomizeSpace".
     */
    class ReturnHomeToCustomizeSpaceViewModelWithMetrics constructor(
        private val original: InAppNotificationViewModel.ReturnHomeToCustomizeSpaceViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.ReturnHomeToCustomizeSpaceViewModel, ScreenMetadataProvider {

        internal val path =
            if (parentPath.isEmpty()) "ReturnHomeToCustomizeSpace" else "$parentPath.ReturnHomeToCustomizeSpace"

        /**
         * Skipped when original is not ScreenMetadataAware, as the safe cast then yields null.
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
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }


    /**
     * Tracks Reveal taps and Dismiss gestures, forwarding picture and name flows.
     */
    class UserVideoObscuredViewModelWithMetrics constructor(
        private val original: InAppNotificationViewModel.UserVideoObscuredViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.UserVideoObscuredViewModel, ScreenMetadataProvider {

        internal val path = if (parentPath.isEmpty()) "UserVideoObscured" else "$parentPath.UserVideoObscured"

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
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }

        /**
         * Reveal taps are logged as "<path>.Reveal" before original acts on them.
         */
        override fun onRevealTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Reveal", UserActionVerb.TAPPED)
            original.onRevealTapped()
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

    }

    /**
     * Dismiss-only wrapper with the segment "WorkSavedAutomatically".
     */
    class WorkSavedAutomaticallyViewModelWithMetrics(
        private val original: WorkSavedAutomaticallyViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : WorkSavedAutomaticallyViewModel, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "WorkSavedAutomatically" else "${parentPath}.WorkSavedAutomatically"
        /**
         * screenKey is the last segment and screenCategory the first;
         * "Home.WorkSavedAutomatically" gives "WorkSavedAutomatically" and "Home".
         */
        override val metadata: ScreenMetadata
            get() {
                val screenKey = path.split(".").last()
                val screenCategory = path.split(".").first()
                return ScreenMetadata(instanceId, screenKey, screenCategory)
            }

        /**
         * Follows path, so the metadata built here uses the assigned path; the getter declared
         * above has no initializer and runs only when called.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "${path}.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    /**
     * Dismiss-only wrapper with the segment "YouTubeCameraDisabled".
     */
    class YouTubeCameraDisabledViewModelWithMetrics(
        private val original: YouTubeCameraDisabledViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : YouTubeCameraDisabledViewModel, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "YouTubeCameraDisabled" else "${parentPath}.YouTubeCameraDisabled"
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
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "${path}.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    /**
     * Forwards displayName as a flow and changeType as a single cached value, and tracks Dismiss.
     */
    class YouTubeVideoChangedViewModelWithMetrics(
        private val original: YouTubeVideoChangedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : YouTubeVideoChangedViewModel, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "YouTubeVideoChanged" else "${parentPath}.YouTubeVideoChanged"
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
         * Identity map; every emitted name reaches collectors unchanged.
         */
        override val displayName: Flow<String> by lazy {
            original.displayName
                .map {
                    it
                }
        }
        /**
         * changeType is not a flow: it is taken from original on first read and cached, so later
         * changes in original are not reflected.
         */
        override val changeType: YouTubeVideoChangedViewModel.ChangeType by lazy { original.changeType }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(metadata, "${path}.Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    /**
     * Tracks Adjust taps and Dismiss gestures.
     */
    class YouTubeVolumeCausingEchoViewModelWithMetrics(
        private val original: YouTubeVolumeCausingEchoViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : YouTubeVolumeCausingEchoViewModel, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "YouTubeVolumeCausingEcho" else "${parentPath}.YouTubeVolumeCausingEcho"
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
        override val pushId: PushNotificationId? by lazy { original.pushId }
        override val inAppId: InAppNotificationId by lazy { original.inAppId }
        /**
         * Control "<path>.Adjust" with verb TAPPED, logged before original.onAdjustTapped runs.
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
