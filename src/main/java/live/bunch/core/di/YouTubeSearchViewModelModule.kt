/*
 * Adds a Koin scope keyed to YouTubeVideoSearchViewModel that provides the given coroutine scope,
 * the navigation result producer and screenLocalHelpers whenever it is invoked on a module.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

class YouTubeSearchViewModelModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<YouTubeVideoId>?
) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val qualifier = TypeQualifier(YouTubeVideoSearchViewModel::class)
        module.scope(qualifier) {
            scoped { scope }
            scoped<NavigationResultProducer<YouTubeVideoId>> {
                // A null producer fails only when something in this scope resolves it, because
                // Koin builds scoped definitions lazily.
                producer ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
        }
    }
}
