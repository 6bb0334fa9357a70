/*
 * Builds the application's use case objects on request, one new instance per getter call, each
 * wired to the same Android Context and ManagersProvider held here. Getters whose request type is
 * Void return the bare instance, while the others first pass the caller's argument through
 * setRequestValues and return what that call hands back, so the request is attached before the
 * caller ever sees the object. The getters fall into groups for reading the latest measurement,
 * storing one, reading whole lists, session data and video call steps. No state changes after
 * construction, so the getters can be called in any order and as often as needed.
 */
package com.pelbetor.cordova.plugin.logic.use_cases;

import android.content.Context;
import android.graphics.Bitmap;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasureList;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasureType;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.ECG;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.ECGList;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.OtoscopeDataList;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Pressure;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.PressureList;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.PulseList;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2H;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2HList;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethomeData;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethoscopeData;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethoscopeDataList;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Temperature;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.TemperatureList;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Weight;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.WeightList;
import com.pelbetor.cordova.plugin.logic.domain_objects.video_call.VideoCall;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetAudioFileUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetBloodMeasuresUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetECGsUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastBloodMeasureUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastECGUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastOtoscopeUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastOxygenUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastPressureUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastPulseUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastStethomeUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastStethoscopeUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastTemperatureUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastWeightUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetOtoscopesUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetOxygensUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetPressuresUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetPulsesUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetServerTimeUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetStethoscopesUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetTemperaturesUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetWeightsUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.SetBloodMeasureUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.SetECGUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.SetOtoscopeUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.SetOxygenUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.SetPressureUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.SetPulseUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.SetStethomeDataUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.SetStethoscopeUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.SetTemperatureUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.SetWeightUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.session_cases.GetCachedUserImageUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.session_cases.GetSessionUserUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.video_calls_cases.GetVideoCallUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.video_calls_cases.VideoCallHangUpUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.video_calls_cases.VideoCallPickUpUseCase;

import java.util.Date;

/**
 * Central factory for use cases: callers hold one of these instead of constructing use cases
 * themselves, so the two shared dependencies are supplied in one place.
 */
public class UseCaseProvider {

    /**
     * Passed unchanged into every use case built here; assigned only in the constructor.
     */
    private Context context;
    /**
     * Shared managers handed to each use case; like the context, only the constructor assigns it,
     * so every instance built by this provider uses the same managers object.
     */
    private ManagersProvider pelbetorManagersProvider;

    /**
     * Stores both references as given with no null check, so a null here reaches every use case
     * created afterwards.
     */
    public UseCaseProvider(Context context, ManagersProvider pelbetorManagersProvider) {
        this.context = context;
        this.pelbetorManagersProvider = pelbetorManagersProvider;
    }

    /**
     * A fresh GetLastTemperatureUseCase each call, with no request values set because the request
     * type is Void; the second type argument is the use case's own nested OkOutput type.
     */
    public UseCase<Void, GetLastTemperatureUseCase.OkOutput, String> getGetLastTemperatureUseCase() {
        return new GetLastTemperatureUseCase(context, pelbetorManagersProvider);
    }
    /**
     * Chains setRequestValues onto the new instance and returns its result, so whatever
     * setRequestValues returns must fit UseCase of BloodMeasureType; the type argument is the only
     * request data.
     */
    public UseCase<BloodMeasureType, GetLastBloodMeasureUseCase.OkOutput, String> getGetLastBloodMeasureUseCase(BloodMeasureType type) {
        return new GetLastBloodMeasureUseCase(context, pelbetorManagersProvider).setRequestValues(type);
    }
    /**
     * Takes the same BloodMeasureType request as the last-value getter above, but its output is a
     * whole BloodMeasureList rather than a nested OkOutput.
     */
    public UseCase<BloodMeasureType, BloodMeasureList, String> getGetBloodMeasuresUseCase(BloodMeasureType type) {
        return new GetBloodMeasuresUseCase(context, pelbetorManagersProvider).setRequestValues(type);
    }
    /**
     * Same pattern as the temperature getter: Void request, new instance per call, nested OkOutput
     * result.
     */
    public UseCase<Void, GetLastWeightUseCase.OkOutput, String> getGetLastWeightUseCase() {
        return new GetLastWeightUseCase(context, pelbetorManagersProvider);
    }
    public UseCase<Void, GetLastPulseUseCase.OkOutput, String> getGetLastPulseUseCase() {
        return new GetLastPulseUseCase(context, pelbetorManagersProvider);
    }
    public UseCase<Void, GetLastOxygenUseCase.OkOutput, String> getGetLastOxygenUseCase() {
        return new GetLastOxygenUseCase(context, pelbetorManagersProvider);
    }
    public UseCase<Void, GetLastPressureUseCase.OkOutput, String> getGetLastPressureUseCase() {
        return new GetLastPressureUseCase(context, pelbetorManagersProvider);
    }
    public UseCase<Void, GetLastECGUseCase.OkOutput, String> getGetLastECGUseCase() {
        return new GetLastECGUseCase(context, pelbetorManagersProvider);
    }
    /**
     * Void request; as with the other last-value getters, a new object per call.
     */
    public UseCase<Void, GetLastOtoscopeUseCase.OkOutput, String> getGetLastOtoscopeUseCase() {
        return new GetLastOtoscopeUseCase(context, pelbetorManagersProvider);
    }
    public UseCase<Void, GetLastStethoscopeUseCase.OkOutput, String> getGetLastStethoscopeUseCase() {
        return new GetLastStethoscopeUseCase(context, pelbetorManagersProvider);
    }
    /**
     * Stethome has a last-value getter here but no list getter among the ones below, unlike
     * stethoscope and otoscope.
     */
    public UseCase<Void, GetLastStethomeUseCase.OkOutput, String> getGetLastStethomeUseCase() {
        return new GetLastStethomeUseCase(context, pelbetorManagersProvider);
    }


    /**
     * Store-side getters start here: each takes the value to save as its request and has Void as
     * its second type argument, so they yield no data object.
     */
    public UseCase<ECG, Void, String> getSetECGUseCase(ECG ecg) {
        return new SetECGUseCase(context, pelbetorManagersProvider).setRequestValues(ecg);
    }
    /**
     * Request type is SPO2H.
     */
    public UseCase<SPO2H, Void, String> getSetOxygenUseCase(SPO2H value) {
        return new SetOxygenUseCase(context, pelbetorManagersProvider).setRequestValues(value);
    }
    public UseCase<Pressure, Void, String> getSetPressureUseCase(Pressure value) {
        return new SetPressureUseCase(context, pelbetorManagersProvider).setRequestValues(value);
    }
    /**
     * Takes an SPO2H value, the same request type as the oxygen setter above, and builds
     * SetPulseUseCase from it.
     */
    public UseCase<SPO2H, Void, String> getSetPulseUseCase(SPO2H value) {
        return new SetPulseUseCase(context, pelbetorManagersProvider).setRequestValues(value);
    }
    public UseCase<Temperature, Void, String> getSetTemperatureUseCase(Temperature value) {
        return new SetTemperatureUseCase(context, pelbetorManagersProvider).setRequestValues(value);
    }
    /**
     * The request is SetBloodMeasureUseCase's own nested Input type rather than a measure object,
     * so callers must build that Input before calling.
     */
    public UseCase<SetBloodMeasureUseCase.Input, Void, String> getSetBloodMeasureUseCase(SetBloodMeasureUseCase.Input input) {
        return new SetBloodMeasureUseCase(context, pelbetorManagersProvider).setRequestValues(input);
    }
    /**
     * Stethome data is stored through its own use case and request type, separate from the
     * stethoscope setter below.
     */
    public UseCase<StethomeData, Void, String> getSetStethomeDataUseCase(StethomeData value) {
        return new SetStethomeDataUseCase(context, pelbetorManagersProvider).setRequestValues(value);
    }
    public UseCase<Weight, Void, String> getSetWeightUseCase(Weight weight) {
        return new SetWeightUseCase(context, pelbetorManagersProvider).setRequestValues(weight);
    }
    /**
     * The request is an Android Bitmap passed straight through; this getter does nothing with the
     * image before attaching it.
     */
    public UseCase<Bitmap, Void, String> getSetOtoscopeUseCase(Bitmap image) {
        return new SetOtoscopeUseCase(context, pelbetorManagersProvider).setRequestValues(image);
    }
    /**
     * Like the blood measure setter, the request is the use case's nested Input type.
     */
    public UseCase<SetStethoscopeUseCase.Input, Void, String> getSetStethoscopeUseCase(SetStethoscopeUseCase.Input input) {
        return new SetStethoscopeUseCase(context, pelbetorManagersProvider).setRequestValues(input);
    }
    /**
     * Third type argument is Void here and in the cached image getter, where all the other getters
     * use String.
     */
    public UseCase<Void, GetSessionUserUseCase.OkOutput, Void> getGetSessionUserUseCase() {
        return new GetSessionUserUseCase(context, pelbetorManagersProvider);
    }

    /**
     * Void request and new instance per call, like the session user getter.
     */
    public UseCase<Void, GetCachedUserImageUseCase.OkOutput, Void> getGetCachedUserImageUseCase() {
        return new GetCachedUserImageUseCase(context, pelbetorManagersProvider);
    }

    /**
     * List getters from here on take no request and return the matching list type directly.
     */
    public UseCase<Void, ECGList, String> getGetECGsUseCase() {
        return new GetECGsUseCase(context, pelbetorManagersProvider);
    }
    public UseCase<Void, OtoscopeDataList, String> getGetOtoscopesUseCase() {
        return new GetOtoscopesUseCase(context, pelbetorManagersProvider);
    }
    public UseCase<Void, StethoscopeDataList, String> getGetStethoscopesUseCase() {
        return new GetStethoscopesUseCase(context, pelbetorManagersProvider);
    }
    /**
     * The only getter whose output is a raw byte array; the StethoscopeData argument is attached
     * as the request before return.
     */
    public UseCase<StethoscopeData, byte[], String> getGetAudioFileUseCase(StethoscopeData value) {
        return new GetAudioFileUseCase(context, pelbetorManagersProvider).setRequestValues(value);
    }
    public UseCase<Void, TemperatureList, String> getGetTemperaturesUseCase() {
        return new GetTemperaturesUseCase(context, pelbetorManagersProvider);
    }
    /**
     * Output is a java.util.Date rather than a measurement or list type.
     */
    public UseCase<Void, Date, String> getGetServerTimeUseCase() {
        return new GetServerTimeUseCase(context, pelbetorManagersProvider);
    }
    public UseCase<Void, WeightList, String> getGetWeightsUseCase() {
        return new GetWeightsUseCase(context, pelbetorManagersProvider);
    }
    /**
     * Pulse readings come back as PulseList, distinct from the SPO2HList returned by the oxygen
     * list getter below, even though both setters take SPO2H.
     */
    public UseCase<Void, PulseList, String> getGetPulsesUseCase() {
        return new GetPulsesUseCase(context, pelbetorManagersProvider);
    }
    public UseCase<Void, SPO2HList, String> getGetOxygensUseCase() {
        return new GetOxygensUseCase(context, pelbetorManagersProvider);
    }
    /**
     * Last list getter; same Void-request pattern as the others in this group.
     */
    public UseCase<Void, PressureList, String> getGetPressuresUseCase() {
        return new GetPressuresUseCase(context, pelbetorManagersProvider);
    }



    /**
     * The String request is the video call's id passed in. The VideoCall it yields is the type the
     * pick-up and hang-up getters below expect.
     */
    public UseCase<String, VideoCall, String> getVideoCallUseCase(String videoCallId) {
        // A new GetVideoCallUseCase is built and the id is attached through setRequestValues
        // before return.
        return new GetVideoCallUseCase(context, pelbetorManagersProvider).setRequestValues(videoCallId);
    }

    /**
     * Request and output are both VideoCall, so the result can be passed on to the hang-up getter
     * below.
     */
    public UseCase<VideoCall, VideoCall, String> getVideoCallPickUpUseCase(VideoCall request) {
        return new VideoCallPickUpUseCase(context, pelbetorManagersProvider).setRequestValues(request);
    }

    /**
     * Same shape as pick-up: a new VideoCallHangUpUseCase with the given VideoCall attached as its
     * request, returning a VideoCall.
     */
    public UseCase<VideoCall, VideoCall, String> getVideoCallHangUpUseCase(VideoCall request) {
        return new VideoCallHangUpUseCase(context, pelbetorManagersProvider).setRequestValues(request);
    }

}
