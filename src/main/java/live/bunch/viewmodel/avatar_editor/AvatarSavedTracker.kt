package live.bunch.viewmodel.avatar_editor

import amplitude.ampli.AvatarAvatarSaved
import live.bunch.metrics.MetricsTracker
import live.bunch.model.avatar.AvatarAppearance

// Tracks the "avatar saved" analytics event when an appearance is emitted.
internal class AvatarSavedTracker(
    private val metricsTracker: MetricsTracker,
    private val event: AvatarAvatarSaved,
) {
    suspend operator fun invoke(appearance: AvatarAppearance) {
        // The same event instance is tracked on every emission, whatever the appearance.
        metricsTracker.track(event)
    }
}
