/*
 * Declares the feedback menu: a flow of choice rows that each report one Choice when tapped, and a
 * navigator that suspends until the menu yields its result.
 */
package live.bunch.viewmodel.feedback

import kotlinx.coroutines.flow.Flow

import live.bunch.viewmodel.navigation.NavigationResult

interface GiveFeedbackViewModel {
    enum class Choice {
        SHARE_FEEDBACK, REPORT_BUG, FEATURE_REQUEST
    }

    /**
     * This marker lets rows of different kinds share one list.
     */
    interface ChoiceItemViewModel

    interface ShareFeedbackItemViewModel : ChoiceItemViewModel {
        fun onItemTapped()
    }

    interface ReportBugItemViewModel : ChoiceItemViewModel {
        fun onItemTapped()
    }

    interface FeatureRequestItemViewModel : ChoiceItemViewModel {
        fun onItemTapped()
    }

    interface Navigator {
        /**
         * Suspends while the menu is shown and returns its outcome wrapped in a NavigationResult.
         */
        suspend fun navigateToGiveFeedbackViewModel(): NavigationResult<Choice>
    }

    val choices: Flow<List<ChoiceItemViewModel>>
}
