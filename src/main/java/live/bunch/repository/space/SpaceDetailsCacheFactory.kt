/*
 * Creates, per space instance, a ValueCache of SpaceDetails that shares the repository's clock,
 * scope and executor and expires after the repository's stale duration.
 */
package live.bunch.repository.space

import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceInstanceId
import live.bunch.network.requireSuccess
import live.bunch.repository.utils.ValueCache

internal class SpaceDetailsCacheFactory(
    private val repository: SpaceRepositoryImpl,
) : (SpaceInstanceId) -> ValueCache<SpaceDetails> {
    override fun invoke(spaceInstanceId: SpaceInstanceId): ValueCache<SpaceDetails> = ValueCache(
        timestampProvider = repository.timestampProvider,
        expiry = SpaceRepositoryImpl.SPACES_STALE_DURATION,
        scope = repository.scope,
        asyncExecutor = repository.fetchSpaceDetails,
        fetch = {
            repository.spaceInstanceApi.getSpaceInstanceDetails(spaceInstanceId)
                .requireSuccess().result
                .spaceDetails
        },
    )
}
