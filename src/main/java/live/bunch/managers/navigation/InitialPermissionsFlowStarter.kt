/*
 * Reports whether the initial permissions flow will show and lets callers start it or signal a
 * conflicting flow.
 */
package live.bunch.managers.navigation

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

interface InitialPermissionsFlowStarter {
    val willShowPermissionsFlow: Flow<Boolean>
    fun onReadyForPermissionsFlow(): Job?
    fun onConflictingFlowStarted()
}
