/*
 * Checks ValueCache's expiry rules against a clock the test moves by hand. A value is served until
 * its 10-minute lifetime runs out, a failed fetch is returned but not kept, an update keeps the
 * original fetch time, and a predicted value is refetched on the next read.
 */
package live.bunch.repository.utils

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import live.bunch.coroutines.executor.AsyncExecutorProviderImpl
import live.bunch.coroutines.executor.AsyncOperationTrackingDelegate
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.model.Timestamp
import live.bunch.network.ApiResult
import live.bunch.platform.TimestampProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ValueCacheRulesTest {

    /**
     * Milliseconds since the start; each test moves it forward to cross the 10-minute lifetime.
     */
    private var now = 0L
    private val clock = object : TimestampProvider {
        override fun getCurrentTime() = Timestamp(now)
    }
    // The scope is never cancelled: a cancellation with stack-trace recovery on (surefire runs with
    // -ea) looks up android.os.Build on the plain JVM, which breaks the Robolectric tests after it.
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    /**
     * A real executor with a tracking delegate that ignores start and completion; both error
     * handlers come from swallowAllErrors.
     */
    private val executor = AsyncExecutorProviderImpl(
        swallowAllErrors(),
        object : AsyncOperationTrackingDelegate {
            override fun newOperation(label: String) = object : AsyncOperationTrackingDelegate.Operation {
                override fun onStart() = Unit
                override fun onComplete(error: Throwable?) = Unit
            }
        },
        scope,
    ).newExecutor("fetch", swallowAllErrors())

    @Test
    fun `a value is served from the cache until it expires, and a failed fetch comes back as a failure`() = runBlocking {
        var fetches = 0
        var fail = false
        val cache = ValueCache(clock, 10.minutes, scope, executor) {
            if (fail) throw IllegalStateException("offline")
            ++fetches
        }

        assertEquals(1, cache.getOrFetch().result)
        now = 9.minutes.inWholeMilliseconds
        assertEquals(1, cache.getOrFetch().result)
        now = 11.minutes.inWholeMilliseconds
        // Fetched at 0, still fresh at 9 minutes and expired at 11, so the second fetch returns 2.
        assertEquals(2, cache.getOrFetch().result)

        now = 30.minutes.inWholeMilliseconds
        fail = true
        assertTrue(cache.getOrFetch() is ApiResult.Failure)
        fail = false
        // The failed fetch throws before ++fetches, so the count stays at 2, and the next read
        // fetches again and returns 3.
        assertEquals(3, cache.getOrFetch().result)
    }

    @Test
    fun `an update keeps the value's age, and a prediction is refetched on the next read`() = runBlocking {
        var fetches = 0
        val cache = ValueCache(clock, 10.minutes, scope, executor) { listOf(++fetches) }
        cache.getOrFetch()

        now = 5.minutes.inWholeMilliseconds
        cache.updateValue { it + 0 }
        assertEquals(listOf(1, 0), cache.getOrFetch().result)
        now = 11.minutes.inWholeMilliseconds
        // The update at 5 minutes appended 0 without resetting the age, so at 11 minutes the value
        // fetched at 0 has expired and is refetched as [2].
        assertEquals(listOf(2), cache.getOrFetch().result)

        cache.predictValue { it + 9 }
        // The prediction [2, 9] is not returned; the read fetches again and gets [3].
        assertEquals(listOf(3), cache.getOrFetch().result)
    }
}
