/*
 * Computes which participants fill a bounded set of video highlight slots by updating the previous
 * highlight rather than rebuilding it. update keeps still-present ids at their indices and frees
 * the slots of departed or silent participants. It then fills slots with the active speaker first,
 * then other speakers, then anyone else from PartySpeakingState, in speakingStatuses order.
 */
package live.bunch.video.highlighting

import live.bunch.model.RtcUserId

/**
 * This represents which participants are highlighted in video feeds.
 * Up to maxSize participants can be highlighted.
 * Note that this is an un-ordered list.
 * This way, when a participant left the conference, we can put that spot to a new participant.
 *
 * In this implementation, if a active/speaking participant is already highlighted, then it will retain its position.
 */
data class PartyHighlight(
    val highlighted: List<RtcUserId>,
) {
    fun update(state: PartySpeakingState, maxSize: Int): PartyHighlight {
        require(maxSize >= 0) { "maxSize should be >= 0" }

        // Fill up the list of highlighted participants with participants that're actually in the room.
        // If not, then just put null instead.
        val list = (0 until maxSize)
            .map {
                if (it < highlighted.size) {
                    val id = highlighted[it]
                    // Ids missing from participantMap become null, which marks the slots of
                    // participants who left.
                    if (state.participantMap.containsKey(id)) id else null
                } else {
                    null
                }
            }
            .toMutableList()

        // Find indices for which we can put new participants to, if needed.
        val findableIndices = list.indices
            .filter { list[it] == null || !state.speaking.contains(list[it]) }
            .toMutableList()

        val highlightedIds = list
            .filterNotNull()
            .toMutableSet()

        // toMutableSet keeps speakingStatuses order, so the final loop takes participants in that
        // order.
        val availableRingers = state
            .speakingStatuses
            .map { it.participant.id }
            .filter { it !in highlightedIds }
            .toMutableSet()


        // Adds the actively speaking participant.
        if (maxSize > 0 && state.activelySpeaking != null && state.activelySpeaking !in highlightedIds) {
            // If every slot holds a speaker, the fallback 0 overwrites the first slot, and the
            // maxSize > 0 check keeps that index valid. Example: maxSize 2, highlighted [X, A], X
            // has left, A is silent, B is active: list is [null, A], findable is [0, 1], so B
            // lands at 0 and gives [B, A].
            val index = findableIndices.removeFirstOrNull() ?: 0
            list[index]?.let {
                highlightedIds -= it
                availableRingers += it
            }
            list[index] = state.activelySpeaking
            highlightedIds += state.activelySpeaking
            availableRingers -= state.activelySpeaking
        }

        // Adds all speaking participants that isn't already highlighted.
        val notHighlightedSpeakingIds = state
            .speaking
            .filter { it !in highlightedIds }
            .toMutableList()

        while (
            notHighlightedSpeakingIds.isNotEmpty() &&
            (findableIndices.isNotEmpty() || highlightedIds.size < maxSize)
        ) {
            val id = notHighlightedSpeakingIds.removeFirst()

            when (val index = findableIndices.removeFirstOrNull()) {
                // Appends only when no reusable index is left but fewer than maxSize ids are
                // counted.
                null -> list += id
                else -> {
                    list[index]?.let {
                        highlightedIds -= it
                        availableRingers += it
                    }
                    list[index] = id
                }
            }

            highlightedIds += id
            availableRingers -= id
        }

        // Adds the remaining participants, until we have max number of highlights.
        while (availableRingers.isNotEmpty() && highlightedIds.size < maxSize) {
            val id = availableRingers.toList().first()

            list += id

            highlightedIds += id
            availableRingers -= id
        }

        // Drops null placeholders, so the result is shorter than maxSize when too few participants
        // exist.
        return PartyHighlight(highlighted = list.filterNotNull())
    }
}
