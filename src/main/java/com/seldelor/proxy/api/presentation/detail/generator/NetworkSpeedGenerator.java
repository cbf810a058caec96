package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.proxy.api.messages.ProxyApiLocalizedMessages;

/**
 * This class provides network speed data display.
 */
public class NetworkSpeedGenerator extends SpeedGenerator
{
	private static final long serialVersionUID = 1L;

	/**
	 * @return the units of the network speed
	 */
	public String getUnits()
	{
		return ProxyApiLocalizedMessages.getUIString("message.NetworkSpeedGenerator.mbs");
	}

}
