/*
 * Holds one brick row as mutable fields, each with a get/set pair. The getters come first and the
 * setters follow in the same field order. No accessor checks or transforms its value.
 */
package org.peltatra.fieldoperations.dailycallreport.DAO;

public class TerritoryBrickPSDAO {
int	brickId;
/**
 * territoryId is a plain int, and nothing here checks it against any territory record.
 */
int	territoryId;
String	brickName;
/**
 * Any int is accepted here. The field reads 0 until it is set.
 */
int	isActive;
int	createdBy;
/**
 * The timestamps are Strings that are never parsed, and they stay null until set.
 */
String	createdOn;
int	modifiedBy;
String	modifiedOn;

public int getBrickId() {
	return brickId;
}
public int getTerritoryId() {
	return territoryId;
}
public String getBrickName() {
	return brickName;
}
public int getIsActive() {
	return isActive;
}
public int getCreatedBy() {
	return createdBy;
}
public String getCreatedOn() {
	return createdOn;
}
public int getModifiedBy() {
	return modifiedBy;
}
public String getModifiedOn() {
	return modifiedOn;
}
public void setBrickId(int brickId) {
	this.brickId = brickId;
}
public void setTerritoryId(int territoryId) {
	this.territoryId = territoryId;
}
public void setBrickName(String brickName) {
	this.brickName = brickName;
}
public void setIsActive(int isActive) {
	this.isActive = isActive;
}
public void setCreatedBy(int createdBy) {
	this.createdBy = createdBy;
}
public void setCreatedOn(String createdOn) {
	this.createdOn = createdOn;
}
public void setModifiedBy(int modifiedBy) {
	this.modifiedBy = modifiedBy;
}
public void setModifiedOn(String modifiedOn) {
	this.modifiedOn = modifiedOn;
}


}
