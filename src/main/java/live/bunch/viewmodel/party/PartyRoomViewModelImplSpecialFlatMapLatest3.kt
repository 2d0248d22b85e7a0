/*
 * Forwards a badge flow for a boolean input, emitting every value before returning.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import live.bunch.repository.feature_discovery.FeatureTokens

class PartyRoomViewModelImplSpecialFlatMapLatest3(private val viewModel: PartyRoomViewModelImpl) : suspend (FlowCollector<Boolean>, Boolean) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<Boolean>, value: Boolean) =
  collector.emitAll(
      if (value) viewModel.featureDiscoveryRepository.hasDiscoveredFeature(FeatureTokens.youTube).showSelectActivityBadgeOf() else flowOf(false)
  )
}
