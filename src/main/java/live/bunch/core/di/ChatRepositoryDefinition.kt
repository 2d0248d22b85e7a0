/*
 * Koin definition that returns a freshly constructed ChatRepositoryImpl and takes no dependencies
 * from the scope.
 */
package live.bunch.core.di


import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.chat.ChatRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatRepositoryDefinition : Function2<Scope, ParametersHolder, ChatRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ChatRepository {
        // The result is typed as ChatRepository, so callers receive only the interface.
        return ChatRepositoryImpl()
    }
}
