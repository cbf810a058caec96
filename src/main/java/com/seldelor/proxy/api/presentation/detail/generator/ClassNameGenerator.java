package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.platform.model.Guid;
import com.seldelor.proxy.common.ModelObjectLite;

import java.util.Map;

/**
 * This class shows a model class by the display name of its screen layout.
 */
public class ClassNameGenerator extends TextGenerator
{
	private static final long serialVersionUID = 1L;

	private Map detailData;

	private Guid refObj;

	/**
	 * @param detailData the lite objects of the view by guid
	 * @param refObj the guid of the object whose class is shown when the value is null
	 */
	public ClassNameGenerator(Map detailData, Guid refObj)
	{
		this.detailData = detailData;
		this.refObj = refObj;
	}

	public String toString()
	{
		String className = (value == null) ? null : String.valueOf(value);
		if (className == null && detailData != null && detailData.get(refObj) != null)
		{
			className = ((ModelObjectLite) detailData.get(refObj)).getClassName();
		}
		return (className == null) ? "" : getComponent(TypeGenerator.getTypeString(className, null));
	}
}
