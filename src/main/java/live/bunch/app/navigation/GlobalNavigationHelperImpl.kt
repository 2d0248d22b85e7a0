/*
 * Dismisses every open dialog and bottom sheet by walking the main activity's nav host fragments
 * in reverse list order and calling dismissNow on each DialogFragment.
 */
package live.bunch.app.navigation

import live.bunch.app.MainActivity
import live.bunch.core.ActivityProvider
import live.bunch.viewmodel.navigation.GlobalNavigationHelper
import androidx.fragment.app.DialogFragment

class GlobalNavigationHelperImpl(
  private val activityProvider: ActivityProvider
): GlobalNavigationHelper {
  /**
   * Requires the current activity to be MainActivity; otherwise the cast throws
   * ClassCastException.
   */
  override fun cancelAllDialogsAndBottomSheets() {
    (activityProvider.requireActivity() as MainActivity)
      .navHostFragment
      .childFragmentManager
      .fragments.reversed().forEach {
      (it as? DialogFragment)?.dismissNow()
    }
  }
}
