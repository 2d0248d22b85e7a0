/*
 * Applied to a Koin Module, it opens a scope keyed by the InviteClubMembersViewModel type and
 * registers the captured coroutine scope and optional result producer, then screenLocalHelpers().
 * Values come from the constructor, so each module instance fixes what the scope resolves.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.clubs.InviteClubMembersViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

class InviteClubMembersViewModelModule(
	private val scope: CoroutineScope,
	private val producer: NavigationResultProducer<Unit>?,
) : (Module) -> Unit {
	override fun invoke(module: Module) {
		module.scope(
			TypeQualifier(InviteClubMembersViewModel::class)
		) {
			scoped<CoroutineScope>(definition = InviteClubMembersScopeProvider(scope))
			// A null producer registers fine; only resolving this type throws.
			scoped<NavigationResultProducer<Unit>>(definition = InviteClubMembersResultProducerProvider(producer))
			screenLocalHelpers()
		}
	}
}
