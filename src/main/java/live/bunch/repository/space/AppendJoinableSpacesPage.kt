/*
 * Concatenates two pages of joinable space details into one new list, first page's items ahead of
 * second's, duplicates kept.
 */
package live.bunch.repository.space

import live.bunch.model.space.SpaceDetails

internal object AppendJoinableSpacesPage: suspend (List<SpaceDetails>,
    List<SpaceDetails>)->List<SpaceDetails> {

    override suspend fun invoke(first: List<SpaceDetails>, second: List<SpaceDetails>): List<SpaceDetails> =
        first + second

}
