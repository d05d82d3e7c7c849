/*
 * Declares getter and setter pairs for a direction entry: image, name, number and identifier as
 * Strings, a Boolean upload status and a Long savedDate. Because every type is boxed, each value
 * may be null.
 */
package io.realm;

public interface DirectionsRealmProxyInterface {
    public String realmGet$directionImage();
    public void realmSet$directionImage(String value);
    public String realmGet$directionName();
    public void realmSet$directionName(String value);
    public String realmGet$directionNumber();
    public void realmSet$directionNumber(String value);
    public Boolean realmGet$imageUploadStatus();
    public void realmSet$imageUploadStatus(Boolean value);
    public Long realmGet$savedDate();
    public void realmSet$savedDate(Long value);
    public String realmGet$directionIdentifier();
    public void realmSet$directionIdentifier(String value);
}
