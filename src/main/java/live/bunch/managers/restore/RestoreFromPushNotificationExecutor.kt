/*
 * Invokes the coordinator's restore with enteredVia set to FALLBACK_TO_HOME, nothing more.
 */
package live.bunch.managers.restore

import amplitude.ampli.SpacesSpaceEntered

internal suspend fun RestoreCoordinatorImpl.restoreFromPushNotificationExecutor() {
    restore(enteredVia = SpacesSpaceEntered.EnteredVia.FALLBACK_TO_HOME)
}
