/*
 * Wraps a PostPartyFriendingViewModel so that taps are reported to a UserActionTracker before
 * being passed to the wrapped model. Each wrapper builds a dotted path from its parent path and
 * derives ScreenMetadata from it. When the wrapped model is ScreenMetadataAware, it receives that
 * metadata. State flows pass through unchanged, and each suggested friend is wrapped with the same
 * tracker, instance id and this path.
 */
package live.bunch.viewmodel.party.dialogs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.wrapAnyViewModel

class PostPartyFriendingViewModelWithMetrics(
    private val original: PostPartyFriendingViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : PostPartyFriendingViewModel, ScreenMetadataProvider {
    /**
     * Recomputed on each read: the last path segment is the screen and the first is the root, so
     * parent "Party" gives "PostPartyFriending" and "Party", while an empty parent gives
     * "PostPartyFriending" for both.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )
    class SuggestedFriendViewModelWithMetrics(
        private val original: PostPartyFriendingViewModel.SuggestedFriendViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : PostPartyFriendingViewModel.SuggestedFriendViewModel, ScreenMetadataProvider {
        private val path = if (parentPath.isEmpty()) "SuggestedFriend" else "$parentPath.SuggestedFriend"
        // Must stay below path's declaration, because Kotlin runs initializers in textual order
        // and metadata reads path.
        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        // The identity map emits the same values, and lazy builds the mapped flow once per
        // wrapper, on first access.
        override val username: Flow<String> by lazy {
            original.username.map { it }
        }
        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }
        override val profilePicture: Flow<ProfilePicture> by lazy {
            original.profilePicture.map { it }
        }
        override val isSelected: Flow<Boolean> by lazy {
            original.isSelected.map { it }
        }

        // Records the tap before delegating, so the event is logged even if the wrapped handler
        // throws.
        override fun onSuggestedFriendTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.SuggestedFriend", UserActionVerb.TAPPED)
            original.onSuggestedFriendTapped()
        }

    }

    private val path = if (parentPath.isEmpty()) "PostPartyFriending" else "$parentPath.PostPartyFriending"
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    override val isLoading: Flow<Boolean> by lazy {
        original.isLoading.map { it }
    }

    /**
     * Each emitted list is wrapped element by element, so every emission creates new wrapper
     * objects.
     */
    override val suggestedFriends: Flow<List<PostPartyFriendingViewModel.SuggestedFriendViewModel>> by lazy {
        original.suggestedFriends.map { suggestedFriends ->
            suggestedFriends.map{ suggestedFriend ->
                suggestedFriend.wrapAnyViewModel(userActionTracker, instanceId, path)
            }
        }
    }

    override fun onAddFriendsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.AddFriends", UserActionVerb.TAPPED)
        original.onAddFriendsTapped()
    }
}
