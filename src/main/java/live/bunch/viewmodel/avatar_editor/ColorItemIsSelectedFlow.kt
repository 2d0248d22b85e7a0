/*
 * Presents an untyped flow as Flow<Boolean>; each collect call collects the upstream anew through
 * a fresh ColorItemIsSelectedCollector.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ColorItemIsSelectedFlow(
    private val flow: Flow<*>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ColorItemIsSelectedCollector(collector))
    }
}
