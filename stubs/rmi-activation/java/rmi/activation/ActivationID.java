/*
 * Stand-in: Java 17 removed java.rmi.activation, and the Jini runtime (JERI) still loads this
 * class when it exports or unmarshals a remote object. Nothing here activates anything. It is
 * patched into the java.rmi module of every JVM that runs Jini code (see README).
 */
package java.rmi.activation;

import java.io.Serializable;

/**
 * Stand-in for the identifier of an activatable object.
 */
public class ActivationID implements Serializable {

    private static final long serialVersionUID = -4608673054848209235L;
}
