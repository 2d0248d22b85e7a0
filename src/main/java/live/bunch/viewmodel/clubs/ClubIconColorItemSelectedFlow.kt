/*
 * A flow of selection state for one color item. Each collect subscribes to the icon flow through a
 * new ClubIconColorItemSelectedCollector, which emits true whenever the icon's color matches the
 * item's color.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.clubs.ClubIcon

class ClubIconColorItemSelectedFlow(
    private val flow: Flow<ClubIcon>,
    private val impl: ClubIconColorItemViewModelImpl
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            ClubIconColorItemSelectedCollector(
                collector,
                impl
            )
        )
    }
}
