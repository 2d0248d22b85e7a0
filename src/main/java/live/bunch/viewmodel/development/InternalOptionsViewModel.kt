/*
 * Defines the internal options screen's tap handlers, and a navigator that opens the screen
 * without returning a result.
 */
package live.bunch.viewmodel.development

interface InternalOptionsViewModel {
    
    fun onForceCrashTapped()
    
    fun onExportLogsTapped()
    
    fun onDisableDeveloperModeTapped()
    
    interface Navigator {
        fun navigateToInternalOptions()
    }
}
