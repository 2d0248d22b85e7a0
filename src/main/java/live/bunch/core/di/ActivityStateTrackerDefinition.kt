/*
 * Koin definition that returns a new ActivityStateTracker, reading neither the scope nor any
 * parameters supplied when it is resolved.
 */
package live.bunch.core.di


import live.bunch.repository.metrics.ActivityStateTracker

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActivityStateTrackerDefinition : Function2<Scope, ParametersHolder, ActivityStateTracker> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ActivityStateTracker {
        return ActivityStateTracker()
    }
}
