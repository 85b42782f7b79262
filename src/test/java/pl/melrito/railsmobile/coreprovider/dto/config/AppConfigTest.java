/*
 * Checks how AppConfig builds the fully qualified launch class name from JSON parsed by the
 * project's Gson instance.
 */
package pl.melrito.railsmobile.coreprovider.dto.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;

public class AppConfigTest {

    private static String intent(String json) {
        return GsonHelper.getGson().fromJson(json, AppConfig.class).getIntentWithNamespace();
    }

    @Test
    public void launchClassJoinsPackageAndIntentNameWithOneDot() {
        String app = "\"Application\": {\"Name\": \"DOC\", \"PackageName\": \"pl.melrito.railsmobile.mrailsdoc\", \"DefaultIntentName\": \"activities.MainActivity\"}";
        // A blank IntentName falls back to DefaultIntentName, and a leading dot on IntentName is
        // not doubled, so both cases give package, one dot, then class path.
        assertEquals("pl.melrito.railsmobile.mrailsdoc.activities.MainActivity", intent("{" + app + ", \"IntentName\": \" \"}"));
        assertEquals("pl.melrito.railsmobile.mrailsdoc.activities.R7Activity", intent("{" + app + ", \"IntentName\": \".activities.R7Activity\"}"));
    }
}
