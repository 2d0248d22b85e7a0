/*
 * Koin definition returning a new ChatRepositoryHelper with no dependencies; the scope and
 * parameters are accepted only to fit the signature.
 */
package live.bunch.core.di


import live.bunch.repository.chat.ChatRepositoryHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatRepositoryHelperDefinition : Function2<Scope, ParametersHolder, ChatRepositoryHelper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ChatRepositoryHelper {
        return ChatRepositoryHelper()
    }
}
