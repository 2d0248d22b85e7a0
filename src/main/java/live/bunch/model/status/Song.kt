/*
 * Song metadata with display names, plus artwork and preview URLs.
 */
package live.bunch.model.status

import live.bunch.model.URL

data class Song(
    val id: SongId,
    val name: String,
    val albumName: String,
    val artistName: String,
    val albumArtworkUrl: URL,
    val previewUrl: URL
)
