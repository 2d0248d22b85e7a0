/*
 * Visible only outside edit mode when both space ids match, and two null ids also count as a
 * match.
 */
package live.bunch.viewmodel.party

import live.bunch.model.space.SpaceId

internal class CustomizeHomeVisibleCombiner {

    operator fun invoke(
        currentSpace: SpaceId?,
        customizedSpace: SpaceId?,
        editMode: Boolean,
    ): Boolean =
        !editMode && currentSpace == customizedSpace
}
