package live.bunch.model

data class GameTitle(val rawValue: String) {
    /** The title as shown. */
    val title: String get() = rawValue
}
