/*
 * Decorates a ContactsPermissionRequiredViewModel so that the Maybe later and Settings taps are
 * each logged with the user action tracker before reaching the wrapped model. Both controls share
 * one dotted screen path derived from the parent path. The screen metadata built from that path is
 * copied into the wrapped model if it is ScreenMetadataAware.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

public class ContactsPermissionRequiredViewModelWithMetrics(
  private val original: ContactsPermissionRequiredViewModel,
  private val userActionTracker: UserActionTracker,
  private val instanceId: Int,
  parentPath: String
) : ContactsPermissionRequiredViewModel, ScreenMetadataProvider {
    /**
     * An empty parent gives "ContactsPermissionRequired"; a parent such as "Onboarding" gives
     * "Onboarding.ContactsPermissionRequired".
     */
    private val path = 
        when {
            parentPath.isEmpty() -> "ContactsPermissionRequired"
            else -> parentPath + ".ContactsPermissionRequired"
        }

    /**
     * Depends on path being initialised first, since the metadata getter splits it.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    /**
     * Splits the path twice per read, using the last segment and the first. For
     * "Onboarding.ContactsPermissionRequired" that yields ContactsPermissionRequired and
     * Onboarding.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

  /**
   * Logs the tap as "<path>.MaybeLater" before the wrapped model handles it.
   */
  override fun onMaybeLaterTapped() {
    userActionTracker.userPerformedAction(
      screenMetadata = metadata,
      controlName = "$path.MaybeLater",
      verb = UserActionVerb.TAPPED
    )
    original.onMaybeLaterTapped()
  }

  /**
   * Logs the tap as "<path>.Settings" before the wrapped model handles it, in the same order as
   * the other action.
   */
  override fun onSettingsTapped() {
    userActionTracker.userPerformedAction(
      screenMetadata = metadata,
      controlName = "$path.Settings",
      verb = UserActionVerb.TAPPED
    )
    original.onSettingsTapped()
  }
}
