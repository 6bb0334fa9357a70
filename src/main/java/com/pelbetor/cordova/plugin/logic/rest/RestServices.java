/*
 * Builds and caches the REST layer in static fields. Each public data-source method creates its
 * data source once, pairing one shared RestExecutor with a Retrofit service proxy from a shared
 * Retrofit instance. Both Retrofit instances run on OkHttp clients that apply the authorization
 * interceptor, then the logging interceptor. They pin certificates for two hosts and use 60-second
 * timeouts. setCredentials hands a token to the single interceptor both clients share.
 */
package com.pelbetor.cordova.plugin.logic.rest;

import android.content.Context;
import android.util.Log;

import com.pelbetor.cordova.plugin.logic.rest.interceptor.AuthorizationRestInterceptor;
import com.pelbetor.cordova.plugin.logic.rest.network_manager.NetworkManagerImpl;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.authentication.AuthenticationDataSource;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.authentication.AuthenticationDataSourceImpl;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.authentication.AuthenticationServices;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.measurements.MeasurementsDataSource;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.measurements.MeasurementsDataSourceImpl;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.measurements.MeasurementsServices;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.stethome.StethoMe2Services;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.users.UsersDataSource;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.users.UsersDataSourceImpl;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.users.UsersServices;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.video_calls.VideoCallsDataSource;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.video_calls.VideoCallsDataSourceImpl;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.video_calls.VideoCallsServices;
import com.pelbetor.cordova.plugin.logic.rest.services.executor.RestExecutor;
import com.pelbetor.cordova.plugin.logic.rest.services.executor.RestServiceExecutor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * All state is static, so every caller in the process shares the same data sources, executor,
 * clients and interceptor.
 */
public class RestServices {

    /**
     * Backs the users, measurements, authentication and video-call services; stethoMeretrofit
     * backs StethoMe2Services only.
     */
    private static Retrofit retrofit;
    private static Retrofit stethoMeretrofit;

    /**
     * Built from the first Context that reaches providesRestServiceExecutor; Contexts passed later
     * are ignored once it exists.
     */
    private static RestExecutor restExecutor;

    private static UsersDataSource usersDataSource;
    private static MeasurementsDataSource measurementsDataSource;
    private static AuthenticationDataSource authenticationDataSource;
    private static VideoCallsDataSource videoCallsDataSource;

    /**
     * One instance is wired into both OkHttp clients, so a token set through setCredentials
     * reaches both without rebuilding them.
     */
    private static AuthorizationRestInterceptor authorizationRestInterceptor = new AuthorizationRestInterceptor();
    /**
     * Logs nothing unless verbose logging is enabled for the "OkHttp" tag. The later
     * setLevel(BODY) replaces HEADERS, so request and response bodies are logged as well as
     * headers.
     */
    private static HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override public void log(String message) {
                    if (!Log.isLoggable("OkHttp", Log.VERBOSE)) {
                        return;
                    }
                    // The prefix match ignores case, so "authorization: x" is masked too, and the
                    // whole line, value included, is replaced.
                    if (message.regionMatches(true, 0, "Authorization:", 0, "Authorization:".length())) {
                        message = "Authorization: ██";
                    }
                     // The length check keeps substring(0, 3) in range; a bare "-->" of exactly
                     // three characters is left undecoded.
                     if (message.length() > 3) {
                        if ("-->".equals(message.substring(0, 3)) || "<--".equals(message.substring(0, 3))) {
                            try {
                                message = URLDecoder.decode(message, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                // keep the raw message when it can't be decoded
                            }
                        }
                    }
                    Log.v("OkHttp", message);
                }
            }).setLevel(HttpLoggingInterceptor.Level.HEADERS)
            .setLevel(HttpLoggingInterceptor.Level.BODY);

    /**
     * Both hosts are pinned to the same SHA-256 key hash. A TLS connection to either host fails
     * unless its certificate chain contains that key, and other hosts are not pinned.
     */
    private static CertificatePinner certificatePinner = new CertificatePinner.Builder()
            .add("pre.backend.example", "sha256/H5YtKFBRDo8LQ2xckvbISC+NMwHZqlNruSYF0sCkxXE=")
            .add("backend.example", "sha256/H5YtKFBRDo8LQ2xckvbISC+NMwHZqlNruSYF0sCkxXE=")
            .build();

    /**
     * The Context is used only when neither this data source nor the executor has been built yet.
     */
    public static UsersDataSource providesUserDataSource(Context context) {
        if (usersDataSource == null) {
            usersDataSource = new UsersDataSourceImpl(providesRestServiceExecutor(context) , providesUsersServices());
        }
        return usersDataSource;
    }

    public static MeasurementsDataSource providesMeasurementsDataSource(final Context context) {
        if (measurementsDataSource== null) {
            measurementsDataSource = new MeasurementsDataSourceImpl(providesRestServiceExecutor(context) , providesMeasurementsServices());
        }
        return measurementsDataSource;
    }

    public static AuthenticationDataSource providesAuthenticationDataSource(Context context) {
        if (authenticationDataSource == null) {
            authenticationDataSource = new AuthenticationDataSourceImpl(providesRestServiceExecutor(context) , providesAuthenticationServices());
        }
        return authenticationDataSource;
    }

    public static VideoCallsDataSource providesVideoCallsDataSource(Context context) {
        if (videoCallsDataSource == null) {
            videoCallsDataSource = new VideoCallsDataSourceImpl(providesRestServiceExecutor(context) , providesVideoCallsServices());
        }
        return videoCallsDataSource;

    }

    /**
     * Updates the interceptor shared by both clients, so requests sent afterwards through any
     * service see the new token.
     */
    public static void setCredentials(String token){
        authorizationRestInterceptor.setCredentials(token);
    }

    /**
     * Creates a new proxy from the shared Retrofit; it is called only while building its data
     * source, so once per data source.
     */
    private static MeasurementsServices providesMeasurementsServices() {
        return providesRetrofit().create(MeasurementsServices.class);
    }

    private static AuthenticationServices providesAuthenticationServices() {
        return providesRetrofit().create(AuthenticationServices.class);
    }

    private static VideoCallsServices providesVideoCallsServices() {
        return providesRetrofit().create(VideoCallsServices.class);
    }

    private static UsersServices providesUsersServices() {
        return providesRetrofit().create(UsersServices.class);
    }

    /**
     * This method is public and not cached: every call creates a new proxy, though the Retrofit
     * under it is built only once.
     */
    public static StethoMe2Services providesStethoMe2Services() {
        return providesStethoMeRetrofit().create(StethoMe2Services.class);
    }

    /**
     * The executor gets a default Gson and a NetworkManagerImpl bound to the given Context.
     */
    private static RestServiceExecutor providesRestServiceExecutor(Context context) {
        if (restExecutor == null) {
            Gson gson = new GsonBuilder().create();
            NetworkManagerImpl networkManager = new NetworkManagerImpl(context);
            restExecutor = new RestExecutor(gson, networkManager);
        }
        return restExecutor;
    }

    /**
     * OkHttp runs application interceptors in the order they are added, so the logger sees each
     * request after the authorization interceptor has handled it.
     */
    private static Retrofit providesRetrofit() {
        if (retrofit == null) {
            Gson gson = new GsonBuilder()
                    .create();
            OkHttpClient.Builder okHttpBuilder = getOkHttpBuilder(authorizationRestInterceptor);
            okHttpBuilder.addInterceptor(httpLoggingInterceptor);
            retrofit = providesRetrofit(okHttpBuilder.build() , gson);
        }
        return retrofit;
    }

    /**
     * The scalars converter is registered before Gson so String and primitive bodies are handled
     * as plain text. Retrofit uses the first factory that accepts a type. The RxJava2 adapter lets
     * StethoMe2Services return RxJava 2 types.
     */
    static Retrofit providesStethoMeRetrofit() {
        if (stethoMeretrofit == null) {
            Gson gson = new GsonBuilder()
                    .create();
            OkHttpClient.Builder okHttpBuilder = getOkHttpBuilder(authorizationRestInterceptor);
            okHttpBuilder.addInterceptor(httpLoggingInterceptor);
            OkHttpClient okHttpClient = okHttpBuilder.build();
            stethoMeretrofit = new Retrofit.Builder()
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl("http://localhost/")
                    .client(okHttpClient)
                    .build();
        }
        return stethoMeretrofit;
    }

    private static Retrofit providesRetrofit(OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl("http://localhost/")
                .client(okHttpClient)
                .build();
    }

    /**
     * The interceptor passed in runs first in the chain; callers pass the authorization
     * interceptor. Each timeout is 60 seconds.
     */
    private static OkHttpClient.Builder getOkHttpBuilder(Interceptor interceptor) {
        // Certificate pinning is set here, so both clients pin the same hosts.
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .certificatePinner(certificatePinner)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
    }

}
