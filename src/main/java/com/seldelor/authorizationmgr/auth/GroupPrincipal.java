package com.seldelor.authorizationmgr.auth;

import java.io.Serializable;
import java.security.Principal;

/**
 * A principal identified only by its name. equals and hashCode both use just the name, so two
 * instances with the same name count as one in sets and maps.
 */
public final class GroupPrincipal implements Serializable, Principal {

	private static final long serialVersionUID = 3724253712756704075L;

	private final String name;

	/**
	 * Create a GroupPrincipal using the provided String as it's name.
	 * 
	 * @param name
	 *            the name for this GroupPrincipal.
	 */
	public GroupPrincipal(String name) {
		this.name = name;
	}

	/**
	 * Return the name for this GroupPrincipal.
	 * 
	 * @return the name for this GroupPrincipal
	 */
	public String getName() {
		return name;
	}

	/**
	 * Return a string representation of this GroupPrincipal.
	 * 
	 * @return a string representation of this GroupPrincipal.
	 */
	public String toString() {
		// Example: name "admins" gives "com.seldelor.authorizationmgr.auth.GroupPrincipal :
		// admins".
		return (new StringBuffer())
				.append(GroupPrincipal.class.getName()).append(" : ").append(
						name).toString();
	}

	/**
	 * Compares the specified Object with this GroupPrincipal for equality.
	 * Returns true if the given object is also a GroupPrincipal and the two
	 * GroupPrincipal have the same name. If the given Object is null, false is
	 * returned.
	 * 
	 * @param o
	 *            Object to be compared for equality with this GroupPrincipal.
	 * 
	 * @return true if the specified Object is equal to this GroupPrincipal.
	 */
	public boolean equals(Object o) {
		// instanceof is false for null, so a null argument returns false without touching name.
		if (o instanceof GroupPrincipal) {
			GroupPrincipal that = (GroupPrincipal) o;
			if (name.equals(that.name))
				return true;
		}
		return false;
	}

	/**
	 * Return a hash code for this GroupPrincipal.
	 * 
	 * @return a hash code for this GroupPrincipal.
	 */
	public int hashCode() {
		return name.hashCode();
	}
}
