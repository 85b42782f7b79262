/*
 * Broadcast receiver that, on each broadcast, stores the ID and LOCAL_DOCUMENT_ID extras as the
 * current WCP settings and then opens the activity's panel search.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;

class MainActivity$1 extends BroadcastReceiver {

	final MainActivity activity;

	MainActivity$1(pl.melrito.railsmobile.mrailssmt.activities.MainActivity target) {
		super();
		activity = target;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String idLocal = intent.getStringExtra("ID");
		String localDocumentIdLocal = intent.getStringExtra("LOCAL_DOCUMENT_ID");
		// Both settings are written before openPanelSearch runs; getStringExtra gives null for a
		// missing extra, and that null is what saveSetting receives.
		SettingsManager.saveSetting("currentWCPId", idLocal);
		SettingsManager.saveSetting("currentWCPLocalDocumentId", localDocumentIdLocal);
		activity.openPanelSearch();
	}
}
