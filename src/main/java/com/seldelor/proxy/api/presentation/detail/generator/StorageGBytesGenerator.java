/*
 * Converts a count of 512-byte blocks into gigabyte text, trimmed with " GB" appended; null gives
 * an empty string, and a non-numeric value is logged and gives one too.
 */
package com.seldelor.proxy.api.presentation.detail.generator;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.proxy.common.Format;

/**
 * Displays a storage capacity given in 512 byte blocks as gigabytes.
 */
public class StorageGBytesGenerator extends TextGenerator
{

	private static final long serialVersionUID = 1L;
	private static Logger logger = LogFactory.getLogger("StorageGBytesGenerator");

    public String toString()
    {
    	String text = "";
    	if ( value != null )
    	{
    		text = String.valueOf(value);
    		try
    		{
    			long memVal = Long.parseLong ( text );
    			double val1 = 0;
    			String unit = "";
    			// Example: 2097152 blocks times 512 is 1073741824 bytes, which divided by 1024
    			// cubed is exactly 1.0 before formatting.
    			memVal = memVal * 512; // calculate size in bytes based on 512 block size
				val1 = memVal / (((double) 1024) * (double) 1024 * (double) 1024);
				unit = " GB";
				text = Format.f(val1, 7, 2, (short) 2 );
				text = text.trim() + unit;
    		}
    		catch (Exception e)
    		{
    		    logger.info(e.toString());
    		    text = "";
    		}
    	}
        return text;
    }
    

}
