package org.peltatra.fieldoperations.dailycallreport.DAO;

/**
 * Pairs a report's local id with its server id, and the operation the server did on it.
 */
public class LocalServerDailyActivityDetailDAO {
	int localId;
	int serverId;
	String databaseOperation;

	public int getLocalId() {
		return localId;
	}
	public void setLocalId(int localId) {
		this.localId = localId;
	}
	public int getServerId() {
		return serverId;
	}
	public void setServerId(int serverId) {
		this.serverId = serverId;
	}
	public String getDatabaseOperation() {
		return databaseOperation;
	}
	public void setDatabaseOperation(String databaseOperation) {
		this.databaseOperation = databaseOperation;
	}
}
