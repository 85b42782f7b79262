// Stand-in for the business server: a small HTTP server on 127.0.0.1 (ephemeral port) speaking the
// GET Info (ApiInfoInterface) / GET File protocol, each answer computed from the data it was given.
package pl.melrito.railsmobile.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.FindKPDTParams;
import pl.melrito.railsmobile.mrailssmt.dto.GetSmtStatusesParams;
import pl.melrito.railsmobile.mrailssmt.dto.StatusInfo;

/**
 * Started once, on the first get() (once per JVM, as long as the tests share one Robolectric
 * sandbox, where its statics live); setData replaces its data and API key. The data is a JSON
 * object with one member per kind of answer:
 * <pre>
 * "statuses": { "workers":     { "&lt;login&gt;": statusId, ... },
 *               "locomotives": { "&lt;locomotive Id&gt;": statusId, ... },
 *               "documents":   { "&lt;R7 document LocalId&gt;": statusId, ... },
 *               "trainCars":   { "&lt;train car No&gt;": statusId, ... } },
 * "r7Documents": [ { "DocumentNo", "PanelId", "Creator", "TrainCarCount" }, ... ],
 * "panels":      [ { "Id", "FromStationId", "FromStationName", "PanelDetails": [ { "Id", "TrainNo",
 *                    "TrainScheduleDayId", "JunctionStationId", "JunctionStationName",
 *                    "JunctionToStationId", "Locomotives", "Driver1".."Driver4", "Auditor1",
 *                    "Auditor2", "Manager1", ... }, ... ] }, ... ],
 * "schedules":   [ { "Id", "PanelId", "TrainScheduleDayId", "TrainNo", "Date", "SkrjId", "FileName",
 *                    "TrainString", "TrainRoutes": [ { "Id", "TrainScheduleDayId", "StopStationId",
 *                    "StopStationName" }, ... ] }, ... ],
 * "kpdt":        [ { "KpdtId", "KpdtNo", "WorkerId", "WorkerFullName", "StartDate", "EndDate",
 *                    "SessionId", "PanelNo", "StatusId" }, ... ],
 * "consignmentNotes": [ { "Id", "No", "IsGenerate", "FromStationId", "FromStationName",
 *                    "ToStationId", "ToStationName", "PanelId" }, ... ]
 * </pre>
 * A panel's stations are the stops of its schedules' routes; a KPDT matches a search when each
 * sent criterion holds (worker, number, panel number, status, and its time overlapping the dates).
 * Each (module, infoType) is answered by one function of the data and the parameters text; an
 * Info answer's result travels as Data of the GenericResponse envelope, a File answer's bytes as
 * the body.
 */
public class BusinessServer {

    interface InfoAnswer {
        Object answer(JsonObject data, String parameters);
    }

    interface FileAnswer {
        byte[] answer(JsonObject data, String parameters);
    }

    private static BusinessServer instance;

    // (module + "/" + infoType) -> its answer

    private final Map<String, InfoAnswer> infoAnswers = new HashMap<>();
    private final Map<String, FileAnswer> fileAnswers = new HashMap<>();
    private final HttpServer http;
    private volatile JsonObject data = new JsonObject();
    private volatile String apiKey;

    public static synchronized BusinessServer get() {
        if (instance == null) {
            try {
                instance = new BusinessServer();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot start the business server stand-in", e);
            }
        }
        return instance;
    }

    private BusinessServer() throws IOException {
        infoAnswers.put("SMT/GetStatuses", BusinessServer::getStatuses);
        infoAnswers.put("DOC/FindConsignmentNotes", BusinessServer::findConsignmentNotes);
        infoAnswers.put("DOC/CheckR7DocForPanel", BusinessServer::checkR7DocForPanel);
        infoAnswers.put("DOC/FindPanelDetails", BusinessServer::findPanelDetails);
        infoAnswers.put("DOC/FindStationsForPanel", BusinessServer::findStationsForPanel);
        infoAnswers.put("WCP/FindKPDT", BusinessServer::findKpdt);
        infoAnswers.put("RUT/TrainScheduleWithTrainRoute", BusinessServer::trainScheduleWithTrainRoute);
        infoAnswers.put("RUT/TrainSchedulesWithTrainRouteForPanel", BusinessServer::trainSchedulesWithTrainRouteForPanel);
        fileAnswers.put("RUT/TrainSchedulePdf", BusinessServer::trainSchedulePdf);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/Info", this::info);
        http.createContext("/File", this::file);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "business-server-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /**
     * The service URL, ending in "/".
     */
    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Replaces the data and the API key that the Authorization-Token header must carry (null: no
     * header).
     */
    public void setData(JsonObject data, String apiKey) {
        this.data = data;
        this.apiKey = apiKey;
    }

    private void info(HttpExchange exchange) throws IOException {
        JsonObject response = new JsonObject();
        int code = 200;
        Map<String, String> query = query(exchange);
        InfoAnswer answer = infoAnswers.get(query.get("module") + "/" + query.get("infoType"));
        if (!Objects.equals(apiKey, exchange.getRequestHeaders().getFirst("Authorization-Token"))) {
            code = 401;
            response.addProperty("IsSuccess", false);
            response.addProperty("Message", "Unauthorized");
        } else if (answer == null) {
            response.addProperty("IsSuccess", false);
            response.addProperty("Message", "Unknown info " + query.get("module") + "/" + query.get("infoType"));
        } else {
            try {
                JsonElement result = GsonHelper.getGson().toJsonTree(answer.answer(data, query.get("parameters")));
                response.addProperty("IsSuccess", true);
                response.add("Data", result);
            } catch (RuntimeException e) {
                response.addProperty("IsSuccess", false);
                response.addProperty("Message", "Bad parameters: " + query.get("parameters"));
                response.addProperty("ExceptionMessage", e.toString());
            }
        }
        send(exchange, code, "application/json; charset=utf-8", response.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        FileAnswer answer = fileAnswers.get(query.get("module") + "/" + query.get("infoType"));
        byte[] body = answer == null ? null : answer.answer(data, query.get("parameters"));
        if (body == null)
            send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
        else
            send(exchange, 200, "application/octet-stream", body);
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> result = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null)
            return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            result.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return result;
    }

    /**
     * The status that data's "statuses" map (workers, locomotives...) gives the id, or 0.
     */
    private static int statusOf(JsonObject data, String map, String id) {
        JsonElement statuses = data.get("statuses");
        if (id == null || statuses == null || !statuses.isJsonObject())
            return 0;
        JsonElement byId = statuses.getAsJsonObject().get(map);
        if (byId == null || !byId.isJsonObject())
            return 0;
        JsonElement status = byId.getAsJsonObject().get(id);
        return status == null || status.isJsonNull() ? 0 : status.getAsInt();
    }

    /**
     * SMT/GetStatuses: the statuses of exactly the worker, locomotive, document and train cars sent
     * (GetSmtStatusesParams); an object with no status gets none (0). The train cars share one
     * status: that of the sent cars that have one, when they all have the same; TrainCarsIds lists
     * those cars.
     */
    static Object getStatuses(JsonObject data, String parameters) {
        GetSmtStatusesParams params = GsonHelper.getGson().fromJson(parameters, GetSmtStatusesParams.class);
        StatusInfo info = new StatusInfo();
        info.setWorkerId(params.getWorker());
        info.setWorkerStatus(statusOf(data, "workers", params.getWorker()));
        info.setLocomotiveId(params.getLocomotive());
        info.setLocomotiveStatus(statusOf(data, "locomotives", params.getLocomotive()));
        info.setDocumentId(params.getDocument());
        info.setDocumentStatus(statusOf(data, "documents", params.getDocument()));

        if (params.getTraincarIds() != null) {
            List<String> cars = new ArrayList<>();
            int carsStatus = 0;
            boolean shared = true;
            for (String car : params.getTraincarIds()) {
                int status = statusOf(data, "trainCars", car);
                if (status != 0) {
                    shared &= cars.isEmpty() || status == carsStatus;
                    carsStatus = status;
                    cars.add(car);
                }
            }
            info.setTraincarsStatus(shared ? carsStatus : 0);
            info.setTrainCarsIds(cars.toArray(new String[0]));
        }
        return info;
    }

    /**
     * DOC/FindConsignmentNotes: the notes of data's "consignmentNotes" array (objects with Id, No,
     * IsGenerate, FromStationId, FromStationName, ToStationId, ToStationName, PanelId) whose No
     * contains the sent No, and, when a JunctionStationId is sent, that start or end there.
     */
    static Object findConsignmentNotes(JsonObject data, String parameters) {
        JsonObject params = GsonHelper.getGson().fromJson(parameters, JsonObject.class);
        String no = text(params, "No");
        String junction = text(params, "JunctionStationId");
        JsonArray found = new JsonArray();
        JsonElement notes = data.get("consignmentNotes");
        if (notes != null && notes.isJsonArray()) {
            for (JsonElement note : notes.getAsJsonArray()) {
                JsonObject n = note.getAsJsonObject();
                if (String.valueOf(text(n, "No")).contains(no == null ? "" : no)
                        && (junction == null || junction.equals(text(n, "FromStationId")) || junction.equals(text(n, "ToStationId"))))
                    found.add(n);
            }
        }
        return found;
    }

    /**
     * The items of data's array member that have the given member equal to value (compared as
     * text).
     */
    private static List<JsonObject> itemsWith(JsonObject data, String array, String member, String value) {
        List<JsonObject> items = new ArrayList<>();
        JsonElement all = data.get(array);
        if (all != null && all.isJsonArray()) {
            for (JsonElement item : all.getAsJsonArray()) {
                JsonElement field = item.getAsJsonObject().get(member);
                if (field != null && !field.isJsonNull() && field.getAsString().equals(value))
                    items.add(item.getAsJsonObject());
            }
        }
        return items;
    }

    private static String text(JsonObject item, String member) {
        JsonElement field = item.get(member);
        return field == null || field.isJsonNull() ? null : field.getAsString();
    }

    /**
     * DOC/CheckR7DocForPanel: the first R7 document of the sent PanelId (FindR7DocsParams), or
     * nothing.
     */
    static Object checkR7DocForPanel(JsonObject data, String parameters) {
        String panelId = new JsonParser().parse(parameters).getAsJsonObject().get("PanelId").getAsString();
        List<JsonObject> documents = itemsWith(data, "r7Documents", "PanelId", panelId);
        return documents.isEmpty() ? null : documents.get(0);
    }

    /**
     * DOC/FindPanelDetails: the details of the panel whose id is the parameters text (none for an
     * unknown panel).
     */
    static Object findPanelDetails(JsonObject data, String parameters) {
        List<JsonObject> panels = itemsWith(data, "panels", "Id", String.valueOf(Integer.parseInt(parameters)));
        JsonElement details = panels.isEmpty() ? null : panels.get(0).get("PanelDetails");
        return details != null ? details : new JsonArray();
    }

    /**
     * DOC/FindStationsForPanel: HasSchedule when the panel (the parameters text) has schedules,
     * and the stops of their routes, each station once, as PanelStation.
     */
    static Object findStationsForPanel(JsonObject data, String parameters) {
        List<JsonObject> schedules = itemsWith(data, "schedules", "PanelId", String.valueOf(Integer.parseInt(parameters)));
        JsonArray stations = new JsonArray();
        List<String> codes = new ArrayList<>();
        for (JsonObject schedule : schedules) {
            for (JsonElement route : schedule.getAsJsonArray("TrainRoutes")) {
                String code = text(route.getAsJsonObject(), "StopStationId");
                if (codes.contains(code))
                    continue;
                codes.add(code);
                JsonObject station = new JsonObject();
                station.addProperty("Id", text(route.getAsJsonObject(), "Id"));
                station.addProperty("Name", text(route.getAsJsonObject(), "StopStationName"));
                station.addProperty("SlkCode", code);
                station.addProperty("IsWorkPoint", false);
                stations.add(station);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("HasSchedule", !schedules.isEmpty());
        result.add("Stations", stations);
        return result;
    }

    /**
     * WCP/FindKPDT: the KPDT that match every criterion sent (FindKPDTParams; an empty text sends
     * none): WorkerId, KpdtNo, PanelNo, StatusId, and StartDate..EndDate overlapping the KPDT's
     * own times.
     */
    static Object findKpdt(JsonObject data, String parameters) {
        FindKPDTParams params = GsonHelper.getGson().fromJson(parameters, FindKPDTParams.class);
        JsonArray found = new JsonArray();
        JsonElement all = data.get("kpdt");
        for (JsonElement element : all != null && all.isJsonArray() ? all.getAsJsonArray() : new JsonArray()) {
            JsonObject kpdt = element.getAsJsonObject();
            Date start = GsonHelper.getGson().fromJson(kpdt.get("StartDate"), Date.class);
            Date end = GsonHelper.getGson().fromJson(kpdt.get("EndDate"), Date.class);
            if (matches(params.workerId, text(kpdt, "WorkerId")) && matches(params.kpdtNo, text(kpdt, "KpdtNo"))
                    && matches(params.panelNo, text(kpdt, "PanelNo"))
                    && (params.statusId == null || Arrays.asList(params.statusId).contains(kpdt.get("StatusId").getAsInt()))
                    && (params.endDate == null || start == null || !start.after(params.endDate))
                    && (params.startDate == null || end == null || !end.before(params.startDate)))
                found.add(kpdt);
        }
        JsonObject result = new JsonObject();
        result.add("KpdtDocuments", found);
        return result;
    }

    private static boolean matches(String criterion, String value) {
        return criterion == null || criterion.isEmpty() || criterion.equals(value);
    }

    /**
     * RUT/TrainScheduleWithTrainRoute: the schedule (with its routes) of the day id sent, or
     * nothing.
     */
    static Object trainScheduleWithTrainRoute(JsonObject data, String parameters) {
        List<JsonObject> schedules = itemsWith(data, "schedules", "TrainScheduleDayId", String.valueOf(Integer.parseInt(parameters)));
        return schedules.isEmpty() ? null : schedules.get(0);
    }

    /**
     * RUT/TrainSchedulesWithTrainRouteForPanel: the schedules (with their routes) of the panel id
     * sent.
     */
    static Object trainSchedulesWithTrainRouteForPanel(JsonObject data, String parameters) {
        return itemsWith(data, "schedules", "PanelId", String.valueOf(Integer.parseInt(parameters)));
    }

    /**
     * File RUT/TrainSchedulePdf: a one-page PDF showing the train string (or number) of the
     * schedule of the day id sent; no file for an unknown day.
     */
    static byte[] trainSchedulePdf(JsonObject data, String parameters) {
        List<JsonObject> schedules = itemsWith(data, "schedules", "TrainScheduleDayId", parameters);
        if (schedules.isEmpty())
            return null;
        String train = text(schedules.get(0), "TrainString") != null ? text(schedules.get(0), "TrainString") : text(schedules.get(0), "TrainNo");
        String content = "BT /F1 14 Tf 40 780 Td (" + train.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
