/*
 * Runs use cases synchronously through loadInBackground against a local backend server, inside an
 * activity built by Robolectric. setUp starts the server on the port of the app's configured URL
 * base and registers a token and a user. It then builds the managers and use cases with that same
 * token and user, and tearDown stops the server. The tests cover the temperature history's paging
 * and cache, how a backend error reaches the use case's response, and the timer that reports an
 * expired session.
 */
package com.pelbetor.cordova.plugin.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pelbetor.cordova.plugin.ConfigUtils;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Temperature;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.TemperatureList;
import com.pelbetor.cordova.plugin.logic.domain_objects.video_call.VideoCall;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.RefreshTokenManager;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseProvider;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.stub.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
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
        // The server listens on the port the app's own URL points to, so the app's requests reach
        // it.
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

    /**
     * Runs the use case on the calling thread; an exception or an error response fails the test
     * with it as the message, otherwise the result is returned.
     */
    private static <R> R ok(UseCase<?, R, ?> useCase) {
        UseCaseResponse<R, ?> response = useCase.loadInBackground();
        assertNull(String.valueOf(response.getException()), response.getException());
        assertFalse(String.valueOf(response.getError()), response.isError());
        return response.getResult();
    }

    @Test
    public void historyIsPagedAndCachedAtItsEnd() {
        // Page size 2 with the 3 readings below gives a first page of 2 and a last page of 1,
        // which marks the end.
        backend.setPageSize(2);
        long now = System.currentTimeMillis();
        for (int i = 0; i < 3; i++) {
            // Readings 36.0, 37.0 and 38.0, one minute apart.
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
        // 3 is both pages together, 2 plus 1.
        assertEquals(3, ok(useCases.getGetTemperaturesUseCase()).getValues().size());
    }

    @Test
    public void unknownVideoCallIsTheUseCasesError() {
        // The backend's error body reaches the screen as the use case's error.
        UseCaseResponse<VideoCall, String> unknown = useCases.getVideoCallUseCase("no-such-call").loadInBackground();
        assertTrue(unknown.isError());
        assertNotNull(unknown.getError());
    }

    @Test
    public void expiryOfTheSessionTellsTheDelegate() {
        RefreshTokenManager refresh = managers.getRefreshTokenManager();
        List<String> lost = new ArrayList<>();
        // The delegate only records each call, so the test can check both when and how often it
        // fires.
        refresh.setDelegate(() -> lost.add("authLost"));
        // The server's clock is an hour ahead; the token ends a minute from now, server time.
        refresh.setServerTimeStampDiff(3_600_000L);
        // The expiry is in server time: local now plus 3,600,000 plus 60,000, less the 3,600,000
        // diff, is 60 s ahead on the local clock.
        refresh.start(System.currentTimeMillis() + 3_600_000L + 60_000L);
        // 59 s of main looper time falls short of those 60 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(lost.isEmpty());
        // 2 more seconds make 61 s, past the expiry: exactly one authLost.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("authLost"), lost);
    }
}
