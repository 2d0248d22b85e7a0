package live.bunch.coroutines

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job

// Waits for this job; if the waiting coroutine gets cancelled, this job is cancelled too.
suspend fun Job.cancelIfParentGetsCancelled() =
    try {
        join()
    } catch (exception: CancellationException) {
        // Cancel this job, then rethrow so the waiting coroutine still ends as cancelled.
        cancel()
        throw exception
    }
