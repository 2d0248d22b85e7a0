package live.bunch.viewmodel.party

import live.bunch.model.space.Space

/*
 * Only show the activity selection button when:
 * - The flag is set
 * - No activity has been selected yet
 */
private val showSelectActivityButton:
    suspend (
        space: Space?,
        isGlobalRoom: Boolean,
    ) -> Boolean =
    { space, isGlobalRoom ->
        val noActivitySelected =
            space?.breakoutParty?.partyDetails?.selectedActivity == null

        isGlobalRoom && noActivitySelected
    }
