/*
 * Callback interface whose one method hands a single string to the implementer.
 */
package com.misator.recipebook.ui;

public interface AdapterCallback {

    void onAdapterCallback(String adapterString);

}
