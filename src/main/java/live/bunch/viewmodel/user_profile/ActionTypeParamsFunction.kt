/*
 * Wraps the ActionTypeParams constructor as a six-argument suspend function. Arguments p1 to p6
 * pass through in the same order, so callers must give them in the constructor's parameter order.
 */
package live.bunch.viewmodel.user_profile

import live.bunch.model.AccountId
import live.bunch.model.FriendState
import live.bunch.model.PartyDetails
import live.bunch.model.UserProfile

// Adapted reference to the ActionTypeParams constructor.
internal object ActionTypeParamsFunction :
  suspend (AccountId, FriendState, Boolean?, UserProfile, PartyDetails?, UserProfileViewModelImpl.SpacePartyPresence) -> UserProfileViewModelImpl.ActionTypeParams {
  public override suspend operator fun invoke(
    p1: AccountId,
    p2: FriendState,
    p3: Boolean?,
    p4: UserProfile,
    p5: PartyDetails?,
    p6: UserProfileViewModelImpl.SpacePartyPresence,
  ): UserProfileViewModelImpl.ActionTypeParams = UserProfileViewModelImpl.ActionTypeParams(p1, p2, p3, p4, p5, p6)
}
