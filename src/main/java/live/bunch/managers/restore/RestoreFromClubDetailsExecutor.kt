/*
 * Runs the coordinator's restore, reporting the space as entered via FALLBACK_TO_HOME.
 */
package live.bunch.managers.restore

import amplitude.ampli.SpacesSpaceEntered

internal suspend fun RestoreCoordinatorImpl.restoreFromClubDetailsExecutor() {
    restore(enteredVia = SpacesSpaceEntered.EnteredVia.FALLBACK_TO_HOME)
}
