package live.bunch.network

/**
 * Content the server refused because it failed moderation.
 */
class ModeratedContentException : Exception("Content failed moderation")
