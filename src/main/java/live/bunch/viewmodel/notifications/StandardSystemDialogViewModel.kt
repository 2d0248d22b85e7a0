/*
 * Defines a system dialog view model with its dialog type and handlers for the positive and
 * negative buttons, plus a suspending navigator that shows a dialog and returns a Boolean.
 */
package live.bunch.viewmodel.notifications

interface StandardSystemDialogViewModel : MetricsFriendlyNameProvider {

    interface Navigator {
        suspend fun navigateToSystemDialog(type: SystemDialogType): Boolean
    }

    val type: SystemDialogType

    fun onPositiveButtonTapped()
    fun onNegativeButtonTapped()
}
