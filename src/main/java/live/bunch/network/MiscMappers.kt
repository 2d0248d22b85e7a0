package live.bunch.network

import live.bunch.model.ReportReason
import live.bunch.model.SearchRequestType
import live.bunch.model.URL
import live.bunch.model.block.BlockRelation
import live.bunch.model.rewards.RewardId
import live.bunch.model.youtube.YouTubeChannelDetails
import live.bunch.model.youtube.YouTubeVideoDetails
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.network.block.ListBlockedAccountsResponse
import live.bunch.network.block.ListUnblurredAccountsResponse

// Blocks, reports, rewards and search.

fun live.bunch.model.v1.BlockRelation.toModel(): BlockRelation =
    BlockRelation(blockingAccountId.toModel(), blockedAccountId.toModel(), blockedAtTime.toModel())

fun live.bunch.app.block.v1.ListBlockedAccountsResponse.toModel(): ListBlockedAccountsResponse =
    ListBlockedAccountsResponse(blockedRelationsList.map { it.toModel() })

fun live.bunch.app.block.v1.ListUnblurredAccountsResponse.toModel(): ListUnblurredAccountsResponse =
    ListUnblurredAccountsResponse(
        unblurredAccountIds = unblurredAccountIdsList.map { it.toModel() },
        blurredAccountIds = blurredAccountIdsList.map { it.toModel() },
    )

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

fun SearchRequestType.toProto(): live.bunch.app.search.v1.SearchType = when (this) {
    SearchRequestType.UNSPECIFIED -> live.bunch.app.search.v1.SearchType.SEARCH_TYPE_UNSPECIFIED
    SearchRequestType.USER -> live.bunch.app.search.v1.SearchType.SEARCH_TYPE_USER
    SearchRequestType.GAME -> live.bunch.app.search.v1.SearchType.SEARCH_TYPE_GAME
}

fun live.bunch.model.v1.YouTubeVideoDetails.toModel(): YouTubeVideoDetails = YouTubeVideoDetails(
    id = YouTubeVideoId(id.id),
    title = title,
    description = description,
    thumbnailUrl = URL(thumbnailUrl.url),
    channelDetails = YouTubeChannelDetails(channelDetails.title, URL(channelDetails.thumbnailUrl.url)),
    uploadTime = uploadTime.toModel(),
    viewCount = viewCount,
)
