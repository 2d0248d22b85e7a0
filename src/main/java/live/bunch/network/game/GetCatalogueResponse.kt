/*
 * The model form of a catalogue response, listing details for each game.
 */
package live.bunch.network.game

import live.bunch.model.GameDetails

data class GetCatalogueResponse(val gameDetails: List<GameDetails>)
