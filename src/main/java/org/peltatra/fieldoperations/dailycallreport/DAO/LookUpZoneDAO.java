/*
 * Mutable holder for one zone row with a code key, its text, the regionCode that ties it to a
 * region row, and a deactive int. Values are stored exactly as set, with no checks on range or
 * presence.
 */
package org.peltatra.fieldoperations.dailycallreport.DAO;

/**
 * One zone row; regionCode links it to its region.
 */
public class LookUpZoneDAO {
	int code;
	String description;
	int regionCode;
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
	public int getRegionCode() {
		return regionCode;
	}
	public void setRegionCode(int regionCode) {
		this.regionCode = regionCode;
	}
	public int getDeactive() {
		return deactive;
	}
	public void setDeactive(int deactive) {
		this.deactive = deactive;
	}
}
