package com.elririo.srclass;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.elririo.srclass.databinding.ActivitySplashBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StartTest {
  @Test
  public void manifestLaunchesSplashWithItsLinkedLayout() {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals("com.elririo.srclass.screens.home.SplashActivity", launch.getComponent().getClassName());
    ActivitySplashBinding binding = ActivitySplashBinding.inflate(LayoutInflater.from(context));
    assertEquals(R.id.imageView3, binding.imageView3.getId());
  }
}
