package com.lorladex.common.utility;

import java.net.MalformedURLException;

/**
 * Intended to provide version matching functionality for class libraries.
 * 
 */
public interface VersionIfc
{

     /**
     * Prints the version and build information.
     *
     * @see #getVersionedPackage
     */
    public void printVersionAndBuild();

    /**
     * Returns the version information.
     * @return version information
     * @see #getVersionedPackage
     */
    public String getVersion();

    /**
     * Returns the build information.
     * @return build information
     * @see #getVersionedPackage
     */
    public String getBuild();

    /**
     * Returns the version and build information.
     * @return version and build information
     */
    public String getVersionAndBuild();

    /**
     * Returns the Package of the package being versioned.
     * @return the Package belonging to an API which needs to be versioned
     */
    public Package getVersionedPackage();

    /**
     * Returns the name of the class which provided this API or library. This
     * method should be overridden if the versioned library is not the package
     * with the same name as the subclass package.
     *
     * @return class which is contained in the versioned library
     */
    public Class getClassContainedInVersionedLibrary();

    /**
     * Returns the path to the JAR containing the specified class.
     *
     * @param   theClass representing a class contained in a JAR
     * @return  complete path to JAR, or null when the class is not in a JAR
     * @exception MalformedURLException
     */
    public String getPathToJar(Class theClass)
      throws MalformedURLException;

    /**
     * Returns value of a main attribute in the manifest file of the jar file
     * which contains our class.
     *
     * @param   attribute whose value is requested
     * @return  value of the attribute defined
     */
    public String getMainAttribute(String attribute);

    /**
     * Returns the build timestamp of the jars compressed file.
     * @return build time stamp
     */
    public String getBuildTimestamp();

    /**
     * Returns the name of the package which is versioned by the API
     * which should return the name of the package as it is specified
     * in the manifest file.
     *
     * @return name of the package whose version information can be queried
     * @see #getVersionedPackage
     */
    public String getVersionedPackageName();
}
