/*
 * Wraps an add-group-members modal view model so that user actions are reported to a tracker
 * before being passed on. Calls such as search and save are logged with this modal's dotted path,
 * then forwarded to the wrapped instance. The search-term and total-selected flows pass values
 * through unchanged. Each emitted list of sections or selected friends is rebuilt with every
 * element wrapped by wrapViewModel under the same tracker, instance id and path, so nested actions
 * are tracked too. At construction the computed metadata is pushed into the wrapped instance when
 * it accepts it.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.FriendsSectionViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.NoResultsSectionViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.SelectedFriendItemViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.UserSectionViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.ZeroItemsSectionViewModel
import live.bunch.viewmodel.wrapViewModel

class AddGroupMembersModalViewModelWithMetrics(private val original: AddGroupMembersModalViewModel, private val userActionTracker: UserActionTracker, private val instanceId: Int, parentPath: String): AddGroupMembersModalViewModel, ScreenMetadataProvider {

    /**
     * For example, a parentPath of "Groups.Detail" gives "Groups.Detail.AddGroupMembersModal", and
     * an empty parentPath gives "AddGroupMembersModal".
     */
    private val path = if (parentPath.isEmpty()) "AddGroupMembersModal" else "$parentPath.AddGroupMembersModal"
    override val metadata: ScreenMetadata
        get() {
            // Recomputed on every read; the last segment is always "AddGroupMembersModal" and the
            // first is the root of the parent path, e.g. "Groups" for the path above, or
            // "AddGroupMembersModal" again when there is no parent.
            val lastPathSegment = path.split(".").last()
            val firstPathSegment = path.split(".").first()
            return ScreenMetadata(instanceId, lastPathSegment, firstPathSegment)
        }

    /**
     * Initializers run in declaration order, so this must stay below path; moved above it, the
     * metadata getter would split a null path.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    override fun onSearchTermChanged(searchTerm: String) {
        // Only the fact of a change is recorded, not the search text itself, and it is logged
        // before the wrapped instance handles it.
        userActionTracker.userPerformedAction(metadata, "$path.SearchTerm", UserActionVerb.CHANGED)
        original.onSearchTermChanged(searchTerm)
    }

    /**
     * The wrapper is built on first access and the same instance is returned afterwards.
     */
    override val searchTerm: Flow<String> by lazy {
        SearchTermMapped(original.searchTerm)
    }

    private class SearchTermMapped(private val source: Flow<String>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(SearchTermCollector(collector))
        }
    }

    private class SearchTermCollector(private val collector: FlowCollector<String>) : FlowCollector<String> {
        /**
         * Forwards each value as is, so collectors see exactly what the wrapped flow emits.
         */
        override suspend fun emit(value: String) {
            collector.emit(value)
        }
    }

    override fun onSaveTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Save", UserActionVerb.TAPPED)
        original.onSaveTapped()
    }

    override val totalSelected: Flow<Int> by lazy {
        TotalSelectedMapped(original.totalSelected)
    }

    private class TotalSelectedMapped(private val source: Flow<Int>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(TotalSelectedCollector(collector))
        }
    }

    private class TotalSelectedCollector(private val collector: FlowCollector<Int>) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            collector.emit(value)
        }
    }

    override val sections: Flow<List<UserSectionViewModel>> by lazy {
        SectionsMapped(original.sections)
    }

    /**
     * Declared inner because the collector it creates needs this instance's tracker, instance id
     * and path.
     */
    private inner class SectionsMapped(private val source: Flow<List<UserSectionViewModel>>) : Flow<List<UserSectionViewModel>> {
        override suspend fun collect(collector: FlowCollector<List<UserSectionViewModel>>) {
            source.collect(SectionsCollector(collector))
        }
    }

    // Wraps every section so that actions inside it are tracked under this modal's path.
    private inner class SectionsCollector(private val collector: FlowCollector<List<UserSectionViewModel>>) : FlowCollector<List<UserSectionViewModel>> {
        override suspend fun emit(value: List<UserSectionViewModel>) {
            // The list is mapped fresh on each emission, so element order and count match the
            // source list.
            collector.emit(value.map {
                when (it) {
                    is FriendsSectionViewModel -> wrapViewModel(it, userActionTracker, instanceId, path)
                    is NoResultsSectionViewModel -> wrapViewModel(it, userActionTracker, instanceId, path)
                    is ZeroItemsSectionViewModel -> wrapViewModel(it, userActionTracker, instanceId, path)
                    else -> throw(Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.FriendsSectionViewModel, live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.NoResultsSectionViewModel, live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.ZeroItemsSectionViewModel]."))
                }
            })
        }
    }

    override val selectedFriends: Flow<List<SelectedFriendItemViewModel>> by lazy {
        SelectedFriendsMapped(original.selectedFriends)
    }

    private inner class SelectedFriendsMapped(private val source: Flow<List<SelectedFriendItemViewModel>>) : Flow<List<SelectedFriendItemViewModel>> {
        override suspend fun collect(collector: FlowCollector<List<SelectedFriendItemViewModel>>) {
            source.collect(SelectedFriendsCollector(collector))
        }
    }

    private inner class SelectedFriendsCollector(private val collector: FlowCollector<List<SelectedFriendItemViewModel>>) : FlowCollector<List<SelectedFriendItemViewModel>> {
        override suspend fun emit(value: List<SelectedFriendItemViewModel>) {
            // Every selected friend item is wrapped on every emission, so items are rewrapped each
            // time the list changes.
            collector.emit(value.map { wrapViewModel(it, userActionTracker, instanceId, path) })
        }
    }
}
