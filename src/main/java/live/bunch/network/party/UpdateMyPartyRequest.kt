/*
 * Argument to updateMyParty in which every field defaults to null, so callers name only the fields
 * they pass. gameStatus, mediaSettings and activitySelection are wrapped in SetOrUnset, but
 * privacyMode is not.
 */
package live.bunch.network.party

import live.bunch.model.PartyMediaSettings
import live.bunch.model.PartyPrivacyMode
import live.bunch.model.UserGameStatus
import live.bunch.model.activity.ActivitySelection
import live.bunch.network.SetOrUnset

data class UpdateMyPartyRequest(
    val gameStatus: SetOrUnset<UserGameStatus>? = null,
    val mediaSettings: SetOrUnset<PartyMediaSettings>? = null,
    val privacyMode: PartyPrivacyMode? = null,
    val activitySelection: SetOrUnset<ActivitySelection>? = null,
)
