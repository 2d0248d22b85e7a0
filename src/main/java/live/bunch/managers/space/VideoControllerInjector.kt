/*
 * Supplies a VideoController from Koin when invoked, using the stored qualifier and optional
 * parameter supplier.
 */
package live.bunch.managers.space

import live.bunch.video.VideoController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VideoControllerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> VideoController {

    override fun invoke(): VideoController {
        // Resolution uses the component's own scope when it is scoped, else the root scope, and
        // runs again on every call.
        return (if(component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }).get(VideoController::class, qualifier, function)
    }
}
