/*
 * Exercises CustomProperties through Typed, a subclass whose load and save map one field of each
 * supported type to a key under "t.". Loading from text, a file or a stream runs Typed.load over
 * the parsed Properties, and saving runs Typed.save and writes the result. The tests cover
 * defaults, required keys, format errors that name their key, the version, checkIntegrity, clone
 * and equals on AppProperties, and posting a ClientTaskNotification to a local UpdateServer on
 * port 18081.
 */
package com.zerog.common.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zerog.u2d.client.AppProperties;
import com.zerog.u2d.reporting.ClientTaskNotification;
import com.zerog.u2d.reporting.TaskStatus;
import com.zerog.u2d.reporting.TaskType;
import com.zerog.u2d.reporting.UpdateMode;

import org.junit.Test;
import updateserver.UpdateServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.Properties;

/**
 * CustomProperties: typed load and save by file and stream, the integrity check, clone and equals,
 * and send to a collector.
 */
public class CustomPropertiesTest {

    /** A properties class with one property of each type. */
    public static class Typed extends CustomProperties {
        /**
         * The fields are package-visible so that the tests can read and set them directly.
         */
        Boolean flag;
        Date when;
        Long count;
        Float ratio;
        Double weight;
        URL site;
        String name;

        public Typed() {
            // Passes Float 2 to CustomProperties. After loading "properties.version=3", getVersion
            // reports 3, so the loaded version takes the place of this value.
            super(new Float(2));
        }

        /**
         * Getters given a default return it when the key is absent, while flag, ratio and site
         * have no default. The getters run in this order, so the exception comes from the first
         * one that fails: with flag and site present, the missing t.ratio is reported.
         */
        protected void load(Properties p) throws RequiredPropertyException, PropertyFormatException {
            flag = getBooleanProperty(p, "t.flag");
            when = getDateProperty(p, "t.when", new Date(0));
            count = getLongProperty(p, "t.count", new Long(5));
            ratio = getFloatProperty(p, "t.ratio");
            weight = getDoubleProperty(p, "t.weight", new Double(1.5));
            site = getURLProperty(p, "t.site");
            name = getStringProperty(p, "t.name", "");
        }

        protected void save(Properties p) {
            setBooleanProperty(p, "t.flag", flag);
            setDateProperty(p, "t.when", when);
            // count is saved as a plain string, which getLongProperty parses back on load; the
            // test round-trips 9.
            setStringProperty(p, "t.count", count == null ? null : count.toString());
            setFloatProperty(p, "t.ratio", ratio);
            setDoubleProperty(p, "t.weight", weight);
            setURLProperty(p, "t.site", site);
            setStringProperty(p, "t.name", name);
        }
    }

    /**
     * Loads a new Typed from text through the stream overload, using the platform charset for the
     * bytes.
     */
    private static Typed load(String text) throws Exception {
        Typed typed = new Typed();
        typed.load(new ByteArrayInputStream(text.getBytes()));
        return typed;
    }

    @Test
    public void typedValuesLoadWithDefaultsAndSaveByFileAndStream() throws Exception {
        // t.when, t.count and t.weight are absent, so their defaults apply: count is 5 and when is
        // Date(0). java.util.Properties drops the whitespace after '=', so t.name loads as an
        // empty string.
        Typed typed = load("properties.version=3\nt.flag=true\nt.ratio=0.25\nt.site=http://localhost/x\nt.name= \n");
        assertEquals(new Float(3), typed.getVersion());
        assertEquals(Boolean.TRUE, typed.flag);
        assertEquals(new Long(5), typed.count);
        assertEquals(new Date(0), typed.when);

        // Saves to a temporary file and reloads it by path to check the round trip. The blank name
        // is not written, so the reload falls back to the default "".
        File file = File.createTempFile("typed", ".properties");
        typed.count = new Long(9);
        typed.save(file.getPath());
        Typed again = new Typed();
        again.load(file.getPath());
        assertEquals(new Long(9), again.count);
        assertEquals(new URL("http://localhost/x"), again.site);
        assertEquals("a blank value is not saved", "", again.name);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        again.save(out);
        // The version is written as a float string, so 3 appears as "3.0".
        assertTrue(out.toString(), out.toString().contains("properties.version=3.0"));

        try {
            // Every write to this stream throws, so save must pass the IOException on rather than
            // report success.
            again.save(new java.io.OutputStream() {
                public void write(int b) throws IOException {
                    throw new IOException("disk full");
                }
            });
            fail("a failed write is no save");
        } catch (IOException expected) {
        }
    }

    @Test
    public void missingAndMalformedValuesNameTheirProperty() throws Exception {
        try {
            load("t.flag=true\nt.site=http://localhost/\n");
            fail();
        } catch (RequiredPropertyException e) {
            assertEquals("t.ratio", e.getDottedPropertyName());
        }
        // Each entry breaks one typed key, and names holds, index for index, the key the
        // PropertyFormatException must report. Every case sets t.ratio=1 except the first, so the
        // other failures come from count and site.
        String[] malformed = {"t.ratio=x\n", "t.ratio=1\nt.count=many\n", "t.ratio=1\nt.site=nowhere\n"};
        String[] names = {"t.ratio", "t.count", "t.site"};
        for (int i = 0; i < malformed.length; i++) {
            try {
                load("t.flag=true\nt.site=http://localhost/\n" + malformed[i]);
                fail(malformed[i]);
            } catch (PropertyFormatException e) {
                assertEquals(names[i], e.getDottedPropertyName());
            }
        }

        Typed typed = load("t.flag=true\nt.ratio=1\nt.site=http://localhost/\n");
        // Passes once every required field is loaded. After ratio is set to null, it must throw
        // RequiredPropertyException.
        typed.checkIntegrity();
        typed.ratio = null;
        try {
            typed.checkIntegrity();
            fail();
        } catch (RequiredPropertyException expected) {
        }
    }

    @Test
    public void cloneCopiesTheBeanPropertiesAndEqualsComparesThem() throws Exception {
        AppProperties app = new AppProperties();
        app.loadProperties("app/product.app.pu.properties");
        // clone must return a distinct object that equals the original. Changing the installed
        // version then makes them unequal, so equals compares that property.
        AppProperties copy = (AppProperties) app.clone();
        assertNotSame(app, copy);
        assertEquals(app, copy);
        copy.setInstalledVersion(new Float(2));
        assertFalse(app.equals(copy));

        // Two new notifications with every value unset must still compare equal.
        assertEquals("unset values", new ClientTaskNotification(), new ClientTaskNotification());
    }

    @Test
    public void sendPostsToTheCollectorAndNeedsItsAcknowledgement() throws Exception {
        // Starts a local update server on 18081 that serves stubs/server/data. It is stopped in
        // finally so that the port is freed even when an assertion fails.
        UpdateServer server = new UpdateServer(18081, new File[] {new File("stubs/server/data")});
        try {
            ClientTaskNotification ctn = new ClientTaskNotification();
            ctn.setProductCode("EXAMPLE");
            ctn.setTaskStatus(TaskStatus.SUCCESS);
            ctn.setTaskType(TaskType.CHECK_FOR_UPDATE);
            ctn.setUpdateMode(UpdateMode.LIVE);
            ctn.send(new URL("http://localhost:18081" + UpdateServer.COLLECTOR_PATH));
            // getReports holds what the collector received. The first report must carry the
            // product code and the status as key=value text.
            String report = (String) server.getReports().firstElement();
            assertTrue(report, report.contains("ProductCode=EXAMPLE") && report.contains("TaskStatus=Success"));
            try {
                // A plain properties page on the same server sends no acknowledgement, so send
                // must throw IOException.
                ctn.send(new URL("http://localhost:18081/EXAMPLE.properties"));
                fail("a page that does not acknowledge");
            } catch (IOException expected) {
            }
        } finally {
            server.stop();
        }
    }
}
