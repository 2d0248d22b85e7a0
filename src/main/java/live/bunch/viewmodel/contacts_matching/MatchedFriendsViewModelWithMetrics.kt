/*
 * Wraps a matched-friends view model and its nested section and item view models so that data
 * passes through unchanged from the wrapped object while taps are reported to a UserActionTracker
 * before being forwarded. Each wrapper builds a dot-separated path by appending its own segment to
 * the path its parent hands it, so action names and metadata nest. Every wrapper's constructor
 * offers its metadata to the wrapped object when that object is ScreenMetadataAware. Flows are
 * created lazily, once per wrapper, on first read.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.FriendProspectId
import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.lists.DiffableKey

/**
 * Decorates the top-level view model; it holds the original only privately and exposes the tracker
 * and instance id internally.
 */
class MatchedFriendsViewModelWithMetrics(
    private val original: MatchedFriendsViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String,
): MatchedFriendsViewModel, ScreenMetadataProvider {
    /**
     * An empty parent gives "MatchedFriends"; a parent of "Home" gives "Home.MatchedFriends".
     */
    internal val path: String = if (parentPath.isEmpty()) "MatchedFriends" else "$parentPath.MatchedFriends"

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below path: the
     * metadata getter reads path and would see it uninitialized if this ran first.
     */
    init {
        // Hand the screen metadata to the wrapped view model when it can take it
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Rebuilt on every read by splitting path: for "Home.MatchedFriends" the second argument is
     * "MatchedFriends" and the third is "Home"; a path with no dot puts the same segment in both.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Each emission builds new wrappers around every section, each of its own type (single or
     * multiple friends), passing this path so their events and metadata nest under it. The lazy
     * delegate keeps one mapped flow per wrapper.
     */
    override val sections: Flow<List<MatchedFriendsViewModel.MatchedFriendsSectionViewModel>> by lazy {
        // Passes this wrapper itself, not just its path, so the mapper can reach its tracker and
        // instance id.
        SectionsMappedFlow(original.sections, this)
    }

    /**
     * map { it } re-emits each value untouched; the lazy delegate only fixes one flow instance per
     * wrapper, and the other pass-through flows work the same way.
     */
    override val numOfMatches: Flow<Int> by lazy {
        original.numOfMatches.map { it }
    }

    override val firstMatchedName: Flow<String> by lazy {
        original.firstMatchedName.map { it }
    }

    override val isAddFriendEnabled: Flow<Boolean> by lazy {
        original.isAddFriendEnabled.map { it }
    }
    override val isAddFriendLoading: Flow<Boolean> by lazy {
        original.isAddFriendLoading.map { it }
    }

    /**
     * The tap is logged before the original runs, so it is recorded even if the original handler
     * throws; here the action name is "<path>.AddFriend", e.g. "MatchedFriends.AddFriend".
     */
    override fun onAddFriendTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "${path}.AddFriend",
            UserActionVerb.TAPPED
        )

        original.onAddFriendTapped()
    }

    /**
     * Same order as onAddFriendTapped: log "<path>.MaybeLater", then forward.
     */
    override fun onMaybeLaterTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "${path}.MaybeLater",
            UserActionVerb.TAPPED
        )

        original.onMaybeLaterTapped()
    }

    /**
     * Item wrapper that adds no tap tracking; it only offers its metadata to the original and
     * forwards the diff key.
     */
    class MatchedFriendsItemViewModelWithMetrics(
        private val original: MatchedFriendsViewModel.MatchedFriendsItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ): MatchedFriendsViewModel.MatchedFriendsItemViewModel, ScreenMetadataProvider {
        /**
         * Under a section path "MatchedFriends.MatchedFriendsSection" this becomes
         * "MatchedFriends.MatchedFriendsSection.MatchedFriendsItem".
         */
        internal val path: String = if (parentPath.isEmpty()) "MatchedFriendsItem" else "$parentPath.MatchedFriendsItem"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Read from the original once on first access and cached; if the original's key later
         * changed, this wrapper would still return the first value.
         */
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
    }

    class MatchedFriendsSectionViewModelWithMetrics(
        private val original: MatchedFriendsViewModel.MatchedFriendsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ): MatchedFriendsViewModel.MatchedFriendsSectionViewModel, ScreenMetadataProvider {
        internal val path: String = if (parentPath.isEmpty()) "MatchedFriendsSection" else "$parentPath.MatchedFriendsSection"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Pass-through; values are re-emitted unchanged.
         */
        override val selections: Flow<List<FriendProspectId>> by lazy {
            original.selections.map { it }
        }
        /**
         * Each item gets the wrapper of its own type under this section's path.
         */
        override val items: Flow<List<MatchedFriendsViewModel.MatchedFriendsItemViewModel>> by lazy {
            MatchedFriendsItemsFlow(original.items, this)
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
    }

    /**
     * Section wrapper for the multiple-friends layout; its items are wrapped here directly rather
     * than through a helper flow.
     */
    class MultipleFriendsSectionViewModelWithMetrics(
        private val original: MatchedFriendsViewModel.MultipleFriendsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ): MatchedFriendsViewModel.MultipleFriendsSectionViewModel, ScreenMetadataProvider {
        internal val path: String = if (parentPath.isEmpty()) "MultipleFriendsSection" else "$parentPath.MultipleFriendsSection"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val items: Flow<List<MatchedFriendsViewModel.MultipleFriendsSectionViewModel.MultipleFriendsItemViewModel>> by lazy {
            // Every emission builds fresh item wrappers, so wrappers and their lazy flows are not
            // reused across emissions; each item takes this section's path, tracker and instance
            // id.
            original.items.map { items ->
                items.map { MultipleFriendsItemViewModelWithMetrics(it, userActionTracker, instanceId, path) }
            }
        }

        override val selections: Flow<List<FriendProspectId>> by lazy {
            original.selections.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        /**
         * Item wrapper whose single action is tracked before being forwarded.
         */
        class MultipleFriendsItemViewModelWithMetrics(
            private val original: MatchedFriendsViewModel.MultipleFriendsSectionViewModel.MultipleFriendsItemViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String,
        ): MatchedFriendsViewModel.MultipleFriendsSectionViewModel.MultipleFriendsItemViewModel, ScreenMetadataProvider {
            /**
             * With parent "MatchedFriends.MultipleFriendsSection" this becomes
             * "MatchedFriends.MultipleFriendsSection.MultipleFriendsItem", whose last segment
             * becomes the metadata's second argument.
             */
            internal val path: String = if (parentPath.isEmpty()) "MultipleFriendsItem" else "$parentPath.MultipleFriendsItem"

            init {
                (original as? ScreenMetadataAware)?.metadata = metadata
            }

            override val metadata: ScreenMetadata
                get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

            override val profilePicture: Flow<ProfilePicture> by lazy {
                original.profilePicture.map { it }
            }

            override val displayName: Flow<String> by lazy {
                original.displayName.map { it }
            }

            override val contactsName: Flow<String> by lazy {
                original.contactsName.map { it }
            }

            /**
             * Selection state comes only from the original; tapping here does not change it
             * locally.
             */
            override val isSelected: Flow<Boolean> by lazy {
                original.isSelected.map { it }
            }

            override val diffableKey: DiffableKey by lazy {
                original.diffableKey
            }

            /**
             * Logs "<path>.Action", e.g.
             * "MatchedFriends.MultipleFriendsSection.MultipleFriendsItem.Action", then lets the
             * original handle the tap.
             */
            override fun onActionTapped() {
                userActionTracker.userPerformedAction(
                    metadata,
                    "$path.Action",
                    UserActionVerb.TAPPED
                )

                original.onActionTapped()
            }
        }
    }


    /**
     * Section wrapper for the single-friend layout, built like the multiple-friends one but with
     * items that have no tap handler.
     */
    class SingleFriendSectionViewModelWithMetrics(
        private val original: MatchedFriendsViewModel.SingleFriendSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ): MatchedFriendsViewModel.SingleFriendSectionViewModel, ScreenMetadataProvider {
        internal val path: String = if (parentPath.isEmpty()) "SingleFriendSection" else "$parentPath.SingleFriendSection"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val items: Flow<List<MatchedFriendsViewModel.SingleFriendSectionViewModel.SingleFriendItemViewModel>> by lazy {
            // As with the multiple-friends section, new item wrappers are made on every emission,
            // each nested under this section's path.
            original.items.map { items ->
                items.map { SingleFriendItemViewModelWithMetrics(it, userActionTracker, instanceId, path) }
            }
        }

        override val selections: Flow<List<FriendProspectId>> by lazy {
            original.selections.map { it }
        }
        /**
         * Cached on first access like the other diff keys.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        /**
         * Item wrapper with only data flows and a diff key, so it reports no actions itself.
         */
        class SingleFriendItemViewModelWithMetrics(
            private val original: MatchedFriendsViewModel.SingleFriendSectionViewModel.SingleFriendItemViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String,
        ): MatchedFriendsViewModel.SingleFriendSectionViewModel.SingleFriendItemViewModel, ScreenMetadataProvider {
            /**
             * With parent "MatchedFriends.SingleFriendSection" this becomes
             * "MatchedFriends.SingleFriendSection.SingleFriendItem".
             */
            internal val path: String = if (parentPath.isEmpty()) "SingleFriendItem" else "$parentPath.SingleFriendItem"

            init {
                (original as? ScreenMetadataAware)?.metadata = metadata
            }

            override val metadata: ScreenMetadata
                get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

            override val profilePicture: Flow<ProfilePicture> by lazy {
                original.profilePicture.map { it }
            }

            override val displayName: Flow<String> by lazy {
                original.displayName.map { it }
            }

            override val contactsName: Flow<String> by lazy {
                original.contactsName.map { it }
            }

            /**
             * Taken once from the original and kept for this wrapper's lifetime.
             */
            override val diffableKey: DiffableKey by lazy {
                original.diffableKey
            }
        }
    }
}
