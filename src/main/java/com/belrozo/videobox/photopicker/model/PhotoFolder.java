package com.belrozo.videobox.photopicker.model;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.utils.FileUtils;

/**
 * A data model of photo folder.
 *
 */
public final class PhotoFolder {

    private String bucketId;

    private String bucketName;

    private String path;

    private Uri coverUri;

    @NonNull
    private List<PhotoItem> items;


    /**
     * items starts empty and is never null.
     */
    public PhotoFolder() {
        this.items = new ArrayList<>();
    }

    @Nullable
    public final String getBucketName() {
        return bucketName;
    }

    /**
     * Adds a photo to this folder.
     * @param id the media id of the photo
     * @param path the photo path
     */
    public final void addItem(int id, @NonNull String path, String displayName, long size,
                              long dateTaken) {
        // Only paths that exist at the time of adding are kept. Missing files are dropped
        // silently.
        if (FileUtils.fileExists(path)) {
            // exist file
            items.add(new PhotoItem(id, path, displayName, size, dateTaken));
        }
    }

    public final void addItemWithUri(int id, @NonNull String path, String displayName, Uri uri,
                                     long size, long dateTaken) {
        if (FileUtils.fileExists(path)) {
            // exist file
            items.add(new PhotoItem(id, path, displayName, size, dateTaken, uri));
        }
    }

    public final void setBucketId(@Nullable String bucketId) {
        this.bucketId = bucketId;
    }

    public final void setTimestamp(long timestamp) {
    }

    public final void setBucketName(@Nullable String bucketName) {
        this.bucketName = bucketName;
    }

    public final void setPath(@Nullable String path) {
        this.path = path;
    }

    @Nullable
    public final String getPath() {
        return path;
    }

    /**
     * Set the cover image for this folder.
     * @param coverUri the photo uri of cover image
     */
    public final void setCoverUri(@Nullable Uri coverUri) {
        this.coverUri = coverUri;
    }

    /**
     * @return the cover uri of this folder to display on UI.
     */
    public final Uri getCoverUri() {
        return coverUri;
    }

    /**
     * Two distinct instances are equal only when both have a non-empty bucket id and they share
     * bucket id and path. A folder without an id equals only itself.
     */
    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoFolder)) {
            return false;
        }
        PhotoFolder that = (PhotoFolder) o;
        boolean hasId = !TextUtils.isEmpty(bucketId);
        boolean otherHasId = !TextUtils.isEmpty(that.bucketId);
        if (hasId && otherHasId) {
            return TextUtils.equals(bucketId, that.bucketId) && TextUtils.equals(path, that.path);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (TextUtils.isEmpty(bucketId)) {
            return TextUtils.isEmpty(path) ? 0 : path.hashCode();
        }

        int result = bucketId.hashCode();

        return TextUtils.isEmpty(path) ? result : result * 31 + path.hashCode();
    }

    /**
     * @return the list of photo items under this folder.
     */
    @NonNull
    public final List<PhotoItem> getItems() {
        // Returns the backing list itself, so changes made through it change this folder.
        return items;
    }

    /**
     * @return the list of photo paths under this folder.
     */
    @NonNull
    public final List<String> getItemPaths() {
        List<String> list = new ArrayList<>(items.size());
        for (PhotoItem item : items) {
            list.add(item.getPath());
        }
        return list;
    }
}
