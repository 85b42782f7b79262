/*
 * Checks how SettingsManager reads settings by their age and by their format. Rows are written
 * straight into the settings content provider so a test can set ModifyDate itself. The second test
 * goes through saveSetting and deleteSetting instead.
 */
package pl.melrito.railsmobile.coreprovider.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.melrito.railsmobile.coreprovider.helpers.DateHelpers;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.Panel;

@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {

    /**
     * A null modifyDate stores a row with no modification date, which is used below to show that
     * an undated setting is read as current.
     */
    private static void storeSetting(String id, String value, Long modifyDate) {
        ContentValues values = new ContentValues();
        values.put("Id", id);
        values.put("Value", value);
        values.put("ModifyDate", modifyDate);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://pl.melrito.railsmobile.provider/settings"), values);
    }

    @Test
    public void settingOlderThanTwelveHoursCountsAsMissingButStaysReadableById() {
        // Thirteen hours is past the twelve-hour limit, so getSettingValue gives null while
        // findValueById still returns the stored value.
        storeSetting("currentR7Id", "4242", DateHelpers.addHours(DateHelpers.now(), -13).getTime());
        assertNull(SettingsManager.getSettingValue("currentR7Id"));
        assertEquals("4242", SettingsManager.findValueById("currentR7Id"));

        // Reusing the Id replaces the value read back. At eleven hours old the setting is inside
        // the limit again.
        storeSetting("currentR7Id", "4243", DateHelpers.addHours(DateHelpers.now(), -11).getTime());
        assertEquals("4243", SettingsManager.getSettingValue("currentR7Id"));

        storeSetting("currentR7Id", "4244", null);
        assertEquals("4244", SettingsManager.getSettingValue("currentR7Id"));
    }

    @Test
    public void settingAsParsesJsonAndTreatsEmptyOrDeletedAsMissing() {
        SettingsManager.saveSetting("currentPanel", "{\"Id\": 7002, \"FromStationName\": \"Gdynia Port\"}");
        Panel panel = SettingsManager.getSettingAs("currentPanel", Panel.class);
        assertEquals(7002, panel.getId());
        assertEquals("Gdynia Port", panel.getFromStationName());

        // An empty stored string gives no panel, the same result as a deleted setting.
        SettingsManager.saveSetting("currentPanel", "");
        assertNull(SettingsManager.getSettingAs("currentPanel", Panel.class));

        SettingsManager.deleteSetting("currentPanel");
        assertNull(SettingsManager.getSettingAs("currentPanel", Panel.class));
        assertNull(SettingsManager.findValueById("currentPanel"));
    }
}
