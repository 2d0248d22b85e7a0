/*
 * Forwards the game chosen in a create-party-game-selected event to the listener, turning the
 * event's game id into a GameKey via fromFBS.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.flatbuffers.fromFBS
import live.bunch.bunchverse.v1.interactables.create_party_game_selected_event.CreatePartyGameSelectedEvent
import live.bunch.model.GameKey

internal class CreatePartyGameSelectedEventHandler(
    private val listener: (GameKey) -> Unit
) : (CreatePartyGameSelectedEvent) -> Unit {

    override fun invoke(event: CreatePartyGameSelectedEvent) =
        listener(GameKey.fromFBS(event.gameId))
}
