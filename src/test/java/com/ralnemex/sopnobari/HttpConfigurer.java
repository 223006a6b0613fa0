package com.ralnemex.sopnobari;

import javax.inject.Inject;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Robolectric's sandbox set-up (found through META-INF/services), leaving org.apache.http to the test class
 * path: android-all carries a few legacy classes of it (SSLSocketFactory among them) that would otherwise hide
 * httpclient 4.5's and break every https request the app makes through DefaultHttpClient.
 */
public class HttpConfigurer extends AndroidConfigurer {

    @Inject
    public HttpConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        super.configure(builder, interceptors);
        builder.doNotAcquirePackage("org.apache.http.");
    }
}
