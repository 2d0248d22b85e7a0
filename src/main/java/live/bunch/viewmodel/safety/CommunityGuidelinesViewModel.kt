package live.bunch.viewmodel.safety

/**
 * View model responsible for displaying the community guidelines view.
 */
interface CommunityGuidelinesViewModel {

  /**
   * Defines actions expected from the navigator by the view model.
   */
  interface Navigator {
    /** Used to navigate the user to the community guidelines view. */
    fun navigateToCommunityGuidelines()
  }
}
