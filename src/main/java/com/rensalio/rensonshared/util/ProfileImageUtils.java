/*
 * Produces square 160-pixel profile bitmaps and moves them between files, streams and Base64 text.
 * Decoding from a path or a stream takes two passes: first only the bounds, then a subsampled
 * decode sized from those bounds. cropBitmap then centre-crops the result and scales it to the
 * fixed size. saveProfileImage goes the other way, decoding Base64 and writing a JPEG to the fixed
 * profile path. The temp file is handed out by getTempProfileImageFile and removed by
 * deleteTempProfileImageFile.
 */
package com.rensalio.rensonshared.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

public class ProfileImageUtils {

    /**
     * Both file paths sit in one folder under the shared public Pictures directory and are fixed
     * when the class loads.
     */
    private static final File OBDENOR_STORAGE_DIRECTORY = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Northwind");
    private static final String PROFILE_IMAGE_PATH = new File(OBDENOR_STORAGE_DIRECTORY, "profile.jpg").getAbsolutePath();
    private static final String PROFILE_IMAGE_TEMP_PATH = new File(OBDENOR_STORAGE_DIRECTORY, "profile_temp.jpg").getAbsolutePath();
    /**
     * Edge length in pixels of every cropped image, and also the divisor used to choose the decode
     * sample size.
     */
    private static final int PROFILE_IMAGE_SIZE = 160;

    public static void deleteTempProfileImageFile() {
        File file = new File(PROFILE_IMAGE_TEMP_PATH);
        if (file.exists()) file.delete();
    }

    public static String encodeBase64(Bitmap bitmap) {
        return encodeBase64(getBytesFromBitmap(bitmap));
    }

    /**
     * Returns null when the profile file is missing or cannot be decoded, because the failed
     * decode passes null into cropBitmap.
     */
    public static Bitmap getProfileImage() {
        return resizeBitmap(PROFILE_IMAGE_PATH);
    }

    public static File getTempProfileImageFile() {
        // The camera writes this file, into the folder made here when missing.
        OBDENOR_STORAGE_DIRECTORY.mkdirs();
        return new File(PROFILE_IMAGE_TEMP_PATH);
    }

    public static Bitmap resizeBitmap(String imagePath) {
        BitmapFactory.Options options = getDecodeBoundsOptions();
        BitmapFactory.decodeFile(imagePath, options);
        Bitmap image = BitmapFactory.decodeFile(imagePath, getDecodeBitmapOptions(options));
        return cropBitmap(image);
    }

    public static Bitmap resizeBitmap(InputStream inputStream) throws IOException {
        // The stream is read twice, so it needs mark and reset; wrapping it in a
        // BufferedInputStream supplies them when the source lacks them.
        if (!inputStream.markSupported()) inputStream = new BufferedInputStream(inputStream);
        BitmapFactory.Options options = getDecodeBoundsOptions();
        inputStream.mark(64 * 1024); // Retain 64k buffer
        BitmapFactory.decodeStream(inputStream, null, options);
        // If the bounds pass reads past the marked limit, reset can throw an IOException, which
        // propagates to the caller.
        inputStream.reset();
        Bitmap image = BitmapFactory.decodeStream(inputStream, null, getDecodeBitmapOptions(options));
        return cropBitmap(image);
    }

    public static void saveProfileImage(String base64Encoded) {
        byte[] decodedBytes = decodeBase64(base64Encoded);
        Bitmap profileImage = getBitmapFromBytes(decodedBytes);
        profileImage = cropBitmap(profileImage);

        OutputStream fos = null;
        try {
            OBDENOR_STORAGE_DIRECTORY.mkdirs();
            fos = new FileOutputStream(PROFILE_IMAGE_PATH);
            // Overwrites the fixed profile path. Any failure, including undecodable input (a null
            // bitmap), is swallowed.
            profileImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            return;
        } finally {
            IOUtils.closeQuietly(fos);
        }
    }

    /**
     * Example for 640x480: scale is 160/480 and delta is 80, so the middle 480x480 block starting
     * at x=80 is kept and scaled to 160x160. An odd difference leaves one extra pixel on the long
     * edge, because delta rounds down.
     */
    private static Bitmap cropBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix m = new Matrix();
        int targetDimen = PROFILE_IMAGE_SIZE;
        float scale = (float) targetDimen / (float) Math.min(width, height);
        m.setScale(scale, scale);
        int delta = Math.abs(width - height) / 2;
        Bitmap croppedBitmap;
        if (width < height) {
            croppedBitmap = Bitmap.createBitmap(bitmap, 0, delta, width, height - (2 * delta), m, true);
        } else {
            croppedBitmap = Bitmap.createBitmap(bitmap, delta, 0, width - (2 * delta), height, m, true);
        }
        // Free the source bitmap when a new one was created
        if (croppedBitmap != bitmap) bitmap.recycle();
        return croppedBitmap;
    }

    private static byte[] decodeBase64(String encodedValue) {
        if (encodedValue == null) return new byte[0];
        return Base64.decode(encodedValue.getBytes(), Base64.DEFAULT);
    }

    /**
     * Base64.DEFAULT output contains line breaks, and a null array gives an empty string.
     */
    private static String encodeBase64(byte[] bitmapData) {
        if (bitmapData == null) return "";
        return new String(Base64.encode(bitmapData, Base64.DEFAULT));
    }

    /**
     * A null bitmap gives an empty array, which encodes to an empty string; otherwise the bitmap
     * is compressed as JPEG at quality 100.
     */
    private static byte[] getBytesFromBitmap(Bitmap bitmap) {
        if (bitmap == null) return new byte[0];
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        try {
            stream.close();
        } catch (IOException ignored) {
        }
        return byteArray;
    }

    private static Bitmap getBitmapFromBytes(byte[] imageData) {
        if (imageData == null || imageData.length == 0) return null;
        return BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
    }

    /**
     * The sample size is the shorter edge divided by 160, rounded down. A 640x480 image gives 3,
     * which the decoder rounds down to the power of two 2, producing 320x240 for cropBitmap to
     * finish. A short edge under 320, or a failed bounds pass, gives 0 or 1, and both mean full
     * size.
     */
    private static BitmapFactory.Options getDecodeBitmapOptions(BitmapFactory.Options options) {
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        int sampleSize = Math.min(imageWidth, imageHeight) / PROFILE_IMAGE_SIZE;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return options;
    }

    /**
     * Bounds-only decoding fills outWidth and outHeight without allocating pixels.
     */
    private static BitmapFactory.Options getDecodeBoundsOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        return options;
    }
}
