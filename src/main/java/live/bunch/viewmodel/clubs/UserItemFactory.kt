/*
 * Builds club user item view models by passing the given scope, account and club to
 * ClubUserItemViewModelImpl.
 */
package live.bunch.viewmodel.clubs

import live.bunch.model.AccountId
import live.bunch.model.clubs.ClubId
import org.koin.core.scope.Scope

class UserItemFactory {
    fun makeClubUserItem(scope: Scope, accountId: AccountId, clubId: ClubId): ClubDetailsViewModel.UserItemViewModel =
            ClubUserItemViewModelImpl(scope, accountId, clubId)
}
