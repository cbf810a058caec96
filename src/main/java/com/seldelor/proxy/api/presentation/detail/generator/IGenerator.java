package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.proxy.api.presentation.detail.DetailListener;
import com.seldelor.proxy.api.presentation.detail.data.Plain;

import java.io.Serializable;

/**
 * The base of the generators that turn a value of the detail view into the text shown for it.
 */
public abstract class IGenerator implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The value shown.
	 */
	protected Object value;

	/**
	 * The listener of the component.
	 */
	protected DetailListener listener;

	/**
	 * @param listener the listener of the component
	 */
	public void addListener(DetailListener listener)
	{
		this.listener = listener;
	}

	/**
	 * @param dataType the layout item the value belongs to
	 * @param value the value shown
	 */
	public void setValue(Plain dataType, Object value)
	{
		this.value = value;
	}
}
