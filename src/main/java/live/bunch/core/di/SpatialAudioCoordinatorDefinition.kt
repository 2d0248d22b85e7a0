/*
 * Supplies Koin with a SpatialAudioCoordinator backed by SpatialAudioCoordinatorImpl.
 */
package live.bunch.core.di

import live.bunch.video.spatial.SpatialAudioCoordinator
import live.bunch.video.spatial.SpatialAudioCoordinatorImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpatialAudioCoordinatorDefinition: Function2<Scope, ParametersHolder, SpatialAudioCoordinator> {
    /**
     * No dependencies are resolved; scope and parameters are ignored, and each call returns a
     * newly constructed instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SpatialAudioCoordinator =
        SpatialAudioCoordinatorImpl()
}
