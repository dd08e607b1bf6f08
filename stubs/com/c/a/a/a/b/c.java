package com.c.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

/**
 * Disk cache file names from the image address's hash code, under the name the app imports.
 */
public class c extends HashCodeFileNameGenerator {
}
