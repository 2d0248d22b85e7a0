/*
 * Carries search results as separate lists of user profiles and game details.
 */
package live.bunch.model

data class SearchResponse(val userProfiles: List<UserProfile>, val gameDetails: List<GameDetails>)
