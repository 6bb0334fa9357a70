/*
 * Implements MeasurementsDataSource as a thin layer: every method asks MeasurementsServices for an
 * unexecuted Retrofit Call built from the same arguments and passes it straight to the
 * RestServiceExecutor, returning whatever PelbetorRestResponse that produces. No method checks,
 * rewrites or caches anything, so URL building, query encoding and body conversion all happen in
 * Retrofit. Since the MeasurementsServices methods declare no checked exceptions, the five
 * declared here can only come from executor.execute. The two collaborators are the only state and
 * are fixed at construction.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.measurements;

import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorIllegalStateException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorNetworkException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceNoImplemented;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorUnauthorizedException;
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
import com.pelbetor.cordova.plugin.logic.rest.services.executor.RestServiceExecutor;
import com.pelbetor.cordova.plugin.logic.rest.services.io.PelbetorRestResponse;

import okhttp3.ResponseBody;

public class MeasurementsDataSourceImpl implements MeasurementsDataSource {

    /**
     * Runs every Call built here and is the only source of the declared checked exceptions.
     */
    private final RestServiceExecutor executor;
    /**
     * Retrofit proxy whose methods only build Calls; no request leaves until the executor runs
     * them.
     */
    private final MeasurementsServices services;

    /**
     * Neither argument is null-checked; a null here shows up only at the first method call, as a
     * NullPointerException.
     */
    public MeasurementsDataSourceImpl(RestServiceExecutor executor, MeasurementsServices services) {
        this.executor = executor;
        this.services = services;
    }

    /**
     * Query-filtered first page: userId "a7", last true and type "t" on url U become
     * U?user_id=a7&last=true&type=t.
     */
    @Override
    public PelbetorRestResponse<ValueMeasuresDataResponse> getValueMeasures(String url, String userId, boolean last, String type) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getValueMeasures(url, userId, last, type));
    }

    /**
     * Follows a pagination link exactly as received and adds no query parameters, so the first
     * request's filters carry over only if the link holds them.
     */
    @Override
    public PelbetorRestResponse<ValueMeasuresDataResponse> getValueMeasures(String nextLink) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getValueMeasures(nextLink));
    }

    /**
     * Same flow as the value read; only the Gson target type changes to
     * WeightMeasuresDataResponse.
     */
    @Override
    public PelbetorRestResponse<WeightMeasuresDataResponse> getWeightMeasures(String url, String userId, boolean last, String type) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getWeightMeasures(url, userId, last, type));
    }

    /**
     * Next weight page from the link the previous page returned.
     */
    @Override
    public PelbetorRestResponse<WeightMeasuresDataResponse> getWeightMeasures(String nextLink) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getWeightMeasures(nextLink));
    }

    /**
     * Oximetry first page, with the same query parameters in the same order as the other kinds.
     */
    @Override
    public PelbetorRestResponse<OximetryMeasuresDataResponse> getOximetryMeasures(String url, String userId, boolean last, String type) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getOximetryMeasures(url, userId, last, type));
    }

    /**
     * Next oximetry page.
     */
    @Override
    public PelbetorRestResponse<OximetryMeasuresDataResponse> getOximetryMeasures(String nextLink) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getOximetryMeasures(nextLink));
    }

    /**
     * Blood pressure first page; last is a primitive boolean, so it is always sent as true or
     * false and never left out.
     */
    @Override
    public PelbetorRestResponse<BloodPressureMeasuresDataResponse> getBloodPressureMeasures(String url, String userId, boolean last, String type) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getBloodPressureMeasures(url, userId, last, type));
    }

    /**
     * Next blood pressure page.
     */
    @Override
    public PelbetorRestResponse<BloodPressureMeasuresDataResponse> getBloodPressureMeasures(String nextLink) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getBloodPressureMeasures(nextLink));
    }

    /**
     * ECG first page; Retrofit leaves a null userId or type out of the query instead of sending an
     * empty value.
     */
    @Override
    public PelbetorRestResponse<ECGMeasuresDataResponse> getECGMeasures(String url, String userId, boolean last, String type) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getECGMeasures(url, userId, last, type));
    }

    /**
     * Next ECG page.
     */
    @Override
    public PelbetorRestResponse<ECGMeasuresDataResponse> getECGMeasures(String nextLink) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getECGMeasures(nextLink));
    }

    /**
     * Stethome first page.
     */
    @Override
    public PelbetorRestResponse<StethomeMeasuresDataResponse> getStethomeMeasures(String url, String userId, boolean last, String type) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getStethomeMeasures(url, userId, last, type));
    }

    /**
     * Next Stethome page.
     */
    @Override
    public PelbetorRestResponse<StethomeMeasuresDataResponse> getStethomeMeasures(String nextLink) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getStethomeMeasures(nextLink));
    }

    /**
     * Otoscope first page.
     */
    @Override
    public PelbetorRestResponse<OtoscopeMeasuresDataResponse> getOtoscopeMeasures(String url, String userId, boolean last, String type) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getOtoscopeMeasures(url, userId, last, type));
    }

    /**
     * Next otoscope page.
     */
    @Override
    public PelbetorRestResponse<OtoscopeMeasuresDataResponse> getOtoscopeMeasures(String nextLink) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getOtoscopeMeasures(nextLink));
    }

    /**
     * Stethoscope first page.
     */
    @Override
    public PelbetorRestResponse<StethoscopeMeasuresDataResponse> getStethoscopeMeasures(String url, String userId, boolean last, String type) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getStethoscopeMeasures(url, userId, last, type));
    }

    /**
     * Next stethoscope page.
     */
    @Override
    public PelbetorRestResponse<StethoscopeMeasuresDataResponse> getStethoscopeMeasures(String nextLink) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getStethoscopeMeasures(nextLink));
    }

    /**
     * Streamed download: the ResponseBody is not buffered in memory, so whoever consumes the
     * result must read it fully and close it.
     */
    @Override
    public PelbetorRestResponse<ResponseBody> getFile(String url) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getFile(url));
    }

    /**
     * Server clock read; the returned data builds a new Date from its epoch milliseconds each time
     * getServerTime is called.
     */
    @Override
    public PelbetorRestResponse<ServerTimeResponseData> getServerTime(String url) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.getServerTime(url));
    }

    /**
     * POSTs the request as the body; the reply is read as MeasureResponseData wrapping the saved
     * measure.
     */
    @Override
    public PelbetorRestResponse<MeasureResponseData> addMeasure(String url, MeasureRequest request) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.addMeasure(url, request));
    }
}
