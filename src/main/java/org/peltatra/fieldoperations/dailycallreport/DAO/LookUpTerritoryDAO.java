/*
 * Mutable holder for one territory row with a code key, its text, the zoneCode of the parent zone
 * and a deactive int. With the zone and region rows it forms a chain territory, zone, region,
 * province through these code fields.
 */
package org.peltatra.fieldoperations.dailycallreport.DAO;

/**
 * One territory row; zoneCode links it to its zone.
 */
public class LookUpTerritoryDAO {
	int code;
	String description;
	int zoneCode;
	int deactive;

	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public int getZoneCode() {
		return zoneCode;
	}
	public void setZoneCode(int zoneCode) {
		this.zoneCode = zoneCode;
	}
	public int getDeactive() {
		return deactive;
	}
	public void setDeactive(int deactive) {
		this.deactive = deactive;
	}
}
