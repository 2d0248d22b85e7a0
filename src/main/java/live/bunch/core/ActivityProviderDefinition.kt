/*
 * Koin definition that creates a new ActivityProvider with no dependencies, ignoring both the
 * scope and any parameters.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Lambda arity of 2 matches invoke's two arguments, the scope and the parameters holder.
 */
internal object ActivityProviderDefinition : Lambda<ActivityProvider>(2), Function2<Scope, ParametersHolder, ActivityProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivityProvider {
        return ActivityProvider()
    }
}
