package com.seldelor.proxy.api.presentation.detail.custom.compsys;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.InterfaceIntrospector;
import com.seldelor.platform.model.topology.sys.ComputerSystem;
import com.seldelor.platform.model.topology.sys.OperatingSystem;
import com.seldelor.platform.model.topology.sys.zOS.LPAR;
import com.seldelor.platform.model.topology.sys.zOS.ZOS;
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

/**
 * Create a DetailTableModel that contains data that will
 * be rendered as a table and presented in the UI.
 * The information here represents the properties and relationships
 * of a ZOS, or of the ZOS running on a selected ComputerSystem.
 */
public class ZOSGeneralGenerator  extends CustomTableGenerator
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger    = LogFactory.getLogger("ZOSGeneralGenerator");
	
	/**
	 * These three fields are written only by getZSeries. getModel reads them right after calling
	 * it. They are not cleared at the start of getModel.
	 */
	ZSeriesComputerSystem zSeries = null;
	LPAR lpar = null;
	ZVMGuest zvmGuest = null;

	/**
	 * Returns the model for the general properties table of a ZOS.
	 *
	 * @return the model for the general properties table, or null on error.
	 */
	public DetailTableModel getModel()
	{
		// 4 is only the initial capacity. The list grows to hold the 25 to 27 rows added below.
		ArrayList modelDataArray = new ArrayList(4);
		try {
		    // If a ComputerSystem was selected, show the OS running on it.
			ModelObjectLite obj = (ModelObjectLite) detailData.get(this.id);
			String objClass = obj.getClassName();
			ModelObjectLite zos = null; 
			
			// Only a class name ending exactly in ".ComputerSystem" takes this branch. A name
			// ending in ".ZSeriesComputerSystem" does not match, because the character before
			// "ComputerSystem" is not a dot. Such an object is treated as the ZOS itself.
			if (objClass.endsWith(".ComputerSystem"))
			{
			    logger.debug("found a ComputerSystem");
			    // The selected object here is the computer system, so every value below is read
			    // from the OS it runs rather than from the system itself.
			    zos = (ModelObjectLite)DataExtractor.getValue(obj, "OSRunning", detailData);
			}
			else
			{
			    zos = (ModelObjectLite) detailData.get(this.id);
			}
			
			logger.debug("zos = "+zos+" id = "+this.id);
			//zosGuid will be used later on.
			Object zosGuid = DataExtractor.getValue(zos, "guid", detailData);

			ComponentGenerator gen = new ComponentGenerator(null, id);
			DetailTableData tableData = new DetailTableDataImpl();
			// extract the label property of zos
			Object label = DataExtractor.getValue(zos, "label", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			// Unlike the other property names, the label row's name cell is built through the
			// ComponentGenerator rather than added as a plain string.
			tableData.addValue(gen.generateLabel(ProxyApiLocalizedMessages.getUIString("label.label")));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			// String.valueOf turns a null attribute into the text "null", so a missing value shows
			// up literally as "null" in this row and in the other text rows.
			tableData.addValue(TextGenerator.getComponent(String.valueOf(label)));
			// Add it into the list of data
			modelDataArray.add(tableData);

			// extract the name property of zos
			tableData = new DetailTableDataImpl();
			Object name = DataExtractor.getValue(zos, "name", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.name"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(name)));
			// Add it into the list of data
			modelDataArray.add(tableData);

			// extract the OS name property of zos
			tableData = new DetailTableDataImpl();
			Object OSName = DataExtractor.getValue(zos, "OSName", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.osname"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(OSName)));
			// Add it into the list of data
			modelDataArray.add(tableData);
			
			// extract SMFID
			tableData = new DetailTableDataImpl();
			Object SMFID = DataExtractor.getValue(zos, "SMFID", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.SMFID"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(SMFID)));
			// Add it into the list of data
			modelDataArray.add(tableData);
		    
			// extract netidSSCP
			tableData = new DetailTableDataImpl();
			Object netidSSCP = DataExtractor.getValue(zos, "netidSSCP", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.netidSSCP"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(netidSSCP)));
			// Add it into the list of data
			modelDataArray.add(tableData);
			
			// extract sysResVolume
			tableData = new DetailTableDataImpl();
			Object sysResVolume = DataExtractor.getValue(zos, "sysResVolume", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.sysResVolume"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(sysResVolume)));
			// Add it into the list of data
			modelDataArray.add(tableData);			
			
			// extract version
			tableData = new DetailTableDataImpl();
			Object versionString = DataExtractor.getValue(zos, "versionString", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.version"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(versionString)));
			// Add it into the list of data
			modelDataArray.add(tableData);
			
			// extract primaryJES
			tableData = new DetailTableDataImpl();
			Object primaryJES = DataExtractor.getValue(zos, "primaryJES", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.primaryJES"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(primaryJES)));
			// Add it into the list of data
			modelDataArray.add(tableData);
		
			// extract JESNode
			tableData = new DetailTableDataImpl();
			Object JESNode = DataExtractor.getValue(zos, "JESNode", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.JESNode"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(JESNode)));
			// Add it into the list of data
			modelDataArray.add(tableData);
		    
			// extract IPLParmDataset
			tableData = new DetailTableDataImpl();
			Object IPLParmDataset = DataExtractor.getValue(zos, "IPLParmDataset", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.IPLParmDataset"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(IPLParmDataset)));
			// Add it into the list of data
			modelDataArray.add(tableData);
			
			// extract IPLParmDevice
			tableData = new DetailTableDataImpl();
			Object IPLParmDevice = DataExtractor.getValue(zos, "IPLParmDevice", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.IPLParmDevice"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(IPLParmDevice)));
			// Add it into the list of data
			modelDataArray.add(tableData);
			
			// extract IPLParmMember
			tableData = new DetailTableDataImpl();
			Object IPLParmMember = DataExtractor.getValue(zos, "IPLParmMember", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.IPLParmMember"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(IPLParmMember)));
			// Add it into the list of data
			modelDataArray.add(tableData);
			
			// extract IPLParmVolume
			tableData = new DetailTableDataImpl();
			Object IPLParmVolume = DataExtractor.getValue(zos, "IPLParmVolume", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.IPLParmVolume"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(IPLParmVolume)));
			// Add it into the list of data
			modelDataArray.add(tableData);
		
			// extract IPLTime
			tableData = new DetailTableDataImpl();
			Object IPLTime = DataExtractor.getValue(zos, "IPLTime", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.IPLTime"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			// The time value is also passed through String.valueOf, so a missing IPLTime reaches
			// DateGenerator as the string "null".
			tableData.addValue(DateGenerator.getDate(String.valueOf(IPLTime)));
			// Add it into the list of data
			modelDataArray.add(tableData);	
			
			// extract processingCapacity
			tableData = new DetailTableDataImpl();
			Object processingCapacity = DataExtractor.getValue(zos, "processingCapacity", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.processingCapacity"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(processingCapacity)));
			// Add it into the list of data
			modelDataArray.add(tableData);

			// extract IODFDataset
			tableData = new DetailTableDataImpl();
			Object IODFDataset = DataExtractor.getValue(zos, "IODFDataset", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.IODFDataset"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(IODFDataset)));
			// Add it into the list of data
			modelDataArray.add(tableData);
				
			// extract IODFVolume
			tableData = new DetailTableDataImpl();
			Object IODFVolume = DataExtractor.getValue(zos, "IODFVolume", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.IODFVolume"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(IODFVolume)));
			// Add it into the list of data
			modelDataArray.add(tableData);
			
			// extract IODFTime
			tableData = new DetailTableDataImpl();
			Object IODFTime = DataExtractor.getValue(zos, "IODFTime", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.IODFTime"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(DateGenerator.getDate(String.valueOf(IODFTime)));
			// Add it into the list of data
			modelDataArray.add(tableData);	
			
			// extract IODFEDT
			tableData = new DetailTableDataImpl();
			Object IODFEDT = DataExtractor.getValue(zos, "IODFEDT", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.IODFEDT"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(IODFEDT)));
			// Add it into the list of data
			modelDataArray.add(tableData);		
			
			// extract masterCatalogDataset
			tableData = new DetailTableDataImpl();
			Object masterCatalogDataset = DataExtractor.getValue(zos, "masterCatalogDataset", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.masterCatalogDataset"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(masterCatalogDataset)));
			// Add it into the list of data
			modelDataArray.add(tableData);
			
			// extract masterCatalogVolume
			tableData = new DetailTableDataImpl();
			Object masterCatalogVolume = DataExtractor.getValue(zos, "masterCatalogVolume", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.masterCatalogVolume"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(masterCatalogVolume)));
			// Add it into the list of data
			modelDataArray.add(tableData);
			
			// extract securityPackage
			tableData = new DetailTableDataImpl();
			Object securityPackage = DataExtractor.getValue(zos, "securityPackage", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.securityPackage"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(String.valueOf(securityPackage)));
			// Add it into the list of data
			modelDataArray.add(tableData);
			
			
			// extract zSeries Computer System
			tableData = new DetailTableDataImpl();
			// go get the zseries computer system
			getZSeries((Guid)zosGuid);
			// A single space is used when no zSeries system was found, so the row is still added,
			// with a blank value cell.
			String zLabel = " ";
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.zseries_computer_system"));
			
			if (zSeries!= null){
				zLabel=zSeries.getLabel();
				// addPopup builds its own table, and only the value at index 0 of that table is
				// copied into this row.
				DetailTableData td = addPopup( zSeries,ProxyApiLocalizedMessages.getUIString("label.value"), zLabel);
				tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
				tableData.addValue(td.getValue(0));
	 		}
			else{
				tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
				tableData.addValue(zLabel);
			}
			// add it into list of data
			modelDataArray.add(tableData);
		
			logger.debug("lpar = "+lpar);
			// The LPAR row appears only when getZSeries found one, so the number of rows varies.
			// There are 22 fixed property rows, the zSeries row, up to two optional rows, then the
			// type and modified-time rows: 25 to 27 rows in total.
			if (lpar != null){
				tableData = new DetailTableDataImpl();
				// extract the LPAR
				String lparLabel = lpar.getLabel();
				tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
				tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.lpar"));
				DetailTableData td =  addPopup( lpar,ProxyApiLocalizedMessages.getUIString("label.value"), lparLabel);
				 tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
				 tableData.addValue(td.getValue(0));
				
				// Add it into the list of data
				modelDataArray.add(tableData);
			}
		
			logger.debug("zvmGuest = "+zvmGuest);
			// The z/VM guest row is present only when the ZOS was matched through a guest under an
			// LPAR.
			if (zvmGuest != null){
				tableData = new DetailTableDataImpl();
				// extract the z/VM guest
				String zvmGuestLabel = zvmGuest.getLabel();
				tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
				tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.zvmguest"));
				DetailTableData td =  addPopup( zvmGuest,ProxyApiLocalizedMessages.getUIString("label.value"), zvmGuestLabel);
				 tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
				 tableData.addValue(td.getValue(0));
				
				// Add it into the list of data
				modelDataArray.add(tableData);
			}
		   

			// The type property
			tableData = new DetailTableDataImpl();
			// We get the type from our internal hierarchy rather than from the pojos
			TypeGenerator tg = new TypeGenerator(zos);
			String type = tg.toString();
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.object_type"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(TextGenerator.getComponent(type));
			modelDataArray.add(tableData);
			
			// The last modified time
			tableData = new DetailTableDataImpl();
			Object lastModifiedTime = DataExtractor.getValue(zos, "lastModifiedTime", detailData);
			// Add the table columns and data 
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.property"));
			tableData.addValue(ProxyApiLocalizedMessages.getUIString("label.last_modified_date"));
			tableData.addColumn(ProxyApiLocalizedMessages.getUIString("label.value"));
			tableData.addValue(DateGenerator.getDate(String.valueOf(lastModifiedTime)));
			// Add it into the list of data
			modelDataArray.add(tableData);
						
			
		} catch (Exception e) {
			logger.error(e.toString(), e);
			return null;
		}
		// Return the detail table Model with all the data that has been collected.
		return new DetailTableModelImpl(modelDataArray, id, tableContent,  ProxyApiLocalizedMessages.getUIString("label.general")); 	
		
	}
	  /**
	   * Finds the ZSeries Computer system, LPAR and z/VM guest that belong to this ZOS image
	   * and stores them in the zSeries, lpar and zvmGuest fields.
	   * @param selectedZOSGuid guid of the ZOS image
	   */
	private void getZSeries(Guid selectedZOSGuid)
	{  
		try{
			TopologyManager manager = getTopologyManager();
			// Every ZSeriesComputerSystem in the topology is scanned, so the cost grows with the
			// number of zSeries systems and their children.
			Collection coll = manager.getAllObjects(ZSeriesComputerSystem.class, true, true);
			logger.debug("coll.size = "+coll.size());
			// An empty collection skips the search entirely, leaving zSeries, lpar and zvmGuest
			// unchanged.
			if (coll != null && coll.size()>0)
			{
				Iterator it = coll.iterator();
				while (it.hasNext())
				{
					ZSeriesComputerSystem zCS = (ZSeriesComputerSystem)it.next();
					if (zCS!= null)
					{
						ComputerSystem[] zSeriesChildren = zCS.getChildSystem();
						if (zSeriesChildren!= null)
						{
							logger.debug("zSeriesChildren length = "+zSeriesChildren.length);
							// go thru zSeriesChildren and when found an LPAR, look at the LPAR's child systems
							for (int i=0; i<zSeriesChildren.length; i++)
							{
								LPAR lparObj = null;

								if (zSeriesChildren[i] instanceof LPAR)
								{
									lparObj = (LPAR)zSeriesChildren[i];
									// get the childSystem of the lpar and look for the guest that may have zOS
									logger.debug("lparObj.hasChildSystem() = "+lparObj.hasChildSystem());
									// An LPAR with no child systems goes straight to the check for
									// an OS running on the LPAR itself.
									if (lparObj.hasChildSystem())
									{
										ComputerSystem[] lparChildren = lparObj.getChildSystem();
										logger.debug("lparChildren length = "+lparChildren.length);
										if (lparChildren != null && lparChildren.length>0)
										{
											for (int j=0; j<lparChildren.length; j++)
											{
												logger.debug("lparChildren["+j+"] = "+lparChildren[j]);
												if (lparChildren[j] instanceof ZVMGuest)
												{
													// go look at the OSRunning of this zvm guest
													ZVMGuest zvmGuestObj = (ZVMGuest)lparChildren[j];
													// The interface class is used here only for the
													// debug log.
													Class zvmGuestClass = InterfaceIntrospector.getModelObjectInterface(zvmGuestObj.getClass());
													logger.debug("zvmGuestClass = "+zvmGuestClass.getName());
													if (zvmGuestObj.hasOSRunning())
													{
														OperatingSystem os = zvmGuestObj.getOSRunning();
														Class osClass = InterfaceIntrospector.getModelObjectInterface(os.getClass());
														logger.debug("osClass = "+osClass.getName());
														// The guest's OS is matched by comparing the name of
														// its model interface with the ZOS interface name.
														// The LPAR and zSeries paths below use instanceof
														// ZOS instead.
														if (osClass.getName().equals(ZOS.class.getName()))
														{
															ZOS zosObj = (ZOS)os;
															if (zosObj != null)
															{
																Guid zosGuid = zosObj.getGuid();
																logger.debug("zosGuid= "+zosGuid.toString());
																logger.debug("selectedZOSGuid= "+selectedZOSGuid.toString());
																// Matching is by guid equality only. Labels and
																// names are never compared.
																if (zosGuid.equals(selectedZOSGuid))
																{
																	zSeries = zCS;
																	lpar = lparObj;
																	zvmGuest = zvmGuestObj;
																	// break out
																	logger.debug("returning cs ="+zCS.getLabel());
																	logger.debug("returning lpar ="+lpar.getLabel());
																	logger.debug("returning zvmGuest ="+zvmGuest.getLabel());
																	// The first match wins. A guest match sets zSeries,
																	// lpar and zvmGuest together, and no further systems
																	// are examined.
																	return;
																}
															}
														}
													}
												}
											}
										}
									}
									// also look for OSRunning on lpar
									logger.debug("now checking for osRunning on lpar");
									// This check runs only after every child of the LPAR has been
									// checked without a match. For each LPAR, a guest's ZOS is
									// therefore preferred over a ZOS running on the LPAR itself.
									if (lparObj.hasOSRunning())
									{
										OperatingSystem os = lparObj.getOSRunning();
										logger.debug("os = "+os);
										if (os != null && os instanceof ZOS)
										{
											ZOS zosObj = (ZOS)os;
                                            Guid zosGuid = zosObj.getGuid();
                                            if (zosGuid.equals(selectedZOSGuid))
                                            {
                                            	zSeries = zCS;
                                            	lpar = lparObj;
                                            	logger.debug("returning cs ="+zCS.getLabel());
                                            	logger.debug("returning lpar ="+lpar.getLabel());
                                            	// An OS running directly on the LPAR sets zSeries
                                            	// and lpar only. zvmGuest keeps whatever value it
                                            	// already had.
                                            	return;
                                            }
										}
									}
								}
							}
						}
						// also look for OSRunning on ZSeries
						logger.debug("now checking for osRunning on zseries");
						// The zSeries system's own OS is checked only after all of its child LPARs
						// have failed to match.
						if (zCS.hasOSRunning())
						{
							OperatingSystem os = zCS.getOSRunning();
							logger.debug("os = "+os);
							if (os != null && os instanceof ZOS)
							{
								ZOS zosObj = (ZOS)os;
                                Guid zosGuid = zosObj.getGuid();
                                if (zosGuid.equals(selectedZOSGuid))
                                {
                                	zSeries = zCS;
                                    logger.debug("returning cs ="+zCS.getLabel());
                                    // An OS running directly on the zSeries system sets only
                                    // zSeries, so only the zSeries row gets a popup. The LPAR and
                                    // z/VM guest rows are left out.
                                    return;
                                }
							}
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any exception during the search is logged and swallowed. The fields stay as they
			// were, and getModel still builds the table with a blank zSeries row.
			logger.error(e.toString(),e);
		}
	}
}
