/*
 * Koin definition that returns a new VideoVolumeCoordinatorImpl with no arguments on each invoke,
 * ignoring scope and parameters.
 */
package live.bunch.core.di

import live.bunch.video.VideoVolumeCoordinator
import live.bunch.video.VideoVolumeCoordinatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoVolumeCoordinatorDefinition : Function2<Scope, ParametersHolder, VideoVolumeCoordinator> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoVolumeCoordinator {
        return VideoVolumeCoordinatorImpl()
    }
}
