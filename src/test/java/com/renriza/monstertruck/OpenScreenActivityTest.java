package com.renriza.monstertruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

	/** Starts the splash and refuses both permissions, with or without a rationale to show. */
	private OpenScreenActivity refuse(boolean rationale) {
		OpenScreenActivity splash = Robolectric.buildActivity(OpenScreenActivity.class).setup().get();
		String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
		for (String permission : asked) {
			shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(permission, rationale);
		}
		splash.onRequestPermissionsResult(101, asked, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
		return splash;
	}

	private static int ads(OpenScreenActivity splash) {
		return ((ViewGroup) splash.findViewById(R.id.fullscreen_container)).getChildCount();
	}

	@Test
	public void refusedPermissions() {
		OpenScreenActivity asking = refuse(true);
		assertEquals(0, ads(asking));
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertFalse(asking.isFinishing());

		OpenScreenActivity neverAsk = refuse(false);
		assertEquals(1, ads(neverAsk));
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(0, ads(neverAsk));
		assertEquals(AndroidLauncher.class.getName(), shadowOf(neverAsk).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void failedAdGoesOnWithToast() {
		StandIn.noAd = true;
		OpenScreenActivity splash = refuse(false);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(AndroidLauncher.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals("onFullScreenAdFailed,errorMessage=no ad", ShadowToast.getTextOfLatestToast());
	}
}
