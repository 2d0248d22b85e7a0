/*
 * Wraps a CreateGroupChatFailedRetryErrorViewModel so that Try again and Cancel taps are sent to
 * the user action tracker and then forwarded to the wrapped model. Control names extend a dotted
 * screen path taken from the parent path. The same metadata is given to the wrapped model when it
 * is ScreenMetadataAware.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

public class CreateGroupChatFailedRetryErrorViewModelWithMetrics(
  private val original: CreateGroupChatFailedRetryErrorViewModel,
  private val userActionTracker: UserActionTracker,
  private val instanceId: Int,
  parentPath: String
) : CreateGroupChatFailedRetryErrorViewModel, ScreenMetadataProvider {
    /**
     * For a parent "NewChat" the path is "NewChat.CreateGroupChatFailedRetryError"; an empty
     * parent leaves the bare screen name.
     */
    private val path = 
        when {
            parentPath.isEmpty() -> "CreateGroupChatFailedRetryError"
            else -> parentPath + ".CreateGroupChatFailedRetryError"
        }

    /**
     * Must run after path is assigned, because metadata is computed from it.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    /**
     * Not cached: each read splits the path and takes the last segment and the first segment. Both
     * are the same string when the parent path was empty.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

  /**
   * Records "<path>.TryAgain" first; the wrapped model then produces the retry result.
   */
  override fun onTryAgainTapped() {
    userActionTracker.userPerformedAction(
      screenMetadata = metadata,
      controlName = "$path.TryAgain",
      verb = UserActionVerb.TAPPED
    )
    original.onTryAgainTapped()
  }

  /**
   * Records "<path>.Cancel" first; the wrapped model then produces the cancel result.
   */
  override fun onCancelTapped() {
    userActionTracker.userPerformedAction(
      screenMetadata = metadata,
      controlName = "$path.Cancel",
      verb = UserActionVerb.TAPPED
    )
    original.onCancelTapped()
  }
}
