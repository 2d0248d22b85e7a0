/*
 * Relays party events once started: breakout party updates go from the state handler to the space
 * listener, and every restored space settings emission triggers the handler's restore callback,
 * with both collectors running in the injected scope.
 */
package live.bunch.repository.space

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import live.bunch.repository.party.BreakoutPartyStateHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class SpacePartyCoordinatorImpl : SpacePartyCoordinator, KoinComponent {
    private val breakoutPartyStateHandler: BreakoutPartyStateHandler by inject()
    private val spaceBreakoutPartyListener: SpaceBreakoutPartyListener by inject()
    private val restoredSpaceSettingsListener: RestoredSpaceSettingsListener by inject()

    private val scope: CoroutineScope by inject()

    override fun start() {
        // Listen to breakout parties
        scope.launch {
            // collectLatest cancels a listener call that is still running when a newer update
            // arrives.
            breakoutPartyStateHandler.updatedParty.collectLatest { details ->
                spaceBreakoutPartyListener.onBreakoutPartyUpdated(details)
            }
        }

        // Listen to restored party details
        scope.launch {
            // The emitted settings value is ignored; only the fact that something was emitted
            // matters.
            restoredSpaceSettingsListener.restoredSpaceSettings.collectLatest {
                breakoutPartyStateHandler.onPartyDetailsRestored()
            }
        }
    }
}
