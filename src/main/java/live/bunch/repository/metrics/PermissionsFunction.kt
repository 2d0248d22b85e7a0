/*
 * Pairs media and privacy permission chunks into one combined chunk, used as the combiner for
 * those two streams.
 */
package live.bunch.repository.metrics

import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.MediaPermissionsChunk
import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.PermissionsChunk
import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.PrivacyPermissionsChunk

// Constructor reference used to combine media and privacy permissions.
internal object PermissionsFunction

/**
 * Order matters: media first, privacy second.
 */
internal suspend operator fun PermissionsFunction.invoke(
    media: MediaPermissionsChunk,
    privacy: PrivacyPermissionsChunk,
): PermissionsChunk = PermissionsChunk(
    media, privacy
)
