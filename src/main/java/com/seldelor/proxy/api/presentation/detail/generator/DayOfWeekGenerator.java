/*
 * Turns a value holding epoch milliseconds into a localized weekday name. toString passes the
 * value's string form to getDayOfWeek, which parses it to a Date and hands it to formatDayOfWeek.
 * The weekday is read in the JVM's default time zone, so "0" gives the Thursday text under UTC but
 * the Wednesday text west of UTC.
 */
package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.proxy.api.messages.ProxyApiLocalizedMessages;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * This class generate day of week.
 */
public class DayOfWeekGenerator extends TextGenerator
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LogFactory.getLogger("DayOfWeekGenerator");
	
	public String toString()
	{
		String text = null;
		// A null value skips conversion, so toString returns null rather than an empty string.
		if ( value != null )
		{
			text = String.valueOf(value);
			text = getDayOfWeek(text);
		}
		                                 
		logger.debug("DayOfWeekGenerator.toString() reutrns:" +text);
		return text;
	}
	                        
	/*
	 * This method returns a day(monday) of specific weeks.
	 */
	public static String getDayOfWeek(String text)
	{
		// On a parse failure the exception is only logged and the input text is returned
		// unchanged, so a non-numeric value shows as it came.
		try
		{
			long val = Long.parseLong ( text );
			Date date = new Date ( val );
			text = formatDayOfWeek ( date );
		}
		catch (Exception e)
		{
			logger.info(e.toString());
		}
		return text;
	}
    
    /*
	 * This method formats date and returns formatted day of week
	 */
	public static String formatDayOfWeek ( Date completionTime )
	{
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime ( completionTime );
		String dayOfWeek;
		// DAY_OF_WEEK runs from SUNDAY to SATURDAY and each maps to a tbl.* UI key; the default
		// branch yields an empty string.
		switch	(calendar.get(Calendar.DAY_OF_WEEK))
		{
			case Calendar.SUNDAY:
				dayOfWeek = ProxyApiLocalizedMessages.getUIString("tbl.sunday");
				break;
				
			case Calendar.MONDAY:
				dayOfWeek = ProxyApiLocalizedMessages.getUIString("tbl.monday");
				break;
				
			case Calendar.TUESDAY:
				dayOfWeek = ProxyApiLocalizedMessages.getUIString("tbl.tuesday");
				break;
			case Calendar.WEDNESDAY:
				dayOfWeek = ProxyApiLocalizedMessages.getUIString("tbl.wednesday");
				break;
				
			case Calendar.THURSDAY:
				dayOfWeek = ProxyApiLocalizedMessages.getUIString("tbl.thursday");
				break;
				
			case Calendar.FRIDAY:
				dayOfWeek = ProxyApiLocalizedMessages.getUIString("tbl.friday");
				break;
			case Calendar.SATURDAY:
				dayOfWeek = ProxyApiLocalizedMessages.getUIString("tbl.saturday");
				break;
			default:
				dayOfWeek = "";
		}
		return dayOfWeek;
	}
}
