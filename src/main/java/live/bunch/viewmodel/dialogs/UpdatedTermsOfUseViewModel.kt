/*
 * Defines the tap actions of an updated-terms dialog and a suspending navigator that opens it.
 */
package live.bunch.viewmodel.dialogs

interface UpdatedTermsOfUseViewModel {
    fun onAcceptTapped()
    fun onPrivacyTapped()
    fun onTermsOfServiceTapped()

    interface Navigator {
        suspend fun navigateToUpdatedTermsOfUse()
    }
}
