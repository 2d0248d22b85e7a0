/*
 * Sets the view model's cycle-pose hint state for a list of pose ids: fewer than two ids hides the
 * indicator, and otherwise a feature-discovery flag chooses between the overlay and a timed
 * indicator.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import live.bunch.model.asset.PoseId
import live.bunch.repository.feature_discovery.FeatureTokens

/**
 * Updates cycle-pose visibility state.
 *
 * Shows the coach-mark overlay while it hasn't been discovered yet, otherwise briefly shows the indicator instead.
 */
private class CyclePoseUpdater(private val viewModel: StatusProfileViewModelImpl) {
    suspend fun invoke(poses: List<PoseId>) {
        // Clear visibility if no cycling is available.
        if (poses.size <= 1) {
            viewModel.isCyclePoseIndicatorVisible.value = false
            return
        }

        // Only the first value of the discovery flow is read, so later changes to the flag are not
        // tracked here.
        val hasShownCoachmark = viewModel.featureDiscoveryRepository.hasDiscoveredFeature(
            FeatureTokens.hasShownCyclePoseOverlay
        ).first()

        if (!hasShownCoachmark) {
            // Users who haven't discovered the feature see the coach-mark overlay.
            viewModel.isCyclePoseOverlayVisible.value = true
        } else {
            // Otherwise show a brief hint before it auto-hides.
            viewModel.isCyclePoseIndicatorVisible.value = true
            // The indicator stays visible for this delay; if the coroutine is cancelled during the
            // delay, the reset below does not run.
            delay(StatusProfileViewModelImpl.CYCLE_POSE_INDICATOR_VISIBLE_SECS)
            viewModel.isCyclePoseIndicatorVisible.value = false
        }
    }
}
