/*
 * Builds the AddressSpace detail table for a z/OS system: one row per address space that belongs
 * to it. getModel first resolves the z/OS object, either the selected object itself or, when a
 * ComputerSystem is selected, the OS running on it. It then asks the TopologyManager for
 * AddressSpace objects whose ZOS_ attribute starts with that system's guid. Each result becomes a
 * row of label, job and program columns plus a formatted last-modified time. The rows are wrapped
 * in a DetailTableModelImpl titled with the localized address-space label, and failures inside the
 * query step yield null.
 */
package com.seldelor.proxy.api.presentation.detail.custom.compsys;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.topology.sys.zOS.AddressSpace;
import com.seldelor.proxy.api.messages.ProxyApiLocalizedMessages;
import com.seldelor.proxy.api.presentation.common.DetailTableModel;
import com.seldelor.proxy.api.presentation.common.DetailTableModelImpl;
import com.seldelor.proxy.api.presentation.detail.DataExtractor;
import com.seldelor.proxy.api.presentation.detail.DetailTableData;
import com.seldelor.proxy.api.presentation.detail.DetailTableDataImpl;
import com.seldelor.proxy.api.presentation.detail.generator.CustomTableGenerator;
import com.seldelor.proxy.api.presentation.detail.generator.DateGenerator;
import com.seldelor.proxy.api.presentation.detail.generator.TextGenerator;
import com.seldelor.proxy.common.ModelObjectLite;
import com.ibm.cdb.topomgr.TopologyManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/*
 This table generator is used to generate the AddressSpace table for a ZOS.
 */

public class ZOSAddressSpaceGenerator extends CustomTableGenerator{
    
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LogFactory.getLogger("ZOSAddressSpaceGenerator");
    
    private static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of Example Corp\n" +
        "5724-N55\n" +
        "(C)Copyright Example Corporation 2006, 2007.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \n" +
        "or disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
    public ZOSAddressSpaceGenerator() {
        super();    
    }

    /**
     * Unlike the query below, the first lookups here are outside the try, so a failure while
     * resolving the object reaches the caller instead of yielding null.
     */
    public DetailTableModel getModel(){
        
        ModelObjectLite objFromCache = (ModelObjectLite)detailData.get(id);
        
        String className = objFromCache.getClassName();
        
        ModelObjectLite zos = null;
        // A selected ComputerSystem is not the z/OS object itself, so the OSRunning property is
        // followed to reach it. Any other class name is taken to be the z/OS object.
        if (className.endsWith(".ComputerSystem")){
            logger.debug("found a ComputerSystem"); 
            zos = (ModelObjectLite)DataExtractor.getValue(objFromCache, "OSRunning", detailData);
        }else {
            zos = (ModelObjectLite)detailData.get(id);    
        }
        
        logger.debug("zos = " + zos + " id = " + id);
        
        // Each address space found adds one row. When the query returns nothing, the list stays
        // empty and an empty table model is returned rather than null.
        List data = new ArrayList();
        
        try{            
            Guid guid = zos.getGuid();
            TopologyManager topologyManager = getTopologyManager();
            
            // Builds a query on the ZOS_ attribute that matches on the guid as a prefix. For
            // example, a guid printed as G gives the query ZOS_.startsWith("G").
            String queryString = new StringBuilder().append("ZOS_.startsWith(\"").append(guid).append("\")").toString(); 
            logger.debug("queryString = " + queryString);
            Collection coll = topologyManager.find(AddressSpace.class, queryString, null, false);
            logger.debug("AddressSpace collection size returned = " + coll.size());
            if(coll != null && coll.size() > 0){
                Iterator it = coll.iterator();
                while(it.hasNext()){
                    AddressSpace addressSpace = (AddressSpace) it.next();
                    // The row keeps a reference to its AddressSpace through setModelObject, in
                    // addition to the display values added below.
                    DetailTableData tableData = new DetailTableDataImpl();
                    tableData.setModelObject(addressSpace);

                    Object objValue = DataExtractor.getValue(addressSpace, "label", detailData);
                    logger.debug("address space label = " + objValue);
                    // The label cell is the first value of the popup data built by addPopup, so
                    // the label is shown as a linked cell rather than plain text. The value read
                    // into objValue just above is only logged.
                    DetailTableData popupData = addPopup(addressSpace, ProxyApiLocalizedMessages.getUIString("label.label"), addressSpace.getLabel());
                    tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.label"));
                    tableData.addValue(popupData.getValue(0));// label
                    // Every text column repeats the same steps: read the property through
                    // DataExtractor, log it, add a localized column heading, then add the value
                    // wrapped by TextGenerator. A null property is shown as "null" because
                    // String.valueOf turns null into that string.
                    objValue = DataExtractor.getValue(addressSpace, "jobName", detailData);
                    logger.debug("jobName = " + objValue);
                    tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.job_name"));
                    tableData.addValue(TextGenerator.getComponent(String.valueOf(objValue)));// jobName
                    objValue = DataExtractor.getValue(addressSpace, "jobUserid", detailData);
                    logger.debug("jobUserid = " + objValue);
                    tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.job_userid"));
                    tableData.addValue(TextGenerator.getComponent(String.valueOf(objValue)));// jobUserid
                    objValue = DataExtractor.getValue(addressSpace, "jobType", detailData);
                    logger.debug("jobType = " + objValue);
                    tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.job_type"));
                    tableData.addValue(TextGenerator.getComponent(String.valueOf(objValue)));// jobType
                    objValue = DataExtractor.getValue(addressSpace, "jobFunction", detailData);
                    logger.debug("jobFunction = " + objValue);
                    tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.job_function"));
                    tableData.addValue(TextGenerator.getComponent(String.valueOf(objValue)));// jobFunction
                    objValue = DataExtractor.getValue(addressSpace, "procStep", detailData);
                    logger.debug("procStep = " + objValue);
                    tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.proc_step"));
                    tableData.addValue(TextGenerator.getComponent(String.valueOf(objValue)));// procStep
                    objValue = DataExtractor.getValue(addressSpace, "stepName", detailData);
                    logger.debug("stepName = " + objValue);
                    tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.step_name"));
                    tableData.addValue(TextGenerator.getComponent(String.valueOf(objValue)));// stepName
                    objValue = DataExtractor.getValue(addressSpace, "pgm", detailData);
                    logger.debug("pgm = " + objValue);
                    tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.pgm"));
                    tableData.addValue(TextGenerator.getComponent(String.valueOf(objValue)));// pgm
                    objValue = DataExtractor.getValue(addressSpace, "pgmParm", detailData);
                    logger.debug("pgmParm = " + objValue);
                    tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.pgm_parm"));
                    tableData.addValue(TextGenerator.getComponent(String.valueOf(objValue)));// pgmParm
                    // The column heading is added before the value is read, which is the reverse
                    // of the order used for the other columns. This is harmless, because the
                    // heading and the value are still paired in the same position.
                    tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.last_modified_time"));
                    objValue = DataExtractor.getValue(addressSpace, "lastModifiedTime", detailData);
                    String modifiedTime = String.valueOf(objValue);
                    logger.debug("lastModifiedTime = " + modifiedTime);
                    // The date string is formatted by DateGenerator.getDate and then passed
                    // through getNonNullString before it goes into the cell.
                    tableData.addValue(getNonNullString(DateGenerator.getDate(modifiedTime)));// lastModifiedTime
                    data.add(tableData);
                }
            }

    
            // return the model
            return new DetailTableModelImpl(data, id, tableContent, ProxyApiLocalizedMessages.getUIString("label.address_space"));
        } catch(Exception e){
            // The exception is printed to standard error, not written to the logger, and the
            // method then returns null.
            logger.debug("caught exception e");
            e.printStackTrace();
        }
        
        return null;
    }
}
