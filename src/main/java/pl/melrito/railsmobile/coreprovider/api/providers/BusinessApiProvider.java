/*
 * Sets up the Retrofit client for the business service. initApi reads the API key and service URL
 * from ConfigHelper and sets Gson's date pattern. It then builds an OkHttp client whose
 * interceptor adds the token header to requests. The constructor runs initApi, so the first
 * getInstance call does all the setup, and later calls return the same object with the same
 * interface proxies.
 */
package pl.melrito.railsmobile.coreprovider.api.providers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.text.DateFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import pl.melrito.railsmobile.coreprovider.api.interfaces.ApiDocumentInterface;
import pl.melrito.railsmobile.coreprovider.api.interfaces.ApiInfoInterface;
import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BusinessApiProvider {
    private static BusinessApiProvider instance = null;
    
    ApiDocumentInterface documentApi;
    ApiInfoInterface infoApi;
    String authToken;

    protected Retrofit retrofit = null;

    protected BusinessApiProvider() {
        initApi();
    }

    static public BusinessApiProvider getInstance() {
        // Created only while instance is null; later calls return the stored object without
        // running initApi again.
        if(instance == null) {
            instance = new BusinessApiProvider();
        }

        return instance;
    }

    protected void initApi() {
        authToken = ConfigHelper.getApiKey();
        Gson gson = new GsonBuilder()
        		.setDateFormat(DateFormat.SHORT)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // adds the authorization token header to every request
        httpClient.addInterceptor(new Interceptor() {
                             @Override
                             public Response intercept(Chain chain) throws IOException {
                                 Request original = chain.request();
                                 final Request.Builder requestBuilder = original.newBuilder();
                                 // The field is read on each request, not when the interceptor is
                                 // built; a null token sends the request without the header.
                                 if(authToken != null) {
                                     requestBuilder.addHeader("Authorization-Token", authToken);
                                 }
                                 // Rebuilding with the original method and body leaves the request
                                 // unchanged apart from the added header.
                                 Request request = requestBuilder.method(original.method(), original.body()).build();
                                 return chain.proceed(request);
                             }
                });
        // Connect, write and read each time out after 40 seconds.
        httpClient.connectTimeout(40, TimeUnit.SECONDS).writeTimeout(40, TimeUnit.SECONDS).readTimeout(40, TimeUnit.SECONDS);
        OkHttpClient okClient = httpClient.build();

        retrofit = new Retrofit.Builder()
                .baseUrl(ConfigHelper.getConfig().getServiceUrl())
                .addConverterFactory(GsonConverterFactory.create(gson)).client(okClient)
                .build();

        // Both interfaces come from this one Retrofit instance, so they share its base URL, Gson
        // converter and client.
        documentApi = retrofit.create(ApiDocumentInterface.class);
        infoApi = retrofit.create(ApiInfoInterface.class);
    }

    public ApiInfoInterface getInfoApi() { return infoApi; }
}
