/*
 * Declares getter and setter pairs for six string fields, namely type, action, image, header,
 * description and url, each read through realmGet$ and written through realmSet$ by code holding
 * this interface.
 */
package io.realm;

public interface MarketingItemRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$action();
    public void realmSet$action(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$header();
    public void realmSet$header(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
