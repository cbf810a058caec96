package com.seldelor.proxy.api.presentation.detail.generator;

/**
 * This class shows a configuration file as a link that opens it in a popup.
 */
public class ConfigFileGenerator extends PopupGenerator
{
	private static final long serialVersionUID = 1L;
}
