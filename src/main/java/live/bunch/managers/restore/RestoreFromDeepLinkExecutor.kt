/*
 * Calls restore on the coordinator, tagging the entry as FALLBACK_TO_HOME.
 */
package live.bunch.managers.restore

import amplitude.ampli.SpacesSpaceEntered

internal suspend fun RestoreCoordinatorImpl.restoreFromDeepLinkExecutor() {
    restore(enteredVia = SpacesSpaceEntered.EnteredVia.FALLBACK_TO_HOME)
}
