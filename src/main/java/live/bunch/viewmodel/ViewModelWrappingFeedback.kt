/*
 * Wraps the feedback screen view model and the item view models nested inside it in their
 * WithMetrics counterparts, each returned as the original type. Only the screen-level overload has
 * defaults, drawing a new id from nextScreenInstanceId. The item overloads require an explicit id
 * and path, so a caller can pass the screen's values and no new id is consumed.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.feedback.GiveFeedbackViewModel
import live.bunch.viewmodel.feedback.GiveFeedbackViewModelWithMetrics

fun wrapViewModel(viewModel: GiveFeedbackViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int = nextScreenInstanceId++,
                  path : String = ""
): GiveFeedbackViewModel {
    return GiveFeedbackViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * The item wrappers are nested classes of GiveFeedbackViewModelWithMetrics, in the same nesting as
 * the item interfaces inside GiveFeedbackViewModel.
 */
fun wrapViewModel(viewModel: GiveFeedbackViewModel.ChoiceItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): GiveFeedbackViewModel.ChoiceItemViewModel {
    return GiveFeedbackViewModelWithMetrics.ChoiceItemViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

fun wrapViewModel(viewModel: GiveFeedbackViewModel.ShareFeedbackItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): GiveFeedbackViewModel.ShareFeedbackItemViewModel {
    return GiveFeedbackViewModelWithMetrics.ShareFeedbackItemViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * For example, wrapping this item with the screen's id 4 and its path builds the wrapper with
 * those values and leaves the counter untouched.
 */
fun wrapViewModel(viewModel: GiveFeedbackViewModel.ReportBugItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): GiveFeedbackViewModel.ReportBugItemViewModel {
    return GiveFeedbackViewModelWithMetrics.ReportBugItemViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

fun wrapViewModel(viewModel: GiveFeedbackViewModel.FeatureRequestItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): GiveFeedbackViewModel.FeatureRequestItemViewModel {
    return GiveFeedbackViewModelWithMetrics.FeatureRequestItemViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}
