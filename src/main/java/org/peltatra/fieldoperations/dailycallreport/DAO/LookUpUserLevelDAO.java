/*
 * Plain holder of an int id and its description, read and written through the paired accessors or,
 * within this package, directly.
 */
package org.peltatra.fieldoperations.dailycallreport.DAO;

/**
 * One user level row.
 */
public class LookUpUserLevelDAO {
	int id;
	String description;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
