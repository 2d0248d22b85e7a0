package live.bunch.model.status

/**
 * Wraps one string in the property url; its format isn't checked here.
 */
data class FullBodyPictureURL(val url: String)
