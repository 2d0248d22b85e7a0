/*
 * Wraps the notifications module view model and the section and row view models nested under it,
 * so that taps are recorded with a user action tracker and then handed on to the wrapped object.
 * Each wrapper builds a dotted path by adding its own segment to the parent path it is given, and
 * section wrappers pass their own path to the rows they create, so names nest downward. Data flows
 * pass through from the wrapped object, and list flows are re-mapped so that each emitted element
 * is wrapped too. During construction, metadata built from the path and instance id is pushed into
 * any wrapped object that implements ScreenMetadataAware.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.ProfilePicture
import live.bunch.model.clubs.ClubIcon
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.wrapAnyViewModel

/**
 * Top-level wrapper: its path is the root of the naming chain for the sections and rows created
 * beneath it, and its metadata shares the same instance id.
 */
class NotificationsModuleViewModelWithMetrics(
    private val original: NotificationsModuleViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String,
) : NotificationsModuleViewModel, ScreenMetadataProvider {

    /**
     * Joins the parent and own segment with a dot, leaving out the dot when there is no parent:
     * parent "" gives "NotificationsModule", and parent "Party" gives "Party.NotificationsModule".
     */
    internal val path = "${parentPath}${if (parentPath.isEmpty()) "" else "."}NotificationsModule"

    /**
     * Property initializers and init blocks run in textual order, so this block must stay below
     * path. Placed above it, the metadata getter would read a path that is not yet set. It gives
     * the wrapped object the same metadata this wrapper reports.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    /**
     * This is a getter, so each read splits the path again and builds a new ScreenMetadata. For
     * "Party.NotificationsModule" it passes "NotificationsModule" as the last segment and "Party"
     * as the first, and with no parent both are "NotificationsModule".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )


    // Wraps every emitted section so that its actions are tracked too.
    override val sections: Flow<List<NotificationsModuleViewModel.NotificationsSectionViewModel>> by lazy {
        // map returns a cold flow, so each collector starts its own collection of the original and
        // gets new wrappers for every emitted list. The lazy delegate only ensures that the mapped
        // flow object is built once.
        original.sections.map { sections ->
            // Each kind of section gets its own wrapper, so the list finds a row type for its items.
            sections.map { it.wrapAnyViewModel(userActionTracker, instanceId, path) }
        }
    }

    /**
     * Section wrapper for club invites; its path comes from the parent path its caller supplies
     * and is handed down to each invite row it wraps.
     */
    class ClubInvitesSectionViewModelWithMetrics(
        private val original: NotificationsModuleViewModel.ClubInvitesSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : NotificationsModuleViewModel.ClubInvitesSectionViewModel, ScreenMetadataProvider {

        internal val path =
            "${parentPath}${if (parentPath.isEmpty()) "" else "."}ClubInvitesSection"

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )


        /**
         * Each emitted list becomes a list of row wrappers of the same size and order, and an
         * empty list maps to an empty list. Every row gets this section's path, so a row path ends
         * in "ClubInvitesSection.IncomingClubInvite".
         */
        override val items: Flow<List<NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel>> by lazy {
            original.items.map { items ->
                items.map { IncomingClubInviteViewModelWithMetrics(it, userActionTracker, instanceId, path) }
            }
        }

        /**
         * Row wrapper whose tracker, instance id and path are private, unlike the internal fields
         * on the section wrappers.
         */
        class IncomingClubInviteViewModelWithMetrics(
            private val original: NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String,
        ) : NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel,
            ScreenMetadataProvider {

            private val path =
                "${parentPath}${if (parentPath.isEmpty()) "" else "."}IncomingClubInvite"

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata
                get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first(),
                )


            /**
             * An identity map: values, null included, pass through unchanged, but the exposed flow
             * is a new mapped flow built once, on first access.
             */
            override val clubIcon: Flow<ClubIcon?> by lazy {
                original.clubIcon.map { it }
            }

            override val inviterProfilePicture: Flow<ProfilePicture?> by lazy {
                original.inviterProfilePicture.map { it }
            }

            override val clubName: Flow<String?> by lazy {
                original.clubName.map { it }
            }

            override val inviterDisplayname: Flow<String> by lazy {
                original.inviterDisplayname.map { it }
            }

            override val isLoading: Flow<Boolean> by lazy {
                original.isLoading.map { it }
            }

            /**
             * Read from the original on first access and then cached for the life of this wrapper,
             * since new wrappers are made for each emitted list.
             */
            override val diffableKey: DiffableKey by lazy {
                original.diffableKey
            }

            /**
             * The tracker is called before the original, so the event is recorded even if the
             * original handler throws, while a throwing tracker keeps the original from running.
             * For a row path like "a.IncomingClubInvite", the action name is
             * "a.IncomingClubInvite.Accept".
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
             * Same order as accept, with the suffix ".Dismiss".
             */
            override fun onDismissTapped() {
                userActionTracker.userPerformedAction(
                    metadata,
                    "$path.Dismiss",
                    UserActionVerb.TAPPED,
                )
                original.onDismissTapped()
            }

            /**
             * Same order again, with the suffix ".Icon".
             */
            override fun onIconTapped() {
                userActionTracker.userPerformedAction(
                    metadata,
                    "$path.Icon",
                    UserActionVerb.TAPPED,
                )
                original.onIconTapped()
            }
        }
    }

    /**
     * Friend request section wrapper, built the same way as the club invites section but with the
     * segment "FriendRequestsSection".
     */
    class FriendRequestsSectionViewModelWithMetrics(
        private val original: NotificationsModuleViewModel.FriendRequestsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : NotificationsModuleViewModel.FriendRequestsSectionViewModel, ScreenMetadataProvider {

        internal val path =
            "${parentPath}${if (parentPath.isEmpty()) "" else "."}FriendRequestsSection"

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )


        /**
         * Rows are rebuilt for each emission with this section's path, so their paths end in
         * "FriendRequestsSection.IncomingFriendRequest".
         */
        override val items: Flow<List<NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel>> by lazy {
            original.items.map { items ->
                items.map { IncomingFriendRequestViewModelWithMetrics(it, userActionTracker, instanceId, path) }
            }
        }

        /**
         * Row wrapper for a single friend request; its path and tracker are private to it.
         */
        class IncomingFriendRequestViewModelWithMetrics(
            private val original: NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String,
        ) : NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel,
            ScreenMetadataProvider {

            private val path =
                "${parentPath}${if (parentPath.isEmpty()) "" else "."}IncomingFriendRequest"

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata
                get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first(),
                )


            override val profilePicture: Flow<ProfilePicture?> by lazy {
                original.profilePicture.map { it }
            }

            override val displayName: Flow<String> by lazy {
                original.displayName.map { it }
            }

            override val username: Flow<String> by lazy {
                original.username.map { it }
            }

            /**
             * The count passes through unchanged; no range check is made here.
             */
            override val mutualFriendCount: Flow<Int> by lazy {
                original.mutualFriendCount.map { it }
            }

            override val isLoading: Flow<Boolean> by lazy {
                original.isLoading.map { it }
            }

            override val diffableKey: DiffableKey by lazy {
                original.diffableKey
            }

            /**
             * The tracker is called first, then the original; the action name is the row path plus
             * ".Accept". Dismiss and profile taps below follow the same order with their own
             * suffixes.
             */
            override fun onAcceptTapped() {
                userActionTracker.userPerformedAction(
                    metadata,
                    "$path.Accept",
                    UserActionVerb.TAPPED,
                )
                original.onAcceptTapped()
            }

            override fun onDismissTapped() {
                userActionTracker.userPerformedAction(
                    metadata,
                    "$path.Dismiss",
                    UserActionVerb.TAPPED,
                )
                original.onDismissTapped()
            }

            /**
             * The suffix is ".Profile", so an event for this row reads like
             * "...IncomingFriendRequest.Profile".
             */
            override fun onProfileTapped() {
                userActionTracker.userPerformedAction(
                    metadata,
                    "$path.Profile",
                    UserActionVerb.TAPPED,
                )
                original.onProfileTapped()
            }
        }
    }

    /**
     * Plain notification row: only its metadata and key are wrapped, and no taps are tracked
     * because it declares no tap handlers.
     */
    class NotificationItemViewModelWithMetrics(
        private val original: NotificationsModuleViewModel.NotificationItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : NotificationsModuleViewModel.NotificationItemViewModel, ScreenMetadataProvider {

        private val path =
            "${parentPath}${if (parentPath.isEmpty()) "" else "."}NotificationItem"

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )


        /**
         * Taken from the original and cached on first read.
         */
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

    }

    /**
     * Generic notifications section whose rows are NotificationItemViewModelWithMetrics, giving
     * row paths that end in "NotificationsSection.NotificationItem".
     */
    class NotificationsSectionViewModelWithMetrics(
        private val original: NotificationsModuleViewModel.NotificationsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : NotificationsModuleViewModel.NotificationsSectionViewModel, ScreenMetadataProvider {

        internal val path =
            "${parentPath}${if (parentPath.isEmpty()) "" else "."}NotificationsSection"

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )


        /**
         * Each emission yields new row wrappers in the same order as the original list.
         */
        override val items: Flow<List<NotificationsModuleViewModel.NotificationItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { NotificationItemViewModelWithMetrics(it, userActionTracker, instanceId, path) }
            }
        }

    }

    /**
     * Section wrapper for what's-new entries, using the segment "WhatsNewSection".
     */
    class WhatsNewSectionViewModelWithMetrics(
        private val original: NotificationsModuleViewModel.WhatsNewSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : NotificationsModuleViewModel.WhatsNewSectionViewModel, ScreenMetadataProvider {

        internal val path =
            "${parentPath}${if (parentPath.isEmpty()) "" else "."}WhatsNewSection"

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )


        /**
         * Rows get this section's path, so their paths end in "WhatsNewSection.WhatsNewItem".
         */
        override val items: Flow<List<NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { WhatsNewItemViewModelWithMetrics(it, userActionTracker, instanceId, path) }
            }
        }

        /**
         * Row wrapper for a single what's-new entry, with tracked item and dismiss taps.
         */
        class WhatsNewItemViewModelWithMetrics(
            private val original: NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String,
        ) : NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel,
            ScreenMetadataProvider {

            private val path =
                "${parentPath}${if (parentPath.isEmpty()) "" else "."}WhatsNewItem"

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata
                get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first(),
                )


            /**
             * The headline passes through unchanged as a mapped flow built once.
             */
            override val headline: Flow<String> by lazy {
                original.headline.map { it }
            }

            override val diffableKey: DiffableKey by lazy {
                original.diffableKey
            }

            /**
             * The action suffix is ".Item" rather than the method name. Item and dismiss events
             * from one row share the row path as their prefix.
             */
            override fun onItemTapped() {
                userActionTracker.userPerformedAction(
                    metadata,
                    "$path.Item",
                    UserActionVerb.TAPPED,
                )
                original.onItemTapped()
            }

            /**
             * The tracker is called first and then the original, with the suffix ".Dismiss".
             */
            override fun onDismissTapped() {
                userActionTracker.userPerformedAction(
                    metadata,
                    "$path.Dismiss",
                    UserActionVerb.TAPPED,
                )
                original.onDismissTapped()
            }
        }
    }

    /**
     * Zero-state section wrapper, using the segment "ZeroStateSection".
     */
    class ZeroStateSectionViewModelWithMetrics(
        private val original: NotificationsModuleViewModel.ZeroStateSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : NotificationsModuleViewModel.ZeroStateSectionViewModel, ScreenMetadataProvider {

        internal val path =
            "${parentPath}${if (parentPath.isEmpty()) "" else "."}ZeroStateSection"

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )


        /**
         * Each emitted list is mapped to invite-friends row wrappers, with paths ending in
         * "ZeroStateSection.InviteFriendsToStart".
         */
        override val items: Flow<List<NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel>> by lazy {
            original.items.map { items ->
                items.map { InviteFriendsToStartViewModelWithMetrics(it, userActionTracker, instanceId, path) }
            }
        }

        /**
         * Row wrapper with a single tracked tap; its key comes from the original.
         */
        class InviteFriendsToStartViewModelWithMetrics(
            private val original: NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String,
        ) : NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel,
            ScreenMetadataProvider {

            private val path =
                "${parentPath}${if (parentPath.isEmpty()) "" else "."}InviteFriendsToStart"

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata
                get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first(),
                )


            override val diffableKey: DiffableKey by lazy {
                original.diffableKey
            }

            /**
             * Records "<row path>.Item" as tapped, then forwards to the original; when the tracker
             * call throws, the original is not reached.
             */
            override fun onItemTapped() {
                userActionTracker.userPerformedAction(
                    metadata,
                    "$path.Item",
                    UserActionVerb.TAPPED,
                )
                original.onItemTapped()
            }
        }
    }
}
