package top.bellatix.fixstation;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * MediaStore.Images.Media.getBitmap as a device does it, reading the picture the test answered
 * (Robolectric's own returns a blank one, so the uploaded photos would not be the ones taken).
 */
@Implements(MediaStore.Images.Media.class)
public class DeviceMediaBitmap {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        byte[] jpeg = Files.readAllBytes(new File(uri.getPath()).toPath());
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
