/*
 * Gets a VideoController from Koin only when invoke is called, and looks it up again on each call
 * with the same qualifier and parameters.
 */
package live.bunch.unity

import live.bunch.video.VideoController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// VideoController
class VideoControllerLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<VideoController> {
    /**
     * A scoped component looks in its own scope; any other component falls back to the Koin root
     * scope.
     */
    override fun invoke(): VideoController =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(VideoController::class, qualifier, parameters)
}
