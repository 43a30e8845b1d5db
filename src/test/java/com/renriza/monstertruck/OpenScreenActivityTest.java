/*
 * Robolectric tests for the splash screen after its permission request is refused. Refusing with a
 * rationale makes it ask again and show no ad; refusing for good still shows the splash ad, which
 * within five seconds gives way to AndroidLauncher. With no ad, the splash moves on at once and
 * toasts the failure. StandIn.noAd is static, so @After turns it back off.
 */
package com.renriza.monstertruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.shenqi.sqsdk.StandIn;
import com.tty.wzsc.mz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OpenScreenActivityTest {

	@After
	public void haveAds() {
		StandIn.noAd = false;
	}

	private static OpenScreenActivity start() {
		return Robolectric.buildActivity(OpenScreenActivity.class).setup().get();
	}

	/** Refuses both permissions the splash asks for, with or without a rationale to show, as the system answers. */
	private static OpenScreenActivity refuse(OpenScreenActivity splash, boolean rationale) {
		// Answers the last permission request the way the system dialog does, through an activity
		// result whose extras name the asked permissions and their outcomes; the rationale flag is
		// set first so the splash sees it when handling the denial.
		String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
		for (String permission : asked) {
			shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(permission, rationale);
		}
		// The results array holds two denials, one for each of the two permissions the splash asks
		// for.
		shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}));
		return splash;
	}

	private static int ads(OpenScreenActivity splash) {
		// Counts children of fullscreen_container, where the splash ad puts its view: 1 while the
		// ad shows, 0 otherwise.
		return ((ViewGroup) splash.findViewById(R.id.fullscreen_container)).getChildCount();
	}

	@Test
	public void refusedPermissions() {
		OpenScreenActivity splash = refuse(start(), true);
		// Denied with a rationale, the splash requests again and shows no ad yet.
		assertNotNull(shadowOf(splash).peekNextStartedActivityForResult());
		assertEquals(0, ads(splash));

		// Denied without a rationale, it shows the ad anyway; five seconds of main looper time
		// close it and start AndroidLauncher.
		refuse(splash, false);
		assertEquals(1, ads(splash));
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(0, ads(splash));
		assertEquals(AndroidLauncher.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void failedAdGoesOnWithToast() {
		// With no ad, the failure message is toasted and the splash starts AndroidLauncher and
		// finishes at once.
		StandIn.noAd = true;
		OpenScreenActivity splash = refuse(start(), false);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(AndroidLauncher.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals("onFullScreenAdFailed,errorMessage=no ad", ShadowToast.getTextOfLatestToast());
	}
}
