/*
 * Checks, against the built jar, that Version reads the version, build and build timestamp from
 * the jar manifest through a subclass that names the library's package. It also checks that a
 * class loaded from a classes directory yields no timestamp. A further test runs the subclass's
 * main method in a child JVM and expects it to print the combined version and build, then exit
 * with status 0.
 */
package com.lorladex.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorladex.common.utility.Version;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.junit.Test;

/**
 * Runs against the packaged jar (failsafe, in verify), whose manifest carries the version headers.
 * It lives outside the library's packages, so the versioned package is defined from the jar.
 */
public class VersionIT
{
    /** The version of this library, as a caller's Version subclass names it. */
    public static class LibraryVersion extends Version
    {
        /**
         * The assertions below expect the manifest headers to be found for this package.
         */
        public String getVersionedPackageName()
        {
            return "com.lorladex.common.utility";
        }

        /**
         * Entry point that printVersionAndBuildPrintsAndExits launches in a separate JVM.
         */
        public static void main(String[] args)
        {
            new LibraryVersion().printVersionAndBuild();
        }
    }

    @Test
    public void headersComeFromTheJar() throws Exception
    {
        Version version = new LibraryVersion();

        assertEquals("1.0", version.getVersion());
        assertEquals("1", version.getBuild());
        // The combined form is the version followed by the build in parentheses, so "1.0" and "1"
        // give "1.0 (1)".
        assertEquals("1.0 (1)", version.getVersionAndBuild());
        assertTrue(version.getPathToJar(Version.class).endsWith(".jar"));
        assertTrue(version.getBuildTimestamp().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The formatted timestamp must equal the raw manifest attribute of the same name.
        assertEquals(version.getBuildTimestamp(), version.getMainAttribute("Build-Timestamp"));
    }

    @Test
    public void aClassesDirectoryHasNoBuildTimestamp()
    {
        // Points the lookup at this test class, which loads from the test classes directory rather
        // than a jar, so no manifest timestamp can be read.
        Version version = new LibraryVersion()
        {
            public Class getClassContainedInVersionedLibrary()
            {
                return VersionIT.class;
            }
        };

        assertNull(version.getBuildTimestamp());
    }

    @Test
    public void printVersionAndBuildPrintsAndExits() throws Exception
    {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Merging stderr into stdout means any error text lands in the captured output and breaks
        // the equality check below.
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("surefire.test.class.path"),
                LibraryVersion.class.getName()).redirectErrorStream(true).start();
        InputStream in = process.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads the output to its end before waitFor, so the child cannot block on a full pipe.
        for (int b = in.read(); b != -1; b = in.read())
        {
            out.write(b);
        }

        assertEquals(0, process.waitFor());
        assertEquals("1.0 (1)", out.toString().trim());
    }
}
