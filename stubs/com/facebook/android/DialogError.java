package com.facebook.android;

/**
 * Stand-in for the Facebook SDK's dialog error (the SDK cannot be had here).
 */
public class DialogError extends Throwable {
}
