/*
 * Implements the invalid-club-info error screen by producing a Unit navigation result on okay. The
 * producer is resolved lazily from the Koin scope passed in.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class InvalidClubInfoErrorViewModelImpl(
  override val scope: Scope
) : InvalidClubInfoErrorViewModel, KoinScopeComponent {
  private val resultProducer: NavigationResultProducer<Unit> by inject()

  override fun onOkayTapped() {
    resultProducer.produce(Unit)
  }
}
