package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.proxy.api.messages.ProxyApiLocalizedMessages;

/**
 * This class provides GUI component for data displays in megabyte. 
 */
public class MBytesGenerator extends TextGenerator
{
	private static final long serialVersionUID = 1L;

	/**
	 * This method will return the label and value in megabytes.
	 *
	 * @return String which contain label and value pair in megabytes.
	 */
	public String toString()
	{
		String text = "";
		if ( value != null )
		{
			// The value is shown as given, without conversion. The unit message is appended
			// directly, and null shows as empty.
			text = String.valueOf(value);
			text = text + ProxyApiLocalizedMessages.getUIString("message.MBytesGenerator.mbytes");
		}
		return text;
	}

}
