/*
 * Decorates an UpgradeToJoinSpaceErrorViewModel so that each tap is logged as a TAPPED user action
 * under a path-derived name before the wrapped model handles it. The same metadata is pushed into
 * the wrapped model when it is ScreenMetadataAware.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class UpgradeToJoinSpaceErrorViewModelWithMetrics(private val original: UpgradeToJoinSpaceErrorViewModel, private val userActionTracker: UserActionTracker,
												  private val instanceId: Int, parentPath: String) : UpgradeToJoinSpaceErrorViewModel, ScreenMetadataProvider {

	/**
	 * A parentPath of "Lobby" gives "Lobby.UpgradeToJoinSpaceError", whose metadata has screen
	 * name "UpgradeToJoinSpaceError" and root "Lobby".
	 */
	private val path = if (parentPath.isEmpty()) "UpgradeToJoinSpaceError" else "$parentPath.UpgradeToJoinSpaceError"

	/**
	 * Must stay below path's declaration, since the metadata getter reads path.
	 */
	init {
		(original as? ScreenMetadataAware)?.metadata = metadata
	}

	// Screen name is the last path segment, the root path segment is the first
	override val metadata: ScreenMetadata
		get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

	override fun onUpgradeTapped() {
		userActionTracker.userPerformedAction(metadata, "$path.Upgrade", UserActionVerb.TAPPED)
		original.onUpgradeTapped()
	}

	override fun onNoThanksTapped() {
		userActionTracker.userPerformedAction(metadata, "$path.NoThanks", UserActionVerb.TAPPED)
		original.onNoThanksTapped()
	}

}
