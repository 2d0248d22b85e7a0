/*
 * Wraps an EditGroupNameViewModel so that each user action is first reported to the
 * UserActionTracker and then passed on to the wrapped model. Its state flows pass through
 * unchanged. A single dot-separated path, built from the parent path, supplies the screen metadata
 * and prefixes every tracked element id.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class EditGroupNameViewModelWithMetrics(
    private val original: EditGroupNameViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : EditGroupNameViewModel, ScreenMetadataProvider {
    /**
     * For example, parent "Chat" gives "Chat.EditGroupName", and an empty parent gives just
     * "EditGroupName".
     */
    private val path = if (parentPath.isEmpty()) "EditGroupName" else "$parentPath.EditGroupName"

    /**
     * This block must stay below path, because the metadata getter reads path during construction.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override val groupName by lazy {
        original.groupName.map {
            it
        }
    }

    override val isSaveChangesLoading by lazy {
        original.isSaveChangesLoading.map {
            it
        }
    }

    override val isSaveChangesEnabled by lazy {
        original.isSaveChangesEnabled.map {
            it
        }
    }

    override val groupNameError by lazy {
        original.groupNameError.map {
            it
        }
    }

    override fun onGroupNameChanged(name: String) {
        // The action is tracked before it is forwarded, so it is recorded even if the wrapped call
        // throws.
        userActionTracker.userPerformedAction(metadata, "$path.GroupName", UserActionVerb.CHANGED)
        original.onGroupNameChanged(name)
    }

    override fun onSaveChangesTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.SaveChanges", UserActionVerb.TAPPED)
        original.onSaveChangesTapped()
    }
}
