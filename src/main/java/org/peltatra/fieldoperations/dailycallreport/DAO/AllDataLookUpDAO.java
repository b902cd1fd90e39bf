/*
 * Bundles eleven lookup lists into one object so they can be handed around together. The lists
 * cover regions, zones, territories, user-territory associations, MR names, user levels, brick-MR
 * links, brick partners, facility persons, territory-brick links and MR-linked partners. Each
 * getter returns the stored list reference itself, and each setter stores the reference it is
 * given without copying. A caller that changes a list after passing it in, or after reading it
 * out, therefore changes what the holder contains. Any list never set stays null.
 */
package org.peltatra.fieldoperations.dailycallreport.DAO;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.ProcedureDAO.MrLinkedPartnersProcDAO;

public class AllDataLookUpDAO {
    /**
     * The fields are package-private, so other classes in the DAO package can read or replace them
     * without going through the accessors.
     */
    ArrayList<LookUpRegionDAO> lookUpRegionDAOAL;
    ArrayList<LookUpZoneDAO> lookUpZoneDAOAL;
    ArrayList<LookUpTerritoryDAO> lookUpTerritoryDAOAL;
    ArrayList<AssociateUserTerritoryDAO> associateUserTerritoryDAOAL;
    ArrayList<MrNameDAO> mrNameDAOAL;
    ArrayList<LookUpUserLevelDAO> lookUpUserLevelDAOArrayList;
    ArrayList<BrickMRDAO> brickMRDAOAL;
    ArrayList<BrickPartnersDAO> brickPartnersDAOAL;
    ArrayList<RPFacilityPersonsMasterDAO> rpFacilityPersonsMasterDAOAL;
    ArrayList<TerritoryBrickPSDAO> territoryBrickPSDAOAL;
    /**
     * This is the only list whose element type comes from the ProcedureDAO package rather than
     * this one.
     */
    ArrayList<MrLinkedPartnersProcDAO> mrLinkedPartnersProcDAOArrayList;

    /**
     * Returns null rather than an empty list when no region list has been set, so callers must
     * check before iterating.
     */
    public ArrayList<LookUpRegionDAO> getLookUpRegionDAOAL() {
        return lookUpRegionDAOAL;
    }

    /**
     * Keeps the caller's list instance; later additions to that list show up here too.
     */
    public void setLookUpRegionDAOAL(ArrayList<LookUpRegionDAO> lookUpRegionDAOAL) {
        this.lookUpRegionDAOAL = lookUpRegionDAOAL;
    }

    public ArrayList<LookUpZoneDAO> getLookUpZoneDAOAL() {
        return lookUpZoneDAOAL;
    }

    public void setLookUpZoneDAOAL(ArrayList<LookUpZoneDAO> lookUpZoneDAOAL) {
        this.lookUpZoneDAOAL = lookUpZoneDAOAL;
    }

    public ArrayList<LookUpTerritoryDAO> getLookUpTerritoryDAOAL() {
        return lookUpTerritoryDAOAL;
    }

    public void setLookUpTerritoryDAOAL(ArrayList<LookUpTerritoryDAO> lookUpTerritoryDAOAL) {
        this.lookUpTerritoryDAOAL = lookUpTerritoryDAOAL;
    }

    public ArrayList<AssociateUserTerritoryDAO> getAssociateUserTerritoryDAOAL() {
        return associateUserTerritoryDAOAL;
    }

    public void setAssociateUserTerritoryDAOAL(ArrayList<AssociateUserTerritoryDAO> associateUserTerritoryDAOAL) {
        this.associateUserTerritoryDAOAL = associateUserTerritoryDAOAL;
    }

    public ArrayList<MrNameDAO> getMrNameDAOAL() {
        return mrNameDAOAL;
    }

    public void setMrNameDAOAL(ArrayList<MrNameDAO> mrNameDAOAL) {
        this.mrNameDAOAL = mrNameDAOAL;
    }

    /**
     * Unlike its siblings, this pair uses the ArrayList suffix instead of AL. Callers must use
     * these exact accessor names.
     */
    public ArrayList<LookUpUserLevelDAO> getLookUpUserLevelDAOArrayList() {
        return lookUpUserLevelDAOArrayList;
    }

    public void setLookUpUserLevelDAOArrayList(ArrayList<LookUpUserLevelDAO> lookUpUserLevelDAOArrayList) {
        this.lookUpUserLevelDAOArrayList = lookUpUserLevelDAOArrayList;
    }

    public ArrayList<BrickMRDAO> getBrickMRDAOAL() {
        return brickMRDAOAL;
    }

    public void setBrickMRDAOAL(ArrayList<BrickMRDAO> brickMRDAOAL) {
        this.brickMRDAOAL = brickMRDAOAL;
    }

    public ArrayList<BrickPartnersDAO> getBrickPartnersDAOAL() {
        return brickPartnersDAOAL;
    }

    public void setBrickPartnersDAOAL(ArrayList<BrickPartnersDAO> brickPartnersDAOAL) {
        this.brickPartnersDAOAL = brickPartnersDAOAL;
    }

    public ArrayList<RPFacilityPersonsMasterDAO> getRpFacilityPersonsMasterDAOAL() {
        return rpFacilityPersonsMasterDAOAL;
    }

    public void setRpFacilityPersonsMasterDAOAL(ArrayList<RPFacilityPersonsMasterDAO> rpFacilityPersonsMasterDAOAL) {
        this.rpFacilityPersonsMasterDAOAL = rpFacilityPersonsMasterDAOAL;
    }

    public ArrayList<TerritoryBrickPSDAO> getTerritoryBrickPSDAOAL() {
        return territoryBrickPSDAOAL;
    }

    public void setTerritoryBrickPSDAOAL(ArrayList<TerritoryBrickPSDAO> territoryBrickPSDAOAL) {
        this.territoryBrickPSDAOAL = territoryBrickPSDAOAL;
    }

    /**
     * This list has no matching counter in AllLookDataCheck, which tracks only the other ten
     * kinds.
     */
    public ArrayList<MrLinkedPartnersProcDAO> getMrLinkedPartnersProcDAOArrayList() {
        return mrLinkedPartnersProcDAOArrayList;
    }

    public void setMrLinkedPartnersProcDAOArrayList(ArrayList<MrLinkedPartnersProcDAO> mrLinkedPartnersProcDAOArrayList) {
        this.mrLinkedPartnersProcDAOArrayList = mrLinkedPartnersProcDAOArrayList;
    }
}
