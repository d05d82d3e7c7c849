/*
 * Holds one coupon record as Jackson reads it from or writes it to JSON, with one String property
 * per key except the Boolean validity. Each key is bound by @JsonProperty on the field and again
 * on its getter and setter, so a rename has to change all three together. Keys the class does not
 * declare are collected into additionalProperties through the any-setter and written back out
 * through the any-getter, so extra keys in the input do not make reading fail.
 * GrabbedCouponsAdapter reads the logo, brand name, valid-till, code, title and channel values to
 * fill each list row.
 */
package com.misator.recipebook.model.entity.grabbed_coupons;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * With NON_NULL, properties whose value is null are left out of the written JSON rather than
 * written as null; for example, a coupon with no logo set produces output with no logo key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "userid",
        "coupontitle",
        "couponcode",
        "emailmessage",
        "fineprint",
        "redeemprocess",
        "smsmessage",
        "support",
        "logo",
        "brandname",
        "couponid",
        "offer",
        "fineprintdetails",
        "redeemprocessdetails",
        "supportdetails",
        "validtill",
        "valueformatted",
        "valuenumeric",
        "valueratio",
        "communication_channel",
        "validity"
})
public class GrabbedCoupons {

    // Every value is kept as the raw JSON string; nothing in this class checks, trims or parses
    // it.
    @JsonProperty("userid")
    private String userid;
    @JsonProperty("coupontitle")
    private String coupontitle;
    @JsonProperty("couponcode")
    private String couponcode;
    @JsonProperty("emailmessage")
    private String emailmessage;
    @JsonProperty("fineprint")
    private String fineprint;
    @JsonProperty("redeemprocess")
    private String redeemprocess;
    @JsonProperty("smsmessage")
    private String smsmessage;
    @JsonProperty("support")
    private String support;
    // GrabbedCouponsAdapter passes this value to Glide as the source for the brand logo image.
    @JsonProperty("logo")
    private String logo;
    // Shown by the adapter in the brand name field of each row.
    @JsonProperty("brandname")
    private String brandname;
    @JsonProperty("couponid")
    private String couponid;
    @JsonProperty("offer")
    private String offer;
    @JsonProperty("fineprintdetails")
    private String fineprintdetails;
    @JsonProperty("redeemprocessdetails")
    private String redeemprocessdetails;
    @JsonProperty("supportdetails")
    private String supportdetails;
    // Kept as text rather than a date type, so the adapter shows it exactly as received.
    @JsonProperty("validtill")
    private String validtill;
    @JsonProperty("valueformatted")
    private String valueformatted;
    // Although named numeric, this is a String, so callers that do arithmetic must parse it
    // themselves and handle values that are not numbers.
    @JsonProperty("valuenumeric")
    private String valuenumeric;
    @JsonProperty("valueratio")
    private String valueratio;
    // The only key whose JSON name differs from its Java name: communication_channel in JSON and
    // communicationChannel in code, joined by this annotation. The adapter shows it in the send-to
    // field.
    @JsonProperty("communication_channel")
    private String communicationChannel;
    // A Boolean object rather than a boolean, so a missing or null validity stays null and, under
    // NON_NULL, is not written back; callers that unbox it must check for null first.
    @JsonProperty("validity")
    private Boolean validity;
    // Not mapped as a property itself; it holds every input key that has no declared field. It
    // starts empty and is only added to, so it is never null.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The userid
     */
    @JsonProperty("userid")
    public String getUserid() {
        return userid;
    }

    /**
     * @param userid The userid
     */
    @JsonProperty("userid")
    public void setUserid(String userid) {
        // Passing null clears the value, and NON_NULL then drops the key from written JSON; the
        // same holds for every setter here.
        this.userid = userid;
    }

    /**
     * @return The coupontitle
     */
    @JsonProperty("coupontitle")
    public String getCoupontitle() {
        return coupontitle;
    }

    /**
     * @param coupontitle The coupontitle
     */
    @JsonProperty("coupontitle")
    public void setCoupontitle(String coupontitle) {
        this.coupontitle = coupontitle;
    }

    /**
     * @return The couponcode
     */
    @JsonProperty("couponcode")
    public String getCouponcode() {
        // The adapter shows this string unchanged in the coupon code field.
        return couponcode;
    }

    /**
     * @param couponcode The couponcode
     */
    @JsonProperty("couponcode")
    public void setCouponcode(String couponcode) {
        this.couponcode = couponcode;
    }

    /**
     * @return The emailmessage
     */
    @JsonProperty("emailmessage")
    public String getEmailmessage() {
        return emailmessage;
    }

    /**
     * @param emailmessage The emailmessage
     */
    @JsonProperty("emailmessage")
    public void setEmailmessage(String emailmessage) {
        this.emailmessage = emailmessage;
    }

    /**
     * @return The fineprint
     */
    @JsonProperty("fineprint")
    public String getFineprint() {
        return fineprint;
    }

    /**
     * @param fineprint The fineprint
     */
    @JsonProperty("fineprint")
    public void setFineprint(String fineprint) {
        this.fineprint = fineprint;
    }

    /**
     * @return The redeemprocess
     */
    @JsonProperty("redeemprocess")
    public String getRedeemprocess() {
        return redeemprocess;
    }

    /**
     * @param redeemprocess The redeemprocess
     */
    @JsonProperty("redeemprocess")
    public void setRedeemprocess(String redeemprocess) {
        this.redeemprocess = redeemprocess;
    }

    /**
     * @return The smsmessage
     */
    @JsonProperty("smsmessage")
    public String getSmsmessage() {
        return smsmessage;
    }

    /**
     * @param smsmessage The smsmessage
     */
    @JsonProperty("smsmessage")
    public void setSmsmessage(String smsmessage) {
        this.smsmessage = smsmessage;
    }

    /**
     * @return The support
     */
    @JsonProperty("support")
    public String getSupport() {
        return support;
    }

    /**
     * @param support The support
     */
    @JsonProperty("support")
    public void setSupport(String support) {
        this.support = support;
    }

    /**
     * @return The logo
     */
    @JsonProperty("logo")
    public String getLogo() {
        return logo;
    }

    /**
     * @param logo The logo
     */
    @JsonProperty("logo")
    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * @return The brandname
     */
    @JsonProperty("brandname")
    public String getBrandname() {
        return brandname;
    }

    /**
     * @param brandname The brandname
     */
    @JsonProperty("brandname")
    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    /**
     * @return The couponid
     */
    @JsonProperty("couponid")
    public String getCouponid() {
        return couponid;
    }

    /**
     * @param couponid The couponid
     */
    @JsonProperty("couponid")
    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    /**
     * @return The offer
     */
    @JsonProperty("offer")
    public String getOffer() {
        return offer;
    }

    /**
     * @param offer The offer
     */
    @JsonProperty("offer")
    public void setOffer(String offer) {
        this.offer = offer;
    }

    /**
     * @return The fineprintdetails
     */
    @JsonProperty("fineprintdetails")
    public String getFineprintdetails() {
        return fineprintdetails;
    }

    /**
     * @param fineprintdetails The fineprintdetails
     */
    @JsonProperty("fineprintdetails")
    public void setFineprintdetails(String fineprintdetails) {
        this.fineprintdetails = fineprintdetails;
    }

    /**
     * @return The redeemprocessdetails
     */
    @JsonProperty("redeemprocessdetails")
    public String getRedeemprocessdetails() {
        return redeemprocessdetails;
    }

    /**
     * @param redeemprocessdetails The redeemprocessdetails
     */
    @JsonProperty("redeemprocessdetails")
    public void setRedeemprocessdetails(String redeemprocessdetails) {
        this.redeemprocessdetails = redeemprocessdetails;
    }

    /**
     * @return The supportdetails
     */
    @JsonProperty("supportdetails")
    public String getSupportdetails() {
        return supportdetails;
    }

    /**
     * @param supportdetails The supportdetails
     */
    @JsonProperty("supportdetails")
    public void setSupportdetails(String supportdetails) {
        this.supportdetails = supportdetails;
    }

    /**
     * @return The validtill
     */
    @JsonProperty("validtill")
    public String getValidtill() {
        return validtill;
    }

    /**
     * @param validtill The validtill
     */
    @JsonProperty("validtill")
    public void setValidtill(String validtill) {
        this.validtill = validtill;
    }

    /**
     * @return The valueformatted
     */
    @JsonProperty("valueformatted")
    public String getValueformatted() {
        return valueformatted;
    }

    /**
     * @param valueformatted The valueformatted
     */
    @JsonProperty("valueformatted")
    public void setValueformatted(String valueformatted) {
        this.valueformatted = valueformatted;
    }

    /**
     * @return The valuenumeric
     */
    @JsonProperty("valuenumeric")
    public String getValuenumeric() {
        return valuenumeric;
    }

    /**
     * @param valuenumeric The valuenumeric
     */
    @JsonProperty("valuenumeric")
    public void setValuenumeric(String valuenumeric) {
        this.valuenumeric = valuenumeric;
    }

    /**
     * @return The valueratio
     */
    @JsonProperty("valueratio")
    public String getValueratio() {
        return valueratio;
    }

    /**
     * @param valueratio The valueratio
     */
    @JsonProperty("valueratio")
    public void setValueratio(String valueratio) {
        this.valueratio = valueratio;
    }

    /**
     * @return The communicationChannel
     */
    @JsonProperty("communication_channel")
    public String getCommunicationChannel() {
        return communicationChannel;
    }

    /**
     * @param communicationChannel The communication_channel
     */
    @JsonProperty("communication_channel")
    public void setCommunicationChannel(String communicationChannel) {
        this.communicationChannel = communicationChannel;
    }

    /**
     * @return The validity
     */
    @JsonProperty("validity")
    public Boolean getValidity() {
        // May return null when the key was absent from the input or was never set.
        return validity;
    }

    /**
     * @param validity The validity
     */
    @JsonProperty("validity")
    public void setValidity(Boolean validity) {
        this.validity = validity;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so changes a caller makes show up in later
        // serialization.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // HashMap.put replaces any earlier value for the same name, so if an unknown key appears
        // twice only the last value read is kept.
        this.additionalProperties.put(name, value);
    }

}
