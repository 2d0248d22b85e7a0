/*
 * Passes each value on as a nullable String by cast, so null goes through unchanged.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

class SubtitleMappedCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = collector.emit(value as String?)
}
