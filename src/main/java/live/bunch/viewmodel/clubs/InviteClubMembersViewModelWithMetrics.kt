/*
 * Decorates the club-invite screen's view model and each nested section and row view model so that
 * user actions are reported to a UserActionTracker before being passed on. Each wrapper holds the
 * wrapped instance, the shared tracker and instance id, and a dotted path built from its parent's
 * path. Sections and items are re-wrapped as they are emitted, with the parent's path, so the path
 * grows one segment per level. Every other flow or value is read from the wrapped instance
 * unchanged. Action methods first record an event named after the path and then delegate.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.wrapAnyViewModel

/**
 * The tracker and instanceId are handed unchanged to every nested wrapper, so all events from one
 * screen share one instance id.
 */
class InviteClubMembersViewModelWithMetrics(
    private val original: InviteClubMembersViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String
) : InviteClubMembersViewModel, ScreenMetadataProvider {
        /**
         * With parentPath "Clubs" this yields "Clubs.InviteClubMembers". With an empty parentPath
         * it is just "InviteClubMembers", with no leading dot.
         */
        internal val path = if (parentPath.isEmpty()) "InviteClubMembers" else "$parentPath.InviteClubMembers"

        /**
         * This must stay below the path declaration, because initializers run in declaration order
         * and the metadata getter reads path. Wrapped instances that are not ScreenMetadataAware
         * are skipped silently.
         */
        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        /**
         * Recomputed on every read, not cached. For path "Clubs.InviteClubMembers" the screen name
         * is "InviteClubMembers" and the bunch name is "Clubs". With a single segment, both are
         * that segment.
         */
        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val bunchName = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                screenName,
                bunchName
            )
        }
    /**
     * The identity map emits exactly what the wrapped flow emits. The lazy delegate builds this
     * flow once, on first access, and returns the same instance afterwards.
     */
    override val searchTerm: Flow<String?> by lazy {
        original.searchTerm.map { x -> x }
    }
    override val isTitleSectionVisible: Flow<Boolean> by lazy {
        original.isTitleSectionVisible.map { x -> x }
    }
    /**
     * Each emitted section list is wrapped anew, so every emission yields fresh wrapper instances
     * whose path extends this one, e.g. "InviteClubMembers.FriendsSection".
     */
    override val sections: Flow<List<InviteClubMembersViewModel.SectionViewModel>> by lazy {
        // Each section gets the wrapper of its own type (friends, users on Bunch, no results).
        original.sections.map { x -> x.map { y -> wrapAnyViewModel(y, userActionTracker, instanceId, path) } }
    }
    override val memberCount: Flow<Int> by lazy {
        original.memberCount.map { x -> x }
    }
    override val showMemberCountInTitle: Flow<Boolean> by lazy {
        original.showMemberCountInTitle.map { x -> x }
    }
    /**
     * Read from the wrapped instance on first access and cached. Any later change on the wrapped
     * side is not seen here.
     */
    override val maxMemberCount: Int by lazy {
        original.maxMemberCount
    }

    /**
     * Wraps a friends section so that its rows are created under the path
     * "<parent>.FriendsSection".
     */
    class FriendsSectionViewModelWithMetrics(
        private val original: InviteClubMembersViewModel.FriendsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : InviteClubMembersViewModel.FriendsSectionViewModel, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "FriendsSection" else "$parentPath.FriendsSection"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val bunchName = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                screenName,
                bunchName
            )
        }
        /**
         * The rows get this section's path as their parent, so an invite row inside it ends with
         * "FriendsSection.InviteUser".
         */
        override val items: Flow<List<InviteClubMembersViewModel.ItemViewModel>> by lazy {
            // Each item gets the wrapper of its own type, so the list finds its row type.
            original.items.map { x -> x.map { y -> wrapAnyViewModel(y, userActionTracker, instanceId, path) } }
        }
        /**
         * Taken once from the wrapped instance. List diffing therefore sees the same key as for
         * the unwrapped section.
         */
        override val diffableKey: live.bunch.viewmodel.lists.DiffableKey by lazy {
            original.diffableKey
        }
    }

    /**
     * Wraps a single invitable user row. Its two tap handlers are the only methods in this row
     * wrapper that report events.
     */
    class InviteUserViewModelWithMetrics(
        private val original: InviteClubMembersViewModel.InviteUserViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : InviteClubMembersViewModel.InviteUserViewModel, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "InviteUser" else "$parentPath.InviteUser"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val bunchName = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                screenName,
                bunchName
            )
        }
        /**
         * These six flows pass the wrapped values through untouched. Only the taps below add
         * tracking.
         */
        override val inviteState: Flow<InviteClubMembersViewModel.InviteState> by lazy {
            original.inviteState.map { x -> x }
        }
        override val profilePicture: Flow<ProfilePicture?> by lazy {
            original.profilePicture.map { x -> x }
        }
        override val displayName: Flow<String?> by lazy {
            original.displayName.map { x -> x }
        }
        override val username: Flow<String?> by lazy {
            original.username.map { x -> x }
        }
        override val isActionButtonEnabled: Flow<Boolean> by lazy {
            original.isActionButtonEnabled.map { x -> x }
        }
        override val isLoading: Flow<Boolean> by lazy {
            original.isLoading.map { x -> x }
        }
        override val diffableKey: live.bunch.viewmodel.lists.DiffableKey by lazy {
            original.diffableKey
        }

        /**
         * The event is recorded before delegating, so it is logged even if the wrapped handler
         * throws. With parentPath "InviteClubMembers.FriendsSection", the event name is
         * "InviteClubMembers.FriendsSection.InviteUser.InviteButton", with screen name
         * "InviteUser" and bunch name "InviteClubMembers".
         */
        override fun onInviteButtonTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.InviteButton", UserActionVerb.TAPPED)
            original.onInviteButtonTapped()
        }
        /**
         * Uses the same order as the invite tap: record the TAPPED event under
         * "<path>.ProfilePicture", then forward.
         */
        override fun onProfilePictureTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.ProfilePicture", UserActionVerb.TAPPED)
            original.onProfilePictureTapped()
        }
    }

    /**
     * A generic row wrapper that adds nothing beyond metadata propagation and the forwarded
     * diffable key. It has no actions to track.
     */
    class ItemViewModelWithMetrics(
        private val original: InviteClubMembersViewModel.ItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : InviteClubMembersViewModel.ItemViewModel, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "Item" else "$parentPath.Item"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val bunchName = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                screenName,
                bunchName
            )
        }
        override val diffableKey: live.bunch.viewmodel.lists.DiffableKey by lazy {
            original.diffableKey
        }
    }

    /**
     * Wraps a loading placeholder row. Like the generic row, it only propagates metadata and
     * forwards the key.
     */
    class LoadingItemViewModelWithMetrics(
        private val original: InviteClubMembersViewModel.LoadingItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : InviteClubMembersViewModel.LoadingItemViewModel, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "LoadingItem" else "$parentPath.LoadingItem"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val bunchName = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                screenName,
                bunchName
            )
        }
        override val diffableKey: live.bunch.viewmodel.lists.DiffableKey by lazy {
            original.diffableKey
        }
    }

    /**
     * Wraps the empty-result row. Its searchTerm flow is forwarded, so the row can show the term
     * that produced no matches.
     */
    class NoResultsItemViewModelWithMetrics(
        private val original: InviteClubMembersViewModel.NoResultsItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : InviteClubMembersViewModel.NoResultsItemViewModel, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "NoResultsItem" else "$parentPath.NoResultsItem"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val bunchName = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                screenName,
                bunchName
            )
        }
        override val searchTerm: Flow<String?> by lazy {
            original.searchTerm.map { x -> x }
        }
        override val diffableKey: live.bunch.viewmodel.lists.DiffableKey by lazy {
            original.diffableKey
        }
    }

    /**
     * Wraps the no-results section. Its rows are wrapped with this section's path, as in the other
     * sections.
     */
    class NoResultsSectionViewModelWithMetrics(
        private val original: InviteClubMembersViewModel.NoResultsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : InviteClubMembersViewModel.NoResultsSectionViewModel, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "NoResultsSection" else "$parentPath.NoResultsSection"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val bunchName = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                screenName,
                bunchName
            )
        }
        override val items: Flow<List<InviteClubMembersViewModel.ItemViewModel>> by lazy {
            // A fresh list of wrappers is built for each emitted list. Wrapper identity therefore
            // differs between emissions, while the diffable keys come from the wrapped rows.
            original.items.map { x -> x.map { y -> wrapAnyViewModel(y, userActionTracker, instanceId, path) } }
        }
        override val diffableKey: live.bunch.viewmodel.lists.DiffableKey by lazy {
            original.diffableKey
        }
    }

    /**
     * A generic section wrapper. Unlike the other sections, it does not map its rows itself.
     */
    class SectionViewModelWithMetrics(
        private val original: InviteClubMembersViewModel.SectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : InviteClubMembersViewModel.SectionViewModel, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "Section" else "$parentPath.Section"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val bunchName = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                screenName,
                bunchName
            )
        }
        override val items: Flow<List<InviteClubMembersViewModel.ItemViewModel>> by lazy {
            // The wrapped items flow and this wrapper are handed to
            // InviteClubMembersSectionItemsFlow, which produces the emitted rows.
            InviteClubMembersSectionItemsFlow(original.items, this)
        }
        override val diffableKey: live.bunch.viewmodel.lists.DiffableKey by lazy {
            original.diffableKey
        }
    }

    /**
     * Wraps the section of other app users. Its rows are created under
     * "<parent>.UsersOnBunchSection".
     */
    class UsersOnBunchSectionViewModelWithMetrics(
        private val original: InviteClubMembersViewModel.UsersOnBunchSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : InviteClubMembersViewModel.UsersOnBunchSectionViewModel, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "UsersOnBunchSection" else "$parentPath.UsersOnBunchSection"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val bunchName = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                screenName,
                bunchName
            )
        }
        override val items: Flow<List<InviteClubMembersViewModel.ItemViewModel>> by lazy {
            // Rows are re-wrapped per emission with this section's path, in the same way as the
            // friends section.
            original.items.map { x -> x.map { y -> wrapAnyViewModel(y, userActionTracker, instanceId, path) } }
        }
        override val diffableKey: live.bunch.viewmodel.lists.DiffableKey by lazy {
            original.diffableKey
        }
    }
    /**
     * Recorded as TAPPED under "<path>.ShareThisClub" before the wrapped handler runs.
     */
    override fun onShareThisClubTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ShareThisClub", UserActionVerb.TAPPED)
        original.onShareThisClubTapped()
    }
    /**
     * One CHANGED event is recorded per call, with no deduplication. The typed term itself is not
     * included in the event and only reaches the wrapped instance.
     */
    override fun onSearchTermChanged(searchTerm: String?) {
        userActionTracker.userPerformedAction(metadata, "$path.SearchTerm", UserActionVerb.CHANGED)
        original.onSearchTermChanged(searchTerm)
    }

    /**
     * Gaining and losing focus both record the same CHANGED event. The hasFocus value is passed
     * only to the wrapped instance, so the event does not tell the two apart.
     */
    override fun onIsSearchFocusChanged(hasFocus: Boolean) {
        userActionTracker.userPerformedAction(metadata, "$path.IsSearchFocus", UserActionVerb.CHANGED)
        original.onIsSearchFocusChanged(hasFocus)
    }
}
