/*
 * Builds the space-and-club pair in the shape that MetadataPairCollector takes.
 */
package live.bunch.unity

import live.bunch.model.clubs.ClubDetails
import live.bunch.model.space.SpaceDetails

fun pairSpaceWithClub(spaceDetails: SpaceDetails, clubDetails: ClubDetails?) =
    spaceDetails to clubDetails
