/*
 * Defines the contract for the acknowledge-guidelines screen: a flow of tappable items, a flow for
 * whether Done is enabled, tap handlers, and a navigator into the screen.
 */
package live.bunch.viewmodel.safety

import kotlinx.coroutines.flow.Flow

interface AcknowledgeCommunityGuidelinesViewModel {

    interface Navigator {

        fun navigateToAcknowledgeCommunityGuidelines()
    }

    val items: Flow<List<ItemViewModel>>
    val isDoneButtonEnabled: Flow<Boolean>
    fun onDoneButtonTapped()
    fun onReviewAllCommunityGuidelinesTapped()

    interface ItemViewModel {

        val isSelected: Flow<Boolean>
        fun onItemTapped()
    }

    interface NudityProhibitedItemViewModel : ItemViewModel
    interface HateSpeechProhibitedItemViewModel : ItemViewModel
    interface HowToReportItemViewModel : ItemViewModel
}
