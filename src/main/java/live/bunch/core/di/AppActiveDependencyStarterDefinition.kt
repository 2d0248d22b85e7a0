/*
 * Builds the AppActiveDependencyStarter for Koin and immediately starts it. Twenty-four
 * coordinators, trackers and flows are resolved from the scope. Each is cast to
 * AppActiveDependency and passed as one list, in the order written here. onAppLaunch() is then
 * called on the new starter before it is returned, so every caller receives a starter that has
 * already been launched.
 */
package live.bunch.core.di

import live.bunch.viewmodel.clubs.ClubsAccessUserFlow
import live.bunch.core.AppActiveDependencyStarter
import live.bunch.managers.contacts_matching.ContactMatchingCoordinator
import live.bunch.managers.post_party_friending.PostPartyFriendingCoordinator
import live.bunch.managers.restore.RestoreCoordinator
import live.bunch.managers.review_prompt.ReviewPromptCoordinator
import live.bunch.managers.space.SpaceParentalControlsCoordinator
import live.bunch.managers.space.SpacePartyParticipantsDiffingCoordinator
import live.bunch.network.NetworkStatusCoordinator
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.chat.ChatProfileCoordinator
import live.bunch.repository.metrics.ActivityStateTracker
import live.bunch.unity.SpaceUnityJoiningCoordinator
import live.bunch.unity.SpaceUnityUpdatesCoordinator
import live.bunch.unity.UnityBunchAuthTokenCoordinator
import live.bunch.unity.UnityDeSyncCoordinator
import live.bunch.unity.UnityExperimentCoordinator
import live.bunch.unity.UnityPermissionsCoordinator
import live.bunch.unity.UnitySettingsCoordinator
import live.bunch.video.LocalVideoStreamStateCoordinator
import live.bunch.video.MediaSettingsCoordinator
import live.bunch.video.VideoResourceReleaseCoordinator
import live.bunch.video.VideoSpacePartyJoiningCoordinator
import live.bunch.video.VideoVolumeCoordinator
import live.bunch.video.spatial.SpatialAudioCoordinator
import live.bunch.youtube.YouTubeVideoCoordinator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Stateless object that implements Function2 of Scope and ParametersHolder, so it can stand in for
 * a Koin definition lambda. The parameters argument is never read.
 */
internal object AppActiveDependencyStarterDefinition : Function2<Scope, ParametersHolder, AppActiveDependencyStarter> {
    /**
     * Every scope.get runs eagerly while invoke runs, so all twenty-four objects exist before the
     * starter is built. If any type has no definition, get throws and no starter is created. Each
     * `as` cast throws ClassCastException when the resolved object does not implement
     * AppActiveDependency. apply runs onAppLaunch on the fresh instance and still returns that
     * instance, so launch always happens before Koin hands it out.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppActiveDependencyStarter =
        AppActiveDependencyStarter(
            dependencies = listOf(
                scope.get<UnitySettingsCoordinator>() as AppActiveDependency,
                scope.get<MediaSettingsCoordinator>() as AppActiveDependency,
                scope.get<ActivityStateTracker>() as AppActiveDependency,
                scope.get<PostPartyFriendingCoordinator>() as AppActiveDependency,
                scope.get<RestoreCoordinator>() as AppActiveDependency,
                scope.get<ReviewPromptCoordinator>() as AppActiveDependency,
                scope.get<SpaceParentalControlsCoordinator>() as AppActiveDependency,
                scope.get<SpacePartyParticipantsDiffingCoordinator>() as AppActiveDependency,
                scope.get<VideoResourceReleaseCoordinator>() as AppActiveDependency,
                scope.get<SpatialAudioCoordinator>() as AppActiveDependency,
                scope.get<VideoSpacePartyJoiningCoordinator>() as AppActiveDependency,
                scope.get<NetworkStatusCoordinator>() as AppActiveDependency,
                scope.get<LocalVideoStreamStateCoordinator>() as AppActiveDependency,
                scope.get<SpaceUnityJoiningCoordinator>() as AppActiveDependency,
                scope.get<UnityDeSyncCoordinator>() as AppActiveDependency,
                scope.get<UnityBunchAuthTokenCoordinator>() as AppActiveDependency,
                scope.get<SpaceUnityUpdatesCoordinator>() as AppActiveDependency,
                scope.get<VideoVolumeCoordinator>() as AppActiveDependency,
                scope.get<YouTubeVideoCoordinator>() as AppActiveDependency,
                scope.get<UnityPermissionsCoordinator>() as AppActiveDependency,
                scope.get<UnityExperimentCoordinator>() as AppActiveDependency,
                scope.get<ChatProfileCoordinator>() as AppActiveDependency,
                scope.get<ContactMatchingCoordinator>() as AppActiveDependency,
                scope.get<ClubsAccessUserFlow>() as AppActiveDependency,
            )
        ).apply { onAppLaunch() }
}
