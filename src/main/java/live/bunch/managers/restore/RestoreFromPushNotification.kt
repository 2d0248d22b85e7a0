/*
 * Delegates to restore, passing FALLBACK_TO_HOME as the enteredVia value.
 */
package live.bunch.managers.restore

import amplitude.ampli.SpacesSpaceEntered

internal suspend fun RestoreCoordinatorImpl.restoreFromPushNotification() {
    restore(enteredVia = SpacesSpaceEntered.EnteredVia.FALLBACK_TO_HOME)
}
