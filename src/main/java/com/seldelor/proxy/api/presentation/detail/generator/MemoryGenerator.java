/*
 * Renders a raw memory count with a KB, MB or GB unit text: the unit is picked with decimal
 * thresholds, but the value is divided by powers of 1024.
 */
package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.proxy.api.messages.ProxyApiLocalizedMessages;
import com.seldelor.proxy.common.Format;

/**
 * Thie class provides mamory data display features with the seminal
 * features of TextGenerator class.
 */
public class MemoryGenerator extends TextGenerator {
	private static final long serialVersionUID = 1L;
	private static Logger logger = LogFactory.getLogger("MemoryGenerator");

    public String toString() {
		String text = "";

		if (value != null) {
			text = String.valueOf(value);

			try {
				long memVal = Long.parseLong(text);
				double val1 = 0;
				String unit = "";
				// Example: 500000 is below 1000000, so it becomes 500000/1024 = 488.28125 with the
				// KB text before Format.f formats it; 2000000 falls in the middle branch and
				// becomes about 1.91 with the MB text.
				if (memVal < 1000000) {
					val1 = memVal / (double) 1024;
					unit = ProxyApiLocalizedMessages
							.getUIString("message.MemoryGenerator.kb");
				} else if (memVal < (1000000000)) {
					val1 = memVal / (((double) 1024) * (double) 1024);
					unit = ProxyApiLocalizedMessages
							.getUIString("message.MemoryGenerator.mb");
				} else {
					val1 = memVal
							/ (((double) 1024) * (double) 1024 * (double) 1024);
					unit = ProxyApiLocalizedMessages
							.getUIString("message.MemoryGenerator.gb");
				}
				text = Format.f(val1, 7, 2, (short) 2);
				text += unit;
			} catch (Exception e) {
				logger.info(e.toString());
				text = "";
			}
		}
		return text;
	}
}
