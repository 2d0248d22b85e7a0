package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether each received string is neither null nor blank.
 */
class IsNotBlankCollector<T>(
  private val unsafeFlow: FlowCollector<Boolean>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Null, empty and whitespace-only strings all map to false.
    val mapped = !(value.let { it as String? }.isNullOrBlank())
    return unsafeFlow.emit(mapped)
  }
}
