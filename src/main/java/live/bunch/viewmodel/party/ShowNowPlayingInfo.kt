package live.bunch.viewmodel.party

import live.bunch.model.equipment.EquipmentItem
import live.bunch.model.space.Space

/*
 * Now Playing info is shown:
 * - When not in an experience space
 * - When nothing is equipped
 * - When an activity has been selected (any kind)
 */
val showNowPlayingInfo:
    suspend (
        space: Space?,
        equippedWorld: EquipmentItem?,
    ) -> Boolean =
    { space, equippedWorld ->
        when {
            // Experience space check comes first, so equipment and selection are ignored there.
            space?.isExperienceSpace == true -> false

            // Any equipped world hides the info even when an activity is selected.
            equippedWorld != null -> false

            else -> space?.breakoutParty?.partyDetails?.selectedActivity != null
        }
    }
