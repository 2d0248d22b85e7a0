/*
 * Re-emits each section list from the wrapped flow with every section passed through
 * wrapViewModel, using the tracker, instance id and path taken from the metrics object. Every call
 * to collect starts its own collection of the inner flow, so each collector sees its own wrapped
 * copies.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class OnboardingAddFriendsSectionsFlow(
    private val flow: Flow<List<OnboardingAddFriendsViewModel.OnboardingAddFriendsSectionViewModel>>,
    private val metrics: OnboardingAddFriendsViewModelWithMetrics) : Flow<List<OnboardingAddFriendsViewModel.OnboardingAddFriendsSectionViewModel>> {
    override suspend fun collect(
        collector: FlowCollector<List<OnboardingAddFriendsViewModel.OnboardingAddFriendsSectionViewModel>>
    ) {
        flow.collect {
            // The list keeps its order and size, and an empty list is emitted as empty. A section
            // of any other type throws and ends the collection.
            collector.emit(it.map { sectionInstance ->
                when (sectionInstance) {
                    is OnboardingAddFriendsViewModel.AddFriendsSectionViewModel -> {
                        // The smart cast lets this call resolve against the add-friends section
                        // type. The share-profile branch below does the same for its own type.
                        sectionInstance.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
                    }
                    is OnboardingAddFriendsViewModel.ShareProfileSectionViewModel -> {
                        sectionInstance.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
                    }
                    else -> throw (Exception("Unrecognized view model found.\nPossible types: [${OnboardingAddFriendsViewModel.AddFriendsSectionViewModel::class.qualifiedName}, ${OnboardingAddFriendsViewModel.ShareProfileSectionViewModel::class.qualifiedName}]."))
                }
            })
        }
    }
}
