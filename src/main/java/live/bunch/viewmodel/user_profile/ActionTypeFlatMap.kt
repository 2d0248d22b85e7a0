/*
 * Picks the profile action to offer for a user and streams it into the given collector, acting as
 * a transform body over ActionTypeParams. Checks run in a fixed priority: guest account, matching
 * id, blocked, then shared-space state, then friendship. Only the shared-space case without an
 * Experience or party start follows live party details. The other branches either emit one
 * constant or delegate to viewModel helpers.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

import live.bunch.model.AccountType
import live.bunch.model.FriendState
import live.bunch.model.space.SpaceType
import live.bunch.viewmodel.user_profile.UserProfileViewModel.ActionType
import live.bunch.viewmodel.user_profile.UserProfileViewModelImpl.ActionTypeParams

/**
 * The opt-in covers transformLatest, which the coroutines library marks experimental.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class ActionTypeFlatMap(
    private val viewModel: UserProfileViewModelImpl
) : suspend (FlowCollector<ActionType?>, ActionTypeParams) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<ActionType?>,
        actionTypeParams: ActionTypeParams
    ) {
        // The fifth component of ActionTypeParams is skipped; only these five drive the choice.
        val (userId, friendState, isUserBlocked, myProfile, _, state) = actionTypeParams

        // Branch order sets precedence: a guest account gets GUEST_ACCOUNT even when the user is
        // also blocked.
        val flow =
            if (myProfile?.accountType == AccountType.GUEST) {
                flowOf(ActionType.GUEST_ACCOUNT)
            } else if (userId == viewModel.id) {
                flowOf(ActionType.OPEN_PROFILE)
            } else if (isUserBlocked == true) {
                flowOf(ActionType.UNBLOCK)
            } else {
                // Only ActionTypeTransform reads this flag, so it matters just in the shared-space
                // branch.
                val isUserInHome =
                    state.spaceDetails?.spaceType == SpaceType.HOME
                if (state.isUserInCurrentSpace) {
                    if (state.spaceDetails?.experienceDetails != null) {
                        // User is in the same Space playing an Experience.
                        flowOf(ActionType.HERE_NOW)
                    } else if (state.isStartingParty) {
                        // The viewer is starting a Party in the Space that the profile user is in.
                        flowOf(ActionType.START_PARTY)
                    } else {
                        // The viewer and the user are in the same Space but not playing an Experience and not starting a Party.
                        val partyFlow =
                            state.myBreakoutPartyId?.let {
                                // When no party id is known, the branch falls back to flowOf(null)
                                // so that combine still receives a value from each source and can
                                // emit.
                                viewModel.partyRepository.partyDetails(it)
                            } ?: flowOf(null)

                        val userPartyFlow =
                            state.userBreakoutPartyId?.let {
                                viewModel.partyRepository.partyDetails(it)
                            } ?: flowOf(null)

                        // combine emits only after both flows have produced a value, then again on
                        // each change. transformLatest cancels the previous transform when a new
                        // pair arrives.
                        combine(
                            partyFlow,
                            userPartyFlow,
                            ActionTypeCombiner
                        ).transformLatest(
                            ActionTypeTransform(
                                viewModel,
                                friendState,
                                isUserInHome
                            )
                        )
                    }
                } else if (friendState == FriendState.FRIENDS) {
                    // User and viewer are friends.
                    viewModel.actionTypeForFriend(viewModel.id)
                } else {
                    // User and viewer are not friends.
                    viewModel.actionForNonFriendStates(
                        friendState
                    )
                }
            }

        // The chosen flow is collected to completion into the outer collector before invoke
        // returns.
        collector.emitAll(flow)
    }
}
