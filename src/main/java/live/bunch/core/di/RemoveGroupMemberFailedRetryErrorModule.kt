/*
 * Builds the Koin scope for RemoveGroupMemberRetryErrorViewModel. The caller's coroutine scope and
 * a Boolean navigation result producer are each wrapped in a factory object and registered as
 * scoped definitions, followed by the shared screen helpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.chat.management.dialogs.RemoveGroupMemberRetryErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

internal class RemoveGroupMemberFailedRetryErrorModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Boolean>?,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        val qualifier = TypeQualifier(RemoveGroupMemberRetryErrorViewModel::class)
        module.scope(qualifier) {
            scoped<CoroutineScope>(definition = RemoveGroupMemberFailedRetryErrorScopeFactory(scope))
            // A null resultProducer is accepted here. The factory throws only when the Boolean
            // producer is resolved in this scope.
            scoped<NavigationResultProducer<Boolean>>(definition =
                        RemoveGroupMemberFailedRetryErrorProducerFactory(resultProducer))

            screenLocalHelpers()
        }
    }
}
