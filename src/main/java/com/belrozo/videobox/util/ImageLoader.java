/*
 * Decodes image files on a five-thread pool and shows each bitmap in the ImageView that asked for
 * it, posting the result back through a Handler. load runs on the main thread, records the
 * requested path as a view tag, and queues a LoadRequest unless one with the same path-plus-view
 * key is still cached. Each queued request is paired with one execution of loadTask, which takes a
 * request, decodes it and removes its key. showBitmap sets the bitmap only if the view's tag still
 * names that path.
 */
package com.belrozo.videobox.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import us.zoom.androidlib.util.ZMLog;

/**
 * SDK ImageLoader, it decodes image files on a worker pool and shows them in ImageViews.
 * Pending requests are kept in a cache (LruCache) keyed by path and view, so the same
 * request is not queued twice while it is still loading.
 */
public class ImageLoader {
    static final String TAG = "SDKImageLoader";
    static ImageLoader instance;
    /**
     * Keyed by path followed by the view's hashCode. It holds at most 100 in-flight requests and
     * evicts the least recently used beyond that.
     */
    LruCache<String, LoadRequest> cache = new LruCache<String, LoadRequest>(100);
    LinkedBlockingQueue<LoadRequest> pendingRequests = new LinkedBlockingQueue<>();
    private Handler handler;
    private Executor executor;

    private ImageLoader() {
        // The Handler is bound to the looper of the thread that constructs the singleton, and
        // showBitmap posts there.
        handler = new Handler(Looper.myLooper());
        executor = Executors.newFixedThreadPool(5);
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    Runnable loadTask = new Runnable() {

        @Override
        public void run() {
            try {
                // take() blocks until a request is available; load offers one request per
                // submitted task.
                LoadRequest q = pendingRequests.take();
                ImageView imgView = q.viewRef.get();
                if (imgView != null) {
                    Bitmap img = BitmapFactory.decodeFile(q.path, q.options);
                    if (img != null) {
                        showBitmap(img, q);
                    }
                    // The key is rebuilt the same way load built it, so removing it lets the same
                    // path and view be requested again.
                    String key = q.path + imgView.hashCode();
                    cache.remove(key);
                }
            } catch (Exception e) {
                ZMLog.error(TAG, e.toString());
            }
        }
    };

    final class LoadRequest {
        SoftReference<ImageView> viewRef; // soft reference so the GC can reclaim the imageview.
        String path;
        BitmapFactory.Options options;

        public LoadRequest(ImageView imgView, String path, BitmapFactory.Options options) {
            super();
            this.viewRef = new SoftReference<>(imgView);
            this.path = path;
            this.options = options;
        }

    }

    final void showBitmap(final Bitmap bitmap, final LoadRequest q) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ImageView imageView = q.viewRef.get();
                if (imageView != null) {
                    // The tag holds the last path load was given for this view. A view asked for
                    // path B after path A therefore ignores A's late result.
                    String currentPath = (String)imageView.getTag(us.zoom.videomeetings.R.id.zm_sdk_image_loader_tag_path);
                    if (q.path.equals(currentPath)) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }
        });
    }

    public final void load(ImageView imageView, String path, BitmapFactory.Options options) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            imageView.setImageBitmap(null);
            return;
        }
        // Requests from any thread other than the main one are dropped silently.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        String key = path + imageView.hashCode();
        imageView.setTag(us.zoom.videomeetings.R.id.zm_sdk_image_loader_tag_path, path);
        if (cache.get(key) == null) {
            LoadRequest loadRequest = new LoadRequest(imageView, path, options);
            cache.put(key, loadRequest);
            pendingRequests.offer(loadRequest);
            executor.execute(loadTask);
        }
    }

    public final void clear() {
        pendingRequests.clear();
        cache.evictAll();
    }

}
