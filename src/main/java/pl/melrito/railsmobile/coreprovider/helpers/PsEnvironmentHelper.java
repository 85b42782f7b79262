package pl.melrito.railsmobile.coreprovider.helpers;

import java.io.File;

public class PsEnvironmentHelper {

    /**
     * mkdir creates only the last folder, so the directory exists afterwards only if mRails
     * already existed.
     */
    public static File getScreenRecordsDir(){
        File screenRecordsDir = new File(ContextHelper.getAppContext().getFilesDir() + "/mRails/screenrecords");

        if( !screenRecordsDir.exists() )
            screenRecordsDir.mkdir();

        return  screenRecordsDir;
    }
}
