/*
 * Checks the app's entry point: the launcher intent resolves to SplashActivity, which is built by
 * reflection from that intent and, with no account signed in, starts the users LoginActivity.
 */
package com.elririo.srclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Before
  public void setUp() throws Exception {
    // Java reaches the Kotlin object through INSTANCE.
    TestBackend.INSTANCE.reset();
  }

  @Test
  public void launcherOpensSplashWhichSendsASignedOutUserToSignIn() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals("com.elririo.srclass.screens.home.SplashActivity", launch.getComponent().getClassName());
    Activity splash = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    assertNotNull(splash.findViewById(R.id.imageView3));

    Intent[] next = new Intent[1];
    // A one-element array lets the lambda store the intent, since a Java lambda cannot assign a
    // local; the timeout is passed explicitly because Kotlin default arguments are not visible
    // from Java.
    assertTrue(TestBackend.INSTANCE.waitFor(10_000, () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
    assertEquals("com.elririo.srclass.screens.users.LoginActivity", next[0].getComponent().getClassName());
  }
}
