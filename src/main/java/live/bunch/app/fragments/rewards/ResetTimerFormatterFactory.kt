/*
 * A singleton function object that returns a new formatter on every call, so callers never share
 * one.
 */
package live.bunch.app.fragments.rewards

import live.bunch.app.format.DailyRewardResetTimestampDifferenceFormatter

internal object ResetTimerFormatterFactory : () -> DailyRewardResetTimestampDifferenceFormatter {
    override fun invoke(): DailyRewardResetTimestampDifferenceFormatter =
        DailyRewardResetTimestampDifferenceFormatter()
}
