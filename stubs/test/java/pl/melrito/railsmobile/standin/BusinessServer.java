// Stand-in for the business server: a small HTTP server on 127.0.0.1 (ephemeral port) speaking the
// GET Info / GET File protocol of CONTRACTS.md, each answer computed from the data it was given.
package pl.melrito.railsmobile.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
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
 *               "trainCars":   { "&lt;train car No&gt;": statusId, ... } }
 * </pre>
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

    // (module + "/" + infoType) -> its answer; a later answer is one more put in the constructor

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
        BiFunction<JsonObject, String, String> text = (object, member) ->
                object.get(member) == null || object.get(member).isJsonNull() ? null : object.get(member).getAsString();
        JsonObject params = GsonHelper.getGson().fromJson(parameters, JsonObject.class);
        String no = text.apply(params, "No");
        String junction = text.apply(params, "JunctionStationId");
        JsonArray found = new JsonArray();
        JsonElement notes = data.get("consignmentNotes");
        if (notes != null && notes.isJsonArray()) {
            for (JsonElement note : notes.getAsJsonArray()) {
                JsonObject n = note.getAsJsonObject();
                if (String.valueOf(text.apply(n, "No")).contains(no == null ? "" : no)
                        && (junction == null || junction.equals(text.apply(n, "FromStationId")) || junction.equals(text.apply(n, "ToStationId"))))
                    found.add(n);
            }
        }
        return found;
    }
}
