package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.proxy.api.messages.ProxyApiLocalizedMessages;

/**
 * This class provides speed data display with the basic features of
 * TextGenerator class.
 */
public class SpeedGenerator extends TextGenerator
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LogFactory.getLogger("SpeedGenerator");
    
	/**
	 * This method will return the units of the speed
	 *
	 * @return String which contain the units of the speed
	 */
	public String getUnits()
	{
		return ProxyApiLocalizedMessages.getUIString("message.SpeedGenerator.mhz");
	}

	/**
	 * This method divides the value by one million and returns it
	 * with its units.
	 *
	 * @return String speed value with units.
	 */
	public String toString()
	{
		String text = null;

		// The literal string "null" is treated like a missing value.
		if ( null == value || "null".equals(value))
		{
			text = "";
		}
		else
		{
			try
			{
				text = String.valueOf(value);

				long speed = Long.parseLong ( text );
				// Integer division truncates, so 2,399,999,999 shows as 2399.
				speed /= 1000000;
				text = String.valueOf(speed) + " " + getUnits();
			}
			catch (Exception e)
			{
				// If the value does not parse, the raw text is returned unchanged.
				logger.debug(e.toString());
			}
		}
		return text;
	}
}
