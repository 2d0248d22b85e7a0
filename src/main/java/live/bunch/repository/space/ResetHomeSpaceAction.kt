/*
 * Exposes SpaceRepositoryImpl.resetHomeSpace as a suspend function value taking Unit.
 */
package live.bunch.repository.space

import live.bunch.network.ApiResult

internal class ResetHomeSpaceAction(
    private val impl: SpaceRepositoryImpl
) : suspend (Unit) -> ApiResult<Unit> {
    /**
     * The Unit argument is ignored.
     */
    override suspend fun invoke(unit: Unit) = impl.resetHomeSpace()
}
