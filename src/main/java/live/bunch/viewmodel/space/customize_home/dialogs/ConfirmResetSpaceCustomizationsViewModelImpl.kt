/*
 * Reports the dialog choice by producing true on confirm and false on cancel through a
 * NavigationResultProducer taken from the Koin scope passed in.
 */
package live.bunch.viewmodel.space.customize_home.dialogs

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ConfirmResetSpaceCustomizationsViewModelImpl(override val scope: Scope) : ConfirmResetSpaceCustomizationsViewModel, KoinScopeComponent {

    /**
     * Koin's inject is lazy, so the producer is resolved from the scope on the first tap.
     */
    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    override fun onConfirmTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
