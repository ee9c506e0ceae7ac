// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): the ad listener.
package com.facebook.ads;

public interface x {
    /** The ad loaded. */
    void a(a_2 ad);

    /** The ad failed to load. */
    void a(a_2 ad, c error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);
}
