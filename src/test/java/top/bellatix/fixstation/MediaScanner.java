package top.bellatix.fixstation;

import java.io.File;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * The media provider's file scan that a device has: starting a camera intent whose EXTRA_OUTPUT is
 * a file:// Uri (an app targeting before Android 11) asks it for the file's Uri. This one hands
 * back the file's own Uri, so the camera answer (AppDriver.answerPhoto) writes where the app reads.
 */
public class MediaScanner extends ContentProvider {
    @Override
    public Bundle call(String method, String arg /* the file's path */, Bundle extras) {
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
        return out;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
