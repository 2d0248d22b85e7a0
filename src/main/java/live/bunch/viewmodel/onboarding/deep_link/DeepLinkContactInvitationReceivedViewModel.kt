/*
 * Contract for the screen shown when a contact invitation arrives through a deep link. It exposes
 * the contact display state and the Continue button flags as flows, takes Skip and Continue taps
 * as input, and its navigator opens the screen from a FriendCreationToken.
 */
package live.bunch.viewmodel.onboarding.deep_link

import kotlinx.coroutines.flow.Flow

import live.bunch.model.URL
import live.bunch.model.friend.FriendCreationToken

interface DeepLinkContactInvitationReceivedViewModel {

    /**
     * The Onboarding and LoggedIn cases carry a contact name and an optional avatar URL, while the
     * fallback cases carry no contact data.
     */
    sealed class ContactDisplayState {
        data class Onboarding(val contactName: String, val avatarImageUrl: URL?) : ContactDisplayState()
        data class LoggedIn(val contactName: String, val avatarImageUrl: URL?) : ContactDisplayState()
        data object FallbackOnboarding : ContactDisplayState()
        data object FallbackLoggedIn : ContactDisplayState()
    }

    // Outputs
    val contactDisplayState: Flow<ContactDisplayState>
    /**
     * Each flag is its own Flow, so a view collects them separately.
     */
    fun isContinueButtonVisible(): Flow<Boolean>
    fun isContactInformationLoading(): Flow<Boolean>
    fun isContinueButtonLoading(): Flow<Boolean>
    fun isContinueButtonEnabled(): Flow<Boolean>

    // Input
    fun onSkipTapped()
    fun onContinueTapped()

    // Navigation
    interface Navigator {
        fun navigateToDeepLinkContactInvitationReceived(token: FriendCreationToken)
    }
}
