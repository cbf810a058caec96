package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.platform.model.Guid;
import com.seldelor.proxy.api.presentation.detail.DetailListener;
import com.seldelor.proxy.api.presentation.detail.data.Plain;

import java.util.Map;

/**
 * This class maps component display type to GUI component.
 */
public class ComponentGenerator {
	private static final long serialVersionUID = 1L;

	protected Map detailData;

	protected Guid id;

	/**
	 * @param label
	 * @return the label followed by a colon
	 */
	public String generateLabel(Object label) {
		// A null label gives "null:", because StringBuffer appends String.valueOf of the object;
		// "Name" gives "Name:".
		return (new StringBuffer().append(label)).append(":").toString();
	}

	/**
	 * @param dataType
	 * @param data
	 * @param listener
	 * @param refObj
	 * @param className
	 * @param guid
	 * @return the generator for the display type of dataType
	 */
	public IGenerator generateComponent(Plain dataType, Object data,
			DetailListener listener, Guid refObj, String className, long guid) {
		String displayTypeString = dataType.getDisplayType();
		// Plain maps the display type string to its int code, and only the codes listed below
		// produce a generator.
		int displayType = getIntDisplayType(displayTypeString);
		IGenerator component = null;
		
		// Codes 4, 10 and 14 to 17 read detailData with refObj. Only codes 14 to 17 receive guid,
		// and only code 10 receives className.
		switch (displayType) {
		case 6:
			//memory타입이면
			component = new MemoryGenerator();
			break;

		case 9:
			component = new ConfigFileGenerator();
			break;

		case 12:
			component = new MBytesGenerator();
			break;

		case 5:
			component = new SpeedGenerator();
			break;

		case 8:
			component = new NetworkSpeedGenerator();
			break;

		case 4: // ClassName Display Type
			component = new ClassNameGenerator(detailData, refObj);
			break;

		case 10: // Type Display Type
			component = new TypeGenerator(detailData, refObj);
			((TypeGenerator) component).setTypeName(className);
			break;

		case 0: // Text Display Type
			component = new TextGenerator();
			break;

		case 11:
			component = new DateGenerator();
			break;

		case 3:
			// Popup generators made here always get version 0.
			component = new PopupGenerator(0L);
			break;

		// Codes 0 and 13 both produce the plain text generator.
		case 13: // Text Display Type
			component = new TextGenerator();
			break;

		case 7:
			component = new PatchGenerator();
			break;

		case 2:
		component = new TextAreaGenerator();
			break;

		case 14:
			component = new RFCGenerator(detailData, refObj, guid);
			break;
			
		case 15:
			component = new SLAGenerator(detailData, refObj, guid);
			break;
			
		case 16:
			component = new SLOGenerator(detailData, refObj, guid);
			break;
			
		case 17:
			component = new IncidentRecordGenerator(detailData, refObj, guid);
			break;

		case 18:
			component = new StorageGBytesGenerator();
			break;
		case 19:
			component = new HTMLGenerator();
			break;

		case 20:
			component = new ProcessingCapacityUnitGenerator();
			break;
		case 21: // IMS, DB2 Group Function
			component = new GroupFunctionGenerator();
			break;
		}
		
		
		// The listener is attached before the value is set. TypeGenerator discards the listener.
		component.addListener(listener);
		component.setValue(dataType, data);
		return component;
	}

	/**
	 * @param detailData
	 * @param id
	 */
	public ComponentGenerator(Map detailData, Guid id) {
		super();
		this.detailData = detailData;
		this.id = id;
	}

	/**
	 * This method will convert string representation of display type to integer representation
	 * @param displayType
	 * @return the integer display type
	 */
	public static int getIntDisplayType(String displayType) {
		return Plain.getIntDisplayType(displayType);
	}

}
