/*
 * Turns catalog messages into model values one to one, unwrapping each nested id or URL message
 * into its typed wrapper; lists keep the server's order.
 */
package live.bunch.network

import live.bunch.model.URL
import live.bunch.model.asset.ApiExpressionGrouping
import live.bunch.model.asset.AssetId
import live.bunch.model.asset.Emote
import live.bunch.model.asset.EmoteId
import live.bunch.model.asset.ExpressionGroupingId
import live.bunch.model.asset.Pose
import live.bunch.model.asset.PoseId
import live.bunch.model.asset.Weather
import live.bunch.model.asset.WeatherId

// The asset catalog: expression groupings, emotes, poses and weather effects.

fun live.bunch.model.v1.ExpressionGrouping.toModel(): ApiExpressionGrouping = ApiExpressionGrouping(
    id = ExpressionGroupingId(id),
    iconUrl = URL(iconUrl.url),
    emoteIds = emoteIdsList.map { EmoteId(it.id) },
    poseIds = poseIdsList.map { PoseId(it.id) },
)

/**
 * The emote's model id becomes its asset id.
 */
fun live.bunch.model.v1.Emote.toModel(): Emote =
    Emote(id = EmoteId(id.id), iconUrl = URL(iconUrl.url), assetId = AssetId(modelId.id))

fun live.bunch.model.v1.Pose.toModel(): Pose = Pose(id = PoseId(id.id), assetId = AssetId(assetId.id))

/**
 * The weather id names the entry, and the effect id becomes its asset id.
 */
fun live.bunch.model.v1.WeatherEffect.toModel(): Weather =
    Weather(id = WeatherId(weatherId.id), iconUrl = URL(iconUrl.url), assetId = AssetId(effectId.id))
