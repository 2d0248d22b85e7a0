/*
 * Adapts each raw upstream value into a list of participant-or-additional entries. The fragment
 * converts the value, and the result is forwarded to the downstream collector.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.fragments.party.modules.ContextualHomeFragment.ParticipantOrAdditional
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel

class ParticipantListCollector<T>(private val collector: FlowCollector<List<ParticipantOrAdditional>>, private val fragment: ContextualHomeFragment) : FlowCollector<T> {
    /**
     * Each value must be a list of participant view models. The cast checks only that it is a
     * List, because element types are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = collector.emit(with(fragment) { (value as List<ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel>).toParticipantOrAdditionalList() })
}
