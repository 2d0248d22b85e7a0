package live.bunch.repository.metrics

import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.ParentalControlsChunk

// Constructor reference used to combine the parental control flags.
internal object ParentalControlsFunction

/**
 * Positional pass-through; swapping the two flags would swap their meaning in
 * ParentalControlsChunk.
 */
internal suspend operator fun ParentalControlsFunction.invoke(
    first: Boolean,
    second: Boolean,
): ParentalControlsChunk = ParentalControlsChunk(
    first, second
)
