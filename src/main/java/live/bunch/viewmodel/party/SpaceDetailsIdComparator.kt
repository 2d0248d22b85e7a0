/*
 * Treats two space details as equal when their ids match, including when both are null.
 */
package live.bunch.viewmodel.party

import live.bunch.model.space.SpaceDetails

private class SpaceDetailsIdComparator {

    operator fun invoke(a: SpaceDetails?, b: SpaceDetails?) =
        a?.id == b?.id
}
