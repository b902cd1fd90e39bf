package org.peltatra.fieldoperations.dailycallreport.DAO;

/**
 * Carries one brick-partner link, joining a brick id, a territory id and a facility-person master
 * id. It also holds an isActive flag and created and modified audit fields. The isActive flag is
 * an int, and this class accepts any value for it without a range check. The audit fields are
 * declared after the getters, which Java allows. Unset ints read as 0 and unset Strings as null.
 */
public class BrickPartnersDAO {
    int id;
    int brickId;
    int territoryId;
    int rpFacilityPersonMasterId;
    int isActive;

    public int getId() {
        return id;
    }

    public int getBrickId() {
        return brickId;
    }

    public int getTerritoryId() {
        return territoryId;
    }

    /**
     * Holds the id of the facility-person master row this partner link points to.
     */
    public int getRpFacilityPersonMasterId() {
        return rpFacilityPersonMasterId;
    }

    /**
     * Returns the raw int, so callers decide which values count as active.
     */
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

    int createdBy;
    String  createdOn ;
    int modifiedBy;
    String modifiedOn;

    public void setId(int id) {
        this.id = id;
    }

    public void setBrickId(int brickId) {
        this.brickId = brickId;
    }

    public void setTerritoryId(int territoryId) {
        this.territoryId = territoryId;
    }

    public void setRpFacilityPersonMasterId(int rpFacilityPersonMasterId) {
        this.rpFacilityPersonMasterId = rpFacilityPersonMasterId;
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
