/*
 * Resolves InviteFriendsModalViewModel.Navigator through Koin on demand, using the caller's scope
 * when it has one.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The parameters lambda is not called here; it is forwarded to Koin on each invoke rather than
 * read when this object is built.
 */
internal class InjectedInviteFriendsModalNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> InviteFriendsModalViewModel.Navigator {

    override fun invoke(): InviteFriendsModalViewModel.Navigator {
        return with(component) {
            (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
                .get(InviteFriendsModalViewModel.Navigator::class, qualifier, parameters)
        }
    }

}
