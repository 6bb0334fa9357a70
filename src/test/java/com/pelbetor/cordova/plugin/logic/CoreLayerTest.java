package com.pelbetor.cordova.plugin.logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.pelbetor.cordova.plugin.ConfigUtils;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasureType;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Cholesterol;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.ECG;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Glucose;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Pressure;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2H;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethomeData;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethoscopeData;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Temperature;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.TemperatureList;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.UricAcid;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Weight;
import com.pelbetor.cordova.plugin.logic.domain_objects.video_call.VideoCall;
import com.pelbetor.cordova.plugin.logic.domain_objects.video_call.VideoCallState;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorUnauthorizedException;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.BloodMeasureDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.ECGDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.SPO2HDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.StethomeDTO;
import com.pelbetor.cordova.plugin.logic.managers.AuthenticationManager;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.RefreshTokenManager;
import com.pelbetor.cordova.plugin.logic.rest.RestServices;
import com.pelbetor.cordova.plugin.logic.rest.dto.video_calls.VideoCallDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseProvider;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.SetBloodMeasureUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.SetStethoscopeUseCase;
import com.pelbetor.stub.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The core layer as the screens call it: use cases over the managers, REST, and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CoreLayerTest {

    private static final String USER = "12345678Z";
    private static final String TOKEN = "session-token";

    private final BackendServer backend = new BackendServer();
    private Activity activity;
    private String urlBase;
    private ManagersProvider managers;
    private UseCaseProvider useCases;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        urlBase = ConfigUtils.getUrlBase(activity);
        backend.start(URI.create(urlBase).getPort());
        backend.addToken(TOKEN);
        backend.addUser(USER, "Ana", null, "female", 40, 165);
        managers = ManagersProvider.createProvider(activity, urlBase, TOKEN, USER, null);
        useCases = new UseCaseProvider(activity.getApplicationContext(), managers);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static <R> R ok(UseCase<?, R, ?> useCase) {
        UseCaseResponse<R, ?> response = useCase.loadInBackground();
        assertNull(String.valueOf(response.getException()), response.getException());
        assertFalse(String.valueOf(response.getError()), response.isError());
        return response.getResult();
    }

    private String stored(String type, String key) {
        return backend.measures(USER, type).get(0).measure.get(key).getAsString();
    }

    @Test
    public void savesEachValueKindAndReadsTheLastBack() {
        long now = System.currentTimeMillis();
        ok(useCases.getSetTemperatureUseCase(new Temperature(36.6, now)));
        SPO2H spo2h = SPO2H.createFromDTO(new SPO2HDTO(97, 72, now, "device"));
        ok(useCases.getSetOxygenUseCase(spo2h));
        ok(useCases.getSetPulseUseCase(spo2h));
        ok(useCases.getSetPressureUseCase(new Pressure(121, 79, now)));
        ECGDTO ecgDTO = new ECGDTO();
        ecgDTO.setHeartRate(64);
        ecgDTO.setHrv(40);
        ecgDTO.setTimestamp(now);
        ecgDTO.setDuration(30);
        ecgDTO.setWave(new ArrayList<>(Arrays.asList(1f, 2f, 3f)));
        ok(useCases.getSetECGUseCase(ECG.createFromDTO(ecgDTO)));
        ok(useCases.getSetWeightUseCase(new Weight(70.5, now)));
        ok(useCases.getSetBloodMeasureUseCase(new SetBloodMeasureUseCase.Input(Glucose.createFromDTO(new BloodMeasureDTO(5.4, now, "device")), BloodMeasureType.GLUCOSE)));
        ok(useCases.getSetBloodMeasureUseCase(new SetBloodMeasureUseCase.Input(Cholesterol.createFromDTO(new BloodMeasureDTO(4.2, now, "device")), BloodMeasureType.CHOLESTEROL)));
        ok(useCases.getSetBloodMeasureUseCase(new SetBloodMeasureUseCase.Input(UricAcid.createFromDTO(new BloodMeasureDTO(0.3, now, "device")), BloodMeasureType.URIC_ACID)));
        ok(useCases.getSetStethomeDataUseCase(StethomeData.createFromDTO(new StethomeDTO("visit-7", now, "device"))));

        assertEquals("36.6", stored("temperature", "value"));
        assertEquals("97.0", stored("pulse-oximetry", "spo2"));
        assertEquals("72.0", stored("heart-rate", "value"));
        assertEquals("121.0", stored("blood-pressure", "systolic"));
        assertEquals("64.0", stored("ecg", "heart_rate"));
        assertEquals("70.5", stored("weight", "weight"));
        assertEquals("5.4", stored("glucose", "value"));
        assertEquals("4.2", stored("cholesterol", "value"));
        assertEquals("0.3", stored("uric-acid", "value"));
        assertEquals("visit-7", stored("stethome", "external_id"));

        assertEquals(36.6, ok(useCases.getGetLastTemperatureUseCase()).getTemperature().getValue(), 0.001);
        assertEquals(97, ok(useCases.getGetLastOxygenUseCase()).getSpo2H().getSpo2hValue(), 0.001);
        assertEquals(72, ok(useCases.getGetLastPulseUseCase()).getPulse().getHeartRateValue());
        assertEquals(121, ok(useCases.getGetLastPressureUseCase()).getPressure().getSystolicPressure());
        assertEquals("64", ok(useCases.getGetLastECGUseCase()).getECG().getFormattedHeartRate());
        assertEquals(70.5, ok(useCases.getGetLastWeightUseCase()).getWeight().getValue(), 0.001);
        assertEquals(4.2, ok(useCases.getGetLastBloodMeasureUseCase(BloodMeasureType.CHOLESTEROL)).getBloodMeasure().getValue(), 0.001);
        assertNotNull(ok(useCases.getGetLastStethomeUseCase()).getStethomeData());
        assertEquals("Ana", ok(useCases.getGetLastTemperatureUseCase()).getUser().getName());
    }

    @Test
    public void uploadsPhotoAndRecordingAndDownloadsThemBack() throws Exception {
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ok(useCases.getSetOtoscopeUseCase(photo));
        String imageUrl = ok(useCases.getGetLastOtoscopeUseCase()).getOtoscopeData().getImageUrl();
        byte[] jpeg = backend.file(imageUrl);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertEquals(8, managers.getImageManager().getImage(imageUrl).getWidth());

        byte[] pcm = new byte[200];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (byte) i;
        }
        File recording = new File(activity.getCacheDir(), "heart.pcm");
        Files.write(recording.toPath(), pcm);
        ok(useCases.getSetStethoscopeUseCase(new SetStethoscopeUseCase.Input(recording.getPath(), true)));
        assertEquals("heart", stored("stethoscope", "mode"));
        StethoscopeData last = ok(useCases.getGetLastStethoscopeUseCase()).getStethoscopeData();
        recording.delete();
        assertArrayEquals(pcm, ok(useCases.getGetAudioFileUseCase(last)));
    }

    @Test
    public void historyIsPagedAndCachedAtItsEnd() {
        backend.setPageSize(2);
        long now = System.currentTimeMillis();
        for (int i = 0; i < 3; i++) {
            ok(useCases.getSetTemperatureUseCase(new Temperature(36.0 + i, now + i * 60_000L)));
        }
        TemperatureList first = ok(useCases.getGetTemperaturesUseCase());
        assertEquals(2, first.getValues().size());
        assertFalse(first.isEndList());
        TemperatureList second = ok(useCases.getGetTemperaturesUseCase());
        assertEquals(1, second.getValues().size());
        assertTrue(second.isEndList());
        // At the end of the list, the pages fetched so far come from the cache.
        backend.stop();
        assertEquals(3, ok(useCases.getGetTemperaturesUseCase()).getValues().size());
    }

    @Test
    public void serverTimeComesFromTheBackend() {
        long skew = ok(useCases.getGetServerTimeUseCase()).getTime() - System.currentTimeMillis();
        assertTrue(Math.abs(skew) < 5_000);
    }

    @Test
    public void pushAuthCodeIsExchangedForAWorkingToken() throws Exception {
        BackendServer.AuthCode code = backend.issueAuthCode(USER);
        AuthenticationManager authentication = new AuthenticationManager(RestServices.providesAuthenticationDataSource(activity), urlBase);
        String token = authentication.getAccessToken(code.id, code.code, ConfigUtils.getClientId(activity)).getResponseData();
        assertNotNull(token);

        managers.setCredentials(token);
        ok(useCases.getGetServerTimeUseCase());
        ok(useCases.getGetTemperaturesUseCase());

        try {
            authentication.getAccessToken(code.id, "wrong", ConfigUtils.getClientId(activity));
            throw new AssertionError("a wrong code gave a token");
        } catch (PelbetorUnauthorizedException expected) {
        }
    }

    @Test
    public void unknownTokenIsRefusedUntilNewCredentials() {
        managers.setCredentials("expired");
        UseCaseResponse<?, ?> refused = useCases.getGetLastTemperatureUseCase().loadInBackground();
        assertTrue(refused.getException() instanceof PelbetorUnauthorizedException);
        managers.setCredentials(TOKEN);
        ok(useCases.getGetLastTemperatureUseCase());
    }

    @Test
    public void videoCallIsPickedUpAndHungUp() {
        String id = backend.createVideoCall(USER);
        VideoCall call = ok(useCases.getVideoCallUseCase(id));
        assertEquals(VideoCallState.REQUESTED, call.getState());
        VideoCall accepted = ok(useCases.getVideoCallPickUpUseCase(call));
        assertEquals(VideoCallState.ACCEPTED, accepted.getState());
        assertNotNull(accepted.getSessionId());
        assertNotNull(accepted.getToken());
        assertEquals(VideoCallState.FINISHED, ok(useCases.getVideoCallHangUpUseCase(VideoCall.createFromDTO(new VideoCallDTO(id)))).getState());
        assertEquals("finished", backend.getVideoCallState(id));

        // The backend's error body reaches the screen as the use case's error.
        UseCaseResponse<VideoCall, String> unknown = useCases.getVideoCallUseCase("no-such-call").loadInBackground();
        assertTrue(unknown.isError());
        assertNotNull(unknown.getError());
    }

    @Test
    public void expiryOfTheSessionTellsTheDelegate() {
        RefreshTokenManager refresh = managers.getRefreshTokenManager();
        List<String> lost = new ArrayList<>();
        refresh.setDelegate(() -> lost.add("authLost"));
        // The server's clock is an hour ahead; the token ends a minute from now, server time.
        refresh.setServerTimeStampDiff(3_600_000L);
        refresh.start(System.currentTimeMillis() + 3_600_000L + 60_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(lost.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("authLost"), lost);
    }
}
