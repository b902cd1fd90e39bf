/*
 * Plain holder for one user-territory link, made of four int fields with a getter and setter each:
 * the row id plus the linked user, territory and user level ids. Fields are package-private, so
 * code in this package may also set them without the setters.
 */
package org.peltatra.fieldoperations.dailycallreport.DAO;

/**
 * Links a user to a territory at a user level.
 */
public class AssociateUserTerritoryDAO {
	int id;
	int userId;
	int territoryId;
	int userLevelId;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public int getTerritoryId() {
		return territoryId;
	}
	public void setTerritoryId(int territoryId) {
		this.territoryId = territoryId;
	}
	public int getUserLevelId() {
		return userLevelId;
	}
	public void setUserLevelId(int userLevelId) {
		this.userLevelId = userLevelId;
	}
}
