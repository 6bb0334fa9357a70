/*
 * Reads and posts one user's health measurements through a MeasurementsDataSource, and keeps
 * fetched list pages in one cache object per measurement type, keyed by userId. Each list getter
 * first asks its cache: it returns the cached list when that list is at its end or when last is
 * set; otherwise it follows the cached next link or asks for the first page, and caches the new
 * page unless last is set. Each public add method builds a typed payload and hands it to the
 * private addMeasure, which shifts the timestamp by a server-clock offset computed on the first
 * post, formats it in CET and posts it; on success the matching cache field is replaced with a
 * newly constructed object. Server failures become error responses built from the server's error
 * body, while exceptions declared by the data source propagate to the caller. getFile serves a
 * local file when it can be read, and otherwise downloads one and keeps it without its first 44
 * bytes.
 */
package com.pelbetor.cordova.plugin.logic.managers;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasureType;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorIllegalStateException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorNetworkException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceNoImplemented;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorUnauthorizedException;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.BloodMeasureDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.ECGDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.PressureDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.SPO2HDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.StethomeDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.TemperatureDTO;
import com.pelbetor.cordova.plugin.logic.iweight.models.WeightDTO;
import com.pelbetor.cordova.plugin.logic.managers.cache.BloodPressureInfo;
import com.pelbetor.cordova.plugin.logic.managers.cache.CholesterolInfo;
import com.pelbetor.cordova.plugin.logic.managers.cache.ECGInfo;
import com.pelbetor.cordova.plugin.logic.managers.cache.GlucoseInfo;
import com.pelbetor.cordova.plugin.logic.managers.cache.HeartRateInfo;
import com.pelbetor.cordova.plugin.logic.managers.cache.OtoscopeInfo;
import com.pelbetor.cordova.plugin.logic.managers.cache.OximetryInfo;
import com.pelbetor.cordova.plugin.logic.managers.cache.StethomeInfo;
import com.pelbetor.cordova.plugin.logic.managers.cache.StethoscopeInfo;
import com.pelbetor.cordova.plugin.logic.managers.cache.TemperatureInfo;
import com.pelbetor.cordova.plugin.logic.managers.cache.UricAcidInfo;
import com.pelbetor.cordova.plugin.logic.managers.cache.WeightInfo;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorErrorResponse;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorOkResponse;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.managers.responses.Meta;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.BloodPressureMeasureDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.BloodPressureMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ECGMeasureDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ECGMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.MeasureAudioDataStethoscopeDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.MeasureDataBloodPressureDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.MeasureDataECGDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.MeasureDataOtoscopeDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.MeasureDataOximetryDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.MeasureDataStethomeDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.MeasureDataStethoscopeDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.MeasureDataValueDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.MeasureDataWeightDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.MeasureImageDataOtoscopeDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.OtoscopeMeasureDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.OtoscopeMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.OximetryMeasureDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.OximetryMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.StethomeMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.StethoscopeMeasureDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.StethoscopeMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ValueMeasureDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ValueMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.WeightMeasureDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.WeightMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.errors.ErrorBodyDTO;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.measurements.MeasurementsDataSource;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.request.MeasureRequest;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.BloodPressureMeasuresDataResponse;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.ECGMeasuresDataResponse;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.MeasureResponse;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.MeasureResponseData;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.OtoscopeMeasuresDataResponse;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.OximetryMeasuresDataResponse;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.ServerTimeResponseData;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.StethomeMeasuresDataResponse;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.StethoscopeMeasuresDataResponse;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.ValueMeasuresDataResponse;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses.WeightMeasuresDataResponse;
import com.pelbetor.cordova.plugin.logic.rest.services.io.PelbetorRestResponse;
import com.pelbetor.cordova.plugin.logic.utils.BitmapUtil;
import com.pelbetor.cordova.plugin.logic.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

public class MeasurementsManager {

    /**
     * Resolved at runtime from the concrete class, so a subclass logs under its own simple name
     * rather than this one.
     */
    protected final String LOG_TAG = getClass().getSimpleName();

    /**
     * Performs every HTTP call made here: list pages, next-link pages, measure posts, server time
     * and file downloads.
     */
    private MeasurementsDataSource dataSource;
    /**
     * Joined to the endpoint paths with plain concat and no separator, so it needs its own
     * trailing slash: a base of "x/" gives "x/v1/measurements".
     */
    private String urlBase;
    /**
     * Key for every cache lookup and insert, and the user sent with each first-page list request
     * and each posted measure.
     */
    private String userId;
    /**
     * Formats every posted measure time with no zone or milliseconds; the constructor switches it
     * to CET, so the server receives CET wall-clock text whatever the device zone is.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Shared Gson instance that turns the loosely typed measure object in a post response back
     * into the typed data DTO of that measure type.
     */
    private Gson serializer = new GsonBuilder().create();

    //region Info Cache

    private TemperatureInfo temperatureInfo = new TemperatureInfo();
    /**
     * Like temperatureInfo above, each of these holds the pages of one measurement type: a getter
     * reads it through get(userId) and stores new pages through add(page, userId), and a
     * successful post of that type replaces the whole field with a new instance, discarding what
     * the old one held.
     */
    private GlucoseInfo glucoseInfo = new GlucoseInfo();
    private CholesterolInfo cholesterolInfo = new CholesterolInfo();
    private UricAcidInfo uricAcidInfo = new UricAcidInfo();
    private HeartRateInfo heartRateInfo = new HeartRateInfo();
    private OximetryInfo oximetryInfo = new OximetryInfo();
    private BloodPressureInfo bloodPressureInfo = new BloodPressureInfo();
    private ECGInfo ecgInfo = new ECGInfo();
    private StethomeInfo stethomeInfo = new StethomeInfo();
    private WeightInfo weightInfo = new WeightInfo();
    private OtoscopeInfo otoscopeInfo = new OtoscopeInfo();
    private StethoscopeInfo stethoscopeInfo = new StethoscopeInfo();

    //endregion

    private Long serverTimeStampDiff = null;

    /**
     * Only stores collaborators and sets the formatter zone; no network call happens here, and the
     * server clock offset is computed later, on the first post.
     */
    public MeasurementsManager(MeasurementsDataSource dataSource, String urlBase, String userId) {
        this.dataSource = dataSource;
        this.userId = userId;
        this.urlBase = urlBase;
        // Without this line the formatter would use the device's default zone, so the same instant
        // would be sent as different text on devices set to different zones.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("CET"));
    }

    //region Gets

    public PelbetorResponse<ValueMeasureListDTO> getTemperatures(boolean last) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        Log.d(LOG_TAG, "getTemperatures");

        // Stays unassigned on the cache-hit paths, which return early; it is set on every path
        // that reaches the success check.
        PelbetorRestResponse<ValueMeasuresDataResponse> response;
        // Whatever temperatureInfo holds for this user; null means nothing has been cached yet, so
        // the first page is requested below.
        ValueMeasureListDTO measureListDTO = temperatureInfo.get(userId);
        if (measureListDTO != null) {
            Log.d(LOG_TAG, "Cached temperatures");
            // Trace: a cached list that is not at its end with last false skips this return and
            // fetches the next page; with last true the cached list is returned as is, even if
            // more pages exist on the server.
            if (measureListDTO.isEndList() || last)
                return new PelbetorOkResponse<>(measureListDTO);
        }
        // Reaching here with a non-null cache means it is not at its end, so the stored next link
        // is followed; with no cache the first page is requested with the "temperature" type and
        // the last flag passed through.
        if (measureListDTO != null && !measureListDTO.isEndList())
            response = dataSource.getValueMeasures(measureListDTO.getNextLink());
        else
            response = dataSource.getValueMeasures(getMeasurementsListServiceUrl(), userId, last, "temperature");
        // On failure nothing is cached and the server's error body is wrapped into a KO meta
        // below; exceptions from the data source are not caught and reach the caller.
        if (response.isSuccess()) {
            // Pairs the items of this page with the pagination block from the response metadata,
            // so the cached entry carries what the next call needs for its end check and next
            // link.
            ValueMeasureListDTO measures = new ValueMeasureListDTO(
                    response.getResponse().getMeasureDTOS(),
                    response.getResponse().getMetaDTO().getPagination());
            // A last-only result is not cached, so it cannot stand in for the full list; a later
            // call with last false still starts from the first page when nothing was cached
            // before.
            if (!last)
                temperatureInfo.add(measures, userId);
            return new PelbetorOkResponse<>(measures);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }


    public PelbetorResponse<WeightMeasureListDTO> getWeights(boolean last) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Same cache-then-page flow as getTemperatures, using weightInfo, the weight data-source
        // calls and the "weight" type.
        Log.d(LOG_TAG, "getWeights");

        PelbetorRestResponse<WeightMeasuresDataResponse> response;
        WeightMeasureListDTO measureListDTO = weightInfo.get(userId);
        if (measureListDTO != null) {
            Log.d(LOG_TAG, "Cached weights");
            if (measureListDTO.isEndList() || last)
                return new PelbetorOkResponse<>(measureListDTO);
        }
        // Follows the cached next link while the cached weight list is not at its end; otherwise
        // asks for the first page.
        if (measureListDTO != null && !measureListDTO.isEndList())
            response = dataSource.getWeightMeasures(measureListDTO.getNextLink());
        else
            response = dataSource.getWeightMeasures(getMeasurementsListServiceUrl(), userId, last, "weight");
        if (response.isSuccess()) {
            WeightMeasureListDTO measures = new WeightMeasureListDTO(
                    response.getResponse().getMeasureDTOS(),
                    response.getResponse().getMetaDTO().getPagination());
            // Stores the new weight page only for full-list requests.
            if (!last)
                weightInfo.add(measures, userId);
            return new PelbetorOkResponse<>(measures);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<ValueMeasureListDTO> getHeartRates(boolean last) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Same flow as getTemperatures on the shared value-measure calls; only the "heart-rate"
        // type and heartRateInfo tell the two apart.
        Log.d(LOG_TAG, "getHeartRates");

        PelbetorRestResponse<ValueMeasuresDataResponse> response;
        ValueMeasureListDTO measureListDTO = heartRateInfo.get(userId);
        if (measureListDTO != null) {
            Log.d(LOG_TAG, "Cached heartRates");
            if (measureListDTO.isEndList() || last)
                return new PelbetorOkResponse<>(measureListDTO);
        }
        // With a cached, unfinished list the next link already points at the heart-rate series, so
        // no type string is needed on that path.
        if (measureListDTO != null && !measureListDTO.isEndList())
            response = dataSource.getValueMeasures(measureListDTO.getNextLink());
        else
            response = dataSource.getValueMeasures(getMeasurementsListServiceUrl(), userId,last, "heart-rate");
        if (response.isSuccess()) {
            ValueMeasureListDTO measures = new ValueMeasureListDTO(
                    response.getResponse().getMeasureDTOS(),
                    response.getResponse().getMetaDTO().getPagination());
            // Heart-rate pages are cached under userId only when last is false.
            if (!last)
                heartRateInfo.add(measures, userId);
            return new PelbetorOkResponse<>(measures);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<OximetryMeasureListDTO> getOximetries(boolean last) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Same flow as getTemperatures, using oximetryInfo and the "pulse-oximetry" type.
        Log.d(LOG_TAG, "getOximetries");

        PelbetorRestResponse<OximetryMeasuresDataResponse> response;
        OximetryMeasureListDTO measureListDTO = oximetryInfo.get(userId);
        if (measureListDTO != null) {
            Log.d(LOG_TAG, "Cached Oximetry");
            if (measureListDTO.isEndList() || last)
                return new PelbetorOkResponse<>(measureListDTO);
        }
        // Next link when an unfinished oximetry list is cached, first page otherwise.
        if (measureListDTO != null && !measureListDTO.isEndList())
            response = dataSource.getOximetryMeasures(measureListDTO.getNextLink());
        else
            response = dataSource.getOximetryMeasures(getMeasurementsListServiceUrl(), userId, last, "pulse-oximetry");
        if (response.isSuccess()) {
            OximetryMeasureListDTO measures = new OximetryMeasureListDTO(
                    response.getResponse().getMeasureDTOS(),
                    response.getResponse().getMetaDTO().getPagination());
            // Oximetry pages are cached only for full-list requests.
            if (!last)
                oximetryInfo.add(measures, userId);
            return new PelbetorOkResponse<>(measures);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<BloodPressureMeasureListDTO> getBloodPressures(boolean last) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Same flow as getTemperatures, using bloodPressureInfo and the "blood-pressure" type.
        Log.d(LOG_TAG, "getBloodPressures");

        PelbetorRestResponse<BloodPressureMeasuresDataResponse> response;
        BloodPressureMeasureListDTO measureListDTO = bloodPressureInfo.get(userId);
        if (measureListDTO != null) {
            Log.d(LOG_TAG, "Cached Blood Pressure");
            if (measureListDTO.isEndList() || last)
                return new PelbetorOkResponse<>(measureListDTO);
        }
        // Next link when an unfinished blood-pressure list is cached, first page otherwise.
        if (measureListDTO != null && !measureListDTO.isEndList())
            response = dataSource.getBloodPressureMeasures(measureListDTO.getNextLink());
        else
            response = dataSource.getBloodPressureMeasures(getMeasurementsListServiceUrl(), userId, last, "blood-pressure");
        if (response.isSuccess()) {
            BloodPressureMeasureListDTO measures = new BloodPressureMeasureListDTO(
                    response.getResponse().getMeasureDTOS(),
                    response.getResponse().getMetaDTO().getPagination());
            // Blood-pressure pages are cached only for full-list requests.
            if (!last)
                bloodPressureInfo.add(measures, userId);
            return new PelbetorOkResponse<>(measures);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<ECGMeasureListDTO> getECGs(boolean last) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Same flow as getTemperatures, using ecgInfo and the "ecg" type.
        Log.d(LOG_TAG, "getECGs");

        PelbetorRestResponse<ECGMeasuresDataResponse> response;
        ECGMeasureListDTO measureListDTO = ecgInfo.get(userId);
        if (measureListDTO != null) {
            Log.d(LOG_TAG, "Cached ECG");
            if (measureListDTO.isEndList() || last)
                return new PelbetorOkResponse<>(measureListDTO);
        }
        // Next link when an unfinished ECG list is cached, first page otherwise.
        if (measureListDTO != null && !measureListDTO.isEndList())
            response = dataSource.getECGMeasures(measureListDTO.getNextLink());
        else
            response = dataSource.getECGMeasures(getMeasurementsListServiceUrl(), userId, last, "ecg");
        if (response.isSuccess()) {
            ECGMeasureListDTO measures = new ECGMeasureListDTO(
                    response.getResponse().getMeasureDTOS(),
                    response.getResponse().getMetaDTO().getPagination());
            // ECG pages are cached only for full-list requests.
            if (!last)
                ecgInfo.add(measures, userId);
            return new PelbetorOkResponse<>(measures);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<StethomeMeasureListDTO> getStethome(boolean last) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Same flow as the other getters with one difference: the early return below also needs a
        // non-null, non-empty measure list.
        Log.d(LOG_TAG, "getStethome");

        PelbetorRestResponse<StethomeMeasuresDataResponse> response;
        StethomeMeasureListDTO measureListDTO = stethomeInfo.get(userId);
        if (measureListDTO != null) {
            Log.d(LOG_TAG, "Cached stethomes");
            // A cached entry is returned when its measure list is present and not empty, and also
            // either at end of list or with last set. Otherwise the next link is followed if the
            // list is not at its end, or the first page is requested again.
            if (measureListDTO.getMeasuresDTOs() != null && !measureListDTO.getMeasuresDTOs().isEmpty() && (measureListDTO.isEndList() || last))
                return new PelbetorOkResponse<>(measureListDTO);
        }
        // Trace: a cached empty list at its end, with last true, skips the return above and, being
        // at its end, asks for the first page again with last true; that result is returned but
        // not cached.
        if (measureListDTO != null && !measureListDTO.isEndList())
            response = dataSource.getStethomeMeasures(measureListDTO.getNextLink());
        else
            response = dataSource.getStethomeMeasures(getMeasurementsListServiceUrl(), userId, last, "stethome");
        if (response.isSuccess()) {
            StethomeMeasureListDTO measures = new StethomeMeasureListDTO(
                    response.getResponse().getMeasureDTOS(),
                    response.getResponse().getMetaDTO().getPagination());
            // Stethome pages are cached only for full-list requests.
            if (!last)
                stethomeInfo.add(measures, userId);
            return new PelbetorOkResponse<>(measures);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }


    public PelbetorResponse<OtoscopeMeasureListDTO> getOtoscopes(boolean last) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Same flow as getTemperatures, using otoscopeInfo and the "otoscope" type.
        Log.d(LOG_TAG, "getOtoscopes");

        PelbetorRestResponse<OtoscopeMeasuresDataResponse> response;
        OtoscopeMeasureListDTO measureListDTO = otoscopeInfo.get(userId);
        if (measureListDTO != null) {
            Log.d(LOG_TAG, "Cached Otoscope");
            if (measureListDTO.isEndList() || last)
                return new PelbetorOkResponse<>(measureListDTO);
        }
        // Next link when an unfinished otoscope list is cached, first page otherwise.
        if (measureListDTO != null && !measureListDTO.isEndList())
            response = dataSource.getOtoscopeMeasures(measureListDTO.getNextLink());
        else
            response = dataSource.getOtoscopeMeasures(getMeasurementsListServiceUrl(), userId, last, "otoscope");
        if (response.isSuccess()) {
            OtoscopeMeasureListDTO measures = new OtoscopeMeasureListDTO(
                    response.getResponse().getMeasureDTOS(),
                    response.getResponse().getMetaDTO().getPagination());
            // Otoscope pages are cached only for full-list requests.
            if (!last)
                otoscopeInfo.add(measures, userId);
            return new PelbetorOkResponse<>(measures);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<StethoscopeMeasureListDTO> getStethoscopes(boolean last) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Same flow as getTemperatures, using stethoscopeInfo and the "stethoscope" type.
        Log.d(LOG_TAG, "getStethoscopes");

        PelbetorRestResponse<StethoscopeMeasuresDataResponse> response;
        StethoscopeMeasureListDTO measureListDTO = stethoscopeInfo.get(userId);
        if (measureListDTO != null) {
            Log.d(LOG_TAG, "Cached Stethoscope");
            if (measureListDTO.isEndList() || last)
                return new PelbetorOkResponse<>(measureListDTO);
        }
        // Next link when an unfinished stethoscope list is cached, first page otherwise.
        if (measureListDTO != null && !measureListDTO.isEndList())
            response = dataSource.getStethoscopeMeasures(measureListDTO.getNextLink());
        else
            response = dataSource.getStethoscopeMeasures(getMeasurementsListServiceUrl(), userId, last, "stethoscope");
        if (response.isSuccess()) {
            StethoscopeMeasureListDTO measures = new StethoscopeMeasureListDTO(
                    response.getResponse().getMeasureDTOS(),
                    response.getResponse().getMetaDTO().getPagination());
            // Stethoscope pages are cached only for full-list requests.
            if (!last)
                stethoscopeInfo.add(measures, userId);
            return new PelbetorOkResponse<>(measures);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }


    /**
     * Returns the bytes at fileNamePath when a file is found there and can be read, and otherwise
     * downloads url; the download is kept without its first 44 bytes, so both paths give the same
     * header-less content.
     */
    public PelbetorResponse<byte[]> getFile(String fileNamePath, String url) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        Log.d(LOG_TAG, "getFile");

        // A null result sends control straight to the download below.
        File file = FileUtils.openFile(fileNamePath);

        if (file != null) {
            try {
                byte[] cache = org.apache.commons.io.FileUtils.readFileToByteArray(file);
                return new PelbetorOkResponse<>(cache);
            } catch (IOException e) {
                Log.e(LOG_TAG, e.toString());
            }
        }

        // Reached only when no local copy was found or it could not be read.
        PelbetorRestResponse<ResponseBody> response = dataSource.getFile(url);

        if (response.isSuccess()) {
            // The download is written to a temporary path beside fileNamePath, "a.pcm" giving
            // "a.pcm.wav".
            File serverFile = FileUtils.saveFile(fileNamePath + ".wav", response.getResponse().byteStream());

            // When saveFile returns null, control skips to the final error response below.
            if (serverFile != null) {
                try {
                    byte[] soundFile = org.apache.commons.io.FileUtils.readFileToByteArray(serverFile);
                    // Strip the 44-byte WAV header to keep raw PCM data
                    byte[] soundFilePCM = Arrays.copyOfRange(soundFile, 44, soundFile.length);
                    // The stripped bytes are written to fileNamePath, so the local-copy branch
                    // above can serve them on a later call.
                    org.apache.commons.io.FileUtils.writeByteArrayToFile(new File(fileNamePath), soundFilePCM);
                    // The return value of delete is not checked, so a temporary file that fails to
                    // delete is left in place and the call still succeeds.
                    serverFile.delete();
                    return new PelbetorOkResponse<>(soundFilePCM);
                } catch (IOException e) {
                    Log.e(LOG_TAG, e.toString());
                    // A read or write failure here becomes a KO response with no code and the
                    // exception text, rather than an exception for the caller.
                    return new PelbetorErrorResponse<>(Meta.createKO(new ErrorBodyDTO(null, e.toString())));
                }
            }
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<ValueMeasureListDTO> getGlucoses(boolean last) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Same flow as getTemperatures, using glucoseInfo and the "glucose" type.
        Log.d(LOG_TAG, "getGlucoses");

        PelbetorRestResponse<ValueMeasuresDataResponse> response;
        ValueMeasureListDTO measureListDTO = glucoseInfo.get(userId);
        if (measureListDTO != null) {
            Log.d(LOG_TAG, "Cached glucoses");
            if (measureListDTO.isEndList() || last)
                return new PelbetorOkResponse<>(measureListDTO);
        }
        // Next link when an unfinished glucose list is cached, first page otherwise.
        if (measureListDTO != null && !measureListDTO.isEndList())
            response = dataSource.getValueMeasures(measureListDTO.getNextLink());
        else
            response = dataSource.getValueMeasures(getMeasurementsListServiceUrl(), userId, last, "glucose");
        if (response.isSuccess()) {
            ValueMeasureListDTO measures = new ValueMeasureListDTO(
                    response.getResponse().getMeasureDTOS(),
                    response.getResponse().getMetaDTO().getPagination());
            // Glucose pages are cached only for full-list requests.
            if (!last)
                glucoseInfo.add(measures, userId);
            return new PelbetorOkResponse<>(measures);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<ValueMeasureListDTO> getCholesterols(boolean last) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Same flow as getTemperatures, using cholesterolInfo and the "cholesterol" type.
        Log.d(LOG_TAG, "getCholesterols");

        PelbetorRestResponse<ValueMeasuresDataResponse> response;
        ValueMeasureListDTO measureListDTO = cholesterolInfo.get(userId);
        if (measureListDTO != null) {
            Log.d(LOG_TAG, "Cached cholesterols");
            if (measureListDTO.isEndList() || last)
                return new PelbetorOkResponse<>(measureListDTO);
        }
        // Next link when an unfinished cholesterol list is cached, first page otherwise.
        if (measureListDTO != null && !measureListDTO.isEndList())
            response = dataSource.getValueMeasures(measureListDTO.getNextLink());
        else
            response = dataSource.getValueMeasures(getMeasurementsListServiceUrl(), userId, last, "cholesterol");
        if (response.isSuccess()) {
            ValueMeasureListDTO measures = new ValueMeasureListDTO(
                    response.getResponse().getMeasureDTOS(),
                    response.getResponse().getMetaDTO().getPagination());
            // Cholesterol pages are cached only for full-list requests.
            if (!last)
                cholesterolInfo.add(measures, userId);
            return new PelbetorOkResponse<>(measures);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<ValueMeasureListDTO> getUricAcids(boolean last) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Same flow as getTemperatures, using uricAcidInfo and the "uric-acid" type.
        Log.d(LOG_TAG, "getUricAcids");

        PelbetorRestResponse<ValueMeasuresDataResponse> response;
        ValueMeasureListDTO measureListDTO = uricAcidInfo.get(userId);
        if (measureListDTO != null) {
            Log.d(LOG_TAG, "Cached uricAcids");
            if (measureListDTO.isEndList() || last)
                return new PelbetorOkResponse<>(measureListDTO);
        }
        // Next link when an unfinished uric-acid list is cached, first page otherwise.
        if (measureListDTO != null && !measureListDTO.isEndList())
            response = dataSource.getValueMeasures(measureListDTO.getNextLink());
        else
            response = dataSource.getValueMeasures(getMeasurementsListServiceUrl(), userId, last, "uric-acid");
        if (response.isSuccess()) {
            ValueMeasureListDTO measures = new ValueMeasureListDTO(
                    response.getResponse().getMeasureDTOS(),
                    response.getResponse().getMetaDTO().getPagination());
            // Uric-acid pages are cached only for full-list requests.
            if (!last)
                uricAcidInfo.add(measures, userId);
            return new PelbetorOkResponse<>(measures);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    //endregion

    //region Add

    public PelbetorResponse<ValueMeasureDTO> addMeasure(TemperatureDTO temperatureDTO, String sourceDeviceId) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // The DTO timestamp is read as epoch milliseconds through new Date; the private overload
        // below then adds the server clock offset before formatting.
        PelbetorRestResponse<MeasureResponseData> response = addMeasure(
                new Date(temperatureDTO.getTimestamp()),
                temperatureDTO.getSource(),
                "temperature",
                sourceDeviceId,
                new MeasureDataValueDTO(temperatureDTO.getValue()));
        if (response.isSuccess()) {
            MeasureResponse measure = response.getResponse().getMeasureResponse();
            // The response carries the measure data as an untyped object, which is turned into a
            // string and parsed by Gson into MeasureDataValueDTO for the typed result.
            ValueMeasureDTO valueMeasure = new ValueMeasureDTO(measure.getId(), measure.getSource(), measure.getType(), measure.getMeasurementAt(), serializer.fromJson(measure.getMeasure().toString(), MeasureDataValueDTO.class));
            // Replacing the cache object after a successful post discards the temperature pages
            // fetched before it; on failure the cache is left untouched.
            temperatureInfo = new TemperatureInfo();
            return new PelbetorOkResponse<>(valueMeasure);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<WeightMeasureDTO> addMeasure(WeightDTO weightDTO) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // No source device id is sent for weights; the eleven body-composition values are passed
        // in the order the MeasureDataWeightDTO constructor takes them.
        PelbetorRestResponse<MeasureResponseData> response = addMeasure(
                new Date(weightDTO.getTimestamp()),
                weightDTO.getSource(),
                "weight",
                null,
                new MeasureDataWeightDTO(
                        weightDTO.getBodyFatRate(),
                        weightDTO.getBoneMass(),
                        weightDTO.getBodyMassIndex(),
                        weightDTO.getBasalMetabolicRate(),
                        weightDTO.getPhysicalBodyAge(),
                        weightDTO.getProteinPercentage(),
                        weightDTO.getRateOfMuscle(),
                        weightDTO.getSubcutaneousFatRate(),
                        weightDTO.getVisceralFat(),
                        weightDTO.getMoistureRate(),
                        weightDTO.getWeight()));
        if (response.isSuccess()) {
            MeasureResponse measure = response.getResponse().getMeasureResponse();
            WeightMeasureDTO valueMeasure = new WeightMeasureDTO(measure.getId(), measure.getSource(), measure.getType(), measure.getMeasurementAt(), serializer.fromJson(measure.getMeasure().toString(), MeasureDataWeightDTO.class));
            // Discards cached weight pages only after the server accepted the post.
            weightInfo = new WeightInfo();
            return new PelbetorOkResponse<>(valueMeasure);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<ValueMeasureDTO> addHeartRate(SPO2HDTO spo2HDTO, String sourceDeviceId) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Sends only the heart rate from the SpO2 reading, widened to double: a reading of 72 is
        // posted as 72.0 under "heart-rate".
        PelbetorRestResponse<MeasureResponseData> response = addMeasure(
                new Date(spo2HDTO.getTimestamp()),
                spo2HDTO.getSource(),
                "heart-rate",
                sourceDeviceId,
                new MeasureDataValueDTO((double) spo2HDTO.getHeartRate()));
        if (response.isSuccess()) {
            MeasureResponse measure = response.getResponse().getMeasureResponse();
            // Parses with a new Gson instance instead of the shared serializer; both are built
            // with default settings here.
            ValueMeasureDTO valueMeasure = new ValueMeasureDTO(measure.getId(), measure.getSource(), measure.getType(), measure.getMeasurementAt(), new Gson().fromJson(measure.getMeasure().toString(), MeasureDataValueDTO.class));
            heartRateInfo = new HeartRateInfo();
            return new PelbetorOkResponse<>(valueMeasure);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<OximetryMeasureDTO> addMeasure(SPO2HDTO spo2HDTO, String sourceDeviceId) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // A heart rate of zero or below is sent as null, so SpO2 98 with heart rate 0 becomes
        // (98.0, null), and with heart rate 70 it becomes (98.0, 70.0).
        PelbetorRestResponse<MeasureResponseData> response = addMeasure(
                new Date(spo2HDTO.getTimestamp()),
                spo2HDTO.getSource(),
                "pulse-oximetry",
                sourceDeviceId,
                new MeasureDataOximetryDTO((double) spo2HDTO.getSpo2h(), spo2HDTO.getHeartRate() > 0 ? (double) spo2HDTO.getHeartRate() : null));
        if (response.isSuccess()) {
            MeasureResponse measure = response.getResponse().getMeasureResponse();
            OximetryMeasureDTO valueMeasure = new OximetryMeasureDTO(measure.getId(), measure.getSource(), measure.getType(), measure.getMeasurementAt(), serializer.fromJson(measure.getMeasure().toString(), MeasureDataOximetryDTO.class));
            // Resets only the oximetry cache, even though the payload may carry a heart rate.
            oximetryInfo = new OximetryInfo();
            return new PelbetorOkResponse<>(valueMeasure);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<BloodPressureMeasureDTO> addMeasure(PressureDTO pressureDTO, String sourceDeviceId) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Systolic and diastolic are widened to double, and a non-positive heart rate is sent as
        // null: 120/80 with rate 0 posts (120.0, 80.0, null).
        PelbetorRestResponse<MeasureResponseData> response = addMeasure(
                new Date(pressureDTO.getTimestamp()),
                pressureDTO.getSource(),
                "blood-pressure",
                sourceDeviceId,
                new MeasureDataBloodPressureDTO((double) pressureDTO.getSystolicPressure(), (double) pressureDTO.getDiastolicPressure(), pressureDTO.getHeartRate() > 0 ? (double) pressureDTO.getHeartRate() : null));
        if (response.isSuccess()) {
            MeasureResponse measure = response.getResponse().getMeasureResponse();
            BloodPressureMeasureDTO valueMeasure = new BloodPressureMeasureDTO(measure.getId(), measure.getSource(), measure.getType(), measure.getMeasurementAt(), serializer.fromJson(measure.getMeasure().toString(), MeasureDataBloodPressureDTO.class));
            // Discards cached blood-pressure pages after a successful post.
            bloodPressureInfo = new BloodPressureInfo();
            return new PelbetorOkResponse<>(valueMeasure);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<ECGMeasureDTO> addMeasure(ECGDTO ecgdto, String sourceDeviceId) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // The source is fixed to "device" here instead of coming from the DTO, unlike the
        // temperature, weight and pressure posts.
        PelbetorRestResponse<MeasureResponseData> response = addMeasure(
                new Date(ecgdto.getTimestamp()),
                "device",
                "ecg",
                sourceDeviceId,
                new MeasureDataECGDTO(ecgdto.getBr(), ecgdto.getDuration(), ecgdto.getHrv(), ecgdto.getMood(), ecgdto.getRrMax(), ecgdto.getRrMin(), ecgdto.getHeartRate(), ecgdto.getWave()));
        if (response.isSuccess()) {
            MeasureResponse measure = response.getResponse().getMeasureResponse();
            ECGMeasureDTO valueMeasure = new ECGMeasureDTO(measure.getId(), measure.getSource(), measure.getType(), measure.getMeasurementAt(), serializer.fromJson(measure.getMeasure().toString(), MeasureDataECGDTO.class));
            // Discards cached ECG pages after a successful post.
            ecgInfo = new ECGInfo();
            return new PelbetorOkResponse<>(valueMeasure);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    /**
     * The returned measure has no data part; only id, source, type and time are filled in.
     */
    public PelbetorResponse<ValueMeasureDTO> addMeasure(StethomeDTO stethomeDTO) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Posts only the external id as data, and no source device id is sent.
        PelbetorRestResponse<MeasureResponseData> response = addMeasure(
                new Date(stethomeDTO.getTimestamp()),
                stethomeDTO.getSource(),
                "stethome",
                null,
                new MeasureDataStethomeDTO(stethomeDTO.getExternalId()));
        if (response.isSuccess()) {
            MeasureResponse measure = response.getResponse().getMeasureResponse();
            ValueMeasureDTO valueMeasure = new ValueMeasureDTO(measure.getId(), measure.getSource(), measure.getType(), measure.getMeasurementAt(), null);
            // Discards cached stethome pages after a successful post.
            stethomeInfo = new StethomeInfo();
            return new PelbetorOkResponse<>(valueMeasure);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<ValueMeasureDTO> addMeasure(BloodMeasureDTO bloodMeasureDTO, BloodMeasureType measureType, String sourceDeviceId) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        String measureTypeDTO;
        // CHOLESTEROL and URIC_ACID map to their own type strings; any other value, GLUCOSE
        // included, is posted as "glucose".
        switch (measureType) {
            case CHOLESTEROL:
                measureTypeDTO = "cholesterol";
                break;
            case URIC_ACID:
                measureTypeDTO = "uric-acid";
                break;
            default:
                measureTypeDTO = "glucose";
                break;
        }
        PelbetorRestResponse<MeasureResponseData> response = addMeasure(
                new Date(bloodMeasureDTO.getTimestamp()),
                bloodMeasureDTO.getSource(),
                measureTypeDTO,
                sourceDeviceId,
                new MeasureDataValueDTO(bloodMeasureDTO.getValue()));
        if (response.isSuccess()) {
            MeasureResponse measure = response.getResponse().getMeasureResponse();
            ValueMeasureDTO valueMeasure = new ValueMeasureDTO(measure.getId(), measure.getSource(), measure.getType(), measure.getMeasurementAt(), serializer.fromJson(measure.getMeasure().toString(), MeasureDataValueDTO.class));
            // Unlike the mapping above, this switch has no default, so a type outside these three
            // cases resets no cache at all.
            switch (measureType) {
                case CHOLESTEROL:
                    cholesterolInfo = new CholesterolInfo();
                    break;
                case URIC_ACID:
                    uricAcidInfo = new UricAcidInfo();
                    break;
                case GLUCOSE:
                    glucoseInfo = new GlucoseInfo();
                    break;
            }
            return new PelbetorOkResponse<>(valueMeasure);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<OtoscopeMeasureDTO> addMeasure(Bitmap image) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // The output of BitmapUtil.compress at quality 100 is placed in a JPEG data URI; the
        // measure time is the current moment and the source is fixed to "device".
        String img = String.format("data:image/jpeg;base64,%s", BitmapUtil.compress(image, 100));
        PelbetorRestResponse<MeasureResponseData> response = addMeasure(
                new Date(),
                "device",
                "otoscope",
                null,
                new MeasureImageDataOtoscopeDTO(img, null));
        if (response.isSuccess()) {
            MeasureResponse measure = response.getResponse().getMeasureResponse();
            // The response measure is cast to Gson's LinkedTreeMap to read image_url and
            // thumbnail_url; a measure of any other runtime type would throw ClassCastException
            // here, and missing keys give null strings.
            OtoscopeMeasureDTO valueMeasure = new OtoscopeMeasureDTO(measure.getId(), measure.getSource(), measure.getType(), measure.getMeasurementAt(),
                    new MeasureDataOtoscopeDTO(
                            (String) ((LinkedTreeMap) measure.getMeasure()).get("image_url"),
                            (String) ((LinkedTreeMap) measure.getMeasure()).get("thumbnail_url")));
            // Discards cached otoscope pages after a successful post.
            otoscopeInfo = new OtoscopeInfo();
            return new PelbetorOkResponse<>(valueMeasure);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    public PelbetorResponse<StethoscopeMeasureDTO> addMeasure(byte[] audioData, boolean heartMode) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // NO_WRAP keeps the Base64 text on one line, so no line breaks end up inside the data URI
        // string.
        String audio = String.format("data:audio/wav;base64,%s", Base64.encodeToString(audioData, Base64.NO_WRAP));
        PelbetorRestResponse<MeasureResponseData> response = addMeasure(
                new Date(),
                "device",
                "stethoscope",
                null,
                new MeasureAudioDataStethoscopeDTO(audio, heartMode ? "heart" : "lung", null));
        if (response.isSuccess()) {
            MeasureResponse measure = response.getResponse().getMeasureResponse();
            // The audio URL is read from the response map by key, with the same cast rule as the
            // otoscope post.
            StethoscopeMeasureDTO valueMeasure = new StethoscopeMeasureDTO(measure.getId(), measure.getSource(), measure.getType(), measure.getMeasurementAt(),
                    new MeasureDataStethoscopeDTO(
                            (String) ((LinkedTreeMap) measure.getMeasure()).get("audio_url")));
            // Discards cached stethoscope pages after a successful post.
            stethoscopeInfo = new StethoscopeInfo();
            return new PelbetorOkResponse<>(valueMeasure);
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    //endregion

    public PelbetorResponse<Date> getServerTime() throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        Log.d(LOG_TAG, "getServerTime");

        // Unlike getServerDateTime below, this path does not fall back to local time: failures
        // come back as a KO response, and exceptions reach the caller.
        PelbetorRestResponse<ServerTimeResponseData> response = dataSource.getServerTime(getServerTimeServiceUrl());
        if (response.isSuccess()) {
            return new PelbetorOkResponse<>(response.getResponse().getServerTime());
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    /**
     * Never fails: a KO response or any exception leaves the local clock value, so the offset
     * computed from it is close to zero.
     */
    private Date getServerDateTime() {
        Log.d(LOG_TAG, "getServerTime");
        Date date = new Date();
        try {
            PelbetorRestResponse<ServerTimeResponseData> response = dataSource.getServerTime(getServerTimeServiceUrl());
            if (response.isSuccess()) {
                date = response.getResponse().getServerTime();
            }
        } catch (Exception ex) {
            // Exceptions are logged at debug level and swallowed, so a failed lookup reaches the
            // caller only as local time.
            Log.d(LOG_TAG, ex.toString());
        }
        return date;
    }

    /**
     * Shared by all public add methods, so every measure is posted through this single clock
     * correction and date format.
     */
    private PelbetorRestResponse<MeasureResponseData> addMeasure(Date date, String source, String type, String sourceDeviceId, Object measure) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        Log.d(LOG_TAG, "addMeasure");
        // Offset between server and local clock, computed once and applied to every measure date
        if (serverTimeStampDiff == null) {
            Date serverDate = getServerDateTime();
            Date now = new Date();
            // Example: server 12:00:05 and local 12:00:00 give an offset of 5000 ms. The value is
            // kept for the life of this manager, so a lookup that fell back to local time is not
            // retried.
            serverTimeStampDiff = serverDate.getTime() - now.getTime();
        }
        // A measure taken at local 11:30:00 with a 5000 ms offset is sent as 11:30:05 server time,
        // then rendered in CET by the shared formatter.
        Date newDate = new Date(date.getTime() + serverTimeStampDiff);
        // Posts to the same measurements endpoint used for first-page list requests; the request
        // carries the user, the formatted time, the source, the type, the device id and the
        // payload.
        return dataSource.addMeasure(
                getMeasurementsListServiceUrl(),
                new MeasureRequest(userId, simpleDateFormat.format(newDate), source, type, sourceDeviceId, measure));
    }


    /**
     * Base "x/" gives "x/v1/measurements"; used both for listing first pages and for posting
     * measures.
     */
    private String getMeasurementsListServiceUrl() {
        return urlBase.concat("v1/measurements");
    }

    /**
     * Built the same way as the other endpoint paths, by appending to urlBase.
     */
    private String getStethoMeTokenServiceUrl() {
        return urlBase.concat("v1/stetho-me/token");
    }

    /**
     * Endpoint read by both server-time methods.
     */
    private String getServerTimeServiceUrl() {
        return urlBase.concat("v1/info/server-time");
    }

    /**
     * The user this manager was built for; every cache entry and request here is tied to it.
     */
    public String getUserId() {
        return userId;
    }

}
