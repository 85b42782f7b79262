/*
 * Thin wrappers over Android's Log that prefix every tag with psmrails_, so a tag of saveDocument
 * becomes psmrails_saveDocument.
 */
package pl.melrito.railsmobile.coreprovider.helpers;

import android.util.Log;

public class PsLog {

    private static final String TAG_PREFIX = "psmrails_";

    public static int debug(String tag, String msg) {
        return Log.d(TAG_PREFIX+tag,msg);
    }

    public static int info(String tag, String msg) {
        return Log.i(TAG_PREFIX+tag,msg);
    }

}
