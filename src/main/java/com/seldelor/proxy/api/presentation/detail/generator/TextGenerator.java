/*
 * Produces display text with bidirectional normalization through BidiUtil, treating null and the
 * literal "null" alike as empty.
 */
package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.gui.client.discovery.BidiUtil;
import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;

/**
 * This class generates text fields.
 */
public class TextGenerator extends IGenerator {
	private static final long serialVersionUID = 3L;

	private static final Logger logger = LogFactory
			.getLogger(TextGenerator.class);

	public String toString() {
		String retVal = "";
		if ((null == value) || ("null".equals(value))) {
			// The field itself is overwritten, so after one call the stored value is the empty
			// string.
			value = "";
		}
		retVal = BidiUtil.normalizeContextual(String.valueOf(value).trim());
		return retVal;
	}

	/**
	 * @param text
	 * @return the normalized text, empty for null
	 */
	public static String getComponent(String text) {
		String component = text;
		if ((null == text) || ("null".equals(text))) {
			component = "";
		}
		// Unlike toString, this path does not trim the text before normalizing.
		component = BidiUtil.normalizeContextual(component);
		return component;
	}
}
