/*
 * Declares the Koin scope for YouTubeInfoViewModel. It registers the captured coroutine scope and
 * Choice result producer as scoped definitions, then adds screenLocalHelpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope

import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.youtube.YouTubeInfoViewModel

import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

class YouTubeInfoViewModelDefinition(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<YouTubeInfoViewModel.Choice>?
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.scope(TypeQualifier(YouTubeInfoViewModel::class)) {
            val scopeDefinition = YouTubeInfoScopeProvider(scope)
            scoped(definition = scopeDefinition)

            val resultProviderDefinition = YouTubeInfoResultProvider(resultProducer)
            scoped(definition = resultProviderDefinition)

            // This is called inside the same scope block, so whatever it declares also lands in
            // the YouTubeInfoViewModel scope.
            screenLocalHelpers()
        }
    }
}
