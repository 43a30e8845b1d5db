/*
 * End-to-end Robolectric run: the package's launch intent starts OpenScreenActivity under
 * MyApplcaition, granted permissions lead to the splash ad, and when it runs out AndroidLauncher
 * opens showing its banner. A second test checks the game screen: libGDX's view first in R.id.app,
 * Main as application listener holding the launcher, and a banner flush with the bottom edge.
 * print walks the view tree depth first, logs each view and gathers every TextView's text, so
 * "[广告]" means exactly one ad text is on screen.
 */
package com.renriza.monstertruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.tty.wzsc.mz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Starts the app as a phone's launcher does, and prints each screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashAdRunsOutThenGameOpens() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof MyApplcaition);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		OpenScreenActivity splash = Robolectric.buildActivity(OpenScreenActivity.class, launch).setup().get();
		String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
		// Grants what was asked, then calls the result handler directly with request code 101 and
		// two grants, as the system would after approval.
		shadowOf(app).grantPermissions(asked);
		splash.onRequestPermissionsResult(101, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		assertEquals("[广告]", print(splash));

		// Five seconds of main looper time let the splash ad run out, which finishes the splash
		// and starts AndroidLauncher.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(AndroidLauncher.class.getName(), next.getComponent().getClassName());
		// The game is built from that very intent; its only text is the banner's "广告".
		AndroidLauncher game = Robolectric.buildActivity(AndroidLauncher.class, next).setup().get();
		assertEquals("[广告]", print(game));
	}

	@Test
	public void gameScreenHoldsGameViewAndBottomBanner() {
		AndroidLauncher game = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		ViewGroup app = game.findViewById(R.id.app);
		// libGDX's surface view is the first child of R.id.app, and Main is both the application
		// listener and the holder of the launcher.
		assertSame(((AndroidGraphics) game.getGraphics()).getView(), app.getChildAt(0));
		assertSame(game.app, game.getApplicationListener());
		assertSame(game, game.app.listener);

		// The banner is the content view's second child; with a delta of 0, its y plus measured
		// height must equal the display height exactly, and its x must be 0.
		View banner = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);
		assertEquals("广告", ((TextView) ((ViewGroup) banner).getChildAt(0)).getText());
		assertEquals(game.getResources().getDisplayMetrics().heightPixels, banner.getY() + banner.getMeasuredHeight(), 0);
		assertEquals(0, banner.getX(), 0);
	}

	/** Prints the activity and its views; gives the texts that it shows. */
	static String print(Activity activity) {
		System.out.println("Screen: " + activity.getClass().getSimpleName());
		StringBuilder texts = new StringBuilder();
		// Starts at the content view, so the window decor is left out.
		print(activity.findViewById(android.R.id.content), "  ", texts);
		return "[" + texts + "]";
	}

	private static void print(View view, String indent, StringBuilder texts) {
		String line = indent + view.getClass().getSimpleName();
		// Views without an id get no name, since NO_ID has no resource entry to look up.
		if (view.getId() != View.NO_ID) {
			line += " @" + view.getResources().getResourceEntryName(view.getId());
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			line += " \"" + text + "\"";
			// Texts are appended with no separator, so two ads would give "[广告广告]".
			texts.append(text);
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			// Children are visited in order right after their parent, so the output reads top-down
			// like the layout.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ", texts);
			}
		}
	}
}
