/*
 * Forwards each Int index from upstream to the downstream collector unchanged, with no range
 * check.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

public class SelectedItemIndexCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<Int> {

    override suspend fun emit(value: Int) = downstream.emit(value)

}
