/*
 * Decorates a GroupChatFeatureDiscoveryViewModel so each tap is reported to the action tracker
 * under a dotted path before the call reaches the wrapped model. The same path also feeds the
 * screen metadata, which is pushed into the wrapped model when it accepts metadata.
 */
package live.bunch.viewmodel.chat

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class GroupChatFeatureDiscoveryViewModelWithMetrics(
    private val original: GroupChatFeatureDiscoveryViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : GroupChatFeatureDiscoveryViewModel,
    ScreenMetadataProvider {

	/**
	 * Example: parent "Chats" gives "Chats.GroupChatFeatureDiscovery"; an empty parent gives just
	 * "GroupChatFeatureDiscovery", with no leading dot.
	 */
	private val path = "${parentPath}${if (parentPath.isEmpty()) "" else "."}GroupChatFeatureDiscovery"

	/**
	 * Must stay below path: the metadata getter reads path, which would still be null if this
	 * block ran first.
	 */
	init {
		(original as? ScreenMetadataAware)?.metadata = metadata
	}

    /**
     * Rebuilt on each read from the first and last dot segments; for
     * "Chats.GroupChatFeatureDiscovery" these are "Chats" and "GroupChatFeatureDiscovery", and
     * with an empty parent both are the same name.
     */
    override val metadata: ScreenMetadata
    	get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override fun onCreateGroupTapped() {
        // Tracked before delegating, so the tap is recorded even if the wrapped handler throws.
        userActionTracker.userPerformedAction(metadata, "${path}.CreateGroup", UserActionVerb.TAPPED)
        original.onCreateGroupTapped()
    }

    override fun onLaterTapped() {
        userActionTracker.userPerformedAction(metadata, "${path}.Later", UserActionVerb.TAPPED)
        original.onLaterTapped()
    }

}
