/*
 * Suspending predicate that reports whether a YouTube video id is non-null.
 */
package live.bunch.youtube

import live.bunch.model.youtube.YouTubeVideoId

public class VideoIdPresenceCheck {

    public suspend operator fun invoke(id: YouTubeVideoId?): Boolean = id != null
}
