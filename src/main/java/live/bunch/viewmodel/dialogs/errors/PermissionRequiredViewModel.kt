/*
 * Declares the two choices offered by a permission-required dialog: postpone, or open settings.
 */
package live.bunch.viewmodel.dialogs.errors

interface PermissionRequiredViewModel {
    fun onMaybeLaterTapped()

    fun onSettingsTapped()
}
