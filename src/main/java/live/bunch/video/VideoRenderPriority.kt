package live.bunch.video

/**
 * Наивысший приоритет определяет, вьюшка с каким приоритетом показывает видео.
 * Если вьюшка перекрывает другие, то она должна показывать видео
 */
public enum class VideoRenderPriority(public val value: Int) {
    /** Видео в лобби компании */
    PARTY_ROOM(1),

    /** Видео в развернутом оверлее */
    EXPANDED_OVERLAY(2),

    /** Видео в мини оверлее */
    PICTURE_IN_PICTURE(3),
}
