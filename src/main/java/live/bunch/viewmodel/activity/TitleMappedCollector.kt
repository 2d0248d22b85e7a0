/*
 * Forwards each value downstream cast to String?; null passes through as is, with no
 * transformation.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

class TitleMappedCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = collector.emit(value as String?)
}
