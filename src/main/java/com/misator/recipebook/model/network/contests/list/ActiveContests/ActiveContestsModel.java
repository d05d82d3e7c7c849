/*
 * Lazily creates a single shared model on the first getInstance call, building an
 * ActiveContestsRepositoty for it; synchronization makes concurrent first calls create only one.
 */
package com.misator.recipebook.model.network.contests.list.ActiveContests;

public class ActiveContestsModel {

    private static ActiveContestsModel instance;

    private ActiveContestsModel(ActiveContestsRepositoty repositoty) {
    }

    public static synchronized ActiveContestsModel getInstance() {
        if (instance == null) {
            ActiveContestsRepositoty repositoty = new ActiveContestsRepositoty();
            instance = new ActiveContestsModel(repositoty);
        }
        return instance;
    }
}
