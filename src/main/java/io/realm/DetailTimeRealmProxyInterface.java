/*
 * Declares the prep, cook and total accessors through which the proxy's static helpers read and
 * write fields.
 */
package io.realm;

public interface DetailTimeRealmProxyInterface {
    public String realmGet$prep();
    public void realmSet$prep(String value);
    public String realmGet$cook();
    public void realmSet$cook(String value);
    public String realmGet$total();
    public void realmSet$total(String value);
}
