package io.realm;

/**
 * Accessors of Vote's stored fields, implemented by the model on its own fields.
 */
public interface VoteRealmProxyInterface {
    public Integer realmGet$count();
    public void realmSet$count(Integer value);
    public Boolean realmGet$status();
    public void realmSet$status(Boolean value);
    public Boolean realmGet$voted();
    public void realmSet$voted(Boolean value);
}
