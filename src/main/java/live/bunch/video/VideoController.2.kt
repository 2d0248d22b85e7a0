package live.bunch.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import live.bunch.model.RtcUserId
import live.bunch.video.participant.RemoteVideoParticipant

/**
 * transformLatest drops the combined flow of the old list whenever a new list arrives, so ids of
 * removed participants stop being collected.
 */
internal fun Flow<List<RemoteVideoParticipant>>.asMap(): Flow<Map<RtcUserId, RemoteVideoParticipant>> = transformLatest {
    emitAll(
        if (it.isEmpty()) {
            // combine of an empty list never emits, so an empty list maps straight to an empty
            // map.
            flowOf(emptyMap())
        } else {
            // Participants whose id is still null are filtered out, and a map is emitted once
            // every id flow has emitted at least once.
            combine(
                it.map { participant ->
                    participant.id.map { id -> id?.let { identifier -> identifier to participant } }
                }
            ) { participants ->
                mapOf(*participants.filterNotNull().toTypedArray())
            }
        }
    )
}
