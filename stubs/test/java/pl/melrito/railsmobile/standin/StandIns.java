// Set-up of the stand-ins for the outside programs, run before the application starts: the main
// app's provider and package, the handover settings and the business server, all from sample data.
package pl.melrito.railsmobile.standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper.MRailsEntityTypes;

/**
 * Sample data (a JSON resource, by default sample.json):
 * <pre>
 * {
 *   "provider": { "&lt;Table&gt;": [ { "&lt;Column&gt;": value, ... }, ... ], ... },
 *   "handover": { "currentUser": {...}, "currentConfig": {...}, "apiKey": "...", ... },
 *   "server":   { ...the business server's data, see BusinessServer... }
 * }
 * </pre>
 * provider: rows inserted into the provider's tables by table name (schema: provider/schema.sql),
 *   in file order. A value that is true/false is stored as 1/0; an object or array is stored as
 *   its JSON text (e.g. DetailsContent).
 * handover: one Settings row per key (Id = key, Value, ModifyDate = now); an object is stored as
 *   its JSON text. currentConfig gets ServiceUrl = the server stand-in's URL. No currentUser =
 *   nobody logged in. apiKey is also the key that the server stand-in accepts.
 * server: handed to BusinessServer.setData (times resolved as below).
 * Times: a text "@now", "@now-5d", "@now+2h" (units s, m, h, d) stands for that moment; as a
 *   column or handover value it becomes epoch milliseconds, inside an object or array (JSON text,
 *   server data) it becomes the text "yyyy-MM-dd'T'HH:mm:ss.SSSZ".
 */
public class StandIns {
    public static final String MAIN_APP_PACKAGE = "pl.melrito.railsmobile";
    public static final String DEFAULT_SAMPLE = "sample.json";

    // The provider of the last install; the next install closes its database
    private static MainAppProvider provider;

    private static final Pattern NOW = Pattern.compile("@now(?:([+-]\\d+)([smhd]))?");

    public static MainAppProvider install(Context context) {
        return install(context, DEFAULT_SAMPLE);
    }

    public static MainAppProvider install(Context context, String sampleResource) {
        return install(context, new JsonParser().parse(readResource(sampleResource)).getAsJsonObject());
    }

    /**
     * Registers a new, empty provider under its authority, installs the main app's package, starts
     * the business server (once per JVM) and fills all three from the sample.
     */
    public static MainAppProvider install(Context context, JsonObject sample) {
        if (provider != null)
            provider.shutdown();
        provider = new MainAppProvider();
        ProviderInfo providerInfo = new ProviderInfo();
        providerInfo.authority = MainAppProvider.AUTHORITY;
        providerInfo.packageName = MAIN_APP_PACKAGE;
        provider.attachInfo(context, providerInfo);
        ShadowContentResolver.registerProviderInternal(MainAppProvider.AUTHORITY, provider);

        installMainApp(context);

        BusinessServer server = BusinessServer.get();
        loadRows(provider, object(sample, "provider"));
        JsonObject handover = object(sample, "handover");
        for (Map.Entry<String, JsonElement> setting : handover.entrySet()) {
            JsonElement value = setting.getValue();
            if ("currentConfig".equals(setting.getKey()) && value.isJsonObject()) {
                value = value.deepCopy();
                value.getAsJsonObject().addProperty("ServiceUrl", server.getUrl());
            }
            ContentValues values = new ContentValues(3);
            values.put("Id", setting.getKey());
            putValue(values, "Value", value);
            values.put("ModifyDate", System.currentTimeMillis());
            provider.insert(MRailsEntityTypes.SettingsCode.getUri(), values);
        }
        JsonElement apiKey = handover.get("apiKey");
        server.setData(resolveTimes(object(sample, "server")).getAsJsonObject(), apiKey == null || apiKey.isJsonNull() ? null : apiKey.getAsString());
        return provider;
    }

    /**
     * Installs pl.melrito.railsmobile without activities (so it has no launch intent), which lets
     * createPackageContext(MAIN_APP_PACKAGE, ...) work.
     */
    static void installMainApp(Context context) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = MAIN_APP_PACKAGE;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = MAIN_APP_PACKAGE;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
    }

    static void loadRows(MainAppProvider provider, JsonObject tables) {
        for (Map.Entry<String, JsonElement> table : tables.entrySet()) {
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                ContentValues values = new ContentValues();
                for (Map.Entry<String, JsonElement> column : row.getAsJsonObject().entrySet())
                    putValue(values, column.getKey(), column.getValue());
                provider.insertRow(table.getKey(), values);
            }
        }
    }

    private static void putValue(ContentValues values, String column, JsonElement value) {
        if (value == null || value.isJsonNull()) {
            values.putNull(column);
        } else if (value.isJsonObject() || value.isJsonArray()) {
            values.put(column, resolveTimes(value).toString());
        } else if (value.getAsJsonPrimitive().isBoolean()) {
            values.put(column, value.getAsBoolean() ? 1 : 0);
        } else if (value.getAsJsonPrimitive().isNumber()) {
            Number number = value.getAsNumber();
            if (number.toString().matches("-?\\d+"))
                values.put(column, number.longValue());
            else
                values.put(column, number.doubleValue());
        } else {
            Date time = time(value.getAsString());
            if (time != null)
                values.put(column, time.getTime());
            else
                values.put(column, value.getAsString());
        }
    }

    /**
     * A copy of the element in which each "@now..." text is the moment's date text.
     */
    static JsonElement resolveTimes(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet())
                copy.add(member.getKey(), resolveTimes(member.getValue()));
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray())
                copy.add(resolveTimes(item));
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Date time = time(element.getAsString());
            if (time != null)
                return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(time));
        }
        return element;
    }

    /**
     * The moment that a "@now[+-N(s|m|h|d)]" text stands for, or null for any other text.
     */
    private static Date time(String text) {
        Matcher matcher = NOW.matcher(text);
        if (!matcher.matches())
            return null;
        long offset = 0;
        if (matcher.group(1) != null) {
            long unit = "s".equals(matcher.group(2)) ? 1000L
                    : "m".equals(matcher.group(2)) ? 60_000L
                    : "h".equals(matcher.group(2)) ? 3_600_000L : 86_400_000L;
            offset = Long.parseLong(matcher.group(1)) * unit;
        }
        return new Date(System.currentTimeMillis() + offset);
    }

    private static JsonObject object(JsonObject parent, String name) {
        JsonElement element = parent.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    static String readResource(String name) {
        try (InputStream in = StandIns.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null)
                throw new IllegalStateException("Missing resource " + name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + name, e);
        }
    }
}
