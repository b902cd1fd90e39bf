/*
 * Holds one int per lookup kind, ten in all, and only stores and returns them. The kinds match the
 * lists in AllDataLookUpDAO except the MR-linked-partners list. Every field starts at 0 until its
 * setter is called, so a stored 0 cannot be told apart from a value that was never set.
 */
package org.peltatra.fieldoperations.dailycallreport.DAO;

public class AllLookDataCheck {

    /**
     * The fields are package-private, so classes in the DAO package can bypass the accessors.
     */
    int lookUpRegionLastId;
    int lookUpZoneLastId;
    int lookUpTerritoryLastId;
    int associateUserTerritoryLastId;
    int mrNameLastId;
    int lookUpUserLevelLastId;
    int brickMRLastId;
    int brickPartnersLastId;
    /**
     * The declaration order here puts territory-brick before facility persons, the reverse of
     * AllDataLookUpDAO. Code pairing the two classes must match fields by name, not position.
     */
    int territoryBrickPSLastId;
    int rpFacilityPersonsMasterLastId;

    public int getLookUpRegionLastId() {
        return lookUpRegionLastId;
    }

    public void setLookUpRegionLastId(int lookUpRegionLastId) {
        this.lookUpRegionLastId = lookUpRegionLastId;
    }

    public int getLookUpZoneLastId() {
        return lookUpZoneLastId;
    }

    public void setLookUpZoneLastId(int lookUpZoneLastId) {
        this.lookUpZoneLastId = lookUpZoneLastId;
    }

    public int getLookUpTerritoryLastId() {
        return lookUpTerritoryLastId;
    }

    public void setLookUpTerritoryLastId(int lookUpTerritoryLastId) {
        this.lookUpTerritoryLastId = lookUpTerritoryLastId;
    }

    public int getAssociateUserTerritoryLastId() {
        return associateUserTerritoryLastId;
    }

    public void setAssociateUserTerritoryLastId(int associateUserTerritoryLastId) {
        this.associateUserTerritoryLastId = associateUserTerritoryLastId;
    }

    public int getMrNameLastId() {
        return mrNameLastId;
    }

    public void setMrNameLastId(int mrNameLastId) {
        this.mrNameLastId = mrNameLastId;
    }

    public int getLookUpUserLevelLastId() {
        return lookUpUserLevelLastId;
    }

    public void setLookUpUserLevelLastId(int lookUpUserLevelLastId) {
        this.lookUpUserLevelLastId = lookUpUserLevelLastId;
    }

    public int getBrickMRLastId() {
        return brickMRLastId;
    }

    public void setBrickMRLastId(int brickMRLastId) {
        this.brickMRLastId = brickMRLastId;
    }

    public int getBrickPartnersLastId() {
        return brickPartnersLastId;
    }

    public void setBrickPartnersLastId(int brickPartnersLastId) {
        this.brickPartnersLastId = brickPartnersLastId;
    }

    public int getTerritoryBrickPSLastId() {
        return territoryBrickPSLastId;
    }

    public void setTerritoryBrickPSLastId(int territoryBrickPSLastId) {
        this.territoryBrickPSLastId = territoryBrickPSLastId;
    }

    /**
     * Returns 0 if the setter was never called.
     */
    public int getRpFacilityPersonsMasterLastId() {
        return rpFacilityPersonsMasterLastId;
    }

    public void setRpFacilityPersonsMasterLastId(int rpFacilityPersonsMasterLastId) {
        this.rpFacilityPersonsMasterLastId = rpFacilityPersonsMasterLastId;
    }
}
