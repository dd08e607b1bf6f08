package com.c.a.b.a;

/**
 * The image loader's task order under the name the app imports; e_2 maps it by name onto
 * Universal Image Loader's QueueProcessingType.
 */
public enum g {
    FIFO
}
