/*
 * Fetches home space themes from the space API and reads the result after requireSuccess.
 */
package live.bunch.repository.space

import live.bunch.model.space.SpaceTheme
import live.bunch.network.requireSuccess

internal suspend fun SpaceRepositoryImpl.loadHomeSpaceThemes(): List<SpaceTheme> {
    val response = spaceApi
        .listHomeSpaceThemes()
        .requireSuccess()
        .result

    return response.spaceThemes
}
