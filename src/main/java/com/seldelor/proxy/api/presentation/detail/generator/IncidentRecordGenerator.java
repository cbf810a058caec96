package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.platform.model.Guid;

import java.util.Map;

/**
 * This class shows the incident records of an object as a link that lists them in a popup.
 */
public class IncidentRecordGenerator extends PopupGenerator
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param detailData the lite objects of the view by guid
	 * @param refObj the guid of the object
	 * @param version the version of the topology
	 */
	public IncidentRecordGenerator(Map detailData, Guid refObj, long version)
	{
		super(version);
	}
}
