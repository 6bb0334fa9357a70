/*
 * Converts the REST layer's measure DTOs into the plugin's domain measures, going through the
 * health monitor and scale model DTOs. It also works out which connected monitor to name as a
 * reading's source. Each single converter parses the date with toTimestamp, rounds values where
 * the target takes whole numbers, and answers null when required values are missing. Each list
 * converter applies its single converter in input order and keeps only non-null results. The class
 * holds no state.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasure;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasureType;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Cholesterol;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.ECG;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Glucose;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.OtoscopeData;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Pressure;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2H;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethomeData;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethoscopeData;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Temperature;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.UricAcid;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Weight;
import com.pelbetor.cordova.plugin.logic.health_monitor.HealthMonitorManager;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.BloodMeasureDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.ECGDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.PressureDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.SPO2HDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.StethomeDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.TemperatureDTO;
import com.pelbetor.cordova.plugin.logic.iweight.models.WeightDTO;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.BloodPressureMeasureDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ECGMeasureDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.MeasureDataBloodPressureDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.MeasureDataECGDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.MeasureDataOximetryDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.MeasureDataWeightDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.OtoscopeMeasureDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.OximetryMeasureDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.StethomeMeasureDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.StethoscopeMeasureDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ValueMeasureDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.WeightMeasureDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns the backend's measures into domain objects. The backend dates are "yyyy-MM-dd HH:mm:ss"
 * in CET, as MeasurementsManager writes them. A measure that comes without its values is left out
 * of a list (the converters answer null for it).
 */
final class MeasureConverter {

    private MeasureConverter() {
    }

    /**
     * Returns epoch milliseconds for the wall-clock text read in the CET zone, so the result does
     * not depend on the phone's own time zone. The formatter is lenient by default, so an
     * out-of-range field such as hour 25 rolls over into the next day instead of failing. Text
     * after the seconds is ignored; only a start that does not match the pattern throws
     * ParseException.
     */
    static long toTimestamp(String measurementAt) throws ParseException {
        // A new formatter per call: SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // CET is the Java zone id, which follows the European summer time shift, so the same clock
        // text maps to different offsets in winter and in summer.
        format.setTimeZone(TimeZone.getTimeZone("CET"));
        return format.parse(measurementAt).getTime();
    }

    /**
     * The newest of the list, null when it is empty.
     */
    static <T extends Comparable<? super T>> T newest(List<T> values) {
        // The empty check is needed because Collections.max throws NoSuchElementException on an
        // empty list. Which element counts as newest is decided by T's compareTo.
        return values.isEmpty() ? null : Collections.max(values);
    }

    /**
     * The connected monitor's id for a reading it took; null for a value entered by hand or with
     * no monitor known.
     */
    static String getSourceDeviceId(ManagersProvider managersProvider, String source) {
        // The health monitor manager is read before the source check, but it is only dereferenced
        // after the null checks below pass.
        HealthMonitorManager healthMonitorManager = managersProvider.getHealthMonitorManager();
        // Writing "device".equals(source) this way round makes a null source give false instead of
        // throwing. The match is exact and case-sensitive. The checks are ordered so that
        // getDeviceInfo is never called on a null manager.
        if (!"device".equals(source) || healthMonitorManager == null || healthMonitorManager.getDeviceInfo() == null)
            return null;
        return healthMonitorManager.getDeviceInfo().getDeviceId();
    }

    static Temperature toTemperature(ValueMeasureDTO dto) throws ParseException {
        if (dto.getMeasure() == null || dto.getMeasure().getValue() == null)
            return null;
        // Both the measure body and its value must be present. The value goes to TemperatureDTO
        // unrounded, together with the parsed timestamp and the source string as the backend sent
        // it.
        return Temperature.createFromDTO(TemperatureDTO.create(dto.getMeasure().getValue(), toTimestamp(dto.getMeasurementAt()), dto.getSource()));
    }

    static List<Temperature> toTemperatures(List<ValueMeasureDTO> dtos) throws ParseException {
        // All list converters share this shape: a fresh list, input order kept, null results
        // skipped. The result can therefore be shorter than dtos, and it is empty for an empty
        // input.
        List<Temperature> values = new ArrayList<>();
        for (ValueMeasureDTO dto : dtos) {
            Temperature value = toTemperature(dto);
            if (value != null)
                values.add(value);
        }
        return values;
    }

    static SPO2H toSPO2H(OximetryMeasureDTO dto) throws ParseException {
        MeasureDataOximetryDTO data = dto.getMeasure();
        if (data == null || data.getSpo2() == null)
            return null;
        // A missing heart rate becomes 0. Values round half up, so a saturation of 96.5 becomes 97
        // and 96.4 becomes 96. Math.round gives a long, which the cast narrows to int.
        int heartRate = data.getHeartRate() != null ? (int) Math.round(data.getHeartRate()) : 0;
        return SPO2H.createFromDTO(new SPO2HDTO((int) Math.round(data.getSpo2()), heartRate, toTimestamp(dto.getMeasurementAt()), dto.getSource()));
    }

    static List<SPO2H> toSPO2Hs(List<OximetryMeasureDTO> dtos) throws ParseException {
        List<SPO2H> values = new ArrayList<>();
        for (OximetryMeasureDTO dto : dtos) {
            SPO2H value = toSPO2H(dto);
            if (value != null)
                values.add(value);
        }
        return values;
    }

    /**
     * A heart rate alone, kept as an SPO2H with a saturation of 0.
     */
    static SPO2H toPulse(ValueMeasureDTO dto) throws ParseException {
        if (dto.getMeasure() == null || dto.getMeasure().getValue() == null)
            return null;
        // The backend value is rounded into the heart rate slot, so 71.6 becomes 72. The 0
        // saturation is a fixed filler and is not read from the DTO.
        return SPO2H.createFromDTO(new SPO2HDTO(0, (int) Math.round(dto.getMeasure().getValue()), toTimestamp(dto.getMeasurementAt()), dto.getSource()));
    }

    static List<SPO2H> toPulses(List<ValueMeasureDTO> dtos) throws ParseException {
        List<SPO2H> values = new ArrayList<>();
        for (ValueMeasureDTO dto : dtos) {
            SPO2H value = toPulse(dto);
            if (value != null)
                values.add(value);
        }
        return values;
    }

    static Pressure toPressure(BloodPressureMeasureDTO dto) throws ParseException {
        MeasureDataBloodPressureDTO data = dto.getMeasure();
        // A pressure is kept only when systolic and diastolic are both present; heart rate is
        // optional.
        if (data == null || data.getSystolic() == null || data.getDiastolic() == null)
            return null;
        int heartRate = data.getHeartRate() != null ? (int) Math.round(data.getHeartRate()) : 0;
        // Every number rounds half up to int. For example, 120.5 over 79.4 with no heart rate
        // gives 121 over 79 and a heart rate of 0.
        return Pressure.createFromDTO(new PressureDTO((int) Math.round(data.getSystolic()), (int) Math.round(data.getDiastolic()), heartRate, toTimestamp(dto.getMeasurementAt()), dto.getSource()));
    }

    static List<Pressure> toPressures(List<BloodPressureMeasureDTO> dtos) throws ParseException {
        List<Pressure> values = new ArrayList<>();
        for (BloodPressureMeasureDTO dto : dtos) {
            Pressure value = toPressure(dto);
            if (value != null)
                values.add(value);
        }
        return values;
    }

    static ECG toECG(ECGMeasureDTO dto) throws ParseException {
        MeasureDataECGDTO data = dto.getMeasure();
        // Unlike the other converters, only a missing measure body drops an ECG. toInt fills every
        // absent number with 0, so an ECG with no heart rate still gets through.
        if (data == null)
            return null;
        ECGDTO ecgDTO = new ECGDTO();
        ecgDTO.setHeartRate(toInt(data.getHeartRate()));
        ecgDTO.setHrv(toInt(data.getHrv()));
        ecgDTO.setBr(toInt(data.getBr()));
        ecgDTO.setMood(toInt(data.getMood()));
        ecgDTO.setRrMax(toInt(data.getRrMax()));
        ecgDTO.setRrMin(toInt(data.getRrMin()));
        // Duration is rounded like the other fields but stays the long that Math.round returns,
        // with 0 when it is missing.
        ecgDTO.setDuration(data.getDuration() != null ? Math.round(data.getDuration()) : 0);
        ecgDTO.setTimestamp(toTimestamp(dto.getMeasurementAt()));
        // The wave is set only when present, so a missing wave leaves ECGDTO's own default in
        // place instead of overwriting it with null.
        if (data.getWave() != null)
            ecgDTO.setWave(data.getWave());
        return ECG.createFromDTO(ecgDTO);
    }

    static List<ECG> toECGs(List<ECGMeasureDTO> dtos) throws ParseException {
        List<ECG> values = new ArrayList<>();
        for (ECGMeasureDTO dto : dtos) {
            ECG value = toECG(dto);
            if (value != null)
                values.add(value);
        }
        return values;
    }

    static Weight toWeight(WeightMeasureDTO dto) throws ParseException {
        MeasureDataWeightDTO data = dto.getMeasure();
        // Only the weight decides whether the measure is kept. The other fields go to
        // WeightDTO.create as they come, nulls included.
        if (data == null || data.getWeight() == null)
            return null;
        return Weight.createFromDTO(WeightDTO.create(data.getBodyFatRate(), data.getBoneMass(), data.getBodyMassIndex(),
                data.getBasalMetabolicRate(), data.getPhysicalBodyAge(), data.getProteinPercentage(),
                data.getRateOfMuscle(), data.getSubcutaneousFatRate(), data.getVisceralFat(),
                data.getMoistureRate(), data.getWeight(), toTimestamp(dto.getMeasurementAt()), dto.getSource()));
    }

    static List<Weight> toWeights(List<WeightMeasureDTO> dtos) throws ParseException {
        List<Weight> values = new ArrayList<>();
        for (WeightMeasureDTO dto : dtos) {
            Weight value = toWeight(dto);
            if (value != null)
                values.add(value);
        }
        return values;
    }

    static BloodMeasure toBloodMeasure(ValueMeasureDTO dto, BloodMeasureType type) throws ParseException {
        if (dto.getMeasure() == null || dto.getMeasure().getValue() == null)
            return null;
        BloodMeasureDTO bloodMeasureDTO = new BloodMeasureDTO(dto.getMeasure().getValue(), toTimestamp(dto.getMeasurementAt()), dto.getSource());
        // The type picks the domain class: CHOLESTEROL and URIC_ACID map to their own classes, and
        // every other constant falls to Glucose. A null type throws NullPointerException here, but
        // only once a value is present, because the check above returns first. The value is not
        // rounded.
        switch (type) {
            case CHOLESTEROL:
                return new Cholesterol(bloodMeasureDTO);
            case URIC_ACID:
                return new UricAcid(bloodMeasureDTO);
            default:
                return new Glucose(bloodMeasureDTO);
        }
    }

    static List<BloodMeasure> toBloodMeasures(List<ValueMeasureDTO> dtos, BloodMeasureType type) throws ParseException {
        // Every measure in one call gets the same type, so a list that mixes kinds all comes out
        // as that one kind.
        List<BloodMeasure> values = new ArrayList<>();
        for (ValueMeasureDTO dto : dtos) {
            BloodMeasure value = toBloodMeasure(dto, type);
            if (value != null)
                values.add(value);
        }
        return values;
    }

    static StethomeData toStethomeData(StethomeMeasureDTO dto) throws ParseException {
        if (dto.getMeasure() == null)
            return null;
        // Only the measure body is checked. The external id is passed on even when it is null.
        return StethomeData.createFromDTO(StethomeDTO.create(dto.getMeasure().getExternalId(), toTimestamp(dto.getMeasurementAt()), dto.getSource()));
    }

    static List<StethomeData> toStethomeDatas(List<StethomeMeasureDTO> dtos) throws ParseException {
        List<StethomeData> values = new ArrayList<>();
        for (StethomeMeasureDTO dto : dtos) {
            StethomeData value = toStethomeData(dto);
            if (value != null)
                values.add(value);
        }
        return values;
    }

    static OtoscopeData toOtoscopeData(OtoscopeMeasureDTO dto) throws ParseException {
        if (dto.getMeasure() == null)
            return null;
        // Uses the outer DTO's id, not the measure's. The image and thumbnail URLs are passed
        // through unchecked, and no source is carried.
        return new OtoscopeData(dto.getId(), dto.getMeasure().getImageUrl(), dto.getMeasure().getThumbnailUrl(), toTimestamp(dto.getMeasurementAt()));
    }

    static List<OtoscopeData> toOtoscopeDatas(List<OtoscopeMeasureDTO> dtos) throws ParseException {
        List<OtoscopeData> values = new ArrayList<>();
        for (OtoscopeMeasureDTO dto : dtos) {
            OtoscopeData value = toOtoscopeData(dto);
            if (value != null)
                values.add(value);
        }
        return values;
    }

    static StethoscopeData toStethoscopeData(StethoscopeMeasureDTO dto) throws ParseException {
        if (dto.getMeasure() == null)
            return null;
        // Keeps the outer DTO's id and the audio URL, which may be null. Like otoscope data, it
        // carries no source.
        return new StethoscopeData(dto.getId(), dto.getMeasure().getAudioUrl(), toTimestamp(dto.getMeasurementAt()));
    }

    static List<StethoscopeData> toStethoscopeDatas(List<StethoscopeMeasureDTO> dtos) throws ParseException {
        List<StethoscopeData> values = new ArrayList<>();
        for (StethoscopeMeasureDTO dto : dtos) {
            StethoscopeData value = toStethoscopeData(dto);
            if (value != null)
                values.add(value);
        }
        return values;
    }

    private static int toInt(Double value) {
        // Null becomes 0 and other values round half up, so 72.5 gives 73 and -0.5 gives 0.
        return value != null ? (int) Math.round(value) : 0;
    }
}
