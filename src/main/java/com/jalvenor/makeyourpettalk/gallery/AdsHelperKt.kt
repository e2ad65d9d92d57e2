package com.jalvenor.makeyourpettalk.gallery

/**
 * File-private, so it does not clash with the TAG of the same name in the same package.
 */
private const val TAG = "AdsHelper"
