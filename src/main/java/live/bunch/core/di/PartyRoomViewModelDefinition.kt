/*
 * Registers a Koin scope tied to PartyRoomViewModel. The scope supplies the coroutine scope and
 * navigation result producer given to the constructor, the screen-local helpers, and two user
 * flows plus an invite-friends helper. Each of those last three is built with the Koin scope
 * itself, so it can resolve the scope's other definitions.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.PartyRoomViewModel
import live.bunch.viewmodel.party.PromptUserToInviteFriendsHelper
import live.bunch.viewmodel.party.PromptUserToInviteFriendsHelperImpl
import live.bunch.viewmodel.party.user_flows.OnPartyRoomViewedUserFlow
import live.bunch.viewmodel.party.user_flows.SelectActivityUserFlow
import org.koin.core.module.Module

class PartyRoomViewModelDefinition(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>,
): Function1<Module, Unit> {

    override fun invoke(appModule: Module) {
        appModule.scope<PartyRoomViewModel> {
            // The scope is captured at construction, so every PartyRoomViewModel scope made from
            // this definition returns the same object.
            scoped<CoroutineScope> {
                scope
            }
            scoped<NavigationResultProducer<Unit>> {
                producer
            }
            screenLocalHelpers()

            // User flows
            scoped {
                SelectActivityUserFlow(this)
            }
            scoped {
                OnPartyRoomViewedUserFlow(this)
            }
            // It is bound under the interface type, so lookups of PromptUserToInviteFriendsHelper
            // get the Impl.
            scoped<PromptUserToInviteFriendsHelper> {
                PromptUserToInviteFriendsHelperImpl(this)
            }
        }
    }
}
