/*
 * Passes every Boolean from upstream to the downstream collector unchanged and in order, with no
 * filtering or transformation.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

public class IsZeroStateVisibleCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {

    //<editor-fold desc="<FlowCollector>">
    override suspend fun emit(value: Boolean) {
        downstream.emit(value)
    }
    //</editor-fold>

}
