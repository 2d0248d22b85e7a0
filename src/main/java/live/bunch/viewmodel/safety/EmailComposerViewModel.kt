package live.bunch.viewmodel.safety

import live.bunch.model.Email

/**
 * This view model is responsible for implementing the email composer logic.
 */
interface EmailComposerViewModel {

  /**
   * Defines actions expected from the navigator by the view model.
   */
  interface Navigator {
    /** Used to initiate the process of composing an email. */
    fun navigateToEmailComposer(email: Email)
  }
}
