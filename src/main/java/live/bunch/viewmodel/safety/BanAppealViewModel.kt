package live.bunch.viewmodel.safety

import live.bunch.viewmodel.util.TypeformHiddenFields

/**
 * View model responsible for displaying the ban appeal view.
 */
interface BanAppealViewModel {

  /**
   * Defines actions expected from the navigator by the view model.
   */
  interface Navigator {
    /** Used to navigate the user to the ban appeal view. */
    fun navigateToBanAppeal(typeformHiddenFields: TypeformHiddenFields)
  }
}
