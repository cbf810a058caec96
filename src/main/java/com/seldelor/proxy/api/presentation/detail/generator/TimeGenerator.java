package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * This class generate the time of day in format HH:MM.
 */
public class TimeGenerator extends TextGenerator {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LogFactory.getLogger("TimeGenerator");
	
	public static final String TIME_FORMAT = "HH:mm";

	/**
	 * @return String which contain the time and time zone
	 */
	public String toString()
	{
		// A null value returns null.
		String text = null;
		if (value != null)
		{
			text = String.valueOf(value);
			text = getTime(text);
		}

		logger.debug("TimeGenerator.toString() reutrns:" + text);
		return text;
	}


	public static String getTime(String text)
	{
		try
		{
			// The text is read as epoch milliseconds. Text that does not parse is returned
			// unchanged and only logged.
			long val = Long.parseLong ( text );
			Date date = new Date ( val );
			text = formatTime ( date );
		}
		catch (Exception e)
		{
			logger.info(e.toString());
		}
		return text;
	}


	public static String formatTime (Date completionTime)
	{
		GregorianCalendar calendar = new GregorianCalendar();
		TimeZone timeZone = calendar.getTimeZone();
		// The daylight flag is taken for completionTime, so the zone name matches the time shown.
		boolean inDaylight = timeZone.inDaylightTime(completionTime);
		// A new formatter is made per call because SimpleDateFormat is not thread-safe. It formats
		// in the JVM default zone.
		SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT);
		return  (sdf.format(completionTime)+ " " + timeZone.getDisplayName(inDaylight, TimeZone.SHORT));
	}

}// end.class TimeGenerator
