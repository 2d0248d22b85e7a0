/*
 * Wraps the launched game profiles that getRecentlyLaunchedGames returns inside its ApiResult.
 */
package live.bunch.network.profile

import live.bunch.model.LaunchedGameProfile

data class RecentlyLaunchedGamesResponse(val launchedGameProfiles: List<LaunchedGameProfile>)
