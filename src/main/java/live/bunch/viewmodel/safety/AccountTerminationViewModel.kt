/*
 * Defines the account termination screen's actions and its navigator.
 */
package live.bunch.viewmodel.safety

interface AccountTerminationViewModel {
    fun onReadyForUnity()
    fun onRequestReviewTapped()

    interface Navigator {
        fun navigateToAccountTermination()
    }
}
