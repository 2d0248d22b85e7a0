/*
 * Supplies ConfirmEndViewModel.Navigator through Koin lazily: calling the instance looks the type
 * up with the stored qualifier and parameters.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.dialogs.confirm_end.ConfirmEndViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * A null qualifier selects the unqualified definition, and a null parameters lambda passes no
 * parameters.
 */
class ConfirmEndNavigatorProvider(
    private val injectTarget: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ConfirmEndViewModel.Navigator> {
    /**
     * A KoinScopeComponent target resolves from its own scope, and any other target from the root
     * scope.
     */
    override operator fun invoke(): ConfirmEndViewModel.Navigator =
        (if (injectTarget is KoinScopeComponent) injectTarget.scope else injectTarget.getKoin().scopeRegistry.rootScope).get<ConfirmEndViewModel.Navigator>(
            clazz = ConfirmEndViewModel.Navigator::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
