/*
 * Wraps a StartChatModalViewModel so that user actions are reported to a UserActionTracker before
 * being passed to the wrapped model. A dot-separated path built from the parent path names both
 * the tracked events and the screen metadata. Callbacks log first and then delegate. Flows are
 * mapped lazily, and list items are wrapped with the same tracker, instance id and path so that
 * nested views report under this screen.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.viewmodel.wrapViewModel

class StartChatModalViewModelWithMetrics(
    private val original: StartChatModalViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String
) : StartChatModalViewModel, ScreenMetadataProvider {

    /**
     * An empty parentPath gives "StartChatModal", and "Home" gives "Home.StartChatModal".
     */
    internal val path: String = if(parentPath.isEmpty()) {"StartChatModal"}else {"$parentPath.StartChatModal"}

    /**
     * Runs after path is set, because metadata reads path; models that are not ScreenMetadataAware
     * receive nothing.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Rebuilt on each read: "Home.StartChatModal" yields "StartChatModal" then "Home", while a
     * root path yields "StartChatModal" twice.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    override fun onSearchTermChanged(searchTerm: String) {
        // Logged before delegating, so the action is tracked even if the wrapped model then
        // throws.
        userActionTracker.userPerformedAction(
            metadata,
            "$path.SearchTerm",
            UserActionVerb.CHANGED
        )
        original.onSearchTermChanged(searchTerm)
    }

    override fun onSaveTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Save",
            UserActionVerb.TAPPED
        )
        original.onSaveTapped()
    }

    /**
     * The lazy delegate returns one mapped flow instance on every access.
     */
    override val searchTerm: Flow<String> by lazy {
        original.searchTerm.map { it }
    }

    override val totalSelected: Flow<Int> by lazy {
        original.totalSelected.map { it }
    }

    // Each section is wrapped so that user actions inside it are tracked under this screen's path
    override val sections: Flow<List<SelectFriendsModalViewModel.UserSectionViewModel>> by lazy {
        // Any section outside the three listed types throws when that list is emitted, which fails
        // the collecting flow.
        original.sections.map { items ->
            items.map { model ->
                when (model) {
                    is SelectFriendsModalViewModel.FriendsSectionViewModel ->
                        model.wrapViewModel(userActionTracker, instanceId, path)
                    is SelectFriendsModalViewModel.NoResultsSectionViewModel ->
                        model.wrapViewModel(userActionTracker, instanceId, path)
                    is SelectFriendsModalViewModel.ZeroItemsSectionViewModel ->
                        model.wrapViewModel(userActionTracker, instanceId, path)
                    else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.FriendsSectionViewModel, live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.NoResultsSectionViewModel, live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.ZeroItemsSectionViewModel].")
                }
            }
        }
    }

    override val selectedFriends: Flow<List<SelectFriendsModalViewModel.SelectedFriendItemViewModel>> by lazy {
        // Wrapping happens again on every emission, so each list holds newly wrapped items.
        original.selectedFriends.map { items ->
            items.map { model -> model.wrapViewModel(userActionTracker, instanceId, path) }
        }
    }
}
