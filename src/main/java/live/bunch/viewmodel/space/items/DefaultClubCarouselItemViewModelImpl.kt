/*
 * Presents one club in the explore carousel from a fixed ClubCarouselDetails snapshot and joins
 * that club's space when the item is tapped. Name, icon and member counts are each a one-value
 * flow read from the snapshot, so they never change after construction. A tap runs the join
 * asynchronously on an executor whose failures go to the joiner's error handler.
 */
package live.bunch.viewmodel.space.items

import amplitude.ampli.SpacesSpaceEntered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.clubs.ClubCarouselDetails
import live.bunch.model.clubs.ClubIcon
import live.bunch.network.requireSuccess
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.space.SpaceInstanceJoiner

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class DefaultClubCarouselItemViewModelImpl(
    override val scope: Scope,
    private val clubCarouselDetails: ClubCarouselDetails,
) : ExploreModuleViewModel.DefaultClubCarouselItemViewModel, KoinScopeComponent {
    private val spaceInstanceJoiner: SpaceInstanceJoiner by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()

    /**
     * This is built during construction, so both injected dependencies are resolved then instead
     * of on first use. The handler is created with two null arguments.
     */
    private val joinExecutor = asyncExecutorProvider.newExecutor(
        "DefaultClubCarouselItemViewModelImpl.join",
        spaceInstanceJoiner.joinErrorHandler(null, null),
    )

    /**
     * Each read of this getter builds a new one-element flow.
     */
    override val name: Flow<String>
        get() = flowOf(clubCarouselDetails.profile.name)

    override val icon: Flow<ClubIcon>
        get() = flowOf(clubCarouselDetails.profile.icon)

    override val onlineMembers: Flow<Int>
        get() = flowOf(clubCarouselDetails.numClubSpaceMembers)

    override val members: Flow<Int>
        get() = flowOf(clubCarouselDetails.numTotalClubMembers)

    override fun onItemTapped() {
        joinExecutor.executeAsync {
            // requireSuccess checks the join result, so a failed join fails this task and is
            // passed to joinExecutor's error handler.
            spaceInstanceJoiner.joinByClubId(clubCarouselDetails.id, null, SpacesSpaceEntered.EnteredVia.EXPLORE_MODAL).requireSuccess()
        }
    }
}
