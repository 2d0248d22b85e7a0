/*
 * Groups keys into sets and passes them to doFetch, either once the buffer reaches maxBatchSize or
 * one interval after a key lands in an empty buffer. Keys handed to a fetch are held in inflight
 * until that fetch ends, and faulted ignores them meanwhile.
 */
package live.bunch.batching

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import kotlin.time.Duration

class BatchedRequestHub<T : Any>(
  private val scope: CoroutineScope,
  private val interval: Duration,
  private val maxBatchSize: Int,
  private val asyncExecutor: AsyncExecutorProvider.AsyncExecutor,
  private val doFetch: suspend (Set<T>) -> Unit,
) {

  private var buffer = mutableSetOf<T>()
  private val inflight = mutableSetOf<T>()

  fun faulted(key: T) {
    // A key already being fetched is dropped, and a repeat of a buffered key is absorbed by the
    // set.
    if (inflight.contains(key)) return
    val shouldStartTimer = buffer.isEmpty()
    buffer.add(key)
    when {
      buffer.size == maxBatchSize -> flush()
      // With maxBatchSize 3, the third key flushes at once, and the earlier timer later flushes
      // whatever the buffer then holds, possibly nothing.
      shouldStartTimer -> scope.launch {
        delay(interval.inWholeMilliseconds)
        flush()
      }
    }
  }

  private fun getAndClearBuffer(): Set<T> {
    val oldBuffer = buffer
    // Swapping in a fresh set lets the returned batch be fetched while new keys collect
    // separately.
    buffer = mutableSetOf<T>()
    return oldBuffer
  }

  private fun flush() {
    val currentBuffer = getAndClearBuffer()
    if (currentBuffer.isNotEmpty()) fetchBatch(currentBuffer)
  }

  private fun fetchBatch(batch: Set<T>) {
    inflight.addAll(batch)
    asyncExecutor.executeAsync {
      try {
        doFetch(batch)
      } finally {
        // Running this in finally lets the keys be requested again even if doFetch throws.
        inflight.removeAll(batch)
      }
    }
  }
}
