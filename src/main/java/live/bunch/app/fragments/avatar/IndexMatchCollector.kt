/*
 * Emits true downstream for each upstream number whose integer value equals index, and false
 * otherwise.
 */
package live.bunch.app.fragments.avatar

import kotlinx.coroutines.flow.FlowCollector

internal class IndexMatchCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val index: Int,
) : FlowCollector<T> {

    /**
     * toInt truncates, so 2.7 matches index 2.
     */
    override suspend fun emit(value: T) = collector.emit((value as Number).toInt() == index)

}
