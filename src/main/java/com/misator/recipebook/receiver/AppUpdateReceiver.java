package com.misator.recipebook.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.misator.recipebook.model.entity.home.HomeUpdateCheck;

import io.realm.Realm;

public class AppUpdateReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Uri data = intent.getData();
		// Acts only when the data URI is exactly "package:" plus this app's own package name;
		// broadcasts about other packages are ignored.
		if (data != null && (data.toString().equals("package:" + context.getPackageName()))) {
			Realm realm = Realm.getDefaultInstance();
			try {
				realm.executeTransaction(new Realm.Transaction() {
					@Override
					public void execute(Realm realm) {
						HomeUpdateCheck check = realm.where(HomeUpdateCheck.class)
								.findFirst();
						// With no stored check row there is nothing to reset.
						if (check != null)
							check.setUpdatedDate("");
					}
				});
			} finally {
				realm.close();
			}
		}
	}
}
