/*
 * Wraps a blocked-users view model, its sections and its items in decorators that pass their data
 * flows through unchanged and report taps to a UserActionTracker. Each wrapper appends its own
 * segment to the parent's dot-separated path and hands its ScreenMetadata to the wrapped object if
 * that object accepts it. Children are wrapped through wrapViewModel, which receives the wrapper's
 * path, so paths nest level by level.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.wrapViewModel

class BlockedUsersViewModelWithMetrics(
    private val original: BlockedUsersViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : BlockedUsersViewModel, ScreenMetadataProvider {
    /**
     * An empty parent avoids a leading dot: "" gives "BlockedUsers", and "Settings" gives
     * "Settings.BlockedUsers".
     */
    private val path = if(parentPath.isEmpty()) "BlockedUsers" else "$parentPath.BlockedUsers"
    
    /**
     * Initializers run in declaration order, so this block must stay below path, because reading
     * metadata reads path.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Rebuilt on each read from the first and last path segments: "Settings.BlockedUsers" gives
     * "BlockedUsers" and then "Settings".
     */
    override val metadata: ScreenMetadata get() = ScreenMetadata(
        instanceId,
        path.split(".").last(),
        path.split(".").first()
    )
    
    /**
     * The lazy delegate builds the mapped flow only once, but each emitted list produces fresh
     * wrapper objects.
     */
    override val sections: Flow<List<BlockedUsersViewModel.SectionViewModel>> by lazy { 
        original.sections.map { 
            it.map { item ->  wrapViewModel(item, userActionTracker, instanceId, path) } 
        } 
    }

    class SectionViewModelWithMetrics(
        private val original: BlockedUsersViewModel.SectionViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : BlockedUsersViewModel.SectionViewModel, ScreenMetadataProvider {
        private val path = if(parentPath.isEmpty()) "Section" else "$parentPath.Section"
        
        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )
    
        override val items: Flow<List<BlockedUsersViewModel.ItemViewModel>> by lazy {
            original.items.map {
                it.map { item -> wrapViewModel(item, userActionTracker, instanceId, path) }
            }
        }
        /**
         * Forwards the wrapped key, so list diffing sees the same identity with or without the
         * wrapper.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }

    }
    
    class ItemViewModelWithMetrics(
        private val original: BlockedUsersViewModel.ItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : BlockedUsersViewModel.ItemViewModel, ScreenMetadataProvider {
            
        private val path = if(parentPath.isEmpty()) "Item" else "$parentPath.Item"
        
        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )
        /**
         * map { it } re-emits each value unchanged.
         */
        override val profilePicture: Flow<ProfilePicture> by lazy { original.profilePicture.map { it } }
        override val displayName: Flow<String?> by lazy { original.displayName.map { it } }
        override val username: Flow<String> by lazy { original.username.map { it } }
        private val unblockLoading: Flow<Boolean> by lazy { original.isUnblockLoading().map { it } }
        override fun isUnblockLoading() = unblockLoading
        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        override fun onItemTapped() { 
            // The action name adds one more segment, so a path ending ".Section.Item" records
            // ".Section.Item.Item". Tracking happens before delegation, so the tap is recorded
            // even if the wrapped handler throws.
            userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)        
            original.onItemTapped() }
        override fun onUnblockTapped() { 
            userActionTracker.userPerformedAction(metadata, "$path.Unblock", UserActionVerb.TAPPED)        
            original.onUnblockTapped() }
    } 
}
