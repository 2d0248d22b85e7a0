package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.bunchverse.unity.BridgePartyDataHolder
import live.bunch.network.requireSuccess

internal class BreakoutPartiesCollector(
	private val coordinator: SpaceUnityUpdatesCoordinatorImpl
) : FlowCollector<List<BridgePartyDataHolder>> {

	override suspend fun emit(value: List<BridgePartyDataHolder>) {
		// Hands each emitted list to the updates executor without waiting for the bridge call. The
		// list becomes a set first, so duplicate holders collapse before reaching the space.
		// requireSuccess throws when the call reports failure.
		coordinator.spaceUnityUpdatesExecutor.executeAsync {
			coordinator.unityNavigationCoordinator.space
				.breakoutPartiesChanged(value.toSet())
				.requireSuccess()
		}
	}
}
