package com.lorladex.common.utility;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Intended to provide version matching functionality for class libraries.
 * 
 *
 */
public abstract class Version implements VersionIfc
{

    /**
     * default constructor
     */
    public Version()
    {
    }

    /**
     * Prints the version and build information.
     * The java.lang.Package returned from
     * getVersionedPackage should contain the Implementation-Version and
     * Specification-Version headers in its manifest file.
     * 
     * @see #getVersionedPackage
     */
    @Override
    public void printVersionAndBuild()
    {
        // This method always ends the JVM: status 1 when no package is found, status 0 otherwise.
        Package versionedPackage = getVersionedPackage();

        if (versionedPackage == null)
        {
            System.err.println("Null package specified.");
            System.exit(1);
        }

        // As written, getVersionAndBuild returns a non-null string, falling back to "Unknown" when
        // there is no version.
        String versionString = getVersionAndBuild();

        if (versionString != null)
        {
            System.out.println(versionString);
        }
        else
        {
            System.out.println("No version information found for specified package in manifest.");
        }

        System.exit(0);
    }

    /**
     * Returns the version information.
     * The java.lang.Package returned from
     * getVersionedPackage should contain the Specification-Version header in
     * its manifest file.
     * 
     * @return version information
     * @see #getVersionedPackage
     */
    @Override
    public String getVersion()
    {
        String versionString = null;
        Package versionedPackage = getVersionedPackage();

        if (versionedPackage != null)
        {
            // This is the Specification-Version header. It is null when the header or the manifest
            // is absent.
            versionString = versionedPackage.getSpecificationVersion();
        }

        return versionString;
    }

    /**
     * Returns the build information.
     * The java.lang.Package returned from
     * getVersionedPackage should contain the Implementation-Version header in
     * its manifest file.
     * 
     * @return build information
     * @see #getVersionedPackage
     */
    @Override
    public String getBuild()
    {
        String buildString = null;
        Package versionedPackage = getVersionedPackage();

        if (versionedPackage != null)
        {
            // This is the Implementation-Version header. It is null when the header or the
            // manifest is absent.
            buildString = versionedPackage.getImplementationVersion();
        }

        return buildString;
    }

    /**
     * Returns the version and build information.
     * The java.lang.Package returned from
     * getVersionedPackage should contain the Specification-Version header in
     * its manifest file. The Implementation-Version header is optional. If the
     * version information is present, a string similar to "1.0 (15)" will
     * be returned, if the build header is also present.
     * 
     * @return version and build information
     */
    @Override
    public String getVersionAndBuild()
    {
        // Examples: version "1.0" with build "15" gives "1.0 (15)". No version with build "15"
        // gives "Unknown (15)". Neither gives "Unknown".
        StringBuffer versionBuf = new StringBuffer();
        String version = getVersion();

        if (version != null)
        {
            versionBuf.append(version);
        }
        else
        {
            versionBuf.append("Unknown");
        }

        String build = getBuild();

        if (build != null)
        {
            versionBuf.append(" (");
            versionBuf.append(build);
            versionBuf.append(")");
        }

        return versionBuf.toString();
    }

    /**
     * Returns the Package of the package being versioned, looked up by the
     * name returned from getVersionedPackageName.
     * 
     * @see #getVersionedPackageName
     * @return the Package belonging to an API which needs to be versioned
     */
    @Override
    public Package getVersionedPackage()
    {
        Package versionedPackage = null;
        String packageNameString = getVersionedPackageName();

        if (packageNameString != null)
        {
            // Package.getPackage only finds packages already defined by a class loader, so this is
            // null until a class from that package has been loaded.
            versionedPackage = Package.getPackage(packageNameString);
        }

        return versionedPackage;
    }

    /**
     * Returns the name of the class which provided this API or library. This
     * method should be overridden if the versioned library is not the package
     * with the same name as the subclass package.
     * 
     * @return class which is contained in the versioned library
     */
    @Override
    public Class getClassContainedInVersionedLibrary()
    {
        // Subclasses that do not override this get Version's own class, so they all read the
        // manifest of the jar holding Version.
        return Version.class;
    }

    /**
     * Returns the path to the JAR containing the specified class.
     * 
     * @param theClass representing a class contained in a JAR
     * @return complete path to JAR, or null when the class is not in a JAR
     * @exception MalformedURLException if the path cannot be formed to JAR
     */
    @Override
    public String getPathToJar(Class theClass) throws MalformedURLException
    {
        // Get a complete reference to our class (with dots)
        String className = theClass.getName();

        // Transform into a reference with forward slashes, and add extension
        String resourceName = className.replace('.', '/');
        // Example: com.x.Foo becomes "/com/x/Foo.class". The leading slash makes getResource
        // resolve the name from the classpath root rather than from theClass's package.
        resourceName += ".class";

        // Those forward slashes are only important for getResource, so we have
        // to put those on there after transforming the rest of the name
        resourceName = "/" + resourceName;

        // get a URL for the class of interest
        //
        // This URL can be different forms:
        //   1) if the class is going to be loaded from a classpath entry
        //      directory, then the URL format is simply file:/<filepath>/
        //      followed by the full filename of the class
        //   2) if the class is going to be loaded from a jar, then the URL
        //      format is jar:file:/<filepath>/ followed by the full name of
        //      the class resource inside the jar
        URL url = theClass.getResource(resourceName);

        // Get the String version of the URL
        String pathToJar = url.getPath();

        // If the URL is a code-source variety
        if (url.getProtocol().equals("code-source"))
        {
            // extract the file name
            pathToJar = "file:" + pathToJar;
        }

        // find the beginning of the jar entry name
        int jarIndex = pathToJar.indexOf("!");

        // a class loaded from a classes directory has no jar
        if (jarIndex < 0)
        {
            return null;
        }

        // remove the entry name after the jar marker
        pathToJar = pathToJar.substring(0, jarIndex);

        // turn the filepath into a URL
        URL jarUrl = new URL(pathToJar);

        // Get just the path portion of the URL, with escapes such as %20 decoded
        try
        {
            pathToJar = jarUrl.toURI().getPath();
        }
        catch (URISyntaxException e)
        {
            // a URL holding raw characters such as spaces has nothing to decode
            pathToJar = jarUrl.getPath();
        }

        // Example: a getPath of "file:/opt/lib/a.jar!/com/x/Foo.class" is cut at "!" to
        // "file:/opt/lib/a.jar" and returns "/opt/lib/a.jar". Without "!" the class does not
        // come from a jar, and null is returned.
        return pathToJar;
    }

    /**
     * Returns value of a main attribute in the manifest file of the jar file
     * which contains our class.
     * 
     * @param attribute whose value is requested
     * @return value of the attribute defined
     */
    @Override
    public String getMainAttribute(String attribute)
    {
        // Returns null when the class is not in a jar, the jar has no manifest, the attribute is
        // absent or an IOException occurs.
        // MalformedURLException is an IOException, so it is also printed here rather than
        // rethrown.
        String attributeValue = null;
        try
        {
            // get our class which is in our particular versioned library
            Class theClass = getClassContainedInVersionedLibrary();

            // derive path of our class
            String pathToJar = getPathToJar(theClass);

            if (pathToJar != null)
            {
                // retrieve the jar file containing our class, closed once read
                try (JarFile versionedJar = new JarFile(pathToJar))
                {
                    // extract the Manifest file from the jar file
                    Manifest jarManifest = versionedJar.getManifest();

                    if (jarManifest != null)
                    {
                        // get the main attributes of the manifest file
                        Attributes attribs = jarManifest.getMainAttributes();

                        // get the attribute defined
                        attributeValue = attribs.getValue(attribute);
                    }
                }
            }
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        return attributeValue;
    }

    /**
     * Returns the build timestamp of the jars compressed file.
     * 
     * @return build time stamp
     */
    @Override
    public String getBuildTimestamp()
    {
        // This reads the jar holding getClassContainedInVersionedLibrary(), not the manifest
        // behind getVersionedPackage().
        return getMainAttribute("Build-Timestamp");
    }

    /**
     * Returns the name of the package which is versioned by the API which
     * should return the name of the package as it is specified in the manifest
     * file.
     * 
     * @return name of the package whose version information can be queried
     * @see #getVersionedPackage
     */
    @Override
    public abstract String getVersionedPackageName();
}
