/*
 * Supplies the wrapViewModel overload that turns an AuthenticatingSdkViewModel into an
 * AuthenticatingSdkViewModelWithMetrics, returned as the same interface type.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.deep_linking.AuthenticatingSdkViewModel
import live.bunch.viewmodel.deep_linking.AuthenticatingSdkViewModelWithMetrics

/**
 * Omitting screenInstanceId takes the current value of the shared nextScreenInstanceId counter and
 * then advances it.
 */
public fun wrapViewModel(viewModel: AuthenticatingSdkViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): AuthenticatingSdkViewModel {
    return AuthenticatingSdkViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}
