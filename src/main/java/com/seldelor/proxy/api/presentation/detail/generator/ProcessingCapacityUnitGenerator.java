/*
 * Renders the value as a whole number followed by the localized unit label; a null value, or one
 * that is not an integer, yields an empty string.
 */
package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.proxy.api.messages.ProxyApiLocalizedMessages;

/**
 * This class shows a processing capacity in its units.
 */
public class ProcessingCapacityUnitGenerator extends TextGenerator
{
	private static final long serialVersionUID = 1L;
	private static Logger logger = LogFactory.getLogger("ProcessingCapacityUnitGenerator");

	public String toString()
	{
		String text = "";
		if ( value != null )
		{
			try
			{
				// A value like "1.5" or " 12" fails Long.parseLong and drops to the catch, so only
				// plain integer text gets the unit appended.
				text = Long.parseLong(String.valueOf(value)) + " "
						+ ProxyApiLocalizedMessages.getUIString("message.ProcessingCapacityUnitGenerator.msu");
			}
			catch (Exception e)
			{
				logger.info(e.toString());
				text = "";
			}
		}
		return text;
	}
}
