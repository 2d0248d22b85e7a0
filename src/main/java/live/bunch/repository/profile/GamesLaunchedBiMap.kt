/*
 * Holds a two-way index between accounts and the games they launched, one map per direction, and
 * answers lookups either way with an empty set for unknown keys. withDiff returns a new instance
 * built from copies and leaves the receiver's maps as they were.
 */
package live.bunch.repository.profile

import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameLaunched
import live.bunch.model.LaunchedGameProfile

internal data class GamesLaunchedBiMap(
    private val directMap: Map<AccountId, Set<GameLaunched>> = emptyMap(),
    private val reverseMap: Map<GameKey, MutableSet<AccountId>> = emptyMap(),
) {
    fun gamesLaunched(accountId: AccountId): Set<GameLaunched> {
        return directMap[accountId] ?: emptySet()
    }

    fun accountIds(gameKey: GameKey): Set<AccountId> {
        return reverseMap[gameKey] ?: emptySet()
    }

    /**
     * Applies all additions before any removals, so an account present in both sets ends up
     * absent. E.g. adding A with games g1 and g2, then removing B, who had only g1, turns g1's set
     * {B} into {B, A} and then {A}.
     */
    fun withDiff(
        additions: Set<LaunchedGameProfile>,
        removals: Set<AccountId>,
    ): GamesLaunchedBiMap {
        val newDirectMap = directMap.toMutableMap()
        // Each account set is copied too, so the writes below leave this map's sets unchanged.
        val newReverseMap = reverseMap.mapValues { it.value.toMutableSet() }.toMutableMap()

        additions.forEach { profile ->
            val account = profile.accountId
            newDirectMap[account] = profile.gamesLaunched.toMutableSet()

            profile.gamesLaunched.forEach { game ->
                val key = game.gameKey
                // Adds to this copy's set for the key, or starts one.
                if (newReverseMap[key] != null) {
                    newReverseMap[key]?.add(account)
                } else {
                    newReverseMap[key] = mutableSetOf(account)
                }
            }
        }

        removals.forEach { account ->
            val games = newDirectMap.remove(account)
            games?.forEach { game ->
                newReverseMap[game.gameKey]?.remove(account)
                // Drops a key once its last account is gone, so removals leave no empty sets in
                // the reverse map.
                if (newReverseMap[game.gameKey]?.isEmpty() == true) {
                    newReverseMap.remove(game.gameKey)
                }
            }
        }

        return GamesLaunchedBiMap(newDirectMap, newReverseMap)
    }
}
