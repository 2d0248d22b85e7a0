package live.bunch.viewmodel.party

import live.bunch.model.space.Space

/*
 * Only show the selected activity when:
 * - The flag is set
 * - An activity has been selected
 */
private val showSelectedActivityInfo:
    suspend (
        space: Space?,
        isGlobalRoom: Boolean,
    ) -> Boolean =
    { space, isGlobalRoom ->
        val activitySelected =
            space?.breakoutParty?.partyDetails?.selectedActivity != null

        isGlobalRoom && activitySelected
    }
