/*
 * Wraps a SpaceVersionTooLowErrorViewModel so that each okay tap is logged as a TAPPED user action
 * before the wrapped model handles it. The screen metadata comes from a dotted path under the
 * parent screen's path, and it is also handed to the wrapped model.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class SpaceVersionTooLowErrorViewModelWithMetrics(private val original: SpaceVersionTooLowErrorViewModel, private val userActionTracker: UserActionTracker,
                                                  private val instanceId: Int, parentPath: String) : SpaceVersionTooLowErrorViewModel, ScreenMetadataProvider {

	/**
	 * With parentPath "Home.Space" this is "Home.Space.SpaceVersionTooLowError"; an empty
	 * parentPath makes this screen the root.
	 */
	private val path = if (parentPath.isEmpty()) "SpaceVersionTooLowError" else "$parentPath.SpaceVersionTooLowError"

	/**
	 * This block must stay below path's declaration, because the metadata getter reads path, which
	 * would not yet be initialized.
	 */
	init {
		(original as? ScreenMetadataAware)?.metadata = metadata
	}

	// Screen name is the last path segment, the root path segment is the first
	override val metadata: ScreenMetadata
		get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

	override fun onOkayTapped() {
		userActionTracker.userPerformedAction(metadata, "$path.Okay", UserActionVerb.TAPPED)
		original.onOkayTapped()
	}

}
