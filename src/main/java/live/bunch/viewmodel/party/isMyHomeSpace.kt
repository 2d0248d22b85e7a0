package live.bunch.viewmodel.party

import live.bunch.model.space.SpaceDetails

/**
 * Verifies that [space] is the current logged in user home [homeSpace]
 */
internal fun isMyHomeSpace(space: SpaceDetails?, homeSpace: SpaceDetails?) =
    space != null && space.id == homeSpace?.id
