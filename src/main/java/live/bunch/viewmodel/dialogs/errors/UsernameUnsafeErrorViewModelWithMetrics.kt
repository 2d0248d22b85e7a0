/*
 * Wraps a UsernameUnsafeErrorViewModel to log okay taps with screen metadata before delegating,
 * and shares that metadata with the wrapped model if it is ScreenMetadataAware.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class UsernameUnsafeErrorViewModelWithMetrics(private val original: UsernameUnsafeErrorViewModel, private val userActionTracker: UserActionTracker,
                                              private val instanceId: Int, parentPath: String) : UsernameUnsafeErrorViewModel, ScreenMetadataProvider {

	/**
	 * An empty parentPath makes this screen the root, so the metadata's screen name and root are
	 * both "UsernameUnsafeError".
	 */
	private val path = if (parentPath.isEmpty()) "UsernameUnsafeError" else "$parentPath.UsernameUnsafeError"

	init {
		(original as? ScreenMetadataAware)?.metadata = metadata
	}

	// Screen name is the last path segment, the root path segment is the first
	override val metadata: ScreenMetadata
		get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

	override fun onOkayTapped() {
		// The action name is the path plus ".Okay", so at the root it is
		// "UsernameUnsafeError.Okay".
		userActionTracker.userPerformedAction(metadata, "$path.Okay", UserActionVerb.TAPPED)
		original.onOkayTapped()
	}

}
