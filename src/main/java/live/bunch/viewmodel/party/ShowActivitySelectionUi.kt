package live.bunch.viewmodel.party

import live.bunch.model.space.Space

/*
 * Only show the activity selection UI when:
 * - Not a global room
 * - A space has actually been loaded
 * - The space is not an experience space
 */
private val showActivitySelectionUi:
    suspend (
        space: Space?,
        isGlobalRoom: Boolean,
    ) -> Boolean =
    { space, isGlobalRoom ->
        !isGlobalRoom && space != null && !space.isExperienceSpace
    }
