package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;

import java.util.List;

/**
 * This class shows a list of model objects as one link that lists them in a popup.
 */
public class ListPopupGenerator extends PopupGenerator
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param modelObjects the model objects listed
	 * @param version the version of the topology
	 */
	public ListPopupGenerator(List modelObjects, long version)
	{
		super(version);
		StringBuffer names = new StringBuffer();
		for (int i = 0; i < modelObjects.size(); i++)
		{
			String name = null;
			try
			{
				name = ((ModelObject) modelObjects.get(i)).getDisplayName();
			}
			catch (AttributeNotSetException e)
			{
			}
			names.append(i == 0 ? "" : ", ").append(name);
		}
		value = names.toString();
	}
}
