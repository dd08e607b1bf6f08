package com.c.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

/**
 * LRU memory cache of the given number of bytes, under the name the app imports.
 */
public class b extends LruMemoryCache {

    public b(int maxSize) {
        super(maxSize);
    }
}
