/*
 * Turns each broadcast into a no-argument callback. The intent and context are dropped, so the
 * listener must look up any state it needs itself.
 */
package com.misator.recipebook.Utils.iab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that forwards every received broadcast to its listener.
 */
public class IabBroadcastReceiver extends BroadcastReceiver {

  public IabBroadcastReceiver(BroadcastListener listener) {
    this.listener = listener;
  }

  private final BroadcastListener listener;

  @Override public void onReceive(Context context, Intent intent) {
    // With a null listener, broadcasts are ignored instead of throwing.
    if (listener != null) {
      listener.onBroadcastReceived();
    }
  }

  public interface BroadcastListener {
    void onBroadcastReceived();
  }
}
