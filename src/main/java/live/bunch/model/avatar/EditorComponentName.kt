package live.bunch.model.avatar

/**
 * Wraps one string as its own type; no validation or trimming happens.
 */
data class EditorComponentName(val rawValue: String)
