package com.jalvenor.makeyourpettalk.gallery

/**
 * Private to this file; it repeats AdsHelper's log tag.
 */
private const val TAG = "AdsHelper"
private const val REQUEST_CODE = 4002
