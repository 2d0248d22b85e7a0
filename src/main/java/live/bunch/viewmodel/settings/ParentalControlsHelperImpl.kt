/*
 * Returns the parental controls passcode, taking the one the repository already holds or else
 * prompting the user and unlocking through the repository. The repository and one navigator per
 * screen are injected through Koin. Each loop pass shows a passcode entry screen, tries to unlock,
 * and on a wrong passcode offers a retry. Reaching the attempt limit can open an email composer to
 * support. Every cancel or failure returns null.
 */
package live.bunch.viewmodel.settings

import live.bunch.model.Email
import live.bunch.model.ParentalControlsPasscode
import live.bunch.network.ApiResult
import live.bunch.network.account.ParentalControlsInvalidPasscodeException
import live.bunch.network.account.ParentalControlsMaxAttemptsReachedException
import live.bunch.repository.parental_controls.ParentalControlsRepository
import live.bunch.viewmodel.safety.EmailComposerViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ParentalControlsHelperImpl : ParentalControlsHelper, KoinComponent {
    private val parentalControlsRepository: ParentalControlsRepository by inject()

    private val emailComposerNavigator: EmailComposerViewModel.Navigator by inject()
    private val enterCurrentPasscodeNavigator: ParentalControlsEnterCurrentPasscodeViewModel.Navigator by inject()
    private val enterPasscodeNavigator: ParentalControlsEnterPasscodeViewModel.Navigator by inject()
    private val incorrectPasscodeNavigator: ParentalControlsIncorrectPasscodeViewModel.Navigator by inject()
    private val maximumAttemptsReachedNavigator: ParentalControlsMaximumAttemptsReachedViewModel.Navigator by inject()
    private val unableToSetPasscodeNavigator: ParentalControlsUnableToSetPasscodeViewModel.Navigator by inject()

    override suspend fun getOrUnlockPasscode(
        useCurrentPasscodeNavigator: Boolean,
        showNotification: Boolean
    ): ParentalControlsPasscode? {
        // A passcode already held by the repository is returned at once, with no screen shown.
        parentalControlsRepository.passcode?.let { existingPasscode -> return existingPasscode }

        // Keep asking for the passcode until it unlocks or the user gives up
        while (true) {
            // The flag picks which entry screen to show. A null result, meaning no passcode came
            // back, ends the flow with null.
            val passcode = if (useCurrentPasscodeNavigator) {
                enterCurrentPasscodeNavigator.navigateToParentalControlsEnterCurrentPasscode().value
            } else {
                enterPasscodeNavigator.navigateToParentalControlsEnterPasscode().value
            } ?: return null

            // On success the repository's stored passcode is returned, not the value just entered.
            when (val result = parentalControlsRepository.unlockParentalControls(passcode, showNotification)) {
                is ApiResult.Success -> return parentalControlsRepository.passcode
                is ApiResult.Failure -> when (val reason = result.reason) {
                    is ParentalControlsInvalidPasscodeException -> {
                        // Only an explicit true result loops back to the entry screen; false or
                        // null gives up.
                        if (incorrectPasscodeNavigator.navigateToParentalControlsIncorrectPasscode().value != true) {
                            return null
                        }
                    }
                    is ParentalControlsMaxAttemptsReachedException -> {
                        // The support composer opens only on a true result. The method returns
                        // null either way, so there is no retry after this point.
                        if (maximumAttemptsReachedNavigator.navigateToParentalControlsMaximumAttemptsReached().value == true) {
                            emailComposerNavigator.navigateToEmailComposer(BUNCH_SUPPORT_EMAIL)
                        }
                        return null
                    }
                    else -> {
                        // Any other failure reason shows the generic error screen and stops.
                        unableToSetPasscodeNavigator.navigateToParentalControlsUnableToSetPasscode()
                        return null
                    }
                }
            }
        }
    }

    private companion object {
        private val BUNCH_SUPPORT_EMAIL = Email("support@helpdesk.example")
    }
}
