/* Stand-in for OkGo/OkServer (com.lzy.okgo, com.lzy.okserver), not served by any registry here: real HTTP through OkHttp, callbacks on the main thread. */
package com.lzy.okserver.download;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/** Downloads one URL to folder/fileName, telling its listeners (keyed by their tag) on the main thread. */
public class DownloadTask implements Runnable {
    public final Progress progress = new Progress();
    private final Request<File, ? extends Request> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile Call call;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    /** Keeps the task in OkDownload under its tag. */
    public DownloadTask save() {
        // Kept only in memory here; OkServer's save() also writes the progress to its database, so
        // saved tasks there outlast a restart of the app.
        OkDownload.getInstance().addTask(progress.tag, this);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    public void start() {
        if (progress.status == Progress.LOADING) {
            return;
        }
        if (progress.status == Progress.FINISH) {
            post(Progress.FINISH);
            return;
        }
        progress.status = Progress.LOADING;
        // A fresh thread per start, not OkServer's thread pool.
        new Thread(this, "download " + progress.tag).start();
    }

    /** Stops and forgets the task. */
    public void remove() {
        Call c = call;
        if (c != null) {
            c.cancel();
        }
        OkDownload.getInstance().removeTask(progress.tag);
        post(Progress.NONE);
    }

    @Override
    public void run() {
        post(-1);
        try {
            // No Range header is sent, so a run after an error fetches the whole file again;
            // OkServer resumes from the bytes already saved.
            call = request.getRawCall();
            Response response = call.execute();
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            File dir = new File(progress.folder);
            dir.mkdirs();
            File file = new File(dir, progress.fileName != null ? progress.fileName : new File(progress.url).getName());
            progress.filePath = file.getAbsolutePath();
            progress.totalSize = response.body().contentLength();
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                progress.currentSize += n;
                if (progress.totalSize > 0) {
                    progress.fraction = progress.currentSize * 1f / progress.totalSize;
                }
                post(Progress.LOADING);
            }
            out.close();
            response.close();
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            post(Progress.FINISH);
        } catch (Exception e) {
            progress.exception = e;
            progress.status = Progress.ERROR;
            post(Progress.ERROR);
        }
    }

    /** -1 = started. */
    private void post(final int what) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : listeners.values().toArray(new DownloadListener[0])) {
                    switch (what) {
                        case -1:
                            l.onStart(progress);
                            break;
                        case Progress.LOADING:
                            l.onProgress(progress);
                            break;
                        case Progress.FINISH:
                            l.onFinish(new File(progress.filePath), progress);
                            break;
                        case Progress.ERROR:
                            l.onError(progress);
                            break;
                        default:
                            l.onRemove(progress);
                    }
                }
            }
        });
    }
}
