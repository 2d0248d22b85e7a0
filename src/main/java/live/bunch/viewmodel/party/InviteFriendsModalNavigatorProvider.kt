/*
 * Turns a Koin lookup of InviteFriendsModalViewModel.Navigator into a callable, so resolution
 * waits until the navigator is actually requested.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Keeps the target, an optional qualifier and an optional parameters lambda for that later lookup.
 */
class InviteFriendsModalNavigatorProvider(
    private val injectTarget: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<InviteFriendsModalViewModel.Navigator> {
    /**
     * Resolves from injectTarget.scope for KoinScopeComponent targets and from the root scope
     * otherwise; if no definition exists, Koin throws.
     */
    override operator fun invoke(): InviteFriendsModalViewModel.Navigator =
        (if (injectTarget is KoinScopeComponent) injectTarget.scope else injectTarget.getKoin().scopeRegistry.rootScope).get<InviteFriendsModalViewModel.Navigator>(
            clazz = InviteFriendsModalViewModel.Navigator::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
