/*
 * Contract for reading and writing measurements. Each measurement kind has a first-page read
 * taking a URL, user id, last flag and type, and a follow-up read taking only a next-page link, so
 * a caller can page by calling the first overload and then the second with each page's next link.
 * A raw file download, a server clock read and a measure upload complete it. Every method returns
 * a PelbetorRestResponse and declares the same five checked exceptions.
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
import com.pelbetor.cordova.plugin.logic.rest.services.io.PelbetorRestResponse;

import okhttp3.ResponseBody;

/** The measurements backend; every url is absolute (built from urlBase, or a next-page link). */
public interface MeasurementsDataSource {

    /**
     * First page of plain value measures; MeasurementsDataSourceImpl sends these as the user_id,
     * last and type query parameters, so userId "abc", last false and type "x" on url U request
     * U?user_id=abc&last=false&type=x.
     */
    PelbetorRestResponse<ValueMeasuresDataResponse> getValueMeasures(String url, String userId, boolean last, String type) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * Follow-up page: nextLink is requested as is with no query parameters added, so any filter
     * has to be inside the link itself.
     */
    PelbetorRestResponse<ValueMeasuresDataResponse> getValueMeasures(String nextLink) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * Weight counterpart of the value read, typed as WeightMeasuresDataResponse.
     */
    PelbetorRestResponse<WeightMeasuresDataResponse> getWeightMeasures(String url, String userId, boolean last, String type) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * Next weight page from a pagination link.
     */
    PelbetorRestResponse<WeightMeasuresDataResponse> getWeightMeasures(String nextLink) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * Oximetry first page, same query parameters as the value read.
     */
    PelbetorRestResponse<OximetryMeasuresDataResponse> getOximetryMeasures(String url, String userId, boolean last, String type) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * Next oximetry page, link used unchanged.
     */
    PelbetorRestResponse<OximetryMeasuresDataResponse> getOximetryMeasures(String nextLink) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * Blood pressure first page, filtered by user_id, last and type.
     */
    PelbetorRestResponse<BloodPressureMeasuresDataResponse> getBloodPressureMeasures(String url, String userId, boolean last, String type) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * Next blood pressure page.
     */
    PelbetorRestResponse<BloodPressureMeasuresDataResponse> getBloodPressureMeasures(String nextLink) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * ECG first page; only the parsed element type differs from the other reads.
     */
    PelbetorRestResponse<ECGMeasuresDataResponse> getECGMeasures(String url, String userId, boolean last, String type) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * Next ECG page from the previous page's link.
     */
    PelbetorRestResponse<ECGMeasuresDataResponse> getECGMeasures(String nextLink) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * First page of Stethome measures.
     */
    PelbetorRestResponse<StethomeMeasuresDataResponse> getStethomeMeasures(String url, String userId, boolean last, String type) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * Next Stethome page.
     */
    PelbetorRestResponse<StethomeMeasuresDataResponse> getStethomeMeasures(String nextLink) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * First page of otoscope measures.
     */
    PelbetorRestResponse<OtoscopeMeasuresDataResponse> getOtoscopeMeasures(String url, String userId, boolean last, String type) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * Next otoscope page.
     */
    PelbetorRestResponse<OtoscopeMeasuresDataResponse> getOtoscopeMeasures(String nextLink) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * Stethoscope first page; Stethome and Stethoscope are separate kinds with separate response
     * types.
     */
    PelbetorRestResponse<StethoscopeMeasuresDataResponse> getStethoscopeMeasures(String url, String userId, boolean last, String type) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * Next stethoscope page.
     */
    PelbetorRestResponse<StethoscopeMeasuresDataResponse> getStethoscopeMeasures(String nextLink) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * Downloads url as a streamed, unbuffered body; whoever gets the ResponseBody inside the
     * result must read and close it, or the connection stays held.
     */
    PelbetorRestResponse<ResponseBody> getFile(String url) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * Reads the backend clock; the result turns its epoch-millisecond value into a Date that
     * callers can compare with the device time.
     */
    PelbetorRestResponse<ServerTimeResponseData> getServerTime(String url) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;

    /**
     * Uploads one measure as the body of a POST to url; the reply wraps the stored record, from
     * which its id and measurement_at can be read.
     */
    PelbetorRestResponse<MeasureResponseData> addMeasure(String url, MeasureRequest request) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;
}
