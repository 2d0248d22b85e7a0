/*
 * Assembles one SpacePartyStatus snapshot from the combined inputs: identity and space, friend
 * details, club member count, the two account-id sets and the media settings. It adds the
 * tracker's party enter reason and the previously recorded status.
 */
package live.bunch.repository.metrics

import kotlin.jvm.internal.Ref

import live.bunch.model.AccountId
import live.bunch.model.friend.FriendDetails
import live.bunch.model.space.Space

/**
 * The previousStatus ref is only read here; PreviousStatusCollector writes it after each status is
 * emitted.
 */
private suspend fun buildSpacePartyStatus(
  tracker: SpacePartyStatusTrackerImpl,
  previousStatus: Ref.ObjectRef<SpacePartyStatus>,
  idAndSpace: Pair<AccountId, Space?>,
  friendDetails: Map<AccountId, FriendDetails>,
  numCurrentClubMembers: Int,
  setsPair: Pair<Set<AccountId>, Set<AccountId>>,
  settings: SpacePartyStatusTrackerImpl.MediaSettings,
): SpacePartyStatus {
  // Sets order matters: first becomes usersInAudioRange, second unblurredParticipants; swapping the
  // pair would swap them.
  return SpacePartyStatus(
    previousStatus = previousStatus.element,
    identity = idAndSpace.first,
    space = idAndSpace.second,
    friends = friendDetails,
    usersInAudioRange = setsPair.first,
    isCameraEnabled = settings.cameraEnabled,
    isMicrophoneEnabled = settings.microphoneEnabled,
    areSpeakersEnabled = settings.incomingAudioEnabled,
    unblurredParticipants = setsPair.second,
    numCurrentClubMembers = numCurrentClubMembers,
    partyEnterByProductDefinitionReason = tracker.partyEnterReason,
  )
}
