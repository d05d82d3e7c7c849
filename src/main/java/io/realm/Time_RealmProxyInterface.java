package io.realm;

/**
 * Accessors of Time_'s stored fields, implemented by the model on its own fields.
 */
public interface Time_RealmProxyInterface {
    public String realmGet$total();
    public void realmSet$total(String value);
}
