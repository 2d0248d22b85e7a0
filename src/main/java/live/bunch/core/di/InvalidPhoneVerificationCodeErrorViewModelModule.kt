/*
 * Applied to a Koin Module, it opens a scope keyed by the
 * InvalidPhoneVerificationCodeErrorViewModel type and registers the captured coroutine scope and
 * optional result producer, then screenLocalHelpers(). The scope and producer come from the
 * constructor, so whoever builds this module decides what that scope resolves.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.contacts_matching.InvalidPhoneVerificationCodeErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

class InvalidPhoneVerificationCodeErrorViewModelModule(
	private val scope: CoroutineScope,
	private val producer: NavigationResultProducer<Unit>?,
) : (Module) -> Unit {
	override fun invoke(module: Module) {
		module.scope(
			TypeQualifier(InvalidPhoneVerificationCodeErrorViewModel::class)
		) {
			scoped<CoroutineScope>(definition = InvalidPhoneVerificationCodeErrorScopeProvider(scope))
			// A null producer is still registered; the exception in the provider fires only when
			// something resolves this type.
			scoped<NavigationResultProducer<Unit>>(definition = InvalidPhoneVerificationCodeErrorResultProducerProvider(producer))
			screenLocalHelpers()
		}
	}
}
