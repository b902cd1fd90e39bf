/*
 * Carries one result row of the linked-partners read as eleven package-private fields with a
 * getter and setter each. The fields hold the row id, the brick's id and name, its territory id,
 * the partner's master id and name, an isActive int, and creator and modifier ids with their
 * times. Nothing is parsed or checked here, so every value stays as the caller sets it.
 */
package org.peltatra.fieldoperations.dailycallreport.ProcedureDAO;

/**
 * One partner linked to an MR through a brick, as ReadMrLinkPartnersProc reads it.
 */
public class MrLinkedPartnersProcDAO {
	int id;
	int brickID;
	String brickName;
	int territoryID;
	int rPFacilityPersonsMasterId;
	String partnerName;
	int isActive;
	int createdBy;
	/**
	 * createdOn and modifiedOn are plain Strings, so no date format is enforced and comparing two
	 * of them orders them as text, not as times.
	 */
	String createdOn;
	int modifiedBy;
	String modifiedOn;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getBrickID() {
		return brickID;
	}
	public void setBrickID(int brickID) {
		this.brickID = brickID;
	}
	public String getBrickName() {
		return brickName;
	}
	public void setBrickName(String brickName) {
		this.brickName = brickName;
	}
	public int getTerritoryID() {
		return territoryID;
	}
	public void setTerritoryID(int territoryID) {
		this.territoryID = territoryID;
	}
	/**
	 * The lowercase r after get and set copies the field name as written; callers must use this
	 * exact spelling.
	 */
	public int getrPFacilityPersonsMasterId() {
		return rPFacilityPersonsMasterId;
	}
	public void setrPFacilityPersonsMasterId(int rPFacilityPersonsMasterId) {
		this.rPFacilityPersonsMasterId = rPFacilityPersonsMasterId;
	}
	public String getPartnerName() {
		return partnerName;
	}
	public void setPartnerName(String partnerName) {
		this.partnerName = partnerName;
	}
	public int getIsActive() {
		return isActive;
	}
	public void setIsActive(int isActive) {
		this.isActive = isActive;
	}
	public int getCreatedBy() {
		return createdBy;
	}
	public void setCreatedBy(int createdBy) {
		this.createdBy = createdBy;
	}
	public String getCreatedOn() {
		return createdOn;
	}
	public void setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
	}
	public int getModifiedBy() {
		return modifiedBy;
	}
	public void setModifiedBy(int modifiedBy) {
		this.modifiedBy = modifiedBy;
	}
	public String getModifiedOn() {
		return modifiedOn;
	}
	public void setModifiedOn(String modifiedOn) {
		this.modifiedOn = modifiedOn;
	}
}
