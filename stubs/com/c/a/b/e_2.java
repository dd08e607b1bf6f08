package com.c.a.b;

import android.content.Context;

import com.c.a.a.a.b.c;
import com.c.a.b.a.g;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * The image loader's configuration under the name the app imports; hands on to Universal Image
 * Loader's ImageLoaderConfiguration.
 */
public class e_2 {

    final ImageLoaderConfiguration configuration;

    e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Builds the configuration. */
    public static class a_2 {

        private final ImageLoaderConfiguration.Builder builder;

        public a_2(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        public a_2 b(int size) {
            builder.threadPoolSize(size);
            return this;
        }

        public a_2 a(int priority) {
            builder.threadPriority(priority);
            return this;
        }

        public a_2 c(int bytes) {
            builder.memoryCacheSize(bytes);
            return this;
        }

        public a_2 d(int bytes) {
            builder.diskCacheSize(bytes);
            return this;
        }

        public a_2 f(int count) {
            builder.diskCacheFileCount(count);
            return this;
        }

        public a_2 a() {
            builder.denyCacheImageMultipleSizesInMemory();
            return this;
        }

        public a_2 a(c fileNameGenerator) {
            builder.diskCacheFileNameGenerator(fileNameGenerator);
            return this;
        }

        public a_2 a(g order) {
            builder.tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
            return this;
        }

        public a_2 a(c_2 options) {
            builder.defaultDisplayImageOptions(options.options);
            return this;
        }

        public a_2 a(com.c.a.a.b.a.b memoryCache) {
            builder.memoryCache(memoryCache);
            return this;
        }

        public e_2 b() {
            return new e_2(builder.build());
        }
    }
}
