/*
 * Describes what an opened push notification points to: a required invitation type plus optional
 * inviting account, party, space instance and club ids, each null when absent.
 */
package live.bunch.managers.restore

import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.clubs.ClubId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel

data class PushNotificationContext(
    val invitingAccount: AccountId? = null,
    val inviteType: InvitationExpiredErrorViewModel.InvitationType,
    val partyId: PartyId? = null,
    val spaceInstanceId: SpaceInstanceId? = null,
    val clubId: ClubId? = null,
)
