package live.bunch.viewmodel.safety

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

/**
 * Decorates an AccountTerminationViewModel so that user actions are reported to the tracker before
 * the wrapped view model handles them.
 */
class AccountTerminationViewModelWithMetrics(
    private val original: AccountTerminationViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : AccountTerminationViewModel, ScreenMetadataProvider {

  /**
   * An empty parent path makes this screen the root, so the path never starts with a dot.
   */
  private val path = if (parentPath.isEmpty()) "AccountTermination" else "$parentPath.AccountTermination"

  init {
    // pass the AccountTermination screen metadata to the wrapped view model if it accepts it
    (original as? ScreenMetadataAware)?.setMetadata(metadata)
  }

  /**
   * For "Home.AccountTermination" this gives screen "AccountTermination" and root "Home"; with no
   * parent both parts are "AccountTermination".
   */
  override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

  override fun onReadyForUnity() {
    original.onReadyForUnity()
  }

  /**
   * The tap is tracked first, so it is reported even if the wrapped handler throws.
   */
  override fun onRequestReviewTapped() {
    // report the user action event
    userActionTracker.userPerformedAction(metadata, "$path.RequestReview", UserActionVerb.TAPPED)
    // handle the button tap
    original.onRequestReviewTapped()
  }
}
