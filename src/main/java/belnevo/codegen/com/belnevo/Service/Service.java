package belnevo.codegen.com.belnevo.Service;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services and holds every server address the app calls. All of them point at
 * the local stand-in (stubs/server, default port 8090); tests reassign these fields, or call
 * pointAt, to reach a stand-in started on another port. A service is built on every call, so a
 * changed address takes effect at the next request.
 */
public class Service {

    /** Backend base URL: Purohit/..., Booking/..., Notification/..., Grouping/... resolve under it. */
    public static String BASE_URL = "http://127.0.0.1:8090/api/";

    /** Maps base URL: geocode/json and directions/json resolve under it. */
    public static String MAPS_URL = "http://127.0.0.1:8090/maps/api/";

    /** Store details page; the package name and "&hl=en" are appended. */
    public static String STORE_URL = "http://127.0.0.1:8090/store/apps/details?id=";

    /** IFSC lookup; the IFSC code is appended. */
    public static String IFSC_URL = "http://127.0.0.1:8090/ifsc/api/v1/";

    /**
     * One client for every service, so each call does not start its own connection pool and
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Points all four addresses at a stand-in whose root is, for example,
     * "http://127.0.0.1:40123/".
     */
    public static void pointAt(String root) {
        BASE_URL = root + "api/";
        MAPS_URL = root + "maps/api/";
        STORE_URL = root + "store/apps/details?id=";
        IFSC_URL = root + "ifsc/api/v1/";
    }

    /**
     * Service for the backend. Authentication travels in each JSON body, so no header is added.
     */
    public static <S> S createServiceHeader(Class<S> serviceClass) {
        return create(BASE_URL, serviceClass);
    }

    /**
     * Service for the Google Maps calls.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return create(MAPS_URL, serviceClass);
    }

    private static <S> S create(String baseUrl, Class<S> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }
}
