package org.peltatra.fieldoperations.dailycallreport.DAO;

/**
 * One MR name row; id is the MR's user code.
 */
public class MrNameDAO {
	int id;
	String userFullName;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getUserFullName() {
		return userFullName;
	}
	public void setUserFullName(String userFullName) {
		this.userFullName = userFullName;
	}
}
