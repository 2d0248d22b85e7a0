/*
 * Extends a Koin module with a scope keyed by the club membership required error view model type,
 * binding the given coroutine scope and optional result producer, then adding screenLocalHelpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.dialogs.errors.ClubMembershipRequiredErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.named

class ClubMembershipRequiredErrorViewModelDefinition(private val scope: CoroutineScope, private val resultProducer: NavigationResultProducer<Unit>?) :
  (Module) -> Unit {
  override fun invoke(module: Module) {
    val resultProducerCopy = resultProducer
    // The named qualifier makes these scoped bindings visible only inside Koin scopes created for
    // this view model type.
    module.scope(named<ClubMembershipRequiredErrorViewModel>()) {
      scoped<CoroutineScope>(definition = ClubMembershipRequiredErrorScopeDefinition(scope))
      // A null producer still registers here without error; the exception is thrown only when
      // something in the scope resolves it.
      scoped<NavigationResultProducer<Unit>>(definition = ClubMembershipRequiredErrorProducerDefinition(resultProducerCopy))
      screenLocalHelpers()
    }
  }
}
