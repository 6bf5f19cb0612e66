package com.belrozo.videobox.photopicker.model;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.belrozo.videobox.AppContext;

import us.zoom.androidlib.utils.FileUtils;
import us.zoom.androidlib.utils.TimeUtils;

/**
 * A data model of single photo item.
 *
 */
public final class PhotoItem {

    private int mediaId;

    private String path;

    private String displayName;

    private String dateText;

    private String sizeText;

    @Nullable
    private Uri uri;

    /**
     * Leaves every field unset, so mediaId is 0.
     */
    public PhotoItem() {
    }

    /**
     * @param id the media id of this photo.
     * @param path the path of this photo.
     */
    public PhotoItem(int id, @Nullable String path) {
        this.mediaId = id;
        this.path = path;
    }

    /**
     * @param id the media id of this photo.
     * @param path the path of this photo.
     */
    public PhotoItem(int id, @Nullable String path, String displayName, long size,
                     long dateTaken) {
        this.mediaId = id;
        this.path = path;
        this.displayName = displayName;
        // Date and size text are formatted once, here, with the global context. They are stored as
        // strings, so later changes are not reflected.
        this.dateText = TimeUtils.formatDate(AppContext.getGlobalContext(), dateTaken);
        this.sizeText = FileUtils.formatFileSize(AppContext.getGlobalContext(), size);
    }

    public PhotoItem(int id, @Nullable String path, String displayName, long size, long dateTaken,
                     Uri uri) {
        this(id, path, displayName, size, dateTaken);
        this.uri = uri;
    }

    /**
     * @return the photo path.
     */
    @Nullable
    public final String getPath() {
        return path;
    }

    /**
     *
     * @return the photo uri
     */
    @Nullable
    public final Uri getUri() {
        return uri;
    }

    @Nullable
    public final String getDisplayName() {
        return displayName;
    }

    @Nullable
    public final String getSizeText() {
        return sizeText;
    }

    @Nullable
    public final String getDateText() {
        return dateText;
    }

    /**
     * Identity is the media id alone; path, name and uri are ignored. Items built without an id
     * all share 0 and compare equal.
     */
    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoItem)) {
            return false;
        }
        PhotoItem that = (PhotoItem) o;
        return this.mediaId == that.mediaId;
    }

    @Override
    public final int hashCode() {
        // The media id is used as the hash, which matches equals.
        return mediaId;
    }
}
