package com.seldelor.proxy.api.presentation.detail.custom.compsys;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.topology.sys.ControlSoftware;
import com.seldelor.proxy.api.messages.ProxyApiLocalizedMessages;
import com.seldelor.proxy.api.presentation.common.DetailTableModel;
import com.seldelor.proxy.api.presentation.common.DetailTableModelImpl;
import com.seldelor.proxy.api.presentation.detail.DataExtractor;
import com.seldelor.proxy.api.presentation.detail.DetailTableData;
import com.seldelor.proxy.api.presentation.detail.DetailTableDataImpl;
import com.seldelor.proxy.api.presentation.detail.generator.ComponentGenerator;
import com.seldelor.proxy.api.presentation.detail.generator.CustomTableGenerator;
import com.seldelor.proxy.api.presentation.detail.generator.TextGenerator;
import com.seldelor.proxy.api.presentation.detail.xml.Util;
import com.seldelor.proxy.common.ModelObjectLite;
import com.ibm.cdb.topomgr.TopologyManagerFactory;
import com.ibm.cdb.topomgr.TopologyManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * This class is used to retrieve the ControlSoftware of the parent
 * of the current object.
 */
public class ControlSoftwareTableGenerator extends CustomTableGenerator
{
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LogFactory.getLogger(ControlSoftwareTableGenerator.class);
    
    /**
     * The manager is created on the first getModel call and reused afterwards. Creation failures
     * are logged, and it can stay null; the find in getControlSoftwareList then throws inside its
     * try, which is logged and gives an empty list.
     */
    private TopologyManager topologyManager = null;
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5724-N55\n(C)Copyright Sample Vendor 2006, 2007.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	/**
	 * fetch the model for the ControlSoftwareTableGenerator table.
	 * 
	 * Shows the version of the first ControlSoftware found for the parent,
	 * and for an HMC also its build level.
	 * 
	 * @return DetailTableModel the model for the ControlSoftwareTableGenerator table
	 */
    public DetailTableModel getModel() {
    	
		try {
			
			if (topologyManager == null) {
				topologyManager = TopologyManagerFactory.getDefaultFactory().getTopologyManager(version, session);
	        }	

		}catch (Exception e){
			logger.error(e.toString(), e);
		}
		
		List controlSoftwareList;
		List data = new ArrayList(4);
		DetailTableData tData = null;
		ModelObjectLite function = null;
		ModelObjectLite parent = null;
		Guid hmcID = null;
		
		// determine the Function
		function = (ModelObjectLite) detailData.get(id);
		if (function != null) {
	    	logger.debug("ControlSoftwareTableGenerator Function className = " + function.getClassName() +
	    			" collationType = " + function.getCollationType() + " type = " + function.getType());
		}
		
		if (function != null) {
			// determine the parent
			parent = (ModelObjectLite) DataExtractor.getValue(function, "parent", detailData);
		} 
		
		
		if (parent != null) {
			
			// determine the guid of the parent
			hmcID = (Guid) DataExtractor.getValue(parent, "guid", detailData);
		}
		
		if (hmcID != null) {
			
			controlSoftwareList = getControlSoftwareList(hmcID);
			Iterator iControlSWs= controlSoftwareList.iterator();
			String value = null;
			// Only the first ControlSoftware is shown, even when several are found; which one
			// comes first follows the query result order.
			if (iControlSWs.hasNext()){
				ControlSoftware cs = (ControlSoftware)iControlSWs.next();
				try {
					ComponentGenerator gen = new ComponentGenerator(null, id);

					try {
						value = cs.getVersionString();
					} catch (AttributeNotSetException e) {
						value = "";
					}
					tData = new DetailTableDataImpl();
					tData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
					tData.addValue(gen.generateLabel(Util.convertAttributeNameToUserFriendly("version", null)));
					tData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
					tData.addValue(TextGenerator.getComponent(value));
					data.add(tData);
					
					// Only an exact collation type of "topology.sys.HMC" adds the build level row;
					// any other type gets the version row alone.
					if(function.getCollationType().equals("topology.sys.HMC")){
						try {
							value = cs.getBuildLevel();
						} catch (AttributeNotSetException e) {
							value = "";
						}
						tData = new DetailTableDataImpl();
						tData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
						tData.addValue(gen.generateLabel(Util.convertAttributeNameToUserFriendly("buildLevel", null)));
						tData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
						tData.addValue(TextGenerator.getComponent(value));
						data.add(tData);
					}
				}
				catch (Exception e) {
					logger.error(e.toString(), e);
				}
			}			
		} 
		return new DetailTableModelImpl(data, id, tableContent, ProxyApiLocalizedMessages.getUIString("tbl.ControlSoftware"));
	}


	/**
	 * Gets the ControlSoftware list for the given parent guid.
	 * 
	 * @param hmcGuid the Guid to identify the parent
	 * @return List the ControlSoftware list associated with the parent.
	 */
	List getControlSoftwareList(Guid hmcGuid) {

		List controlSoftwareList = new ArrayList(4);
		// The guid goes into the query in its string form, between double quotes.
		String queryString = "parentControlSoftware_.guid_==" +  "\"" + hmcGuid + "\"";
		
    	logger.debug("ControlSoftwareTableGenerator.getControlSoftwareList() queryString = " + queryString);
		
        ControlSoftware cs = null;
        Collection controlSWs = null;
        try
        {
            controlSWs = topologyManager.find(ControlSoftware.class, queryString, null, false);
            

    		int count = 0;
    		if (controlSWs != null) {
    			count = controlSWs.size();
            	logger.debug("ControlSoftwareTableGenerator found " + count + " ControlSoftware records.");
    		} else {
            	logger.debug("ControlSoftwareTableGenerator queried for ControlSoftware records but a null was returned.");
    		}

        } catch (Exception e) {			
			logger.error(e);
		}
    	
		// The contains check drops records equal to an earlier one and keeps the order in which
		// they were first seen.
		if (controlSWs != null) {
			String name = "no name";
			Iterator i = controlSWs.iterator();
			while (i.hasNext())
			{
				// The name is reset on each pass, so a record without a name logs "no name"
				// instead of the previous record's name.
				name = "no name";
				cs = (ControlSoftware) i.next();
				try {
					
					if(cs.hasName()){
						name = cs.getName();
					}
				} catch (Exception e) { }
				logger.debug("ControlSoftwareTableGenerator found " + name + " as a ControlSoftware record for " + id.toString());
				if (controlSoftwareList.contains(cs) == false) {
					controlSoftwareList.add(cs);
				}
			}
		}

		
		return controlSoftwareList;
	}	
}
