/*
 * Resolves a PromptUserToInviteFriendsHelper from Koin each time it is invoked.
 */
package live.bunch.viewmodel.party

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectedPromptUserToInviteFriendsHelper(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> PromptUserToInviteFriendsHelper {

    override fun invoke(): PromptUserToInviteFriendsHelper {
        // KoinScopeComponent instances resolve from their own scope, which can hold definitions
        // that the root scope lacks; all other components use the root scope.
        return with(component) {
            (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
                .get(PromptUserToInviteFriendsHelper::class, qualifier, parameters)
        }
    }

}
