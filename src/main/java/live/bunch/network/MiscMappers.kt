/*
 * Maps block relations, report reasons, reward ids, search types, game groups, party invitations,
 * currency and store receipts between model types and protobuf messages. Readers compose the id
 * converters from the id mapping file, so a relation or invitation is rebuilt field by field from
 * parts that are already mapped. Enum writers are exhaustive when expressions with no else branch,
 * so adding a constant to a model enum stops compilation until it gets a wire value here.
 */
package live.bunch.network

import live.bunch.model.ReportReason
import live.bunch.model.SearchRequestType
import live.bunch.model.block.BlockRelation
import live.bunch.model.rewards.RewardId
import live.bunch.network.block.ListBlockedAccountsResponse
import live.bunch.network.block.ListUnblurredAccountsResponse

// Blocks, reports, rewards and search.

fun live.bunch.model.v1.BlockRelation.toModel(): BlockRelation =
    BlockRelation(blockingAccountId.toModel(), blockedAccountId.toModel(), blockedAt.toModel())

/**
 * Relations keep the server's order, and an empty list maps to an empty list.
 */
fun live.bunch.app.block.v1.ListBlockedAccountsResponse.toModel(): ListBlockedAccountsResponse =
    ListBlockedAccountsResponse(blockedRelationsList.map { it.toModel() })

/**
 * Both lists are mapped separately and kept apart, each in the server's order.
 */
fun live.bunch.app.block.v1.ListUnblurredAccountsResponse.toModel(): ListUnblurredAccountsResponse =
    ListUnblurredAccountsResponse(
        unblurredAccountIds = unblurredAccountIdsList.map { it.toModel() },
        blurredAccountIds = blurredAccountIdsList.map { it.toModel() },
    )

/**
 * Every model reason has exactly one wire value, so no unspecified reason is ever sent from here.
 */
fun ReportReason.toProto(): live.bunch.model.v1.ReportReason = when (this) {
    ReportReason.ANNOYING_ME -> live.bunch.model.v1.ReportReason.REPORT_REASON_ANNOYING_ME
    ReportReason.SPAM -> live.bunch.model.v1.ReportReason.REPORT_REASON_SPAM
    ReportReason.ABUSE -> live.bunch.model.v1.ReportReason.REPORT_REASON_ABUSE
    ReportReason.IMPERSONATION -> live.bunch.model.v1.ReportReason.REPORT_REASON_IMPERSONATION
    ReportReason.SELF_HARM -> live.bunch.model.v1.ReportReason.REPORT_REASON_SELF_HARM
    ReportReason.SEXUAL -> live.bunch.model.v1.ReportReason.REPORT_REASON_SEXUAL
    ReportReason.HATE_SPEECH -> live.bunch.model.v1.ReportReason.REPORT_REASON_HATE_SPEECH
    ReportReason.OTHER -> live.bunch.model.v1.ReportReason.REPORT_REASON_OTHER
}

fun RewardId.toProto(): live.bunch.model.v1.RewardId =
    live.bunch.model.v1.RewardId.newBuilder().setId(rawValue).build()

/**
 * Unspecified is passed through as the wire's own unspecified value rather than rejected.
 */
fun SearchRequestType.toProto(): live.bunch.app.search.v1.SearchType = when (this) {
    SearchRequestType.UNSPECIFIED -> live.bunch.app.search.v1.SearchType.SEARCH_TYPE_UNSPECIFIED
    SearchRequestType.USER -> live.bunch.app.search.v1.SearchType.SEARCH_TYPE_USER
    SearchRequestType.GAME -> live.bunch.app.search.v1.SearchType.SEARCH_TYPE_GAME
}

/**
 * Each group's id string is wrapped as it is, and its items keep their order and priority numbers
 * unchanged; no sorting by priority happens here.
 */
fun live.bunch.app.game.v1.GetGameGroupsResponse.toModel(): live.bunch.network.game.GetGameGroupsResponse =
    live.bunch.network.game.GetGameGroupsResponse(
        gameGroupsList.map { group ->
            live.bunch.model.GameGroup(
                live.bunch.model.GameGroupId(group.gameGroupId),
                group.gameGroupItemsList.map { live.bunch.model.GameGroupItem(it.gameKey.toModel(), it.priority) },
            )
        }
    )

/**
 * Inviter and party id use the id readers, and the expiration is converted by its own toModel.
 */
fun live.bunch.model.v1.PartyInvitation.toModel(): live.bunch.model.PartyInvitation =
    live.bunch.model.PartyInvitation(inviter.toModel(), partyId.toModel(), expiration.toModel())

fun live.bunch.model.v1.CurrencyDetails.toModel(): live.bunch.model.shop.CurrencyDetails =
    live.bunch.model.shop.CurrencyDetails(amount)

/**
 * The Play receipt sends both the purchase token and the package name.
 */
fun live.bunch.model.shop.AppStoreReceipt.GooglePlayStoreReceipt.toProto(): live.bunch.model.v1.GooglePlayStoreReceipt =
    live.bunch.model.v1.GooglePlayStoreReceipt.newBuilder().setToken(token).setPackageName(packageName).build()

fun live.bunch.model.avatar.EditorComponentId.toProto(): live.bunch.model.v1.EditorComponentId =
    live.bunch.model.v1.EditorComponentId.newBuilder().setId(rawValue).build()

fun live.bunch.model.space.SpaceCustomizationId.toProto(): live.bunch.model.v1.SpaceCustomizationId =
    live.bunch.model.v1.SpaceCustomizationId.newBuilder().setId(rawValue).build()

/**
 * The theme id type exposes its string as id, not rawValue.
 */
fun live.bunch.model.space.SpaceThemeId.toProto(): live.bunch.model.v1.SpaceThemeId =
    live.bunch.model.v1.SpaceThemeId.newBuilder().setId(id).build()
