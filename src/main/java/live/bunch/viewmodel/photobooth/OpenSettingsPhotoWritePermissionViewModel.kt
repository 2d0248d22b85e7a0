/*
 * Declares a suspending navigator that opens the photo-write permission settings and returns a
 * Boolean navigation result.
 */
package live.bunch.viewmodel.photobooth

import live.bunch.viewmodel.navigation.NavigationResult

interface OpenSettingsPhotoWritePermissionViewModel {
    interface Navigator {
        suspend fun navigateToSettingsPhotoWritePermission(): NavigationResult<Boolean>
    }
}
