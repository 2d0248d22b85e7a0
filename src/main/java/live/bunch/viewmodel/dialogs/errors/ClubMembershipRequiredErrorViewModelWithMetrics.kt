/*
 * Wraps a ClubMembershipRequiredErrorViewModel so that each Okay tap is reported to the user
 * action tracker and then forwarded to the wrapped model. A dotted path built from the parent path
 * names the screen and its controls. The same screen metadata is also handed to the wrapped model
 * when it accepts it.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

public class ClubMembershipRequiredErrorViewModelWithMetrics(
  private val original: ClubMembershipRequiredErrorViewModel,
  private val userActionTracker: UserActionTracker,
  private val instanceId: Int,
  parentPath: String
) : ClubMembershipRequiredErrorViewModel, ScreenMetadataProvider {
    /**
     * With parent "Home" the path is "Home.ClubMembershipRequiredError". With an empty parent it
     * is just "ClubMembershipRequiredError".
     */
    private val path = 
        when {
            parentPath.isEmpty() -> "ClubMembershipRequiredError"
            else -> parentPath + ".ClubMembershipRequiredError"
        }

    /**
     * Runs after path is set, which metadata needs; a ScreenMetadataAware wrapped model receives
     * the metadata here.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    /**
     * Rebuilt on each read from the last and first path segments, e.g.
     * "Home.ClubMembershipRequiredError" yields ClubMembershipRequiredError and Home. With no
     * parent, both are the screen name.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

  /**
   * The tap is tracked before delegating, so it is recorded even if the wrapped handler throws.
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
