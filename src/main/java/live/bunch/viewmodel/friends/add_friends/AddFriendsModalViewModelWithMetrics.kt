/*
 * Wraps the add-friends modal view model and its nested section, item and share-option view models
 * in metric-recording decorators. Each wrapper implements the interface it wraps, records a tap or
 * change with the UserActionTracker, then forwards the call to the wrapped object. Each wrapper
 * builds a dotted path from its parent path and its own segment, and derives ScreenMetadata from
 * that path and instanceId. Flows are read from the original lazily, cached, and some go through a
 * per-property step. List steps receive the wrapper, so they can read its tracker, instanceId and
 * path.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.FriendState
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URI
import live.bunch.model.URL
import live.bunch.model.space.SpaceLocation
import live.bunch.viewmodel.wrapViewModel
import live.bunch.viewmodel.lists.DiffableKey

/**
 * Root wrapper. Its path segment, like that of every wrapper here, is its class name without the
 * "ViewModelWithMetrics" suffix. userActionTracker and instanceId are internal rather than private
 * because the file-level step functions at the bottom receive wrapper objects and must read these
 * fields, and private members would be hidden from them.
 */
class AddFriendsModalViewModelWithMetrics(
    private val original: AddFriendsModalViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String
): AddFriendsModalViewModel, ScreenMetadataProvider {
    /**
     * No separator is added when the parent is empty, so the path never starts with a dot. With
     * parentPath "" the path is "AddFriendsModal", and with "Home" it is "Home.AddFriendsModal". A
     * parentPath that already holds dots, such as "A.B", gives "A.B.AddFriendsModal".
     */
    internal val path = if (parentPath.isEmpty()) {
        "AddFriendsModal"
    } else {
        "$parentPath.AddFriendsModal"
    }

    /**
     * Must stay below path. Kotlin runs property initialisers and init blocks in source order, and
     * the metadata getter reads path. If this block moved above it, path would still be null here
     * and split would fail during construction.
     */
    init {
        // Only originals that implement ScreenMetadataAware receive metadata. Any other original
        // is wrapped just the same but is never told its screen or container name.
        if (original is ScreenMetadataAware) {
            // Called once, at construction. The value passed is a fresh ScreenMetadata built from
            // the current path and instanceId, and this wrapper never calls setMetadata again.
            original.setMetadata(metadata)
        }
    }

    /**
     * A getter, not a stored value, so each read builds a new ScreenMetadata. Because path and
     * instanceId are vals, every read yields the same three values, and action records and the
     * original's setMetadata see identical metadata.
     */
    override val metadata: ScreenMetadata
        get() {
            // The last dotted segment is the screen name. For "Home.AddFriendsModal" it is
            // "AddFriendsModal", and for the bare root path it is the whole path. split always
            // returns at least one element, so last() cannot throw here.
            val screenName = path.split(".").last()
            // The first segment is the outermost container, however deep the nesting:
            // "Home.AddFriendsModal.FriendsSection" gives "Home". At the root, with no parent,
            // screen and container name are both "AddFriendsModal".
            val containerName = path.split(".").first()
            return ScreenMetadata(instanceId, screenName, containerName)
        }

    /**
     * by lazy reads original.searchTerm only on first access, applies the step once and returns
     * that same flow object on every later read. Kotlin's default lazy is synchronized, so two
     * threads reading it first at the same time still build it once.
     */
    override val searchTerm: Flow<String> by lazy {
        original
            .searchTerm
            .addFriendsModalSearchTermMetrics()
    }

    /**
     * The step gets this wrapper as its second argument. Inside a lazy lambda, this is the
     * enclosing AddFriendsModalViewModelWithMetrics, which is fully built by first read since no
     * init block reads sections. The return type is inferred from SectionsMapFlow, and this
     * declaration requires it to be a Flow of section lists.
     */
    override val sections: Flow<List<AddFriendsModalViewModel.AddFriendSectionViewModel>> by lazy {
        original
            .sections
            .addFriendsModalSectionsMetrics(this)
    }

    /**
     * Called on every search-term change the UI reports. Nothing here skips repeated or unchanged
     * terms, so each call produces one tracker record and one forwarded call.
     */
    override fun onSearchTermChanged(searchTerm: String) {
        // The element name is the wrapper path plus ".SearchTerm", e.g.
        // "AddFriendsModal.SearchTerm" at the root or "Home.AddFriendsModal.SearchTerm" under
        // "Home", with verb CHANGED. The search text itself is not passed to the tracker.
        userActionTracker.userPerformedAction(metadata, "$path.SearchTerm", UserActionVerb.CHANGED)
        // Forwarding happens only after the tracker call returns. If
        // userActionTracker.userPerformedAction throws, the original never receives the new term.
        original.onSearchTermChanged(searchTerm)
    }

    /**
     * Wraps a generic add-friend section. items go through their own step, which receives this
     * section, while isVisible and diffableKey are the original's values exposed through lazy
     * caching.
     */
    class AddFriendSectionViewModelWithMetrics(
            private val original: AddFriendsModalViewModel.AddFriendSectionViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
    ): AddFriendsModalViewModel.AddFriendSectionViewModel, ScreenMetadataProvider {
        /**
         * With parentPath "AddFriendsModal" the path becomes "AddFriendsModal.AddFriendSection".
         * Its metadata then has screenName "AddFriendSection" and containerName "AddFriendsModal".
         */
        internal val path = if (parentPath.isEmpty()) {
            "AddFriendSection"
        } else {
            "$parentPath.AddFriendSection"
        }

        /**
         * Same ordering rule as the root: path is declared above this block because the metadata
         * getter used here reads it.
         */
        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        /**
         * Only the first and last segments reach ScreenMetadata; middle segments are dropped.
         * "X.AddFriendsModal.AddFriendSection" gives container "X" and screen "AddFriendSection",
         * with "AddFriendsModal" kept only in element names built from path.
         */
        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val containerName = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, containerName)
            }

        /**
         * The step receives this section, so it can read the internal path, tracker and
         * instanceId. The return type is inferred from AddFriendSectionItemsFlow and must fit the
         * declared list-of-items flow.
         */
        override val items: Flow<List<AddFriendsModalViewModel.AddFriendItemViewModel>> by lazy {
            original
                .items
                .addFriendSectionItemsMetrics(this)
        }

        /**
         * Forwarded without a step, but cached: the flow object read first from the original is
         * the one returned for the life of this wrapper.
         */
        override val isVisible: Flow<Boolean> by lazy {
            original
                .isVisible
        }

        /**
         * Read from the original once, on first access, and then cached. If the original's
         * diffableKey getter would later return a different key, this wrapper keeps returning the
         * first one.
         */
        override val diffableKey: DiffableKey by lazy {
            original
                .diffableKey
        }

    }

    /**
     * Adds only a path and metadata to the item. diffableKey is the only other member it
     * overrides, so it records no actions and applies no flow steps.
     */
    class AddFriendItemViewModelWithMetrics(
            private val original: AddFriendsModalViewModel.AddFriendItemViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
    ): AddFriendsModalViewModel.AddFriendItemViewModel, ScreenMetadataProvider {
        /**
         * Given the section path "AddFriendsModal.AddFriendSection" as parent, this becomes
         * "AddFriendsModal.AddFriendSection.AddFriendItem".
         */
        internal val path = if (parentPath.isEmpty()) {
            "AddFriendItem"
        } else {
            "$parentPath.AddFriendItem"
        }

        /**
         * The original receives screenName "AddFriendItem" whatever the parent path is, since the
         * screen name is always the last segment of path.
         */
        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val containerName = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, containerName)
            }

        override val diffableKey: DiffableKey by lazy {
            original
                .diffableKey
        }

    }

    /**
     * Wraps the add-friend button model. Its two tap methods are its only recorded actions, and
     * each of its four flows passes through its own step on first read.
     */
    class AddFriendViewModelWithMetrics(
            private val original: AddFriendsModalViewModel.AddFriendViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
    ): AddFriendsModalViewModel.AddFriendViewModel, ScreenMetadataProvider {
        /**
         * Built with parentPath "M.SuggestedFriendsSection.SuggestedFriendItem", this gives
         * "M.SuggestedFriendsSection.SuggestedFriendItem.AddFriend". The metadata then has screen
         * "AddFriend" and container "M".
         */
        internal val path = if (parentPath.isEmpty()) {
            "AddFriend"
        } else {
            "$parentPath.AddFriend"
        }

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val containerName = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, containerName)
            }

        /**
         * As with every lazy flow here, nothing touches original.friendState until this property
         * is first read. A wrapper whose flows are never read never asks the original for them.
         */
        override val friendState: Flow<FriendState> by lazy {
            original
                .friendState
                .addFriendFriendStateMetrics()
        }

        /**
         * The step is given only the flow, not this wrapper, so it cannot see the path or tracker.
         * This holds for every single-value step in this file.
         */
        override val isRejectSuggestionButtonVisible: Flow<Boolean> by lazy {
            original
                .isRejectSuggestionButtonVisible
                .addFriendIsRejectSuggestionButtonVisibleMetrics()
        }

        /**
         * Loading and enabled state are exposed here but never consulted by the tap methods below.
         */
        override val isAddButtonLoading: Flow<Boolean> by lazy {
            original
                .isAddButtonLoading
                .addFriendIsAddButtonLoadingMetrics()
        }

        override val isAddButtonEnabled: Flow<Boolean> by lazy {
            original
                .isAddButtonEnabled
                .addFriendIsAddButtonEnabledMetrics()
        }

        /**
         * Records taps whatever the loading, enabled or visibility flows currently hold; this
         * method reads none of them.
         */
        override fun onAddButtonTapped() {
            // With the path from the example above, the element is
            // "M.SuggestedFriendsSection.SuggestedFriendItem.AddFriend.AddButton" with verb
            // TAPPED, recorded before the original handles the tap.
            userActionTracker.userPerformedAction(metadata, "$path.AddButton", UserActionVerb.TAPPED)
            original.onAddButtonTapped()
        }

        override fun onRejectSuggestionButtonTapped() {
            // Same order as the add button, tracker first and then the original, under the suffix
            // ".RejectSuggestionButton". isRejectSuggestionButtonVisible is not checked first.
            userActionTracker.userPerformedAction(metadata, "$path.RejectSuggestionButton", UserActionVerb.TAPPED)
            original.onRejectSuggestionButtonTapped()
        }

    }

    /**
     * Wraps the find-friends-from-contacts section. Its items are typed as the shared
     * AddFriendItemViewModel and pass through a step that receives this section.
     */
    class FindFriendsFromContactsSectionViewModelWithMetrics(
            private val original: AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
    ): AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel, ScreenMetadataProvider {
        /**
         * With parentPath "AddFriendsModal" the path is
         * "AddFriendsModal.FindFriendsFromContactsSection".
         */
        internal val path = if (parentPath.isEmpty()) {
            "FindFriendsFromContactsSection"
        } else {
            "$parentPath.FindFriendsFromContactsSection"
        }

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val containerName = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, containerName)
            }

        /**
         * Same lazy pattern as the other sections: the step runs once, with this section as its
         * argument, when items is first read.
         */
        override val items: Flow<List<AddFriendsModalViewModel.AddFriendItemViewModel>> by lazy {
            original
                .items
                .findFriendsFromContactsSectionItemsMetrics(this)
        }

        override val isVisible: Flow<Boolean> by lazy {
            original
                .isVisible
        }

        override val diffableKey: DiffableKey by lazy {
            original
                .diffableKey
        }

        /**
         * Nesting this class inside the section adds nothing to its path. The path is only the
         * parentPath passed in plus "FindFriendsFromContactsItem", so a caller must pass the
         * section's path to get a nested name.
         */
        class FindFriendsFromContactsItemViewModelWithMetrics(
                private val original: AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel.FindFriendsFromContactsItemViewModel,
                internal val userActionTracker: UserActionTracker,
                internal val instanceId: Int,
                parentPath: String
        ): AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel.FindFriendsFromContactsItemViewModel, ScreenMetadataProvider {
            /**
             * With parentPath "S" the path is "S.FindFriendsFromContactsItem", and taps are
             * recorded as "S.FindFriendsFromContactsItem.Item".
             */
            internal val path = if (parentPath.isEmpty()) {
                "FindFriendsFromContactsItem"
            } else {
                "$parentPath.FindFriendsFromContactsItem"
            }

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata
                get() {
                    val screenName = path.split(".").last()
                    val containerName = path.split(".").first()
                    return ScreenMetadata(instanceId, screenName, containerName)
                }

            /**
             * isNew is the only flow this item exposes, and it goes through its own step.
             */
            override val isNew: Flow<Boolean> by lazy {
                original
                    .isNew
                    .findFriendsFromContactsItemIsNewMetrics()
            }

            override val diffableKey: DiffableKey by lazy {
                original
                    .diffableKey
            }

            /**
             * Each onItemTapped wrapper in this file uses the same ".Item" suffix, so only the
             * path prefix tells these records apart.
             */
            override fun onItemTapped() {
                // Recorded with verb TAPPED and this item's metadata, whose screen name is
                // "FindFriendsFromContactsItem", before the original's handler runs.
                userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
                original.onItemTapped()
            }

        }

    }

    /**
     * Wraps the invite-contacts section. Its items step is one of two written inline at the bottom
     * of this file, where each element is wrapped through wrapViewModel with this section's path.
     */
    class InviteContactsSectionViewModelWithMetrics(
            private val original: AddFriendsModalViewModel.InviteContactsSectionViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
    ): AddFriendsModalViewModel.InviteContactsSectionViewModel, ScreenMetadataProvider {
        /**
         * With parentPath "AddFriendsModal" the path is "AddFriendsModal.InviteContactsSection".
         * That whole string, not just the segment, is what the inline items step hands to
         * wrapViewModel.
         */
        internal val path = if (parentPath.isEmpty()) {
            "InviteContactsSection"
        } else {
            "$parentPath.InviteContactsSection"
        }

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val containerName = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, containerName)
            }

        /**
         * On first read, each list the original emits is turned into a list of the same length and
         * order. An empty list stays empty.
         */
        override val items: Flow<List<AddFriendsModalViewModel.InviteContactsSectionViewModel.InviteContactItemViewModel>> by lazy {
            original
                .items
                .inviteContactsSectionItemsMetrics(this)
        }

        override val isVisible: Flow<Boolean> by lazy {
            original
                .isVisible
        }

        override val diffableKey: DiffableKey by lazy {
            original
                .diffableKey
        }

        /**
         * Wraps one contact row of the invite section. Three flows each go through their own step,
         * and a single tap method is recorded.
         */
        class InviteContactItemViewModelWithMetrics(
                private val original: AddFriendsModalViewModel.InviteContactsSectionViewModel.InviteContactItemViewModel,
                internal val userActionTracker: UserActionTracker,
                internal val instanceId: Int,
                parentPath: String
        ): AddFriendsModalViewModel.InviteContactsSectionViewModel.InviteContactItemViewModel, ScreenMetadataProvider {
            /**
             * Given the section path "AddFriendsModal.InviteContactsSection" as parent, this
             * becomes "AddFriendsModal.InviteContactsSection.InviteContactItem".
             */
            internal val path = if (parentPath.isEmpty()) {
                "InviteContactItem"
            } else {
                "$parentPath.InviteContactItem"
            }

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata
                get() {
                    val screenName = path.split(".").last()
                    val containerName = path.split(".").first()
                    return ScreenMetadata(instanceId, screenName, containerName)
                }

            /**
             * The URI is nullable, and the step keeps the URI? type, so collectors must still
             * handle a missing picture.
             */
            override val profilePicture: Flow<URI?> by lazy {
                original
                    .profilePicture
                    .inviteContactItemProfilePictureMetrics()
            }

            /**
             * Uses DisplayNameFlow, the same step class that the displayName step of the
             * contacts-on-app item further down uses.
             */
            override val displayName: Flow<String> by lazy {
                original
                    .displayName
                    .inviteContactItemDisplayNameMetrics()
            }

            override val isInviteLoading: Flow<Boolean> by lazy {
                original
                    .isInviteLoading
                    .inviteContactItemIsInviteLoadingMetrics()
            }

            override val diffableKey: DiffableKey by lazy {
                original
                    .diffableKey
            }

            /**
             * Records the invite tap whatever isInviteLoading currently holds, so repeated taps
             * while loading each produce a record and a forwarded call.
             */
            override fun onInviteTapped() {
                // With parentPath "S" the element is "S.InviteContactItem.Invite", recorded as
                // TAPPED before the original runs.
                userActionTracker.userPerformedAction(metadata, "$path.Invite", UserActionVerb.TAPPED)
                original.onInviteTapped()
            }

        }

    }

    /**
     * Wraps the share-profile section. It is the one three-level branch in this file: the section
     * holds share-profile items, and each item holds share options whose wrappers are nested
     * inside the item class.
     */
    class ShareProfileSectionViewModelWithMetrics(
            private val original: AddFriendsModalViewModel.ShareProfileSectionViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
    ): AddFriendsModalViewModel.ShareProfileSectionViewModel, ScreenMetadataProvider {
        /**
         * With parentPath "AddFriendsModal" the path is "AddFriendsModal.ShareProfileSection".
         */
        internal val path = if (parentPath.isEmpty()) {
            "ShareProfileSection"
        } else {
            "$parentPath.ShareProfileSection"
        }

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val containerName = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, containerName)
            }

        /**
         * The step receives this section. Its elements are share-profile items, which themselves
         * carry a further items list of share options.
         */
        override val items: Flow<List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel>> by lazy {
            original
                .items
                .shareProfileSectionItemsMetrics(this)
        }

        override val isVisible: Flow<Boolean> by lazy {
            original
                .isVisible
        }

        override val diffableKey: DiffableKey by lazy {
            original
                .diffableKey
        }

        /**
         * Sits between the section and the option wrappers. Its own items step is given this item,
         * not the section, so anything the step derives from path starts from the item's path.
         */
        class ShareProfileItemViewModelWithMetrics(
                private val original: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel,
                internal val userActionTracker: UserActionTracker,
                internal val instanceId: Int,
                parentPath: String
        ): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel, ScreenMetadataProvider {
            /**
             * With parentPath "AddFriendsModal.ShareProfileSection" this becomes
             * "AddFriendsModal.ShareProfileSection.ShareProfileItem".
             */
            internal val path = if (parentPath.isEmpty()) {
                "ShareProfileItem"
            } else {
                "$parentPath.ShareProfileItem"
            }

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata
                get() {
                    val screenName = path.split(".").last()
                    val containerName = path.split(".").first()
                    return ScreenMetadata(instanceId, screenName, containerName)
                }

            /**
             * Elements are typed as ShareOptionItemViewModel. The step receives this item, giving
             * it access to the item's path, tracker and instanceId.
             */
            override val items: Flow<List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel>> by lazy {
                original
                    .items
                    .shareProfileItemItemsMetrics(this)
            }

            /**
             * Cached from the original on first read, like every diffableKey in this file.
             */
            override val diffableKey: DiffableKey by lazy {
                original
                    .diffableKey
            }

            /**
             * The copy-link option: it overrides no flows and no diffableKey, and its only
             * recorded action is onItemTapped.
             */
            class ShareCopyLinkItemViewModelWithMetrics(
                    private val original: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareCopyLinkItemViewModel,
                    internal val userActionTracker: UserActionTracker,
                    internal val instanceId: Int,
                    parentPath: String
            ): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareCopyLinkItemViewModel, ScreenMetadataProvider {
                /**
                 * Under the item path "P", this is "P.ShareCopyLinkItem", and taps are recorded as
                 * "P.ShareCopyLinkItem.Item".
                 */
                internal val path = if (parentPath.isEmpty()) {
                    "ShareCopyLinkItem"
                } else {
                    "$parentPath.ShareCopyLinkItem"
                }

                init {
                    if (original is ScreenMetadataAware) {
                        original.setMetadata(metadata)
                    }
                }

                override val metadata: ScreenMetadata
                    get() {
                        val screenName = path.split(".").last()
                        val containerName = path.split(".").first()
                        return ScreenMetadata(instanceId, screenName, containerName)
                    }

                /**
                 * Tracker first, then the original; the copy action itself belongs to the
                 * original.
                 */
                override fun onItemTapped() {
                    userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
                    original.onItemTapped()
                }

            }

            /**
             * A generic share option with the same shape as the copy-link wrapper: path, metadata
             * and one recorded tap.
             */
            class ShareOptionItemViewModelWithMetrics(
                    private val original: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel,
                    internal val userActionTracker: UserActionTracker,
                    internal val instanceId: Int,
                    parentPath: String
            ): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel, ScreenMetadataProvider {
                /**
                 * With parentPath "P" the path is "P.ShareOptionItem", so its records differ from
                 * the other options only in this segment.
                 */
                internal val path = if (parentPath.isEmpty()) {
                    "ShareOptionItem"
                } else {
                    "$parentPath.ShareOptionItem"
                }

                init {
                    if (original is ScreenMetadataAware) {
                        original.setMetadata(metadata)
                    }
                }

                override val metadata: ScreenMetadata
                    get() {
                        val screenName = path.split(".").last()
                        val containerName = path.split(".").first()
                        return ScreenMetadata(instanceId, screenName, containerName)
                    }

                /**
                 * Recorded under "P.ShareOptionItem.Item" with verb TAPPED before forwarding.
                 */
                override fun onItemTapped() {
                    userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
                    original.onItemTapped()
                }

            }

            /**
             * One of the named share options. Same shape as the copy-link wrapper, with the path
             * segment set to its class name without "ViewModelWithMetrics".
             */
            class ShareToFacebookItemViewModelWithMetrics(
                    private val original: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToFacebookItemViewModel,
                    internal val userActionTracker: UserActionTracker,
                    internal val instanceId: Int,
                    parentPath: String
            ): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToFacebookItemViewModel, ScreenMetadataProvider {
                internal val path = if (parentPath.isEmpty()) {
                    "ShareToFacebookItem"
                } else {
                    "$parentPath.ShareToFacebookItem"
                }

                /**
                 * The original gets screenName equal to this class's segment, since that segment
                 * is the last one in path.
                 */
                init {
                    if (original is ScreenMetadataAware) {
                        original.setMetadata(metadata)
                    }
                }

                override val metadata: ScreenMetadata
                    get() {
                        val screenName = path.split(".").last()
                        val containerName = path.split(".").first()
                        return ScreenMetadata(instanceId, screenName, containerName)
                    }

                /**
                 * Recorded as this option's path plus ".Item", TAPPED, then forwarded.
                 */
                override fun onItemTapped() {
                    userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
                    original.onItemTapped()
                }

            }

            /**
             * Another named share option with the same shape: path, metadata and a single recorded
             * tap.
             */
            class ShareToMessengerItemViewModelWithMetrics(
                    private val original: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToMessengerItemViewModel,
                    internal val userActionTracker: UserActionTracker,
                    internal val instanceId: Int,
                    parentPath: String
            ): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToMessengerItemViewModel, ScreenMetadataProvider {
                internal val path = if (parentPath.isEmpty()) {
                    "ShareToMessengerItem"
                } else {
                    "$parentPath.ShareToMessengerItem"
                }

                init {
                    if (original is ScreenMetadataAware) {
                        original.setMetadata(metadata)
                    }
                }

                override val metadata: ScreenMetadata
                    get() {
                        val screenName = path.split(".").last()
                        val containerName = path.split(".").first()
                        return ScreenMetadata(instanceId, screenName, containerName)
                    }

                /**
                 * Same order as the other options: the tracker record comes before the original's
                 * handler.
                 */
                override fun onItemTapped() {
                    userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
                    original.onItemTapped()
                }

            }

            /**
             * Share option that wraps the share-sheet item. Same shape as the copy-link wrapper.
             */
            class ShareToShareSheetItemViewModelWithMetrics(
                    private val original: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToShareSheetItemViewModel,
                    internal val userActionTracker: UserActionTracker,
                    internal val instanceId: Int,
                    parentPath: String
            ): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToShareSheetItemViewModel, ScreenMetadataProvider {
                internal val path = if (parentPath.isEmpty()) {
                    "ShareToShareSheetItem"
                } else {
                    "$parentPath.ShareToShareSheetItem"
                }

                init {
                    if (original is ScreenMetadataAware) {
                        original.setMetadata(metadata)
                    }
                }

                override val metadata: ScreenMetadata
                    get() {
                        val screenName = path.split(".").last()
                        val containerName = path.split(".").first()
                        return ScreenMetadata(instanceId, screenName, containerName)
                    }

                /**
                 * The tap is logged under this wrapper's own segment, so share-sheet taps are
                 * counted apart from the other options.
                 */
                override fun onItemTapped() {
                    userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
                    original.onItemTapped()
                }

            }

            /**
             * Share option that wraps the SMS item. Same shape as the copy-link wrapper.
             */
            class ShareToSmsItemViewModelWithMetrics(
                    private val original: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToSmsItemViewModel,
                    internal val userActionTracker: UserActionTracker,
                    internal val instanceId: Int,
                    parentPath: String
            ): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToSmsItemViewModel, ScreenMetadataProvider {
                internal val path = if (parentPath.isEmpty()) {
                    "ShareToSmsItem"
                } else {
                    "$parentPath.ShareToSmsItem"
                }

                init {
                    if (original is ScreenMetadataAware) {
                        original.setMetadata(metadata)
                    }
                }

                override val metadata: ScreenMetadata
                    get() {
                        val screenName = path.split(".").last()
                        val containerName = path.split(".").first()
                        return ScreenMetadata(instanceId, screenName, containerName)
                    }

                /**
                 * Tracker first, then the original; nothing here checks whether the action can
                 * run.
                 */
                override fun onItemTapped() {
                    userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
                    original.onItemTapped()
                }

            }

            /**
             * Another named share option with the same shape.
             */
            class ShareToSnapchatItemViewModelWithMetrics(
                    private val original: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToSnapchatItemViewModel,
                    internal val userActionTracker: UserActionTracker,
                    internal val instanceId: Int,
                    parentPath: String
            ): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToSnapchatItemViewModel, ScreenMetadataProvider {
                internal val path = if (parentPath.isEmpty()) {
                    "ShareToSnapchatItem"
                } else {
                    "$parentPath.ShareToSnapchatItem"
                }

                init {
                    if (original is ScreenMetadataAware) {
                        original.setMetadata(metadata)
                    }
                }

                override val metadata: ScreenMetadata
                    get() {
                        val screenName = path.split(".").last()
                        val containerName = path.split(".").first()
                        return ScreenMetadata(instanceId, screenName, containerName)
                    }

                /**
                 * Recorded as this option's path plus ".Item", then forwarded.
                 */
                override fun onItemTapped() {
                    userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
                    original.onItemTapped()
                }

            }

            /**
             * The last named share option in this group, with the same shape.
             */
            class ShareToWhatsappItemViewModelWithMetrics(
                    private val original: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToWhatsappItemViewModel,
                    internal val userActionTracker: UserActionTracker,
                    internal val instanceId: Int,
                    parentPath: String
            ): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToWhatsappItemViewModel, ScreenMetadataProvider {
                internal val path = if (parentPath.isEmpty()) {
                    "ShareToWhatsappItem"
                } else {
                    "$parentPath.ShareToWhatsappItem"
                }

                init {
                    if (original is ScreenMetadataAware) {
                        original.setMetadata(metadata)
                    }
                }

                override val metadata: ScreenMetadata
                    get() {
                        val screenName = path.split(".").last()
                        val containerName = path.split(".").first()
                        return ScreenMetadata(instanceId, screenName, containerName)
                    }

                /**
                 * Same pattern: one TAPPED record under the option's path, then the original's
                 * handler.
                 */
                override fun onItemTapped() {
                    userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
                    original.onItemTapped()
                }

            }

        }

    }

    /**
     * Wraps the section listing app users. Its items step receives this section, and each item in
     * turn wraps its own add-friend button model.
     */
    class UsersOnBunchSectionViewModelWithMetrics(
            private val original: AddFriendsModalViewModel.UsersOnBunchSectionViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
    ): AddFriendsModalViewModel.UsersOnBunchSectionViewModel, ScreenMetadataProvider {
        /**
         * With parentPath "AddFriendsModal" the path is "AddFriendsModal.UsersOnBunchSection".
         */
        internal val path = if (parentPath.isEmpty()) {
            "UsersOnBunchSection"
        } else {
            "$parentPath.UsersOnBunchSection"
        }

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val containerName = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, containerName)
            }

        override val items: Flow<List<AddFriendsModalViewModel.UsersOnBunchSectionViewModel.BunchUserItemViewModel>> by lazy {
            original
                .items
                .usersOnBunchSectionItemsMetrics(this)
        }

        override val isVisible: Flow<Boolean> by lazy {
            original
                .isVisible
        }

        override val diffableKey: DiffableKey by lazy {
            original
                .diffableKey
        }

        /**
         * One user row. Four display flows each go through their own step, plus a nested
         * add-friend model wrapped with this row's tracker, instanceId and path.
         */
        class BunchUserItemViewModelWithMetrics(
                private val original: AddFriendsModalViewModel.UsersOnBunchSectionViewModel.BunchUserItemViewModel,
                internal val userActionTracker: UserActionTracker,
                internal val instanceId: Int,
                parentPath: String
        ): AddFriendsModalViewModel.UsersOnBunchSectionViewModel.BunchUserItemViewModel, ScreenMetadataProvider {
            internal val path = if (parentPath.isEmpty()) {
                "BunchUserItem"
            } else {
                "$parentPath.BunchUserItem"
            }

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata
                get() {
                    val screenName = path.split(".").last()
                    val containerName = path.split(".").first()
                    return ScreenMetadata(instanceId, screenName, containerName)
                }

            /**
             * display name, picture, mutual-friend count and username each get a separate step
             * class; none of these steps receives this wrapper.
             */
            override val displayName: Flow<String> by lazy {
                original
                    .displayName
                    .bunchUserItemDisplayNameMetrics()
            }

            override val profilePicture: Flow<ProfilePicture> by lazy {
                original
                    .profilePicture
                    .bunchUserItemProfilePictureMetrics()
            }

            /**
             * An Int count, passed through MutualFriendsMapFlow. No range or sign check happens in
             * this wrapper.
             */
            override val mutualFriends: Flow<Int> by lazy {
                original
                    .mutualFriends
                    .bunchUserItemMutualFriendsMetrics()
            }

            override val username: Flow<String> by lazy {
                original
                    .username
                    .bunchUserItemUsernameMetrics()
            }

            /**
             * wrapViewModel receives this row's tracker, instanceId and full path. An
             * AddFriendViewModelWithMetrics given parentPath "R" records add taps as
             * "R.AddFriend.AddButton", so button taps stay tied to their row. The result is built
             * once and cached.
             */
            override val addFriendViewModel: AddFriendsModalViewModel.AddFriendViewModel by lazy {
                original
                    .addFriendViewModel
                    .wrapViewModel(userActionTracker, instanceId, path)
            }

            override val diffableKey: DiffableKey by lazy {
                original
                    .diffableKey
            }

            /**
             * The profile tap is recorded as "<path>.Profile", separate from the add button's
             * records in the nested model.
             */
            override fun onProfileTapped() {
                userActionTracker.userPerformedAction(metadata, "$path.Profile", UserActionVerb.TAPPED)
                original.onProfileTapped()
            }

        }

    }

    /**
     * Wraps the section shown for the contacts permission case. It has one item type with a single
     * recorded tap.
     */
    class InviteContactsPermissionRequiredSectionViewModelWithMetrics(
            private val original: AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
    ): AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel, ScreenMetadataProvider {
        /**
         * With parentPath "AddFriendsModal" the path is
         * "AddFriendsModal.InviteContactsPermissionRequiredSection".
         */
        internal val path = if (parentPath.isEmpty()) {
            "InviteContactsPermissionRequiredSection"
        } else {
            "$parentPath.InviteContactsPermissionRequiredSection"
        }

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val containerName = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, containerName)
            }

        override val items: Flow<List<AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel.InviteContactsPermissionRequiredItemViewModel>> by lazy {
            original
                .items
                .inviteContactsPermissionRequiredSectionItemsMetrics(this)
        }

        override val isVisible: Flow<Boolean> by lazy {
            original
                .isVisible
        }

        override val diffableKey: DiffableKey by lazy {
            original
                .diffableKey
        }

        /**
         * Carries no flows besides diffableKey. Its only recorded action is the item tap.
         */
        class InviteContactsPermissionRequiredItemViewModelWithMetrics(
                private val original: AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel.InviteContactsPermissionRequiredItemViewModel,
                internal val userActionTracker: UserActionTracker,
                internal val instanceId: Int,
                parentPath: String
        ): AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel.InviteContactsPermissionRequiredItemViewModel, ScreenMetadataProvider {
            /**
             * With parentPath "S" the path is "S.InviteContactsPermissionRequiredItem".
             */
            internal val path = if (parentPath.isEmpty()) {
                "InviteContactsPermissionRequiredItem"
            } else {
                "$parentPath.InviteContactsPermissionRequiredItem"
            }

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata
                get() {
                    val screenName = path.split(".").last()
                    val containerName = path.split(".").first()
                    return ScreenMetadata(instanceId, screenName, containerName)
                }

            override val diffableKey: DiffableKey by lazy {
                original
                    .diffableKey
            }

            /**
             * Recorded as "S.InviteContactsPermissionRequiredItem.Item" with verb TAPPED before
             * the original handles the tap.
             */
            override fun onItemTapped() {
                userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
                original.onItemTapped()
            }

        }

    }

    /**
     * Wraps the suggested-friends section. Its items step, ItemsMapFlow, receives this section.
     */
    class SuggestedFriendsSectionViewModelWithMetrics(
            private val original: AddFriendsModalViewModel.SuggestedFriendsSectionViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
    ): AddFriendsModalViewModel.SuggestedFriendsSectionViewModel, ScreenMetadataProvider {
        /**
         * With parentPath "AddFriendsModal" the path is "AddFriendsModal.SuggestedFriendsSection".
         */
        internal val path = if (parentPath.isEmpty()) {
            "SuggestedFriendsSection"
        } else {
            "$parentPath.SuggestedFriendsSection"
        }

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val containerName = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, containerName)
            }

        override val items: Flow<List<AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel>> by lazy {
            original
                .items
                .suggestedFriendsSectionItemsMetrics(this)
        }

        override val isVisible: Flow<Boolean> by lazy {
            original
                .isVisible
        }

        override val diffableKey: DiffableKey by lazy {
            original
                .diffableKey
        }

        /**
         * One suggested friend. Three flows each have a step, a nested add-friend model is wrapped
         * with this item's path, and one profile tap is recorded.
         */
        class SuggestedFriendItemViewModelWithMetrics(
                private val original: AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel,
                internal val userActionTracker: UserActionTracker,
                internal val instanceId: Int,
                parentPath: String
        ): AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel, ScreenMetadataProvider {
            internal val path = if (parentPath.isEmpty()) {
                "SuggestedFriendItem"
            } else {
                "$parentPath.SuggestedFriendItem"
            }

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata
                get() {
                    val screenName = path.split(".").last()
                    val containerName = path.split(".").first()
                    return ScreenMetadata(instanceId, screenName, containerName)
                }

            override val displayName: Flow<String> by lazy {
                original
                    .displayName
                    .suggestedFriendItemDisplayNameMetrics()
            }

            /**
             * Uses ProfilePictureFlow, the same step class that the friend item's profilePicture
             * uses further down.
             */
            override val profilePicture: Flow<ProfilePicture> by lazy {
                original
                    .profilePicture
                    .suggestedFriendItemProfilePictureMetrics()
            }

            /**
             * The Status flow goes through StatusMapFlow, whose inferred type must fit the
             * declared Flow of Status.
             */
            override val status: Flow<AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel.Status> by lazy {
                original
                    .status
                    .suggestedFriendItemStatusMetrics()
            }

            /**
             * Passing this item's path is what yields the "...SuggestedFriendItem.AddFriend" paths
             * in the AddFriend example above. Because the value is cached, the nested wrapper and
             * its init-time setMetadata call are created once per item wrapper.
             */
            override val addFriendViewModel: AddFriendsModalViewModel.AddFriendViewModel by lazy {
                original
                    .addFriendViewModel
                    .wrapViewModel(userActionTracker, instanceId, path)
            }

            override val diffableKey: DiffableKey by lazy {
                original
                    .diffableKey
            }

            /**
             * Recorded under "<path>.Profile" before the original opens whatever the profile tap
             * leads to.
             */
            override fun onProfileTapped() {
                userActionTracker.userPerformedAction(metadata, "$path.Profile", UserActionVerb.TAPPED)
                original.onProfileTapped()
            }

        }

    }

    /**
     * Wraps the friends section. Its items are friend rows carrying the most flows and actions of
     * any wrapper here.
     */
    class FriendsSectionViewModelWithMetrics(
            private val original: AddFriendsModalViewModel.FriendsSectionViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
    ): AddFriendsModalViewModel.FriendsSectionViewModel, ScreenMetadataProvider {
        /**
         * With parentPath "AddFriendsModal" the path is "AddFriendsModal.FriendsSection".
         */
        internal val path = if (parentPath.isEmpty()) {
            "FriendsSection"
        } else {
            "$parentPath.FriendsSection"
        }

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val containerName = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, containerName)
            }

        /**
         * Unlike most list steps, the one used here declares its return type explicitly, so
         * FriendsSectionItemsFlow must be a Flow of friend-item lists.
         */
        override val items: Flow<List<AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel>> by lazy {
            original
                .items
                .friendsSectionItemsMetrics(this)
        }

        override val isVisible: Flow<Boolean> by lazy {
            original
                .isVisible
        }

        override val diffableKey: DiffableKey by lazy {
            original
                .diffableKey
        }

        /**
         * One friend row with twelve lazy flows and five recorded actions. Some of its flows go
         * through a step class; the rest use identity steps that return the original flow itself.
         */
        class FriendItemViewModelWithMetrics(
                private val original: AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel,
                internal val userActionTracker: UserActionTracker,
                internal val instanceId: Int,
                parentPath: String
        ): AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel, ScreenMetadataProvider {
            /**
             * With parentPath "AddFriendsModal.FriendsSection" this becomes
             * "AddFriendsModal.FriendsSection.FriendItem".
             */
            internal val path = if (parentPath.isEmpty()) {
                "FriendItem"
            } else {
                "$parentPath.FriendItem"
            }

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata
                get() {
                    val screenName = path.split(".").last()
                    val containerName = path.split(".").first()
                    return ScreenMetadata(instanceId, screenName, containerName)
                }

            override val profilePicture: Flow<ProfilePicture> by lazy {
                original
                    .profilePicture
                    .friendItemProfilePictureMetrics()
            }

            /**
             * Nullable name. Its step returns the receiver, so this property exposes the
             * original's flow object itself, nulls included.
             */
            override val displayName: Flow<String?> by lazy {
                original
                    .displayName
                    .friendItemDisplayNameMetrics()
            }

            /**
             * Also an identity step, so a null lastSeen reaches collectors exactly as the original
             * emits it.
             */
            override val lastSeen: Flow<Timestamp?> by lazy {
                original
                    .lastSeen
                    .friendItemLastSeenMetrics()
            }

            override val isNewFriend: Flow<Boolean> by lazy {
                original
                    .isNewFriend
                    .friendItemIsNewFriendMetrics()
            }

            /**
             * Identity step: the count is not checked or clamped here, so zero or negative values
             * pass through as emitted.
             */
            override val unreadMessageCount: Flow<Int> by lazy {
                original
                    .unreadMessageCount
                    .friendItemUnreadMessageCountMetrics()
            }

            override val presence: Flow<Presence> by lazy {
                original
                    .presence
                    .friendItemPresenceMetrics()
            }

            /**
             * Nullable URL through GameIconUrlFlow, while the paired gameName goes through
             * GameNameFlow; the two flows are built and cached independently.
             */
            override val gameIconUrl: Flow<URL?> by lazy {
                original
                    .gameIconUrl
                    .friendItemGameIconUrlMetrics()
            }

            override val gameName: Flow<String?> by lazy {
                original
                    .gameName
                    .friendItemGameNameMetrics()
            }

            override val isRoomLocked: Flow<Boolean> by lazy {
                original
                    .isRoomLocked
                    .friendItemIsRoomLockedMetrics()
            }

            /**
             * Identity step: the original's nullable location flow is returned unchanged.
             */
            override val location: Flow<SpaceLocation?> by lazy {
                original
                    .location
                    .friendItemLocationMetrics()
            }

            /**
             * ActionType goes through FriendItemActionTypeFlow. None of the tap methods below read
             * actionType before recording.
             */
            override val actionType: Flow<AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType> by lazy {
                original
                    .actionType
                    .friendItemActionTypeMetrics()
            }

            override val isActionButtonLoading: Flow<Boolean> by lazy {
                original
                    .isActionButtonLoading
                    .friendItemIsActionButtonLoadingMetrics()
            }

            override val isActionButtonEnabled: Flow<Boolean> by lazy {
                original
                    .isActionButtonEnabled
                    .friendItemIsActionButtonEnabledMetrics()
            }

            override val diffableKey: DiffableKey by lazy {
                original
                    .diffableKey
            }

            /**
             * Each of the five actions records first under its own suffix (Profile, Item, Knock,
             * Join, Wave) and then forwards. A tap on this row is thus told apart only by suffix.
             */
            override fun onProfileTapped() {
                userActionTracker.userPerformedAction(metadata, "$path.Profile", UserActionVerb.TAPPED)
                original.onProfileTapped()
            }

            override fun onItemTapped() {
                // Shares the ".Item" suffix with every other onItemTapped here; the path
                // "...FriendsSection.FriendItem" is what tells these records apart.
                userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
                original.onItemTapped()
            }

            /**
             * Recorded as "<path>.Knock" TAPPED, whatever isRoomLocked, presence or the
             * action-button flags currently hold.
             */
            override fun onKnockTapped() {
                userActionTracker.userPerformedAction(metadata, "$path.Knock", UserActionVerb.TAPPED)
                original.onKnockTapped()
            }

            /**
             * Recorded as "<path>.Join" TAPPED; no lock or loading state is checked first.
             */
            override fun onJoinTapped() {
                userActionTracker.userPerformedAction(metadata, "$path.Join", UserActionVerb.TAPPED)
                original.onJoinTapped()
            }

            /**
             * Recorded as "<path>.Wave" TAPPED and then forwarded, like the other four actions.
             */
            override fun onWaveTapped() {
                userActionTracker.userPerformedAction(metadata, "$path.Wave", UserActionVerb.TAPPED)
                original.onWaveTapped()
            }

        }

    }

    /**
     * Wraps the section shown when a search finds nothing. Its items are wrapped by the second
     * inline step at the bottom of this file.
     */
    class NoResultsSectionViewModelWithMetrics(
            private val original: AddFriendsModalViewModel.NoResultsSectionViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
    ): AddFriendsModalViewModel.NoResultsSectionViewModel, ScreenMetadataProvider {
        /**
         * With parentPath "AddFriendsModal" the path is "AddFriendsModal.NoResultsSection".
         */
        internal val path = if (parentPath.isEmpty()) {
            "NoResultsSection"
        } else {
            "$parentPath.NoResultsSection"
        }

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val containerName = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, containerName)
            }

        /**
         * Each emitted list becomes a same-sized list of wrapped items carrying this section's
         * path; an empty list stays empty.
         */
        override val items: Flow<List<AddFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>> by lazy {
            original
                .items
                .noResultsSectionItemsMetrics(this)
        }

        override val isVisible: Flow<Boolean> by lazy {
            original
                .isVisible
        }

        override val diffableKey: DiffableKey by lazy {
            original
                .diffableKey
        }

        /**
         * The no-results row. It exposes the search term and records one tap.
         */
        class NoResultsItemViewModelWithMetrics(
                private val original: AddFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel,
                internal val userActionTracker: UserActionTracker,
                internal val instanceId: Int,
                parentPath: String
        ): AddFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel, ScreenMetadataProvider {
            internal val path = if (parentPath.isEmpty()) {
                "NoResultsItem"
            } else {
                "$parentPath.NoResultsItem"
            }

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata
                get() {
                    val screenName = path.split(".").last()
                    val containerName = path.split(".").first()
                    return ScreenMetadata(instanceId, screenName, containerName)
                }

            /**
             * Identity step: this is the original's searchTerm flow, separate from the root
             * wrapper's searchTerm and its step.
             */
            override val searchTerm: Flow<String> by lazy {
                original
                    .searchTerm
                    .noResultsItemSearchTermMetrics()
            }

            override val diffableKey: DiffableKey by lazy {
                original
                    .diffableKey
            }

            /**
             * Recorded as "<path>.AddFriends" TAPPED; with parentPath "S" that is
             * "S.NoResultsItem.AddFriends".
             */
            override fun onAddFriendsTapped() {
                userActionTracker.userPerformedAction(metadata, "$path.AddFriends", UserActionVerb.TAPPED)
                original.onAddFriendsTapped()
            }

        }

    }

    /**
     * Wraps the section of phone contacts who already use the app. Its items step receives this
     * section.
     */
    class ContactsOnBunchSectionViewModelWithMetrics(
            private val original: AddFriendsModalViewModel.ContactsOnBunchSectionViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
    ): AddFriendsModalViewModel.ContactsOnBunchSectionViewModel, ScreenMetadataProvider {
        /**
         * With parentPath "AddFriendsModal" the path is "AddFriendsModal.ContactsOnBunchSection".
         */
        internal val path = if (parentPath.isEmpty()) {
            "ContactsOnBunchSection"
        } else {
            "$parentPath.ContactsOnBunchSection"
        }

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val containerName = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, containerName)
            }

        override val items: Flow<List<AddFriendsModalViewModel.ContactsOnBunchSectionViewModel.ContactsOnBunchItemViewModel>> by lazy {
            original
                .items
                .contactsOnBunchSectionItemsMetrics(this)
        }

        override val isVisible: Flow<Boolean> by lazy {
            original
                .isVisible
        }

        override val diffableKey: DiffableKey by lazy {
            original
                .diffableKey
        }

        /**
         * One contact row. It has four flows and one recorded add tap, and unlike the user rows it
         * holds no nested add-friend model.
         */
        class ContactsOnBunchItemViewModelWithMetrics(
                private val original: AddFriendsModalViewModel.ContactsOnBunchSectionViewModel.ContactsOnBunchItemViewModel,
                internal val userActionTracker: UserActionTracker,
                internal val instanceId: Int,
                parentPath: String
        ): AddFriendsModalViewModel.ContactsOnBunchSectionViewModel.ContactsOnBunchItemViewModel, ScreenMetadataProvider {
            internal val path = if (parentPath.isEmpty()) {
                "ContactsOnBunchItem"
            } else {
                "$parentPath.ContactsOnBunchItem"
            }

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata
                get() {
                    val screenName = path.split(".").last()
                    val containerName = path.split(".").first()
                    return ScreenMetadata(instanceId, screenName, containerName)
                }

            override val displayName: Flow<String> by lazy {
                original
                    .displayName
                    .contactsOnBunchItemDisplayNameMetrics()
            }

            /**
             * Nullable picture with an identity step, so null reaches collectors as the original
             * emits it.
             */
            override val profilePicture: Flow<ProfilePicture?> by lazy {
                original
                    .profilePicture
                    .contactsOnBunchItemProfilePictureMetrics()
            }

            override val contactsName: Flow<String> by lazy {
                original
                    .contactsName
                    .contactsOnBunchItemContactsNameMetrics()
            }

            /**
             * The property is named isAddButtonLoading, but its step function carries no "Is" in
             * its name; both refer to the same flow.
             */
            override val isAddButtonLoading: Flow<Boolean> by lazy {
                original
                    .isAddButtonLoading
                    .contactsOnBunchItemAddButtonLoadingMetrics()
            }

            override val diffableKey: DiffableKey by lazy {
                original
                    .diffableKey
            }

            /**
             * Recorded as "<path>.Add" TAPPED regardless of isAddButtonLoading, then forwarded.
             */
            override fun onAddTapped() {
                userActionTracker.userPerformedAction(metadata, "$path.Add", UserActionVerb.TAPPED)
                original.onAddTapped()
            }

        }

    }

}

// The flow steps the wrappers above call: lists are re-wrapped under the wrapper's path by the
// package's map flows; single values pass through unchanged.
private fun Flow<String>.addFriendsModalSearchTermMetrics(): Flow<String> = SearchTermMapFlow(this)
/**
 * Receives the root wrapper so the step can read its internal fields. Like the other list steps,
 * it is called only from inside a lazy block, so it runs once per wrapper.
 */
private fun Flow<List<AddFriendsModalViewModel.AddFriendSectionViewModel>>.addFriendsModalSectionsMetrics(viewModel: AddFriendsModalViewModelWithMetrics) = SectionsMapFlow(this, viewModel)
/**
 * The section wrapper is passed as a second argument; this and the similar list steps below are
 * the only ones that can see a path.
 */
private fun Flow<List<AddFriendsModalViewModel.AddFriendItemViewModel>>.addFriendSectionItemsMetrics(section: AddFriendsModalViewModelWithMetrics.AddFriendSectionViewModelWithMetrics) = AddFriendSectionItemsFlow(this, section)
/**
 * The single-value steps from here on take only the flow, and their declared return types keep the
 * element type unchanged.
 */
private fun Flow<FriendState>.addFriendFriendStateMetrics(): Flow<FriendState> = FriendStateFlow(this)
private fun Flow<Boolean>.addFriendIsRejectSuggestionButtonVisibleMetrics(): Flow<Boolean> = RejectSuggestionButtonVisibleFlow(this)
private fun Flow<Boolean>.addFriendIsAddButtonLoadingMetrics(): Flow<Boolean> = AddButtonLoadingFlow(this)
private fun Flow<Boolean>.addFriendIsAddButtonEnabledMetrics(): Flow<Boolean> = AddButtonEnabledFlow(this)
/**
 * Typed on AddFriendItemViewModel lists like the AddFriendSection step above, but it builds a
 * different flow class.
 */
private fun Flow<List<AddFriendsModalViewModel.AddFriendItemViewModel>>.findFriendsFromContactsSectionItemsMetrics(section: AddFriendsModalViewModelWithMetrics.FindFriendsFromContactsSectionViewModelWithMetrics) = FindFriendsFromContactsItemsFlow(this, section)
private fun Flow<Boolean>.findFriendsFromContactsItemIsNewMetrics(): Flow<Boolean> = FindFriendsItemIsNewFlow(this)
/**
 * Kotlin's Flow.map turns each emitted list into a new list in the same order, wrapping every
 * element with the section's tracker, instanceId and full path. New wrapper objects are therefore
 * made on each emission, and each runs its own init-time setMetadata.
 */
private fun Flow<List<AddFriendsModalViewModel.InviteContactsSectionViewModel.InviteContactItemViewModel>>.inviteContactsSectionItemsMetrics(section: AddFriendsModalViewModelWithMetrics.InviteContactsSectionViewModelWithMetrics) =
    map { items -> items.map { wrapViewModel(it, section.userActionTracker, section.instanceId, section.path) } }
private fun Flow<URI?>.inviteContactItemProfilePictureMetrics(): Flow<URI?> = InviteContactProfilePictureFlow(this)
private fun Flow<String>.inviteContactItemDisplayNameMetrics(): Flow<String> = DisplayNameFlow(this)
private fun Flow<Boolean>.inviteContactItemIsInviteLoadingMetrics(): Flow<Boolean> = InviteContactIsInviteLoadingFlow(this)
private fun Flow<List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel>>.shareProfileSectionItemsMetrics(section: AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics) = ShareProfileSectionItemsFlow(this, section)
private fun Flow<List<AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel>>.shareProfileItemItemsMetrics(item: AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics) = ShareProfileItemsFlow(this, item)
/**
 * Receives the users section wrapper, whose internal path and tracker are readable here for the
 * reason given at the root class.
 */
private fun Flow<List<AddFriendsModalViewModel.UsersOnBunchSectionViewModel.BunchUserItemViewModel>>.usersOnBunchSectionItemsMetrics(section: AddFriendsModalViewModelWithMetrics.UsersOnBunchSectionViewModelWithMetrics) = UsersOnBunchItemsMapFlow(this, section)
private fun Flow<String>.bunchUserItemDisplayNameMetrics(): Flow<String> = DisplayNameMapFlow(this)
private fun Flow<ProfilePicture>.bunchUserItemProfilePictureMetrics(): Flow<ProfilePicture> = ProfilePictureMapFlow(this)
private fun Flow<Int>.bunchUserItemMutualFriendsMetrics(): Flow<Int> = MutualFriendsMapFlow(this)
private fun Flow<String>.bunchUserItemUsernameMetrics(): Flow<String> = UsernameMapFlow(this)
private fun Flow<List<AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel.InviteContactsPermissionRequiredItemViewModel>>.inviteContactsPermissionRequiredSectionItemsMetrics(section: AddFriendsModalViewModelWithMetrics.InviteContactsPermissionRequiredSectionViewModelWithMetrics) = InviteContactsPermissionRequiredItemsFlow(this, section)
/**
 * The only list step named plainly ItemsMapFlow; it is given the suggested-friends section.
 */
private fun Flow<List<AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel>>.suggestedFriendsSectionItemsMetrics(section: AddFriendsModalViewModelWithMetrics.SuggestedFriendsSectionViewModelWithMetrics) = ItemsMapFlow(this, section)
private fun Flow<String>.suggestedFriendItemDisplayNameMetrics(): Flow<String> = SuggestedFriendDisplayNameFlow(this)
private fun Flow<ProfilePicture>.suggestedFriendItemProfilePictureMetrics(): Flow<ProfilePicture> = ProfilePictureFlow(this)
/**
 * The return type is inferred from StatusMapFlow rather than declared, as at 1424 for ActionType.
 */
private fun Flow<AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel.Status>.suggestedFriendItemStatusMetrics() = StatusMapFlow(this)
private fun Flow<List<AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel>>.friendsSectionItemsMetrics(section: AddFriendsModalViewModelWithMetrics.FriendsSectionViewModelWithMetrics): Flow<List<AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel>> = FriendsSectionItemsFlow(this, section)
/**
 * Same step class as the suggested item's picture at 1411, so both picture flows are built the
 * same way.
 */
private fun Flow<ProfilePicture>.friendItemProfilePictureMetrics(): Flow<ProfilePicture> = ProfilePictureFlow(this)
/**
 * Returns the very flow it is called on, so collecting the friend's displayName is collecting the
 * original's flow directly.
 */
private fun Flow<String?>.friendItemDisplayNameMetrics(): Flow<String?> = this
private fun Flow<Timestamp?>.friendItemLastSeenMetrics(): Flow<Timestamp?> = this
private fun Flow<Boolean>.friendItemIsNewFriendMetrics(): Flow<Boolean> = IsNewFriendFlow(this)
/**
 * Identity: the unread count flow is the original's, with no mapping or filtering.
 */
private fun Flow<Int>.friendItemUnreadMessageCountMetrics(): Flow<Int> = this
private fun Flow<Presence>.friendItemPresenceMetrics(): Flow<Presence> = this
private fun Flow<URL?>.friendItemGameIconUrlMetrics(): Flow<URL?> = GameIconUrlFlow(this)
private fun Flow<String?>.friendItemGameNameMetrics(): Flow<String?> = GameNameFlow(this)
private fun Flow<Boolean>.friendItemIsRoomLockedMetrics(): Flow<Boolean> = IsRoomLockedFlow(this)
/**
 * Identity: nullable location passes straight through.
 */
private fun Flow<SpaceLocation?>.friendItemLocationMetrics(): Flow<SpaceLocation?> = this
private fun Flow<AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType>.friendItemActionTypeMetrics() = FriendItemActionTypeFlow(this)
private fun Flow<Boolean>.friendItemIsActionButtonLoadingMetrics(): Flow<Boolean> = IsActionButtonLoadingFlow(this)
private fun Flow<Boolean>.friendItemIsActionButtonEnabledMetrics(): Flow<Boolean> = ActionButtonEnabledFlow(this)
/**
 * Same inline mapping as the invite-contacts step at 1396, applied to no-results items with that
 * section's path.
 */
private fun Flow<List<AddFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>>.noResultsSectionItemsMetrics(section: AddFriendsModalViewModelWithMetrics.NoResultsSectionViewModelWithMetrics) =
    map { items -> items.map { wrapViewModel(it, section.userActionTracker, section.instanceId, section.path) } }
/**
 * Identity: the no-results item exposes the original's search term flow as is.
 */
private fun Flow<String>.noResultsItemSearchTermMetrics(): Flow<String> = this
private fun Flow<List<AddFriendsModalViewModel.ContactsOnBunchSectionViewModel.ContactsOnBunchItemViewModel>>.contactsOnBunchSectionItemsMetrics(section: AddFriendsModalViewModelWithMetrics.ContactsOnBunchSectionViewModelWithMetrics) = ContactsOnBunchItemsFlow(this, section)
/**
 * Reuses DisplayNameFlow, the class also used by the invite contact's displayName at 1399.
 */
private fun Flow<String>.contactsOnBunchItemDisplayNameMetrics(): Flow<String> = DisplayNameFlow(this)
private fun Flow<ProfilePicture?>.contactsOnBunchItemProfilePictureMetrics(): Flow<ProfilePicture?> = this
private fun Flow<String>.contactsOnBunchItemContactsNameMetrics(): Flow<String> = ContactsNameFlow(this)
/**
 * Uses IsAddButtonLoadingFlow, while the add-friend model's loading flag at 1392 uses
 * AddButtonLoadingFlow; the two loading flags go through different classes.
 */
private fun Flow<Boolean>.contactsOnBunchItemAddButtonLoadingMetrics(): Flow<Boolean> = IsAddButtonLoadingFlow(this)
