/*
 * Presents an untyped flow as Flow<Int?>, routing every collect through a new
 * SwatchSetSelectedItemIndexCollector that performs the cast.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwatchSetSelectedItemIndexFlow(
    private val flow: Flow<Any?>
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        flow.collect(SwatchSetSelectedItemIndexCollector(collector))
    }
}
