/*
 * Turns a day offset from a start time into a label for a schedule picker. Offset 0 gives the
 * localized "today" string. Any other offset becomes a timestamp, formatted with the schedule-day
 * formatter when it falls in currentYear and with the schedule-year formatter otherwise. Kind 0
 * uses the day format alone, while any other kind puts the weekday in front.
 */
package app.callbacks2;

import java.util.Calendar;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.Components.DayFormatter;

// Formats send-schedule sheet day headers.
public final class ScheduleDayLabels implements DayFormatter {
    public final int kind;
    public final long startMillis;
    /**
     * Every formatDay call overwrites this shared Calendar, so afterwards it holds the last day
     * formatted.
     */
    public final Calendar calendar;
    public final int currentYear;

    public ScheduleDayLabels(long startMillis, Calendar calendar, int currentYear, int kind) {
        this.kind = kind;
        this.startMillis = startMillis;
        this.calendar = calendar;
        this.currentYear = currentYear;
    }

    @Override
    public final String formatDay(int day) {
        switch (kind) {
            case 0: {
                String label;
                if (day == 0) {
                    label = LocaleController.getString("MessageScheduleToday", R.string.MessageScheduleToday);
                } else {
                    // The long literal makes the multiply 64-bit, so large offsets cannot overflow
                    // int. For example, day 3 gives startMillis + 259200000.
                    long currentTime = day * 86400000L + this.startMillis;
                    Calendar calendar = this.calendar;
                    calendar.setTimeInMillis(currentTime);
                    // get(1) reads Calendar.YEAR, and comparing it with currentYear picks the
                    // formatter.
                    label = calendar.get(1) == this.currentYear
                            ? LocaleController.getInstance().getFormatterScheduleDay().format(currentTime)
                            : LocaleController.getInstance().getFormatterScheduleYear().format(currentTime);
                }
                return label;
            }
            default: {
                String label;
                if (day == 0) {
                    label = LocaleController.getString(R.string.MessageScheduleToday);
                } else {
                    long currentTime = day * 86400000L + this.startMillis;
                    Calendar calendar = this.calendar;
                    calendar.setTimeInMillis(currentTime);
                    // The weekday and the day string are joined with a single space.
                    label = calendar.get(1) == this.currentYear
                            ? LocaleController.getInstance().getFormatterWeek().format(currentTime)
                                    + " "
                                    + LocaleController.getInstance().getFormatterScheduleDay().format(currentTime)
                            : LocaleController.getInstance().getFormatterScheduleYear().format(currentTime);
                }
                return label;
            }
        }
    }
}
