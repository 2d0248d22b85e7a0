/*
 * Contract for the confirm-discard-customizations dialog. The screen reports whether the user
 * tapped confirm or cancel. The navigator opens the dialog and suspends until a Boolean navigation
 * result comes back.
 */
package live.bunch.viewmodel.space.change_home.dialogs

import live.bunch.viewmodel.navigation.NavigationResult

interface ConfirmDiscardCustomizationsViewModel {

    /******************************************************************************************************************
     * API                                                                                                            *
     ******************************************************************************************************************/
    fun onConfirmTapped()
    fun onCancelTapped()

    /******************************************************************************************************************
     * Navigator                                                                                                      *
     ******************************************************************************************************************/
    interface Navigator {

        // In ConfirmDiscardCustomizationsViewModelImpl, a confirm tap produces true and a cancel
        // tap produces false, and that value is what this call returns inside its
        // NavigationResult.
        suspend fun navigateToConfirmDiscardCustomizations(): NavigationResult<Boolean>
    }
}
