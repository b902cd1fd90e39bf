/*
 * Carries one brick-to-MR assignment, linking a brick id, an MR user id and a territory id. It
 * also holds from and to dates and created and modified audit fields. Dates are plain Strings, so
 * no format or ordering between fromDate and toDate is checked here. The int ids default to 0 and
 * the Strings to null until their setters run.
 */
package org.peltatra.fieldoperations.dailycallreport.DAO;

public class BrickMRDAO {
    int id;
    int brickId;
    int  mrUserId;
    int territoryId;
    String  fromDate;
    String toDate;
    int createdBy;
    String  createdOn ;
    int modifiedBy;
    String modifiedOn;

    public int getId() {
        return id;
    }

    public int getBrickId() {
        return brickId;
    }

    public int getMrUserId() {
        return mrUserId;
    }

    public int getTerritoryId() {
        return territoryId;
    }

    /**
     * Returned exactly as stored; any parsing or comparison of the date is left to the caller.
     */
    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setBrickId(int brickId) {
        this.brickId = brickId;
    }

    public void setMrUserId(int mrUserId) {
        this.mrUserId = mrUserId;
    }

    public void setTerritoryId(int territoryId) {
        this.territoryId = territoryId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    /**
     * Accepts any int; no check ties the creator to an existing user.
     */
    public void setCreatedBy(int  createdBy) {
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
