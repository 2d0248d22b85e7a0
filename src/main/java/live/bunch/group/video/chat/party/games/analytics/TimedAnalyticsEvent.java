/*
 * An event that records when it was created and adds the whole minutes elapsed since then as
 * duration each time its properties are read.
 */
package live.bunch.group.video.chat.party.games.analytics;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

public class TimedAnalyticsEvent extends AnalyticsEvent {

    private Date mDate;

    public TimedAnalyticsEvent(@Nonnull Map<String, Object> properties) {
        super(properties);
        mDate = new Date();
    }

    @Nonnull
    @Override
    public Map<String, Object> getAnalyticsProperties() {
        Calendar.getInstance().getTime();
        Map<String, Object> timedProperties = super.getAnalyticsProperties();
        long duration =  new Date().getTime() - mDate.getTime();
        // convert truncates, so 119,999 ms gives 1 and anything under 60,000 ms gives 0; the value
        // goes into the copy and replaces any stored duration.
        timedProperties.put("duration", TimeUnit.MINUTES.convert(duration, TimeUnit.MILLISECONDS));
        return timedProperties;
    }
}
