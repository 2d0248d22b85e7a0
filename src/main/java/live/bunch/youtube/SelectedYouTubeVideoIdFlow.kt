/*
 * Maps each Space from the source flow to the id of the current YouTube video, or to null when
 * none applies, emitting one value per upstream Space.
 */
package live.bunch.youtube

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.space.Space
import live.bunch.model.youtube.YouTubeVideoId

public class SelectedYouTubeVideoIdFlow(private val sourceFlow: Flow<Space?>) :
    Flow<YouTubeVideoId?> {

    override suspend fun collect(collector: FlowCollector<YouTubeVideoId?>) {
        sourceFlow.collect(object : FlowCollector<Space?> {
            override suspend fun emit(value: Space?) {
                // The safe cast turns any non-YouTube selected activity into null, and so does a
                // missing party, details or current video, so a null id stands for every one of
                // those cases.
                val id: YouTubeVideoId? = (value
                    ?.breakoutParty
                    ?.partyDetails
                    ?.selectedActivity as? ActivityDetails.YouTube)
                    ?.details
                    ?.currentVideo
                    ?.id

                collector.emit(id)
            }
        })
    }
}
