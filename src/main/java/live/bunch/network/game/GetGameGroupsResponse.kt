/*
 * The model form of the game groups response, listing each game group.
 */
package live.bunch.network.game

import live.bunch.model.GameGroup

data class GetGameGroupsResponse(val gameGroups: List<GameGroup>)
