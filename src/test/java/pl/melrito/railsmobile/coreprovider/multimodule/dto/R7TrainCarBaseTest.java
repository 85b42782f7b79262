/*
 * Checks R7TrainCarBase's derived values: getIsValid stays false while length or axle count is
 * unset, even with every other field filled, and a null weight adds nothing to getGrossWeight.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class R7TrainCarBaseTest {

    @Test
    public void unsetLengthOrAxleCountMakesTheRowInvalidAndAnUnsetWeightAddsNothingToTheGross() {
        R7TrainCarBase car = new R7TrainCarBase();
        car.setNo("31 51 5350 123-6");
        car.setWeight(25.5);
        car.setCargoWeight(40.0);
        car.setBrakeWeight(58.0);
        car.setSeries("Eanos");
        car.setCountryCode("51");
        car.setBrakeType("G");
        assertFalse(car.getIsValid());
        car.setLength(15.74);
        // Length is now set, but the axle count is still unset, so the row stays invalid.
        assertFalse(car.getIsValid());

        car.setWeight(null);
        // With weight null the gross weight is the 40.0 of cargo alone, with zero tolerance.
        assertEquals(40.0, car.getGrossWeight(), 0.0);
    }
}
