package live.bunch.repository.space

import live.bunch.model.space.SpaceCustomizationEditorCategories
import live.bunch.network.requireSuccess

/**
 * Fetches the space editor categories from the space API.
 */
internal suspend fun SpaceRepositoryImpl.loadEditorCategories(): SpaceCustomizationEditorCategories {
    val response = spaceApi
        .getSpaceEditorCategories()
        .requireSuccess()
        .result

    return response.categories
}
