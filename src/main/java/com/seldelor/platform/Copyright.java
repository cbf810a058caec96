package com.seldelor.platform;

/**
 * This class contains static copyright information.
 */
public class Copyright {

    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n" +
        "5724-N55\n" +
        "(C)Copyright IBM Corporation 2006, 2007.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \n" +
        "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * The private constructor keeps this constant holder from being instantiated.
     */
    private Copyright() {}

}
