/*
 * Koin definition that supplies the result producer for YouTubeInfoViewModel.Choice values to its
 * scope. It throws when no producer was passed in.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.youtube.YouTubeInfoViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class YouTubeInfoResultProvider(
    private val resultProducer: NavigationResultProducer<YouTubeInfoViewModel.Choice>?
) : (Scope, ParametersHolder) -> NavigationResultProducer<YouTubeInfoViewModel.Choice> {
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): NavigationResultProducer<YouTubeInfoViewModel.Choice> {
        // The null check runs on each resolution within a scope instance, not at construction, so
        // a missing producer surfaces only on use.
        return resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
    }
}
