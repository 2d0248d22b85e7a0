/*
 * Bundles five permission states into one media chunk so a five-argument suspend combiner can be
 * passed by referencing this object's invoke operator.
 */
package live.bunch.repository.metrics

import live.bunch.model.PermissionState
import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.MediaPermissionsChunk

// Constructor reference used to combine the media permission states.
internal object MediaPermissionsFunction

/**
 * Arguments go to the constructor in the same order, so callers must supply states in matching
 * positions.
 */
internal suspend operator fun MediaPermissionsFunction.invoke(
    firstState: PermissionState,
    secondState: PermissionState,
    thirdState: PermissionState,
    fourthState: PermissionState,
    fifthState: PermissionState,
): MediaPermissionsChunk = MediaPermissionsChunk(
    firstState,
    secondState,
    thirdState,
    fourthState,
    fifthState,
)
