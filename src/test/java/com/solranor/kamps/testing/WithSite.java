package com.solranor.kamps.testing;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Base of the test classes that need the football website: its stand-in runs while the class's tests run. */
public abstract class WithSite {

    private static StandIn site;

    @BeforeClass
    public static void startSite() throws Exception {
        site = StandIn.start();
    }

    @AfterClass
    public static void stopSite() throws Exception {
        site.close();
    }
}
