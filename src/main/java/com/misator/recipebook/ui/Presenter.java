/*
 * Lifecycle contract of four no-argument hooks: create, resume, pause and destroy.
 */
package com.misator.recipebook.ui;

public interface Presenter {

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

}
