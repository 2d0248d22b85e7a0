/*
 * Wraps a group chat details view model, along with its sections and items, in decorators that
 * record taps through a UserActionTracker and then forward each call to the wrapped object. Each
 * wrapper builds a dot-separated path by appending its own segment to its parent's path, so a
 * member's profile tap is reported as GroupChatDetails.MembersSection.GroupMemberItem.Profile.
 * Screen metadata is rebuilt from that path on every read: the last segment is the screen name and
 * the first is the root. At construction, that metadata is passed once to any wrapped object that
 * implements ScreenMetadataAware. Flows are wrapped lazily, and each list emission produces fresh
 * wrappers that carry the same tracker and instance id down the tree.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel.GroupChatDetailsItemViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel.GroupChatDetailsSectionViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel.MembersSectionViewModel.GroupMemberItemViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.lists.DiffableKey

/**
 * ViewModel wrapper that tracks user actions.
 */
class GroupChatDetailsViewModelWithMetrics(
    private val original: GroupChatDetailsViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String,
) : GroupChatDetailsViewModel,
    ScreenMetadataProvider {
    /**
     * Recomputed on each access rather than stored; with an empty parentPath, path is
     * "GroupChatDetails", so the screen name (last segment) and the root (first segment) are both
     * "GroupChatDetails".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Must stay declared above the init block, because initializers run in textual order and init
     * reads metadata, which reads path; if it were moved below, path would still be null when
     * setMetadata runs.
     */
    internal val path = if (parentPath.isEmpty()) "GroupChatDetails" else "$parentPath.GroupChatDetails"

    /**
     * Gives the wrapped view model the same metadata this wrapper reports, so both describe
     * actions under one screen.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    /**
     * Mapping with the identity forwards every value unchanged; lazy makes repeated reads return
     * the same Flow instance.
     */
    override val displayName: Flow<String> by lazy { original.displayName.map { it } }

    // Wraps each section so that its actions are tracked under this screen's path.
    override val sections: Flow<List<GroupChatDetailsSectionViewModel>> by lazy {
        // Each emission of the list builds new wrapper instances, and each one's init calls
        // setMetadata again on a ScreenMetadataAware section. Sections that are neither members
        // nor add-members fall to the generic wrapper, whose path segment is
        // GroupChatDetailsSection.
        original.sections.map { sections ->
            sections.map { section ->
                when (section) {
                    is GroupChatDetailsViewModel.MembersSectionViewModel ->
                        MembersSectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
                    is GroupChatDetailsViewModel.AddMembersSectionViewModel ->
                        AddMembersSectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
                    else -> GroupChatDetailsSectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
                }
            }
        }
    }

    /**
     * The tap is recorded before delegating, so it is logged even if the wrapped handler throws;
     * for a root screen the action name is GroupChatDetails.LeaveGroup.
     */
    override fun onLeaveGroupTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.LeaveGroup", UserActionVerb.TAPPED)
        original.onLeaveGroupTapped()
    }

    override fun onSettingsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Settings", UserActionVerb.TAPPED)
        original.onSettingsTapped()
    }

    /**
     * Generic section wrapper that wraps its items in GroupChatDetailsItemViewModelWithMetrics
     * under this section's path and forwards diffableKey.
     */
    class GroupChatDetailsSectionViewModelWithMetrics(
        private val original: GroupChatDetailsViewModel.GroupChatDetailsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : GroupChatDetailsViewModel.GroupChatDetailsSectionViewModel,
        ScreenMetadataProvider {
        /**
         * Under a root screen, path is GroupChatDetails.GroupChatDetailsSection, which gives
         * screen name GroupChatDetailsSection and root GroupChatDetails.
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        internal val path = if (parentPath.isEmpty()) "GroupChatDetailsSection" else "$parentPath.GroupChatDetailsSection"

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val items: Flow<List<GroupChatDetailsItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { GroupChatDetailsItemViewModelWithMetrics(it, userActionTracker, instanceId, path) }
            }
        }
        /**
         * Passed through unchanged, so a section rewrapped on a later emission keeps its
         * original's key for list diffing.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
    }

    /**
     * Keeps the typed GroupMemberItemViewModel list so that member-specific taps can be tracked,
     * which the generic section wrapper does not do.
     */
    class MembersSectionViewModelWithMetrics(
        private val original: GroupChatDetailsViewModel.MembersSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : GroupChatDetailsViewModel.MembersSectionViewModel,
        ScreenMetadataProvider {
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        internal val path = if (parentPath.isEmpty()) "MembersSection" else "$parentPath.MembersSection"

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        /**
         * Each member is wrapped under this section's path, so member taps are named like
         * GroupChatDetails.MembersSection.GroupMemberItem.Action.
         */
        override val items: Flow<List<GroupMemberItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { GroupMemberItemViewModelWithMetrics(it, userActionTracker, instanceId, path) }
            }
        }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        class GroupMemberItemViewModelWithMetrics(
            private val original: GroupChatDetailsViewModel.MembersSectionViewModel.GroupMemberItemViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String,
        ) : GroupChatDetailsViewModel.MembersSectionViewModel.GroupMemberItemViewModel,
            ScreenMetadataProvider {
            override val metadata: ScreenMetadata
                get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

            internal val path = if (parentPath.isEmpty()) "GroupMemberItem" else "$parentPath.GroupMemberItem"

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            /**
             * All four display flows pass values through unchanged; only the two tap handlers add
             * tracking.
             */
            override val profilePicture: Flow<ProfilePicture?> by lazy { original.profilePicture.map { it } }
            override val displayName: Flow<String> by lazy { original.displayName.map { it } }
            override val username: Flow<String> by lazy { original.username.map { it } }
            override val isOwner: Flow<Boolean> by lazy { original.isOwner.map { it } }
            override val diffableKey: DiffableKey by lazy { original.diffableKey }

            /**
             * Records the action first and then delegates, the same order as every other tap
             * handler here.
             */
            override fun onActionTapped() {
                userActionTracker.userPerformedAction(metadata, "$path.Action", UserActionVerb.TAPPED)
                original.onActionTapped()
            }

            override fun onProfileTapped() {
                userActionTracker.userPerformedAction(metadata, "$path.Profile", UserActionVerb.TAPPED)
                original.onProfileTapped()
            }
        }
    }

    class AddMembersSectionViewModelWithMetrics(
        private val original: GroupChatDetailsViewModel.AddMembersSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : GroupChatDetailsViewModel.AddMembersSectionViewModel,
        ScreenMetadataProvider {
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        internal val path = if (parentPath.isEmpty()) "AddMembersSection" else "$parentPath.AddMembersSection"

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        /**
         * Only AddMembersItemViewModel entries get a tracking wrapper; any other item is returned
         * as-is, so its taps go unrecorded and setMetadata is never called on it.
         */
        override val items: Flow<List<GroupChatDetailsItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { item ->
                    if (item is GroupChatDetailsViewModel.AddMembersSectionViewModel.AddMembersItemViewModel) {
                        AddMembersItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                    } else {
                        item
                    }
                }
            }
        }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        class AddMembersItemViewModelWithMetrics(
            private val original: GroupChatDetailsViewModel.AddMembersSectionViewModel.AddMembersItemViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String,
        ) : GroupChatDetailsViewModel.AddMembersSectionViewModel.AddMembersItemViewModel,
            ScreenMetadataProvider {
            override val metadata: ScreenMetadata
                get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

            internal val path = if (parentPath.isEmpty()) "AddMembersItem" else "$parentPath.AddMembersItem"

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val diffableKey: DiffableKey by lazy { original.diffableKey }

            /**
             * For a root screen this records
             * GroupChatDetails.AddMembersSection.AddMembersItem.Item before forwarding the tap.
             */
            override fun onItemTapped() {
                userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
                original.onItemTapped()
            }
        }
    }

    /**
     * Item wrapper used by the generic section; it records no actions itself, though its init
     * still passes metadata to a ScreenMetadataAware item.
     */
    class GroupChatDetailsItemViewModelWithMetrics(
        private val original: GroupChatDetailsViewModel.GroupChatDetailsItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : GroupChatDetailsViewModel.GroupChatDetailsItemViewModel,
        ScreenMetadataProvider {
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        internal val path = if (parentPath.isEmpty()) "GroupChatDetailsItem" else "$parentPath.GroupChatDetailsItem"

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        /**
         * Forwarded unchanged, so diffing sees the same identity as the unwrapped item even though
         * each emission creates a new wrapper.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
    }
}
