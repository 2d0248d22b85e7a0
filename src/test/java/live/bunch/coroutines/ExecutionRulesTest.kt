/*
 * Tests the executor provider's error routing and loading state, the batching request hub, and the
 * composite API middleware. A shared tracking delegate records the error handed to each
 * operation's onComplete, or null on success, so tests can assert the order of completions
 * alongside which labels reached the default handler. Work launched on runTest's scope advances
 * only through join, runCurrent or advanceTimeBy.
 */
package live.bunch.coroutines

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import live.bunch.batching.BatchedRequestHub
import live.bunch.coroutines.executor.AsyncExecutorProviderImpl
import live.bunch.coroutines.executor.AsyncOperationTrackingDelegate
import live.bunch.coroutines.executor.ErrorHandler
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.middleware.ApiMiddleware
import live.bunch.middleware.CompositeApiMiddleware
import org.junit.Assert.assertEquals
import org.junit.Test

class ExecutionRulesTest {

    /**
     * One entry per finished operation across every executor a test creates.
     */
    private val completed = mutableListOf<Throwable?>()
    private val tracking = object : AsyncOperationTrackingDelegate {
        override fun newOperation(label: String) = object : AsyncOperationTrackingDelegate.Operation {
            override fun onStart() = Unit
            override fun onComplete(error: Throwable?) { completed += error }
        }
    }

    @Test
    fun `a failure reaches the default handler only when the executor's handler declines it`() = runTest {
        val defaultHandled = mutableListOf<String>()
        val default = object : ErrorHandler {
            override suspend fun handle(error: Throwable, label: String): Boolean { defaultHandled += label; return true }
        }
        val provider = AsyncExecutorProviderImpl(default, tracking, this)
        val error = IllegalStateException("boom")

        // fallbackToDefaultErrorHandler passes the failure on, so "declines" reaches the default
        // handler.
        provider.newExecutor("declines", fallbackToDefaultErrorHandler()).executeAsync { throw error }.join()
        // swallowAllErrors claims the failure, so "claims" never reaches the default handler,
        // though its completion is still tracked with the error.
        provider.newExecutor("claims", swallowAllErrors()).executeAsync { throw error }.join()
        provider.newExecutor("succeeds", fallbackToDefaultErrorHandler()).executeAsync { }.join()
        val awaiting = provider.newExecutor("awaits", fallbackToDefaultErrorHandler())
        assertEquals(7, awaiting.await { 7 })
        // await rethrows the block's failure to its caller, and the default handler still gets the
        // "awaits" label.
        assertEquals(error, runCatching { awaiting.await<Int> { throw error } }.exceptionOrNull())

        assertEquals(listOf("declines", "awaits"), defaultHandled)
        // In order: declines failed, claims failed, succeeds and the await returning 7 finished
        // with null, and the throwing await failed.
        assertEquals(listOf(error, error, null, null, error), completed)
    }

    @Test
    fun `an executor is loading while any of its operations still runs`() = runTest {
        val executor = AsyncExecutorProviderImpl(SimpleErrorHandler { true }, tracking, this)
            .newExecutor("two", fallbackToDefaultErrorHandler())
        val first = CompletableDeferred<Unit>()
        val second = CompletableDeferred<Unit>()
        executor.executeAsync { first.await() }
        executor.executeAsync { second.await() }
        runCurrent()

        // After the first operation ends, the second is still suspended, so isLoading stays true;
        // it turns false only once both are done.
        first.complete(Unit); runCurrent()
        assertEquals(true, executor.isLoading.first())
        second.complete(Unit); runCurrent()
        assertEquals(false, executor.isLoading.first())
    }

    @Test
    fun `keys are fetched in batches, a full batch at once, and in-flight keys are not asked again`() = runTest {
        val executor = AsyncExecutorProviderImpl(SimpleErrorHandler { true }, tracking, this)
            .newExecutor("batch", fallbackToDefaultErrorHandler())
        val fetched = mutableListOf<Set<Int>>()
        val release = CompletableDeferred<Unit>()
        // A 100 ms window and a batch of 3; the fetch suspends on release, so the keys it took
        // stay in flight.
        val hub = BatchedRequestHub<Int>(this, 100.milliseconds, 3, executor) { fetched += it; release.await() }

        hub.faulted(1); hub.faulted(2)
        advanceTimeBy(99); runCurrent()
        assertEquals(emptyList<Set<Int>>(), fetched)
        // The first keys are sent only once the 100 ms window has passed, here at 101 ms, together
        // as one set.
        advanceTimeBy(2); runCurrent()
        assertEquals(listOf(setOf(1, 2)), fetched)

        // Key 1 is still in flight and is dropped; 3, 4 and 5 fill a batch of three, which is
        // fetched at once without waiting for the window.
        hub.faulted(1); hub.faulted(3); hub.faulted(4); hub.faulted(5)
        runCurrent()
        assertEquals(listOf(setOf(1, 2), setOf(3, 4, 5)), fetched)
        // Lets the suspended fetches finish before runTest ends.
        release.complete(Unit)
    }

    @Test
    fun `middlewares wrap in list order and each passes its meta on`() {
        val calls = mutableListOf<String>()
        // Each middleware records its name with the function name it received, then calls on with
        // a copy whose name has its own name appended; the suspending path only forwards.
        fun middleware(name: String) = object : ApiMiddleware {
            override fun <T> onPerformApiCall(meta: ApiMiddleware.Meta, makeApiCall: (ApiMiddleware.Meta) -> T): T {
                calls += "$name:${meta.functionName}"
                return makeApiCall(meta.copy(functionName = meta.functionName + name))
            }
            override suspend fun <T> onPerformSuspendingApiCall(meta: ApiMiddleware.Meta, makeApiCall: suspend (ApiMiddleware.Meta) -> T): T =
                makeApiCall(meta)
        }
        val result = CompositeApiMiddleware(listOf(middleware("a"), middleware("b")))
            .onPerformApiCall(ApiMiddleware.Meta("f", emptyMap(), emptySet())) { it.functionName }

        // "a" runs first and sees "f", and "b" sees "fa", so list order is outermost first; the
        // innermost call returns "fab".
        assertEquals(listOf("a:f", "b:fa"), calls)
        assertEquals("fab", result)
    }
}
