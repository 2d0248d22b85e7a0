/*
 * Builds the navigator for PostReportBlockViewModel by passing the postReportBlock entry of the
 * scope's NavigatorSet, together with the scope's ForwardNavigationTracker, through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.user_profile.dialogs.PostReportBlockViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition that wraps the [NavigatorSet.postReportBlock] with the
 * [ForwardNavigationTracker].
 */
internal object PostReportBlockNavigatorFactory : (Scope, ParametersHolder) -> PostReportBlockViewModel.Navigator {
    /**
     * The NavigatorSet and the tracker are read from the given scope whenever invoke runs, so each
     * must be registered there, or Koin's get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PostReportBlockViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().postReportBlock, scope.get<ForwardNavigationTracker>())
}
