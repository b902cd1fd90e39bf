/*
 * Mutable holder for one region row: code is its key, description its text, provinceCode the code
 * of the parent province, and deactive an int kept exactly as given. Nothing is checked, so an
 * unset int field reads as 0.
 */
package org.peltatra.fieldoperations.dailycallreport.DAO;

/**
 * One region row; provinceCode links it to its province.
 */
public class LookUpRegionDAO {
	int code;
	String description;
	int provinceCode;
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
	public int getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(int provinceCode) {
		this.provinceCode = provinceCode;
	}
	public int getDeactive() {
		return deactive;
	}
	public void setDeactive(int deactive) {
		this.deactive = deactive;
	}
}
