/*
 * Builds the SelectActivityViewModel navigator by passing NavigatorSet.selectActivity and the
 * ForwardNavigationTracker to wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectActivityNavigatorFactory : (Scope, ParametersHolder) -> SelectActivityViewModel.Navigator {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectActivityViewModel.Navigator {
        // The selectActivity property is read each time the factory runs, not captured when the
        // object is created.
        return wrapNavigator(
            scope.get<NavigatorSet>().selectActivity,
            scope.get<ForwardNavigationTracker>()
        )
    }
}
