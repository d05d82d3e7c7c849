// Stand-in for Realm's io.realm.RealmModel (Realm is not served for a desktop JVM): marks a stored class.
package io.realm;

public interface RealmModel {
}
