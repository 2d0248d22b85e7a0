/*
 * Defines the disable-developer-mode confirmation screen: two tap handlers, and a navigator whose
 * suspending call returns the chosen Boolean.
 */
package live.bunch.viewmodel.development

import live.bunch.viewmodel.navigation.NavigationResult

interface ConfirmDisableDeveloperModeViewModel {
    
    fun onConfirmTapped()
    
    fun onCancelTapped()
    
    interface Navigator {
        suspend fun navigateToConfirmDisableDeveloperMode(): NavigationResult<Boolean>
    }
}
