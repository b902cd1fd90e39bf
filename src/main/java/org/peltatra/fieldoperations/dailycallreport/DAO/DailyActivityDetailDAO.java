/*
 * Holds the details of one visit record as mutable fields, each exposed through a plain get/set
 * pair. Every setter stores its argument unchanged and every getter returns the field, so the
 * class does no validation, conversion or derivation. Yes/no answers are kept as ints, separate
 * from their matching counts. Dates and times are kept as Strings. Because it implements
 * Serializable, a whole instance can be written and read back with Java serialization, for example
 * to pass a visit between layers.
 */
package org.peltatra.fieldoperations.dailycallreport.DAO;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes serialized from the earlier shape will no
 * longer deserialize into this class.
 */
public class DailyActivityDetailDAO implements Serializable{

	/**
	 * The fields have no access modifier, so any class in this package can read or assign them
	 * directly and bypass the setters. Int fields read 0 until they are set.
	 */
	int dailyActDetID;
	int dailyActMasterID;
	
	int mrUserCode;
	int rpFacilityPersonsMasterID;
	/**
	 * Date and time values are plain Strings that are never parsed here, so any text is accepted,
	 * including text that is not a date at all. They stay null until a setter is called.
	 */
	String visitDate;
	String visitTime;
	/**
	 * The is* flags are plain ints with no range check. A caller may store 2 or -1 as easily as 0
	 * or 1, and the getter returns that value as stored.
	 */
	int isMeetingDone;
	String reasonIfNotMeet;
	/**
	 * Each flag and its quantity are independent fields. For example,
	 * setIsCommunicationMaterialGiven(0) followed by setCommunicationMaterialQty(5) leaves both
	 * values in place, so any reader that needs them to agree must check both.
	 */
	int isCommunicationMaterialGiven;
	int communicationMaterialQty;
	int isReferralFormGiven;
	int referralFormQty;
	int isIncentiveGiven;
	int incentiveAmount;
	int isCommitForTBreferral;
	int isCommitForLabreferral;
	int isCommitForCamp;
	int isVisitUnproductive;
	String remarks;
	int createdBy;
	String createdOn;
	int modifiedBy;
	String modifiedOn;
	int isPlannedVisit;
	int isInsertedViaAndroid;
	
	/**
	 * These are separate from visitTime and are not tied to each other. Nothing here checks that
	 * the end comes after the start, or that either one matches visitTime.
	 */
	String visitStartTime;
	String visitEndTime;
	/**
	 * Six flags are declared in the same order as the six noOf* counts that follow, from poster
	 * through sputum containers. As with the earlier pairs, a count is stored even when its flag
	 * is 0.
	 */
	int isPoster;
	int isMountingPoster;
	int isPrescriptionPaid;
	int isBrochure;
	int isGiveaways;
	int isSputumContainers;
	int noOfPoster;
	int noOfMountingPoster;
	int noOfPrescriptionPaid;
	int noOfBrochure;
	int noOfGiveaways;
	int noOfSputumContainers;
	int isSputumCollected;
	int noOfSputumCollected;
	int isCommitForDiabeticReferral;
	
	/**
	 * The lookup codes are plain ints with no link to the ids above. Each one reads 0 until it is
	 * set.
	 */
	int regionLookUpCode;
	int zoneLookUpCode;
	int territoryLookUpCode;
	int mrLookUpCode;
	int referralPartnerLookUpCode;
	/**
	 * Free-text operation marker that no code in this class reads or checks. Any string, or null,
	 * is kept as given.
	 */
	String databaseOperation;
	
	/**
	 * The field name starts with a capital letter. JavaBeans introspection still derives the
	 * property name serverId from getServerId/setServerId, so bean-based mappers see the lowercase
	 * name.
	 */
	int ServerId;
	
	public int getDailyActDetID() {
		return dailyActDetID;
	}
	public void setDailyActDetID(int dailyActDetID) {
		this.dailyActDetID = dailyActDetID;
	}
	public int getDailyActMasterID() {
		return dailyActMasterID;
	}
	public void setDailyActMasterID(int dailyActMasterID) {
		this.dailyActMasterID = dailyActMasterID;
	}
	public int getMrUserCode() {
		return mrUserCode;
	}
	public void setMrUserCode(int mrUserCode) {
		this.mrUserCode = mrUserCode;
	}
	public int getRpFacilityPersonsMasterID() {
		return rpFacilityPersonsMasterID;
	}
	public void setRpFacilityPersonsMasterID(int rpFacilityPersonsMasterID) {
		this.rpFacilityPersonsMasterID = rpFacilityPersonsMasterID;
	}
	public String getVisitDate() {
		return visitDate;
	}
	public void setVisitDate(String visitDate) {
		this.visitDate = visitDate;
	}
	public String getVisitTime() {
		return visitTime;
	}
	public void setVisitTime(String visitTime) {
		this.visitTime = visitTime;
	}
	public int getIsMeetingDone() {
		return isMeetingDone;
	}
	public void setIsMeetingDone(int isMeetingDone) {
		this.isMeetingDone = isMeetingDone;
	}
	public String getReasonIfNotMeet() {
		return reasonIfNotMeet;
	}
	public void setReasonIfNotMeet(String reasonIfNotMeet) {
		this.reasonIfNotMeet = reasonIfNotMeet;
	}
	public int getIsCommunicationMaterialGiven() {
		return isCommunicationMaterialGiven;
	}
	public void setIsCommunicationMaterialGiven(int isCommunicationMaterialGiven) {
		this.isCommunicationMaterialGiven = isCommunicationMaterialGiven;
	}
	public int getCommunicationMaterialQty() {
		return communicationMaterialQty;
	}
	public void setCommunicationMaterialQty(int communicationMaterialQty) {
		this.communicationMaterialQty = communicationMaterialQty;
	}
	public int getIsReferralFormGiven() {
		return isReferralFormGiven;
	}
	public void setIsReferralFormGiven(int isReferralFormGiven) {
		this.isReferralFormGiven = isReferralFormGiven;
	}
	public int getReferralFormQty() {
		return referralFormQty;
	}
	public void setReferralFormQty(int referralFormQty) {
		this.referralFormQty = referralFormQty;
	}
	public int getIsIncentiveGiven() {
		return isIncentiveGiven;
	}
	public void setIsIncentiveGiven(int isIncentiveGiven) {
		this.isIncentiveGiven = isIncentiveGiven;
	}
	public int getIncentiveAmount() {
		return incentiveAmount;
	}
	public void setIncentiveAmount(int incentiveAmount) {
		this.incentiveAmount = incentiveAmount;
	}
	public int getIsCommitForTBreferral() {
		return isCommitForTBreferral;
	}
	public void setIsCommitForTBreferral(int isCommitForTBreferral) {
		this.isCommitForTBreferral = isCommitForTBreferral;
	}
	public int getIsCommitForLabreferral() {
		return isCommitForLabreferral;
	}
	public void setIsCommitForLabreferral(int isCommitForLabreferral) {
		this.isCommitForLabreferral = isCommitForLabreferral;
	}
	public int getIsCommitForCamp() {
		return isCommitForCamp;
	}
	public void setIsCommitForCamp(int isCommitForCamp) {
		this.isCommitForCamp = isCommitForCamp;
	}
	public int getIsVisitUnproductive() {
		return isVisitUnproductive;
	}
	public void setIsVisitUnproductive(int isVisitUnproductive) {
		this.isVisitUnproductive = isVisitUnproductive;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public int getCreatedBy() {
		return createdBy;
	}
	public void setCreatedBy(int createdBy) {
		this.createdBy = createdBy;
	}
	public String getCreatedOn() {
		return createdOn;
	}
	public void setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
	}
	public int getModifiedBy() {
		return modifiedBy;
	}
	public void setModifiedBy(int modifiedBy) {
		this.modifiedBy = modifiedBy;
	}
	public String getModifiedOn() {
		return modifiedOn;
	}
	public void setModifiedOn(String modifiedOn) {
		this.modifiedOn = modifiedOn;
	}
	public int getIsPlannedVisit() {
		return isPlannedVisit;
	}
	public void setIsPlannedVisit(int isPlannedVisit) {
		this.isPlannedVisit = isPlannedVisit;
	}
	public int getIsInsertedViaAndroid() {
		return isInsertedViaAndroid;
	}
	public void setIsInsertedViaAndroid(int isInsertedViaAndroid) {
		this.isInsertedViaAndroid = isInsertedViaAndroid;
	}
	public String getVisitStartTime() {
		return visitStartTime;
	}
	public void setVisitStartTime(String visitStartTime) {
		this.visitStartTime = visitStartTime;
	}
	public String getVisitEndTime() {
		return visitEndTime;
	}
	public void setVisitEndTime(String visitEndTime) {
		this.visitEndTime = visitEndTime;
	}
	public int getIsPoster() {
		return isPoster;
	}
	public void setIsPoster(int isPoster) {
		this.isPoster = isPoster;
	}
	public int getIsMountingPoster() {
		return isMountingPoster;
	}
	public void setIsMountingPoster(int isMountingPoster) {
		this.isMountingPoster = isMountingPoster;
	}
	public int getIsPrescriptionPaid() {
		return isPrescriptionPaid;
	}
	public void setIsPrescriptionPaid(int isPrescriptionPaid) {
		this.isPrescriptionPaid = isPrescriptionPaid;
	}
	public int getIsBrochure() {
		return isBrochure;
	}
	public void setIsBrochure(int isBrochure) {
		this.isBrochure = isBrochure;
	}
	public int getIsGiveaways() {
		return isGiveaways;
	}
	public void setIsGiveaways(int isGiveaways) {
		this.isGiveaways = isGiveaways;
	}
	public int getIsSputumContainers() {
		return isSputumContainers;
	}
	public void setIsSputumContainers(int isSputumContainers) {
		this.isSputumContainers = isSputumContainers;
	}
	public int getNoOfPoster() {
		return noOfPoster;
	}
	public void setNoOfPoster(int noOfPoster) {
		this.noOfPoster = noOfPoster;
	}
	public int getNoOfMountingPoster() {
		return noOfMountingPoster;
	}
	public void setNoOfMountingPoster(int noOfMountingPoster) {
		this.noOfMountingPoster = noOfMountingPoster;
	}
	public int getNoOfPrescriptionPaid() {
		return noOfPrescriptionPaid;
	}
	public void setNoOfPrescriptionPaid(int noOfPrescriptionPaid) {
		this.noOfPrescriptionPaid = noOfPrescriptionPaid;
	}
	public int getNoOfBrochure() {
		return noOfBrochure;
	}
	public void setNoOfBrochure(int noOfBrochure) {
		this.noOfBrochure = noOfBrochure;
	}
	public int getNoOfGiveaways() {
		return noOfGiveaways;
	}
	public void setNoOfGiveaways(int noOfGiveaways) {
		this.noOfGiveaways = noOfGiveaways;
	}
	public int getNoOfSputumContainers() {
		return noOfSputumContainers;
	}
	public void setNoOfSputumContainers(int noOfSputumContainers) {
		this.noOfSputumContainers = noOfSputumContainers;
	}
	public int getIsSputumCollected() {
		return isSputumCollected;
	}
	public void setIsSputumCollected(int isSputumCollected) {
		this.isSputumCollected = isSputumCollected;
	}
	public int getNoOfSputumCollected() {
		return noOfSputumCollected;
	}
	public void setNoOfSputumCollected(int noOfSputumCollected) {
		this.noOfSputumCollected = noOfSputumCollected;
	}
	public int getIsCommitForDiabeticReferral() {
		return isCommitForDiabeticReferral;
	}
	public void setIsCommitForDiabeticReferral(int isCommitForDiabeticReferral) {
		this.isCommitForDiabeticReferral = isCommitForDiabeticReferral;
	}
	public int getRegionLookUpCode() {
		return regionLookUpCode;
	}
	public void setRegionLookUpCode(int regionLookUpCode) {
		this.regionLookUpCode = regionLookUpCode;
	}
	public int getZoneLookUpCode() {
		return zoneLookUpCode;
	}
	public void setZoneLookUpCode(int zoneLookUpCode) {
		this.zoneLookUpCode = zoneLookUpCode;
	}
	public int getTerritoryLookUpCode() {
		return territoryLookUpCode;
	}
	public void setTerritoryLookUpCode(int territoryLookUpCode) {
		this.territoryLookUpCode = territoryLookUpCode;
	}
	public int getMrLookUpCode() {
		return mrLookUpCode;
	}
	public void setMrLookUpCode(int mrLookUpCode) {
		this.mrLookUpCode = mrLookUpCode;
	}
	public int getReferralPartnerLookUpCode() {
		return referralPartnerLookUpCode;
	}
	public void setReferralPartnerLookUpCode(int referralPartnerLookUpCode) {
		this.referralPartnerLookUpCode = referralPartnerLookUpCode;
	}
	public String getDatabaseOperation() {
		return databaseOperation;
	}
	public void setDatabaseOperation(String databaseOperation) {
		this.databaseOperation = databaseOperation;
	}
	public int getServerId() {
		return ServerId;
	}
	/**
	 * The parameter serverId and the field ServerId are different identifiers because Java names
	 * are case-sensitive. The assignment therefore needs no this qualifier.
	 */
	public void setServerId(int serverId) {
		ServerId = serverId;
	}
}
