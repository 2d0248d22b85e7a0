/*
 * Wraps an invite-friends modal view model and each of its nested section and item view models in
 * decorators that forward data to the wrapped object and report user actions to a
 * UserActionTracker. Each wrapper builds a dot-separated path by appending its own name to the
 * path it is given, and derives ScreenMetadata from that path. At construction it pushes that
 * metadata into the wrapped object if the object accepts it. Data flows are passed through
 * unchanged, while section item lists are rewrapped element by element, handing down the tracker,
 * the instanceId and the section's path. Action methods record an event named after the path plus
 * an action suffix, then call the original.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.viewmodel.lists.DiffableKey

/**
 * Implements both the modal interface and ScreenMetadataProvider, so it can replace the original
 * wherever an InviteFriendsModalViewModel is expected while also exposing its own metadata.
 */
class InviteFriendsModalViewModelWithMetrics(
    private val original: InviteFriendsModalViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String
) : InviteFriendsModalViewModel, ScreenMetadataProvider {

    /**
     * An empty parentPath yields just "InviteFriendsModal", and "A.B" yields
     * "A.B.InviteFriendsModal", whose metadata then has screen type "InviteFriendsModal" and
     * screen flow "A".
     */
    internal val path = if (parentPath.isEmpty()) "InviteFriendsModal" else "$parentPath.InviteFriendsModal"

    // Screen type is the last path segment, screen flow the first one.
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )

    /**
     * Property initializers and init blocks run in textual order, so this block must stay below
     * path; the metadata getter reads path, which would still be null if this block ran first.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    /**
     * Adds no tracked actions of its own; besides building the path and metadata it only forwards
     * diffableKey.
     */
    class ItemViewModelWithMetrics(
        private val original: InviteFriendsModalViewModel.ItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : InviteFriendsModalViewModel.ItemViewModel, ScreenMetadataProvider {

        /**
         * With an empty parentPath the path has one segment, so the screen type and screen flow
         * are both "Item".
         */
        internal val path = if (parentPath.isEmpty()) "Item" else "$parentPath.Item"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        /**
         * Read from the wrapped item on first access and cached for this wrapper's lifetime, so a
         * rebuilt wrapper reports the key of the item it wraps rather than a key of its own.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
    }

    /**
     * Wraps the no-results section and, through items, each of its entries.
     */
    class NoResultsSectionViewModelWithMetrics(
        private val original: InviteFriendsModalViewModel.NoResultsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : InviteFriendsModalViewModel.NoResultsSectionViewModel, ScreenMetadataProvider {

        internal val path =
            if (parentPath.isEmpty()) "NoResultsSection" else "$parentPath.NoResultsSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        // Each item is wrapped so its actions are tracked under this section's path.
        override val items: Flow<List<InviteFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>> by lazy {
            // Every emission of the original list produces fresh wrappers, and each construction
            // calls setMetadata on a ScreenMetadataAware item again. The items report to the same
            // tracker and share this section's instanceId.
            original.items.map { items ->
                items.map { NoResultsItemViewModelWithMetrics(it, userActionTracker, instanceId, path) }
            }
        }

        /**
         * The only action here is the add-friends tap, tracked under this item's path.
         */
        class NoResultsItemViewModelWithMetrics(
            private val original: InviteFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
        ) : InviteFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel,
            ScreenMetadataProvider {

            /**
             * Built from the section's path, so a section path of
             * "InviteFriendsModal.NoResultsSection" gives
             * "InviteFriendsModal.NoResultsSection.NoResultsItem", with screen type
             * "NoResultsItem" and screen flow "InviteFriendsModal".
             */
            internal val path =
                if (parentPath.isEmpty()) "NoResultsItem" else "$parentPath.NoResultsItem"

            override val metadata: ScreenMetadata
                get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first(),
                )

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val diffableKey: DiffableKey by lazy { original.diffableKey }

            override val searchTerm: Flow<String> by lazy {
                // The identity map passes each value through unchanged. Because of lazy, every
                // access returns the same Flow object, while each collector still collects the
                // original flow.
                original.searchTerm.map { it }
            }

            /**
             * Records an event named "<path>.AddFriends", for example
             * "InviteFriendsModal.NoResultsSection.NoResultsItem.AddFriends".
             */
            override fun onAddFriendsTapped() {
                userActionTracker.userPerformedAction(
                    metadata,
                    "$path.AddFriends",
                    UserActionVerb.TAPPED
                )
                // The event is recorded before the call is forwarded, so it comes ahead of
                // anything the original does in response.
                original.onAddFriendsTapped()
            }
        }
    }

    /**
     * Wraps the search-results section and its result rows.
     */
    class SearchResultsSectionViewModelWithMetrics(
        private val original: InviteFriendsModalViewModel.SearchResultsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : InviteFriendsModalViewModel.SearchResultsSectionViewModel, ScreenMetadataProvider {

        /**
         * Like every wrapper here, an empty parentPath leaves the path as the bare name
         * "SearchResultsSection".
         */
        internal val path = if (parentPath.isEmpty()) "SearchResultsSection" else "$parentPath.SearchResultsSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        override val items: Flow<List<InviteFriendsModalViewModel.SearchResultsSectionViewModel.SearchResultItemViewModel>> by lazy {
            // As with the other sections, rows are rewrapped on every emission and inherit this
            // section's path, tracker and instanceId.
            original.items.map { items ->
                items.map { SearchResultItemViewModelWithMetrics(it, userActionTracker, instanceId, path) }
            }
        }

        /**
         * Forwards every display flow of a result row unchanged and tracks two taps: profile and
         * wave.
         */
        class SearchResultItemViewModelWithMetrics(
            private val original: InviteFriendsModalViewModel.SearchResultsSectionViewModel.SearchResultItemViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
        ) : InviteFriendsModalViewModel.SearchResultsSectionViewModel.SearchResultItemViewModel,
            ScreenMetadataProvider {

            /**
             * For a section path "X.SearchResultsSection", this becomes
             * "X.SearchResultsSection.SearchResultItem".
             */
            internal val path = if (parentPath.isEmpty()) "SearchResultItem" else "$parentPath.SearchResultItem"

            override val metadata: ScreenMetadata
                get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first(),
                )

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val diffableKey: DiffableKey by lazy { original.diffableKey }

            /**
             * Each display flow below follows the same pattern: it is created lazily once per
             * wrapper and forwards values without change, including nulls from the nullable flows.
             */
            override val profilePicture: Flow<ProfilePicture> by lazy {
                original.profilePicture.map { it }
            }

            override val displayName: Flow<String> by lazy {
                original.displayName.map { it }
            }

            override val lastSeen: Flow<Timestamp?> by lazy {
                original.lastSeen.map { it }
            }

            override val isNewFriend: Flow<Boolean> by lazy {
                original.isNewFriend.map { it }
            }

            override val unreadMessageCount: Flow<Int> by lazy {
                original.unreadMessageCount.map { it }
            }

            override val presence: Flow<Presence> by lazy {
                original.presence.map { it }
            }

            override val gameIconUrl: Flow<URL?> by lazy {
                original.gameIconUrl.map { it }
            }

            override val gameName: Flow<String> by lazy {
                original.gameName.map { it }
            }

            override val isRoomLocked: Flow<Boolean> by lazy {
                original.isRoomLocked.map { it }
            }

            /**
             * The loading and enabled states come straight from the original; the wrapper does not
             * change them when a tap is tracked.
             */
            override val isActionButtonLoading: Flow<Boolean> by lazy {
                original.isActionButtonLoading.map { it }
            }

            override val isActionButtonEnabled: Flow<Boolean> by lazy {
                original.isActionButtonEnabled.map { it }
            }

            /**
             * Records "<path>.Profile" as TAPPED, then delegates.
             */
            override fun onProfileTapped() {
                userActionTracker.userPerformedAction(
                    metadata,
                    "$path.Profile",
                    UserActionVerb.TAPPED
                )
                // Delegation happens after tracking, so the tap is recorded even when the original
                // decides to ignore it.
                original.onProfileTapped()
            }

            /**
             * Records "<path>.Wave" as TAPPED before forwarding; no detail about which row was
             * waved at is added beyond the shared metadata and path.
             */
            override fun onWaveTapped() {
                userActionTracker.userPerformedAction(
                    metadata,
                    "$path.Wave",
                    UserActionVerb.TAPPED
                )
                original.onWaveTapped()
            }
        }
    }

    /**
     * Wraps the general section type, whose items are typed as Any.
     */
    class SectionViewModelWithMetrics(
        private val original: InviteFriendsModalViewModel.SectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : InviteFriendsModalViewModel.SectionViewModel, ScreenMetadataProvider {

        internal val path = if (parentPath.isEmpty()) "Section" else "$parentPath.Section"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        /**
         * Unlike the typed sections, items are passed through without wrapping, so actions on
         * these elements are not tracked by this wrapper.
         */
        override val items: Flow<List<Any>> by lazy {
            original.items.map { it }
        }
    }

    /**
     * Wraps the share section and each of its link items.
     */
    class ShareSectionViewModelWithMetrics(
        private val original: InviteFriendsModalViewModel.ShareSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : InviteFriendsModalViewModel.ShareSectionViewModel, ScreenMetadataProvider {

        internal val path = if (parentPath.isEmpty()) "ShareSection" else "$parentPath.ShareSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        /**
         * Each emission wraps every link item anew with this section's path.
         */
        override val items: Flow<List<InviteFriendsModalViewModel.ShareSectionViewModel.ShareSpaceLinkItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { ShareSpaceLinkItemViewModelWithMetrics(it, userActionTracker, instanceId, path) }
            }
        }

        /**
         * Tracks only the tap on the link item itself.
         */
        class ShareSpaceLinkItemViewModelWithMetrics(
            private val original: InviteFriendsModalViewModel.ShareSectionViewModel.ShareSpaceLinkItemViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
        ) : InviteFriendsModalViewModel.ShareSectionViewModel.ShareSpaceLinkItemViewModel,
            ScreenMetadataProvider {

            internal val path =
                if (parentPath.isEmpty()) "ShareSpaceLinkItem" else "$parentPath.ShareSpaceLinkItem"

            override val metadata: ScreenMetadata
                get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first(),
                )

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val diffableKey: DiffableKey by lazy { original.diffableKey }

            /**
             * The event name repeats "Item" after the item's own segment, for example
             * "X.ShareSection.ShareSpaceLinkItem.Item".
             */
            override fun onItemTapped() {
                userActionTracker.userPerformedAction(
                    metadata,
                    "$path.Item",
                    UserActionVerb.TAPPED
                )
                original.onItemTapped()
            }
        }
    }

    /**
     * Wraps the zero-state section and its items, following the same path and rewrapping rules as
     * the other sections.
     */
    class ZeroStateSectionViewModelWithMetrics(
        private val original: InviteFriendsModalViewModel.ZeroStateSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : InviteFriendsModalViewModel.ZeroStateSectionViewModel, ScreenMetadataProvider {

        internal val path =
            if (parentPath.isEmpty()) "ZeroStateSection" else "$parentPath.ZeroStateSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        init {
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        /**
         * The wrapped items are rebuilt per emission, so any state held by a previous wrapper is
         * not carried over; only the original item persists.
         */
        override val items: Flow<List<InviteFriendsModalViewModel.ZeroStateSectionViewModel.ZeroStateItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { ZeroStateItemViewModelWithMetrics(it, userActionTracker, instanceId, path) }
            }
        }

        /**
         * Tracks the share-link tap shown in the zero state.
         */
        class ZeroStateItemViewModelWithMetrics(
            private val original: InviteFriendsModalViewModel.ZeroStateSectionViewModel.ZeroStateItemViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
        ) : InviteFriendsModalViewModel.ZeroStateSectionViewModel.ZeroStateItemViewModel,
            ScreenMetadataProvider {

            internal val path = if (parentPath.isEmpty()) "ZeroStateItem" else "$parentPath.ZeroStateItem"

            override val metadata: ScreenMetadata
                get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first(),
                )

            init {
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val diffableKey: DiffableKey by lazy { original.diffableKey }

            /**
             * Records "<path>.ShareSpaceLink" as TAPPED, for example
             * "InviteFriendsModal.ZeroStateSection.ZeroStateItem.ShareSpaceLink", then forwards.
             */
            override fun onShareSpaceLinkTapped() {
                userActionTracker.userPerformedAction(
                    metadata,
                    "$path.ShareSpaceLink",
                    UserActionVerb.TAPPED
                )
                original.onShareSpaceLinkTapped()
            }
        }
    }

    /**
     * These three top-level flows are passed through unchanged and are not tracked; only the
     * callbacks below produce events.
     */
    override val searchTerm: Flow<String> by lazy {
        original.searchTerm.map { it }
    }

    override val gameTitle: Flow<String?> by lazy {
        original.gameTitle.map { it }
    }

    override val gameIconUrl: Flow<URL?> by lazy {
        original.gameIconUrl.map { it }
    }

    /**
     * Each section is wrapped by its own type with this modal's path, so its metadata reads e.g.
     * "InviteFriendsModal.ZeroStateSection" and its items are tracked. Wrappers are rebuilt on
     * every emission; the instanceId is passed down unchanged, so all nested wrappers report the
     * same instanceId.
     */
    override val sections: Flow<List<InviteFriendsModalViewModel.SectionViewModel>> by lazy {
        SectionsFlow(original.sections, this)
    }

    /**
     * The event carries only the path and the CHANGED verb, not the typed text. Each call records
     * one event, and the new term reaches the original only after tracking.
     */
    override fun onSearchTermChanged(searchTerm: String) {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.SearchTerm",
            UserActionVerb.CHANGED
        )
        original.onSearchTermChanged(searchTerm)
    }

    /**
     * Gaining and losing focus record the same "<path>.SearchFocus" event, because hasFocus is
     * forwarded to the original but not reported to the tracker.
     */
    override fun onSearchFocusChanged(hasFocus: Boolean) {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.SearchFocus",
            UserActionVerb.CHANGED
        )
        original.onSearchFocusChanged(hasFocus)
    }
}
