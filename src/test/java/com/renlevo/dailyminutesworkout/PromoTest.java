/*
 * Runs the JDK's built-in HTTP server on a free local port as the promo server and points the app
 * at it through Host.setUp. Each test sets status and body, launches the app, and looks for the
 * alert dialog the promo check may show. requests counts how many times the server was asked. The
 * AsyncTask executor is replaced so the fetch runs as soon as it is handed over.
 */
package com.renlevo.dailyminutesworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The promo check against a promo server of the test's own on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {
	/**
	 * An error of "0" with one Advertisement entry is the answer that produces a dialog. Its name,
	 * description and url are what the first test expects to see.
	 */
	static final String PROMO = "{\"error\":\"0\",\"message\":[{\"Advertisement\":{\"app_name\":\"Plank Timer\","
			+ "\"app_desc\":\"Hold your plank longer.\",\"url\":\"http://127.0.0.1/plank-timer\"}}]}";

	HttpServer server;
	final AtomicInteger requests = new AtomicInteger();
	/**
	 * These fields are volatile because the server's handler thread reads them, while the test
	 * thread writes them before each launch.
	 */
	volatile int status;
	volatile String body;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system choose a free port, which is read back below; a backlog of 0 uses
		// the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			// Each request reads the current status and body, so one server can answer several
			// launches differently. body must be set before the first request.
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// The length is the byte count, not the character count, so non-ASCII text is still
			// sent whole.
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		// The base url given here replaces the promo host for this test and leaves the network on.
		Host.setUp("http://127.0.0.1:" + server.getAddress().getPort() + "/advt");
		// The promo task's background work runs as soon as it is handed on, so a test sees its end.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void tearDown() {
		// stop(0) closes the server at once, without waiting for open exchanges.
		server.stop(0);
	}

	AlertDialog startWith(int status, String body) throws Exception {
		this.status = status;
		this.body = body;
		Host.launch();
		// Returns null when no alert dialog has been shown.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void promoAnswerShowsTheAppAndYesOpensIt() throws Exception {
		AlertDialog dialog = startWith(200, PROMO);
		assertTrue(dialog.isShowing());
		assertEquals("Plank Timer", shadowOf(dialog).getTitle().toString());
		assertEquals("Hold your plank longer.", shadowOf(dialog).getMessage().toString());
		// The positive button must open the advert's url with a view intent and close the dialog.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.wait(100);
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://127.0.0.1/plank-timer", open.getDataString());
		assertFalse(dialog.isShowing());

		// A second launch in the same test produces a new dialog; back dismisses it.
		dialog = startWith(200, PROMO);
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void otherAnswersShowNothing() throws Exception {
		// Three refusals are tried in turn: error "1", HTTP 500, and a body that is not JSON. Each
		// launch still reaches the server, which is why requests ends at 3.
		assertNull(startWith(200, PROMO.replace("\"error\":\"0\"", "\"error\":\"1\"")));
		assertNull(startWith(500, PROMO));
		assertNull(startWith(200, "no json"));
		assertEquals(3, requests.get());
	}

	@Test
	public void answerAfterStartWorkoutShowsNothing() throws Exception {
		List<Runnable> fetches = new ArrayList<>();
		// Holding the fetches back lets the test tap Start Workout before the answer arrives, then
		// run them late.
		ShadowPausedAsyncTask.overrideExecutor(fetches::add);
		status = 200;
		body = PROMO;
		Host.launch().findViewById(R.id.start_work).performClick();
		// The late answer arrives after main has started the workout, and no dialog may appear.
		fetches.forEach(Runnable::run);
		Host.wait(100);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void offlineNothingIsFetched() throws Exception {
		// With no active network the app must not ask the server at all, so requests stays 0.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertNull(startWith(200, PROMO));
		assertEquals(0, requests.get());
	}
}
