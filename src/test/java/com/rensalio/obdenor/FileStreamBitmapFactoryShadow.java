package com.rensalio.obdenor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNativeBitmapFactory;

/**
 * BitmapFactory.decodeFile as Android does it (null when the file can't be read or decoded),
 * reading the file as a stream: Robolectric's own decodeFile closes the file by moving a private
 * field of java.io.FileDescriptor, which Java 17 refuses unless java.io is opened to it.
 */
@Implements(value = BitmapFactory.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class FileStreamBitmapFactoryShadow extends ShadowNativeBitmapFactory {

    @Implementation
    protected static Bitmap decodeFile(String pathName, BitmapFactory.Options opts) {
        try (InputStream stream = new FileInputStream(pathName)) {
            return BitmapFactory.decodeStream(stream, null, opts);
        } catch (IOException e) {
            return null;
        }
    }
}
