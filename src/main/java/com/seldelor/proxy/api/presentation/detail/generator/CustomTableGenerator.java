package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.platform.model.AttributeNotSetException;
import com.seldelor.platform.model.Guid;
import com.seldelor.platform.model.ModelObject;
import com.seldelor.proxy.api.presentation.common.DetailTableModel;
import com.seldelor.proxy.api.presentation.detail.DetailTableData;
import com.seldelor.proxy.api.presentation.detail.DetailTableDataImpl;
import com.seldelor.securitymgr.client.SessionContext;
import com.ibm.cdb.topomgr.TopologyManager;
import com.ibm.cdb.topomgr.TopologyManagerFactory;

import java.io.Serializable;
import java.util.Map;

/**
 * The base of the generators of custom detail tables. The caller sets the fields with init, then
 * calls getModel.
 */
public abstract class CustomTableGenerator implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LogFactory.getLogger(CustomTableGenerator.class);

	/**
	 * The lite objects of the view by guid.
	 */
	protected Map detailData;

	/**
	 * The guid of the selected object.
	 */
	protected Guid id;

	/**
	 * The table content of the layout.
	 */
	protected Object tableContent;

	/**
	 * The version of the topology.
	 */
	protected long version;

	/**
	 * The session the requests are made for.
	 */
	protected SessionContext session;

	/**
	 * Sets what getModel works on.
	 */
	public void init(Map detailData, Guid id, Object tableContent, long version,
			SessionContext session) {
		this.detailData = detailData;
		this.id = id;
		this.tableContent = tableContent;
		this.version = version;
		this.session = session;
	}

	/**
	 * @return the model of the table
	 */
	public abstract DetailTableModel getModel();

	/**
	 * @return the topology manager for the version and session
	 */
	protected TopologyManager getTopologyManager() {
		return TopologyManagerFactory.getDefaultFactory().getTopologyManager(version, session);
	}

	/**
	 * @return a one-row table for the object whose value 0 is a popup link showing its display name
	 */
	protected DetailTableData addPopup(ModelObject modelObject, String column) {
		String label = null;
		try {
			label = modelObject.getDisplayName();
		} catch (AttributeNotSetException e) {
			logger.debug(e.toString());
		}
		return addPopup(modelObject, column, label);
	}

	/**
	 * @return a one-row table for the object whose value 0 is a popup link showing the label
	 */
	protected DetailTableData addPopup(ModelObject modelObject, String column, String label) {
		DetailTableData data = new DetailTableDataImpl();
		data.setModelObject(modelObject);
		PopupGenerator popup = new PopupGenerator(version);
		popup.setValue(null, label);
		data.addColumn(column);
		data.addValue(popup);
		return data;
	}

	/**
	 * @return the text of the object, or "" for null
	 */
	protected String getNonNullString(Object object) {
		return (object == null) ? "" : object.toString();
	}
}
