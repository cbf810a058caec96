package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class generates dates from epoch milliseconds.
 */
public class DateGenerator extends TextGenerator {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LogFactory.getLogger("DateGenerator");

	public static final String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";

	/**
	 * @return the date, or null for a null value
	 */
	public String toString() {
		String text = null;
		if (value != null) {
			text = getDate(String.valueOf(value));
		}
		return text;
	}

	/**
	 * @param text epoch milliseconds
	 * @return the date in the JVM default zone, or null when the text is not a number
	 */
	public static String getDate(String text) {
		try {
			return new SimpleDateFormat(DATE_FORMAT).format(new Date(Long.parseLong(text)));
		} catch (Exception e) {
			logger.info(e.toString());
			return null;
		}
	}
}
