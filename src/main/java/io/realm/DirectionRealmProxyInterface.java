/*
 * Declares the getter and setter pairs a proxy implements for a direction: image, step and
 * preptype strings, plus an Integer order that may be null.
 */
package io.realm;

public interface DirectionRealmProxyInterface {
    public String realmGet$image();
    public void realmSet$image(String value);
    public Integer realmGet$order();
    public void realmSet$order(Integer value);
    public String realmGet$preptype();
    public void realmSet$preptype(String value);
    public String realmGet$step();
    public void realmSet$step(String value);
}
