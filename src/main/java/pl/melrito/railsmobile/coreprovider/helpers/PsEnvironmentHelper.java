/*
 * Returns the mRails/screenrecords folder under the app's internal files directory, creating it
 * and any missing parents first.
 */
package pl.melrito.railsmobile.coreprovider.helpers;

import java.io.File;

public class PsEnvironmentHelper {

    public static File getScreenRecordsDir(){
        File screenRecordsDir = new File(ContextHelper.getAppContext().getFilesDir() + "/mRails/screenrecords");

        if( !screenRecordsDir.exists() )
            screenRecordsDir.mkdirs();

        return  screenRecordsDir;
    }
}
