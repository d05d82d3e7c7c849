/*
 * Declares getter and setter pairs for an editor rating: voting, theme, total, presentation,
 * innovation, description, outOfMax and outOfMin. Every field is a String, so this contract
 * enforces no numeric type, and any value may be null.
 */
package io.realm;

public interface EditorRatingRealmProxyInterface {
    public String realmGet$voting();
    public void realmSet$voting(String value);
    public String realmGet$theme();
    public void realmSet$theme(String value);
    public String realmGet$total();
    public void realmSet$total(String value);
    public String realmGet$presentation();
    public void realmSet$presentation(String value);
    public String realmGet$innovation();
    public void realmSet$innovation(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$outOfMax();
    public void realmSet$outOfMax(String value);
    public String realmGet$outOfMin();
    public void realmSet$outOfMin(String value);
}
