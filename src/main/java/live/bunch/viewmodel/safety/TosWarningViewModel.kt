package live.bunch.viewmodel.safety

import kotlinx.coroutines.flow.Flow

/**
 * View model responsible for displaying Terms of Service violation warning.
 */
interface TosWarningViewModel {

  /**
   * Emits `true` when processing data for the view, `false` otherwise.
   */
  val isLoading: Flow<Boolean>

  /**
   * Defines actions expected from the navigator by the view model.
   */
  interface Navigator {
    /**
     * Used to navigate the user to the ToS warning view.
     */
    fun navigateToTosWarning()
  }

  /**
   * Acknowledges the user received a Terms of Service violation warning.
   */
  fun onUnderstandTapped()
}
