package com.seldelor.proxy.api.presentation.detail.custom.compsys;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.dev.BasedOnExtent;
import com.seldelor.platform.model.topology.dev.DiskPartition;
import com.seldelor.platform.model.topology.dev.FCVolume;
import com.seldelor.platform.model.topology.dev.MediaAccessDevice;
import com.seldelor.platform.model.topology.dev.RealizesExtent;
import com.seldelor.platform.model.topology.dev.SCSIVolume;
import com.seldelor.platform.model.topology.dev.StorageExtent;
import com.seldelor.platform.model.topology.dev.StorageVolume;
import com.seldelor.platform.model.topology.dev.veritas.VeritasVolume;
import com.seldelor.proxy.api.messages.ProxyApiLocalizedMessages;
import com.seldelor.proxy.api.presentation.common.DetailTableModel;
import com.seldelor.proxy.api.presentation.common.DetailTableModelImpl;
import com.seldelor.proxy.api.presentation.detail.DetailTableData;
import com.seldelor.proxy.api.presentation.detail.DetailTableDataImpl;
import com.seldelor.proxy.api.presentation.detail.generator.CustomTableGenerator;
import com.seldelor.proxy.api.presentation.detail.generator.ListPopupGenerator;
import com.ibm.cdb.topomgr.TopologyManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ComputerSystemStorageVolumeGenerator extends CustomTableGenerator
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LogFactory.getLogger(ComputerSystemStorageVolumeGenerator.class);

	/**
	 * fetch the model for the ComputerSystemStorageVolumeGenerator table
	 * 
	 * @return DetailTableModel the model for the ComputerSystemStorageVolumeGenerator table
	 */
	public DetailTableModel getModel() {
		ArrayList data = new ArrayList();
		StorageExtent volume = null;
		// retrieve the storage extents whose parent is the current object
		try {
			TopologyManager manager = getTopologyManager();
			// search conditions
			final Class queryClass = getClassName();
			String queryString = "parentStorageExtent_.guid_==\"" + id + "\"";
			// A null result means no rows. Any exception from the query or from building a row is
			// only logged, and the model is still built from the rows added so far, so a failure
			// part way through leaves a partial table.
			Collection storageVolumes = manager.find(queryClass, queryString, null, false);
			if (storageVolumes != null)
			{
				Iterator it = storageVolumes.iterator();
				while (it.hasNext())
				{
					volume = (StorageExtent) it.next();
					addRow(volume, data);
				}
			}
		} catch (Exception e) {			
			logger.error(e.toString(), e);
		}
		
		DetailTableModel model = new DetailTableModelImpl(data, id, tableContent, ProxyApiLocalizedMessages.getUIString("tbl.strage_volumes"));
		return model;
	}

	/**
	 * add a row for the generated table; SCSI volumes, FC volumes and disk partitions are skipped
	 * 
	 * @param volume the storage volume
	 * @param data the input detail table
	 */	
	protected void addRow(StorageExtent volume, ArrayList data)
			throws AttributeNotSetException {
		DetailTableData tData;
		
		// Excluded types return before any column is added, so data never receives a partial row
		// for them.
		if (volume instanceof SCSIVolume || volume instanceof FCVolume || volume instanceof DiskPartition) return;
		
		// Call order fixes the column order: name, type, number of blocks, block size, based on.
		// Each helper adds exactly one column and one value, even when the attribute is unset, so
		// every row has the same shape.
		tData = new DetailTableDataImpl();	
		addName(volume, tData, true);
		addType(volume, tData);
		addNumOfBlocks(volume, tData);
		addBlockSize(volume, tData);
		addMembers(volume, tData);
		data.add(tData);
	}	


	/**
	 * add a column for the members the volume is based on
	 * 
	 * @param volume the storage extent
	 * @param tData the DetailTableData
	 */
	protected void addMembers(StorageExtent volume, DetailTableData tData) throws AttributeNotSetException {
		tData.addColumn(ProxyApiLocalizedMessages.getUIString("tbl.based_on"));
		ArrayList members = new ArrayList();
			// Members are collected in this order: first the targets of the based-on extents, then
			// the media access device that realizes the volume.
			if (volume.hasBasedOn())
			{
				BasedOnExtent[] basedOn = volume.getBasedOn();
				if (basedOn != null)
				{
					for (int i=0; i<basedOn.length; i++)
					{
						if (basedOn[i].hasTarget())
						{
							StorageExtent extent = (StorageExtent) basedOn[i].getTarget();
							if (extent != null)
								members.add(extent);
						}
					}
				} 
			} 				
			if (volume.hasRealizedBy())
			{
				RealizesExtent extent = volume.getRealizedBy();
				if (extent.hasSource())
				{
					MediaAccessDevice device = (MediaAccessDevice) extent.getSource();
					if (device != null)
						members.add(device);
				}
			}
	
			// Zero members give an empty string, one gives a direct link, and two or more give a
			// list popup.
			if (members.size() > 1)
			{
				// only create a popup for more than one entry.
				ListPopupGenerator lg = new ListPopupGenerator(members,version);
				tData.addValue(lg);
			} else if (members.size() == 0){
				// add a blank entry
				tData.addValue("");
			} else if (members.size() == 1){
				// create the single link to the based on member
				ModelObject uiModelObject = (ModelObject) members.get(0);
				// addPopup builds a whole row; only its first value, the link, is copied into this
				// row under the based-on column added at the top of the method.
				DetailTableData popupData = this.addPopup(uiModelObject, ProxyApiLocalizedMessages.getUIString("tbl.based_on"));
				tData.addValue(popupData.getValue(0));
			}
	}


	/**
	 * add a colume for volume num of blocks
	 * 
	 * @param volume the storage volume
	 * @param tData the input detail table
	 */		
	protected void addNumOfBlocks(StorageExtent volume, DetailTableData tData) throws AttributeNotSetException {
		if (volume.hasNumOfBlocks()) {
			// An unset count shows as an empty string, so the column is still present.
			add(tData, ProxyApiLocalizedMessages.getUIString("tbl.num_of_blocks"), new Long(volume.getNumOfBlocks()));
		}
		else {
			add(tData, ProxyApiLocalizedMessages.getUIString("tbl.num_of_blocks"), "");			
		}
	}
	

	/**
	 * add a colume for volume block size
	 * 
	 * @param volume the storage volume
	 * @param tData the input detail table
	 */		
	protected void addBlockSize(StorageExtent volume, DetailTableData tData) throws AttributeNotSetException {
		if (volume.hasBlockSize()) {
			add(tData, ProxyApiLocalizedMessages.getUIString("tbl.block_size"), new Long(volume.getBlockSize()));
		} else {
			add(tData, ProxyApiLocalizedMessages.getUIString("tbl.block_size"), "");	
		}
	}

	/**
	 * add a type colume
	 * 
	 * @param extent the StorageExtent
	 * @param tData the input detail table
	 */	
	protected void addType(StorageExtent extent, DetailTableData tData) throws AttributeNotSetException	{
		StorageVolume volume = null;
		if (extent instanceof StorageVolume){
			volume = (StorageVolume) extent;
			if (volume.hasType())
			{
				add(tData, ProxyApiLocalizedMessages.getUIString("tbl.type"), volume.getType());
			} else {
				add(tData, ProxyApiLocalizedMessages.getUIString("tbl.type"), "");
			}
		} else {
			add(tData, ProxyApiLocalizedMessages.getUIString("tbl.type"), "");
		}
	}

	
	/**
	 * add a name colume
	 * 
	 * @param volume the storage volume
	 * @param tData the input detail table
	 * @param popupToggle whether Veritas volumes get a popup link
	 */	
	protected void addName(StorageExtent volume, DetailTableData tData, boolean popupToggle)
			throws AttributeNotSetException {
		if (volume.hasDisplayName()) {
			// Only Veritas volumes get a link in the name column, and only when popupToggle is
			// true; every other extent shows its display name as plain text.
			if (popupToggle && volume instanceof VeritasVolume){
				tData.addColumn(ProxyApiLocalizedMessages.getUIString("tbl.name"));
				// The column header is added first so that the link taken from the popup row lines
				// up with it.
				DetailTableData popup = this.addPopup(volume, "tbl.name");
				//add popup to data
				tData.addValue(popup.getValue(0));
			}else{
				// non-popup just display.
				add(tData, ProxyApiLocalizedMessages.getUIString("tbl.name"), volume.getDisplayName());
			}
		} else {
			add(tData, ProxyApiLocalizedMessages.getUIString("tbl.name"), "");			
		}
	}
	
	/**
	 * Gets the class to query for.
	 * 
	 * @return Class the class
	 */
	protected Class getClassName() {
		// A subclass can override this to query a narrower class; the query string stays the same.
		return StorageExtent.class;
	}
	
	/**
	 * set a new row
	 * 
	 * @param tData table row data
	 * @param column column name
	 * @param value the value
	 */
	protected void add(DetailTableData tData, String column, Object value){
		tData.addColumn(column);
		tData.addValue(value);
	}

}
