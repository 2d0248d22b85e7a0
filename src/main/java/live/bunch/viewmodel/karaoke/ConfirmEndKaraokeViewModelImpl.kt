/*
 * Answers the end-karaoke prompt by producing true on confirm and false on cancel through a
 * NavigationResultProducer resolved lazily from this Koin scope.
 */
package live.bunch.viewmodel.karaoke

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

import live.bunch.viewmodel.navigation.NavigationResultProducer

class ConfirmEndKaraokeViewModelImpl(override val scope: Scope) :
    ConfirmEndKaraokeViewModel, KoinScopeComponent {

    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    override fun onCancelTapped() = resultProducer.produce(false)

    override fun onConfirmTapped() = resultProducer.produce(true)
}
