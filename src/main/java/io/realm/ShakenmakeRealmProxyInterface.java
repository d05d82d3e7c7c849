package io.realm;

/**
 * Accessors of Shakenmake's stored fields, implemented by the model on its own fields.
 */
public interface ShakenmakeRealmProxyInterface {
    public String realmGet$cat();
    public void realmSet$cat(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
