/*
 * Adds tracking to a ClubSpaceFullErrorViewModel by recording each Okay tap with the user action
 * tracker and then delegating to the wrapped model. The screen's dotted path is derived once from
 * the parent path. The metadata built from it is pushed into a ScreenMetadataAware wrapped model
 * at construction.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

public class ClubSpaceFullErrorViewModelWithMetrics(
  private val original: ClubSpaceFullErrorViewModel,
  private val userActionTracker: UserActionTracker,
  private val instanceId: Int,
  parentPath: String
) : ClubSpaceFullErrorViewModel, ScreenMetadataProvider {
    /**
     * With an empty parent the path is the bare screen name; otherwise it is joined with a dot,
     * e.g. "Chat.ClubSpaceFullError".
     */
    private val path = 
        when {
            parentPath.isEmpty() -> "ClubSpaceFullError"
            else -> parentPath + ".ClubSpaceFullError"
        }

    /**
     * The path is declared above, so it is already set when metadata is read here.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    /**
     * Recomputed on every access: the last segment and the first segment of the path, the same
     * value when there is no parent.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

  /**
   * The control name becomes "<path>.Okay", and the tracking call precedes the delegation.
   */
  override fun onOkayTapped() {
    userActionTracker.userPerformedAction(
      screenMetadata = metadata,
      controlName = "$path.Okay",
      verb = UserActionVerb.TAPPED
    )
    original.onOkayTapped()
  }
}
