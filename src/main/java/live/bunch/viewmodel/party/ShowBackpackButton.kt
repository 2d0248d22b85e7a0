package live.bunch.viewmodel.party

import live.bunch.model.space.Space

/*
 * Only show the backpack button when:
 * - Not a global room
 * - Not an experience space
 */
private val showBackpackButton:
    suspend (
        space: Space?,
        isGlobalRoom: Boolean,
    ) -> Boolean =
    { space, isGlobalRoom ->
        when {
            isGlobalRoom -> false

            // A null space still shows the button; only a loaded experience space hides it.
            space != null && space.isExperienceSpace -> false

            else -> true
        }
    }
