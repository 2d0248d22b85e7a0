/*
 * Decodes the activity union of a start-party request into an ActivitySelection and passes it,
 * together with the resolve callback, to the injected handler.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.flatbuffers.fromFBS
import live.bunch.bunchverse.v1.space.GameSelection
import live.bunch.bunchverse.v1.space.YoutubeSelection
import live.bunch.bunchverse.v1.space.request_start_party.Request as StartPartyRequest
import live.bunch.model.GameKey
import live.bunch.model.activity.ActivitySelection
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.network.ApiResult

internal class StartPartyRequestHandler(
    private val handler: (ActivitySelection?, (ApiResult<Unit>) -> Unit) -> Unit
) : (StartPartyRequest, (ApiResult<Unit>) -> Unit) -> Unit {

    // Union type tags: 1 = game, 2 = YouTube video, 3 = photobooth
    override fun invoke(request: StartPartyRequest, resolve: (ApiResult<Unit>) -> Unit) =
        handler(
            when (request.activitySelectionType.toInt()) {
                // Tag 1 reads a GameSelection table and turns its game id into a GameKey;
                // newInstance creates the empty holder that the union accessor fills.
                1 -> ActivitySelection.Game(
                    GameKey.fromFBS(
                        (request.activitySelection(GameSelection::class.java.newInstance()) as GameSelection).gameId
                    )
                )

                // Tag 2 reads a YoutubeSelection table in the same way and wraps its video id in a
                // YouTubeVideoId.
                2 -> ActivitySelection.YouTube(
                    YouTubeVideoId.fromFBS(
                        (request.activitySelection(YoutubeSelection::class.java.newInstance()) as YoutubeSelection).videoId
                    )
                )

                // Photobooth carries no data, so no table is read; tag 0, the FlatBuffers union
                // "none", or any unknown tag yields null, and the handler receives no selection.
                3 -> ActivitySelection.Photobooth
                else -> null
            },
            resolve
        )
}
