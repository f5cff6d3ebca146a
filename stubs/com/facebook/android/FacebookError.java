package com.facebook.android;

/**
 * Stand-in for the Facebook SDK's API error (the SDK cannot be had here).
 */
public class FacebookError extends RuntimeException {
}
