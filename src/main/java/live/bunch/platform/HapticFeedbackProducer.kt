package live.bunch.platform

interface HapticFeedbackProducer {
    fun produceHapticFeedback(type: HapticFeedbackType)

    /**
     * Describes the intent of the feedback; each platform maps these to its own effects.
     */
    enum class HapticFeedbackType {
        /**
         * A haptic effect used when a button is tapped.
         */
        BUTTON_TAP,

        /**
         * A haptic effect signalling the action succeeded.
         */
        SUCCESS,

        /**
         * A haptic effect signalling the action failed.
         */
        ERROR,

    }
}
