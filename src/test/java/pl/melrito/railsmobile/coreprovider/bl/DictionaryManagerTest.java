/*
 * Checks DictionaryManager's lookups against fixed tables from dictionaries.json merged into the
 * default sample: locomotives, train cars, stations, workers, key/value dictionaries, defects,
 * products, schedules with their routes, and stored download files. Name and number patterns use %
 * for any run of characters, and most tests project the results to ids or names with map so that
 * one equals checks both content and order. Because the data are installed again before each test,
 * each test starts from the same tables.
 */
package pl.melrito.railsmobile.coreprovider.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.DownloadFile;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainSchedule;
import pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.PanelStation;
import pl.melrito.railsmobile.standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class DictionaryManagerTest {

    /**
     * Reads a JSON object from a test classpath resource as UTF-8, so the Polish names arrive
     * intact.
     */
    private static JsonObject read(String resource) {
        return new JsonParser().parse(new InputStreamReader(DictionaryManagerTest.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Projects each item to a string key so a whole result list can be compared at once, order
     * included.
     */
    private static <T> List<String> map(List<T> items, Function<T, String> key) {
        List<String> keys = new ArrayList<>();
        for (T item : items)
            keys.add(key.apply(item));
        return keys;
    }

    /**
     * The default sample with the dictionary tables of dictionaries.json in place of its own.
     */
    @Before
    public void installDictionaries() {
        JsonObject sample = read(StandIns.DEFAULT_SAMPLE);
        // Each top-level table of dictionaries.json replaces the table of the same name under
        // provider; tables it does not name keep the sample's rows.
        for (Map.Entry<String, JsonElement> table : read("dictionaries.json").entrySet())
            sample.getAsJsonObject("provider").add(table.getKey(), table.getValue());
        // Runs before every test, so a change one test makes to the tables does not carry over to
        // the next.
        StandIns.install(RuntimeEnvironment.getApplication(), sample);
    }

    @Test
    public void locomotivesByNumberSeriesOwnAndIdCarryTheirSeriesName() {
        // The pattern does not match locomotive 501's number, ET22-1001, yet still finds it, and
        // the result carries the name of its series.
        List<Locomotive> byIdentification = DictionaryManager.findLocomotives("%160 001%", null, true);
        assertEquals(List.of("501"), map(byIdentification, Locomotive::getId));
        assertEquals("Lokomotywa elektryczna ET22", byIdentification.get(0).getSeriesName());
        assertEquals(List.of("ET22-1001", "SM42-2001"), map(DictionaryManager.findLocomotives(null, null, true), Locomotive::getNo));
        // The fourth argument narrows the two locomotives down to ET22-1001.
        assertEquals(List.of("ET22-1001"), map(DictionaryManager.findLocomotives(null, null, true, true), Locomotive::getNo));
        assertEquals("SM42-2001", DictionaryManager.findLocomotiveById("502").getNo());
        assertEquals("Lokomotywa elektryczna ET22", DictionaryManager.findLocomotive("ET22-1001").getSeriesName());
        // A null number gives an empty Locomotive rather than null, unlike findTrainCarByNo, which
        // returns null when nothing matches.
        assertNull(DictionaryManager.findLocomotive(null).getId());
    }

    @Test
    public void trainCarsByNumberSeriesAndIds() {
        assertEquals(List.of("701", "702"), map(DictionaryManager.findTrainCars("31 51%", null, true), t -> t.getId()));
        assertEquals(List.of("703"), map(DictionaryManager.findTrainCars(null, "Sgs", null), t -> t.getId()));
        assertEquals(List.of("701"), map(DictionaryManager.findTrainCars(null, null, true, true), t -> t.getId()));
        assertEquals("702", DictionaryManager.findTrainCarByNo("31 51 5358 002-9").getId());
        assertNull(DictionaryManager.findTrainCarByNo("00"));
        // Results follow the dictionary's order, not the order of the ids asked for: 703, 701
        // gives 701, 703.
        assertEquals(List.of("701", "703"), map(DictionaryManager.findTrainCarsByIds(new String[]{"703", "701"}), t -> t.getId()));
    }

    @Test
    public void stationsByNameOrCodeWarnWhenTheCodeIsMissingOrShared() {
        assertEquals(List.of("Gdynia Główna", "Gdynia Port"), map(DictionaryManager.findStations("Gdynia%", null, null, true), s -> s.getName()));
        assertEquals(List.of("Katowice Towarowa"), map(DictionaryManager.findStations("Kat%", DictionaryManager.StationCode.SlkCode, "KTW", true), s -> s.getName()));
        // Two codes give three stations, because a code shared by several stations returns all of
        // them.
        assertEquals(List.of("101", "103", "104"), map(DictionaryManager.findStationsByCodes(new String[]{"GDP", "KTW"}, DictionaryManager.StationCode.SlkCode), s -> s.getId()));

        // An unknown code returns null and shows a toast that names the code.
        assertNull(DictionaryManager.findStationByCode(DictionaryManager.StationCode.SlkCode, "XYZ"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("XYZ"));
        assertEquals("Katowice", DictionaryManager.findStationByCode(DictionaryManager.StationCode.SlkCode, "KTW").getName());
        // The second toast comes from KTW, which Katowice and Katowice Towarowa share; the lookup
        // warns but still returns a station.
        assertEquals(2, ShadowToast.shownToastCount());

        // With SearchDEStations the name also matches the German code
        JsonObject config = read(StandIns.DEFAULT_SAMPLE).getAsJsonObject("handover").getAsJsonObject("currentConfig");
        // Adding the SearchDEStations flag to the saved config makes name searches look at the
        // German code as well.
        config.getAsJsonArray("Resources").add("SearchDEStations");
        SettingsManager.saveSetting("currentConfig", config.toString());
        assertEquals(List.of("Gdynia Port"), map(DictionaryManager.findStations("GDYP", null, null, true), s -> s.getName()));
    }

    @Test
    public void workersByEitherNameOrderAndAuthority() {
        List<Integer> drivers = List.of(1, 2);
        assertEquals(List.of("11"), map(DictionaryManager.findWorkers("Jan Kowalski", drivers, true), w -> w.getId()));
        // First and last name are matched in either order.
        assertEquals(List.of("11"), map(DictionaryManager.findWorkers("Kowalski Jan", drivers, true), w -> w.getId()));
        assertEquals(List.of(), DictionaryManager.findWorkers("Nowak", drivers, true));
        // The worker missed with types 1 and 2 is found once type 4 is allowed, so the type list
        // limits the search.
        assertEquals(List.of("12"), map(DictionaryManager.findWorkers("Nowak", List.of(4), true), w -> w.getId()));
        // With type 8 in the list, worker 13 matches too; results still come in id order.
        assertEquals(List.of("11", "13"), map(DictionaryManager.findWorkers("Jan", List.of(1, 8, 2), true), w -> w.getId()));
        assertEquals("Nowak", DictionaryManager.findWorkerById("12").getLastName());
        assertNull(DictionaryManager.findWorkerById("14"));
    }

    @Test
    public void dictionariesByTypeAndKey() {
        assertEquals(List.of("WCPWorkTimeTypesByAction"), map(DictionaryManager.findDictionaries("HTMP", null, true), d -> d.getKey()));
        // The value comes back as the raw stored JSON text, not parsed.
        assertEquals("{\"R7StartWCPWorkTimeCode\": \"JAZDA\"}", DictionaryManager.findDictionary("HTMP", "WCPWorkTimeTypesByAction").getValue());
        assertNull(DictionaryManager.findDictionary("HTMP", "WCPWorkTimeTypesByPanel"));
        assertEquals("[{\"Id\": 5, \"Name\": \"MANEWRY\"}]", DictionaryManager.getMdSmtContent());
    }

    @Test
    public void defectsOfATypeAndTheirLocations() {
        // Two type-1 defects share the location Wózek, so the name repeats here, while
        // findCodesByType returns each location once.
        assertEquals(List.of("Wózek", "Wózek"), map(DictionaryManager.findDefects(1, true, true, null), d -> d.getLocationName()));
        assertEquals(List.of("Pantograf"), map(DictionaryManager.findDefects(1, true, null, "Pantograf"), d -> d.getLocationName()));
        List<String> codes = Arrays.asList(DictionaryManager.findCodesByType(1, true));
        assertEquals(2, codes.size());
        assertTrue(codes.containsAll(List.of("Wózek", "Pantograf")));
        // With false the same type gives a different set of codes, here only Hamulec.
        assertEquals(List.of("Hamulec"), Arrays.asList(DictionaryManager.findCodesByType(1, false)));
    }

    @Test
    public void productsByNameOrNhmAndByThePanelsIds() {
        assertEquals(List.of("Koks", "Kruszywo"), map(DictionaryManager.findProducts("K%", true), p -> p.getName()));
        // The same pattern argument is also matched against the NHM code, so 2704% finds Koks.
        assertEquals(List.of("Koks"), map(DictionaryManager.findProducts("2704%", true), p -> p.getName()));
        // Only products with the given ids are searched; % lets any name through.
        assertEquals(List.of("Koks"), map(DictionaryManager.findProductsByIds("%", new String[]{"P2"}), p -> p.getName()));
    }

    @Test
    public void schedulesAndRoutesGiveThePanelStationsOfATrainDay() {
        // The route visits GDP twice, at routes 1 and 3.
        String json = "{\"TrainScheduleDayId\": 77, \"TrainNo\": \"64123\", \"Date\": \"2026-03-14T00:00:00.000+0100\", \"TrainRoutes\": ["
                + "{\"Id\": 1, \"TrainScheduleDayId\": 77, \"StopStationId\": \"GDP\", \"StopStationName\": \"Gdynia Port\"},"
                + "{\"Id\": 2, \"TrainScheduleDayId\": 77, \"StopStationId\": \"KTW\", \"StopStationName\": \"Katowice Towarowa\"},"
                + "{\"Id\": 3, \"TrainScheduleDayId\": 77, \"StopStationId\": \"GDP\", \"StopStationName\": \"Gdynia Port\"}]}";
        TrainSchedule schedule = GsonHelper.getGson().fromJson(json, TrainSchedule.class);
        // saveTrainSchedule returns the generated id, which the schedules found below must carry.
        Integer id = DictionaryManager.saveTrainSchedule(schedule);
        DictionaryManager.saveTrainRoutes(schedule.getTrainRoutes());

        List<TrainSchedule> found = DictionaryManager.findTrainSchedules("64123", schedule.getDate());
        assertEquals(List.of(String.valueOf(id)), map(found, s -> String.valueOf(s.getId())));
        // The same train on another date finds nothing, so the date is part of the match.
        assertEquals(List.of(), DictionaryManager.findTrainSchedules("64123", new Date()));
        List<PanelStation> stations = DictionaryManager.findPanelStations("64123", schedule.getDate());
        // Panel stations list each stop station once: the second GDP stop (route 3) does not
        // appear again.
        assertEquals(List.of("1 Gdynia Port GDP", "2 Katowice Towarowa KTW"), map(stations, s -> s.getId() + " " + s.getName() + " " + s.getSlkCode()));

        // Deleting by the day's id removes every route of that day.
        DictionaryManager.deleteTrainRoutesByDay(77);
        assertEquals(List.of(), DictionaryManager.findTrainRoutesByDay(77));
    }

    @Test
    public void locomotiveSyncIsBroadcastToTheSuite() {
        DictionaryManager.broadcastLocomotiveSync();
        assertEquals("pl.melrito.railsmobile.synch.locomotive", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void downloadFileIsRecordedOncePerTypeFileAndDocumentName() {
        // A record is identified by type, file type, file name and document name: the second save
        // replaces the first (only /new/64123.pdf stays), and the third differs only in document
        // name, so it is kept as well.
        DictionaryManager.saveDownloadFile(new DownloadFile("RUT", "TrainSchedule", new Date(1000), "64123.pdf", "application/pdf", "/old/64123.pdf", "u", "64123 Gdynia", "77"));
        DictionaryManager.saveDownloadFile(new DownloadFile("RUT", "TrainSchedule", new Date(2000), "64123.pdf", "application/pdf", "/new/64123.pdf", "u", "64123 Gdynia", "77"));
        DictionaryManager.saveDownloadFile(new DownloadFile("RUT", "TrainSchedule", new Date(3000), "64123.pdf", "application/pdf", "/other/64123.pdf", "u", "64123 Katowice", "78"));
        // A file without a document name is stored once too
        DictionaryManager.saveDownloadFile(new DownloadFile("RUT", "TrainSchedule", new Date(4000), "64125.pdf", "application/pdf", "/old/64125.pdf", "u", "", "79"));
        // An empty document name still counts as part of the identity, so this save replaces the
        // /old/64125.pdf record.
        DictionaryManager.saveDownloadFile(new DownloadFile("RUT", "TrainSchedule", new Date(5000), "64125.pdf", "application/pdf", "/new/64125.pdf", "u", "", "79"));

        // With both filters null, every stored file is listed.
        List<DownloadFile> files = ContentResolverHelper.findDownloadFiles(null, null);
        assertEquals(List.of("/new/64123.pdf", "/other/64123.pdf", "/new/64125.pdf"), map(files, f -> f.getFilePath()));
    }
}
