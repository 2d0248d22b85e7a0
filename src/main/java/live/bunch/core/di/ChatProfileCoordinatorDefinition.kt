/*
 * Koin definition that produces a new ChatProfileCoordinator on each invocation; the scope and the
 * supplied parameters are never read.
 */
package live.bunch.core.di


import live.bunch.repository.chat.ChatProfileCoordinator

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatProfileCoordinatorDefinition : Function2<Scope, ParametersHolder, ChatProfileCoordinator> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ChatProfileCoordinator {
        return ChatProfileCoordinator()
    }
}
