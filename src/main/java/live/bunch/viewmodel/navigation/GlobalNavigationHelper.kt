/*
 * Provides one call that closes every open dialog and bottom sheet.
 */
package live.bunch.viewmodel.navigation

interface GlobalNavigationHelper {

    fun cancelAllDialogsAndBottomSheets()
}
