package com.rensalio.obdenor;

import android.app.Activity;

import com.rensalio.obdenor.splash.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the app in Robolectric from the manifest's launcher, lets the
 * splash route on, prints the activity it lands on and that screen's text, and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        Activity splash = host.launch();
        System.out.println("started: " + splash.getClass().getName());
        host.runUntil("the splash to route on", () -> !(host.current() instanceof SplashActivity));
        Activity landed = host.current();
        System.out.println("landed on: " + landed.getClass().getName());
        System.out.println("showing:\n" + AppHost.visibleText(landed));
        File png = AppHost.screenshot(landed, new File("target/start/" + landed.getClass().getSimpleName() + ".png"));
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
