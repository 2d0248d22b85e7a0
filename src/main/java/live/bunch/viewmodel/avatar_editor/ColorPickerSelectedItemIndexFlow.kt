/*
 * Presents an untyped flow as Flow<Int?>, collecting upstream through
 * ColorPickerSelectedItemIndexCollector so a null selection reaches downstream unchanged.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ColorPickerSelectedItemIndexFlow(
    private val flow: Flow<*>
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        flow.collect(ColorPickerSelectedItemIndexCollector(collector))
    }
}
