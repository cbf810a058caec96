/*
 * Builds the General detail table for a coupling-facility object. getModel reads the selected
 * object from detailData by id and emits one property/value row each for label, name, sysplex
 * label, owning zSeries system, object type and last-modified date. Only the zSeries row needs the
 * topology store: getModel hands the object's guid to getZSeries, which walks every
 * ZSeriesComputerSystem down through its LPARs to find the one hosting a coupling facility with
 * that guid. Rows are collected in order and wrapped in a DetailTableModelImpl titled with the
 * localized general label; any exception is logged and the method yields null.
 */
package com.seldelor.proxy.api.presentation.detail.custom.compsys;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.InterfaceIntrospector;
import com.seldelor.platform.model.topology.sys.ComputerSystem;
import com.seldelor.platform.model.topology.sys.OperatingSystem;
import com.seldelor.platform.model.topology.sys.zOS.LPAR;
import com.seldelor.platform.model.topology.sys.zOS.ZCouplingFacility;
import com.seldelor.platform.model.topology.sys.zOS.ZSeriesComputerSystem;
import com.seldelor.platform.model.topology.sys.zOS.ZVMGuest;
import com.seldelor.proxy.api.messages.ProxyApiLocalizedMessages;
import com.seldelor.proxy.api.presentation.common.DetailTableModel;
import com.seldelor.proxy.api.presentation.common.DetailTableModelImpl;
import com.seldelor.proxy.api.presentation.detail.DataExtractor;
import com.seldelor.proxy.api.presentation.detail.DetailTableData;
import com.seldelor.proxy.api.presentation.detail.DetailTableDataImpl;
import com.seldelor.proxy.api.presentation.detail.generator.ComponentGenerator;
import com.seldelor.proxy.api.presentation.detail.generator.CustomTableGenerator;
import com.seldelor.proxy.api.presentation.detail.generator.DateGenerator;
import com.seldelor.proxy.api.presentation.detail.generator.TextGenerator;
import com.seldelor.proxy.api.presentation.detail.generator.TypeGenerator;
import com.seldelor.proxy.common.ModelObjectLite;
import com.ibm.cdb.topomgr.TopologyManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/*
 This table generator is used to generate the General tab table for a ZCF.
 */

public class ZCFGeneralGenerator extends CustomTableGenerator{
    
    private static final long serialVersionUID = 1L;    
    /**
     * Shared by both methods; debug lines trace the object, its sysplex and each step of the
     * topology walk.
     */
    private static final Logger logger = LogFactory.getLogger("ZCFGeneralGenerator");
    
    
    public ZCFGeneralGenerator() {
        super();     
    }

    /**
     * Each row is its own DetailTableDataImpl with a property column and a value column, and rows
     * appear in the order they are added to ret. A property read that yields null is shown as the
     * text "null", because String.valueOf turns null into that string. Any exception from the
     * lookups, the casts or getZSeries is caught below, so callers get null rather than a partial
     * table.
     */
    public DetailTableModel getModel() {
        
        // The capacity of 4 is only a starting size; six rows are added and the list grows as
        // needed.
        ArrayList ret = new ArrayList(4);
        
        try {
            
            ModelObjectLite zcf = (ModelObjectLite) detailData.get(id);
            
            zcf.getClassName();
            
            // zcf
            ModelObjectLite zcfLite = (ModelObjectLite)detailData.get(id);
            logger.debug("zcf = " + zcfLite + " id = " + id);
            
            // The guid is read as a plain Object and cast to Guid only when it is passed to
            // getZSeries, so a value of another type fails there and is handled by the catch
            // below.
            Object guid = DataExtractor.getValue(zcfLite, "guid", detailData);
           
            // Generate the tables
            
            ComponentGenerator compGen = new ComponentGenerator(null, id);
            
            DetailTableData data = new DetailTableDataImpl();
            
            // label
            Object objValue = DataExtractor.getValue(zcfLite, "label", detailData); 
            data.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
            // Only this row builds its property cell through ComponentGenerator.generateLabel; the
            // other rows put the plain localized string in that cell.
            data.addValue(compGen.generateLabel(ProxyApiLocalizedMessages.getUIString("label.label")));
            data.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
            data.addValue(TextGenerator.getComponent(String.valueOf(objValue)));
            
            ret.add(data);
            
            data = new DetailTableDataImpl();
            
            // name
            objValue = DataExtractor.getValue(zcfLite, "name", detailData);   
            data.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
            data.addValue(ProxyApiLocalizedMessages.getUIString("label.name"));
            data.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
            data.addValue(TextGenerator.getComponent(String.valueOf(objValue)));
            
            ret.add(data);
    
            data = new DetailTableDataImpl();
            
            // The sysplex property is expected to hold another cached model object, and its own
            // label is read from that object rather than from the coupling facility.
            ModelObjectLite objFromCache = (ModelObjectLite)DataExtractor.getValue(zcfLite, "sysplex", detailData);
            
            // sysplex.label
            data.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
            data.addValue(ProxyApiLocalizedMessages.getUIString("label.sysplex"));
            data.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));      
            // A single space is the fallback so that the value cell still has text when the object
            // has no sysplex.
            String value = " ";
            logger.debug("sysplex = " + objFromCache);
            if(objFromCache != null){                
                Object sysplexLabel = DataExtractor.getValue(objFromCache, "label", detailData);
                logger.debug("sysplex label = " + sysplexLabel);
                value = TextGenerator.getComponent(String.valueOf(sysplexLabel));
            }
            data.addValue(TextGenerator.getComponent(String.valueOf(value)));
            
            ret.add(data);
            
            data = new DetailTableDataImpl();
            
            // This is the one step that queries the whole topology, so its cost grows with the
            // number of zSeries systems, LPARs and guests. A null result means no host was found
            // or the search failed.
            ZSeriesComputerSystem zSeries = getZSeries((Guid) guid);
            String zLabel = " ";
            if(zSeries != null) {
                zLabel = zSeries.getLabel();
            }
            data.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
            data.addValue(ProxyApiLocalizedMessages.getUIString("label.zseries_computer_system"));
            // When a host is found, addPopup builds a linked cell for it, and only the first value
            // of that popup data is placed in the row; otherwise the cell holds the one-space
            // fallback from above.
            if(zSeries != null){
                DetailTableData popupData = addPopup(zSeries, ProxyApiLocalizedMessages.getUIString("label.value"), zLabel);
                data.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
                data.addValue(popupData.getValue(0));
            } else {
                data.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
                data.addValue(zLabel);
            }
            
            ret.add(data);        
                     
            data = new DetailTableDataImpl();
            
            // type
            String type = (new TypeGenerator(detailData, id)).toString();   
            data.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
            data.addValue(ProxyApiLocalizedMessages.getUIString("label.object_type"));
            data.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
            data.addValue(TextGenerator.getComponent(type));
            
            ret.add(data);
            
            data = new DetailTableDataImpl();
            
            // last_modified_date
            objValue = DataExtractor.getValue(zcfLite, "lastModifiedTime", detailData);   
            data.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
            data.addValue(ProxyApiLocalizedMessages.getUIString("label.last_modified_date"));
            data.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
            // The raw timestamp is turned into a string first and then formatted by
            // DateGenerator.getDate.
            data.addValue(DateGenerator.getDate(String.valueOf(objValue)));
            
            ret.add(data);
            
            // return the model
            return new DetailTableModelImpl(ret, id, tableContent, ProxyApiLocalizedMessages.getUIString("label.general"));
        }
        catch(Exception t){
            // The whole stack trace is logged, and control falls through to return null.
            logger.error(t.toString(), t);
        }
        return null;
    }
    
    /**
     * Returns the first zSeries system that hosts a coupling facility whose guid equals
     * selectedZCFGuid, or null if none matches or an exception occurs. Each LPAR is searched in
     * two ways: first every z/VM guest under the LPAR whose running OS is a coupling facility,
     * then the OS the LPAR runs itself. For example, if system A has LPAR L1 running a coupling
     * facility with guid G and the caller passes G, A is returned as soon as L1 is reached.
     * Children that are not LPARs are skipped.
     */
    private ZSeriesComputerSystem getZSeries(Guid selectedZCFGuid){
        try{
            TopologyManager topologyManager;
            
            topologyManager = getTopologyManager();
            
            Collection coll = topologyManager.getAllObjects(ZSeriesComputerSystem.class, true, true);
            
            logger.debug("coll.size = "+coll.size());
            if(coll != null && coll.size() > 0){
                Iterator it = coll.iterator();
                while(it.hasNext()){
                    ZSeriesComputerSystem zSeries = (ZSeriesComputerSystem) it.next();
                    if(zSeries != null){
                        ComputerSystem[] zSeriesChildren = zSeries.getChildSystem();
                        if(zSeriesChildren != null){
                            logger.debug("zSeriesChildren length = " + zSeriesChildren.length);                        
                            for(int i=0; i<zSeriesChildren.length; i++){
                                LPAR lpar = null;
                                // Only LPAR children are searched; any other kind of child system
                                // is passed over.
                                if(zSeriesChildren[i] instanceof LPAR){
                                    lpar = (LPAR)zSeriesChildren[i];
                                                            
                                    ComputerSystem[] lparChildren = lpar.getChildSystem();                                                                                    
                                    if(lparChildren != null){
                                        logger.debug("lparChildren length = " + lparChildren.length);
                                        for(int k=0;k<lparChildren.length; k++){
                                            // For guests, the type is matched by comparing the
                                            // model interface name found by InterfaceIntrospector,
                                            // whereas the LPAR's own OS below is tested with
                                            // instanceof.
                                            Class childClass = InterfaceIntrospector.getModelObjectInterface(lparChildren[k].getClass());
                                            logger.debug("robin childClass = " + childClass.getName());
                                            if(childClass.getName().equals(ZVMGuest.class.getName())) {
                                                ZVMGuest zvmGuest = (ZVMGuest)lparChildren[k];
                                                Class zvmGuestClass = InterfaceIntrospector.getModelObjectInterface(zvmGuest.getClass());
                                                logger.debug("robin zvmGuestClass = " + zvmGuestClass.getName());
                                                // A guest with no running OS cannot host a coupling
                                                // facility, so the loop moves on to the next child.
                                                OperatingSystem os = zvmGuest.getOSRunning();
                                                if(os == null){
                                                    continue;
                                                }
                                                Class osJavaClass = InterfaceIntrospector.getModelObjectInterface(os.getClass());
                                                logger.debug("robin osClass = " + osJavaClass.getName());
                                                if(osJavaClass.getName().equals(ZCouplingFacility.class.getName())){
                                                    ZCouplingFacility zcfObj = (ZCouplingFacility) os;
                                                    logger.debug("robin found a ZCouplingFacility");
                                                    logger.debug("ZCF zcfObj= " + zcfObj);
                                                    Guid guid;
                                                    if(zcfObj != null){
                                                        guid = zcfObj.getGuid();                                 
                                                        logger.debug("zcfGuid= " + guid.toString());
                                                        logger.debug("selectedZCFGuid= " + selectedZCFGuid.toString());
                                                        // Guids are compared with equals, so a match depends
                                                        // on Guid's equality rather than on object identity.
                                                        if(guid.equals(selectedZCFGuid)){    
                                                            logger.debug("returning " + zSeries.getLabel() );
                                                            return zSeries;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // This second check runs after all guests of the LPAR have
                                    // been tried, so a match under a guest is returned before the
                                    // LPAR's own OS is looked at.
                                    OperatingSystem os = lpar.getOSRunning();
                                    // For a null OS, the instanceof test alone would already be
                                    // false; the explicit null check is also there.
                                    if(os != null && os instanceof ZCouplingFacility){
                                        ZCouplingFacility zcfObj = (ZCouplingFacility) os;
                                        Guid guid = zcfObj.getGuid();
                                        if(guid.equals(selectedZCFGuid)){    
                                            logger.debug("returning " + zSeries.getLabel() );
                                            return zSeries;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } 
        catch(Exception t){
            // Errors from the topology manager or from the walk are logged, and the search then
            // counts as finding nothing.
            logger.error(t.toString(),t);
        }
            
        return null;
    }
}
