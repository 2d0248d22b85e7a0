/*
 * Fetches the user's home space from spaceApi. The response must pass requireSuccess before its
 * spaceDetails are returned.
 */
package live.bunch.repository.space

import live.bunch.model.space.SpaceDetails
import live.bunch.network.requireSuccess

internal class UserHomeSpaceFetcher(
    private val repository: SpaceRepositoryImpl
) {
    suspend operator fun invoke(): SpaceDetails =
        repository.spaceApi.getHomeSpace().requireSuccess().result.spaceDetails
}
