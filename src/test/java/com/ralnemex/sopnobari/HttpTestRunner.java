package com.ralnemex.sopnobari;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with Apache HttpClient 4.5 taken from the test class path. The framework jar holds a few
 * older org.apache.http classes of its own (its SSLSocketFactory among them) that the sandbox would
 * otherwise prefer, which breaks every https request made through DefaultHttpClient.
 */
public class HttpTestRunner extends RobolectricTestRunner {

    public HttpTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http").build();
    }
}
