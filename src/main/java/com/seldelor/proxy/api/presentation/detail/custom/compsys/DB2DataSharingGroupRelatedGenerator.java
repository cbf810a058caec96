/*
 * Builds a relationship table for a DB2 data sharing group, with one row for each entry of its
 * servers attribute. getModel reads the group from detailData by id and works out its label and
 * type string once. For each server it then writes the source type, the source, a fixed federates
 * relationship, the target type and a popup link named after the server's label. Every attribute
 * lookup goes through DataExtractor against the shared detailData map. Any exception while
 * building stops the work, and the method returns null.
 */
package com.seldelor.proxy.api.presentation.detail.custom.compsys;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.proxy.api.messages.ProxyApiLocalizedMessages;
import com.seldelor.proxy.api.presentation.common.DetailTableModel;
import com.seldelor.proxy.api.presentation.common.DetailTableModelImpl;
import com.seldelor.proxy.api.presentation.detail.DataExtractor;
import com.seldelor.proxy.api.presentation.detail.DetailTableData;
import com.seldelor.proxy.api.presentation.detail.DetailTableDataImpl;
import com.seldelor.proxy.api.presentation.detail.generator.CustomTableGenerator;
import com.seldelor.proxy.api.presentation.detail.generator.TextGenerator;
import com.seldelor.proxy.api.presentation.detail.generator.TypeGenerator;
import com.seldelor.proxy.common.ModelObjectLite;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to list the servers federated by a
 * DB2 data sharing group.
 */
public class DB2DataSharingGroupRelatedGenerator extends CustomTableGenerator
{
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LogFactory.getLogger("DB2DataSharingGroupRelatedGenerator");
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5724-N55\n(C)Copyright Sample Vendor 2006, 2007.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    public DetailTableModel getModel() {
    	try {
		
			List data = new ArrayList(4);
			// This first row object only receives the group through setModelObject; the loop
			// replaces tData before anything is added, so it never reaches data.
			DetailTableData tData = new DetailTableDataImpl();
			detailData.keySet().iterator();
			
			ModelObjectLite db2DataSharingGroup = (ModelObjectLite)detailData.get(id);
			tData.setModelObject(db2DataSharingGroup);
			
			logger.debug("db2DataSharingGroup = " + db2DataSharingGroup + " id = " + id);
			
			Object db2Label = DataExtractor.getValue(db2DataSharingGroup, "label", detailData);
			logger.debug("db2Label = " + db2Label);
			
			// The type string is worked out once, outside the loop, because every row shows the
			// same source group.
			String db2Class = TypeGenerator.getTypeString(db2DataSharingGroup.getClassName(), TypeGenerator.getSubType(db2DataSharingGroup));
			logger.debug("db2Class = " + db2Class);
			
			// Read through java.lang.reflect.Array so the array's component type need not be
			// known; a null result skips the loop and gives an empty table.
			Object servers = DataExtractor.getValue(db2DataSharingGroup, "servers", detailData);			
			if (servers != null) {
				int length = Array.getLength(servers);
				logger.debug("servers length = " + length);
				
				for (int i=0; i < length; i++) {
					
					tData = new DetailTableDataImpl();
					ModelObjectLite server = (ModelObjectLite)Array.get(servers, i);		
					logger.debug("server =" + server);

					
					// A null element still falls through to data.add below, so the row count
					// always equals the array length.
					if (server != null) {

						tData.addColumn(ProxyApiLocalizedMessages.getUIString("label.source_type"));
						tData.addValue(TextGenerator.getComponent(String.valueOf(db2Class)));
			
						tData.addColumn(ProxyApiLocalizedMessages.getUIString("label.source"));
						tData.addValue(TextGenerator.getComponent(String.valueOf(db2Label)));
								
						tData.addColumn(ProxyApiLocalizedMessages.getUIString("label.relationship"));
						tData.addValue(ProxyApiLocalizedMessages.getUIString("label.federates"));

						Object db2SubsystemLabel = DataExtractor.getValue(server, "label", detailData);
						// String.valueOf gives the text "null" for a missing label, and that text
						// becomes the popup's display text.
						String db2SubsystemLabelString = TextGenerator.getComponent(String.valueOf(db2SubsystemLabel));
						logger.debug("dbsubsystemlabelString = " + db2SubsystemLabelString);
									
						tData.addColumn(ProxyApiLocalizedMessages.getUIString("label.target_type"));
						String db2SubsystemClass = TypeGenerator.getTypeString(server.getClassName(), TypeGenerator.getSubType(server));
						tData.addValue(TextGenerator.getComponent(db2SubsystemClass));
			
						// addPopup builds a separate row, and only its first value, the link, is
						// copied here under the target column.
						DetailTableData popupData = this.addPopup(server, ProxyApiLocalizedMessages.getUIString("label.label"), db2SubsystemLabelString);
						tData.addColumn(ProxyApiLocalizedMessages.getUIString("label.target"));
						tData.addValue(popupData.getValue(0));

					}
					
					logger.debug("added tData = " + tData);
					data.add(tData);
				}

				
			}
			
		
			
			DetailTableModel model = new DetailTableModelImpl(data, id, tableContent, ProxyApiLocalizedMessages.getUIString("tbl.related_servers"));
			return model;
    	  } catch (Exception e) {
			// The exception is logged at debug level and its stack printed, and the caller
			// receives null instead of a model.
			logger.debug("caught exception e");
			e.printStackTrace();
			return null;
		}  
	}
}
