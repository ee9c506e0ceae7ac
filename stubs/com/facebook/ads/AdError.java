// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): an ad error.
package com.facebook.ads;

/**
 * Carries no code or message, unlike the SDK's AdError.
 */
public class AdError {
}
