/*
 * Forwards each upstream value downstream as a Boolean; a null or non-Boolean value fails the cast
 * and throws.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

internal class ColorItemIsSelectedCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
