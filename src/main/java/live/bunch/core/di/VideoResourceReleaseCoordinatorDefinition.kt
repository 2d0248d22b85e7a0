/*
 * Supplies a VideoResourceReleaseCoordinator to Koin by constructing a
 * VideoResourceReleaseCoordinatorImpl that takes no dependencies from the scope.
 */
package live.bunch.core.di

import live.bunch.video.VideoResourceReleaseCoordinator
import live.bunch.video.VideoResourceReleaseCoordinatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val VideoResourceReleaseCoordinatorDefinition: Scope.(ParametersHolder) -> VideoResourceReleaseCoordinator = {
    VideoResourceReleaseCoordinatorImpl()
}
