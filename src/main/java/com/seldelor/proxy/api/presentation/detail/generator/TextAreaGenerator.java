package com.seldelor.proxy.api.presentation.detail.generator;

/**
 * This class generates areas of text for dialogue boxes.
 */
public class TextAreaGenerator extends IGenerator
{
	private static final long serialVersionUID = 3L;

	public String toString()
	{
		// A null value shows as the text "null". No trimming or bidi normalization applies here.
		return String.valueOf(value);        
	}
}
