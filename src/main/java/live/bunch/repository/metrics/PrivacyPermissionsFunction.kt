/*
 * Wraps the camera, microphone and contacts permission states, in that positional order, into a
 * PrivacyPermissionsChunk; as a suspend function object, it can be passed where a three-argument
 * transform is expected.
 */
package live.bunch.repository.metrics

import live.bunch.model.PermissionState

private object PrivacyPermissionsFunction : suspend (
    PermissionState,
    PermissionState,
    PermissionState
) -> IdentifyingMetricsCoordinator.PrivacyPermissionsChunk {
    override suspend operator fun invoke(
        camera: PermissionState,
        microphone: PermissionState,
        contacts: PermissionState,
    ): IdentifyingMetricsCoordinator.PrivacyPermissionsChunk =
        IdentifyingMetricsCoordinator.PrivacyPermissionsChunk(
            camera,
            microphone,
            contacts,
        )
}
