/*
 * Works out the type label shown for one model object. A constructor stores a copy of the object
 * as uiModelObject. toString calls getTypeName, which derives a subtype with getSubType and,
 * unless a name was preset with setTypeName, passes the class name and that subtype to
 * getTypeString. getTypeString either returns the subtype directly or takes the display name of a
 * layout from ScreenLayoutParser. The computed name is kept in typeName, so later calls reuse it.
 */
package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.InterfaceIntrospector;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.sys.ComputerSystem;
import com.seldelor.platform.model.topology.sys.OperatingSystem;
import com.seldelor.platform.model.topology.sys.zOS.LPAR;
import com.seldelor.platform.model.topology.sys.zOS.ZVMGuest;
import com.seldelor.platform.util.ModelFactory;
import com.seldelor.proxy.api.presentation.detail.DetailListener;
import com.seldelor.proxy.api.presentation.detail.data.Layout;
import com.seldelor.proxy.api.presentation.detail.xml.ScreenLayoutParser;
import com.seldelor.proxy.common.ModelObjectLite;
import com.seldelor.proxy.viewmgr.ViewMetaEnum;
import com.ibm.cdb.topomgr.proxy.ILocal;

import java.util.Map;

public class TypeGenerator extends IGenerator {
	private static final long serialVersionUID = 3L;
	private ModelObject uiModelObject;
	private static final Logger logger = LogFactory
			.getLogger("TypeGenerator");
	private String typeName = null;

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * Listeners are not kept; this generator only renders text.
	 */
	public void addListener(DetailListener l) {
	}

	/**
	 * A lite object uses its stored subtype, except that a ComputerSystem class name switches to
	 * its type. Other objects try the running operating system first, then a plain
	 * ComputerSystem's type, then the collation subtype. Any exception is logged, and the subtype
	 * found so far, starting from empty, is returned.
	 */
	public static String getSubType(ModelObject uiModelObject) {
		String subType = "";
		if (uiModelObject == null)
			return subType;
		try {
			if (uiModelObject instanceof ModelObjectLite) {
				ModelObjectLite liteMO = (ModelObjectLite) uiModelObject;
				String className = liteMO.getClassName();
				subType = liteMO.getSubType();
				
				
				if (ComputerSystem.class.getName().equals(className)) {
					subType = liteMO.getType();
				}
			} else {
				// OS가 있을 경우 CS Type을 변환한다.
				String strSubType = getSubTypeFromOs(uiModelObject);
				if( null != strSubType ){
					subType = strSubType;
				}
				else if (ComputerSystem.class
						.equals(InterfaceIntrospector
								.getModelObjectInterface(uiModelObject))) {
					ComputerSystem cs = (ComputerSystem) uiModelObject;
					try {
						subType = cs.getType();
					} catch (AttributeNotSetException anse) {
						// type not set, keep the current subtype
					}
				} else {
					subType = InterfaceIntrospector
							.getCollationSubtype(uiModelObject);
				}
			}
		} catch (Exception e) {
			logger.error(e.toString(), e);
		}
		return subType;
	}
	
	/**
	 * Get the Node SubType using the OS Running
	 * @param uiModelObject
	 * @return the subtype, or null if none was found
	 */
	public static String getSubTypeFromOs(ModelObject uiModelObject) {
		String subType = null;
		Class moClass = InterfaceIntrospector.getModelObjectInterface(uiModelObject);
		// LPAR and ZVMGuest objects are skipped, so they get null here and getSubType applies its
		// other rules.
		if (   !LPAR.class.equals(moClass)
			&& !ZVMGuest.class.equals(moClass)) {
			logger.debug(" not lpar or zvmguest");
			if (ComputerSystem.class.isAssignableFrom(InterfaceIntrospector.getModelObjectInterface(uiModelObject))) {
				// An unset running OS attribute leaves the result null.
				try {
					OperatingSystem os = ((ComputerSystem) uiModelObject).getOSRunning();
					if(null != os) {
						// The loop has no break, so when several CSTYPE_OSES entries match the OS
						// the last one wins; the result is that entry's class name.
						for (int i = 0; i < ViewMetaEnum.CSTYPE_OSES.length; i++) {
							if (ViewMetaEnum.CSTYPE_OSES[i].isInstance(os)) {
								subType = ViewMetaEnum.CSTYPE_OSES[i].getName();
								logger.debug("getSubTypeFromOs name=" + subType);
							}
						}
					}
					
				} catch (AttributeNotSetException anse) {
				}
			}
		}
		
		return subType;
	}

	public String toString() {
		return getTypeName();
	}

	private String getTypeName() {
		String type = null;

		try {
			// Compute the type name only when none was set
			String uimoType = getSubType(uiModelObject);
			// A null or blank typeName triggers the lookup; the class name comes from the lite
			// object or else from the model interface.
			if ((null == typeName) || ("".equals(typeName.trim()))) {
				String classNameOfMO = null;
				if (uiModelObject instanceof ModelObjectLite) {
					ModelObjectLite uiModelObjectLite = (ModelObjectLite) uiModelObject;
					classNameOfMO = uiModelObjectLite.getClassName();
				} else {
					classNameOfMO = InterfaceIntrospector
							.getModelObjectInterface(uiModelObject).getName();
				}

				typeName = getTypeString(classNameOfMO, uimoType);
			}
			type = typeName;
		} catch (Exception e) {
			logger.error(e.toString(), e);
		}
		return type;
	}

	/**
	 * @param detailData
	 * @param actualId
	 */
	public TypeGenerator(Map detailData, Guid actualId) {
		// Only the map entry under actualId is used. ILocal objects are rebuilt through
		// ModelFactory, and lite objects are copied field by field with a null third argument; a
		// missing entry leaves uiModelObject null, which getSubType turns into an empty subtype.
		ModelObject modelObject = (ModelObjectLite) detailData.get(actualId);
		if (modelObject instanceof ILocal) {
			uiModelObject = (ModelObject) ModelFactory.newInstance(modelObject,
					1);
		} else if (modelObject instanceof ModelObjectLite) {
			ModelObjectLite moLite = (ModelObjectLite) modelObject;
			// If a copied attribute is not set, the exception is swallowed and uiModelObject stays
			// null.
			try {
				ModelObjectLite liteMo = new ModelObjectLite(
						moLite.getDisplayName(), moLite.getClassName(), null,
						moLite.getGuid(), moLite.getType(),
						moLite.getCollationType(), moLite.getSubType(), -1);
				uiModelObject = liteMo;

			} catch (AttributeNotSetException ase) {
			}
		}
	}

	/**
	 * Same conversion as the map-based constructor, for a model object passed in directly.
	 */
	public TypeGenerator(ModelObject modelObject) {
		if (modelObject instanceof ILocal) {
			uiModelObject = (ModelObject) ModelFactory.newInstance(modelObject,
					1);
		} else if (modelObject instanceof ModelObjectLite) {
			ModelObjectLite moLite = (ModelObjectLite) modelObject;
			try {
				ModelObjectLite liteMo = new ModelObjectLite(
						moLite.getDisplayName(), moLite.getClassName(), null,
						moLite.getGuid(), moLite.getType(),
						moLite.getCollationType(), moLite.getSubType(), -1);
				uiModelObject = liteMo;

			} catch (AttributeNotSetException ase) {
			}
		}
	}

	/**
	 * Returns the Type which will be shown in the UI for a ModelObject.
	 * 
	 * @param classNameOfMO
	 *            The class of the ModelObject.
	 * @param uimoType
	 *            The Model Object Type
	 * @return Appropriate type.
	 */
	public static String getTypeString(String classNameOfMO, String uimoType) {
		String componentType;
		// A non-empty subtype is returned as is, unless the class is ComputerSystem and the
		// subtype equals the name of a CSTYPE_OSES entry; then the layout for that class and
		// subtype supplies the label. A null or empty subtype looks up the layout by class alone.
		if ((null != uimoType) && (!("".equals(uimoType)))) {
			componentType = uimoType;
			if (ComputerSystem.class.getName().equals(classNameOfMO)) {
				for (int i = 0; i < ViewMetaEnum.CSTYPE_OSES.length; i++) {
					if (ViewMetaEnum.CSTYPE_OSES[i].getName().equals(uimoType)) {
						componentType = TypeGenerator.getTypeFromClass(
								classNameOfMO, uimoType);
					}
				}
			}
		} else {
			componentType = TypeGenerator.getTypeFromClass(classNameOfMO);
		}
		return componentType;
	}

	private static String getTypeFromClass(String className) {
	    return getTypeFromClass(className, null);
	}

	private static String getTypeFromClass(String className, String subType) {
		Layout layout = ScreenLayoutParser.getInstance().getLayout(className,
				subType);
		// Without a layout for the class and subtype, the label is the empty string.
		if (layout != null) {
			return layout.getDisplayName();
		}
		return "";
	} // end getTypeFromClass(className, subType)

}// end TypeGenerator
