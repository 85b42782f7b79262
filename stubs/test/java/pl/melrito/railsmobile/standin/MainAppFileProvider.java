// Stand-in for the main app's file provider (authority pl.melrito.railsmobile.fileprovider): its
// declaration in the main app's package and the paths XML that its meta-data names.
package pl.melrito.railsmobile.standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Xml;

import org.robolectric.shadows.ShadowPackageManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.StringReader;
import java.lang.reflect.Proxy;

/**
 * FileProvider.getUriForFile finds the provider by its authority and reads its roots from the XML
 * resource that the meta-data android.support.FILE_PROVIDER_PATHS names, in the resources of the
 * provider's package. The main app has no resources here, so install gives it resources that hold
 * just that XML. Its one root is the device root: here the main app's external files dirs (the
 * download folders) lie in a temporary folder of each test, outside the external storage
 * directory, and FileProvider keeps the roots of an authority for the whole JVM.
 */
public class MainAppFileProvider {
    public static final String AUTHORITY = "pl.melrito.railsmobile.fileprovider";

    private static final int PATHS_ID = 0x7f140001;
    private static final String PATHS = "<paths><root-path name=\"root\" path=\".\"/></paths>";

    /**
     * Declares the provider in the main app's package, which StandIns.install has installed.
     */
    public static void install(Context context) {
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.name = FileProvider.class.getName();
        info.packageName = StandIns.MAIN_APP_PACKAGE;
        info.metaData = new Bundle();
        info.metaData.putInt("android.support.FILE_PROVIDER_PATHS", PATHS_ID);
        shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
        ShadowPackageManager.resources.put(StandIns.MAIN_APP_PACKAGE, new MainAppResources());
    }

    private static class MainAppResources extends Resources {
        MainAppResources() {
            super(new AssetManager(), null, null);
        }

        @Override
        public XmlResourceParser getXml(int id) throws NotFoundException {
            if (id != PATHS_ID)
                throw new NotFoundException("Resource ID #0x" + Integer.toHexString(id));
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader(PATHS));
                // The parser's own methods answer; close has nothing to release
                return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                        new Class<?>[]{XmlResourceParser.class},
                        (proxy, method, args) -> "close".equals(method.getName()) ? null
                                : XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(parser, args));
            } catch (XmlPullParserException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
