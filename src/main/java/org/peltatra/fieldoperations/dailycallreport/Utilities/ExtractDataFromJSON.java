/*
 * Turns one server JSON answer into an AllDataLookUpDAO by reading named arrays from the top-level
 * object and passing each to a private extractor that builds one DAO per array element.
 * extractAllDataLookUpDAOFromJSON fills six lookup lists and extractBrickDataLookUpDAOFromJSON
 * fills four brick and partner lists. extractAllTenListsFromJSON runs both on the same string and
 * merges the second result's four lists into the first. Each extractor copies a field only when
 * its key is present, so absent keys leave the DAO's defaults. JSONException is caught and printed
 * rather than thrown, so on a JSON error callers still get a DAO back, possibly with lists unset
 * or cut short.
 */
package org.peltatra.fieldoperations.dailycallreport.Utilities;

import android.util.Log;

import java.util.ArrayList;

import org.peltatra.fieldoperations.dailycallreport.DAO.AllDataLookUpDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.AssociateUserTerritoryDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.BrickMRDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.BrickPartnersDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpRegionDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpTerritoryDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpUserLevelDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.LookUpZoneDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.MrNameDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.RPFacilityPersonsMasterDAO;
import org.peltatra.fieldoperations.dailycallreport.DAO.TerritoryBrickPSDAO;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers and no mutable state, so the methods can be called from any thread
 * without setup; LOG_TAG is the one shared member.
 */
public class ExtractDataFromJSON {
    /**
     * Tag for every Log.v call below; verbose messages are usually filtered out of release logcat
     * output.
     */
    private static final String LOG_TAG = "ExtractDataFromJSON";

    /**
     * Builds the region, zone, territory, MR name, user-territory and user-level lists from the
     * top-level object of jsonResponse. Lists are set in a fixed order, and a JSONException stops
     * the sequence, so the result may hold only the lists read before the failure.
     */
    public static AllDataLookUpDAO extractAllDataLookUpDAOFromJSON(String jsonResponse){
        // Logs the complete response text, so a large answer produces a very long verbose log
        // line.
        Log.v(LOG_TAG,"METHOD extractAllDataLookUpDAOFromJSON start jsonResponse="+jsonResponse);
        AllDataLookUpDAO allDataLookUpDAO= new AllDataLookUpDAO();
        JSONObject baseJO=null;

        try {
            // A string that is not a JSON object, such as a top-level array or truncated text,
            // makes this constructor throw. No list is set in that case, and the returned DAO is
            // the fresh one from above.
            baseJO = new JSONObject(jsonResponse);

            //lookUpRegionDAOAL
            JSONArray lookUpRegionJA=baseJO.getJSONArray("lookUpRegionDAOAL");
            // Each list is extracted and set before the next key is read. If
            // "lookUpTerritoryDAOAL" is absent, getJSONArray throws: region and zone stay set, and
            // the last four lists are never set.
            ArrayList<LookUpRegionDAO> lookUpRegionAL=extractLookUpRegion(lookUpRegionJA);
            allDataLookUpDAO.setLookUpRegionDAOAL(lookUpRegionAL);

            //lookUpZoneDAOAL
            JSONArray lookUpZoneJA=baseJO.getJSONArray("lookUpZoneDAOAL");
            ArrayList<LookUpZoneDAO> lookUpZoneAL=extractLookUpZone(lookUpZoneJA);
            allDataLookUpDAO.setLookUpZoneDAOAL(lookUpZoneAL);

            //lookUpTerritoryDAOAL
            JSONArray lookUpTerritoryJA=baseJO.getJSONArray("lookUpTerritoryDAOAL");
            ArrayList<LookUpTerritoryDAO> LookUpTerritoryAL=extractLookUpTerritory(lookUpTerritoryJA);
            allDataLookUpDAO.setLookUpTerritoryDAOAL(LookUpTerritoryAL);

            //lookUpMRDetailDAOAL
            JSONArray lookUpMRDetailJA=baseJO.getJSONArray("mrNameDAOAL");
            // The MR list is read from the key "mrNameDAOAL". Only each element's id and
            // userFullName are copied into MrNameDAO.
            ArrayList<MrNameDAO> LookUpMRDetailAL=extractLookUpMRDetail(lookUpMRDetailJA);
            allDataLookUpDAO.setMrNameDAOAL(LookUpMRDetailAL);

            //associateUserTerritoryDAOAL
            JSONArray associateUserTerritoryDAOJA=baseJO.getJSONArray("associateUserTerritoryDAOAL");
            ArrayList<AssociateUserTerritoryDAO> associateUserTerritoryDAOAL= extractAssociateUserTerritory(associateUserTerritoryDAOJA);
            allDataLookUpDAO.setAssociateUserTerritoryDAOAL(associateUserTerritoryDAOAL);

            //lookUpUserLevelAL
            JSONArray lookUpUserLevelALJA=baseJO.getJSONArray("lookUpUserLevelAL");
            ArrayList<LookUpUserLevelDAO> lookUpUserLevelDAOArrayList=extractLookUpUserLevel(lookUpUserLevelALJA);
            allDataLookUpDAO.setLookUpUserLevelDAOArrayList(lookUpUserLevelDAOArrayList);

        } catch (JSONException e) {
            // Only JSONException is caught here. Any other runtime exception leaves the method and
            // reaches the caller.
            e.printStackTrace();
        }

        Log.v(LOG_TAG,"METHOD extractAllDataLookUpDAOFromJSON end ");

        // Returned on success and failure alike. Callers can tell a failure only by lists that
        // were never set, which keep whatever the DAO's constructor gives them.
        return allDataLookUpDAO;
    }


    /**
     * Fills a fresh AllDataLookUpDAO with only the brick, partner, territory-brick and
     * facility-person lists. The six lookup lists read by extractAllDataLookUpDAOFromJSON are
     * never set here; extractAllTenListsFromJSON merges the two.
     */
    public static AllDataLookUpDAO extractBrickDataLookUpDAOFromJSON(String jsonResponse){
        Log.v(LOG_TAG,"METHOD extractBrickDataLookUpDAOFromJSON start jsonResponse="+jsonResponse);
        AllDataLookUpDAO allDataLookUpDAO= new AllDataLookUpDAO();
        JSONObject baseJO=null;

        try {
            // Parses the response a second time when called through extractAllTenListsFromJSON; a
            // malformed string again leaves all four lists unset.
            baseJO = new JSONObject(jsonResponse);

            //brickMRDAOAL
            JSONArray brickMRDAOALJA=baseJO.getJSONArray("brickMRDAOAL");
            // The four lists follow the same order as the lookup method. A missing
            // "brickPartnersDAOAL" still leaves the brick MR list set, but the territory-brick and
            // facility-person lists are not set.
            ArrayList<BrickMRDAO> brickMRDAOArrayList= extractBrickMr(brickMRDAOALJA);
            allDataLookUpDAO.setBrickMRDAOAL(brickMRDAOArrayList);

            //brickPartnersDAOAL
            JSONArray brickPartnersDAOALJA=baseJO.getJSONArray("brickPartnersDAOAL");
            ArrayList<BrickPartnersDAO> brickPartnersDAOArrayList= extractBrickPartner(brickPartnersDAOALJA);
            allDataLookUpDAO.setBrickPartnersDAOAL(brickPartnersDAOArrayList);

            //territoryBrickPSDAOAL
            JSONArray territoryBrickPSDAOALJA=baseJO.getJSONArray("territoryBrickPSDAOAL");
            ArrayList<TerritoryBrickPSDAO> territoryBrickPSDAOArrayList= extractTerritoryBrickPS(territoryBrickPSDAOALJA);
            allDataLookUpDAO.setTerritoryBrickPSDAOAL(territoryBrickPSDAOArrayList);

            //rpFacilityPersonsMasterDAOAL
            JSONArray rpFacilityPersonMasterJA=baseJO.getJSONArray("rpFacilityPersonsMasterDAOAL");
            // Read last, so this list is set only if all three earlier keys were present and
            // parsed without a JSONException.
            ArrayList<RPFacilityPersonsMasterDAO> rpFacilityPersonsMasterDAOArrayList= extractRPFacilityPersonMaster(rpFacilityPersonMasterJA);
            allDataLookUpDAO.setRpFacilityPersonsMasterDAOAL(rpFacilityPersonsMasterDAOArrayList);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v(LOG_TAG,"METHOD extractBrickDataLookUpDAOFromJSON end ");

        return allDataLookUpDAO;
    }

    /**
     * The six lookup lists and the four brick lists of one answer, for callers that write all ten.
     */
    public static AllDataLookUpDAO extractAllTenListsFromJSON(String jsonResponse){
        // Each helper builds its own JSONObject from the string, so the answer is parsed twice and
        // a malformed string fails in both calls.
        AllDataLookUpDAO allDataLookUpDAO = extractAllDataLookUpDAOFromJSON(jsonResponse);
        // The six lookup lists inside this second DAO are never set and are not used. Only its
        // four brick getters are read below.
        AllDataLookUpDAO brickDataLookUpDAO = extractBrickDataLookUpDAOFromJSON(jsonResponse);
        // These four setters run even when the brick parse failed partway. In that case the unset
        // values are copied as they are, which matches what the first DAO already held for these
        // fields.
        allDataLookUpDAO.setBrickMRDAOAL(brickDataLookUpDAO.getBrickMRDAOAL());
        allDataLookUpDAO.setBrickPartnersDAOAL(brickDataLookUpDAO.getBrickPartnersDAOAL());
        allDataLookUpDAO.setTerritoryBrickPSDAOAL(brickDataLookUpDAO.getTerritoryBrickPSDAOAL());
        allDataLookUpDAO.setRpFacilityPersonsMasterDAOAL(brickDataLookUpDAO.getRpFacilityPersonsMasterDAOAL());
        return allDataLookUpDAO;
    }



    /**
     * Returns one LookUpRegionDAO per array element, in array order. code, deactive and
     * provinceCode are read as ints and description as a string. An empty array gives an empty
     * list.
     */
    private static ArrayList<LookUpRegionDAO> extractLookUpRegion(JSONArray lookUpRegionJA) {
        ArrayList<LookUpRegionDAO> lookUpRegionAL=new ArrayList();
        Log.v(LOG_TAG,"METHOD extractLookUpRegion start ");
        LookUpRegionDAO lookUpRegionDAO=null;
        JSONObject lookUpRegionJO=null;


        try {
            // The bound is re-read from the array on each pass. The array is not changed inside
            // the loop, so the count stays fixed.
            for(int i=0;i<lookUpRegionJA.length();i++){
                lookUpRegionDAO=new LookUpRegionDAO();
                // An element that is not a JSON object makes getJSONObject throw. That ends the
                // loop at this element.
                lookUpRegionJO=lookUpRegionJA.getJSONObject(i);
                // has() is true even when the key maps to JSON null, and getInt then throws. Only
                // a key that is absent altogether is skipped quietly.
                if(lookUpRegionJO.has("code")){
                    lookUpRegionDAO.setCode(lookUpRegionJO.getInt("code"));
                }
                if(lookUpRegionJO.has("deactive")){
                    lookUpRegionDAO.setDeactive(lookUpRegionJO.getInt("deactive"));
                }
                if(lookUpRegionJO.has("description")){
                    lookUpRegionDAO.setDescription(lookUpRegionJO.getString("description"));
                }
                if(lookUpRegionJO.has("provinceCode")){
                    lookUpRegionDAO.setProvinceCode(lookUpRegionJO.getInt("provinceCode"));
                }
                // The DAO is added only after all its fields are read, so a failing element never
                // enters the list. With five elements where the third has "code":"abc", the list
                // ends with two entries.
                lookUpRegionAL.add(lookUpRegionDAO);
            }

        } catch (JSONException e) {
            // The catch sits outside the loop, so one bad element stops processing of the rest.
            // The list built so far is still returned.
            e.printStackTrace();
        }
        Log.v(LOG_TAG,"METHOD extractLookUpRegion end ");
        return lookUpRegionAL;
    }

    /**
     * Same loop and failure rules as extractLookUpRegion. regionCode is read in place of
     * provinceCode.
     */
    private static ArrayList<LookUpZoneDAO> extractLookUpZone(JSONArray lookUpZoneJA) {
        ArrayList<LookUpZoneDAO> lookUpZoneAL=new ArrayList();
        Log.v(LOG_TAG,"METHOD extractLookUpZone start ");
        LookUpZoneDAO lookUpZoneDAO=null;
        JSONObject lookUpZoneJO=null;


        try {
            // The index walks the array from 0, so the list keeps the server's order. Nothing here
            // sorts or removes duplicate codes.
            for(int i=0;i<lookUpZoneJA.length();i++){
                lookUpZoneDAO=new LookUpZoneDAO();
                lookUpZoneJO=lookUpZoneJA.getJSONObject(i);
                if(lookUpZoneJO.has("code")){
                    lookUpZoneDAO.setCode(lookUpZoneJO.getInt("code"));
                }
                if(lookUpZoneJO.has("deactive")){
                    lookUpZoneDAO.setDeactive(lookUpZoneJO.getInt("deactive"));
                }
                if(lookUpZoneJO.has("description")){
                    lookUpZoneDAO.setDescription(lookUpZoneJO.getString("description"));
                }
                if(lookUpZoneJO.has("regionCode")){
                    lookUpZoneDAO.setRegionCode(lookUpZoneJO.getInt("regionCode"));
                }
                lookUpZoneAL.add(lookUpZoneDAO);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v(LOG_TAG,"METHOD extractLookUpZone end ");
        return lookUpZoneAL;
    }

    /**
     * Same pattern again, with zoneCode as the extra int field on each territory.
     */
    private static ArrayList<LookUpTerritoryDAO> extractLookUpTerritory(JSONArray lookUpTerritoryJA) {
        ArrayList<LookUpTerritoryDAO> lookUpTerritoryAL=new ArrayList();
        Log.v(LOG_TAG,"METHOD extractLookUpTerritory start ");
        LookUpTerritoryDAO lookUpTerritoryDAO=null;
        JSONObject lookUpTerritoryJO=null;


        try {
            for(int i=0;i<lookUpTerritoryJA.length();i++){
                lookUpTerritoryDAO=new LookUpTerritoryDAO();
                // getJSONObject throws for a non-object element, which ends the loop with the
                // territories read before it.
                lookUpTerritoryJO=lookUpTerritoryJA.getJSONObject(i);

                if(lookUpTerritoryJO.has("code")){
                    lookUpTerritoryDAO.setCode(lookUpTerritoryJO.getInt("code"));
                }
                if(lookUpTerritoryJO.has("deactive")){
                    lookUpTerritoryDAO.setDeactive(lookUpTerritoryJO.getInt("deactive"));
                }
                if(lookUpTerritoryJO.has("description")){
                    lookUpTerritoryDAO.setDescription(lookUpTerritoryJO.getString("description"));
                }
                if(lookUpTerritoryJO.has("zoneCode")){
                    lookUpTerritoryDAO.setZoneCode(lookUpTerritoryJO.getInt("zoneCode"));
                }
                lookUpTerritoryAL.add(lookUpTerritoryDAO);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v(LOG_TAG,"METHOD extractLookUpTerritory end ");
        return lookUpTerritoryAL;
    }

    /**
     * Copies only id and userFullName. Any other keys in an element are ignored, so they are lost
     * in the returned list.
     */
    private static ArrayList<MrNameDAO> extractLookUpMRDetail(JSONArray mrNameDAOJA) {
        ArrayList<MrNameDAO> mrNameDAOAL=new ArrayList();
        Log.v(LOG_TAG,"METHOD extractLookUpMRDetail start ");
        MrNameDAO mrNameDAO=null;
        JSONObject mrNameDAOJO=null;


        try {
            for(int i=0;i<mrNameDAOJA.length();i++){
                mrNameDAO=new MrNameDAO();
                mrNameDAOJO=mrNameDAOJA.getJSONObject(i);

                // getInt accepts a numeric string such as "12" and converts it, but text like
                // "abc" or JSON null throws and ends the loop.
                if(mrNameDAOJO.has("id")){
                    mrNameDAO.setId(mrNameDAOJO.getInt("id"));
                }
                if(mrNameDAOJO.has("userFullName")){
                    mrNameDAO.setUserFullName(mrNameDAOJO.getString("userFullName"));
                }
                mrNameDAOAL.add(mrNameDAO);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v(LOG_TAG,"METHOD extractLookUpMRDetail end ");
        return mrNameDAOAL;
    }

    /**
     * Every copied field here is an int: id, territoryId, userId and userLevelId. A value given as
     * a number or a numeric string is accepted.
     */
    private static ArrayList<AssociateUserTerritoryDAO> extractAssociateUserTerritory(JSONArray associateUserTerritoryJA) {
        ArrayList<AssociateUserTerritoryDAO> associateUserTerritoryDAOAL=new ArrayList();

        Log.v(LOG_TAG,"METHOD extractAssociateUserTerritory start ");
        AssociateUserTerritoryDAO associateUserTerritoryDAO =null;
        JSONObject associateUserTerritoryJO=null;


        try {
            for(int i=0;i<associateUserTerritoryJA.length();i++){
                associateUserTerritoryDAO = new AssociateUserTerritoryDAO();
                associateUserTerritoryJO=associateUserTerritoryJA.getJSONObject(i);


                // A missing key leaves that DAO field at its default. Two rows with the same ids
                // are both added, since the loop does no de-duplication.
                if(associateUserTerritoryJO.has("id")){
                    associateUserTerritoryDAO.setId(associateUserTerritoryJO.getInt("id"));
                }
                if(associateUserTerritoryJO.has("territoryId")){
                    associateUserTerritoryDAO.setTerritoryId(associateUserTerritoryJO.getInt("territoryId"));
                }
                if(associateUserTerritoryJO.has("userId")){
                    associateUserTerritoryDAO.setUserId(associateUserTerritoryJO.getInt("userId"));
                }
                if(associateUserTerritoryJO.has("userLevelId")){
                    associateUserTerritoryDAO.setUserLevelId(associateUserTerritoryJO.getInt("userLevelId"));
                }
                associateUserTerritoryDAOAL.add(associateUserTerritoryDAO);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v(LOG_TAG,"METHOD extractAssociateUserTerritory end ");
        return associateUserTerritoryDAOAL;
    }

    /**
     * Builds LookUpUserLevelDAO entries from id and description. Unlike the other lookup
     * extractors, it logs the whole array text at the start.
     */
    private static ArrayList<LookUpUserLevelDAO> extractLookUpUserLevel(JSONArray lookUpUserLevelJA) {
        Log.v(LOG_TAG,"METHOD extractLookUpUserLevel start lookUpUserLevelJA="+lookUpUserLevelJA);
        ArrayList<LookUpUserLevelDAO> lookUpUserLevelDAOArrayList=new ArrayList();

        LookUpUserLevelDAO lookUpUserLevelDAO =null;
        JSONObject lookUpUserLevelDAOJO=null;

        try {
            for(int i=0;i<lookUpUserLevelJA.length();i++){
                lookUpUserLevelDAO = new LookUpUserLevelDAO();
                lookUpUserLevelDAOJO=lookUpUserLevelJA.getJSONObject(i);

                if(lookUpUserLevelDAOJO.has("id")){
                    lookUpUserLevelDAO.setId(lookUpUserLevelDAOJO.getInt("id"));
                }
                if(lookUpUserLevelDAOJO.has("description")){
                    lookUpUserLevelDAO.setDescription(lookUpUserLevelDAOJO.getString("description"));
                }

                // Added only after both optional fields are read, so an element whose id fails
                // getInt is dropped together with every later element.
                lookUpUserLevelDAOArrayList.add(lookUpUserLevelDAO);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v(LOG_TAG,"METHOD extractDataFromJson end ");
        return lookUpUserLevelDAOArrayList;
    }

    /**
     * Reads one BrickMRDAO per element. It logs the array length first; getJSONArray does not
     * return null, so that length call is reached with a real array.
     */
    private static ArrayList<BrickMRDAO> extractBrickMr(JSONArray brickMrJA) {
        Log.v(LOG_TAG,"METHOD extractBrickMr start brickMrJA.length()="+brickMrJA.length());
        ArrayList<BrickMRDAO> brickMRDAOArrayList= new ArrayList<>();

        BrickMRDAO brickMRDAO=null;
        JSONObject brickMrJO=null;

        try {
            for(int i=0;i<brickMrJA.length();i++){
                brickMRDAO = new BrickMRDAO();
                // A non-object element throws here and ends the loop, leaving the earlier rows in
                // the list.
                brickMrJO=brickMrJA.getJSONObject(i);

                if(brickMrJO.has("brickId")){
                    brickMRDAO.setBrickId(brickMrJO.getInt("brickId"));
                }
                if(brickMrJO.has("createdBy")){
                    brickMRDAO.setCreatedBy(brickMrJO.getInt("createdBy"));
                }
                if(brickMrJO.has("createdOn")){
                    // createdOn, fromDate and toDate are stored as the raw strings from the
                    // answer, with no date parsing. Their format is whatever the server sends.
                    brickMRDAO.setCreatedOn(brickMrJO.getString("createdOn"));
                }
                if(brickMrJO.has("fromDate")){
                    brickMRDAO.setFromDate(brickMrJO.getString("fromDate"));
                }
                if(brickMrJO.has("toDate")){
                    brickMRDAO.setToDate(brickMrJO.getString("toDate"));
                }
                if(brickMrJO.has("id")){
                    brickMRDAO.setId(brickMrJO.getInt("id"));
                }
                if(brickMrJO.has("modifiedBy")){
                      // Optional like the other fields. A row without modifiedBy keeps the DAO's
                      // default for it rather than being skipped.
                      brickMRDAO.setModifiedBy(brickMrJO.getInt("modifiedBy"));
                }
                if(brickMrJO.has("mrUserId")){
                       brickMRDAO.setMrUserId(brickMrJO.getInt("mrUserId"));
                }
                if(brickMrJO.has("territoryId")){
                    brickMRDAO.setTerritoryId(brickMrJO.getInt("territoryId"));
                }

                // Appended after all nine optional fields, so either the whole element is in the
                // list or, after a throw, it and all later elements are missing.
                brickMRDAOArrayList.add(brickMRDAO);
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v(LOG_TAG,"METHOD extractBrickMr end ");
        return brickMRDAOArrayList;
    }

    /**
     * Reads one BrickPartnersDAO per element. It has modifiedOn but no fromDate or toDate, and it
     * carries rpFacilityPersonMasterId as an int.
     */
    private static ArrayList<BrickPartnersDAO> extractBrickPartner(JSONArray brickPartnerJA) {
        Log.v(LOG_TAG,"METHOD extractBrickPartner start brickPartnerJA.length()="+brickPartnerJA.length());
        ArrayList<BrickPartnersDAO> brickPartnersDAOArrayList= new ArrayList<>();

        BrickPartnersDAO brickPartnersDAO=null;
        JSONObject brickPartnerJO=null;

        try {
            for(int i=0;i<brickPartnerJA.length();i++){
                brickPartnersDAO = new BrickPartnersDAO();
                brickPartnerJO=brickPartnerJA.getJSONObject(i);

                if(brickPartnerJO.has("brickId")){
                    brickPartnersDAO.setBrickId(brickPartnerJO.getInt("brickId"));
                }
                if(brickPartnerJO.has("createdBy")){
                    brickPartnersDAO.setCreatedBy(brickPartnerJO.getInt("createdBy"));
                }
                if(brickPartnerJO.has("createdOn")){
                    // createdOn and modifiedOn are kept as text, unparsed, exactly as received.
                    brickPartnersDAO.setCreatedOn(brickPartnerJO.getString("createdOn"));
                }
                if(brickPartnerJO.has("modifiedOn")){
                    brickPartnersDAO.setModifiedOn(brickPartnerJO.getString("modifiedOn"));
                }
                if(brickPartnerJO.has("id")){
                    brickPartnersDAO.setId(brickPartnerJO.getInt("id"));
                }
                if(brickPartnerJO.has("isActive")){
                    // isActive is read with getInt, so a JSON true or false here cannot be
                    // converted. The throw ends the loop.
                    brickPartnersDAO.setIsActive(brickPartnerJO.getInt("isActive"));
                }
                if(brickPartnerJO.has("modifiedBy")){
                    brickPartnersDAO.setModifiedBy(brickPartnerJO.getInt("modifiedBy"));
                }
                if(brickPartnerJO.has("rpFacilityPersonMasterId")){
                    // A numeric string for this id is converted by getInt. A fractional number
                    // such as 7.9 is cut to 7.
                    brickPartnersDAO.setRpFacilityPersonMasterId(brickPartnerJO.getInt("rpFacilityPersonMasterId"));
                }
                if(brickPartnerJO.has("territoryId")){
                    brickPartnersDAO.setTerritoryId(brickPartnerJO.getInt("territoryId"));
                }

                brickPartnersDAOArrayList.add(brickPartnersDAO);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v(LOG_TAG,"METHOD extractBrickPartner end ");
        return brickPartnersDAOArrayList;
    }

    /**
     * Reads one TerritoryBrickPSDAO per element. brickName, createdOn and modifiedOn are read as
     * strings and the other five fields as ints.
     */
    private static ArrayList<TerritoryBrickPSDAO> extractTerritoryBrickPS(JSONArray territoryBrickPSJA) {
        Log.v(LOG_TAG,"METHOD extractTerritoryBrickPS start territoryBrickPSJA.length()="+territoryBrickPSJA.length());
        ArrayList<TerritoryBrickPSDAO> territoryBrickPSDAOArrayList=new ArrayList<>();

        TerritoryBrickPSDAO territoryBrickPSDAO=null;
        JSONObject territoryBrickJO=null;

        try {
            for(int i=0;i<territoryBrickPSJA.length();i++){
                territoryBrickPSDAO = new TerritoryBrickPSDAO();
                territoryBrickJO=territoryBrickPSJA.getJSONObject(i);

                if(territoryBrickJO.has("brickId")){
                    territoryBrickPSDAO.setBrickId(territoryBrickJO.getInt("brickId"));
                }
                if(territoryBrickJO.has("brickName")){
                    // getString returns the text as given. A numeric brickName such as 101 is
                    // turned into the string "101" rather than rejected.
                    territoryBrickPSDAO.setBrickName(territoryBrickJO.getString("brickName"));
                }
                if(territoryBrickJO.has("createdBy")){
                    territoryBrickPSDAO.setCreatedBy(territoryBrickJO.getInt("createdBy"));
                }
                if(territoryBrickJO.has("createdOn")){
                    territoryBrickPSDAO.setCreatedOn(territoryBrickJO.getString("createdOn"));
                }
                if(territoryBrickJO.has("isActive")){
                    // Same int reading as the other isActive fields. A boolean value throws and
                    // stops the loop.
                    territoryBrickPSDAO.setIsActive(territoryBrickJO.getInt("isActive"));
                }
                if(territoryBrickJO.has("modifiedBy")){
                    territoryBrickPSDAO.setModifiedBy(territoryBrickJO.getInt("modifiedBy"));
                }
                if(territoryBrickJO.has("modifiedOn")){
                    territoryBrickPSDAO.setModifiedOn(territoryBrickJO.getString("modifiedOn"));
                }
                if(territoryBrickJO.has("territoryId")){
                    territoryBrickPSDAO.setTerritoryId(territoryBrickJO.getInt("territoryId"));
                }

                territoryBrickPSDAOArrayList.add(territoryBrickPSDAO);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v(LOG_TAG,"METHOD extractTerritoryBrickPS end ");
        return territoryBrickPSDAOArrayList;
    }

    /**
     * Builds one RPFacilityPersonsMasterDAO per element. cellPhoneNumber, cnic, comments,
     * createdOn, fullName, otherType, pMDCNumber and partnerOldId are read as strings, and every
     * other field as an int.
     */
    private static ArrayList<RPFacilityPersonsMasterDAO> extractRPFacilityPersonMaster(JSONArray   rpFacilityPersonsMasterJA){
        Log.v(LOG_TAG,"METHOD  extractRPFacilityPersonMaster   rpFacilityPersonsMasterJA.length()  ="+rpFacilityPersonsMasterJA.length());
        ArrayList<RPFacilityPersonsMasterDAO> rpFacilityPersonsMasterDAOArrayList=new ArrayList<>();

        RPFacilityPersonsMasterDAO rpFacilityPersonsMasterDAO= null;
        JSONObject rpFacilityPersonMasterJO=null;

        try {
            for(int i=0;i<rpFacilityPersonsMasterJA.length();i++){
                rpFacilityPersonsMasterDAO = new RPFacilityPersonsMasterDAO();
                // Each element gets a fresh DAO, so fields skipped for one element never carry
                // over values from the previous one.
                rpFacilityPersonMasterJO=rpFacilityPersonsMasterJA.getJSONObject(i);
                if(rpFacilityPersonMasterJO.has("cellPhoneNumber")){
                    // Read as a string, so a text value keeps leading zeros and a leading plus
                    // sign.
                    rpFacilityPersonsMasterDAO.setCellPhoneNumber(rpFacilityPersonMasterJO.getString("cellPhoneNumber"));
                }
                if(rpFacilityPersonMasterJO.has("cnic")){
                    rpFacilityPersonsMasterDAO.setCnic(rpFacilityPersonMasterJO.getString("cnic"));
                }
                if(rpFacilityPersonMasterJO.has("comments")){
                    rpFacilityPersonsMasterDAO.setComments(rpFacilityPersonMasterJO.getString("comments"));
                }
                if(rpFacilityPersonMasterJO.has("consultationFee")){
                    // getInt turns a fractional fee such as 250.5 into 250. A value sent as text
                    // like "250" is also accepted.
                    rpFacilityPersonsMasterDAO.setConsultationFee(rpFacilityPersonMasterJO.getInt("consultationFee"));
                }
                if(rpFacilityPersonMasterJO.has("createdBy")){
                    rpFacilityPersonsMasterDAO.setCreatedBy(rpFacilityPersonMasterJO.getInt("createdBy"));
                }
                if(rpFacilityPersonMasterJO.has("createdOn")){
                    rpFacilityPersonsMasterDAO.setCreatedOn(rpFacilityPersonMasterJO.getString("createdOn"));
                }
                if(rpFacilityPersonMasterJO.has("fullName")){
                    rpFacilityPersonsMasterDAO.setFullName(rpFacilityPersonMasterJO.getString("fullName"));
                }
                if(rpFacilityPersonMasterJO.has("id")){
                    rpFacilityPersonsMasterDAO.setId(rpFacilityPersonMasterJO.getInt("id"));
                }
                if(rpFacilityPersonMasterJO.has("isActive")){
                    rpFacilityPersonsMasterDAO.setIsActive(rpFacilityPersonMasterJO.getInt("isActive"));
                }
                if(rpFacilityPersonMasterJO.has("isIncentiveBasedPartner")){
                    // Flags such as isIncentiveBasedPartner and isLocked must arrive as numbers or
                    // numeric strings. A JSON boolean throws and ends the loop.
                    rpFacilityPersonsMasterDAO.setIsIncentiveBasedPartner(rpFacilityPersonMasterJO.getInt("isIncentiveBasedPartner"));
                }
                if(rpFacilityPersonMasterJO.has("isLocked")){
                    rpFacilityPersonsMasterDAO.setIsLocked(rpFacilityPersonMasterJO.getInt("isLocked"));
                }
                if(rpFacilityPersonMasterJO.has("modifiedBy")){
                    rpFacilityPersonsMasterDAO.setModifiedBy(rpFacilityPersonMasterJO.getInt("modifiedBy"));
                }
                if(rpFacilityPersonMasterJO.has("otherType")){
                    rpFacilityPersonsMasterDAO.setOtherType(rpFacilityPersonMasterJO.getString("otherType"));
                }
                if(rpFacilityPersonMasterJO.has("pMDCNumber")){
                    // The key must match the mixed-case spelling "pMDCNumber" exactly, because
                    // JSONObject key lookup is case-sensitive.
                    rpFacilityPersonsMasterDAO.setpMDCNumber(rpFacilityPersonMasterJO.getString("pMDCNumber"));
                }
                if(rpFacilityPersonMasterJO.has("partnerOldId")){
                    // partnerOldId is kept as a string, unlike the int ids elsewhere, so
                    // non-numeric values are accepted without a throw.
                    rpFacilityPersonsMasterDAO.setPartnerOldId(rpFacilityPersonMasterJO.getString("partnerOldId"));
                }
                if(rpFacilityPersonMasterJO.has("patientType")){
                    rpFacilityPersonsMasterDAO.setPatientType(rpFacilityPersonMasterJO.getInt("patientType"));
                }
                if(rpFacilityPersonMasterJO.has("receivedTbTraining")){
                    rpFacilityPersonsMasterDAO.setReceivedTbTraining(rpFacilityPersonMasterJO.getInt("receivedTbTraining"));
                }
                if(rpFacilityPersonMasterJO.has("rpFacilityInfoId")){
                    rpFacilityPersonsMasterDAO.setRpFacilityInfoId(rpFacilityPersonMasterJO.getInt("rpFacilityInfoId"));
                }
                if(rpFacilityPersonMasterJO.has("specializationCode")){
                    rpFacilityPersonsMasterDAO.setSpecializationCode(rpFacilityPersonMasterJO.getInt("specializationCode"));
                }
                if(rpFacilityPersonMasterJO.has("statusId")){
                    rpFacilityPersonsMasterDAO.setStatusId(rpFacilityPersonMasterJO.getInt("statusId"));
                }
                if(rpFacilityPersonMasterJO.has("surveyFacilityCode")){
                    rpFacilityPersonsMasterDAO.setSurveyFacilityCode(rpFacilityPersonMasterJO.getInt("surveyFacilityCode"));
                }
                if(rpFacilityPersonMasterJO.has("surveyId")){
                    rpFacilityPersonsMasterDAO.setSurveyId(rpFacilityPersonMasterJO.getInt("surveyId"));
                }
                if(rpFacilityPersonMasterJO.has("surveyProviderCode")){
                    rpFacilityPersonsMasterDAO.setSurveyProviderCode(rpFacilityPersonMasterJO.getInt("surveyProviderCode"));
                }
                if(rpFacilityPersonMasterJO.has("type")){
                    rpFacilityPersonsMasterDAO.setType(rpFacilityPersonMasterJO.getInt("type"));
                }
                // Added only after all optional fields are read. A failure on any field of this
                // element drops it and every element after it.
                rpFacilityPersonsMasterDAOArrayList.add(rpFacilityPersonsMasterDAO);

            }
        } catch (JSONException e) {
            // As in the other extractors, the catch ends the loop, and the partial list is
            // returned to extractBrickDataLookUpDAOFromJSON.
            e.printStackTrace();
        }
        Log.v(LOG_TAG,"METHOD extractTerritoryBrickPS end ");
        return rpFacilityPersonsMasterDAOArrayList;
    }



}
