package com.seldelor.proxy.api.presentation.detail.generator;

/**
 * This class shows a value as HTML markup.
 */
public class HTMLGenerator extends IGenerator
{
	private static final long serialVersionUID = 1L;

	/**
	 * Swing renders text that starts with <html> as markup. A null value gives an empty page.
	 */
	public String toString()
	{
		String text = "";
		if ( value != null )
		{
			text = String.valueOf(value);
		}
		return "<html>" + text + "</html>";
	}
}
