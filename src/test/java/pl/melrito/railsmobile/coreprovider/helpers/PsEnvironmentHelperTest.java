/*
 * Checks that getScreenRecordsDir returns mRails/screenrecords under the app's files directory and
 * that the directory exists after the call.
 */
package pl.melrito.railsmobile.coreprovider.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PsEnvironmentHelperTest {

    @Test
    public void screenRecordsDirIsMadeInTheAppsFiles() {
        File dir = PsEnvironmentHelper.getScreenRecordsDir();
        // isDirectory shows the call creates the folder, not only the path.
        assertTrue(dir.isDirectory());
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "mRails/screenrecords"), dir);
    }
}
