/*
 * Turns initialization and opt-in calls into replayed shared flows that listeners collect.
 * initializeUnity only records a request, while setIsOptedIn forwards an opt-in at once but holds
 * an opt-out for ten seconds in a job on the given scope. Each new setIsOptedIn call cancels any
 * pending opt-out first. So false followed by true within ten seconds emits only true.
 */
package live.bunch.bunchverse.unity.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Implementation of [UnityInitializationCoordinator] and [UnityInitializationListener]
 * */
internal class UnityInitializationCoordinatorImpl(
    private val scope: CoroutineScope
) : UnityInitializationCoordinator, UnityInitializationListener {

    private companion object {
        const val OPT_OUT_TIMEOUT = 10_000L
    }

    /**
     * Replay of one lets a collector that subscribes late still see the latest request.
     */
    override val unityInitializeRequested = MutableSharedFlow<Unit>(replay = 1)
    override val unityOptedIn: MutableSharedFlow<Boolean> = MutableSharedFlow(replay = 1)

    override fun initializeUnity() {
        unityInitializeRequested.tryEmit(Unit)
    }

    private var optOutTimeoutJob: Job? = null

    override suspend fun setIsOptedIn(isOptedIn: Boolean) {
        // Runs before either branch, so a fresh value always overrides a pending opt-out.
        cancelTimeout()
        if (isOptedIn) {
            unityOptedIn.emit(true)
        } else {
            //Opt-out (false) is only sent after the timeout, unless a new value arrives first
            optOutTimeoutJob = scope.launch {
                // Cancelling the job during this delay means false is never emitted.
                delay(OPT_OUT_TIMEOUT)

                //Timeout is over. User is opted-out (false value)
                unityOptedIn.emit(false)

                optOutTimeoutJob = null
            }
        }
    }

    private fun cancelTimeout() {
        optOutTimeoutJob?.cancel()
    }

}
