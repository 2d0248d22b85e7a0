/*
 * Each collect starts a fresh upstream collection whose Int values pass unchanged through a
 * SelectedItemIndexCollector.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SelectedItemIndexFlow(private val upstream: Flow<Int>) :
    Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) =
        upstream.collect(SelectedItemIndexCollector(collector))

}
