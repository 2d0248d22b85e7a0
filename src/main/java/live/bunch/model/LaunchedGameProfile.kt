/*
 * Links an account to the games it has launched, with timestamps.
 */
package live.bunch.model

data class LaunchedGameProfile(
    val accountId: AccountId,
    val gamesLaunched: List<GameLaunched>
)
