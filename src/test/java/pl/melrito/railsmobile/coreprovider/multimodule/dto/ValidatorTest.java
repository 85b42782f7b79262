/*
 * Drives Validator.DocumentValidator against configurations installed through
 * TrainCarBaseActivityTest.install. It checks that permissions follow the configuration's resource
 * flags, that AddMessage numbers messages and returns the next number, and that Init clears
 * messages and rereads permissions after the configuration changes.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.multimodule.activities.TrainCarBaseActivityTest;

@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    @Test
    public void documentValidatorNumbersMessagesAndReadsPermissionsFromConfig() {
        TrainCarBaseActivityTest.install("THLKpdt_enabled");
        Validator.DocumentValidator validator = new Validator.DocumentValidator(RuntimeEnvironment.getApplication());
        assertTrue(validator.CheckFieldPermission(15));
        assertTrue(validator.CheckPermission("THLKpdt_enabled"));
        assertFalse(validator.CheckPermission("NOTValidateSameDestinations"));

        // The first message gets number 1 and the call returns 2; the second gets 2 and returns 3.
        // A null reason is read back as an empty string, and a message with an exception is
        // severe.
        assertEquals(2, validator.AddMessage("Numer", 1, "Brak numeru", null, null));
        assertEquals(3, validator.AddMessage("Data", 2, "Zła data", "format", new IllegalArgumentException("bad date")));
        List<Validator.ValidationMessage> messages = validator.GetMessages();
        assertFalse(messages.get(0).isSevere());
        assertEquals("", messages.get(0).getReason());
        assertTrue(messages.get(1).isSevere());
        assertEquals(2, messages.get(1).getNo());
        assertEquals("bad date", messages.get(1).getExceptionMessage());

        // Init starts over with the current configuration
        TrainCarBaseActivityTest.install();
        // The messages list was fetched before Init; seeing it empty shows that Init clears that
        // same list, and numbering starts again from 1.
        validator.Init();
        assertTrue(messages.isEmpty());
        // Field 15 was allowed only while THLKpdt_enabled was configured, while field 3 is allowed
        // without it.
        assertFalse(validator.CheckFieldPermission(15));
        assertTrue(validator.CheckFieldPermission(3));
        assertEquals(2, validator.AddMessage("Numer", 1, "Brak numeru", null, null));
    }
}
