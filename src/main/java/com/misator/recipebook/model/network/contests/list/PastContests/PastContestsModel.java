/*
 * Lazily builds one shared model holding a PastContestsRepositoty; getInstance is synchronized, so
 * concurrent first calls create one repository, and with it one Realm instance, not several.
 */
package com.misator.recipebook.model.network.contests.list.PastContests;

public class PastContestsModel {
    private static PastContestsModel instance;
    private final PastContestsRepositoty repository;

    private PastContestsModel(PastContestsRepositoty repository) {
        this.repository = repository;
    }

    public static synchronized PastContestsModel getInstance() {
        if (instance == null) {
            PastContestsRepositoty repositoty = new PastContestsRepositoty();
            instance = new PastContestsModel(repositoty);
        }
        return instance;
    }
}
