// Stand-in for Realm's io.realm.RealmConfiguration (Realm is not served for a desktop JVM). The
// in-memory store starts empty, so the schema version and migration are dropped, never applied.
package io.realm;

public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {

        public Builder() {
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
