/*
 * Holds one person record as mutable fields. The getters are grouped first, and the setters follow
 * in the same field order. Each accessor only returns or stores its field, with no checks or
 * conversions, so values are kept exactly as a caller supplies them. Identifiers mix types: id,
 * surveyId and rpFacilityInfoId are ints, while partnerOldId, cnic and pMDCNumber are Strings. Any
 * leading zeros or letters in those String values are therefore preserved.
 */
package org.peltatra.fieldoperations.dailycallreport.DAO;

public class RPFacilityPersonsMasterDAO {
	
	int id;
	int surveyId;
	int surveyFacilityCode;
	int surveyProviderCode;
	/**
	 * Stored as a String, unlike the int id above, so any text is kept and nothing parses it.
	 */
	String partnerOldId;
	int rpFacilityInfoId;
	/**
	 * Kept as text and never parsed, so the class cannot compare or validate expiration dates.
	 */
	String lastContractExpiration;
	String fullName;
	String cellPhoneNumber;
	/**
	 * type and otherType are independent fields. Setting otherType does not change type, and no
	 * rule ties the two together.
	 */
	int type;
	String otherType;
	int specializationCode;
	/**
	 * Under JavaBeans naming, getpMDCNumber/setpMDCNumber expose a property named pMDCNumber,
	 * which matches this field. Renaming them to getPMDCNumber/setPMDCNumber would make the
	 * derived property name PMDCNumber instead, which breaks any mapping keyed on the current
	 * name.
	 */
	String pMDCNumber;
	/**
	 * An int, so a fractional fee cannot be held, and negative values are accepted without a
	 * check.
	 */
	int consultationFee;
	int patientType;
	/**
	 * Like isActive and isLocked below, this is an int flag with no range check, and it reads 0
	 * until set.
	 */
	int receivedTbTraining;
	int isActive;
	int createdBy;
	String createdOn;
	int modifiedBy;
	String modifiedOn;
	String cnic;
	int statusId;
	String comments;
	String providerTimings;
	int isLocked;
	int isIncentiveBasedPartner;
	
	public int getId() {
		return id;
	}
	public int getSurveyId() {
		return surveyId;
	}
	public int getSurveyFacilityCode() {
		return surveyFacilityCode;
	}
	public int getSurveyProviderCode() {
		return surveyProviderCode;
	}
	public String getPartnerOldId() {
		return partnerOldId;
	}
	public int getRpFacilityInfoId() {
		return rpFacilityInfoId;
	}
	public String getLastContractExpiration() {
		return lastContractExpiration;
	}
	public String getFullName() {
		return fullName;
	}
	public String getCellPhoneNumber() {
		return cellPhoneNumber;
	}
	public int getType() {
		return type;
	}
	public String getOtherType() {
		return otherType;
	}
	public int getSpecializationCode() {
		return specializationCode;
	}
	public String getpMDCNumber() {
		return pMDCNumber;
	}
	public int getConsultationFee() {
		return consultationFee;
	}
	public int getPatientType() {
		return patientType;
	}
	public int getReceivedTbTraining() {
		return receivedTbTraining;
	}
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
	public String getCnic() {
		return cnic;
	}
	public int getStatusId() {
		return statusId;
	}
	public String getComments() {
		return comments;
	}
	public String getProviderTimings() {
		return providerTimings;
	}
	public int getIsLocked() {
		return isLocked;
	}
	public int getIsIncentiveBasedPartner() {
		return isIncentiveBasedPartner;
	}
	/**
	 * None of the setters validates or copies its argument. Each one assigns the value directly,
	 * so a String set here is the same reference that the getter later returns.
	 */
	public void setId(int id) {
		this.id = id;
	}
	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}
	public void setSurveyFacilityCode(int surveyFacilityCode) {
		this.surveyFacilityCode = surveyFacilityCode;
	}
	public void setSurveyProviderCode(int surveyProviderCode) {
		this.surveyProviderCode = surveyProviderCode;
	}
	public void setPartnerOldId(String partnerOldId) {
		this.partnerOldId = partnerOldId;
	}
	public void setRpFacilityInfoId(int rpFacilityInfoId) {
		this.rpFacilityInfoId = rpFacilityInfoId;
	}
	public void setLastContractExpiration(String lastContractExpiration) {
		this.lastContractExpiration = lastContractExpiration;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public void setCellPhoneNumber(String cellPhoneNumber) {
		this.cellPhoneNumber = cellPhoneNumber;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setOtherType(String otherType) {
		this.otherType = otherType;
	}
	public void setSpecializationCode(int specializationCode) {
		this.specializationCode = specializationCode;
	}
	public void setpMDCNumber(String pMDCNumber) {
		this.pMDCNumber = pMDCNumber;
	}
	public void setConsultationFee(int consultationFee) {
		this.consultationFee = consultationFee;
	}
	public void setPatientType(int patientType) {
		this.patientType = patientType;
	}
	public void setReceivedTbTraining(int receivedTbTraining) {
		this.receivedTbTraining = receivedTbTraining;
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
	public void setCnic(String cnic) {
		this.cnic = cnic;
	}
	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public void setProviderTimings(String providerTimings) {
		this.providerTimings = providerTimings;
	}
	public void setIsLocked(int isLocked) {
		this.isLocked = isLocked;
	}
	public void setIsIncentiveBasedPartner(int isIncentiveBasedPartner) {
		this.isIncentiveBasedPartner = isIncentiveBasedPartner;
	}


}
