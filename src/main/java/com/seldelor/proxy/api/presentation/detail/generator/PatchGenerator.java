package com.seldelor.proxy.api.presentation.detail.generator;

/**
 * This class shows a patch as a link that opens it in a popup.
 */
public class PatchGenerator extends PopupGenerator
{
	private static final long serialVersionUID = 1L;
}
