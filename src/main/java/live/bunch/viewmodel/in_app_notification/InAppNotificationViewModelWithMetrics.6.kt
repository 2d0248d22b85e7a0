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
import live.bunch.viewmodel.profile.DiffableProfilePicture

/**
 * Decorator that forwards to the wrapped view model and reports user actions to the tracker.
 * instanceId is passed into every ScreenMetadata so that separate instances of one screen can be
 * told apart.
 */
class InAppNotificationViewModelWithMetrics(private val original: InAppNotificationViewModel,
                                            private val userActionTracker: UserActionTracker,
                                            private val instanceId: Int) : InAppNotificationViewModel, ScreenMetadataProvider {

    // region Nested WithMetrics Types

    class GroupChatMessageReceivedViewModelWithMetrics(
            private val original: InAppNotificationViewModel.GroupChatMessageReceivedViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String) :
            InAppNotificationViewModel.GroupChatMessageReceivedViewModel, ScreenMetadataProvider {

        /**
         * The flow is wrapped once and cached by lazy. Collectors get the wrapped model's values
         * unchanged, because map passes each one through as it is.
         */
        override val profilePictures: Flow<List<DiffableProfilePicture>>
                by lazy { original.profilePictures.map { it } }

        override val displayName: Flow<String>
                by lazy { original.displayName.map { it } }

        override val textContent: Flow<String>
                by lazy { original.textContent.map { it } }


        /**
         * These identifiers are read from the wrapped model on first use only and then cached, so
         * later changes in the wrapped model are not seen here.
         */
        override val diffableKey: DiffableKey
                by lazy { original.diffableKey }

        override val pushId: PushNotificationId
                by lazy { original.pushId }

        override val inAppId: InAppNotificationId
                by lazy { original.inAppId }

        /**
         * Path is dot-joined onto the parent's path, so with an empty parent it is just
         * "GroupChatMessageReceived", and with parent "Home" it is
         * "Home.GroupChatMessageReceived". A parent path that itself holds dots keeps them all.
         */
        private val path = if (parentPath.isEmpty()) {
            "GroupChatMessageReceived"
        } else {
            parentPath + "." + "GroupChatMessageReceived"
        }

        /**
         * Built fresh on each read. The second field is the last path segment and the third the
         * first, so for "Home.GroupChatMessageReceived" they are "GroupChatMessageReceived" and
         * "Home". With an empty parent both are the type's own name.
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override fun onReplyTapped() {
            // The action is recorded before the wrapped view model handles the tap. If the wrapped
            // call throws, the tap has still been tracked.
            userActionTracker.userPerformedAction(metadata, path + "." + "Reply", UserActionVerb.TAPPED)
            original.onReplyTapped()
        }

        override fun onDismissGestured() {
            // Dismiss is tracked as GESTURED rather than TAPPED, and under the name path +
            // ".Dismiss", before it is forwarded.
            userActionTracker.userPerformedAction(metadata, path + "." + "Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }

        // Hand the wrapped view model the metadata of this screen, if it wants it.
        init {
            // This runs after path is set, because initializers run in declaration order. Moving
            // this block above path would read a null path inside metadata.
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }
    }


    /**
     * Same wrapping pattern, for the member-removed notification. It has no reply action and no
     * profile pictures.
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

        override val pushId: PushNotificationId
                by lazy { original.pushId }

        override val inAppId: InAppNotificationId
                by lazy { original.inAppId }

        private val path = if (parentPath.isEmpty()) {
            "GroupMemberRemoved"
        } else {
            parentPath + "." + "GroupMemberRemoved"
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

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
     * Only identifiers and dismiss are forwarded here, since this type exposes no text flows.
     */
    class GroupMembersAddedViewModelWithMetrics(
            private val original: InAppNotificationViewModel.GroupMembersAddedViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String) :
            InAppNotificationViewModel.GroupMembersAddedViewModel, ScreenMetadataProvider {


        override val diffableKey: DiffableKey
                by lazy { original.diffableKey }

        override val pushId: PushNotificationId
                by lazy { original.pushId }

        override val inAppId: InAppNotificationId
                by lazy { original.inAppId }

        private val path = if (parentPath.isEmpty()) {
            "GroupMembersAdded"
        } else {
            parentPath + "." + "GroupMembersAdded"
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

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
     * The path segment is the full type name, so the metadata screen name becomes
     * "HomeThemeSaveFailedActiveParty" when there is no parent.
     */
    class HomeThemeSaveFailedActivePartyViewModelWithMetrics(
            private val original: InAppNotificationViewModel.HomeThemeSaveFailedActivePartyViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String) :
            InAppNotificationViewModel.HomeThemeSaveFailedActivePartyViewModel, ScreenMetadataProvider {


        override val diffableKey: DiffableKey
                by lazy { original.diffableKey }

        override val pushId: PushNotificationId
                by lazy { original.pushId }

        override val inAppId: InAppNotificationId
                by lazy { original.inAppId }

        private val path = if (parentPath.isEmpty()) {
            "HomeThemeSaveFailedActiveParty"
        } else {
            parentPath + "." + "HomeThemeSaveFailedActiveParty"
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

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

}
