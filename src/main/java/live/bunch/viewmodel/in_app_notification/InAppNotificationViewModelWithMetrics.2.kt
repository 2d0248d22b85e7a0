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

/*
 * Metrics-wrapping view models for in-app notifications. Each nested wrapper forwards
 * data and user actions to the original view model while recording screen metadata.
 */
class InAppNotificationViewModelWithMetrics(
    private val original: InAppNotificationViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int
) : InAppNotificationViewModel, ScreenMetadataProvider {

    class ChatMessageReceivedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ChatMessageReceivedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : InAppNotificationViewModel.ChatMessageReceivedViewModel, ScreenMetadataProvider {

        /**
         * An empty parentPath gives no leading dot, so the first split segment is never an empty
         * screen type.
         */
        private val path: String =
            if (parentPath.isEmpty()) "ChatMessageReceived" else "$parentPath.ChatMessageReceived"

        /**
         * This runs during construction and calls the metadata getter, so path and instanceId must
         * already be set. Keep this block below the path declaration, because property
         * initializers and init blocks run in source order.
         */
        init {
            if (original is ScreenMetadataAware)
                original.metadata = metadata
        }

        override val profilePicture: Flow<ProfilePicture> by lazy {
            // An identity map, so the wrapper exposes the original flow's values unchanged. Lazy
            // builds the wrapping flow once, on first access.
            original.profilePicture.map { it }
        }

        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }

        override val textContent: Flow<String> by lazy {
            original.textContent.map { it }
        }

        /**
         * Forwarded lazily, so the original's value is read on first access and then cached for
         * the life of this wrapper.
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
         * The action name is the full path plus "Reply", as in "Home.ChatMessageReceived.Reply".
         */
        override fun onReplyTapped() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Reply",
                UserActionVerb.TAPPED
            )

            // The action is tracked before it is forwarded. If the original throws, the tap has
            // still been recorded.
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
         * The metadata is rebuilt on every read. It changes only if path or instanceId changes,
         * and both are fixed at construction.
         */
        override val metadata: ScreenMetadata
            get() {
                // Labels come from splitting the dotted path. With parentPath "Home" the path is
                // "Home.ChatMessageReceived", so the label is "ChatMessageReceived" and the type
                // is "Home". With an empty parent both values are "ChatMessageReceived".
                val screenLabel = path.split(".").last()
                val screenType = path.split(".").first()
                return ScreenMetadata(instanceId, screenLabel, screenType)
            }
    }

    /**
     * This follows the same pattern as ChatMessageReceivedViewModelWithMetrics. Only the path
     * segment and the forwarded club fields differ.
     */
    class ClubChatMessageReceivedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ClubChatMessageReceivedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : InAppNotificationViewModel.ClubChatMessageReceivedViewModel, ScreenMetadataProvider {

        private val path: String =
            if (parentPath.isEmpty()) "ClubChatMessageReceived" else "$parentPath.ClubChatMessageReceived"

        /**
         * This reads metadata during construction, so path must be declared before this block.
         */
        init {
            if (original is ScreenMetadataAware)
                original.metadata = metadata
        }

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

        override val pushId: PushNotificationId by lazy {
            original.pushId
        }

        override val inAppId: InAppNotificationId by lazy {
            original.inAppId
        }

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

        override val metadata: ScreenMetadata
            get() {
                val screenLabel = path.split(".").last()
                val screenType = path.split(".").first()
                return ScreenMetadata(instanceId, screenLabel, screenType)
            }
    }

    /**
     * This wrapper has no content flows. Only dismissal is tracked, because this view model
     * exposes no reply action.
     */
    class ClubCreatedViewModelWithMetrics(
        private val original: InAppNotificationViewModel.ClubCreatedViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : InAppNotificationViewModel.ClubCreatedViewModel, ScreenMetadataProvider {

        private val path: String =
            if (parentPath.isEmpty()) "ClubCreated" else "$parentPath.ClubCreated"

        /**
         * This reads metadata during construction, so path must be declared before this block.
         */
        init {
            if (original is ScreenMetadataAware)
                original.metadata = metadata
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
         * The dismissal is recorded with the GESTURED verb before it is forwarded to the original.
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
}
