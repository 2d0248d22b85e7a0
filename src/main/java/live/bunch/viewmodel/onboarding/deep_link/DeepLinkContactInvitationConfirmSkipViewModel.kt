/*
 * Contract for a confirm-skip screen with two taps and a suspending navigator that returns a
 * Boolean.
 */
package live.bunch.viewmodel.onboarding.deep_link

interface DeepLinkContactInvitationConfirmSkipViewModel {
    fun onConfirmSkipTapped()
    fun onAddTapped()

    interface Navigator {
        suspend fun navigateToDeepLinkContactInvitationConfirmSkip(name: String?): Boolean
    }
}
