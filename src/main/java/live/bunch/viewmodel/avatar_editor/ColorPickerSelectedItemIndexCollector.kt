/*
 * Forwards values as Int? so a null selection passes through, but a Long or other non-Int number
 * fails the cast.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

internal class ColorPickerSelectedItemIndexCollector<T>(
    private val collector: FlowCollector<Int?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Int?)
    }
}
