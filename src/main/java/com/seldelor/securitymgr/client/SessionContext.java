package com.seldelor.securitymgr.client;

import java.io.Serializable;

/**
 * The session on whose behalf a request is made.
 */
public class SessionContext implements Serializable {

    private static final long serialVersionUID = 1L;
}
