/*
 * Wraps a SelectFriendsModalViewModel, and each child view model it exposes, in decorators that
 * forward every value to the wrapped object; for the three tap handlers they first report the tap
 * to a UserActionTracker. Every wrapper builds a dot-separated path by appending its own segment
 * to the path it was given, so nested children carry the full chain down from the modal. Each
 * child wrapper created here also receives its parent's tracker and instanceId. Flows of child
 * lists are mapped so that each emitted element is wrapped with the parent's path, while scalar
 * flows and diffable keys pass through unchanged. On construction, each wrapper hands its computed
 * metadata to the wrapped object when that object is ScreenMetadataAware.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.UserSectionViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.SelectedFriendItemViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.UserItemViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.ZeroItemsSectionViewModel.ZeroStateItemViewModel

/**
 * Decorator for the modal itself. It implements the same interface, so it can stand in wherever
 * the unwrapped view model is expected.
 */
class SelectFriendsModalViewModelWithMetrics(
    private val original: SelectFriendsModalViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String,
) : SelectFriendsModalViewModel, ScreenMetadataProvider {
    /**
     * Recomputed from path on each read: the last dot segment is this screen's name and the first
     * is the root. For parentPath "Home" the path is "Home.SelectFriendsModal", giving
     * ScreenMetadata(instanceId, "SelectFriendsModal", "Home"). With an empty parentPath, both
     * segments are "SelectFriendsModal".
     */
    override val metadata: ScreenMetadata
        get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )
        }

    /**
     * An empty parentPath makes this wrapper the root, so no leading dot is added. This
     * initializer must stay above the init block: initializers run in source order and metadata
     * reads path, so moving init first would split a path that has not been assigned yet.
     */
    internal val path: String =
        if (parentPath.isEmpty()) "SelectFriendsModal" else "$parentPath.SelectFriendsModal"

    /**
     * Runs once per wrapper. The wrapped object receives the metadata value computed at
     * construction time.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = this.metadata
        }
    }

    /**
     * Built on first access and reused afterwards, so every reader gets the same mapped flow
     * object. Wrapping is delegated to SectionsFlow, which receives this wrapper along with the
     * source flow.
     */
    override val sections: Flow<List<UserSectionViewModel>> by lazy {
        // Each section is wrapped by its own type. An empty list emits an empty list; order and
        // size match the original emission.
        SectionsFlow(original.sections, this)
    }

    /**
     * Selected friends are wrapped directly under the modal's path, for example
     * "Home.SelectFriendsModal.SelectedFriendItem", not under any section.
     */
    override val selectedFriends: Flow<List<SelectedFriendItemViewModel>> by lazy {
        original.selectedFriends.map { list ->
            list.map {
                // A fresh wrapper is created for every element on every emission, so wrapper
                // identity does not carry over between emissions. List diffing can rely only on
                // the diffableKey, which each wrapper forwards from its element.
                SelectedFriendItemViewModelWithMetrics(
                    it,
                    userActionTracker,
                    instanceId,
                    path
                )
            }
        }
    }

    /**
     * Wraps the friends section so that its friend items are wrapped and their taps tracked under
     * a path ending in "FriendsSection".
     */
    class FriendsSectionViewModelWithMetrics(
        private val original: SelectFriendsModalViewModel.FriendsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : SelectFriendsModalViewModel.FriendsSectionViewModel, ScreenMetadataProvider {
        override val metadata: ScreenMetadata
            get() {
                return ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first(),
                )
            }

        /**
         * Same rule as the modal: for parent path "Home.SelectFriendsModal" this becomes
         * "Home.SelectFriendsModal.FriendsSection".
         */
        internal val path: String =
            if (parentPath.isEmpty()) "FriendsSection" else "$parentPath.FriendsSection"

        init {
            if (original is ScreenMetadataAware) {
                original.metadata = this.metadata
            }
        }

        /**
         * Each emitted list is mapped element by element, keeping order and size, with every item
         * nested one level below this section's path. An empty list stays empty.
         */
        override val items: Flow<List<FriendItemViewModel>> by lazy {
            original.items.map { list ->
                list.map {
                    FriendItemViewModelWithMetrics(
                        it,
                        userActionTracker,
                        instanceId,
                        path
                    )
                }
            }
        }

        /**
         * Forwarded unchanged, so list diffing sees the same key for the wrapper as for the
         * wrapped section.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        /**
         * Wraps one friend row. Only the tap is tracked; all displayed data passes through.
         */
        class FriendItemViewModelWithMetrics(
            private val original: SelectFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String,
        ) : SelectFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel,
            ScreenMetadataProvider {
            override val metadata: ScreenMetadata
                get() {
                    return ScreenMetadata(
                        instanceId,
                        path.split(".").last(),
                        path.split(".").first(),
                    )
                }

            /**
             * With parent "Home.SelectFriendsModal.FriendsSection" this is
             * "Home.SelectFriendsModal.FriendsSection.FriendItem", so metadata names "FriendItem"
             * with root "Home".
             */
            internal val path: String =
                if (parentPath.isEmpty()) "FriendItem" else "$parentPath.FriendItem"

            init {
                if (original is ScreenMetadataAware) {
                    original.metadata = this.metadata
                }
            }

            /**
             * map { it } returns a new flow that emits exactly the wrapped flow's values. Nothing
             * is transformed or filtered here or in the three properties below.
             */
            override val profilePicture: Flow<ProfilePicture> by lazy { original.profilePicture.map { it } }

            override val displayName: Flow<String> by lazy { original.displayName.map { it } }

            override val username: Flow<String> by lazy { original.username.map { it } }

            override val isSelected: Flow<Boolean> by lazy { original.isSelected.map { it } }

            override val diffableKey: DiffableKey by lazy { original.diffableKey }

            /**
             * The tap is recorded before delegating, so it is logged even if the wrapped handler
             * throws. If the tracker throws, the wrapped handler is not reached.
             */
            override fun onItemTapped() {
                // The action id appends "Item" to this wrapper's path, for example
                // "Home.SelectFriendsModal.FriendsSection.FriendItem.Item".
                userActionTracker.userPerformedAction(this.metadata, "$path.Item", UserActionVerb.TAPPED)
                original.onItemTapped()
            }
        }
    }

    /**
     * Wraps the no-results section. It has no tap handler, so it only forwards data and attaches
     * metadata to itself and its items.
     */
    class NoResultsSectionViewModelWithMetrics(
        private val original: SelectFriendsModalViewModel.NoResultsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : SelectFriendsModalViewModel.NoResultsSectionViewModel, ScreenMetadataProvider {
        override val metadata: ScreenMetadata
            get() {
                return ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first(),
                )
            }

        internal val path: String =
            if (parentPath.isEmpty()) "NoResultsSection" else "$parentPath.NoResultsSection"

        init {
            if (original is ScreenMetadataAware) {
                original.metadata = this.metadata
            }
        }

        /**
         * Mirrors the friends section: every item in each emitted list is wrapped under this
         * section's path, keeping order and size.
         */
        override val items: Flow<List<NoResultsItemViewModel>> by lazy {
            original.items.map { list ->
                list.map {
                    NoResultsItemViewModelWithMetrics(
                        it,
                        userActionTracker,
                        instanceId,
                        path
                    )
                }
            }
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        /**
         * Passes the search term through unchanged. No user action is tracked for this item.
         */
        class NoResultsItemViewModelWithMetrics(
            private val original: SelectFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String,
        ) : SelectFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel,
            ScreenMetadataProvider {
            override val metadata: ScreenMetadata
                get() {
                    return ScreenMetadata(
                        instanceId,
                        path.split(".").last(),
                        path.split(".").first(),
                    )
                }

            internal val path: String =
                if (parentPath.isEmpty()) "NoResultsItem" else "$parentPath.NoResultsItem"

            init {
                if (original is ScreenMetadataAware) {
                    original.metadata = this.metadata
                }
            }

            override val searchTerm: Flow<String> by lazy { original.searchTerm.map { it } }

            override val diffableKey: DiffableKey by lazy { original.diffableKey }
        }
    }

    /**
     * Wraps an entry for an already selected friend; removing the selection is the only tracked
     * action.
     */
    class SelectedFriendItemViewModelWithMetrics(
        private val original: SelectFriendsModalViewModel.SelectedFriendItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : SelectFriendsModalViewModel.SelectedFriendItemViewModel, ScreenMetadataProvider {
        override val metadata: ScreenMetadata
            get() {
                return ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first(),
                )
            }

        /**
         * Because the modal passes its own path, for parent "Home" this becomes
         * "Home.SelectFriendsModal.SelectedFriendItem".
         */
        internal val path: String =
            if (parentPath.isEmpty()) "SelectedFriendItem" else "$parentPath.SelectedFriendItem"

        init {
            if (original is ScreenMetadataAware) {
                original.metadata = this.metadata
            }
        }

        override val profilePicture: Flow<ProfilePicture> by lazy { original.profilePicture.map { it } }

        override val displayName: Flow<String> by lazy { original.displayName.map { it } }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        /**
         * Records "$path.RemoveSelection" as TAPPED before calling through, for example
         * "Home.SelectFriendsModal.SelectedFriendItem.RemoveSelection". As with the friend tap,
         * the event is logged even if the wrapped handler then throws.
         */
        override fun onRemoveSelectionTapped() {
            userActionTracker.userPerformedAction(
                this.metadata,
                "$path.RemoveSelection",
                UserActionVerb.TAPPED,
            )
            original.onRemoveSelectionTapped()
        }
    }

    /**
     * UserSectionViewModelWithMetrics wraps each of its items in this type. It forwards only the
     * diffable key and tracks no actions.
     */
    class UserItemViewModelWithMetrics(
        private val original: SelectFriendsModalViewModel.UserItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : SelectFriendsModalViewModel.UserItemViewModel, ScreenMetadataProvider {
        override val metadata: ScreenMetadata
            get() {
                return ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first(),
                )
            }

        internal val path: String =
            if (parentPath.isEmpty()) "UserItem" else "$parentPath.UserItem"

        init {
            if (original is ScreenMetadataAware) {
                original.metadata = this.metadata
            }
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
    }

    /**
     * Wraps the base section type. Its items become UserItemViewModelWithMetrics under a path
     * ending in "UserSection".
     */
    class UserSectionViewModelWithMetrics(
        private val original: SelectFriendsModalViewModel.UserSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : SelectFriendsModalViewModel.UserSectionViewModel, ScreenMetadataProvider {
        override val metadata: ScreenMetadata
            get() {
                return ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first(),
                )
            }

        internal val path: String =
            if (parentPath.isEmpty()) "UserSection" else "$parentPath.UserSection"

        init {
            if (original is ScreenMetadataAware) {
                original.metadata = this.metadata
            }
        }

        /**
         * Same element-by-element wrapping as the other sections; a new item wrapper is built per
         * element on each emission.
         */
        override val items: Flow<List<UserItemViewModel>> by lazy {
            original.items.map { list ->
                list.map {
                    UserItemViewModelWithMetrics(
                        it,
                        userActionTracker,
                        instanceId,
                        path
                    )
                }
            }
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
    }

    /**
     * Wraps the zero-items section. Each item is wrapped so that its add-friends tap is tracked.
     */
    class ZeroItemsSectionViewModelWithMetrics(
        private val original: SelectFriendsModalViewModel.ZeroItemsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : SelectFriendsModalViewModel.ZeroItemsSectionViewModel, ScreenMetadataProvider {
        override val metadata: ScreenMetadata
            get() {
                return ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first(),
                )
            }

        internal val path: String =
            if (parentPath.isEmpty()) "ZeroItemsSection" else "$parentPath.ZeroItemsSection"

        init {
            if (original is ScreenMetadataAware) {
                original.metadata = this.metadata
            }
        }

        /**
         * Each emitted list is wrapped element by element with this section's path, so an item's
         * path ends in "ZeroItemsSection.ZeroStateItem".
         */
        override val items: Flow<List<ZeroStateItemViewModel>> by lazy {
            original.items.map { list ->
                list.map {
                    ZeroStateItemViewModelWithMetrics(
                        it,
                        userActionTracker,
                        instanceId,
                        path
                    )
                }
            }
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        /**
         * Wraps one zero-state item; its only behavior beyond the diffable key is the add-friends
         * tap.
         */
        class ZeroStateItemViewModelWithMetrics(
            private val original: SelectFriendsModalViewModel.ZeroItemsSectionViewModel.ZeroStateItemViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String,
        ) : SelectFriendsModalViewModel.ZeroItemsSectionViewModel.ZeroStateItemViewModel,
            ScreenMetadataProvider {
            override val metadata: ScreenMetadata
                get() {
                    return ScreenMetadata(
                        instanceId,
                        path.split(".").last(),
                        path.split(".").first(),
                    )
                }

            internal val path: String =
                if (parentPath.isEmpty()) "ZeroStateItem" else "$parentPath.ZeroStateItem"

            init {
                if (original is ScreenMetadataAware) {
                    original.metadata = this.metadata
                }
            }

            override val diffableKey: DiffableKey by lazy { original.diffableKey }

            /**
             * Logs "$path.AddFriends" as TAPPED and then delegates. Because logging comes first,
             * the tap is recorded even when the wrapped handler fails.
             */
            override fun onAddFriendsTapped() {
                userActionTracker.userPerformedAction(
                    this.metadata,
                    "$path.AddFriends",
                    UserActionVerb.TAPPED,
                )
                original.onAddFriendsTapped()
            }
        }
    }
}
