/*
 * Builds the consumer and installer library singletons for the dependency graph, and both
 * providers follow the same steps. Each casts the Application and loads libraries. It then creates
 * the library with internal and external file paths and a fixed production environment, sets the
 * default log level with file logging, and attaches a logged-out callback. Finally it runs setup
 * and then sets the locale. Both libraries share the same directories and report logouts to the
 * same application method.
 */
package com.rensalio.rensonshared.rensonlib;

import android.app.Application;
import android.os.Environment;

import com.rensalio.rensonshared.app.ObdenorApplication;
import com.rensalio.rensonshared.util.LocaleUtils;
import com.obdenor.rensonlib.EnvironmentType;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.ObdenorInstallerLib;
import com.obdenor.rensonlib.ObdenorLogLevel;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

@dagger.Module
public class ObdenorLibsModule {
    /**
     * Forwards a logout signalled by either library to the application, keeping a reference to the
     * application for as long as the library holds the callback.
     */
    private static class LoggedOutCallback extends com.obdenor.rensonlib.LoggedOutCallback {
        private final ObdenorApplication obdenorApplication;

        private LoggedOutCallback(ObdenorApplication obdenorApplication) {
            this.obdenorApplication = obdenorApplication;
        }

        @Override
        public void onLoggedOut() {
            obdenorApplication.onLoggedOut(true);	// User was logged out by lib
        }
    }

    @Provides
    @Singleton
    ObdenorConsumerLib providesObdenorConsumerLib(Application application) {
        // Assumes the Application is a ObdenorApplication; any other type throws ClassCastException
        // here.
        final ObdenorApplication obdenorApplication = (ObdenorApplication) application;
        // Each provider calls this before create, so it runs twice when both libraries are
        // injected.
        obdenorApplication.loadLibraries();

        final ObdenorConsumerLib obdenorConsumerLib = ObdenorConsumerLib.create(getInternalFilesDir(application), getExternalFilesDir(application), getEnvironmentType());
        obdenorConsumerLib.setLogLevel(getLogLevel());
        obdenorConsumerLib.setLogToFileEnabled();
        obdenorConsumerLib.setLoggedOutCallback(new LoggedOutCallback(obdenorApplication));

        // Setup runs only after the log level, file logging and callback are set, and the locale
        // is applied only after setup returns.
        obdenorConsumerLib.setup();
        obdenorConsumerLib.setLocale(LocaleUtils.getLocale(application).toString());
        return obdenorConsumerLib;
    }

    @Provides
    @Singleton
    ObdenorInstallerLib providesObdenorInstallerLib(Application application) {
        // Same cast as the consumer provider; an Application of any other type fails here with
        // ClassCastException.
        final ObdenorApplication obdenorApplication = (ObdenorApplication) application;
        obdenorApplication.loadLibraries();

        final ObdenorInstallerLib obdenorInstallerLib = ObdenorInstallerLib.create(getInternalFilesDir(application), getExternalFilesDir(application), getEnvironmentType());
        obdenorInstallerLib.setLogLevel(getLogLevel());
        obdenorInstallerLib.setLogToFileEnabled();
        obdenorInstallerLib.setLoggedOutCallback(new LoggedOutCallback(obdenorApplication));

        // Same ordering as the consumer provider: configure, then setup, then locale.
        obdenorInstallerLib.setup();
        obdenorInstallerLib.setLocale(LocaleUtils.getLocale(application).toString());
        return obdenorInstallerLib;
    }

    /**
     * Fixed value: both libraries always get the production environment.
     */
    private EnvironmentType getEnvironmentType() {
        return EnvironmentType.PRODUCTION;
    }

    private String getExternalFilesDir(Application application) {
        final File externalFilesDir = application.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, and the public
        // external storage root is used instead; the path string is returned in either case.
        return (externalFilesDir != null ? externalFilesDir : Environment.getExternalStorageDirectory()).getPath();
    }

    private String getInternalFilesDir(Application application) {
        return application.getFilesDir().getPath();
    }

    /**
     * Fixed value shared by both libraries.
     */
    private ObdenorLogLevel getLogLevel() {
        return ObdenorLogLevel.DEFAULT;
    }
}
