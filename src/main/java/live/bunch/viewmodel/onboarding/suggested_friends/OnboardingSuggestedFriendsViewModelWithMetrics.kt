/*
 * Wraps the onboarding suggested-friends view model and its nested section and item view models so
 * that user actions are reported to a UserActionTracker before being passed on to the wrapped
 * instance. Each wrapper builds a dot-separated path by adding its own segment to the parent's
 * path. Child wrappers are created inside mapped flows, taking their list index as instance id and
 * the parent's path as prefix. Read-only flows and diffable keys pass through unchanged. Metadata
 * derived from the path is handed to any wrapped instance that is ScreenMetadataAware during
 * construction.
 */
package live.bunch.viewmodel.onboarding.suggested_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.viewmodel.lists.DiffableKey

/**
 * Top-level decorator; the caller supplies the wrapped view model, the tracker shared with every
 * child wrapper, the instance id and the parent path.
 */
class OnboardingSuggestedFriendsViewModelWithMetrics(
    private val original: OnboardingSuggestedFriendsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String) : OnboardingSuggestedFriendsViewModel, ScreenMetadataProvider {
    /**
     * An empty parentPath gives "OnboardingSuggestedFriends", while parentPath "Root" gives
     * "Root.OnboardingSuggestedFriends". This value becomes the prefix of every child path and
     * action name.
     */
    private val path = if (parentPath.isEmpty()) "OnboardingSuggestedFriends" else "$parentPath.OnboardingSuggestedFriends"
    // Each section is wrapped so that its actions are tracked under this screen's path.
    override val sections: Flow<List<OnboardingSuggestedFriendsViewModel.OnboardingSuggestedFriendsSectionViewModel>> by lazy {
        // A fresh set of wrappers is built on every emission, and each wrapper's instance id is
        // its position in that emission, so a section that moves in the list gets a different id.
        original.sections.map { sections ->
            sections.mapIndexed { index, section ->
                if (section is OnboardingSuggestedFriendsViewModel.SuggestedFriendsSectionViewModel)
                    SuggestedFriendsSectionViewModelWithMetrics(section, userActionTracker, index, path)
                else
                    OnboardingSuggestedFriendsSectionViewModelWithMetrics(section, userActionTracker, index, path)
            }
        }
    }
    /**
     * map { it } re-emits values unchanged, and lazy reads the original's flow only on first
     * access, then reuses the same Flow object.
     */
    override val numOfMatchedFriends: Flow<Int> by lazy { original.numOfMatchedFriends.map { it } }
    override val isContinueLoading: Flow<Boolean> by lazy { original.isContinueLoading.map { it } }
    override val searchTerm: Flow<String> by lazy { original.searchTerm.map { it } }
    /**
     * Recomputed on every read by splitting the path. For "Root.OnboardingSuggestedFriends", the
     * second argument is "OnboardingSuggestedFriends" and the third is "Root". With no dots, both
     * arguments are the whole path.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Initializers run in declaration order, so path is already set when metadata is built here.
     * An init placed above the path property would read it before assignment.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Tracking runs before delegation, so the change is recorded even if the wrapped call throws.
     * Only the action name "<path>.SearchTerm" and the verb are sent; the term itself is not.
     */
    override fun onSearchTermChanged(searchTerm: String) {
        userActionTracker.userPerformedAction(metadata, "$path.SearchTerm", UserActionVerb.CHANGED)
        original.onSearchTermChanged(searchTerm)
    }

    /**
     * Logs "<path>.Continue" as TAPPED, then forwards the tap.
     */
    override fun onContinueTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Continue", UserActionVerb.TAPPED)
        original.onContinueTapped()
    }
    /**
     * Item wrapper that passes flows through, sets metadata and records the action tap. The
     * section wrapper creates it with the item's list index as its instance id.
     */
    class OnboardingSuggestedFriendsItemViewModelWithMetrics(
        private val original: OnboardingSuggestedFriendsViewModel.OnboardingSuggestedFriendsItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String) : OnboardingSuggestedFriendsViewModel.OnboardingSuggestedFriendsItemViewModel, ScreenMetadataProvider {
        private val path = if (parentPath.isEmpty()) "OnboardingSuggestedFriendsItem" else "$parentPath.OnboardingSuggestedFriendsItem"
        override val profilePicture: Flow<*> by lazy { original.profilePicture.map { it } }
        override val displayName: Flow<String> by lazy { original.displayName.map { it } }
        override val isSelected: Flow<Boolean> by lazy { original.isSelected.map { it } }
        /**
         * The key comes straight from the wrapped item, so list diffing treats wrapped and
         * unwrapped items alike.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override fun onActionTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Action", UserActionVerb.TAPPED)
            original.onActionTapped()
        }
    }
    /**
     * Section wrapper whose items flow wraps each item in the item decorator, nesting the item
     * path under this section's path.
     */
    class OnboardingSuggestedFriendsSectionViewModelWithMetrics(
        private val original: OnboardingSuggestedFriendsViewModel.OnboardingSuggestedFriendsSectionViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String) : OnboardingSuggestedFriendsViewModel.OnboardingSuggestedFriendsSectionViewModel, ScreenMetadataProvider {
        private val path = if (parentPath.isEmpty()) "OnboardingSuggestedFriendsSection" else "$parentPath.OnboardingSuggestedFriendsSection"
        override val friendProspectSelections: Flow<List<*>> by lazy { original.friendProspectSelections.map { it } }
        override val suggestedFriendSelections: Flow<List<*>> by lazy { original.suggestedFriendSelections.map { it } }
        override val numOfMatchedFriends: Flow<Int> by lazy { original.numOfMatchedFriends.map { it } }
        override val items: Flow<List<OnboardingSuggestedFriendsViewModel.OnboardingSuggestedFriendsItemViewModel>> by lazy {
            // With an empty top-level parentPath, an item's path is
            // "OnboardingSuggestedFriends.OnboardingSuggestedFriendsSection.OnboardingSuggestedFriendsItem",
            // so its metadata has "OnboardingSuggestedFriendsItem" as its last segment and
            // "OnboardingSuggestedFriends" as its first.
            original.items.map { items ->
                items.mapIndexed { index, item ->
                    OnboardingSuggestedFriendsItemViewModelWithMetrics(item, userActionTracker, index, path)
                }
            }
        }
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

    }
    /**
     * Decorator for a section holding mixed item kinds; its path segment is
     * "SuggestedFriendsSection", and it forwards selections, counts and key from the wrapped
     * section.
     */
    class SuggestedFriendsSectionViewModelWithMetrics(
        private val original: OnboardingSuggestedFriendsViewModel.SuggestedFriendsSectionViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String) : OnboardingSuggestedFriendsViewModel.SuggestedFriendsSectionViewModel, ScreenMetadataProvider {
        private val path = if (parentPath.isEmpty()) "SuggestedFriendsSection" else "$parentPath.SuggestedFriendsSection"
        // Known item kinds are wrapped with their tracking counterpart; others pass through.
        override val items: Flow<List<OnboardingSuggestedFriendsViewModel.OnboardingSuggestedFriendsItemViewModel>> by lazy {
            // The index counts every item, including pass-through ones. An item left unwrapped
            // gets no metadata set and no action tracking.
            original.items.map { items ->
                items.mapIndexed { index, item ->
                    when (item) {
                        is OnboardingSuggestedFriendsViewModel.SuggestedFriendsSectionViewModel.FriendProspectItemViewModel ->
                            FriendProspectItemViewModelWithMetrics(item, userActionTracker, index, path)
                        is OnboardingSuggestedFriendsViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel ->
                            SuggestedFriendItemViewModelWithMetrics(item, userActionTracker, index, path)
                        else -> item
                    }
                }
            }
        }
        override val friendProspectSelections: Flow<List<*>> by lazy { original.friendProspectSelections.map { it } }
        override val suggestedFriendSelections: Flow<List<*>> by lazy { original.suggestedFriendSelections.map { it } }
        override val numOfMatchedFriends: Flow<Int> by lazy { original.numOfMatchedFriends.map { it } }
        /**
         * Read once from the wrapped section on first access and returned unchanged afterwards.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Wraps a friend-prospect item; contact name, picture, display name and selection state
         * are forwarded unchanged.
         */
        class FriendProspectItemViewModelWithMetrics(
            private val original: OnboardingSuggestedFriendsViewModel.SuggestedFriendsSectionViewModel.FriendProspectItemViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String) : OnboardingSuggestedFriendsViewModel.SuggestedFriendsSectionViewModel.FriendProspectItemViewModel, ScreenMetadataProvider {
            private val path = if (parentPath.isEmpty()) "FriendProspectItem" else "$parentPath.FriendProspectItem"
            override val contactsName: Flow<String> by lazy { original.contactsName.map { it } }
            override val profilePicture: Flow<*> by lazy { original.profilePicture.map { it } }
            override val displayName: Flow<String> by lazy { original.displayName.map { it } }
            override val isSelected: Flow<Boolean> by lazy { original.isSelected.map { it } }
            override val diffableKey: DiffableKey by lazy { original.diffableKey }
            override val metadata: ScreenMetadata
                get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

            init {
                (original as? ScreenMetadataAware)?.setMetadata(metadata)
            }

            /**
             * Under a parent path "P", the action is recorded as "P.FriendProspectItem.Action"
             * with TAPPED before the wrapped item handles the tap.
             */
            override fun onActionTapped() {
                userActionTracker.userPerformedAction(metadata, "$path.Action", UserActionVerb.TAPPED)
                original.onActionTapped()
            }
        }
        /**
         * Wraps a suggested-friend item; the mutual-friend count and names are forwarded alongside
         * picture, name and selection state.
         */
        class SuggestedFriendItemViewModelWithMetrics(
            private val original: OnboardingSuggestedFriendsViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String) : OnboardingSuggestedFriendsViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel, ScreenMetadataProvider {
            private val path = if (parentPath.isEmpty()) "SuggestedFriendItem" else "$parentPath.SuggestedFriendItem"
            override val numOfMutualFriends: Flow<Int> by lazy { original.numOfMutualFriends.map { it } }
            override val mutualFriendName1: Flow<String?> by lazy { original.mutualFriendName1.map { it } }
            override val mutualFriendName2: Flow<String?> by lazy { original.mutualFriendName2.map { it } }
            override val profilePicture: Flow<*> by lazy { original.profilePicture.map { it } }
            override val displayName: Flow<String> by lazy { original.displayName.map { it } }
            override val isSelected: Flow<Boolean> by lazy { original.isSelected.map { it } }
            override val diffableKey: DiffableKey by lazy { original.diffableKey }
            override val metadata: ScreenMetadata
                get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

            init {
                (original as? ScreenMetadataAware)?.setMetadata(metadata)
            }

            /**
             * Records "<parent>.SuggestedFriendItem.Action" as TAPPED, then delegates. This name
             * differs from the friend-prospect action only in its item segment.
             */
            override fun onActionTapped() {
                userActionTracker.userPerformedAction(metadata, "$path.Action", UserActionVerb.TAPPED)
                original.onActionTapped()
            }
        }
    }
}
