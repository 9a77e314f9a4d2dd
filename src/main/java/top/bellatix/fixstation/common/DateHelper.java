package top.bellatix.fixstation.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

	private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

	/** VALID_TIME of a token: the server time in the device's zone, as yyyy-MM-dd HH:mm:ss. */
	public static String toTokenDateTimeString(Date date) {
		return new SimpleDateFormat(DATE_TIME, Locale.US).format(date);
	}

	public static String toDateTimeString(Calendar calendar) {
		return new SimpleDateFormat(DATE_TIME, Locale.US).format(calendar.getTime());
	}

	/**
	 * Reads "2026-1-5", "2026/01/05" or either with " 10:20:30". Empty or unreadable text gives
	 * the current time, never null.
	 */
	public static Calendar toCalendar(String text) {
		Calendar calendar = Calendar.getInstance();
		if (StringHelper.isEmpty(text)) {
			return calendar;
		}
		String value = text.trim().replace('/', '-');
		String[] patterns = { "yyyy-M-d H:m:s", "yyyy-M-d" };
		for (String pattern : patterns) {
			try {
				calendar.setTime(new SimpleDateFormat(pattern, Locale.US).parse(value));
				return calendar;
			} catch (ParseException e) {
				// next pattern
			}
		}
		return calendar;
	}
}
