/*
 * Declares the one action of the permission-required list item: tapping enable.
 */
package live.bunch.viewmodel.contacts_matching.common

interface CommonContactsPermissionRequiredItemViewModel {
    fun onEnableTapped()
}
