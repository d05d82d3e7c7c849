package io.realm;

/**
 * Declares String getter and setter pairs for image, user_id and name, which GalleryRealmProxy
 * implements.
 */
public interface GalleryRealmProxyInterface {
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
