/*
 * Tracks whether the backend is under maintenance. The network layer sets the flag through
 * onMaintenanceModeDetected, and after start is called, the availability endpoint is polled every
 * 30 seconds while the flag is set and the app is active. Polling stops when either condition
 * turns false, because flatMapLatest cancels the loop.
 */
package live.bunch.repository.maintenance

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import live.bunch.core.AppActiveStateProvider
import live.bunch.network.MaintenanceDetectionSink
import live.bunch.network.session.SessionApi

class MaintenanceRepositoryImpl(
    private val appActiveStateProvider: AppActiveStateProvider,
    private val sessionApi: Lazy<SessionApi>,
    private val scope: CoroutineScope,
) : MaintenanceRepository, MaintenanceDetectionSink {

    private val logger = Logger.withTag("MaintenanceRepository")
    override val isUnderMaintenance: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun start() {
        scope.launch {
            maintenanceChecks().collect {
                checkIfMaintenance()
            }

        }
    }

    private fun maintenanceChecks() = combine(
        isUnderMaintenance,
        appActiveStateProvider.isAppActive()
    ) { isUnderMaintenance, isAppActive -> isUnderMaintenance && isAppActive }
        .flatMapLatest {
            if (it)
                flow {
                    do {
                        // The emit comes before the delay, so the first check runs as soon as
                        // polling begins rather than 30 seconds later.
                        emit(Unit)
                        delay(30_000.milliseconds)
                    } while (true)
                }
            else emptyFlow()
        }

    /**
     * Make an API call to service availability endpoint and
     *  update [isUnderMaintenance] to whether the call failed
     */
    private suspend fun checkIfMaintenance() {
        logger.i { "Checking for maintenance mode" }
        val result = sessionApi.value.serviceAvailability()
        // A successful call clears the flag, which makes the combined flow false and so stops the
        // polling loop.
        isUnderMaintenance.value = result.isFailure
        logger.i { "isUnderMaintenance = ${result.isFailure}" }
    }

    override fun onMaintenanceModeDetected() {
        logger.i { "onMaintenanceModeDetected" }
        isUnderMaintenance.value = true
    }


}
