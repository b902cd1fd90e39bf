/*
 * Holds one user record as mutable fields, each with a get/set pair that stores or returns the
 * value unchanged. Unlike the visit detail class, it does not implement Serializable.
 */
package org.peltatra.fieldoperations.dailycallreport.DAO;

public class MasterUserDetailTableDAO {
	
	int code;
	int hrCode;
	String userName;
	/**
	 * Kept as a plain String. The getter returns whatever was last set, and the value is null
	 * until set.
	 */
	String password;
	String usersFullName;
	int userLevel;
	/**
	 * Any int is accepted. It reads 0 until it is set.
	 */
	int deactive;
	String territory;
	
	
	// getter setter
	
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public int getHrCode() {
		return hrCode;
	}
	public void setHrCode(int hrCode) {
		this.hrCode = hrCode;
	}
	public String getUsersFullName() {
		return usersFullName;
	}
	public void setUsersFullName(String usersFullName) {
		this.usersFullName = usersFullName;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public int getUserLevel() {
		return userLevel;
	}
	public void setUserLevel(int userLevel) {
		this.userLevel = userLevel;
	}
	public int getDeactive() {
		return deactive;
	}
	public void setDeactive(int deactive) {
		this.deactive = deactive;
	}
	public String getTerritory() {
		return territory;
	}
	public void setTerritory(String territory) {
		this.territory = territory;
	}
	
	
}
