/*
 * Declares restoring a space and then making the restored space the current one.
 */
package live.bunch.repository.space

import live.bunch.model.space.Space
import live.bunch.model.space.SpaceRestoreInfo
import live.bunch.network.ApiResult

interface RestoreSpaceRepository {
    suspend fun restoreSpace(): ApiResult<SpaceRestoreInfo>

    suspend fun setCurrentSpaceToRestoredSpace(space: Space)
}
