package pl.melrito.railsmobile.coreprovider.api.interfaces;

import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server's generic information query: a module, the kind of information and its parameters
 * as JSON.
 */
public interface ApiInfoInterface {
    @GET("Info")
    Call<GenericResponse<Object>> GetInfo(@Query("module") String module, @Query("infoType") String infoType, @Query("parameters") String parameters);
}
