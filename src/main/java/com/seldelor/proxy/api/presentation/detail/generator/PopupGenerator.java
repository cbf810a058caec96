package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.proxy.api.presentation.detail.DetailListener;

/**
 * This class generate pop-up window from test.
 */
public class PopupGenerator extends IGenerator
{
	private static final long serialVersionUID = 3L;

	private DetailListener listener=null;
	private  long version;

	/**
	 * Swing renders text that starts with <html> as markup, so the value appears as blue
	 * underlined link text. A null value gives an empty link.
	 */
	public String toString()
	{
		String text = "";
		if ( value != null )
		{
			text = String.valueOf(value);

		}

		return  ("<html><font color='blue'><u>" + text +"</u></font></html>");
	}

	/**
	 * @param listener
	 */
	public void addListener(DetailListener listener)
	{
		// Only one listener is kept, and a later call replaces the earlier one.
		this.listener=listener;
	}

	/**
	 * @param version
	 */
	public PopupGenerator(long version)
	{
		super();
		this.version=version;
	}

	public PopupGenerator()
	{
		super();
	}

	/**
	 * @return the listener
	 */
	public DetailListener getListener()
	{
		return listener;
	}
}// end class PopupGenerator
