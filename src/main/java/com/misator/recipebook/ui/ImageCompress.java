/*
 * Wraps Tiny file compression in an RxJava 1 Observable. On subscription it starts compressing the
 * given path, then emits the compressed file, or the original file if Tiny reports failure, and
 * completes.
 */
package com.misator.recipebook.ui;

import android.graphics.Bitmap;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

/***
 *
 * <p>
 * {@link ImageCompress} : Compresses an image file using Tiny
 * to reduce the size of image.
 *
 */

public class ImageCompress {

    public Observable<File> imageCompressor(String filesPath) {

        // Nothing runs until subscription, and each subscription starts its own compression of the
        // same path.
        return rx.Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    // RGB_565 uses two bytes per pixel instead of four and drops alpha, which
                    // shrinks the decoded bitmap.
                    Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    options.config = bitmapConfig;

                    // Results reach the subscriber only through this callback; the enclosing call
                    // method emits nothing itself.
                    Tiny.getInstance().source(filesPath).asFile().withOptions(options).compress(new FileCallback() {
                        @Override
                        public void callback(boolean issuccedded, String compressedPath, Throwable t) {
                            // On failure the original file is emitted instead
                            if (!issuccedded) {
                                File smallImg = new File(filesPath);
                                subscriber.onNext(smallImg);
                                subscriber.onCompleted();
                            } else {
                                File smallImg = new File(compressedPath);
                                subscriber.onNext(smallImg);
                                subscriber.onCompleted();
                            }
                        }
                    });

                } catch (Exception e) {

                }
            }
        });
    }
}
