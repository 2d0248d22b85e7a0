/*
 * Lists experience categories; UNSPECIFIED is declared first, taking ordinal zero.
 */
package live.bunch.model.space

public enum class ExperienceCategory {
    UNSPECIFIED,
    QUICKPLAY,
    CASUAL,
}
