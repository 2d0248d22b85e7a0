/*
 * Passed to navigateToPermissionsModal to say which of two contexts opens the modal.
 */
package live.bunch.viewmodel.permissions

enum class PermissionsModalUsage {
    ONBOARDING,
    MANAGE_PERMISSIONS,
}
