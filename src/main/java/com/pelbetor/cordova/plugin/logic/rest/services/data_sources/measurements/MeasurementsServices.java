/*
 * Retrofit declarations behind MeasurementsDataSourceImpl: each method only describes a request,
 * and Retrofit builds the Call from its annotations. Every method uses @Url, so the passed string
 * is the full target. The four-argument reads append user_id, last and type as query parameters in
 * that order, and the other methods append nothing.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.measurements;

import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.request.MeasureRequest;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.MeasureResponseData;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.ServerTimeResponseData;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.ValueMeasuresDataResponse;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.WeightMeasuresDataResponse;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.OximetryMeasuresDataResponse;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.BloodPressureMeasuresDataResponse;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.ECGMeasuresDataResponse;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.StethomeMeasuresDataResponse;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.OtoscopeMeasuresDataResponse;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.StethoscopeMeasuresDataResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** Retrofit calls of the measurements backend: GET/POST {urlBase}v1/measurements, server time, files. */
public interface MeasurementsServices {

    /**
     * With userId "9", last false and type "x" on url U, the request goes to
     * U?user_id=9&last=false&type=x; values are URL-encoded, and a null userId or type is omitted.
     */
    @GET
    Call<ValueMeasuresDataResponse> getValueMeasures(@Url String url, @Query("user_id") String userId, @Query("last") boolean last, @Query("type") String type);

    @GET
    Call<ValueMeasuresDataResponse> getValueMeasures(@Url String nextLink);

    /**
     * Weight reads mirror the value reads with a different response type.
     */
    @GET
    Call<WeightMeasuresDataResponse> getWeightMeasures(@Url String url, @Query("user_id") String userId, @Query("last") boolean last, @Query("type") String type);

    @GET
    Call<WeightMeasuresDataResponse> getWeightMeasures(@Url String nextLink);

    @GET
    Call<OximetryMeasuresDataResponse> getOximetryMeasures(@Url String url, @Query("user_id") String userId, @Query("last") boolean last, @Query("type") String type);

    @GET
    Call<OximetryMeasuresDataResponse> getOximetryMeasures(@Url String nextLink);

    /**
     * Blood pressure reads, same query layout.
     */
    @GET
    Call<BloodPressureMeasuresDataResponse> getBloodPressureMeasures(@Url String url, @Query("user_id") String userId, @Query("last") boolean last, @Query("type") String type);

    @GET
    Call<BloodPressureMeasuresDataResponse> getBloodPressureMeasures(@Url String nextLink);

    /**
     * ECG reads, same query layout.
     */
    @GET
    Call<ECGMeasuresDataResponse> getECGMeasures(@Url String url, @Query("user_id") String userId, @Query("last") boolean last, @Query("type") String type);

    @GET
    Call<ECGMeasuresDataResponse> getECGMeasures(@Url String nextLink);

    @GET
    Call<StethomeMeasuresDataResponse> getStethomeMeasures(@Url String url, @Query("user_id") String userId, @Query("last") boolean last, @Query("type") String type);

    @GET
    Call<StethomeMeasuresDataResponse> getStethomeMeasures(@Url String nextLink);

    @GET
    Call<OtoscopeMeasuresDataResponse> getOtoscopeMeasures(@Url String url, @Query("user_id") String userId, @Query("last") boolean last, @Query("type") String type);

    @GET
    Call<OtoscopeMeasuresDataResponse> getOtoscopeMeasures(@Url String nextLink);

    @GET
    Call<StethoscopeMeasuresDataResponse> getStethoscopeMeasures(@Url String url, @Query("user_id") String userId, @Query("last") boolean last, @Query("type") String type);

    @GET
    Call<StethoscopeMeasuresDataResponse> getStethoscopeMeasures(@Url String nextLink);

    @GET
    @Streaming
    Call<ResponseBody> getFile(@Url String url);

    /**
     * Plain GET with no parameters beyond the url; the reply's server_time field is read into
     * ServerTimeResponseData.
     */
    @GET
    Call<ServerTimeResponseData> getServerTime(@Url String url);

    /**
     * The configured converter serializes MeasureRequest as the POST body, and the url alone
     * decides the endpoint.
     */
    @POST
    Call<MeasureResponseData> addMeasure(@Url String url, @Body MeasureRequest request);
}
