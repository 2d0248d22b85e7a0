/*
 * Applied to a Koin Module, it opens a scope keyed by the InvitedToClubViewModel type and
 * registers the captured coroutine scope and a Boolean result producer, then screenLocalHelpers().
 * Unlike its Unit siblings, the producer here carries a Boolean result.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.clubs.InvitedToClubViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

class InvitedToClubViewModelModule(
	private val scope: CoroutineScope,
	private val producer: NavigationResultProducer<Boolean>?,
) : (Module) -> Unit {
	override fun invoke(module: Module) {
		module.scope(
			TypeQualifier(InvitedToClubViewModel::class)
		) {
			scoped<CoroutineScope>(definition = InvitedToClubScopeProvider(scope))
			// The type argument must stay Boolean to match the provider, or resolution by type
			// will not find it.
			scoped<NavigationResultProducer<Boolean>>(definition = InvitedToClubResultProducerProvider(producer))
			screenLocalHelpers()
		}
	}
}
