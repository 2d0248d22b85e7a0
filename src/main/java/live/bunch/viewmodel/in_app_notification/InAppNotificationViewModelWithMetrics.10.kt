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

// This file shows part of the class InAppNotificationViewModelWithMetrics. It holds the nested
// view models that wrap the original ones and record user actions with their screen metadata.
// Members used here but declared in other parts:
//   fun metadata: ScreenMetadata
class InAppNotificationViewModelWithMetrics(
    private val original: InAppNotificationViewModel,
    val userActionTracker: UserActionTracker,
    val instanceId: Int,
) : InAppNotificationViewModel,
    ScreenMetadataProvider {

    class KnockReceivedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.KnockReceivedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.KnockReceivedViewModel,
        ScreenMetadataProvider {

        /**
         * Every dotted segment is a fixed literal and none contains a dot, so with parentPath
         * "Inbox" the path is "Inbox.KnockReceived"; an empty parentPath gives just
         * "KnockReceived" without a leading dot.
         */
        private val path: String = if (parentPath.isEmpty()) {
            "KnockReceived"
        } else {
            "$parentPath.KnockReceived"
        }

        override val metadata: ScreenMetadata get() {
            // With path "A.B.KnockReceived" this gives screenName "KnockReceived" and
            // parentScreenName "A"; the parent is the root segment, not the immediate one. With no
            // parent both names are "KnockReceived".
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

        /**
         * map { it } passes each value through unchanged; lazy makes repeated reads return the
         * same Flow instance instead of building a new mapped Flow each time.
         */
        override val profilePicture: Flow<ProfilePicture> by lazy {
            original.profilePicture.map { it }
        }

        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }

        /**
         * Forwarded unchanged so list diffing treats the wrapper and the wrapped item as the same
         * entry.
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
         * The action is recorded before delegating, so it is tracked even if
         * original.onAcceptTapped() throws, and appears ahead of any tracking the original does
         * itself.
         */
        override fun onAcceptTapped() {
            userActionTracker.userPerformedAction(
                source = metadata,
                target = "$path.Accept",
                verb = UserActionVerb.TAPPED,
            )
            original.onAcceptTapped()
        }

        /**
         * Target "<path>.Dismiss" with verb GESTURED; only acceptance in this class uses TAPPED.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                source = metadata,
                target = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    class KnockSentViewModelWithMetrics(
        private val original: InAppNotificationViewModel.KnockSentViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.KnockSentViewModel,
        ScreenMetadataProvider {

        /**
         * Same path rule as KnockReceived: with parentPath "Inbox" this is "Inbox.KnockSent",
         * otherwise "KnockSent".
         */
        private val path: String = if (parentPath.isEmpty()) {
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

        override val pushId: PushNotificationId by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        /**
         * Tracking is sent first, then the call is forwarded; the original's behaviour is not
         * changed.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                source = metadata,
                target = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    class NetworkDisconnectedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.NetworkDisconnectedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.NetworkDisconnectedViewModel,
        ScreenMetadataProvider {

        /**
         * With parentPath "Inbox" this is "Inbox.NetworkDisconnected", otherwise
         * "NetworkDisconnected".
         */
        private val path: String = if (parentPath.isEmpty()) {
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

        override val pushId: PushNotificationId by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                source = metadata,
                target = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    class NotificationItemViewModelWithMetrics(
        private val original: InAppNotificationViewModel.NotificationItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.NotificationItemViewModel,
        ScreenMetadataProvider {

        /**
         * With parentPath "Inbox" this is "Inbox.NotificationItem", otherwise "NotificationItem".
         */
        private val path: String = if (parentPath.isEmpty()) {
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

        override val pushId: PushNotificationId by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                source = metadata,
                target = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

    class OwnerEndedPartyViewModelWithMetrics(
        private val original: InAppNotificationViewModel.OwnerEndedPartyViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : InAppNotificationViewModel.OwnerEndedPartyViewModel,
        ScreenMetadataProvider {

        /**
         * With parentPath "Inbox" this is "Inbox.OwnerEndedParty", otherwise "OwnerEndedParty".
         */
        private val path: String = if (parentPath.isEmpty()) {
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
         * Values pass through unchanged; lazy keeps one Flow instance per wrapper.
         */
        override val spaceOwnersName: Flow<String> by lazy {
            original.spaceOwnersName.map { it }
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

        /**
         * Tracking is sent first, then the call is forwarded to the original.
         */
        override fun onDismissGestured() {
            userActionTracker.userPerformedAction(
                source = metadata,
                target = "$path.Dismiss",
                verb = UserActionVerb.GESTURED,
            )
            original.onDismissGestured()
        }
    }

}
