package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModel
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModelWithMetrics
import live.bunch.viewmodel.overlay.overlay_settings.ExpandedOverlayUserSettingsViewModel
import live.bunch.viewmodel.overlay.overlay_settings.ExpandedOverlayUserSettingsViewModelWithMetrics
/**
 * Evaluated only when the caller omits the id; passing an explicit id leaves the shared counter
 * untouched. For example, after three defaulted calls the counter is 3, and a call with id 10
 * still leaves it at 3.
 */
fun wrapViewModel(
    viewModel: ExpandedOverlayViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ExpandedOverlayViewModel {
    return ExpandedOverlayViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Participant entries are nested in the overlay, so the id and path are required and should come
 * from the overlay wrapper's own values to keep actions grouped under one overlay instance.
 */
fun wrapViewModel(
    viewModel: ExpandedOverlayViewModel.ParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExpandedOverlayViewModel.ParticipantViewModel {
    return ExpandedOverlayViewModelWithMetrics.ParticipantViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Gets its own id from the counter when none is given, so settings opened from an overlay count as
 * a separate screen instance unless the caller passes the overlay's id.
 */
fun wrapViewModel(
    viewModel: ExpandedOverlayUserSettingsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ExpandedOverlayUserSettingsViewModel {
    return ExpandedOverlayUserSettingsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}
