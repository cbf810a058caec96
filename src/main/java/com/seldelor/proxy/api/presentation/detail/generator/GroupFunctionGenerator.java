/*
 * Shows a numeric group function code as localized text: the value's string form is parsed as an
 * int, and codes 1 to 5 each pick a message.GroupFunction.* key.
 */
package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.proxy.api.messages.ProxyApiLocalizedMessages;

public class GroupFunctionGenerator extends TextGenerator {

	private static final long serialVersionUID = 1L;
	private static Logger logger = LogFactory.getLogger("GroupFunctionGenerator");

	public String toString()
	{
		String text = "";
		// A null value returns the empty string; any other integer, such as 0 or 6, gives the
		// unknown text, while a non-integer value like "abc" is logged and yields an empty string.
		if ( value != null )
		{
			text = String.valueOf(value);
			try
			{
				switch (Integer.parseInt(text))
				{
					case 1:
						text = ProxyApiLocalizedMessages.getUIString("message.GroupFunction.other");
						break;
					case 2:
						text = ProxyApiLocalizedMessages.getUIString("message.GroupFunction.db2DataSharing");
						break;
					case 3:
						text = ProxyApiLocalizedMessages.getUIString("message.GroupFunction.imsplex");
						break;
					case 4:
						text = ProxyApiLocalizedMessages.getUIString("message.GroupFunction.imscqs");
						break;
					case 5:
						text = ProxyApiLocalizedMessages.getUIString("message.GroupFunction.imsirlm");
						break;
					default:
						text = ProxyApiLocalizedMessages.getUIString("message.GroupFunction.unknown");
						break;
				}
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
